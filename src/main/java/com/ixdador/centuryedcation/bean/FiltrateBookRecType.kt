package com.ixdador.centuryedcation.bean

/**
 * 教材筛选推荐类型
 * */
data class FiltrateBookRecType(val recId: Int, val recName: String?, var isSelected: Boolean)
