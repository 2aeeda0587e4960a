/*
 * Lets the user enter an activation code, confirm which book it unlocks, activate it, and see the
 * list of books already activated. Typing is reformatted by CustomTextWatcher into space-separated
 * groups of five. Confirm sends GetBookWithCode. A parsed reply opens a dialog whose confirmation
 * sends ActiveBookWithCode, and a successful activation reloads the list through GetActiveBooks.
 * Results come back through onOutput, which writes activeSate and activeMsg in the shared
 * ActiveBookStates for the layout to show, or fills the adapter.
 */
package com.ixdador.centuryedcation.activity.upgrade

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.ixdador.centuryedcation.R
import com.ixdador.centuryedcation.adpter.MoreBookItemAdapter
import com.ixdador.centuryedcation.bean.ActiveBookInfo
import com.ixdador.centuryedcation.bean.ActiveResultType
import com.ixdador.centuryedcation.bean.BookInfo
import com.ixdador.centuryedcation.common.NetApiParamIntent
import com.ixdador.centuryedcation.common.NetApiRequester
import com.ixdador.centuryedcation.databinding.ActivityActiveBookBinding
import com.ixdador.centuryedcation.utils.activeSpecialCharRegex
import com.ixdador.centuryedcation.utils.showActiveBookDialog
import com.ixdador.centuryedcation.utils.toBookInfoPage
import com.ixdador.centuryedcation.utils.ToastUtils
import com.zalrino.core.base.State
import com.zalrino.core.base.StateHolder
import com.zalrino.core.base.page.DataBindingConfig
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class ActiveBookActivity : AppBaseActivity<ActivityActiveBookBinding>() {

    /**
     * Both requests and their results pass through this one requester, so onOutput sees the reply
     * to every input call made here.
     */
    private val netApiRequester by viewModels<NetApiRequester>()

    /**
     * Held through viewModels and passed to the binding config, so the layout reads these State
     * values.
     */
    class ActiveBookStates : StateHolder() {
        /**
         * 激活状态
         */
        var activeSate = State(ActiveResultType.NONE)

        /**
         * 激活错误或成功所提示的信息
         */
        var activeMsg = State("")

        /**
         * 输入框右侧清除按钮是否可见
         */
        var inputClearVisiable = State(false)
    }

    private val states by viewModels<ActiveBookStates>()

    inner class ClickProxy {
        val clickListener = View.OnClickListener {
            when (it) {
                mBinding.iTop.ibLeft -> {
                    //头部左侧返回按钮
                    onBackPressed()
                }

                mBinding.sbConfirm -> {
                    //确定按钮
                    if ((mBinding.etInput.text?.length ?: 0) == 0) {
                        ToastUtils.showToast(this@ActiveBookActivity, "请输入激活码")
                        return@OnClickListener
                    }
                    // Every whitespace character is stripped, so "ABCDE FGHIJ " is sent as
                    // "ABCDEFGHIJ".
                    netApiRequester.input(
                        NetApiParamIntent.GetBookWithCode(
                            mBinding.etInput.text.toString().replace("\\s".toRegex(), "")
                        )
                    )
                }

                mBinding.ibClear -> {
                    //清除按钮
                    mBinding.etInput.setText("")
                }
            }
        }

        val onRefreshListener = OnRefreshListener {
            netApiRequester.input(NetApiParamIntent.GetActiveBooks())
        }

        // Requests no further data and only ends the load-more animation after 1500 ms.
        val onLoadMoreListener = OnLoadMoreListener {
            mBinding.srlContent.finishLoadMore(1500)
        }

        val onItemClickListener = OnItemClickListener { _, _, position ->
            adapter.data.getOrNull(position)?.apply {
                this@ActiveBookActivity.toBookInfoPage(1, this.mBoodId)
            }
        }
    }

    /**
     * 激活码输入格式化：去除特殊字符，每5个字符插入一个空格
     */
    inner class CustomTextWatcher(private val editText: EditText) : TextWatcher {
        /**
         * Is false after a deletion or a same-length replacement, and then afterTextChanged leaves
         * the text unformatted.
         */
        private var isUserInput = true

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Deleting one character gives after 0 and count 1, so backspacing over a space does
            // not re-insert it straight away.
            isUserInput = after > count
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Any edit clears the previous success or error state.
            states.activeSate.set(ActiveResultType.NONE)
        }

        override fun afterTextChanged(s: Editable?) {
            // The clear button's visibility is updated on every change, before the deletion check
            // returns.
            if (s != null) {
                states.inputClearVisiable.set(s.toString().isNotEmpty())
            } else {
                states.inputClearVisiable.set(false)
            }
            if (!isUserInput) return
            if (s != null) {
                val searchText = s.toString()
                // Characters matched by the special-character regex are removed first, and the
                // rest is then grouped.
                if (activeSpecialCharRegex().containsMatchIn(searchText)) {
                    val formattedText =
                        formatText(searchText.replace(activeSpecialCharRegex(), ""))
                    if (formattedText != searchText) {
                        // The listener is detached during setText so this change does not call the
                        // watcher again. The cursor is then moved to the end of the new text.
                        editText.removeTextChangedListener(this)
                        editText.setText(formattedText)
                        editText.setSelection(formattedText.length)
                        editText.addTextChangedListener(this)
                    }
                } else {
                    val formattedText = formatText(searchText)
                    if (formattedText != searchText) {
                        editText.removeTextChangedListener(this)
                        editText.setText(formattedText)
                        editText.setSelection(formattedText.length)
                        editText.addTextChangedListener(this)
                    }
                }
            }
        }

        /**
         * Removes all spaces, then adds a space after each full run of five characters. For
         * example, "ABCDEF" becomes "ABCDE F", and "ABCDE" becomes "ABCDE " with a trailing space.
         */
        private fun formatText(input: String): String {
            val cleaned = input.replace(" ", "")
            return cleaned.replace("(.{5})".toRegex(), "$1 ")
        }
    }

    val adapter = MoreBookItemAdapter()

    /**
     * Registers the states, a new ClickProxy and the adapter as binding parameters for the layout.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        val config = DataBindingConfig(
            R.layout.activity_active_book,
            10,
            states
        )
        config.addBindingParam(
            3,
            ClickProxy()
        )
        config.addBindingParam(
            1,
            adapter
        )
        return config
    }

    override fun onInitData() {
        mBinding.iTop.tvTitle.text = "激活码添加资源"
        mBinding.iTop.clParent.setBackgroundColor(ContextCompat.getColor(this, R.color._ffffff))
        // The back button gets its listener directly from a separate ClickProxy instance.
        mBinding.iTop.ibLeft.setOnClickListener(ClickProxy().clickListener)
        mBinding.etInput.addTextChangedListener(CustomTextWatcher(mBinding.etInput))
        mBinding.rvBooks.adapter = adapter
    }

    override fun onOutput() {
        netApiRequester.output(this) {
            when (it) {
                is NetApiParamIntent.GetBookWithCode -> {
                    if (it.success) {
                        // The lookup reply carries the book details as JSON in msg. Malformed JSON
                        // is caught and treated like a null result.
                        val info = try {
                            Gson().fromJson<ActiveBookInfo>(it.msg, object : TypeToken<ActiveBookInfo>() {}.type)
                        } catch (e: JsonSyntaxException) {
                            e.printStackTrace()
                            null
                        }
                        if (info != null) {
                            // Activation is sent only from the dialog's callback. It uses the
                            // field's current text with its spaces removed.
                            showActiveBookDialog(info) {
                                netApiRequester.input(
                                    NetApiParamIntent.ActiveBookWithCode(
                                        mBinding.etInput.text.toString().replace(
                                            " ",
                                            ""
                                        )
                                    )
                                )
                            }
                            // Returns so that the error state below is set only when no book info
                            // was obtained.
                            return@output
                        }
                        states.activeSate.set(ActiveResultType.Error)
                        states.activeMsg.set("激活码错误")
                    } else {
                        states.activeSate.set(ActiveResultType.Error)
                        states.activeMsg.set(it.msg ?: "激活码错误")
                    }
                }

                is NetApiParamIntent.ActiveBookWithCode -> {
                    if (it.success) {
                        states.activeSate.set(ActiveResultType.Success)
                        states.activeMsg.set("激活成功")
                        // A successful activation reloads the book list so the new book appears.
                        netApiRequester.input(NetApiParamIntent.GetActiveBooks())
                    } else {
                        states.activeSate.set(ActiveResultType.Error)
                        states.activeMsg.set(it.msg ?: "激活失败")
                    }
                }

                is NetApiParamIntent.GetActiveBooks -> {
                    // Called before the success check so the refresh indicator stops on both
                    // success and failure.
                    mBinding.srlContent.finishRefresh()
                    if (it.success) {
                        val list = try {
                            Gson().fromJson<List<BookInfo>>(it.msg, object : TypeToken<List<BookInfo>>() {}.type)
                        } catch (e: JsonSyntaxException) {
                            e.printStackTrace()
                            null
                        }
                        // On failure or unparsable JSON, the adapter keeps its previous list.
                        if (list != null) {
                            adapter.setList(list)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Loads the activated books when the page starts.
     */
    override fun onInput() {
        netApiRequester.input(NetApiParamIntent.GetActiveBooks())
    }
}
