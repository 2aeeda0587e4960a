/*
 * Binds each DownLoadBean through the layout's data variable and sends taps on the delete icon to
 * the owning PersonDownloadFragment, which handles the deletion.
 */
package com.ixdador.centuryedcation.adpter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixdador.centuryedcation.R
import com.ixdador.centuryedcation.bean.DownLoadBean
import com.ixdador.centuryedcation.databinding.ItemPersonDownloadBinding
import com.ixdador.centuryedcation.fragment.upgrade.PersonDownloadFragment

/**
 * The fragment is kept for as long as the adapter lives, because delete clicks are routed to it.
 */
class PersonDownloadAdapter(val fragment: PersonDownloadFragment) :
    BaseQuickAdapter<DownLoadBean, BaseDataBindingHolder<ItemPersonDownloadBinding>>(R.layout.item_person_download) {

    override fun convert(holder: BaseDataBindingHolder<ItemPersonDownloadBinding>, item: DownLoadBean) {
        holder.dataBinding?.apply {
            data = item
            executePendingBindings()
            ivDelete.setOnClickListener {
                item?.run {
                    // The position is read when the tap happens rather than when the row is bound,
                    // so it reflects rows added or removed since then. It is NO_POSITION (-1) if
                    // the row has already left the adapter.
                    fragment.deleteItem(holder.bindingAdapterPosition)
                }
            }
        }

    }
}
