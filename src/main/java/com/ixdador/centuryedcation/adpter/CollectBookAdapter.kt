/*
 * Binds collected books into rows and sends taps on each row's collect control to the owning
 * PersonCollectFragment. The fragment receives the row's current adapter position, not the item,
 * and does the cancelling itself.
 */
package com.ixdador.centuryedcation.adpter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixdador.centuryedcation.R
import com.ixdador.centuryedcation.bean.BookInfo
import com.ixdador.centuryedcation.databinding.ItemPersonCollectBookBinding
import com.ixdador.centuryedcation.fragment.upgrade.PersonCollectFragment

class CollectBookAdapter(val fragment: PersonCollectFragment) :
    BaseQuickAdapter<BookInfo, BaseDataBindingHolder<ItemPersonCollectBookBinding>>(R.layout.item_person_collect_book) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemPersonCollectBookBinding>,
        item: BookInfo
    ) {
        holder.dataBinding?.run {
            setData(item)
            executePendingBindings()
            // bindingAdapterPosition is read when the tap happens, so it reflects the row's
            // position after earlier removals; it can be RecyclerView.NO_POSITION (-1) while the
            // row is being removed.
            clCollect.setOnClickListener { v ->
                item?.run {
                    fragment.cancelBookCollection(holder.bindingAdapterPosition)
                }
            }
        }
    }


}
