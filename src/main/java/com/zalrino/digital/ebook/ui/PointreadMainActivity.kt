/*
 * Shows a paged point-reading ebook for the book id passed in the intent. onInitData reads the
 * intent extras and registers for event-bus messages, onInput requests the resource, and onOutput
 * parses the reply into the catalogue and page lists. It then runs initData before initView,
 * because initView needs the trimmed page list and the restored catalogue indices. The current
 * catalogue position (stairIndex/secondaryIndex in EbookStates) is recomputed on every page turn
 * and drives the title bar and the section ranges used for auto-turning. Playback, repeat and
 * auto-turn behaviour follow the mode held in the PointreadManager config, and event-bus codes
 * stop or restart playback, switch the translation audio state or refresh the purchase state.
 */
package com.zalrino.digital.ebook.ui

import android.view.View
import android.widget.RelativeLayout
import androidx.activity.viewModels
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zalrino.core.base.State
import com.zalrino.core.base.StateHolder
import com.zalrino.core.base.page.DataBindingConfig
import com.zalrino.core.router.provider.AppPurchaseService
import com.zalrino.core.utils.EventBusUtils
import com.zalrino.core.utils.EventMessage
import com.zalrino.core.utils.toast
import com.zalrino.digital.BR
import com.zalrino.digital.base.AppBaseActivity
import com.zalrino.digital.databinding.PointreadMainActivityBinding
import com.zalrino.digital.ebook.PointreadPageViewGroup
import com.zalrino.digital.ebook.PointreadPageWidget
import com.zalrino.digital.ebook.PointreadResolutionUtil
import com.zalrino.digital.ebook.PointreadUtils
import com.zalrino.digital.ebook.entity.EbookResourceInfo
import com.zalrino.digital.ebook.entity.ModuleFreeInfo
import com.zalrino.digital.ebook.entity.PointreadMODCatalogueInfor
import com.zalrino.digital.ebook.entity.PointreadModeConfig
import com.zalrino.digital.ebook.entity.PointreadPage
import com.zalrino.digital.ebook.entity.PointreadRepeatPoint
import com.zalrino.digital.ebook.logic.PointreadCatalogueImg
import com.zalrino.digital.ebook.logic.PointreadCatalogueList
import com.zalrino.digital.ebook.logic.PointreadManager
import com.zalrino.digital.ebook.logic.PointreadModes
import com.zalrino.digital.ebook.logic.findPositionByPageNumber
import com.zalrino.digital.ebook.logic.getFreeCatalogs
import com.zalrino.digital.ebook.logic.getMinusPageCount
import com.zalrino.digital.ebook.logic.isPageInFreeRange
import com.zalrino.digital.net.NetApiParamIntent
import com.zalrino.digital.net.NetApiRequester
import com.zalrino.digital.utils.getEbookPageNum
import com.zalrino.digital.utils.saveEbookPageNum
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hosts the reader widget and answers the callbacks from the mode panel, the catalogue list, the
 * thumbnail strip and the page views.
 */
class PointreadMainActivity : AppBaseActivity<PointreadMainActivityBinding>(), PointreadView, PointreadPageViewGroup.PageOperateListener {
    /**
     * Top-level catalogue entries, each optionally holding child entries in v_MarketBookCatalogs;
     * replaced by the parsed response.
     */
    private var catalogueInfors: MutableList<PointreadMODCatalogueInfor?>? = ArrayList()
    /**
     * Pages from the response, trimmed in initData; findPositionByPageNumber maps book page
     * numbers to indexes of this list.
     */
    var pages: MutableList<PointreadPage?>? = null
    private var pointreadMode: PointreadModes? = null
    private var pointreadCatalogueList: PointreadCatalogueList? = null
    private var pointreadCatalogueImg: PointreadCatalogueImg? = null
    private var adapter: PointreadPageAdapter? = null
    private var translateHelper: PointreadTranslateHelper? = null
    /**
     * Cached page view; refreshed after turns and in most play callbacks, because the widget's
     * current view changes on each turn.
     */
    private var currentPage: PointreadPageViewGroup? = null
    /**
     * Catalogue id of the section holding the current position, set in initView and on every turn.
     */
    private var catalogueId: String? = null
    private val states by viewModels<EbookStates>()
    private val netApiRequester by viewModels<NetApiRequester>()
    /**
     * Passed to the thumbnail and page adapters together with the resource URL.
     */
    private var secretKey: String? = null
    /**
     * 页面是否处于活动状态，自动翻页时传给setCurrentPosition。
     */
    private var isActive = true

