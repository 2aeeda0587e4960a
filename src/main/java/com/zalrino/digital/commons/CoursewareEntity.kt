/*
 * Groups a unit name with its nullable, mutable list of courseware records.
 */
package com.zalrino.digital.commons

data class CoursewareEntity(val unit:String?, val courses: MutableList<CoursewareInfo>?)
