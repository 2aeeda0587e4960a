/*
 * Glide loaders for ImageView, from a URL or a drawable resource, plus a data-binding hook. Each
 * loader maps the scale type to a Glide transformation, sets that type on the view, may round the
 * corners, then starts the request with a placeholder.
 */
package com.ixdador.centuryedcation.utils

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ixdador.centuryedcation.R

fun ImageView.loadImage(url: String?, scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_XY, cornerRadius: Int = 0, @DrawableRes holderResId: Int = R.drawable.img_book_cover_default) {
    // Only CENTER_CROP and FIT_CENTER get their own transformation. Any other type, including the
    // default FIT_XY, is fit-centred by Glide and then drawn with the view's own scale type.
    val options = RequestOptions()
    when (scaleType) {
        ImageView.ScaleType.CENTER_CROP -> options.centerCrop()
        ImageView.ScaleType.FIT_CENTER -> options.fitCenter()
        else -> options.fitCenter().optionalFitCenter()
    }
    this.scaleType = scaleType
    if (cornerRadius > 0) {
        // CenterCrop is passed again alongside RoundedCorners so the crop still runs before
        // rounding. A radius of 0 or less leaves the image unrounded.
        if (scaleType == ImageView.ScaleType.CENTER_CROP) options.transform(CenterCrop(), RoundedCorners(cornerRadius)) else options.transform(RoundedCorners(cornerRadius))
    }
    Glide.with(this.context).load(url)
        .apply(options)
        .placeholder(holderResId)
        .into(this)
}
/**
 * Same steps as the URL overload, but it loads a drawable resource.
 */
fun ImageView.loadImage(@DrawableRes resourceId: Int, scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_XY, cornerRadius: Int = 0, @DrawableRes holderResId: Int = R.drawable.img_book_cover_default) {
    val options = RequestOptions()
    when (scaleType) {
        ImageView.ScaleType.CENTER_CROP -> options.centerCrop()
        ImageView.ScaleType.FIT_CENTER -> options.fitCenter()
        else -> options.fitCenter().optionalFitCenter()
    }
    this.scaleType = scaleType
    if (cornerRadius > 0) {
        if (scaleType == ImageView.ScaleType.CENTER_CROP) options.transform(CenterCrop(), RoundedCorners(cornerRadius)) else options.transform(RoundedCorners(cornerRadius))
    }
    Glide.with(this.context).load(resourceId)
        .apply(options)
        .placeholder(holderResId)
        .into(this)
}

/**
 * Lets layouts set imgUrl, loading with FIT_XY, no rounding and the default book cover
 * placeholder.
 */
@BindingAdapter(value = ["imgUrl"], requireAll = true)
fun ImageView.applyAdapter(imgUrl: String?) {
    loadImage(imgUrl)
}
