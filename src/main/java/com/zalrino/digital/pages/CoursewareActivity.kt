/*
 * Shows a book's courseware catalogue: it reads the book id, a permission flag and optional JSON
 * module info from the intent, requests the courseware resources through NetApiRequester and lists
 * the grouped result in a RecyclerView. onInitData fills CoursewareStates, onInput sends the first
 * request, pull-to-refresh repeats it, and onOutput parses the reply and feeds the adapter.
 * EventBus messages with code 1015 or 1112 switch the permission on and push it to the adapter.
 * EventBus registration in onInitData is paired with unregistration in onDestroy.
 */
package com.zalrino.digital.pages

import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zalrino.core.base.State
import com.zalrino.core.base.StateHolder
import com.zalrino.core.base.page.DataBindingConfig
import com.zalrino.core.utils.EventBusUtils
import com.zalrino.core.utils.EventMessage
import com.zalrino.core.utils.toast
import com.zalrino.core.widgets.CommonSpaceItemDecoration
import com.zalrino.digital.BR
import com.zalrino.digital.R
import com.zalrino.digital.base.AppBaseActivity
import com.zalrino.digital.commons.CoursewareInfo
import com.zalrino.digital.databinding.DigitalBookCoursewareActivityBinding
import com.zalrino.digital.ebook.entity.ModuleFreeInfo
import com.zalrino.digital.net.NetApiParamIntent
import com.zalrino.digital.net.NetApiRequester
import com.zalrino.digital.utils.categorizeCoursewareInfos
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CoursewareActivity: AppBaseActivity<DigitalBookCoursewareActivityBinding>() {

    private val states: CoursewareStates by viewModels()

    private val netApiRequester: NetApiRequester by viewModels()

    private val adapter: CoursewareCatalogueAdapter = CoursewareCatalogueAdapter()

    override fun onInitData() {
        // Without this registration onReceiveEvent would never be called.
        EventBusUtils.register(this)
        intent?.let {
            // Missing extras fall back to book id 0 and no permission.
            states.bookId = it.getIntExtra("BOOK_ID", 0)
            states.hasPermission = it.getBooleanExtra("BOOK_PERMISSION", false)
            val moduleInfo = it.getStringExtra("BOOK_MODULE_INFO")
            // A missing or malformed module JSON yields null; the parse error is only printed, not
            // shown to the user.
            val module = if (moduleInfo == null) null else {
                try {
                    Gson().fromJson<ModuleFreeInfo>(
                        moduleInfo,
                        object : TypeToken<ModuleFreeInfo>() {}.type
                    )
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                    null
                }
            }
            // Only a successfully parsed value overwrites moduleFreeInfo, which otherwise stays
            // null.
            module?.let { states.moduleFreeInfo = it }
        }
    }

    override fun onOutput() {
        netApiRequester.output(this) {
            // The refresh spinner is stopped for every output, whatever its type or outcome.
            mBinding.srlContent.finishRefresh()
            when (it) {
                is NetApiParamIntent.GetCoursewareResource -> {
                    // Set before the success check, so any reply of this kind, failed or not,
                    // marks loading as finished.
                    states.isDataLoaded.set(true)
                    if (it.success) {
                        val msg = it.msg
                        val info = if (msg == null) null else {
                            try {
                                Gson().fromJson<List<CoursewareInfo>>(
                                    msg,
                                    object : TypeToken<List<CoursewareInfo>>() {}.type
                                )
                            } catch (e: JsonSyntaxException) {
                                e.printStackTrace()
                                null
                            }
                        }
                        // A null message, bad JSON or a null grouping result all end in the same
                        // error toast.
                        if (info != null) {
                            // 构建适配器
                            if (mBinding.rvContent.adapter == null) {
                                // Adapter, spacing decoration and layout manager are attached only
                                // on the first successful load, so later refreshes do not stack
                                // extra decorations.
                                mBinding.rvContent.adapter = adapter
                                mBinding.rvContent.addItemDecoration(CommonSpaceItemDecoration(
                                    resources.getDimension(R.dimen.dp_5).toInt())
                                )
                                mBinding.rvContent.layoutManager = LinearLayoutManager(this)
                            }

                            // 数据重组：对课件数据分组
                            categorizeCoursewareInfos(info)?.let { list ->
                                adapter.setPermission(states.hasPermission, states.moduleFreeInfo)
                                // Permission is applied before the list is set, and null groups
                                // from categorizeCoursewareInfos are dropped.
                                adapter.setList(list.filterNotNull())
                            } ?: toast("数据异常")
                        } else toast("数据异常")
                    } else toast(it.msg)

                }
                else -> {}
            }
        }
    }

    /**
     * The first request goes out here; refreshes later reuse getDatas with the same bookId.
     */
    override fun onInput() = getDatas()

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtils.unregister(this)
    }

    private fun getDatas() {
        netApiRequester.input(NetApiParamIntent.GetCoursewareResource(
            bookId = states.bookId
        ))
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.digital_book_courseware_activity, BR.states, states)
            .apply { addBindingParam(BR.click, ClickProxy()) }
    }

    inner class ClickProxy {
        /**
         * Pull-to-refresh reissues the request; the result arrives through onOutput.
         */
        val onRefreshListener = OnRefreshListener { getDatas() }

        val clickListener = View.OnClickListener {
            when (it) {
                mBinding.ibBack -> onBackPressed()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: EventMessage<*>?) {
        event?.run {
            when (code) {
                // Either code unlocks the catalogue: the flag becomes true and the adapter is
                // updated with the stored module info; nothing here sets it back to false.
                1015, 1112 -> {
                    states.hasPermission = true
                    adapter.setPermission(states.hasPermission, states.moduleFreeInfo)
                }
            }
        }
    }

    /**
     * Plain fields hold the intent values; only isDataLoaded is wrapped in State for the bound
     * layout.
     */
    class CoursewareStates: StateHolder() {
        var bookId: Int = 0
        var hasPermission: Boolean = false
        var moduleFreeInfo: ModuleFreeInfo? = null
        var isDataLoaded: State<Boolean> = State(false)
    }
}
