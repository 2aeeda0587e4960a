/*
 * Binds AnimationDubbing items into list cards that show a resized cover image, the dubbing name
 * and a lock overlay. A single hasPermission flag, set at construction or later, decides the
 * lock's visibility for every row.
 */
package com.zalrino.digital.pages

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrino.core.fresco.FrescoUtil
import com.zalrino.digital.R
import com.zalrino.digital.commons.AnimationDubbing
import com.zalrino.digital.databinding.DigitalBookAnimationVideoItemBinding

class AnimationVideoAdapter(var hasPermission:Boolean = false) :
    BaseQuickAdapter<AnimationDubbing, BaseDataBindingHolder<DigitalBookAnimationVideoItemBinding>>(R.layout.digital_book_animation_video_item) {

    override fun convert(
        holder: BaseDataBindingHolder<DigitalBookAnimationVideoItemBinding>,
        item: AnimationDubbing
    ) {
        item?:return
        holder.dataBinding?.apply {
            // Flushes pending data binding before the views are set directly below.
            executePendingBindings()
            item.coverImg?.let {
                // The cover image is requested at the pixel sizes of the 169 and 95 dp dimensions.
                FrescoUtil.setImageUriResize(
                    sdvCover,
                    it,
                    context.resources.getDimensionPixelSize(R.dimen.dp_169),
                    context.resources.getDimensionPixelSize(R.dimen.dp_95)
                )
            }
            // Read on each bind, so changing hasPermission only shows once rows are bound again,
            // such as after notifyDataSetChanged.
            if (hasPermission){
                clLock.visibility = View.GONE
            }else{
                clLock.visibility = View.VISIBLE
            }
            tvTitle.text=item.dubbingName
        }
    }
}