    override fun statusBarColor(): Int = com.zalrino.digital.R.color.pointread_bg_color_blue
    override fun statusBarTextDark(): Boolean = false

    /**
     * Kept in an activity-scoped ViewModel obtained through viewModels, so these values outlive
     * configuration changes.
     */
    class EbookStates : StateHolder() {
        /**
         * Bound to the layout through BR.states and set true once the resource JSON parses.
         */
        var isDataLoaded = State(false)
        var moduleFreeInfo: ModuleFreeInfo? = null
        var bookId: Int = 0
        var hasPermission: Boolean = false
        var resourceUrl: String? = null

        /**
         * Derived in initData from moduleFreeInfo and the catalogue, and read by
         * getCurrentPagePermission.
         */
        var freeCatalogs: MutableList<PointreadMODCatalogueInfor>? = null

        /**
         * stairIndex indexes catalogueInfors; secondaryIndex indexes that entry's child list and
         * stays 0 when there are no children.
         */
        var stairIndex: Int = 0
        var secondaryIndex: Int = 0
    }

    /**
     * Binds the states holder and a ClickProxy to the layout variables.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        val config = DataBindingConfig(
            com.zalrino.digital.R.layout.pointread_main_activity,
            BR.states,
            states
        )
        config.addBindingParam(BR.click, ClickProxy())
        return config
    }

    /**
     * Malformed BOOK_MODULE_INFO JSON is logged and leaves moduleFreeInfo null. Each listener
     * below gets a new ClickProxy, which works because the listener dispatches on view identity,
     * not on the proxy instance.
     */
    override fun onInitData() {
        intent?.let {
            states.bookId = it.getIntExtra("BOOK_ID", 0)
            states.hasPermission = it.getBooleanExtra("BOOK_PERMISSION", false)
            it.getStringExtra("BOOK_MODULE_INFO")?.let { json ->
                val freeInfo: ModuleFreeInfo? = try {
                    Gson().fromJson(
                        json,
                        object : TypeToken<ModuleFreeInfo>() {}.type
                    )
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                    null
                }
                freeInfo?.let { states.moduleFreeInfo = it }
            }
        }
        // Unregistered in onDestroy.
        EventBusUtils.register(this)
        translateHelper = PointreadTranslateHelper(this)
        mBinding.rlReadingTopBar.ibBack.setOnClickListener(ClickProxy().clickListener)
        mBinding.rlReadingTopBar.imgBtn.setOnClickListener(ClickProxy().clickListener)
        // Shows or hides the VIP area from the permission flag that was just read.
        setVipWindow()
        mBinding.iVipWindow.sclVip.setOnClickListener(ClickProxy().clickListener)
    }

    /**
     * Only GetEbookResource results are handled; other intents are ignored.
     */
    override fun onOutput() {
        netApiRequester.output(this) {
            if (it is NetApiParamIntent.GetEbookResource) {
                if (it.success) {
                    val d: EbookResourceInfo? = it.msg?.let { json ->
                        try {
                            Gson().fromJson(
                                json,
                                object : TypeToken<EbookResourceInfo>() {}.type
                            )
                        } catch (e: JsonSyntaxException) {
                            e.printStackTrace()
                            null
                        }
                    }
                    d?.let { data ->
                        states.isDataLoaded.set(true)
                        // toMutableList gives a separate list, so the removals in initData do not
                        // touch the parsed data object.
                        catalogueInfors = data.catalogs?.toMutableList<PointreadMODCatalogueInfor?>()
                        pages = data.pages?.toMutableList<PointreadPage?>()
                        initData()
                        // initData finishes the activity when no pages remain, so the view is not
                        // built in that case.
                        if (!isFinishing) initView()
                    } ?: run {
                        // Reached when msg is null or the JSON does not parse.
                        this@PointreadMainActivity.toast("数据异常")
                    }
                } else {
                    this@PointreadMainActivity.toast(it.msg)
                }
            }
        }
    }

