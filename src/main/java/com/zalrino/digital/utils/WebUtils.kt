/*
 * Loads HTML fragments into a WebView. adaptHtml first prepends a viewport tag and a body style
 * built from dimension and color resources, and the view is then made transparent and shown
 * without scroll bars.
 */
package com.zalrino.digital.utils

import android.content.Context
import android.graphics.Color
import android.view.View
import android.webkit.WebView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import com.zalrino.digital.R

fun WebView.loadHtml(html: String?, scale: Float = 1.0f,
                     @DimenRes fontSizeResId: Int = R.dimen.sp_14,
                     @ColorRes fontColorResId: Int = R.color._333333) {
    // A null html leaves the view unchanged.
    html?.let {
        this.loadDataWithBaseURL(null, adaptHtml(context, it, scale,
                fontSizeResId = fontSizeResId, fontColorResId = fontColorResId), "text/html", "UTF-8", null)
        this.setBackgroundColor(Color.TRANSPARENT)
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        this.isVerticalScrollBarEnabled = false
        this.isHorizontalScrollBarEnabled = false
    }
}


fun adaptHtml(context: Context, html: String, scale: Float = 1.0f, fontName: String = "sans-serif",
              @DimenRes fontSizeResId: Int = R.dimen.sp_16,
              @ColorRes fontColorResId: Int = android.R.color.black): String {

    val fontSize = getPixelSize(context, fontSizeResId)
    val fontColor = getColorHexValue(context, fontColorResId)

    // Setting initial and maximum scale to the same value, with user-scalable=0, stops pinch zoom.
    val fixViewport = "<meta name=\"viewport\" content=\"initial-scale=$scale, maximum-scale=$scale, user-scalable=0\">"
    val fixBody = "<style type=\"text/css\">body { margin: 0; padding: 0; font-size: ${fontSize}px; color: $fontColor; font-family: '$fontName'; }</style>"

    return "$fixViewport\n$fixBody\n$html"
}



private fun getPixelSize(context: Context, @DimenRes dimenResId: Int): Float {
    val pixel = context.resources.getDimension(dimenResId)
    val density = context.resources.displayMetrics.scaledDensity
    // Turns the dimension back into sp, which the style uses as CSS px; for example, 42 px at
    // scaledDensity 3 gives 14.
    return pixel / density
}

private fun getColorHexValue(context: Context, @ColorRes colorResId: Int): String {
    // Masking drops alpha so that exactly six hex digits remain; for example, 0xFF333333 becomes
    // #333333.
    val color = ContextCompat.getColor(context, colorResId) and 0x00FFFFFF
    return String.format("#%06X", color)
}
