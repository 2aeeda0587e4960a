/*
 * Shows integer resource ids as numbered text rows, each bound to its 1-based position, a dot and
 * the text that getResourceDesById returns for the id.
 */
package com.ixdador.centuryedcation.adpter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixdador.centuryedcation.R
import com.ixdador.centuryedcation.databinding.ItemActiveBookFunctionBinding
import com.ixdador.centuryedcation.utils.getResourceDesById

class ActiveBookFunctionAdapter : BaseQuickAdapter<Int,
        BaseDataBindingHolder<ItemActiveBookFunctionBinding>>(R.layout.item_active_book_function) {
    override fun convert(holder: BaseDataBindingHolder<ItemActiveBookFunctionBinding>, item: Int) {
        holder.dataBinding?.run {
            // bindingAdapterPosition is 0-based, so the row at position 2 reads "3.<description>";
            // executePendingBindings applies the text at once instead of on the next frame.
            setData("${holder.bindingAdapterPosition + 1}.${getResourceDesById(item)}")
            executePendingBindings()
        }
    }

}
