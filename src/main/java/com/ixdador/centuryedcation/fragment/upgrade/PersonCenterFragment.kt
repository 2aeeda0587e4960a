/*
 * Drives the personal-center screen, which shows a fixed five-entry shortcut list, the user's
 * profile, a notice count and a set of menu rows. On init, a list held in the view-model state
 * holder is filled and handed to the adapter. Data binding wires that state, the adapter and a
 * click proxy into the layout. Each resume sends a user-info request, and a notice-count request
 * only when logged in. Results come back through one output callback that parses and stores them,
 * and clicks open activities, with most targets first checking login.
 */
package com.ixdador.centuryedcation.fragment.upgrade

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.ixdador.centuryedcation.BR
import com.ixdador.centuryedcation.R
import com.ixdador.centuryedcation.activity.AboutActivity
import com.ixdador.centuryedcation.activity.MainActivity
import com.ixdador.centuryedcation.activity.NearPlayActivity
import com.ixdador.centuryedcation.activity.NoticeActivity
import com.ixdador.centuryedcation.activity.SettingActivity
import com.ixdador.centuryedcation.activity.upgrade.AlreadyActiveActivity
import com.ixdador.centuryedcation.activity.upgrade.AlreadyScanActivity
import com.ixdador.centuryedcation.activity.upgrade.FeedbackReportActivity
import com.ixdador.centuryedcation.activity.upgrade.PersonCollectActivity
import com.ixdador.centuryedcation.activity.upgrade.PersonDownloadActivity
import com.ixdador.centuryedcation.activity.upgrade.PersonInfoActivity
import com.ixdador.centuryedcation.activity.upgrade.PrivacyActivity
import com.ixdador.centuryedcation.adpter.PersonRecentListAdapter
import com.ixdador.centuryedcation.application.MyApplication
import com.ixdador.centuryedcation.bean.PersonRecentInfo
import com.ixdador.centuryedcation.bean.RecentMenuType
import com.ixdador.centuryedcation.bean.UserEntity
import com.ixdador.centuryedcation.common.NetApiParamIntent
import com.ixdador.centuryedcation.common.NetApiRequester
import com.ixdador.centuryedcation.databinding.FragmentPersonCenterBinding
import com.ixdador.centuryedcation.utils.AppConfig
import com.ixdador.centuryedcation.utils.isLogin
import com.ixdador.centuryedcation.utils.openBindPhone
import com.ixdador.centuryedcation.utils.openNewWeb
import com.ixdador.centuryedcation.utils.toLoginPage
import com.zalrino.core.base.State
import com.zalrino.core.base.StateHolder
import com.zalrino.core.base.page.DataBindingConfig
import com.zalrino.core.base.page.MviFragment
import com.zalrino.core.utils.addStatusBarHeightToMarginTop
import com.zalrino.core.utils.getUserPhoneNumber
import com.zalrino.core.utils.saveUserPhoneNumber
import com.zalrino.core.utils.saveUserRole

class PersonCenterFragment : MviFragment<FragmentPersonCenterBinding>() {
    private val states: PersonCenterStates by viewModels()
    private val netApiRequester: NetApiRequester by viewModels()
    private val adapter = PersonRecentListAdapter()

    companion object {
        fun newInstance() = PersonCenterFragment()
    }

