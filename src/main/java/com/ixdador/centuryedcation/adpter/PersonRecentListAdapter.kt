/*
 * Binds each PersonRecentInfo only through the layout's data variable, and the adapter sets no
 * views itself.
 */
package com.ixdador.centuryedcation.adpter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixdador.centuryedcation.R
import com.ixdador.centuryedcation.bean.PersonRecentInfo
import com.ixdador.centuryedcation.databinding.ItemPersonRecentListBinding

class PersonRecentListAdapter :
    BaseQuickAdapter<PersonRecentInfo, BaseDataBindingHolder<ItemPersonRecentListBinding>>(R.layout.item_person_recent_list) {

    override fun convert(holder: BaseDataBindingHolder<ItemPersonRecentListBinding>, item: PersonRecentInfo) {
        holder.dataBinding?.apply {
                data = item
                // The data is applied immediately rather than on the next frame, so a recycled row
                // never shows the old item.
                executePendingBindings()
            }
    }
}
