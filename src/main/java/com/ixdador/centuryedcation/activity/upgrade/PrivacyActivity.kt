/*
 * Shows the privacy settings page and sends taps on its entries to web pages, the privacy
 * agreement, the system-permission screen or the personal-information export. getDataBindingConfig
 * gives the layout a ClickProxy whose one listener acts on whichever view was tapped. onInitData
 * sets the title and wires the top-bar back button to that same listener. The export entry needs a
 * logged-in user with a stored phone number before it opens a URL carrying the user's ID and
 * token.
 */
package com.ixdador.centuryedcation.activity.upgrade

import android.content.Intent
import android.graphics.Paint
import android.view.View
import androidx.activity.viewModels
import com.ixdador.centuryedcation.R
import com.ixdador.centuryedcation.application.MyApplication
import com.ixdador.centuryedcation.databinding.ActivityPrivacyBinding
import com.ixdador.centuryedcation.utils.AppConfig
import com.ixdador.centuryedcation.utils.isLogin
import com.ixdador.centuryedcation.utils.openBindPhone
import com.ixdador.centuryedcation.utils.openNewWeb
import com.ixdador.centuryedcation.utils.openPrivacyAgreement
import com.ixdador.centuryedcation.utils.toLoginPage
import com.zalrino.core.base.StateHolder
import com.zalrino.core.base.page.DataBindingConfig
import com.zalrino.core.utils.doOnBackPressed
import com.zalrino.core.utils.userPhoneNumber

class PrivacyActivity : AppBaseActivity<ActivityPrivacyBinding>() {

    private val states: PrivacySates by viewModels()
    override fun getDataBindingConfig(): DataBindingConfig {
        // The layout gets the state holder and, as binding variable 3, a new ClickProxy, so any
        // view the layout wires to clickListener ends up in the when below.
        val config = DataBindingConfig(R.layout.activity_privacy, 10, states)
        config.addBindingParam(
            3,
            ClickProxy()
        )
        return config
    }

    /**
     * One listener serves several views; the when compares the clicked view by identity against
     * the binding's views, and a view not listed there is ignored.
     */
    inner class ClickProxy {
        val clickListener = View.OnClickListener {
            when (it) {
                mBinding.iTop.ibLeft -> {
                    onBackPressed()
                }
                mBinding.tvAbstract -> {
                    this@PrivacyActivity.openNewWeb(AppConfig.PRIVACY_POLICY_SUMMARY)
                }
                mBinding.clPrivacy -> {
                    this@PrivacyActivity.openPrivacyAgreement(true)
                }
                mBinding.clAgreement -> {
                    this@PrivacyActivity.openNewWeb(AppConfig.APPUSERRULE)
                }
                mBinding.clSystemPermission -> {
                    startActivity(Intent(this@PrivacyActivity, PersonSystemPermActivity::class.java))
                }
                // The checks run in order: a logged-out user goes to login, then a user without a
                // phone number goes to phone binding, and only after both is the export page
                // opened; each early return skips the rest.
                mBinding.clScanExport -> {
                    // 个人信息浏览导出
                    if (!isLogin()) {
                        this@PrivacyActivity.toLoginPage()
                        return@OnClickListener
                    }
                    if (userPhoneNumber.isNullOrEmpty()) {
                        this@PrivacyActivity.openBindPhone()
                        return@OnClickListener
                    }
                    // userID and token are added as raw query parameters, with no URL encoding.
                    this@PrivacyActivity.openNewWeb(AppConfig.PERSON_INFO_BROWSE_EXPORT + "?userID=" + MyApplication.getInstance().userID + "&token=" + MyApplication.getInstance().token)
                }
            }
        }
    }

    override fun onInput() {
        // The callback finishes the activity, so the top-bar button, which calls onBackPressed,
        // also closes the page.
        doOnBackPressed {
            finish()
        }
    }

    override fun onOutput() {
    }

    override fun onInitData() {
        mBinding.iTop.tvTitle.text = "隐私"
        mBinding.iTop.ibLeft.setOnClickListener(ClickProxy().clickListener)
        // Setting flags to this single value underlines the summary text and also clears any other
        // flags the paint had.
        mBinding.tvAbstract.paint.flags = Paint.UNDERLINE_TEXT_FLAG
    }

    /**
     * It has no fields and is passed to DataBindingConfig as the page state.
     */
    class PrivacySates : StateHolder()
}
