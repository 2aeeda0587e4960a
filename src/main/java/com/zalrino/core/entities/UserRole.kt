/*
 * Lists user roles, each with the integer id that is saved for it.
 */
package com.zalrino.core.entities

enum class UserRole(val id: Int) {
    Default(0),
    // 学生
    Student(1),
    // 老师
    Teacher(2)
}
