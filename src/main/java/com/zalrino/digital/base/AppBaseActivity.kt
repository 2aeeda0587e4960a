/*
 * Base activity that hides the support action bar, then styles the status bar from three
 * overridable hooks after super.onCreate.
 */
package com.zalrino.digital.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.zalrino.core.base.page.MviActivity
import com.zalrino.digital.R
import com.zalrino.digital.utils.StatusBarUtil
import com.zalrino.digital.utils.immerseStatusBarCompatible

/**
 * 基础 Activity
 */
abstract class AppBaseActivity<V : ViewDataBinding> : MviActivity<V>() {

    /**
     * 是否是沉浸式状态栏
     */
    open fun isImmerseStatusBar(): Boolean {
        // Subclasses return true to take the immersive branch in onCreate.
        return false
    }

    /**
     * 状态栏文字是否是暗色
     */
    open fun statusBarTextDark(): Boolean {
        return true
    }

    open fun statusBarColor(): Int {
        // A color resource ID, used only when the status bar is not immersive.
        return R.color._FCFCFC
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        supportActionBar?.hide()
        super.onCreate(savedInstanceState)
        if (isImmerseStatusBar()) {
            // Immersive mode receives the inverse of statusBarTextDark; statusBarColor is ignored
            // on this branch.
            immerseStatusBarCompatible(!statusBarTextDark())
        } else {
            StatusBarUtil.setStatusBarMode(
                this,
                statusBarTextDark(),
                statusBarColor()
            )
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }
}
