/*
 * Describes one course listing; isBuy and isPublish are Int flags, and price is kept as nullable
 * text.
 */
package com.ixdador.centuryedcation.bean

data class WeCourseInfo(
    val coverUrl: String?,
    val isBuy: Int,
    val isPublish: Int,
    val playCount: Int,
    val price: String?,
    val weikeId: Int,
    val weikeName: String?,
    val weikeNum: Int
)
