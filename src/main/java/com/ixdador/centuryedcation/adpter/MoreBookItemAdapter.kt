/*
 * Binds each BookInfo into the home page book layout, setting its title text and loading its cover
 * image with rounded corners.
 */
package com.ixdador.centuryedcation.adpter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixdador.centuryedcation.R
import com.ixdador.centuryedcation.bean.BookInfo
import com.ixdador.centuryedcation.databinding.ItemHomePageBookBinding
import com.ixdador.centuryedcation.utils.loadImage

class MoreBookItemAdapter :
    BaseQuickAdapter<BookInfo, BaseDataBindingHolder<ItemHomePageBookBinding>>(R.layout.item_home_page_book) {
    override fun convert(holder: BaseDataBindingHolder<ItemHomePageBookBinding>, item: BookInfo) {
        item?.run {
            holder.dataBinding?.apply {
                executePendingBindings()
            }
            holder.dataBinding?.apply {
                tvTitle.text = item.bookName
                // getDimension returns pixels as a Float and toInt truncates the value, so a
                // dimension of 10.5 pixels gives a corner radius of 10.
                ivImg.loadImage(item.coverImageUrl, cornerRadius = context.resources.getDimension(R.dimen.dp_4).toInt())
            }
        }
    }
}
