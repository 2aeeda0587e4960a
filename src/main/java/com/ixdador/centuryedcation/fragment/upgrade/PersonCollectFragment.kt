/*
 * Shows a paged list of either collected books or collected courses, picked by an int page type
 * where 0 means books and any other value means courses. Requests go to netApiRequester through
 * input, and replies come back in onOutput. onOutput parses each page's JSON message with Gson,
 * appends it to the matching list in states and pushes that list to its adapter. Refresh clears
 * the list before requesting, and load-more requests again with the current list size. Cancelling
 * a collection removes the reply's matching row from both the states list and the adapter.
 */
package com.ixdador.centuryedcation.fragment.upgrade

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.ixdador.centuryedcation.R
import com.ixdador.centuryedcation.activity.BookInfoActivity
import com.ixdador.centuryedcation.adpter.CollectBookAdapter
import com.ixdador.centuryedcation.adpter.CollectWeCourseAdapter
import com.ixdador.centuryedcation.bean.BookInfo
import com.ixdador.centuryedcation.bean.WeCourseInfo
import com.ixdador.centuryedcation.common.NetApiParamIntent
import com.ixdador.centuryedcation.common.NetApiRequester
import com.ixdador.centuryedcation.databinding.FragmentPersonCollectBinding
import com.ixdador.centuryedcation.utils.ToastUtils
import com.ixdador.centuryedcation.utils.toBookInfoPage
import com.zalrino.core.base.State
import com.zalrino.core.base.StateHolder
import com.zalrino.core.base.page.DataBindingConfig
import com.zalrino.core.base.page.MviFragment
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class PersonCollectFragment : MviFragment<FragmentPersonCollectBinding>() {
    /**
     * Lists and page type live in this ViewModel-scoped holder, so they outlive the fragment's
     * view and are the source of the next page offset.
     */
    private val states: PersonCollectStates by viewModels()
    private val netApiRequester :NetApiRequester by viewModels()
    /**
     * Both adapters exist for every instance, but only the one matching pageType is ever filled.
     */
    val bookAdpater = CollectBookAdapter(this)
    val courseAdpater = CollectWeCourseAdapter(this)
    class PersonCollectStates : StateHolder() {
        // Set once from the arguments in onInitData; every later branch reads it to choose books
        // or courses.
        var pageType = State(0)
        var bookList : MutableList<BookInfo>  = mutableListOf()
        var courseList : MutableList<WeCourseInfo> = mutableListOf()
    }

    override fun onInitData() {
        arguments?.let {
            // Bundle.getInt returns 0 for a missing key, so a fragment built without newInstance
            // shows books.
            val data = it.getInt("fragment_page_type")
            states.pageType.set(data)
        }
    }

    companion object{
        /**
         * Stores pageType under the same key that onInitData reads back.
         */
        fun newInstance(pageType:Int):PersonCollectFragment{
            val bundle= Bundle()
            bundle.putInt("fragment_page_type", pageType)
            val fragment = PersonCollectFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onOutput() {
        netApiRequester.output(this) {
            when(it){
                is NetApiParamIntent.GetCollectedBookInfo ->{
                    mBinding.run {
                        // Both loading indicators are finished before checking success, so they
                        // stop even when the request fails or the message does not parse.
                        srlContent.finishLoadMore()
                        srlContent.finishRefresh()
                        if (it.success){
                            // A malformed message is caught and becomes null, so that page is
                            // dropped and the list stays as it was.
                            val list : MutableList<BookInfo>?=try {
                                Gson().fromJson(
                                    it.msg,
                                    object : TypeToken<MutableList<BookInfo>>() {}.type
                                )
                            } catch (e: JsonSyntaxException) {
                                e.printStackTrace()
                                null
                            }
                            if (list != null) {
                                // Pages accumulate: with 20 books loaded and 20 more returned the
                                // list holds 40, and the next load-more sends offset 40.
                                this@PersonCollectFragment.states.bookList.addAll(list)
                                bookAdpater.setList(this@PersonCollectFragment.states.bookList)
                            }
                        }
                    }
                }
                is NetApiParamIntent.GetCollectedCourseInfo ->{
                    // Same flow as the book branch, applied to courseList and courseAdpater.
                    mBinding.run{
                        srlContent.finishLoadMore()
                        srlContent.finishRefresh()
                        if (it.success){
                            val list : MutableList<WeCourseInfo>?=try {
                                Gson().fromJson(
                                    it.msg,
                                    object : TypeToken<MutableList<WeCourseInfo>>() {}.type
                                )
                            } catch (e: JsonSyntaxException) {
                                e.printStackTrace()
                                null
                            }
                            if (list != null) {
                                this@PersonCollectFragment.states.courseList.addAll(list)
                                courseAdpater.setList(this@PersonCollectFragment.states.courseList)
                            }
                        }
                    }
                }
                is NetApiParamIntent.CancelBookCollection ->{
                    if (it.success){
                        // Matched by id as a string, the same form the request sent; indexOfFirst
                        // gives -1 when no row matches, for example after a refresh emptied the
                        // list, and the range check then skips removal.
                        val position = states.bookList.indexOfFirst { row -> row.bookId.toString() == it.ids }
                        if (position in states.bookList.indices) {
                            states.bookList.removeAt(position)
                            // The same index is removed from the list and the adapter so their
                            // positions stay aligned for later clicks and cancels.
                            bookAdpater.removeAt(position)
                        }
                    }
                }
                is NetApiParamIntent.CancelCourseCollection ->{
                    if (it.success){
                        // Same lookup as for books, keyed by weikeId.
                        val position = states.courseList.indexOfFirst { row -> row.weikeId.toString() == it.ids }
                        if (position in states.courseList.indices) {
                            states.courseList.removeAt(position)
                            courseAdpater.removeAt(position)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    override fun onInput() {
        // The first request uses the current list size as offset, which is 0 while nothing is
        // loaded.
        getData()
    }

    // Requests the next page, using the number of already loaded items as offset
    private fun getData(){
        val pageType = states.pageType.get()
        if (pageType == 0) {
            netApiRequester.input(NetApiParamIntent.GetCollectedBookInfo(states.bookList.size))
        } else {
            netApiRequester.input(NetApiParamIntent.GetCollectedCourseInfo(states.courseList.size))
        }
    }

    /**
     * Clearing the list before getData makes the request start at offset 0; the adapter keeps
     * showing old rows until the reply's setList replaces them.
     */
    fun onRefresh(){
        val pageType = states.pageType.get()
        if (pageType == 0) {
            states.bookList.clear()
            getData()
        } else {
            states.courseList.clear()
            getData()
        }
    }

    /**
     * getItemOrNull skips positions no longer in the adapter; the response finds its row again by
     * the id sent with the request, since earlier removals may have moved it.
     */
    fun cancelBookCollection(position:Int){
        val bookInfo =
            bookAdpater.getItemOrNull(position)
        bookInfo?.let {
            netApiRequester.input(
                NetApiParamIntent.CancelBookCollection(
                    it.bookId.toString(),
                    position
                )
            )
        }
    }
    /**
     * Mirrors cancelBookCollection for courses, sending weikeId as a string together with the
     * clicked position.
     */
    fun cancelCourseCollection(position:Int){
        val courseInfo =
            courseAdpater.getItemOrNull(position)
        courseInfo?.let {
            netApiRequester.input(
                NetApiParamIntent.CancelCourseCollection(
                    it.weikeId.toString(),
                    position
                )
            )
        }
    }

    /**
     * Bound into the layout; each listener only forwards to the fragment's own methods.
     */
    inner class ClickProxy{
        val onRefreshListener= OnRefreshListener {
            onRefresh()
        }
        val onLoadMoreListener= OnLoadMoreListener {
            getData()
        }
        /**
         * Only items whose isPublish equals 1 open a detail page; every other value shows a toast
         * instead.
         */
        val onItemClickListener = OnItemClickListener { adapter, view, position ->
            val pageType = states.pageType.get()
            if (pageType == 0) {
                bookAdpater.getItemOrNull(position)?.let {
                    if (it.isPublish == 1){
                        Intent(context, BookInfoActivity::class.java).run {
                            // The detail activity receives the book id as a string under the key
                            // bookID.
                            putExtra("bookID", it.bookId.toString())
                            startActivity(this)
                        }
                    }
                    else{
                        ToastUtils.ToastMsg(context, "  \u8d44\u6e90\u5df2\u4e0b\u67b6  ", 2)
                    }
                }
            } else {
                courseAdpater.getItemOrNull(position)?.let {
                    if (it.isPublish == 1){
                        // Courses open through the toBookInfoPage extension rather than an
                        // explicit Intent.
                        this@PersonCollectFragment.toBookInfoPage(0, it.weikeId)
                    }
                    else{
                        ToastUtils.ToastMsg(context, "  \u8d44\u6e90\u5df2\u4e0b\u67b6  ", 2)
                    }
                }
            }
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // Binds the states holder with the layout and adds a fresh ClickProxy plus both adapters
        // as further binding parameters under the given ids.
        return DataBindingConfig(R.layout.fragment_person_collect, 10, states).also {
            it.addBindingParam(3, ClickProxy())
            it.addBindingParam(2, bookAdpater)
            it.addBindingParam(4, courseAdpater)
        }
    }
}
