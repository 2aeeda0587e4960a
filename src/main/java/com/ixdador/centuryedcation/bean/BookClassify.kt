package com.ixdador.centuryedcation.bean

/**
 * Pairs each book category with its numeric id and a display label. Declaration order differs from
 * id order, so the ordinal cannot stand in for the id.
 */
enum class BookClassify(val id: Int, val description: String) {
    Classify2(2, "课本配套"),
    Classify1(1, "数字教辅"),
    Classify3(3, "在线阅读"),
    Classify4(4, "教师研修"),
    Classify10(10, "在线课堂")
}
