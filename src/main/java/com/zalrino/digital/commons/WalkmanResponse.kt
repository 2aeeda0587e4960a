/*
 * Holds a response's optional catalogue payload and its integer return code.
 */
package com.zalrino.digital.commons

data class WalkmanResponse(
    /**
     * 返回数据
     */
    val data: WalkmanResponseInnerData?,

    /**
     * 返回码
     */
    val retCode: Int
)
