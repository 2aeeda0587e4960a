/*
 * Shows each FiltrateBookRecType as a text item, setting its label and selected state directly on
 * tvText.
 */
package com.ixdador.centuryedcation.adpter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixdador.centuryedcation.R
import com.ixdador.centuryedcation.bean.FiltrateBookRecType
import com.ixdador.centuryedcation.databinding.ItemPersonFiltrateConditionBinding

class PersonFiltrateConditionAdapter :
    BaseQuickAdapter<FiltrateBookRecType, BaseDataBindingHolder<ItemPersonFiltrateConditionBinding>>(R.layout.item_person_filtrate_condition) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemPersonFiltrateConditionBinding>,
        item: FiltrateBookRecType
    ) {
        holder.dataBinding?.run {
            executePendingBindings()
            // A null recName becomes empty text, so a recycled view never keeps the previous
            // item's label.
            tvText.text = item.recName ?: ""
            // Selection is reset on every bind for the same recycling reason.
            tvText.isSelected = item.isSelected
        }
    }
}
