/*
 * Shows a book's landing screen. onInitData copies the book id, name, description, cover URL,
 * permission flag and a JSON list of per-module free info from the launching intent into a
 * view-model-held MainStates, which data binding renders. After layout, a long description is
 * collapsed to two lines, and ClickProxy toggles it. Clicks on the four module entries open the
 * matching page with the book id, the permission flag and the first free-info entry of that module
 * type. The activity joins the event bus in onInitData and leaves it in onDestroy, and events 1015
 * or 1112 grant permission.
 */
package com.zalrino.digital.pages

import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zalrino.core.base.State
import com.zalrino.core.base.StateHolder
import com.zalrino.core.base.page.DataBindingConfig
import com.zalrino.core.utils.EventBusUtils
import com.zalrino.core.utils.EventMessage
import com.zalrino.digital.BR
import com.zalrino.digital.R
import com.zalrino.digital.base.AppBaseActivity
import com.zalrino.digital.databinding.DigitalBookMainActivityBinding
import com.zalrino.digital.ebook.entity.DigitalModuleType
import com.zalrino.digital.ebook.entity.ModuleFreeInfo
import com.zalrino.digital.openAnimationPage
import com.zalrino.digital.openAudioPage
import com.zalrino.digital.openCoursewarePage
import com.zalrino.digital.openEbookPage
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : AppBaseActivity<DigitalBookMainActivityBinding>() {
    /**
     * bookId and moduleFreeInfos are plain fields rather than State, and only the click handlers
     * read them when opening a module page.
     */
    class MainStates : StateHolder() {
        var bookId: Int = 0
        var bookName: State<String?> = State("")
        var bookDesc: State<String?> = State("")
        var bookCoverUrl: State<String?> = State("")
        var descIsExpand: State<Boolean?> = State(false)
        /**
         * Starts unlimited, so the full description shows until the layout pass has measured it.
         */
        var descMaxLines: State<Int?> = State(Int.MAX_VALUE)
        var hasPermission: State<Boolean?> = State(false)
        var moduleFreeInfos: List<ModuleFreeInfo?> = ArrayList()
    }

    private val states: MainStates by viewModels()

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtils.unregister(this)
    }

    override fun onInput() {

    }

    override fun onInitData() {
        // Paired with the unregister in onDestroy, so permission events reach this screen for its
        // whole life.
        EventBusUtils.register(this)
        intent?.let { intent ->
            states.bookId = intent.getIntExtra("BOOK_ID", 0)
            intent.getStringExtra("BOOK_NAME")?.let { states.bookName.set(it) }
            // Indent the description with two full-width spaces
            intent.getStringExtra("BOOK_DESC")?.let { states.bookDesc.set("\u3000\u3000$it") }
            intent.getStringExtra("BOOK_COVER_URL")?.let { states.bookCoverUrl.set(it) }
            states.hasPermission.set(intent.getBooleanExtra("BOOK_PERMISSION", false))
            // If the JSON is malformed, the JsonSyntaxException is logged and moduleFreeInfos
            // keeps its previous value, which starts as an empty list, so every module lookup then
            // yields null.
            intent.getStringExtra("BOOK_MODULE_INFO")?.let { json ->
                val list = try {
                    Gson().fromJson<List<ModuleFreeInfo>>(
                        json, object : TypeToken<List<ModuleFreeInfo>>() {}.type
                    )
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                    null
                }
                list?.let {
                    states.moduleFreeInfos = it
                }
            }
        }

        // Must run after bookDesc is set, because it branches on that value.
        initTvBookDesc()
    }

    override fun onOutput() {

    }

    private fun initTvBookDesc() {
        // The value carries the two-space prefix, so any BOOK_DESC extra, even an empty one, is
        // non-empty here; only a missing extra hides both views.
        if (states.bookDesc.get().isNullOrEmpty()) {
            mBinding.tvBookDesc.visibility = View.GONE
            mBinding.tvBookDescExpand.visibility = View.GONE
        } else {
            // Once laid out, collapse the description if it exceeds the default line count
            mBinding.tvBookDesc.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed first so the check runs once; later layout passes after collapsing
                    // would measure only two lines and hide the toggle.
                    mBinding.tvBookDesc.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // With no layout yet, the count is 0 and the text is treated as short. For
                    // example, a five-line text is more than 2, so the toggle shows and maxLines
                    // drops to 2.
                    val lineCount = mBinding.tvBookDesc.layout?.lineCount ?: 0
                    if (lineCount <= DEFAULT_DESC_LINE) {
                        mBinding.tvBookDescExpand.visibility = View.GONE
                    } else {
                        mBinding.tvBookDescExpand.visibility = View.VISIBLE
                        states.descMaxLines.set(DEFAULT_DESC_LINE)
                        states.descIsExpand.set(false)
                    }
                    mBinding.tvBookDescExpand.visibility =
                        if (lineCount <= DEFAULT_DESC_LINE) View.GONE else View.VISIBLE
                }
            })
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        val config = DataBindingConfig(
            R.layout.digital_book_main_activity, BR.states, states
        )
        // Exposes the proxy to the layout, where the clickable views are expected to use
        // clickListener.
        config.addBindingParam(BR.click, ClickProxy())
        return config
    }

    inner class ClickProxy {
        val clickListener = View.OnClickListener { v ->
            with(mBinding) {
                // Matches the clicked view by comparing it with the binding's view references.
                when (v) {
                    ibClose -> onBackPressed()
                    sclEbook -> {
                        // The comparison with true makes a null permission count as false. The
                        // free-info argument is null when no entry has that module type.
                        openEbookPage(
                            this@MainActivity,
                            mBinding.states!!.bookId,
                            mBinding.states!!.hasPermission.get() == true,
                            mBinding.states!!.moduleFreeInfos.firstOrNull { it?.moduleType == DigitalModuleType.ClickRead.type })
                    }

                    sclAudio -> {
                        openAudioPage(
                            this@MainActivity,
                            mBinding.states!!.bookId,
                            mBinding.states!!.bookCoverUrl.get(),
                            mBinding.states!!.hasPermission.get() == true,
                            mBinding.states!!.moduleFreeInfos.firstOrNull { it?.moduleType == DigitalModuleType.Audio.type })
                    }

                    sclAnimation -> {
                        openAnimationPage(
                            this@MainActivity,
                            mBinding.states!!.bookId,
                            mBinding.states!!.hasPermission.get() == true,
                            mBinding.states!!.moduleFreeInfos.firstOrNull { it?.moduleType == DigitalModuleType.Animation.type })
                    }

                    sclCourseware -> {
                        openCoursewarePage(
                            this@MainActivity,
                            mBinding.states!!.bookId,
                            mBinding.states!!.hasPermission.get() == true,
                            mBinding.states!!.moduleFreeInfos.firstOrNull { it?.moduleType == DigitalModuleType.Courseware.type })
                    }

                    // A collapsed state (false) expands to unlimited lines; otherwise, including
                    // null, the text collapses back to DEFAULT_DESC_LINE.
                    tvBookDescExpand -> {
                        if (mBinding.states!!.descIsExpand.get() == false) {
                            mBinding.states!!.descMaxLines.set(Int.MAX_VALUE)
                            mBinding.states!!.descIsExpand.set(true)
                        } else {
                            mBinding.states!!.descMaxLines.set(DEFAULT_DESC_LINE)
                            mBinding.states!!.descIsExpand.set(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Delivered on the main thread, so the State update can drive the bound views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: EventMessage<*>?) {
        when (event?.code) {
            // Either code grants access; a null event or any other code is ignored.
            1015, 1112 -> {
                states.hasPermission.set(true)
            }

            else -> {}
        }
    }

    companion object {
        /**
         * Threshold for both the collapsed height and whether the expand toggle is shown.
         */
        private const val DEFAULT_DESC_LINE = 2
    }
}
