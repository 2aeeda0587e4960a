/*
 * Shows one book's animation catalogue as a list of units, each unit locked or unlocked for
 * playback. onInitData reads the book id, a permission flag and a JSON module-info extra from the
 * intent. onInput asks NetApiRequester for the book's animation resources. onOutput parses the
 * returned JSON list, filters it and gives it to AnimationCatalogueAdapter together with the
 * current permission. Pull-to-refresh sends the same request again. EventBus events with codes
 * 1015 or 1112 grant full permission and rebind every row. The EventBus registration made in
 * onInitData is released in onDestroy.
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
import com.zalrino.digital.commons.AnimationInfo
import com.zalrino.digital.databinding.DigitalBookAnimationActivityBinding
import com.zalrino.digital.ebook.entity.ModuleFreeInfo
import com.zalrino.digital.net.NetApiParamIntent
import com.zalrino.digital.net.NetApiRequester
import com.zalrino.digital.utils.filterAnimationInfoList
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AnimationActivity : AppBaseActivity<DigitalBookAnimationActivityBinding>() {
    /**
     * Obtained through viewModels(), so these values live in a ViewModel and survive configuration
     * changes. Only isDataLoaded is an observable State for the layout; the other fields are plain
     * values read when rows are bound.
     */
    class AnimationStates : StateHolder() {

        var bookId = 0

        var hasPermission = false

        var moduleFreeInfo: ModuleFreeInfo? = null

        /**
         * 数据加载完成
         */
        var isDataLoaded = State<Boolean>(false)
    }

    private val states: AnimationStates by viewModels()
    private val netApiRequester: NetApiRequester by viewModels()
    private val adapter = AnimationCatalogueAdapter()


    override fun onInitData() {
        EventBusUtils.register(this)
        intent?.let {
            val bookID = it.getIntExtra("BOOK_ID", 0)
            states.bookId = bookID
            states.hasPermission = it.getBooleanExtra("BOOK_PERMISSION", false)
            val bookModuleJson = it.getStringExtra("BOOK_MODULE_INFO")
            // A missing extra or malformed JSON leaves moduleFreeInfo null. The adapter then sees
            // no free units, so only full permission unlocks rows.
            val moduleFreeInfo = bookModuleJson?.let {
                try {
                    Gson().fromJson<ModuleFreeInfo>(it, object : TypeToken<ModuleFreeInfo>() {}.type)
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                    null
                }
            }
            moduleFreeInfo?.let { states.moduleFreeInfo = it }
        }
    }

    override fun onOutput() {
        netApiRequester.output(this) {
            // Runs before the intent type is checked, so the refresh indicator stops for every
            // output, failed requests included.
            mBinding.srlContent.finishRefresh()
            when (it) {
                is NetApiParamIntent.GetAnimationResource -> {
                    // Set before success is tested, so the flag becomes true even when the request
                    // fails.
                    states.isDataLoaded.set(true)
                    if (it.success) {
                        it.msg?.let {
                            try {
                                val gson = Gson()
                                gson.fromJson<List<AnimationInfo>>(
                                    it,
                                    object : TypeToken<List<AnimationInfo>>() {}.type
                                )
                            } catch (e: JsonSyntaxException) {
                                e.printStackTrace()
                                null
                            }
                        }?.let {
                            // The adapter, spacing decoration and layout manager are attached only
                            // on the first successful load. Without this check each refresh would
                            // add another decoration and widen the gaps.
                            if (mBinding.rvContent.adapter == null) {
                                mBinding.rvContent.adapter = adapter
                                mBinding.rvContent.addItemDecoration(
                                    CommonSpaceItemDecoration(
                                        resources.getDimension(
                                            R.dimen.dp_5
                                        ).toInt()
                                    )
                                )
                                mBinding.rvContent.layoutManager =
                                    LinearLayoutManager(this@AnimationActivity)
                            }
                            filterAnimationInfoList(it.toMutableList())?.let {
                                // Permission is pushed before the new list, so the rows bound by
                                // setList already use the current flag and free units.
                                adapter.setPermission(states.hasPermission, states.moduleFreeInfo)
                                adapter.setList(it.mapNotNull { it })
                            }
                        } ?: run {
                            // Reached when msg is null, the JSON does not parse, or
                            // filterAnimationInfoList returns null.
                            toast(this, "数据异常")
                        }
                    } else {
                        toast(this, it.msg)
                    }
                }
                else -> {}
            }
        }
    }


    override fun onInput() {
        getDatas()
    }


    /**
     * Shared by the first load and pull-to-refresh; the response comes back through onOutput.
     */
    private fun getDatas() {
        netApiRequester.input(NetApiParamIntent.GetAnimationResource(states.bookId))
    }

    /**
     * Exposes states as BR.states and a ClickProxy as BR.click, so the layout can reach the back
     * button and refresh listeners.
     */
    override fun getDataBindingConfig(): DataBindingConfig = DataBindingConfig(
        R.layout.digital_book_animation_activity, BR.states, states
    ).apply {
        addBindingParam(BR.click, ClickProxy())
    }

    inner class ClickProxy {

        val clickListener = View.OnClickListener {
            when (it) {
                mBinding.ibBack -> onBackPressed()
            }
        }

        val onRefreshListener = OnRefreshListener {
            getDatas()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: EventMessage<*>?) {
        event?.let {
            when (it.code) {
                // Both codes set full permission. setPermission then calls notifyDataSetChanged,
                // so locked rows unlock without a new request.
                1015, 1112 -> {
                    states.hasPermission = true
                    adapter.setPermission(states.hasPermission, states.moduleFreeInfo)
                }
                else -> {}
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtils.unregister(this)
    }
}
