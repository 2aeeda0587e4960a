/*
 * A single choice in an option list, with a mutable selection flag.
 */
package com.ixdador.centuryedcation.bean

data class BookOptionInfo(
    val id: Int,
    val name: String?,
    var isSelected: Boolean = false
)
