/*
 * Shows book covers and titles in grid cells with the version label hidden, and caps how many
 * items a home-page section shows. The cap depends on the recommendation id passed at
 * construction. getItemCount never reports more than that cap, even when data holds more books.
 */
package com.ixdador.centuryedcation.adpter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixdador.centuryedcation.R
import com.ixdador.centuryedcation.bean.BookInfo
import com.ixdador.centuryedcation.bean.BookRecType
import com.ixdador.centuryedcation.databinding.ItemHomePageBookBinding
import com.ixdador.centuryedcation.utils.loadImage

class BookInfoGridAdapter(val recId: Int) : BaseQuickAdapter<BookInfo,
        BaseDataBindingHolder<ItemHomePageBookBinding>>(R.layout.item_home_page_book) {

    /**
     * The cap is 6 for the RecId4 section and 3 for every other id; in the three-column grid this
     * means two rows or one.
     */
    private var limitSize = 3

    init {
        limitSize = if (recId == BookRecType.RecId4.recId) 6 else 3
    }


    override fun convert(holder: BaseDataBindingHolder<ItemHomePageBookBinding>, item: BookInfo) {
        if (item == null) {
            return
        }
        holder.dataBinding?.run {
            executePendingBindings()
            ivImg.loadImage(
                item.imgurl,
                cornerRadius = context.resources.getDimension(R.dimen.dp_4).toInt()
            )
            tvVersion.visibility = View.GONE
            tvTitle.text = item.title
        }
    }

    /**
     * With 10 books and limitSize 3 this returns 3, so only data[0..2] are bound; an empty list
     * gives 0.
     */
    override fun getItemCount(): Int {
        return if (data.size > limitSize) {
            limitSize
        } else {
            data.size
        }
    }
}
