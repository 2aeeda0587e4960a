/*
 * Pairs each book filter category with a numeric id and a display label.
 */
package com.ixdador.centuryedcation.bean

enum class BookOption(val id: Int, val description: String) {
    NONE(-1, ""),
    Edition(0, "版本"),
    StudyPeriod(1, "学段"),
    Grade(2, "年级"),
    Term(3, "学期")

}
