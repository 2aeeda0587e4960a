/*
 * Gives six resource kinds a numeric id from 1 to 6 plus a Chinese description text.
 */
package com.ixdador.centuryedcation.bean

enum class ResourceType(val id: Int, val description: String) {

    Type1(1, "配套录音"),

    Type2(2, "配套视频"),

    Type3(3, "文本资料"),

    Type4(4, "在线电子书"),

    Type5(5, "培训资料"),

    Type6(6, "数字课本")

}
