/*
 * Shows books as rows of cover and title, at most three per section. getItemCount clamps the count
 * to three, so a longer list is cut off after its first three entries, while click positions still
 * index data from its start.
 */
package com.ixdador.centuryedcation.adpter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixdador.centuryedcation.R
import com.ixdador.centuryedcation.bean.BookInfo
import com.ixdador.centuryedcation.databinding.ItemHomePageTeacherBookBinding
import com.ixdador.centuryedcation.utils.loadImage

class BookInfoLinearAdapter : BaseQuickAdapter<BookInfo,
        BaseDataBindingHolder<ItemHomePageTeacherBookBinding>>(R.layout.item_home_page_teacher_book) {
    override fun convert(holder: BaseDataBindingHolder<ItemHomePageTeacherBookBinding>, item: BookInfo) {
        if (item == null) {
            return
        }
        holder.dataBinding?.run {
            executePendingBindings()
            ivImg.loadImage(
                item.imgurl,
                cornerRadius = context.resources.getDimension(R.dimen.dp_4).toInt()
            )
            tvTitle.text = item.title
        }
    }

    /**
     * For 5 books this returns 3; for 2 books it returns 2; for an empty list it returns 0.
     */
    override fun getItemCount(): Int {
        return if (data.size > 3) {
            3
        } else {
            data.size
        }
    }

}
