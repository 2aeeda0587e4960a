/*
 * Feeds BannerInfo covers to a banner view. Each page is a full-size ImageView with rounded
 * corners and a landscape placeholder, and updateData replaces the whole list in place and redraws
 * every page.
 */
package com.ixdador.centuryedcation.adpter

import android.view.ViewGroup
import android.widget.ImageView
import com.ixdador.centuryedcation.R
import com.ixdador.centuryedcation.bean.BannerInfo
import com.ixdador.centuryedcation.utils.loadImage
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.holder.BannerImageHolder

class HomePageBannerAdapter(mDatas: MutableList<BannerInfo>) :
    BannerAdapter<BannerInfo, BannerImageHolder>(mDatas) {

    /**
     * mDatas is the base adapter's own list, so it is cleared and refilled rather than reassigned;
     * a null argument leaves the current pages as they are.
     */
    fun updateData(data: MutableList<BannerInfo>?) {
        data?.run {
            mDatas.clear()
            mDatas.addAll(this)
            notifyDataSetChanged()
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerImageHolder {
        val imageView = ImageView(parent!!.context)
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // FIT_XY stretches the cover to the page bounds without keeping its aspect ratio.
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        return BannerImageHolder(imageView)
    }

    override fun onBindView(
        holder: BannerImageHolder?,
        data: BannerInfo?,
        position: Int,
        size: Int
    ) {
        data?.run {
            // The corner radius is the dp_10 dimension cut to whole pixels, and holderResId hands
            // loadImage the landscape default cover.
            holder?.imageView?.loadImage(
                cover,
                cornerRadius = holder.imageView.context.resources.getDimension(R.dimen.dp_10).toInt(),
                holderResId = R.drawable.img_book_cover_default_landscape
            )
        }
    }

}
