/*
 * Binds each GoodsInfo straight into the item_already_buy_list layout through its data variable,
 * with no click handling; executePendingBindings pushes the values into the views during this
 * bind.
 */
package com.ixdador.centuryedcation.adpter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixdador.centuryedcation.R
import com.ixdador.centuryedcation.bean.GoodsInfo
import com.ixdador.centuryedcation.databinding.ItemAlreadyBuyListBinding

class AlreadyBuyGoodsAdapter : BaseQuickAdapter<GoodsInfo,
        BaseDataBindingHolder<ItemAlreadyBuyListBinding>>(R.layout.item_already_buy_list) {
    override fun convert(holder: BaseDataBindingHolder<ItemAlreadyBuyListBinding>, item: GoodsInfo) {
        holder.dataBinding?.run {
            setData(item)
            executePendingBindings()
        }
    }

}
