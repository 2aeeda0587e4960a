/*
 * Describes which units of a textbook module are free to try by splitting the comma-separated unit
 * string into integers and dropping entries that are not numbers, so "1, 2,x" gives [1, 2].
 */
package com.zalrino.digital.ebook.entity

import java.io.Serializable

data class ModuleFreeInfo(
    val digitalTextbookId: Int,//数字课本
    val freeUnitCount: String?,//试听单元--ID(从1开始) 0表示不包含自然单元
    val id: Int,
    val moduleType: Int,//模块，1:点读；2:音频；3:动画；4：课件
): Serializable {

    /**
     * 是否领取试用
     */
    fun hasTrialUsed():Boolean{
        val freeUnit= freeUnitArray()
        // True only when at least one unit parsed and the list is not exactly [0]; e.g. "0" gives
        // false, "0,2" gives true.
        return (freeUnit.isNotEmpty()&&!(freeUnit.size==1&&(freeUnit.contains(0))))
    }

    /**
     * 试听单元
     */
    fun freeUnitArray():MutableList<Int>{
        return (freeUnitCount?.split(",") ?: emptyList())
            .mapNotNull {
                it.trim()
                    .toIntOrNull()
            }
            .toMutableList()
    }
}
