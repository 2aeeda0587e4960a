/*
 * One courseware record: book id, own id, name, link, thumbnail, unit and an integer seq.
 */
package com.zalrino.digital.commons

data class CoursewareInfo(
        val bookid: Int,//书本id
        val course_name: String?,//课件名称
        val id: Int,
        val link: String?,//课件链接
        val seq: Int,
        val thumbnail: String?,//课件封面
        val unit: String?// 单元名称
)
