/*
 * Pairs a non-positive page number with its 1-based display label.
 */
package com.zalrino.digital.ebook.logic

data class MinusPageInfo(
    var pageNum:Int=0,//负数
    var displayPageNum:String?=""//展示的页数
)
