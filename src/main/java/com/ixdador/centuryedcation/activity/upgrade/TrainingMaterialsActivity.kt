/*
 * Lists training materials received as a JSON extra and opens a tapped item either in a PDF viewer
 * or in an image dialog. onInitData reads the list and a book ID from the intent into the
 * view-model states, then gives the list to the adapter that getDataBindingConfig has already
 * bound to the layout. On a tap, ClickProxy picks the viewer from the file type of the item's URL.
 * For PDFs it builds a DownLoadBean describing the file and passes it to DocumentActivity as Gson
 * JSON, along with the URL and display extras.
 */
package com.ixdador.centuryedcation.activity.upgrade

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import com.artifex.mupdf.viewer.DocumentActivity
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.ixdador.centuryedcation.R
import com.ixdador.centuryedcation.adpter.TrainingMaterialsAdapter
import com.ixdador.centuryedcation.application.MyApplication
import com.ixdador.centuryedcation.bean.DownLoadBean
import com.ixdador.centuryedcation.bean.TrainingMaterialInfo
import com.ixdador.centuryedcation.databinding.ActivityTrainingMaterialsBinding
import com.ixdador.centuryedcation.fragment.ZalriNoFragment
import com.ixdador.centuryedcation.utils.FileType
import com.ixdador.centuryedcation.utils.getFileType
import com.ixdador.centuryedcation.utils.showTrainingMaterialImgDialog
import com.zalrino.core.base.StateHolder
import com.zalrino.core.base.page.DataBindingConfig

class TrainingMaterialsActivity : AppBaseActivity<ActivityTrainingMaterialsBinding>() {

    private val states: TrainingMaterialsStates by viewModels()
    /**
     * It is created with the activity, so the same instance is bound to the layout before
     * onInitData fills it.
     */
    val adapter = TrainingMaterialsAdapter()

    override fun getDataBindingConfig(): DataBindingConfig {
        val config = DataBindingConfig(R.layout.activity_training_materials, 10, states)
        config.addBindingParam(1, adapter)
        config.addBindingParam(3, ClickProxy())
        return config
    }

    inner class ClickProxy {
        val clickListener = View.OnClickListener {
            when (it) {
                mBinding.iTop.ibLeft -> {
                    onBackPressed()
                }
            }
        }
        /**
         * getItemOrNull returns null for a position outside the list, so such a tap does nothing.
         */
        val onItemClickListener =
            OnItemClickListener { _, _, position ->
                adapter.getItemOrNull(position)?.apply {
                    val fileType = getFileType(this.url)
                    if (fileType == FileType.PDF) {
                        val downloadBean = DownLoadBean()
                        downloadBean.name = this.name
                        downloadBean.fileID = this.id.toString()
                        downloadBean.playIndex = position
                        url?.let {
                            // The local file name is the URL's last path segment: for
                            // .../docs/guide.pdf, lastIndexOf("/") + 1 points past the final
                            // slash, giving pdfPath/guide.pdf; a URL with no slash gives index 0
                            // and keeps the whole string. A null url leaves filePath unset.
                            downloadBean.filePath = "${ZalriNoFragment.pdfPath}/${it.substring(it.lastIndexOf("/") + 1)}"
                        }
                        downloadBean.loadPath = this.url
                        // This is still the empty string if the intent carried no book_id extra.
                        downloadBean.bookID = states.bookId
                        downloadBean.setDownType(1)
                        downloadBean.status = 4
                        val intent = Intent(this@TrainingMaterialsActivity, DocumentActivity::class.java)
                        intent.action = Intent.ACTION_VIEW
                        intent.putExtra("path", this.url)
                        val isWifi = MyApplication.getInstance().isWIFI
                        intent.putExtra("isWifi", isWifi)
                        intent.putExtra("password", "encrypted PDF password")
                        intent.putExtra("linkhighlight", true)
                        intent.putExtra("docname", this.name)
                        // The bean is passed as a JSON string under downJson, not as a Parcelable
                        // or Serializable extra.
                        intent.putExtra("downJson", Gson().toJson(downloadBean))
                        startActivity(intent)
                    } else {
                        // Every file type other than PDF, including an unrecognized one, goes to
                        // the image dialog.
                        this@TrainingMaterialsActivity.showTrainingMaterialImgDialog(url)
                    }

                }
            }
    }

    override fun onInput() {

    }

    override fun onOutput() {
    }

    override fun onInitData() {
        mBinding.iTop.tvTitle.text = "培训资料"
        mBinding.iTop.ibLeft.setOnClickListener(ClickProxy().clickListener)
        if (intent != null) {
            val data = intent.getStringExtra("activity_recieve_data")
            data?.let {
                var retList: MutableList<TrainingMaterialInfo>? = null
                try {
                    // The TypeToken keeps the element type that a plain List class would lose to
                    // erasure, so Gson builds TrainingMaterialInfo objects.
                    val type = object : TypeToken<List<TrainingMaterialInfo>>() {}.type//为了解析泛型
                    retList = Gson().fromJson(data, type)
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                }
                retList?.let {
                    states.datas = it
                }
            }
        }
        if (intent != null) {
            val bookId = intent.getStringExtra("book_id")
            bookId?.let {
                states.bookId = it
            }
        }
        // This runs after both extras are read; with missing or unparsable data, the adapter gets
        // the empty list.
        adapter.setNewInstance(states.datas)
    }

    /**
     * It is kept in a view model, so the parsed list and book ID outlive configuration changes of
     * the activity.
     */
    class TrainingMaterialsStates : StateHolder() {
        var bookId: String = ""
        var datas: MutableList<TrainingMaterialInfo> = mutableListOf()
    }
}
