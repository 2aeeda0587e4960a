/*
 * Lists study periods by id, with All at 0 ahead of the four stages numbered 1 to 4.
 */
package com.ixdador.centuryedcation.bean

enum class StudyPeriod(val id: Int, val description: String) {

    All(0, "全部"),

    Preschool(1, "学前"),

    Primary(2, "小学"),

    JuniorHigh(3, "初中"),

    SeniorHigh(4, "高中")
}