    /**
     * Binds the layout to the state holder as `states`, and adds the click proxy and the shared
     * adapter as extra binding variables. A fresh ClickProxy is built on each call, which also
     * creates its two listener fields.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_person_center, BR.states, states)
            .apply { addBindingParam(BR.click, ClickProxy()) }
            .apply { addBindingParam(BR.adapter, adapter) }
    }

    override fun onInitData() {
        mBinding.clContent.addStatusBarHeightToMarginTop()

        // The list outlives the view, so it is cleared before the entries are appended in display
        // order. Nothing is added when the fragment has no context.
        states.recentList.run {
            clear()
            context?.let {
                add(
                    PersonRecentInfo(
                        RecentMenuType.Play,
                        "最近播放",
                        ContextCompat.getDrawable(it, R.drawable.icon_person_recent_play)
                    )
                )
                add(
                    PersonRecentInfo(
                        RecentMenuType.Scan,
                        "已扫码",
                        ContextCompat.getDrawable(it, R.drawable.icon_person_already_scan)
                    )
                )
                add(
                    PersonRecentInfo(
                        RecentMenuType.Buy,
                        "已购买",
                        ContextCompat.getDrawable(it, R.drawable.icon_person_already_buy)
                    )
                )
                add(
                    PersonRecentInfo(
                        RecentMenuType.Active,
                        "已激活",
                        ContextCompat.getDrawable(it, R.drawable.icon_person_already_active)
                    )
                )
                add(
                    PersonRecentInfo(
                        RecentMenuType.Download,
                        "已下载",
                        ContextCompat.getDrawable(it, R.drawable.icon_person_downloaded)
                    )
                )
            }
        }
        // The adapter receives the same list instance kept in the state holder, so this runs only
        // after the entries above are in place.
        adapter.setNewInstance(states.recentList)
    }

    override fun onInput() {
    }

    override fun onOutput() {
        // Both request kinds report to this single callback. They are told apart by intent type
        // and success flag, and unsuccessful results of either kind fall through without any state
        // change.
        netApiRequester.output(this) {
            if (it is NetApiParamIntent.GetUserInfo && it.success){
                var userInfo: UserEntity? = null
                it.msg?.run {
                    // Only JsonSyntaxException is caught; in that case, or when msg is null,
                    // userInfo stays null and the block below is skipped, leaving the previous
                    // state untouched.
                    try {
                        val type = object : TypeToken<UserEntity>() {}.type
                        userInfo = Gson().fromJson(this, type)
                    } catch (e: JsonSyntaxException) {
                        e.printStackTrace()
                    }
                }

                //保存用户权限
                userInfo?.run {
                    // The phone saved here is what the info-collect row later reads through
                    // getUserPhoneNumber, so that row's bind-phone branch depends on the latest
                    // user-info result.
                    states.userInfo.set(this)
                    saveUserRole(role)
                    saveUserPhoneNumber(phone)
                    (activity as? MainActivity)?.upDataView(isFeedBack > 0)
                }

            }else if(it is NetApiParamIntent.QueryNoticeCount && it.success){
                it.msg?.run {
                    // The count is parsed as a double and truncated, so "3.0" gives 3 and "2.9"
                    // gives 2. Text that is not numeric yields null and leaves the count
                    // unchanged, and out-of-range values clamp to the Int limits.
                    toDoubleOrNull()?.run {
                        val count = this.toInt()
                        states.noticeCount.set(count)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Requests are reissued on every resume, so returning from login, profile or settings
        // screens refreshes the user data and count.
        requestDatas()
        states.isLogin.set(isLogin())

    }

    private fun requestDatas() {
        // User info is asked for with an empty string argument whether or not the user is logged
        // in; only the notice count is gated below.
        netApiRequester.input(NetApiParamIntent.GetUserInfo(""))

        if (isLogin()){
            netApiRequester.input(NetApiParamIntent.QueryNoticeCount())
        }
    }

    /**
     * Defaults hold until the first results arrive: logged out, an empty UserEntity and a count of
     * 0. recentList is a plain list rather than a State, so changes to it are not observed; the
     * adapter holds it directly.
     */
    class PersonCenterStates : StateHolder(){
        var isLogin = State(false)
        var userInfo = State(UserEntity())
        var recentList: MutableList<PersonRecentInfo> = mutableListOf()
        var noticeCount = State(0)
    }

