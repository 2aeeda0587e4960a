/*
 * Pairs each school stage with a numeric id and a Chinese label. All has id 0.
 */
package com.ixdador.centuryedcation.bean

/**
 * 年级
 * */
enum class Grade(val id: Int, val description: String) {
    All(0, "全部"),
    Grade0(1, "学前"),
    Grade1(2, "一年级"),
    Grade2(3, "二年级"),
    Grade3(4, "三年级"),
    Grade4(5, "四年级"),
    Grade5(6, "五年级"),
    Grade6(7, "六年级"),
    Grade7(8, "七年级"),
    Grade8(9, "八年级"),
    Grade9(10, "九年级"),
    Grade10(11, "高一"),
    Grade11(12, "高二"),
    Grade12(13, "高三"),
    /**
     * The ids here break declaration order, so an id cannot be taken from the ordinal.
     */
    Grade6To7(16, "小升初"),
    Grade9To10(14, "中考"),
    Grade12ToUp(15, "高考")
}
