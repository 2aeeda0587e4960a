package com.zalrino.core.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat

/**
 * The colour value of a colour resource.
 */
fun toColorRes(@ColorRes colorRes: Int): Int = ContextCompat.getColor(application, colorRes)

/**
 * Draws the activity under a transparent status bar; lightMode gives dark status-bar icons.
 */
fun immerseStatusBar(activity: Activity, lightMode: Boolean) {
    val window = activity.window
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = Color.TRANSPARENT
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = lightMode
}

@SuppressLint("InternalInsetResource", "DiscouragedApi")
fun getStatusBarHeight(): Int {
    val resources = application.resources
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}

/**
 * Moves the view down by the status bar's height (for pages drawn under the status bar).
 */
fun View.addStatusBarHeightToMarginTop() {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.topMargin += getStatusBarHeight()
    layoutParams = params
}

/**
 * The trimmed text of the field.
 */
fun EditText.getContent(): String = text?.toString()?.trim() ?: ""

fun EditText.getTextLength(): Int = getContent().length
