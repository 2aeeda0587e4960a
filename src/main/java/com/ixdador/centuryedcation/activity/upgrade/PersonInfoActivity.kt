/*
 * Shows the user's profile. onInput asks NetApiRequester for user info. onOutput receives the
 * GetUserInfo result, parses its JSON message with Gson into a UserEntity and stores it in
 * PersonInfoStates, which the layout reads through BR.states. ClickProxy is bound as BR.click and
 * also set on the title bar's back button, and it routes taps on the phone, identity and back
 * views.
 */
package com.ixdador.centuryedcation.activity.upgrade

import android.view.View
import androidx.activity.viewModels
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.ixdador.centuryedcation.BR
import com.ixdador.centuryedcation.R
import com.ixdador.centuryedcation.bean.UserEntity
import com.ixdador.centuryedcation.common.NetApiParamIntent
import com.ixdador.centuryedcation.common.NetApiRequester
import com.ixdador.centuryedcation.databinding.ActivityPersonInfoBinding
import com.ixdador.centuryedcation.utils.openBindPhone
import com.ixdador.centuryedcation.utils.showIdentityChangeDialog
import com.zalrino.core.base.State
import com.zalrino.core.base.StateHolder
import com.zalrino.core.base.page.DataBindingConfig
import com.zalrino.core.utils.doOnBackPressed

/**
 * 类描述：我的-个人资料
 */
class PersonInfoActivity : AppBaseActivity<ActivityPersonInfoBinding>() {

    /**
     * Both are activity-scoped ViewModels, so the user info held in states outlives configuration
     * changes while the activity exists.
     */
    private val states: PersonInfoStates by viewModels()
    private val netApiRequester: NetApiRequester by viewModels()

    override fun onInitData() {
        mBinding.iTop.tvTitle.text = "个人资料"
        mBinding.iTop.ibLeft.setOnClickListener(ClickProxy().clickListener)
    }

    override fun onOutput() {
        // Only GetUserInfo results are handled here; every other intent falls into the empty else
        // branch.
        netApiRequester.output(this) {
            when (it) {
                is NetApiParamIntent.GetUserInfo -> {
                    if (it.success) {
                        // A failed request or a null msg leaves userInfo unchanged. Malformed JSON
                        // is printed and also yields null, so the screen keeps its previous
                        // UserEntity.
                        val userEntity = it.msg?.let { msg ->
                            try {
                                Gson().fromJson<UserEntity>(msg, object : TypeToken<UserEntity>() {}.type)
                            } catch (e: JsonSyntaxException) {
                                e.printStackTrace()
                                null
                            }
                        }
                        userEntity?.let { it1 -> states.userInfo.set(it1) }
                    }
                }
                else -> {}
            }
        }
    }

    override fun onInput() {
        // 获取用户信息
        netApiRequester.input(NetApiParamIntent.GetUserInfo(""))
        // Back presses close the activity. The title bar's back button reaches this path through
        // onBackPressed in ClickProxy.
        doOnBackPressed {
            finish()
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_person_info, BR.states, states).apply {
            addBindingParam(BR.click, ClickProxy())
        }
    }

    class PersonInfoStates : StateHolder() {
        /**
         * Starts with a default UserEntity, so bindings have an object to read before the request
         * answers.
         */
        var userInfo: State<UserEntity> = State(UserEntity())
    }

    inner class ClickProxy {
        val clickListener = View.OnClickListener {
            mBinding.apply {
                when (it) {
                    clTelephone -> {
                        // Binding a phone is offered only when the current user has no phone.
                        // Tapping the row when a number exists does nothing.
                        if (states?.userInfo?.get()?.phone.isNullOrEmpty()) { // 绑定手机
                            this@PersonInfoActivity.openBindPhone()
                        }
                    }

                    clIdentity -> {
                        this@PersonInfoActivity.showIdentityChangeDialog()
                    }

                    iTop.ibLeft -> {
                        onBackPressed()
                    }
                }
            }
        }
    }
}
