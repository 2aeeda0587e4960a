/*
 * Runs a login screen that offers phone number with SMS code, account with password, and WEIXIN or
 * QQ sign-in. Each request object goes into the shared NetApiRequester, and every response comes
 * back through the single callback registered in onOutput. ClickProxy is bound into the layout and
 * handles taps and text edits, calling setViewStates to recompute which buttons are enabled. A
 * successful login is parsed by loginResult into states.loginInfo, which jumpAfterLogin then
 * reads, sometimes only after a role-selection round trip. The background config is requested once
 * on input and is cached only when its JSON parses.
 */
package com.ixdador.centuryedcation.activity.upgrade

import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.ixdador.centuryedcation.R
import com.ixdador.centuryedcation.activity.BaseActivity
import com.ixdador.centuryedcation.activity.CompleteUserInfoActivity
import com.ixdador.centuryedcation.activity.MainActivity
import com.ixdador.centuryedcation.application.MyApplication
import com.ixdador.centuryedcation.bean.LoginInfo
import com.ixdador.centuryedcation.bean.LoginWayType
import com.ixdador.centuryedcation.common.NetApiParamIntent.AccountLogin
import com.ixdador.centuryedcation.common.NetApiParamIntent.CompleteUserRole
import com.ixdador.centuryedcation.common.NetApiParamIntent.GetApiConfig
import com.ixdador.centuryedcation.common.NetApiParamIntent.GetPhoneMessage
import com.ixdador.centuryedcation.common.NetApiParamIntent.PhoneLogin
import com.ixdador.centuryedcation.common.NetApiParamIntent.ThirdPartyLogin
import com.ixdador.centuryedcation.common.NetApiRequester
import com.ixdador.centuryedcation.databinding.ActivityPhoneLoginBinding
import com.ixdador.centuryedcation.utils.AppConfig
import com.ixdador.centuryedcation.utils.SharedPreferencesUtil
import com.ixdador.centuryedcation.utils.ToastUtils
import com.zalrino.core.utils.appVersionName
import com.ixdador.centuryedcation.utils.openPrivacyAgreement
import com.ixdador.centuryedcation.utils.openUserAgreement
import com.ixdador.centuryedcation.utils.showSelectRoleDialog
import com.ixdador.centuryedcation.utils.umengEvent
import com.zalrino.core.base.State
import com.zalrino.core.base.StateHolder
import com.zalrino.core.base.page.DataBindingConfig
import com.zalrino.core.entities.ConfigBean
import com.zalrino.core.entities.UserRole
import com.zalrino.core.utils.clearUserInfo
import com.zalrino.core.utils.getContent
import com.zalrino.core.utils.getTextLength
import com.zalrino.core.utils.saveUserRole
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PhoneLoginActivity : AppBaseActivity<ActivityPhoneLoginBinding>() {

    /**
     * Observable flags shared with the layout binding. loginInfo is written by loginResult and
     * read later by jumpAfterLogin, so a CompleteUserRole response depends on it still holding the
     * earlier login.
     */
    class PhoneLoginStates : StateHolder() {
        /**
         * Taken from the "COME" extra. A value of 0 makes a finished login or a close open
         * MainActivity; any other value makes the screen set a result and finish instead.
         */
        var comeType = 0
        var loginType: State<Int> = State(0)//0 手机登录 1账号登录
        var codeTips: State<String> = State("获取验证码")
        var getCodeEnabled: State<Boolean> = State(false)
        var loginEnabled: State<Boolean> = State(false)
        var privacyAgree: State<Boolean> = State(false)
        var loginInfo = LoginInfo()
    }

    private val states: PhoneLoginStates by viewModels()

    private val netApiRequester: NetApiRequester by viewModels()

    /**
     * The running resend countdown. While it is active, setViewStates keeps the get-code button
     * disabled even when the phone field has 11 characters.
     */
    private var countdownJob: Job? = null

    /**
     * Derives the enabled flags from the current field lengths. Example in phone mode: a phone of
     * 11 characters and a code of 3 enables get-code when no countdown runs, but login stays
     * disabled until a fourth code character. In account mode a 5-character password disables
     * login, while 6 to 18 characters enable it if the account field is non-empty; getCodeEnabled
     * keeps its old value there.
     */
    private fun setViewStates() {
        mBinding.apply {
            val states = this.states!!
            if (states.loginType.get() == 0) {
                states.getCodeEnabled.set(etPhone.getTextLength() == 11 && countdownJob?.isActive != true)
                states.loginEnabled.set(etPhone.getTextLength() == 11 && etCode.getTextLength() >= 4)
            } else {
                states.loginEnabled.set(etPassword.getTextLength() in 6..18 && etAccount.getTextLength() > 0)
            }
        }
    }

    /**
     * 判断是否已读隐私协议
     * @return true:同意协议，可以操作
     */
    private fun isAgreePrivacy(): Boolean {
        // A null flag counts as not agreed, so the toast is shown and false is returned.
        if (states.privacyAgree.get() != true) {
            ToastUtils.showToast(baseContext, "请先阅读并同意《用户协议》与《隐私政策》")
        }
        return states.privacyAgree.get() ?: false
    }

    /**
     * 友盟三方登录
     * @param type SHARE_MEDIA.WEIXIN/QQ
     */
    private fun thirdLogin(type: SHARE_MEDIA) {
        // Asks the share SDK for platform user info. Start and cancel are ignored, and errors only
        // show the message as a toast.
        UMShareAPI.get(this).getPlatformInfo(
            this,
            type,
            object : UMAuthListener {
                override fun onStart(platform: SHARE_MEDIA?) {
                }

                override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: MutableMap<String, String>?) {
                    // Sends the "uid" entry, or an empty string when it is missing, with platform
                    // code "1" for WEIXIN and "2" for anything else. The output handler checks for
                    // the same "1".
                    netApiRequester.input(
                        ThirdPartyLogin(
                            data?.get("uid") ?: "",
                            if (type == SHARE_MEDIA.WEIXIN) "1" else "2"
                        )
                    )
                }

                override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {
                    ToastUtils.showToast(this@PhoneLoginActivity, t?.message)
                }

                override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
                }
            }
        )
    }

    override fun onInitData() {
        mBinding.apply {
            /*给协议加上下划线*/
            tvAgreement.text = SpannableString(tvAgreement.text.toString()).apply {
                // The span covers the whole text. The text is rebuilt from a plain string, so any
                // earlier spans on it are dropped.
                setSpan(UnderlineSpan(), 0, length, 0)
            }
            tvPrivacy.text = SpannableString(tvPrivacy.text.toString()).apply {
                setSpan(UnderlineSpan(), 0, length, 0)
            }

        }
        // Runs each time the screen initializes, before any login can start.
        clearUserInfo()

        // A missing intent or missing extra both give 0.
        states.comeType = intent?.getIntExtra("COME", 0) ?: 0

        if (BaseActivity.isEmty(MyApplication.getInstance().token)) {
            MyApplication.getInstance().token = "test"
        }
        // When the version name equals this value, the stored config entry is overwritten with an
        // empty string.
        if ("3.2.3" == appVersionName) {
            SharedPreferencesUtil.suveInfo(AppConfig.configInfo, "")
        }
    }

    override fun onOutput() {
        // One callback for all requests. It dispatches on the type of the returned request object,
        // which carries success, msg and any request-specific fields.
        netApiRequester.output(this) { output ->
            when (output) {
                /*获取后台配置*/
                is GetApiConfig -> {
                    if (output.success) {
                        // msg holds the config JSON. On a parse failure configBean is null, so
                        // neither the stored copy nor MyApplication's config changes.
                        output.msg?.run {
                            val configBean =
                                try {
                                    Gson().fromJson<ConfigBean?>(this, object :
                                            TypeToken<ConfigBean>() {}.type)
                                } catch (e: JsonSyntaxException) {
                                    e.printStackTrace()
                                    null
                                }
                            if (configBean != null) {
                                SharedPreferencesUtil.suveInfo(AppConfig.configInfo, output.msg)
                                MyApplication.getInstance().configBean = configBean
                            }
                        }
                    }
                }
                /*获取验证码*/
                is GetPhoneMessage -> {
                    if (output.success) {
                        // The button is disabled right away, because the countdown job only exists
                        // after launch returns.
                        states.getCodeEnabled.set(false)
                        // 验证码倒计时
                        countdownJob = lifecycleScope.launch {
                            // Trace: i drops to 59 before the first delay. After one second the
                            // tip shows 59s, and after sixty seconds it shows 0s, the loop ends,
                            // and the tip and button are restored. The coroutine belongs to
                            // lifecycleScope, so it stops when the activity is destroyed.
                            var i = 60
                            while (i > 0) {
                                i--
                                delay(1000)
                                states.codeTips.set("重新发送(${i}s)")
                            }
                            if (i == 0) {
                                states.codeTips.set("获取验证码")
                                states.getCodeEnabled.set(true)
                            }
                        }
                    } else {
                        ToastUtils.showToast(this, output.msg)
                    }
                }

                is PhoneLogin -> {
                    if (output.success) {
                        umengEvent(this, "Login_PhoneCode")
                        // All three login paths meet in loginResult, and they differ only in the
                        // LoginWayType passed.
                        loginResult(LoginWayType.PhoneCode, output.msg)
                    } else {
                        ToastUtils.showToast(this, output.msg)
                    }
                }
                is ThirdPartyLogin -> {
                    if (output.success) {
                        umengEvent(
                            this,
                            if (output.platform == (1).toString()) "Login_WeChat" else "Login_QQ"
                        )
                        loginResult(LoginWayType.ThirdParty, output.msg)
                    } else {
                        ToastUtils.showToast(this, output.msg)
                    }
                }
                is AccountLogin -> {
                    if (output.success) {
                        umengEvent(this, "Login_PassWord")

                        // The account name is stored under "name" before navigating.
                        SharedPreferencesUtil.suveInfo("name", output.account)
                        loginResult(LoginWayType.Acount, output.msg)
                    } else {
                        ToastUtils.showToast(this, output.msg)
                    }
                }
                is CompleteUserRole -> {
                    if (output.success) {
                        // The role picked in the dialog replaces the Student default that
                        // loginResult saved. Navigation then continues with the login way that
                        // travelled in the request.
                        saveUserRole(output.userRole)
                        jumpAfterLogin(output.loginWayType)
                    } else {
                        ToastUtils.showToast(this, output.msg)
                    }
                }
                else -> {
                }
            }

        }
    }

    override fun onInput() {
        // Only the config is requested at start; every other request comes from a click.
        netApiRequester.input(GetApiConfig())
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // Registers states and a new ClickProxy as layout variables under these binding ids. The
        // layout wires its listener and watcher from them.
        val dataBinding = DataBindingConfig(R.layout.activity_phone_login, 10, states)
        dataBinding.addBindingParam(3, ClickProxy())
        return dataBinding
    }

    /**
     * One listener dispatches on view identity. The watcher re-evaluates the enabled flags after
     * any edit in the fields it is attached to.
     */
    inner class ClickProxy {
        val clickListener = View.OnClickListener { view ->
            mBinding.apply {
                when (view) {
                    // In phone mode, closing leaves the screen: it opens MainActivity when
                    // comeType is 0, otherwise it returns result code 100. In account mode it only
                    // switches back to phone mode.
                    ibClose -> {
                        when (states!!.loginType.get()) {
                            0 -> { //手机号
                                if (states!!.comeType == 0) {
                                    this@PhoneLoginActivity.startActivity(
                                        Intent(
                                            this@PhoneLoginActivity,
                                            MainActivity::class.java
                                        )
                                    )
                                    finish()
                                } else {
                                    // The result intent is empty, so the caller gets only the
                                    // code.
                                    setResult(100, Intent())
                                    finish()
                                }
                            }
                            1 -> {
                                states!!.loginType.set(0)
                                setViewStates()
                            }
                        }
                    }
                    tvGetCode -> {//获取验证码
                        if (isAgreePrivacy()) {
                            netApiRequester.input(GetPhoneMessage(etPhone.getContent()))
                        }
                    }
                    sbLogin -> {//登录
                        // Both login buttons share this view. The mode flag decides which request
                        // is built from which fields.
                        if (isAgreePrivacy()) {
                            when (states!!.loginType.get()) {
                                0 -> {//手机号,验证码登录
                                    netApiRequester.input(
                                        PhoneLogin(
                                            etPhone.getContent(),
                                            etCode.getContent()
                                        )
                                    )
                                }
                                else -> {//账号密码登录
                                    netApiRequester.input(
                                        AccountLogin(
                                            etAccount.getContent(),
                                            etPassword.getContent()
                                        )
                                    )
                                }
                            }
                        }
                    }
                    ibPrivacyCheck -> {//勾选协议
                        // Flips the agreement flag. The login paths read it through
                        // isAgreePrivacy.
                        states!!.privacyAgree.set(!states!!.privacyAgree.get()!!)
                    }
                    tvAgreement -> {//用户协议
                        this@PhoneLoginActivity.openUserAgreement()
                    }
                    tvPrivacy -> {//隐私政策
                        this@PhoneLoginActivity.openPrivacyAgreement()
                    }
                    clWechat -> {//微信登录
                        if (isAgreePrivacy()) {
                            thirdLogin(SHARE_MEDIA.WEIXIN)
                        }
                    }

                    clQq -> {//QQ 登录
                        if (isAgreePrivacy()) {
                            thirdLogin(SHARE_MEDIA.QQ)
                        }
                    }
                    // Switching modes changes which fields matter, so the flags are recomputed
                    // right away instead of waiting for an edit.
                    clAccount -> {//账号登录
                        when (states!!.loginType.get()) {
                            0 -> states!!.loginType.set(1)
                            else -> states!!.loginType.set(0)
                        }
                        setViewStates()
                    }
                }
            }

        }

        val inputTextWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                setViewStates()
            }
        }
    }

    /**
     * 友盟的回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to the share SDK so that the listener registered in thirdLogin
        // receives its callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        // Both save overloads forward the bundle to the share SDK.
        UMShareAPI.get(this).onSaveInstanceState(outState)

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        UMShareAPI.get(this).onSaveInstanceState(outState)
    }

    /**
     * If msg is not valid LoginInfo JSON, the failure is only printed and the user stays on the
     * screen with no toast. Otherwise the token is kept in memory and in preferences, and the role
     * defaults to Student. New users (isNewUser 1) from phone or third-party login pick a role
     * first, and that choice returns through CompleteUserRole. Account logins skip the dialog even
     * for new users.
     */
    private fun loginResult(loginWay: LoginWayType, msg: String?) {
        val loginInfo = try {
            Gson().fromJson<LoginInfo?>(
                msg,
                object : TypeToken<LoginInfo>() {}.type
            )
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
        if (loginInfo != null) {
            states.loginInfo = loginInfo
            MyApplication.getInstance().token = loginInfo.token
            SharedPreferencesUtil.suveInfo("token", loginInfo.token)
            saveUserRole(UserRole.Student.id)
            if (loginWay != LoginWayType.Acount && loginInfo.isNewUser == 1) {
                showSelectRoleDialog {
                    netApiRequester.input(CompleteUserRole(it.id, loginWay))
                }
            } else {
                jumpAfterLogin(loginWay)
            }
        }

    }

    /**
     * Reuses the activity's own launching intent, so its extras, including "COME", travel with it.
     * An account login with isBind 0 opens CompleteUserInfoActivity with the token and an isLogin
     * flag, and this screen is not finished. Otherwise the screen opens MainActivity when comeType
     * is 0, or returns -1 (the value of RESULT_OK) with the intent, and then finishes.
     */
    private fun jumpAfterLogin(loginWay: LoginWayType) {
        states.loginInfo.apply {
            if (loginWay == LoginWayType.Acount && this.isBind == 0) {
                intent.setClass(this@PhoneLoginActivity, CompleteUserInfoActivity::class.java)
                intent.putExtra("token", this.token)
                intent.putExtra("isLogin", true)
                startActivity(intent)
            } else {
                if (states.comeType == 0) {
                    intent.setClass(this@PhoneLoginActivity, MainActivity::class.java)
                    startActivity(intent)
                } else {
                    setResult(-1, intent)
                }
                finish()
            }
        }

    }
}
