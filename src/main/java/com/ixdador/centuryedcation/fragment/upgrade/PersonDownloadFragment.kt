/*
 * Shows the user's offline downloads as a list and opens a tapped entry in the matching viewer.
 * The page type comes in through the fragment arguments. It is stored in a view-model state
 * holder. The page type picks the source of the list and how a tap is handled. Type 0 uses the
 * audio/video download list from DownLoadFileUtil, and any other type uses the PDF list from
 * DownLoadPDFUtil. The adapter, the state holder and a ClickProxy are handed to the layout through
 * data binding, and deleteItem keeps the util's task list and the adapter in step.
 */
package com.ixdador.centuryedcation.fragment.upgrade

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.viewModels
import com.artifex.mupdf.viewer.DocumentActivity
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.ixdador.centuryedcation.R
import com.ixdador.centuryedcation.activity.NewPlayMp4Activity
import com.ixdador.centuryedcation.activity.PlayMp3Activity05_14_copy
import com.ixdador.centuryedcation.adpter.PersonDownloadAdapter
import com.ixdador.centuryedcation.application.MyApplication
import com.ixdador.centuryedcation.bean.BookBean
import com.ixdador.centuryedcation.bean.DownLoadBean
import com.ixdador.centuryedcation.databinding.FragmentPersonDownloadBinding
import com.ixdador.centuryedcation.fragment.ZalriNoFragment
import com.ixdador.centuryedcation.utils.DownLoadFileUtil
import com.ixdador.centuryedcation.utils.DownLoadPDFUtil
import com.ixdador.centuryedcation.utils.KingSoftParasJson
import com.ixdador.centuryedcation.utils.ToastUtils
import com.zalrino.core.base.State
import com.zalrino.core.base.StateHolder
import com.zalrino.core.base.page.DataBindingConfig
import com.zalrino.core.base.page.MviFragment
import java.io.Serializable

class PersonDownloadFragment : MviFragment<FragmentPersonDownloadBinding>() {
    /**
     * Held through viewModels, so the page type and loaded list belong to this fragment's
     * view-model scope; pageType starts at 0, which is the audio/video branch.
     */
    class PersonDownloadStates : StateHolder() {
        val pageType = State<Int>(0)
        var downloadList: List<DownLoadBean> = ArrayList()
    }

    private val states: PersonDownloadStates by viewModels()

    companion object {
        // The page type travels under the "fragment_page_type" key, which onInitData reads back.
        fun newInstance(pageType: Int): PersonDownloadFragment {
            val bundle = Bundle()
            bundle.putInt("fragment_page_type", pageType)
            val fragment = PersonDownloadFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onInitData() {
        val bundle = arguments
        if (bundle != null) {
            // getInt yields 0 when the key is absent, and a null bundle leaves the initial 0, so
            // either case falls into the audio/video branch.
            val pageType = bundle.getInt("fragment_page_type")
            states.pageType.set(pageType)
        }

        when (states.pageType.get()) {
            //音频
            0 -> {
                states.downloadList = DownLoadFileUtil.getInstance().getDownLoadList()//离线广播
            }
            else -> {
                states.downloadList = DownLoadPDFUtil.getInstance().getDownLoadList()//离线快点阅读
            }
        }

        // The adapter shows exactly this list, so its positions match the util's task list that
        // deleteItem indexes into.
        adapter.setList(states.downloadList)
    }

    //适配器定义
    val adapter = PersonDownloadAdapter(this)



    override fun getDataBindingConfig(): DataBindingConfig {
        // Binding variable ids: 10 = states, 3 = click proxy, 1 = adapter
        val config = DataBindingConfig(R.layout.fragment_person_download, 10, states)
        config.addBindingParam(3, ClickProxy())
        config.addBindingParam(1, adapter)
        return config
    }

    override fun onInput() {

    }

    override fun onOutput() {

    }

    inner class ClickProxy {
        val onItemClickListener: OnItemClickListener =
            OnItemClickListener { _, view, position ->
                val downLoadBean: DownLoadBean? = adapter.getItemOrNull(position)
                downLoadBean?.run {
                    when (states.pageType.get()) {
                        //音频
                        0 -> {
                            // The book details come from a cached JSON file named after the
                            // entry's bookID. For example, bookID 42 reads fileDownPath +
                            // "/json/42.json".
                            val downjson = ZalriNoFragment.readCacheDate(
                                (ZalriNoFragment.fileDownPath + "/json/"
                                        + bookID + ".json"))
                            // An empty cache shows a toast and gives null. The as? cast also gives
                            // null if the parsed object is not a BookBean. In both cases no player
                            // is started.
                            val bookBean = if (!ZalriNoFragment.isEmty(downjson)) {
                                KingSoftParasJson.getObjectByJson(
                                    downjson,
                                    BookBean::class.java
                                ) as? BookBean
                            } else {
                                ToastUtils.showToast(activity, "缓存数据丢失")
                                null
                            }
                            if (bookBean != null) {
                                val downloadBean = this
                                var intent: Intent? = null
                                // The player is chosen by the path's extension, and both players
                                // receive playIndex under the "palyIndex" key. A path ending in
                                // neither .mp3 nor .mp4 leaves intent null, so the tap does
                                // nothing.
                                if (downloadBean.loadPath.endsWith(".mp3")) {
                                    intent = Intent(activity, PlayMp3Activity05_14_copy::class.java)
                                    intent.putExtra("palyIndex", downloadBean.playIndex)
                                } else if (downloadBean.loadPath.endsWith(".mp4")) {
                                    intent = Intent(activity, NewPlayMp4Activity::class.java)
                                    intent.putExtra("palyIndex", downloadBean.playIndex)
                                }
                                if (intent != null) {
                                    intent.putExtra("BookBean", bookBean as Serializable)
                                    activity?.startActivity(intent)
                                }
                            }
                        }
                        else -> {
                            //呼叫sdcard 打开pdf文档
                            if (loadPath.endsWith("pdf")) {
                                val intent = Intent(activity, DocumentActivity::class.java)
                                intent.setAction(Intent.ACTION_VIEW)
                                intent.putExtra("path", loadPath)
                                intent.putExtra("isWifi", MyApplication.getInstance().isWIFI)
                                intent.putExtra("password", "encrypted PDF password")
                                intent.putExtra("linkhighlight", true)
                                intent.putExtra("docname", name)
                                // The whole download entry is also passed as a Gson JSON string
                                // alongside the separate path and name extras.
                                intent.putExtra("downJson", Gson().toJson(downLoadBean))
                                startActivity(intent)
                            }
                        }
                    }
                }
            }
    }

    /**
     * Removes the task from the util selected by page type, then from the adapter at the same
     * index. Both lists must therefore hold the same entries in the same order, or the wrong task
     * is deleted.
     */
    fun deleteItem(position: Int) {
        when (states.pageType.get()) {
            0 -> {
                DownLoadFileUtil.getInstance().deleteTask(position)//离线广播
            }
            else -> {
                DownLoadPDFUtil.getInstance().deleteTask(position)//离线快点阅读
            }
        }
        adapter.removeAt(position)
    }
}
