/*
 * Base screen that sets the status bar text mode and color from two overridable hooks before
 * super.onCreate, and hides the action bar. It reports each resume and pause to the page analytics
 * helpers.
 */
package com.ixdador.centuryedcation.activity.upgrade

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.ixdador.centuryedcation.R
import com.zalrino.digital.utils.StatusBarUtil
import com.ixdador.centuryedcation.utils.umengPageOnPause
import com.ixdador.centuryedcation.utils.umengPageOnResume
import com.zalrino.core.base.page.MviActivity

abstract class AppBaseActivity<V : ViewDataBinding> : MviActivity<V>() {
    open fun statusBarColor(): Int = R.color._FCFCFC

    open fun statusBarTextDark() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both hooks run before super.onCreate, so overrides must not read anything set up during
        // onCreate, such as the binding.
        StatusBarUtil.setStatusBarMode(this, statusBarTextDark(), statusBarColor())
        supportActionBar?.hide()
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        umengPageOnResume(this)
    }

    override  fun onPause() {
        super.onPause()
        umengPageOnPause(this)
    }
}