    /**
     * Inner so the listeners can reach the fragment's binding, adapter, activity and login check.
     * Both listeners are exposed as properties for the layout to bind.
     */
    inner class ClickProxy {
        val onItemClickListener =
            OnItemClickListener { _, _, pos ->
                if (!isLogin()){
                    this@PersonCenterFragment.toLoginPage()
                    return@OnItemClickListener
                }

                val item = adapter.getItem(pos)

                // Nothing opens if the fragment is detached and activity is null.
                activity?.run {
                    val intent = Intent()
                    // Scan and Buy share AlreadyScanActivity and differ only by the
                    // already_page_type extra, 0 for Scan and 1 for Buy. Any other menu type does
                    // nothing.
                    when (item.type) {
                        RecentMenuType.Play -> {
                            intent.setClass(this, NearPlayActivity::class.java)
                            startActivity(intent)
                        }
                        RecentMenuType.Scan -> {
                            intent.setClass(this, AlreadyScanActivity::class.java)
                            intent.putExtra("already_page_type", 0)
                            startActivity(intent)
                        }
                        RecentMenuType.Buy -> {
                            intent.setClass(this, AlreadyScanActivity::class.java)
                            intent.putExtra("already_page_type", 1)
                            startActivity(intent)
                        }
                        RecentMenuType.Download -> {
                            intent.setClass(this, PersonDownloadActivity::class.java)
                            startActivity(intent)
                        }
                        RecentMenuType.Active -> {
                            intent.setClass(this, AlreadyActiveActivity::class.java)
                            startActivity(intent)
                        }
                        else -> {}
                    }
                }
            }

        val clickListener = View.OnClickListener {
            // Views are matched against the binding's views. An icon and its label share one
            // branch, so either one opens the same screen.
            when (it) {
                mBinding.ivHead, mBinding.tvName -> {
                    //跳到个人信息
                    if (!isLogin()){
                        this@PersonCenterFragment.toLoginPage()
                        return@OnClickListener
                    }
                    startActivity(Intent(context, PersonInfoActivity::class.java))
                }

                mBinding.ivNotice, mBinding.tvNotice -> {
                    if (!isLogin()){
                        this@PersonCenterFragment.toLoginPage()
                        return@OnClickListener
                    }
                    NoticeActivity.start(activity)
                }

                mBinding.ivFavorite, mBinding.tvFavorite -> {
                    if (!isLogin()){
                        this@PersonCenterFragment.toLoginPage()
                        return@OnClickListener
                    }
                    Intent(context, PersonCollectActivity::class.java).run {
                        startActivity(this)
                    }
                }

                mBinding.clPrivacy -> {
                    Intent(context, PrivacyActivity::class.java).run {
                        startActivity(this)
                    }
                 }

                mBinding.clInfoCollectList -> {
                    if (!isLogin()){
                        this@PersonCenterFragment.toLoginPage()
                        return@OnClickListener
                    }
                    (getUserPhoneNumber().isNullOrEmpty()).run {
                        if (this){
                            activity.openBindPhone()
                        }else{
                            activity.openNewWeb(
                                AppConfig.PERSON_INFO_COLLECT+"?userID="+MyApplication.getInstance().userID + "&token=" + MyApplication.getInstance().token
                            )
                        }
                    }
                }

                mBinding.clInfoShareList -> {
                    // Opened without a login check or extra parameters.
                    activity.openNewWeb(AppConfig.THIRD_PARTY_SHARE_INFO)
                }

                mBinding.clFeedback ->{
                    if (!isLogin()){
                        this@PersonCenterFragment.toLoginPage()
                        return@OnClickListener
                    }
                    val feedbackIntent = Intent(
                        this@PersonCenterFragment.activity,
                        FeedbackReportActivity::class.java
                    )
                    // Started from the activity rather than the fragment, so this is skipped when
                    // activity is null.
                    activity?.startActivity(feedbackIntent)
                }

                mBinding.clAboutUs ->{
                    //关于我们
                    activity?.run {
                        startActivity(Intent(this@PersonCenterFragment.activity, AboutActivity::class.java))
                    }
                }

                mBinding.clSetting ->{
                    if (!isLogin()){
                        this@PersonCenterFragment.toLoginPage()
                        return@OnClickListener
                    }
                    //设置界面
                    activity?.run {
                        // Reached only after the login check above, and only while the fragment is
                        // attached to an activity.
                        startActivity(Intent(this@PersonCenterFragment.activity, SettingActivity::class.java))
                    }
                }
            }
        }
    }

}
