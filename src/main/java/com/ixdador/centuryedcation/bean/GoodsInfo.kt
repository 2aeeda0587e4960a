/*
 * Holds one purchased goods record and builds display strings from it: author, order number,
 * validity period and price. The classifyIds getter can add a type-specific id to the stored list.
 */
package com.ixdador.centuryedcation.bean

import com.fanda.mvi.utils.formatDate

data class GoodsInfo(
    val author: String?,
    val bookClassifyIds: MutableList<Int>?,
    val coverFileId: String?,
    val ebookId: Int,
    val goodId: Int,
    val goodName: String?,
    val isPublish: Int,
    val orderNo: String?,
    val price: String?,
    val time: String?,
    val periodTime: String?,
    val type: Int
) {
    val authorText
        get() = "作者：${author ?: "-"}"

    val orderNoText
        get() = "订单编号：${orderNo ?: ""}"

    /**
     * If periodTime starts with "9999", the period shows as permanent. Otherwise time and
     * periodTime are both reformatted from "yyyy-MM-dd HH:mm" to "yyyy.M.d" and joined with a
     * hyphen.
     */
    val timeText
        get() = if (periodTime?.startsWith("9999") == true) "有效期：永久" else "有效期：${
            formatDate(
                "yyyy-MM-dd HH:mm",
                time ?: "",
                "yyyy.M.d"
            )
        }-${
            formatDate(
                "yyyy-MM-dd HH:mm",
                periodTime ?: "",
                "yyyy.M.d"
            )
        }"

    /**
     * A null price gives an empty string, not a bare currency sign.
     */
    val priceText
        get() = if (price != null) "¥$price" else ""

    // Adds the classify id implied by the purchase type to the stored list when missing
    val classifyIds
        get() = when {
            this.type == PurchaseType.Book.type -> this.bookClassifyIds
            // When the list is null, a new one-element list is built on each read and nothing is
            // stored.
            this.type == PurchaseType.Course.type -> if (this.bookClassifyIds == null) mutableListOf(
                BookClassify.Classify10.id
            )
            else if (!this.bookClassifyIds.contains(BookClassify.Classify10.id)) {
                // Appends in place, so the record's own list changes, and its data-class equality
                // changes with it. The contains check stops duplicates on later reads.
                this.bookClassifyIds.also { it.add(BookClassify.Classify10.id) }
            } else this.bookClassifyIds
            this.type == PurchaseType.EBook.type -> if (this.bookClassifyIds == null) mutableListOf(
                BookClassify.Classify3.id
            )
            else if (!this.bookClassifyIds.contains(BookClassify.Classify3.id)) {
                this.bookClassifyIds.also { it.add(BookClassify.Classify3.id) }
            } else this.bookClassifyIds
            this.type == PurchaseType.DiditalBook.type -> if (this.bookClassifyIds == null) mutableListOf(
                BookClassify.Classify2.id
            )
            else if (!this.bookClassifyIds.contains(BookClassify.Classify2.id)) {
                this.bookClassifyIds.also { it.add(BookClassify.Classify2.id) }
            } else this.bookClassifyIds
            else -> this.bookClassifyIds
        }
}
