/*
 * Makes the status bar immersive through immerseStatusBar on Lollipop and newer. Older versions
 * draw content behind the bar and pass the inverted lightMode to StatusBarUtil.
 */
package com.zalrino.digital.utils

import android.app.Activity
import android.os.Build
import android.view.View
import com.zalrino.core.utils.immerseStatusBar

fun Activity.immerseStatusBarCompatible(lightMode: Boolean = true) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        immerseStatusBar(this, lightMode)
    } else {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        StatusBarUtil.setStatusBarMode(this, !lightMode, 0)
    }
}