    override fun onInput() {
        primaryEnglishResource()
    }

    /**刷新权限*/
    private fun refreshPermission() {
        states.hasPermission = true
        setVipWindow()
    }

    /**vip所见即得区域的开关*/
    private fun setVipWindow() {
        mBinding.iVipWindow.edrlVip.visibility = if (states.hasPermission) View.GONE else View.VISIBLE // 所见即得布局设置
    }

    // 获取电子书资源信息
    private fun primaryEnglishResource() {
        netApiRequester.input(
            NetApiParamIntent.GetEbookResource(
                states.bookId
            )
        )
    }

    override fun onStart() {
        super.onStart()
        this.isActive = true
    }

    override fun onResume() {
        super.onResume()
        this.isActive = true
    }

    override fun onPause() {
        super.onPause()
        this.isActive = false
    }

    /**
     * Finds which catalogue section holds the saved page number and drops pages outside the
     * catalogue's overall range. For example, if the saved page is 12 and entry 1 has a child at
     * index 2 covering pages 10–15, the result is stairIndex 1 and secondaryIndex 2. When nothing
     * matches, both indices keep their previous values (0 on first load).
     */
    private fun initData() {
        states.freeCatalogs = getFreeCatalogs(states.moduleFreeInfo, catalogueInfors).toMutableList()
        val pageNumber = getEbookPageNum(states.bookId)
        // forEachIndexed cannot break, so this flag skips the remaining outer entries after a
        // match.
        var search = false // 和跳出循环
        catalogueInfors?.apply {
            forEachIndexed { p, inf ->
                if (!search) {
                    inf?.apply {
                        val tArray = v_MarketBookCatalogs
                        if (tArray.isNullOrEmpty()) {
                            val startPage = startPage
                            val endPage = endPage
                            if (pageNumber <= endPage && pageNumber >= startPage) {
                                states.stairIndex = p
                                states.secondaryIndex = 0
                                search = true
                            }
                        } else {
                            // Every child is checked, so when several child ranges contain the
                            // page, the last one wins.
                            tArray.forEachIndexed { i, t ->
                                t?.apply {
                                    val startPage = startPage
                                    val endPage = endPage
                                    if (pageNumber <= endPage && pageNumber >= startPage) {
                                        states.stairIndex = p
                                        states.secondaryIndex = i
                                        search = true
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // 删除不在目录页码范围内的书页
        val pNumber = pages?.lastIndex ?: 0
        val startPage = catalogueInfors?.getOrNull(0)?.startPage ?: 0
        // The allowed range runs from the first entry's startPage to the last entry's endPage; for
        // example, with 5–120, pages numbered 3 and 130 are removed. An empty catalogue gives
        // 0..0.
        val endPage = catalogueInfors?.getOrNull(catalogueInfors?.lastIndex ?: 0)?.endPage ?: 0
        // Iterates backwards so removeAt does not shift the indexes still to be visited.
        for (i in (0..pNumber).reversed()) {
            // A null page entry counts as page number 0.
            val cPage = pages?.getOrNull(i)?.pageNumber ?: 0
            if (cPage > endPage || cPage < startPage) {
                pages?.removeAt(i)
            }
        }
        // 书页数据异常
        val pages = pages
        if (pages.isNullOrEmpty()) {
            toast("书页数据异常！")
            finish()
        }
        // Resets the play mode config before the reader is built.
        PointreadManager.getInstance(this).clearConfig()
    }

    /**
     * Builds the reader UI from the trimmed data and moves to the saved page. The adapter and
     * thumbnails get copies with null pages dropped.
     */
    private fun initView() {
        mBinding.rlReadingTopBar.imgBtn.visibility = View.VISIBLE // 目录图标开关
        val resolutionUtil = PointreadResolutionUtil(this)
        // 宽度比例不满足时，按高度比例设置页面宽度并水平居中。
        if (!resolutionUtil.ifWidthScaleMIn()) {
            val plp = RelativeLayout.LayoutParams(resolutionUtil.pageWidthByHeightScale, RelativeLayout.LayoutParams.MATCH_PARENT)
            plp.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            plp.addRule(RelativeLayout.CENTER_HORIZONTAL)
            plp.bottomMargin = resolutionUtil.pageBottomMargin
            mBinding.rvpReadingPage.layoutParams = plp
        }
        pointreadMode = PointreadModes(this, mBinding.modeLayout)
        // The same page offset is handed to both catalogue views.
        val minusPageCount = getMinusPageCount(catalogueInfors) // 差页
        pointreadCatalogueList = PointreadCatalogueList(this, mBinding.catalogueList, catalogueInfors, minusPageCount)
        pointreadCatalogueImg = PointreadCatalogueImg(this, mBinding.catalogueImg, states.resourceUrl, secretKey, pages?.filterNotNull()?.let { ArrayList(it) }, minusPageCount)
        adapter = PointreadPageAdapter(this, mBinding.rvpReadingPage, states.resourceUrl, secretKey, pages?.filterNotNull()?.let { ArrayList(it) }, true)
        adapter?.setPageOperateListener(this)
        mBinding.rvpReadingPage.setAdapter(adapter)

        // 更新到书签页
        val currentBookPage = getEbookPageNum(states.bookId)
        // Converts the saved book page number into a position in pages.
        val currentIndex = findPositionByPageNumber(currentBookPage)
        // 当前第几页
        mBinding.rvpReadingPage.setCurrentPosition(currentIndex, false, false)
        refreshTitleDisplay() // 更新标题显示
        setPageTurnListener()
        // 获取当前编目id
        val infors = catalogueInfors
        // Uses the child's id when secondaryIndex is within the child list; otherwise uses the
        // top-level entry's id.
        if (infors != null && infors.size > getStairIndex()) {
            catalogueId = if ((infors[getStairIndex()]?.v_MarketBookCatalogs?.size ?: 0) > getSecondaryIndex()) {
                infors[getStairIndex()]?.v_MarketBookCatalogs?.get(getSecondaryIndex())?.marketBookCatalogID
            } else {
                catalogueInfors?.get(getStairIndex())?.marketBookCatalogID
            }
        }
        if (currentPage == null) {
            currentPage = getCurrentPage()
        }
    }

    /**
     * 设置翻页事件监听
     */
    private fun setPageTurnListener() {
        mBinding.rvpReadingPage.setOnPageTurnListener(object : PointreadPageWidget.OnPageTurnListener {
            override fun onTurn(direction: Int, currentPosition: Int) {
                setCurrentIndexs(currentPosition)
                refreshTitleDisplay()// 刷新头部显示。
                currentPage = getCurrentPage()
                currentPage?.apply {
                    playIndex = 0
                    if (pointreadMode?.play?.isSelected == true) {
                        playModes(true)
                    }
                }
            }

            override fun onClickBlank() {
            }

            override fun onBorder(isFirstPage: Boolean) {
                if (isFirstPage) {
                    this@PointreadMainActivity.toast("已经是第一页了")
                } else {
                    this@PointreadMainActivity.toast("已经是最后一页了")
                }
            }

            override fun onTurnUp() {
                // 检查下一页的阅读权限
                val position = mBinding.rvpReadingPage.currentPosition
                // The widget is told whether the next position may be read before the turn
                // completes.
                val nextPosPermission = checkPositionPermission(position + 1)
                mBinding.rvpReadingPage.setPermission(nextPosPermission)
                currentPage = getCurrentPage()
                currentPage?.stop()
                if (pointreadMode?.play?.isSelected == true) {
                    pointreadMode?.play?.isSelected = false
                }
                hideTranslate() // 隐藏翻译view
            }

            override fun noPermission() {
                setPurchaseTips()
            }

            override fun setThumbnailVisiably() {
                // Flips the thumbnail strip's visibility; a null helper counts as hidden.
                pointreadCatalogueImg?.setViewHiden(!(pointreadCatalogueImg?.isThumbnailVisiably ?: false))
            }
        })
    }

    /**
     * Maps a reader position to catalogue indices by converting each section's start/end page
     * numbers to positions; later matching entries overwrite earlier ones. For a parent whose
     * range holds the position but none of whose children do, the fallback walks the children and
     * stops at the first child starting after the position. For example, with child ranges 4–6 and
     * 9–12 and position 7, it stops on child 1. Entries without children set stairIndex only and
     * leave secondaryIndex unchanged.
     */
    private fun setCurrentIndexs(currentPosition: Int) {
        catalogueInfors?.forEachIndexed { index, inf ->
            inf?.apply {
                val tArray = v_MarketBookCatalogs
                if (!tArray.isNullOrEmpty()) {
                    var i = 0
                    tArray.forEachIndexed { groupPosition, t ->
                        if (t?.endPage != null) {
                            val pointPosition = findPositionByPageNumber(t.endPage)
                            val startPosition = findPositionByPageNumber(t.startPage)
                            if (currentPosition <= pointPosition && currentPosition >= startPosition) {
                                states.stairIndex = index
                                states.secondaryIndex = groupPosition
                                catalogueId = t.marketBookCatalogID
                                i += 1
                            }
                        }
                    }
                    if (i == 0 && currentPosition <= findPositionByPageNumber(endPage) && currentPosition >= findPositionByPageNumber(startPage)) {
                        for (groupPosition in tArray.indices) {
                            val t = tArray[groupPosition]
                            states.stairIndex = index
                            states.secondaryIndex = groupPosition
                            catalogueId = t?.marketBookCatalogID
                            if (currentPosition < findPositionByPageNumber(t?.startPage ?: 0)) {
                                break // 跳出循环
                            }
                        }
                    }
                } else {
                    if (currentPosition <= findPositionByPageNumber(endPage) && currentPosition >= findPositionByPageNumber(startPage)) {
                        states.stairIndex = index
                        catalogueId = marketBookCatalogID
                    }
                }
            }
        }
    }

    /**
     * Saves the book page number at the current position (0 if none), which initData and initView
     * read back on the next launch, then stops playback and closes.
     */
    private fun finishPage() { // 结束退出
        // 保存当前页码
        val bookId = states.bookId
        val pageNumber = pages?.getOrNull(mBinding.rvpReadingPage.currentPosition)?.pageNumber ?: 0;
        saveEbookPageNum(bookId, pageNumber)
        onInterrupt()
        finish()
    }

    /**
     * Title parts come from the current indices; the second part is empty when the entry has no
     * children or secondaryIndex is out of range.
     */
    private fun refreshTitleDisplay() {
        var firstTitle: String? = ""
        var secondTitle: String? = ""
        catalogueInfors?.apply {
            if (size > getStairIndex()) {
                firstTitle = getOrNull(getStairIndex())?.marketBookCatalogName
                val firstArray = getOrNull(getStairIndex())?.v_MarketBookCatalogs
                secondTitle = if (firstArray.isNullOrEmpty()) "" else {
                    if (getSecondaryIndex() < getOrNull(getStairIndex())?.v_MarketBookCatalogs?.size ?: 0)
                        get(getStairIndex())?.v_MarketBookCatalogs?.get(getSecondaryIndex())?.marketBookCatalogName else ""
                }
            }
        }
        mBinding.rlReadingTopBar.tvTitle.text = PointreadUtils.organizeTitle2(firstTitle, secondTitle)
    }

    /**
     * Looks up the position in the trimmed pages list.
     */
    private fun findPositionByPageNumber(targetPageNumber: Int): Int {
        return findPositionByPageNumber(targetPageNumber, pages)
    }

    /**
     * Reads the page from the current view's tag, which must be a PointreadPageHolder.
     */
    fun getCurrentPage(): PointreadPageViewGroup? {
        val itemView = mBinding.rvpReadingPage.currentView
        if (itemView != null) {
            return (itemView.tag as PointreadPageHolder).page
        }
        return null;
    }

    fun getPlayIndex(): Int {
        currentPage = getCurrentPage()
        return currentPage?.playIndex ?: 0
    }

    /**
     * Back goes through finishPage, so the reading position is saved.
     */
    override fun onBackPressed() {
        onKeyBack()
    }

    override fun pageWidght(): PointreadPageWidget = mBinding.rvpReadingPage
    override fun onKeyBack() {
        finishPage()
    }

    /**
     * Releases the mode panel's animation and stops receiving event-bus messages.
     */
    override fun onDestroy() {
        super.onDestroy()
        pointreadMode?.releaseAnimation()
        EventBusUtils.unregister(this)
    }

    /**
     * Uses the cached page, fetching it only when none is cached yet.
     */
    override fun playModes(isDelayStart: Boolean) {
        if (currentPage == null) {
            currentPage = getCurrentPage()
        }
        currentPage?.playModes(isDelayStart)
    }

    /**
     * Restarts the page's play order at 0, clears its repeat location and redraws it.
     */
    override fun resetPage() {
        if (currentPage == null) {
            currentPage = getCurrentPage()
        }
        currentPage?.playIndex = 0
        currentPage?.clearFuDuLocation()
        currentPage?.invalidate()
    }

    override fun stopCurrent() {
        currentPage = getCurrentPage()
        currentPage?.stop();
    }

    /**
     * Returning false lets the list expand the group's children; otherwise it jumps to the group's
     * start page and closes the list.
     */
    override fun clickCatalogueGroup(groupPosition: Int): Boolean {
        catalogueInfors?.get(groupPosition)?.apply {
            if (!v_MarketBookCatalogs.isNullOrEmpty()) {
                return false // 有二级目录时交由列表展开
            }
            val newPageIndex: Int = findPositionByPageNumber(startPage)
            onInterrupt()
            ScrollPage(newPageIndex)
            pointreadCatalogueList?.setVisiable(View.GONE)
        }
        return true
    }

    override fun clickCatalogueChild(groupPosition: Int, childPosition: Int): Boolean {
        catalogueInfors?.get(groupPosition)?.apply {
            v_MarketBookCatalogs?.get(childPosition)?.apply {
                val newPageIndex: Int = findPositionByPageNumber(startPage)
                onInterrupt()
                ScrollPage(newPageIndex)
                pointreadCatalogueList?.setVisiable(View.GONE)
            }
        }
        return true
    }

    /**
     * A thumbnail click jumps to the page and then hides the strip; a selection only jumps.
     */
    override fun catalogueImgOnItemClick(position: Int) {
        onInterrupt()
        ScrollPage(position)
        pointreadCatalogueImg?.setViewHiden(false)
    }

    override fun catalogueImgOnItemSelected(position: Int) {
        onInterrupt()
        ScrollPage(position)
    }

    /**
     * The translate flag lives in PointreadManager. Switching it off also unchecks the mode panel
     * toggle and hides the translation text.
     */
    override fun translateOnCheckedChanged(isChecked: Boolean) { // 翻译开关切换
        if (isChecked) {
            PointreadManager.getInstance(this).setTranslate(true)
        } else {
            PointreadManager.getInstance(this).setTranslate(false)
            pointreadMode?.toggleButton?.isChecked = false
            mBinding.tvDianduTranslate.visibility = View.GONE
        }
    }

    override fun hotspotOnCheckedChanged(isChecked: Boolean) { // 热点区域开关切换
        currentPage = getCurrentPage()
        currentPage?.refreshHotspotDisplay()
    }

    /**
     * Read by the catalogue list and by TurnPage.
     */
    override fun getStairIndex(): Int = states.stairIndex
    override fun getSecondaryIndex(): Int = states.secondaryIndex

    ///滚动到指定页面的位置
    private fun ScrollPage(newPageIndex: Int) {
        if (!checkPositionPermission(newPageIndex)) {
            setPurchaseTips()
            return
        }
        if (newPageIndex < mBinding.rvpReadingPage.currentPosition) {
            hideTranslate()
            mBinding.rvpReadingPage.setCurrentPosition(newPageIndex, true, true)
        } else if (newPageIndex > mBinding.rvpReadingPage.currentPosition) {
            hideTranslate()
            mBinding.rvpReadingPage.setCurrentPosition(newPageIndex, false, true)
        }
    }

    /**
     * Switches the play button off and stops the current page.
     */
    override fun onInterrupt() {
        // 点读、复读、翻译打断。
        pointreadMode?.play?.isSelected = false
        stopCurrent()
    }

    /**
     * Chooses the next page for the active mode. The section range is the current child's range,
     * or the top-level entry's when it has no children. Mode 2 loops within the section: for a
     * section at positions 8–12, it returns to 8 after 12. Mode 3 plays a repeat range: the first
     * call jumps to the first point's page and sets isFuduFlag; later calls advance until the
     * second point's page, then step back by the gap, so points 5 and 8 at position 8 go to 5.
     * Mode 4 advances to the book's last page, and mode 1 stops.
     */
    override fun TurnPage() {
        var startPage = 0
        var endPage = 0
        if (catalogueInfors?.get(getStairIndex())?.v_MarketBookCatalogs.isNullOrEmpty() || catalogueInfors?.get(getStairIndex())?.v_MarketBookCatalogs?.size ?: 0 <= 0) {
            startPage = catalogueInfors?.get(getStairIndex())?.startPage ?: 0
            endPage = catalogueInfors?.get(getStairIndex())?.endPage ?: 0
        } else {
            startPage = catalogueInfors?.get(getStairIndex())?.v_MarketBookCatalogs?.get(getSecondaryIndex())?.startPage ?: 0
            endPage = catalogueInfors?.get(getStairIndex())?.v_MarketBookCatalogs?.get(getSecondaryIndex())?.endPage ?: 0
        }
        val config = PointreadManager.getInstance(this).config
        when (config.mode) {
            2 -> {
                if (mBinding.rvpReadingPage.currentPosition >= findPositionByPageNumber(endPage)) { // 当达到最后一页切换回第一页
                    mBinding.rvpReadingPage.setCurrentPosition(findPositionByPageNumber(startPage), true, isActive)
                } else {
                    val mPermission = checkPositionPermission(mBinding.rvpReadingPage.currentPosition + 1)
                    if (!mPermission) {
                        pointreadMode?.play?.isSelected = false
                        setPurchaseTips()
                    } else {
                        mBinding.rvpReadingPage.setCurrentPosition(mBinding.rvpReadingPage.currentPosition + 1, false, isActive)
                    }
                }
            }
            3 -> {
                // No repeat range configured means nothing happens; repeat points' page values are
                // used directly as positions.
                val fuDuRange = config.fuDuRange ?: return // 获取复读片段
                if (!config.isFuduFlag) {
                    // 配置片段
                    if (fuDuRange.size < 1) return
                    val page = (fuDuRange[0] as PointreadRepeatPoint).page
                    if (mBinding.rvpReadingPage.currentPosition > page) {
                        mBinding.rvpReadingPage.setCurrentPosition(page, true, isActive)
                    } else {
                        mBinding.rvpReadingPage.setCurrentPosition(page, false, isActive)
                    }
                    config.isFuduFlag = true
                } else {
                    if (fuDuRange.size < 2) return
                    if (mBinding.rvpReadingPage.currentPosition >= (fuDuRange[1] as PointreadRepeatPoint).page) {
                        mBinding.rvpReadingPage.setCurrentPosition(
                            mBinding.rvpReadingPage.currentPosition - ((fuDuRange[1] as PointreadRepeatPoint).page - (fuDuRange[0] as PointreadRepeatPoint).page), true, isActive)
                    } else {
                        mBinding.rvpReadingPage.setCurrentPosition(mBinding.rvpReadingPage.currentPosition + 1, false, isActive)
                    }
                }
            }
            4 -> {
                if (mBinding.rvpReadingPage.currentPosition >= (pages?.size ?: 0) - 1) {
                    // 达到总页数
                    pointreadMode?.play?.isSelected = false
                } else {
                    val nextPermission = checkPositionPermission(mBinding.rvpReadingPage.currentPosition + 1)
                    if (!nextPermission) {
                        pointreadMode?.play?.isSelected = false
                        setPurchaseTips()
                    } else {
                        mBinding.rvpReadingPage.setCurrentPosition(mBinding.rvpReadingPage.currentPosition + 1, false, isActive)
                    }
                }
            }
            1 -> {
                pointreadMode?.play?.isSelected = false
            }
        }
    }

    ///改变播放按钮的状态
    override fun changePlayBtnState(is_continue: Boolean) {
        pointreadMode?.play?.isSelected = true
    }

    ///点读、复读点击后，设置按钮的可见性
    override fun changePlayBtnVisiable(v: Int) {
        pointreadMode?.play?.visibility = v
    }

    ///设置翻页界面是否可以接收点击事件
    override fun setPageTouchable(touchable: Boolean) {
        mBinding.rvpReadingPage.setTouchable(touchable)
        mBinding.rlReadingTopBar.imgBtn.isEnabled = touchable
    }

    ///显示翻译文本
    override fun displayTranslate(index: Int) {
        translateHelper?.show()
    }

    ///显示、隐藏复读说明文本
    override fun setFuduTips(tip_info: String, visibility: Int) {
        pointreadMode?.tv_notic?.text = tip_info
        pointreadMode?.setDFModeHiden(visibility)
        if ("" == tip_info) {
            currentPage = getCurrentPage()
            // 配置完毕，自动启动。
            pointreadMode?.play?.isSelected = true
            currentPage?.playModes(true)
        }
    }

    ///弹出图书购买对话框
    override fun setPurchaseTips() {
        AppPurchaseService.showDigitalBookBuyDialog(this)
    }

    /**
     * Reading is allowed when the book is owned or when the position falls within the free
     * catalogue sections.
     */
    override fun getCurrentPagePermission(newPosition: Int): Boolean = states.hasPermission
            || isPageInFreeRange(newPosition, pages, states.freeCatalogs)

    ///隐藏翻译框
    fun hideTranslate() {
        translateHelper?.hideView()
    }

    ///检查页面的权限（是否允许阅读），目前全部允许
    private fun checkPositionPermission(position: Int): Boolean {
        return true;
    }

    /**
     * 接收事件总线消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: EventMessage<*>?) {
        when (event?.code) {
            1104 -> {
                currentPage = getCurrentPage()
                if (pointreadMode?.play?.isSelected ?: false) currentPage?.stop()
            }
            1105 -> {
                currentPage = getCurrentPage()
                if (pointreadMode?.play?.isSelected ?: false) {
                    val config: PointreadModeConfig = PointreadManager.getInstance(this).config;
                    //当前模式不是关闭状态时，重新启动循环
                    if (config.mode != 0) currentPage?.playModes(true);
                }
            }
            1110, 1111 -> {
                translateHelper?.setAudioPlayState(false);
            }
            1109 -> {
                translateHelper?.setAudioPlayState(true);
            }
            1015, 1112 -> {
                refreshPermission()
            }
        }
    }


    /**
     * One listener shared by the back, catalogue and VIP views, choosing the action by which view
     * was clicked. The catalogue button does nothing until the catalogue has loaded.
     */
    inner class ClickProxy {
        val clickListener = View.OnClickListener {
            when (it) {
                mBinding.rlReadingTopBar.ibBack -> {
                    onKeyBack()
                }
                mBinding.rlReadingTopBar.imgBtn -> {
                    catalogueInfors ?: return@OnClickListener
                    pointreadCatalogueList?.slideIn()
                }
                mBinding.iVipWindow.sclVip -> {
                    setPurchaseTips()
                }
            }
        }
    }
}
