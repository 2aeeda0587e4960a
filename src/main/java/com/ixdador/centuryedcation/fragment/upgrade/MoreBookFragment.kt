/*
 * Shows a paged list of recommended books for the rec id passed in the arguments, with filter
 * controls chosen by that rec id: either pull-down menus (study period, grade, term, edition) or a
 * row of study period buttons. onInput asks for the edition list and the first page, and onOutput
 * parses the JSON replies into the edition options or into the book adapter. Clicks handled by
 * ClickProxy change the isSelected flags and the values in MoreBookStates, set the page back to 1
 * and call getRecommendDatas again. Grades depend on the study period and terms on the grade, so
 * changing one selection rebuilds the lists below it.
 */
package com.ixdador.centuryedcation.fragment.upgrade

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.ixdador.centuryedcation.BR
import com.ixdador.centuryedcation.R
import com.ixdador.centuryedcation.activity.MainActivity
import com.ixdador.centuryedcation.adpter.MoreBookItemAdapter
import com.ixdador.centuryedcation.adpter.MoreBookOptionAdapter
import com.ixdador.centuryedcation.bean.BookInfo
import com.ixdador.centuryedcation.bean.BookOption
import com.ixdador.centuryedcation.bean.BookOptionInfo
import com.ixdador.centuryedcation.bean.BookRecType
import com.ixdador.centuryedcation.bean.Grade
import com.ixdador.centuryedcation.bean.StudyPeriod
import com.ixdador.centuryedcation.bean.Term
import com.ixdador.centuryedcation.common.NetApiParamIntent
import com.ixdador.centuryedcation.common.NetApiRequester
import com.ixdador.centuryedcation.databinding.FragmentMoreBookBinding
import com.ixdador.centuryedcation.utils.getGrades
import com.ixdador.centuryedcation.utils.getStudyPeriods
import com.ixdador.centuryedcation.utils.getTerms
import com.ixdador.centuryedcation.utils.toBookInfoPage
import com.zalrino.core.base.State
import com.zalrino.core.base.StateHolder
import com.zalrino.core.base.page.DataBindingConfig
import com.zalrino.core.base.page.MviFragment
import com.zalrino.core.utils.addStatusBarHeightToMarginTop
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class MoreBookFragment : MviFragment<FragmentMoreBookBinding>() {
    private val states by viewModels<MoreBookStates>()
    private val netApiRequester by viewModels<NetApiRequester>()
    /**
     * Shows whichever option list is currently open. clickOptionMenu hands it that list from
     * states, so an item position in it is also an index into the matching states list.
     */
    val optionAdapter = MoreBookOptionAdapter()
    val adapter = MoreBookItemAdapter()

    /**
     * Holds the filter selection and the paging position. Each option list keeps its own
     * isSelected flags, and getRecommendDatas and the set*Name methods read those flags.
     */
    class MoreBookStates : StateHolder() {
        var recId = 0
        // Starts at -1 and is set to BookOption.NONE.id when the popup closes; any other value is
        // the id of the open menu.
        var selectOption = State(-1) // 存放当前点击的菜单id
        // Read only for the rec id that uses the study period buttons instead of the menus.
        var selectStudyPeriod = State(StudyPeriod.All.id)
        var studyPeriods = getStudyPeriods()
        var grades: List<BookOptionInfo> = getGrades() // 年级是根据学段动态改变的
        var terms: List<BookOptionInfo> = getTerms() // 学期是根据年级动态改变的
        // Stays empty until the GetEditionList reply arrives, and until then the edition filter is
        // sent as 0.
        var editions: MutableList<BookOptionInfo> = ArrayList()

        var currentStudyPeriodName = State(BookOption.StudyPeriod.description)
        var currentGradeName = State(BookOption.Grade.description)
        var currentTermName = State(BookOption.Term.description)
        var currentEditionName = State(BookOption.Edition.description)

        // One-based page to request. Load more raises it before the request, and onOutput lowers
        // it again if that page fails.
        var loadPageIndex = 1
    }

    companion object {
        const val FRAG_REC_ID = "FRAG_REC_ID"
        const val FRAG_REC_NAME = "FRAG_REC_NAME"

        /**
         * The name is stored even when it is empty. onInitData only skips a null string, so an
         * empty name still replaces the title text.
         */
        fun newInstance(recId: Int, recName: String = ""): MoreBookFragment {
            return MoreBookFragment().apply {
                arguments = Bundle().apply {
                    putInt(FRAG_REC_ID, recId)
                    putString(FRAG_REC_NAME, recName)
                }
            }
        }
    }

    /**
     * Exposes the states, a ClickProxy and both adapters to the layout, which is expected to
     * attach the listeners from ClickProxy.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_more_book, BR.states, states).apply {
            addBindingParam(BR.click, ClickProxy())
            addBindingParam(BR.optionAdapter, optionAdapter)
            addBindingParam(BR.adapter, adapter)
        }
    }

    override fun onInitData() {
        // The title is shown, moved below the status bar and named only when hosted by
        // MainActivity.
        if (activity is MainActivity) {
            mBinding.tvTitle.visibility = View.VISIBLE
            // 适配状态栏高度
            mBinding.tvTitle.addStatusBarHeightToMarginTop()
            arguments?.getString(FRAG_REC_NAME)
                ?.let { mBinding.tvTitle.text = it }
        }
        // getInt gives 0 when the key is missing, and a null arguments bundle also gives 0.
        states.recId = arguments?.getInt(FRAG_REC_ID) ?: 0
        with(mBinding) {
            // Picks the visible filter controls for each known rec id. Any other id keeps the
            // layout defaults. RecId5 uses the buttons, which matches the branch in
            // getRecommendDatas.
            when(this@MoreBookFragment.states.recId) {
                BookRecType.RecId2.recId -> {
                    lPulldownMenu.visibility = View.VISIBLE
                    lStudyPeriod.visibility = View.GONE
                    stvEdition.visibility = View.GONE
                }
                BookRecType.RecId4.recId -> {
                    lPulldownMenu.visibility = View.VISIBLE
                    lStudyPeriod.visibility = View.GONE
                }
                BookRecType.RecId5.recId -> {
                    lPulldownMenu.visibility = View.GONE
                    lStudyPeriod.visibility = View.VISIBLE
                }
                BookRecType.RecId6.recId -> {
                    lPulldownMenu.visibility = View.VISIBLE
                    lStudyPeriod.visibility = View.GONE
                    stvStudyPeriod.visibility = View.GONE
                }
            }
        }
    }

    override fun onOutput() {
        netApiRequester.output(this) {
            when(it) {
                is NetApiParamIntent.GetEditionList -> {
                    if (it.success) {
                        // Malformed JSON is logged and becomes null, so a bad reply leaves the
                        // current editions untouched.
                        val beans = it.msg?.let { msg ->
                            try {
                                Gson().fromJson<MutableList<BookOptionInfo>>(
                                    msg,
                                    object : TypeToken<MutableList<BookOptionInfo>>() {}.type
                                )
                            } catch (e: JsonSyntaxException) {
                                e.printStackTrace()
                                null
                            }
                        }
                        beans?.let { data ->
                            states.editions = data
                            // Puts an entry with id 0 first. setCurrentEditionName and
                            // resetOptions treat the first entry and id 0 as "all editions".
                            states.editions.add(0, BookOptionInfo(0, "全部版本"))
                        }
                    }
                }
                is NetApiParamIntent.GetRecommends -> {
                    // Both indicators are stopped before the result is checked, so the spinner
                    // ends on failure too.
                    with(mBinding.srlContent) {
                        finishRefresh()
                        finishLoadMore()
                    }
                    if (it.success) {
                        val beans = it.msg?.let { msg ->
                            try {
                                Gson().fromJson<List<BookInfo>>(
                                    msg,
                                    object : TypeToken<List<BookInfo>>() {}.type
                                )
                            } catch (e: JsonSyntaxException) {
                                e.printStackTrace()
                                null
                            }
                        }
                        // A later page is appended and page 1 replaces the list.
                        beans?.let { data ->
                            if (states.loadPageIndex > 1) {
                                adapter.addData(data)
                            } else {
                                adapter.setList(data)
                            }
                        } ?: run {
                            // A missing or unparsable page rolls the index back. For example, if
                            // page 3 fails the index returns to 2, and the next load more asks for
                            // page 3 again.
                            if (states.loadPageIndex > 1) states.loadPageIndex -= 1
                        }
                    } else if (states.loadPageIndex > 1) {
                        states.loadPageIndex -= 1
                    }
                }
                else -> {}
            }
        }
    }

    override fun onInput() {
        // The first page can go out before the editions arrive. It then uses edition id 0.
        netApiRequester.input(NetApiParamIntent.GetEditionList())
        getRecommendDatas()
    }

    /**
     * Builds the request from the current filters. Each id falls back to its "All" value, or 0 for
     * edition, when no entry is selected.
     */
    private fun getRecommendDatas() {
        var studyPeriodId = StudyPeriod.All.id // 学段
        var gradeId = Grade.All.id // 年级
        var termId = Term.All.id // 学期
        var editionId = 0 // 0 全部版本
        // Menu-based rec ids take the first selected entry of each list. RecId5 sends only the
        // study period chosen with the buttons and uses "All" for the rest.
        if (states.recId != BookRecType.RecId5.recId) {
            studyPeriodId = states.studyPeriods.firstOrNull {
                it.isSelected
            }?.id ?: studyPeriodId
            editionId = states.editions.firstOrNull {
                it.isSelected
            }?.id ?: editionId
            gradeId = states.grades.firstOrNull {
                it.isSelected
            }?.id ?: gradeId
            termId = states.terms.firstOrNull {
                it.isSelected
            }?.id ?: termId
        } else {
            // The non-null assertion relies on selectStudyPeriod being created with a value and
            // only ever set to study period ids here.
            studyPeriodId = states.selectStudyPeriod.get()!!
        }
        netApiRequester.input(
            NetApiParamIntent.GetRecommends(
                states.recId,
                versionId = editionId,
                stage = studyPeriodId,
                gradeId = gradeId,
                volumne = termId,
                pageIndex = states.loadPageIndex
            )
        )
    }

    /**
     * The header label shows the selected name. When nothing is selected, or the "All" entry is,
     * it falls back to the option's generic description; a selection with a null name shows an
     * empty string.
     */
    fun setCurrentStudyPeriodName() {
        val name = states.studyPeriods.firstOrNull {
            it.isSelected
        }
        if (name == null || name.id == StudyPeriod.All.id) {
            states.currentStudyPeriodName.set(BookOption.StudyPeriod.description)
        } else {
            states.currentStudyPeriodName.set(name.name ?: "")
        }
    }

    fun setCurrentGradesName() {
        val name = states.grades.firstOrNull {
            it.isSelected
        }
        if (name == null || name.id == Grade.All.id) {
            states.currentGradeName.set(BookOption.Grade.description)
        } else {
            states.currentGradeName.set(name.name ?: "")
        }
    }

    fun setCurrentTermsName() {
        val name = states.terms.firstOrNull {
            it.isSelected
        }
        if (name == null || name.id == Term.All.id) {
            states.currentTermName.set(BookOption.Term.description)
        } else {
            states.currentTermName.set(name.name ?: "")
        }
    }

    /**
     * Uses id 0 as "all", matching the entry that onOutput puts first.
     */
    fun setCurrentEditionName() {
        val name = states.editions.firstOrNull { it.isSelected }
        if (name == null || name.id == 0) {
            states.currentEditionName.set(BookOption.Edition.description)
            return
        }
        states.currentEditionName.set(name.name ?: "")
    }

    /**
     *  点击展开弹窗/关闭弹窗
     * */
    fun clickOptionMenu(bookOption: BookOption) {
        // Edition, StudyPeriod, Grade and Term get their list from states; any other option gives
        // null.
        val list = when(bookOption) {
            BookOption.Edition -> states.editions
            BookOption.StudyPeriod -> states.studyPeriods
            BookOption.Grade -> states.grades
            BookOption.Term -> states.terms
            else -> null
        }
        // Tapping the open menu again closes it. Tapping another menu loads its list into
        // optionAdapter and opens it. Closing does not clear the adapter.
        if (states.selectOption.get()!! == bookOption.id) { // 表示之前已点击过同样的 点击后进行关闭
            states.selectOption.set(BookOption.NONE.id)
        } else { // 表示之前没有点击过，或点击了其他的
            optionAdapter.setList(list)
            states.selectOption.set(bookOption.id)
        }
    }

    /**
     * Clears every flag and then selects the first entry, which acts as the default "all" choice.
     * A null or empty list is left unchanged.
     */
    fun resetOptions(datas: List<BookOptionInfo>?) {
        datas?.forEach {
            it.isSelected = false
        }
        datas?.getOrNull(0)?.isSelected = true
    }

    inner class ClickProxy {
        /**
         * Matches the clicked view by identity against the binding's views. An unmatched view does
         * nothing.
         */
        val clickListener = View.OnClickListener {
            with(mBinding) {
                when(it) {
                    stvEdition -> {
                        clickOptionMenu(BookOption.Edition)
                    }
                    stvStudyPeriod -> {
                        clickOptionMenu(BookOption.StudyPeriod)
                    }
                    stvGrade -> {
                        clickOptionMenu(BookOption.Grade)
                    }
                    stvTerm -> {
                        clickOptionMenu(BookOption.Term)
                    }
                    vMask -> {
                        // Tapping the mask only closes the popup. It keeps the selection and does
                        // not reload.
                        states!!.selectOption.set(BookOption.NONE.id)
                    }
                    stvPeriodAll -> {
                        // Each study period button stores its id, returns to page 1 and reloads,
                        // which replaces the list.
                        states!!.selectStudyPeriod.set(StudyPeriod.All.id)
                        states!!.loadPageIndex = 1
                        getRecommendDatas()
                    }
                    stvPrimary -> {
                        states!!.selectStudyPeriod.set(StudyPeriod.Primary.id)
                        states!!.loadPageIndex = 1
                        getRecommendDatas()
                    }
                    stvJunior -> {
                        states!!.selectStudyPeriod.set(StudyPeriod.JuniorHigh.id)
                        states!!.loadPageIndex = 1
                        getRecommendDatas()
                    }
                    stvSenior -> {
                        states!!.selectStudyPeriod.set(StudyPeriod.SeniorHigh.id)
                        states!!.loadPageIndex = 1
                        getRecommendDatas()
                    }

                }
            }
        }
        /**
         * Pull to refresh always starts again from page 1.
         */
        val onRefreshListener = OnRefreshListener {
            states.loadPageIndex = 1
            getRecommendDatas()
        }
        /**
         * Raises the page before the request, and onOutput undoes this if the page fails.
         */
        val onLoadMoreListener = OnLoadMoreListener {
            states.loadPageIndex += 1
            getRecommendDatas()
        }
        // 下拉菜单点击事件
        val onItemClickListener = OnItemClickListener { _, _, position ->
            optionAdapter.data.getOrNull(position)?.let {
                with(mBinding) {
                    // Branches on the open menu and updates the lists that depend on it.
                    when(states!!.selectOption.get()) {
                        BookOption.StudyPeriod.id -> {
                            // A new study period resets the edition, rebuilds the grades for that
                            // period and then the terms for its first grade. For example, tapping
                            // the entry at position 2 selects it, sets grades = getGrades(its id),
                            // selects the first grade and sets terms = getTerms(that grade's id).
                            var currentStudyPeriodId = 0
                            states?.studyPeriods?.forEachIndexed { index, bookOptionInfo ->
                                bookOptionInfo.isSelected = index == position
                                if (bookOptionInfo.isSelected) {
                                    currentStudyPeriodId = bookOptionInfo.id
                                }
                            }
                            setCurrentStudyPeriodName()

                            resetOptions(states?.editions)
                            setCurrentEditionName()
                            // 年级要根据学段进行变化
                            states!!.grades = getGrades(currentStudyPeriodId)
                            resetOptions(states?.grades)
                            setCurrentGradesName()

                            // Falls back to 0 when the rebuilt grade list has no selected entry,
                            // for instance when it is empty.
                            states!!.terms = getTerms(states!!.grades.firstOrNull { it.isSelected }?.id ?: 0)
                            resetOptions(states?.terms)
                            setCurrentTermsName()
                        }
                        // A new grade rebuilds the terms for that grade and selects the first
                        // term.
                        BookOption.Grade.id -> { // 点击年级后会导致学期变化
                            var currentGradeId = 0
                            states?.grades?.forEachIndexed { index, bookOptionInfo ->
                                bookOptionInfo.isSelected = index == position
                                if (bookOptionInfo.isSelected) {
                                    currentGradeId = bookOptionInfo.id
                                }
                            }
                            setCurrentGradesName()
                            states!!.terms = getTerms(currentGradeId)
                            resetOptions(states?.terms)
                            setCurrentTermsName()
                        }
                        BookOption.Term.id -> {
                            states?.terms?.forEachIndexed { index, bookOptionInfo ->
                                bookOptionInfo.isSelected = index == position
                            }
                            setCurrentTermsName()
                        }
                        // A new edition resets the grade and term to their first entries but keeps
                        // the study period.
                        BookOption.Edition.id -> {
                            states?.editions?.forEachIndexed { index, bookOptionInfo ->
                                bookOptionInfo.isSelected = index == position
                            }
                            setCurrentEditionName()

                            resetOptions(states?.grades)
                            setCurrentGradesName()
                            states!!.terms = getTerms(states!!.grades.firstOrNull { it.isSelected }?.id ?: 0)
                            resetOptions(states?.terms)
                            setCurrentTermsName()
                        }
                    }
                    // 收起弹窗
                    states!!.selectOption.set(BookOption.NONE.id)
                    states!!.loadPageIndex = 1
                    getRecommendDatas()
                }
            }
        }
        // 推荐列表点击事件
        val onBookItemClickListener = OnItemClickListener { _, _, position ->
            adapter.getItemOrNull(position)?.let {
                // Opens the book detail page with mBoodId of the tapped item. A position outside
                // the data does nothing.
                this@MoreBookFragment.toBookInfoPage(1, it.mBoodId)
            }
        }
    }

}
