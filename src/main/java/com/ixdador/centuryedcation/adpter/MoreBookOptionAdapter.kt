/*
 * Binds each BookOptionInfo through the layout's data variable, then sets the text view's selected
 * state from the item's isSelected flag.
 */
package com.ixdador.centuryedcation.adpter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixdador.centuryedcation.R
import com.ixdador.centuryedcation.bean.BookOptionInfo
import com.ixdador.centuryedcation.databinding.ItemMoreBookOptionBinding

class MoreBookOptionAdapter :
    BaseQuickAdapter<BookOptionInfo, BaseDataBindingHolder<ItemMoreBookOptionBinding>>(R.layout.item_more_book_option) {
    override fun convert(holder: BaseDataBindingHolder<ItemMoreBookOptionBinding>, item: BookOptionInfo) {
        holder.dataBinding?.apply {
            data = item
            executePendingBindings()
        }
        holder.dataBinding?.run {
            // The flag is read back from the bound data, and a null binding variable leaves the
            // option unselected.
            tvText.isSelected = data?.isSelected ?: false
        }
    }

}
