package com.zalrino.core.utils

import android.view.View

/**
 * Function form of View.addStatusBarHeightToMarginTop.
 */
fun addStatusBarHeightToMarginTop(view: View) = view.addStatusBarHeightToMarginTop()
