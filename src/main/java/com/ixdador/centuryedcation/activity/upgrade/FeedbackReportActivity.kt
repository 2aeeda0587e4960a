/*
 * Shows a feedback-and-report screen whose layout is bound to a view-model state holder and a
 * click proxy. onInitData fills the service-number text, sets the title and wires the back button.
 * The proxy's single listener routes each click by comparing the clicked view with binding views:
 * back, login-gated feedback, or a confirmed phone call.
 */
package com.ixdador.centuryedcation.activity.upgrade

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import com.ixdador.centuryedcation.R
import com.ixdador.centuryedcation.activity.FeedBackActivity
import com.ixdador.centuryedcation.databinding.ActivityFeedbackReportBinding
import com.ixdador.centuryedcation.utils.callPhone
import com.ixdador.centuryedcation.utils.isLogin
import com.ixdador.centuryedcation.utils.showCommonTwoBtnDialog
import com.ixdador.centuryedcation.utils.toLoginPage
import com.zalrino.core.base.State
import com.zalrino.core.base.StateHolder
import com.zalrino.core.base.page.DataBindingConfig

class FeedbackReportActivity : AppBaseActivity<ActivityFeedbackReportBinding>() {
    /**
     * Obtained via viewModels, so the holder survives configuration changes and is the one passed
     * to the layout binding.
     */
    private val states: FeedbackReportStates by viewModels()

    class FeedbackReportStates : StateHolder() {
        // Shows the number plus its extension, while dialing uses only the bare number.
        val phoneNum = State("")
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // 10 and 3 are the generated binding variable ids for the states and the click proxy
        return DataBindingConfig(R.layout.activity_feedback_report, 10, states)
            .apply { addBindingParam(3, ClickProxy()) }
    }

    override fun onInput() {
    }

    override fun onOutput() {
    }

    override fun onInitData() {
        states.phoneNum.set("${resources.getString(R.string.customer_service_number)} 转 ${resources.getString(R.string.customer_service_number_extension)}")
        mBinding.iTop.tvTitle.text = resources.getString(R.string.feedback_and_report)
        // A separate ClickProxy works here because its listener only reads the activity's binding.
        mBinding.iTop.ibLeft.setOnClickListener(ClickProxy().clickListener)
    }

    inner class ClickProxy {
        /**
         * Dispatch is by view identity, so any view not matched below does nothing.
         */
        val clickListener: View.OnClickListener = View.OnClickListener { v ->
            when (v) {
                mBinding.iTop.ibLeft -> onBackPressed()
                mBinding.clFeedback -> {
                    // Users who are not logged in go to the login page instead, and feedback is
                    // not opened.
                    if (!isLogin()) {
                        this@FeedbackReportActivity.toLoginPage()
                        return@OnClickListener
                    }
                    Intent(this@FeedbackReportActivity, FeedBackActivity::class.java).run {
                        startActivity(this)
                    }
                }
                mBinding.clReport -> {
                    val phone = this@FeedbackReportActivity.resources.getString(R.string.customer_service_number)
                    // The call is placed only from the confirm-button callback, so cancelling
                    // dials nothing.
                    this@FeedbackReportActivity.showCommonTwoBtnDialog(
                        "拨号提示",
                        phone,
                        "取消",
                        "拨打") {
                        this@FeedbackReportActivity.callPhone(phone)
                    }
                }
            }
        }
    }
}
