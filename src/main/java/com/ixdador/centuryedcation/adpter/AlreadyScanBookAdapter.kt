/*
 * Binds each BookInfo straight into the item_already_scan_list layout through its data variable,
 * with no click handling; executePendingBindings pushes the values into the views during this
 * bind.
 */
package com.ixdador.centuryedcation.adpter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixdador.centuryedcation.R
import com.ixdador.centuryedcation.bean.BookInfo
import com.ixdador.centuryedcation.databinding.ItemAlreadyScanListBinding

class AlreadyScanBookAdapter : BaseQuickAdapter<BookInfo,
        BaseDataBindingHolder<ItemAlreadyScanListBinding>>(R.layout.item_already_scan_list) {
    override fun convert(holder: BaseDataBindingHolder<ItemAlreadyScanListBinding>, item: BookInfo) {
        holder.dataBinding?.run {
            setData(item)
            executePendingBindings()
        }
    }
}
