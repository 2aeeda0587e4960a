/*
 * Shows the user's activated books in a refreshable list. onInput sends a GetActiveBooks request
 * through NetApiRequester, and onOutput gets the reply: it stops the refresh indicator and, on
 * success, parses the reply text as a JSON list of BookInfo into the adapter. Pull-to-refresh
 * sends the same request again. Load-more fetches nothing and only closes its footer after a
 * delay. Tapping a row opens that book's info page using its mBoodId.
 */
package com.ixdador.centuryedcation.activity.upgrade

import android.view.View
import androidx.activity.viewModels
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.ixdador.centuryedcation.R
import com.ixdador.centuryedcation.adpter.MoreBookItemAdapter
import com.ixdador.centuryedcation.bean.BookInfo
import com.ixdador.centuryedcation.common.NetApiParamIntent
import com.ixdador.centuryedcation.common.NetApiRequester
import com.ixdador.centuryedcation.databinding.ActivityAlreadyActiveBinding
import com.ixdador.centuryedcation.utils.toBookInfoPage
import com.zalrino.core.base.StateHolder
import com.zalrino.core.base.page.DataBindingConfig
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**已激活*/
class AlreadyActiveActivity : AppBaseActivity<ActivityAlreadyActiveBinding>() {
    class AlreadyActiveStates : StateHolder() {

    }

    private val states: AlreadyActiveStates by viewModels()
    private val netApiRequester: NetApiRequester by viewModels()
    val adapter = MoreBookItemAdapter()
    override fun onInitData() {

        //初始化titleBar
        mBinding.iTop.tvTitle.text = "已激活"
        // This ClickProxy is a second instance, not the one bound in getDataBindingConfig. Its
        // listener reacts only to the title bar's back button, and any other view passed to it
        // does nothing.
        mBinding.iTop.ibLeft.setOnClickListener(ClickProxy().clickListener)


    }

    override fun onOutput() {
        netApiRequester.output(this) {
            when (it) {
                is NetApiParamIntent.GetActiveBooks -> {
                    mBinding.srlContent.apply {
                        // The refresh indicator is stopped before the success check, so a failed
                        // request also ends the spinner.
                        mBinding.srlContent.finishRefresh()
                        if (it.success) {
                            var data: List<BookInfo>? = null
                            try {
                                // The reply's msg carries the list as JSON array text. A syntax
                                // error is only logged, which leaves data null.
                                data = Gson().fromJson(
                                    it.msg,
                                    object : TypeToken<List<BookInfo>>() {}.type
                                )
                            } catch (e: JsonSyntaxException) {
                                e.printStackTrace()
                            }
                            // A null result, from a parse error or a JSON null, keeps the current
                            // rows. An empty array clears the list.
                            data?.let { it1 -> adapter.setList(it1) }
                        }


                    }
                }
                else -> {}
            }

        }
    }

    override fun onInput() {
        // The first load runs here, and later reloads come only from pull-to-refresh.
        netApiRequester.input(NetApiParamIntent.GetActiveBooks())
    }

    /**
     * Exposes states, a ClickProxy and the adapter to the layout under the vm, click and adapter
     * binding variables.
     */
    override fun getDataBindingConfig() = DataBindingConfig(
        R.layout.activity_already_active,
        com.ixdador.centuryedcation.BR.vm,
        states
    )
        .apply { addBindingParam(com.ixdador.centuryedcation.BR.click, ClickProxy()) }
        .apply { addBindingParam(com.ixdador.centuryedcation.BR.adapter, adapter) }

    inner class ClickProxy {

        val clickListener = View.OnClickListener { view: View ->
            when (view) {
                mBinding.iTop.ibLeft -> {
                    onBackPressed()
                }
            }
        }
        val onRefreshListener = OnRefreshListener {
            netApiRequester.input(NetApiParamIntent.GetActiveBooks())
        }
        val onLoadMoreListener = OnLoadMoreListener {
            mBinding.srlContent.apply {
                // No further page is requested. The footer closes after a 1500 ms delay.
                finishLoadMore(1500)
            }
        }

        /**
         * getOrNull skips out-of-range positions and null entries, so the indexed read below
         * cannot throw.
         */
        val onItemClickListener = OnItemClickListener { _, _, position ->
            if (adapter.data.getOrNull(position) != null) {
                this@AlreadyActiveActivity.toBookInfoPage(
                    1,
                    adapter.data[position].mBoodId
                )

            }
        }
    }

    /**
     * Replaces the base class's default status bar color with white.
     */
    override fun statusBarColor(): Int = R.color._ffffff

}
