package com.ixdador.centuryedcation.bean

/**
 * Holds an activated book's name, cover url and resource ids. Only bookId is non-null.
 */
data class ActiveBookInfo(
    val bookName: String?,
    val bookId: Int,
    val coverUrl: String?,
    val resources: List<Int>?
)
