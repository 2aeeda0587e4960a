/*
 * Holds one promotional item: image URL, jump content, status and type.
 */
package com.ixdador.centuryedcation.bean

data class PropagandaInfo(
    val imgUrl: String?,
    val jumpCon: String?,
    val proId: Int,
    val status: Boolean,
    val typeId: Int
)
