/*
 * Lets the user grant or revoke the WeChat program permission and open the app's information
 * screen. The switch is backed by the KVHelper flag app_agreement_wechat_program: PersonInfoStates
 * reads it once to set the switch's starting position, and the change listener writes it back.
 * Turning the switch on requires confirming a two-button dialog, while turning it off saves false
 * at once.
 */
package com.ixdador.centuryedcation.activity.upgrade

import android.view.View
import androidx.activity.viewModels
import com.ixdador.centuryedcation.BR
import com.ixdador.centuryedcation.R
import com.ixdador.centuryedcation.databinding.ActivitySystemPermissionBinding
import com.ixdador.centuryedcation.utils.showCommonTwoBtnDialog
import com.ixdador.centuryedcation.utils.openApplicationInfo
import com.zalrino.core.base.State
import com.zalrino.core.base.StateHolder
import com.zalrino.core.base.page.DataBindingConfig
import com.zalrino.core.utils.KVHelper

/**
 * 类描述：我的-系统权限管理
 */
class PersonSystemPermActivity : AppBaseActivity<ActivitySystemPermissionBinding>() {

    private val states: PersonInfoStates by viewModels()

    override fun onInitData() {
        mBinding.iTop.tvTitle.text = "系统权限管理"
        mBinding.iTop.ibLeft.setOnClickListener(ClickProxy().clickListener)

        mBinding.sWeixinProgram.apply {
            // The starting position comes from the flag as read when the states ViewModel was
            // created.
            isChecked = states.wechatProgramAgree.value

            setOnCheckedChangeListener { _, checked ->
                if (checked) {
                    // When the flag is already true, the switch simply stays on with no dialog.
                    if (KVHelper.getBoolean("app_agreement_wechat_program")) {//已经授权
                        return@setOnCheckedChangeListener
                    } else {
                        // The switch is forced back off until the user confirms, so declining
                        // leaves it off. This assignment re-enters the listener with checked
                        // false, which saves false.
                        mBinding.sWeixinProgram.isChecked = false
                        val desc =
                            this@PersonSystemPermActivity.resources.getString(R.string.app_wechat_mini_program_permission_tips)
                        this@PersonSystemPermActivity.showCommonTwoBtnDialog(
                            content = desc,
                            leftBtnText = "暂不授权",
                            rightBtnText = "确认授权"
                        ) {
                            // The flag is saved before re-checking because the re-check re-enters
                            // this listener. The listener then sees true and returns instead of
                            // opening a second dialog.
                            KVHelper.saveBoolean("app_agreement_wechat_program", true)
                            mBinding.sWeixinProgram.isChecked = true
                        }
                    }
                } else {
                    // Unchecking revokes the permission at once, without any dialog.
                    KVHelper.saveBoolean("app_agreement_wechat_program", checked)
                }
            }
        }
    }

    /**
     * This screen sends no network requests and observes no results.
     */
    override fun onOutput()  = Unit

    override fun onInput() = Unit

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_system_permission, BR.states, states).apply {
            addBindingParam(BR.click, ClickProxy())
        }
    }

    class PersonInfoStates : StateHolder() {
        /**
         * Read only when the ViewModel is created; later saves do not update this State.
         */
        val wechatProgramAgree = State(KVHelper.getBoolean("app_agreement_wechat_program"))
    }

    inner class ClickProxy {
        val clickListener = View.OnClickListener {
            mBinding.apply {
                when (it) {
                    iTop.ibLeft -> {
                        onBackPressed()
                    }

                    clCamera -> {
                        // The camera row has no in-app switch and instead calls
                        // openApplicationInfo.
                        this@PersonSystemPermActivity.openApplicationInfo()
                    }
                }
            }
        }
    }
}
