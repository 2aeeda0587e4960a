/*
 * Plain data holders for a textbook catalogue: books, option pickers, recommendation groups and
 * purchasable digital textbooks. BookInfo keeps the raw server fields and resolves id, title and
 * cover through fallbacks.
 */
package com.ixdador.centuryedcation.bean

data class BookInfo(
    val editionId: String?,
    val bookId: Int,
    val grade: Int,
    val gradeType: Int,
    val imgurl: String?,
    val coverUrl: String?,
    val bookUrl: String?,
    val isRecommend: Boolean,
    val playcount: Int,
    val price: String?,
    val recCId: Int,
    val recCType: Int,
    val recId: Int,
    val relatedId: Int,
    val seq: Int,
    val title: String?,
    val bookName: String?,
    val isBuy: Int,
    val isPublish: Int,
    val date: String?,
    val classifies: List<Int>?
) {
    /**
     * Uses editionId when it parses as an Int (for example "37" gives 37); when it is null or not
     * numeric (for example "abc"), it returns bookId.
     */
    val mBoodId: Int
        get() = editionId?.toIntOrNull() ?: bookId

    /**
     * A null or empty title falls back to bookName, which may itself be null.
     */
    val bookTitle: String?
        get() = if (title.isNullOrEmpty()) bookName else title

    /**
     * Returns the first non-empty value of imgurl and then coverUrl. If neither is set, it returns
     * bookUrl, even when that is null or empty.
     */
    val coverImageUrl: String?
        get() = when {
            !imgurl.isNullOrEmpty() -> imgurl
            !coverUrl.isNullOrEmpty() -> coverUrl
            else-> bookUrl
        }
}
