/*
 * Shows a web page, whose address comes from the "web_page_url" intent extra, in the layout's
 * WebView, with the title bar filled from the page's own title. Back presses from the hardware key
 * and from the title bar's left button both go through onBackEvent, which walks the WebView
 * history before closing the screen. Scripts in the page can call a "policy" object whose
 * disagreePrivacyPolicy method resets stored agreement values, calls clearUserAllData, finishes
 * other activities and restarts the app. The URL is held in a WebStates instance that is also
 * handed to the data binding config.
 */
package com.ixdador.centuryedcation.activity.upgrade

import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.ixdador.centuryedcation.R
import com.ixdador.centuryedcation.activity.WebViewActivity
import com.ixdador.centuryedcation.databinding.ActivityWebBinding
import com.ixdador.centuryedcation.utils.SharedPreferencesUtil
import com.ixdador.centuryedcation.utils.clearUserAllData
import com.ixdador.centuryedcation.utils.restartApp
import com.zalrino.core.base.StateHolder
import com.zalrino.core.base.page.DataBindingConfig
import com.zalrino.core.utils.KVHelper
import com.zalrino.core.utils.finishAllActivitiesExcept

class WebActivity : AppBaseActivity<ActivityWebBinding>() {

    /**
     * Routes clicks by comparing the clicked view with binding views; only the title bar's left
     * button is handled, and other views are ignored.
     */
    inner class ClickProxy {
        val clickListener: View.OnClickListener by lazy {
            View.OnClickListener {
                when (it) {
                    mBinding.iTop.ibLeft -> {
                        onBackEvent()
                    }
                }
            }
        }
    }

    /**
     * The url field starts as an empty string and is overwritten in onInitData, with null if the
     * extra is missing.
     */
    class WebStates : StateHolder() {
        var url: String? = ""
    }

    private val states by lazy {
        WebStates()
    }

    override fun onInput() {
    }

    override fun onOutput() {
    }

    /**
     * Goes back through the WebView's history first, so the activity only finishes once no earlier
     * page remains.
     */
    private fun onBackEvent() {
        if (mBinding.wvContent.canGoBack()) {
            mBinding.wvContent.goBack()
        } else {
            finish()
        }
    }

    /**
     * Returning true consumes the back key, so the default finish does not run; all other keys go
     * to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackEvent()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_web, 10, states)
    }

    override fun onInitData() {
        // Starts blank until the page reports its title through onReceivedTitle.
        mBinding.iTop.tvTitle.text = ""
        mBinding.iTop.ibLeft.setOnClickListener(ClickProxy().clickListener)
        states.url = intent?.getStringExtra("web_page_url")
        // Registered before loadUrl so the page's scripts can see the "policy" object from the
        // first load.
        mBinding.wvContent.addJavascriptInterface(object : Any() {
            @JavascriptInterface
            fun disagreePrivacyPolicy() {
//                我们需要在整个应用重启
                SharedPreferencesUtil.suveStatus("policy", false)
                // Agreement values are reset before user data is cleared and the app restarts, so
                // the restarted app finds no stored consent.
                KVHelper.remove("app_agreement_wechat_program")
                KVHelper.remove("teenagers_policy_agree")
                SharedPreferencesUtil.suveInfo("privacy_policy_version", "")
                clearUserAllData()
                // Keeps WebViewActivity open; this activity finishes itself only after restartApp
                // has been called.
                finishAllActivitiesExcept(WebViewActivity::class.java)
                restartApp(application)
                finish()
            }
        }, "policy")
        mBinding.wvContent.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                mBinding.iTop.tvTitle.text = if (title != null
                    && (title.startsWith("http")
                            || title.contains("about:blank"))
                ) "" else title
            }
        }
        // With a null url nothing is loaded and the WebView stays empty.
        states.url?.run {
            mBinding.wvContent.loadUrl(this)
        }
    }
}
