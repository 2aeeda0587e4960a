/*
 * Lists TrainingMaterialInfo entries with a title, an icon chosen by the file type found from the
 * item's url, and a divider that is hidden under the last row.
 */
package com.ixdador.centuryedcation.adpter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixdador.centuryedcation.R
import com.ixdador.centuryedcation.bean.TrainingMaterialInfo
import com.ixdador.centuryedcation.databinding.ItemTrainingMaterialsBinding
import com.ixdador.centuryedcation.utils.FileType
import com.ixdador.centuryedcation.utils.getFileType
import com.ixdador.centuryedcation.utils.loadImage

class TrainingMaterialsAdapter :
    BaseQuickAdapter<TrainingMaterialInfo, BaseDataBindingHolder<ItemTrainingMaterialsBinding>>(R.layout.item_training_materials) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemTrainingMaterialsBinding>,
        item: TrainingMaterialInfo
    ) {
        holder.dataBinding?.apply {
            executePendingBindings()
        }
        holder.dataBinding?.apply {
            item?.run {
                tvTitle.text = item.name
                // Only a url that getFileType reports as PDF gets the PDF icon. Every other
                // result, including unknown types, gets the image icon.
                if (getFileType(item.url) == FileType.PDF) {
                    ivImg.loadImage(R.drawable.icon_training_material_pdf)
                } else {
                    ivImg.loadImage(R.drawable.icon_training_material_img)
                }
            }
            // With 5 items, position 4 hides its line and positions 0 to 3 show it. A row that was
            // last keeps its line hidden until it is rebound.
            vLine.visibility =
                if (holder.bindingAdapterPosition == itemCount.minus(1)) View.GONE else View.VISIBLE
        }
    }
}
