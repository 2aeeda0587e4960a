/*
 * A recommendation group that holds its books and reports a view type for a multi-type adapter.
 */
package com.ixdador.centuryedcation.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class BookType(
    val recContent: String?,
    val recId: Int,
    val recName: String?,
    val recPicUrl: String?,
    val recTitle: String?,
    val seq: Int,
    val type: Int,
    val bookList: List<BookInfo>?
) : MultiItemEntity {

    /**
     * Returns 1 only when recId equals RecId5's value (5), and 0 for every other group.
     */
    override val itemType: Int
        get() = if (recId == BookRecType.RecId5.recId) 1 else 0
}
