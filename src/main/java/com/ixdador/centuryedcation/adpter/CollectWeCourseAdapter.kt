/*
 * Binds collected WeCourseInfo entries into rows and sends taps on each row's collect control to
 * the owning PersonCollectFragment. The fragment receives the row's current adapter position and
 * does the cancelling itself.
 */
package com.ixdador.centuryedcation.adpter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixdador.centuryedcation.R
import com.ixdador.centuryedcation.bean.WeCourseInfo
import com.ixdador.centuryedcation.databinding.ItemPersonCollectCourseBinding
import com.ixdador.centuryedcation.fragment.upgrade.PersonCollectFragment

//我的收藏 微知识
class CollectWeCourseAdapter(val fragment: PersonCollectFragment) :
    BaseQuickAdapter<WeCourseInfo, BaseDataBindingHolder<ItemPersonCollectCourseBinding>>(R.layout.item_person_collect_course) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemPersonCollectCourseBinding>,
        item: WeCourseInfo
    ) {
        holder.dataBinding?.run {
            setData(item)
            executePendingBindings()
            // The position is read when the tap happens, not when the row was bound, so it stays
            // correct after other rows are removed; it can be RecyclerView.NO_POSITION (-1) for a
            // row being removed.
            clCollect.setOnClickListener { v ->
                item?.run {
                    fragment.cancelCourseCollection(holder.bindingAdapterPosition)
                }
            }
        }
    }
}
