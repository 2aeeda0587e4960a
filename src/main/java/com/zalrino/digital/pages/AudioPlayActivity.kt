/*
 * Shows an audio book's catalogue as an expandable list and drives playback by posting event-bus
 * messages rather than calling a player directly. Startup reads the book id, cover, permission
 * flag and a JSON free-module description from the intent. onInput then requests the catalogue,
 * and onOutput parses the reply, builds the list and simulates a play-button tap on the first
 * unit. Play, next, previous and list clicks move the shared playGroupIndex/playChildIndex in
 * AudioPlayStates, check per-unit permission and post a proxied URL. Incoming bus events report
 * start, end, progress and permission changes back to the seek bar, play button and highlighted
 * row. A group without children is itself a playable unit; otherwise its children are.
 */
package com.zalrino.digital.pages

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.view.ViewTreeObserver
import android.widget.SeekBar
import androidx.activity.viewModels
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zalrino.core.base.State
import com.zalrino.core.base.StateHolder
import com.zalrino.core.base.page.DataBindingConfig
import com.zalrino.core.media.service.MediaBrowserHelper
import com.zalrino.core.media.service.ProgressData
import com.zalrino.core.player.MediaCacheManager
import com.zalrino.core.router.provider.AppPurchaseService
import com.zalrino.core.utils.EventBusUtils
import com.zalrino.core.utils.EventMessage
import com.zalrino.core.utils.addStatusBarHeightToMarginTop
import com.zalrino.core.utils.toast
import com.zalrino.digital.BR
import com.zalrino.digital.R
import com.zalrino.digital.base.AppBaseActivity
import com.zalrino.digital.commons.AudioCatalogueInfo
import com.zalrino.digital.commons.AudioPlayIndexs
import com.zalrino.digital.commons.WalkmanResponse
import com.zalrino.digital.databinding.DigitalBookAudioActivityBinding
import com.zalrino.digital.ebook.entity.ModuleFreeInfo
import com.zalrino.digital.net.NetApiParamIntent
import com.zalrino.digital.net.NetApiRequester
import com.zalrino.digital.utils.getAdaptFormatTime
import com.zalrino.digital.utils.getItemBottomHeight
import com.zalrino.digital.utils.isAudioUnitPermission
import com.zalrino.digital.utils.MediaBrowserConnection
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AudioPlayActivity : AppBaseActivity<DigitalBookAudioActivityBinding>() {
    private val states: AudioPlayStates by viewModels()
    private val netApiRequester: NetApiRequester by viewModels()

    /**
     * Created in onInitData and given the visible-lifecycle calls; the nullable type makes
     * onStart/onStop no-ops if it was never created.
     */
    private var mMediaBrowserHelper: MediaBrowserHelper? = null

    override fun onInitData() {
        // Registered before anything else so onReceiveEvent can receive messages; onDestroy
        // unregisters it.
        EventBusUtils.register(this)
        initMediaBrowserHelper()
        addStatusBarHeightToMarginTop(mBinding.clContent)
        intent?.let {
            // Falls back to 0 when the extra is missing; onInput sends this id with the catalogue
            // request.
            states.bookId = it.getIntExtra("BOOK_ID", 0)
            it.getStringExtra("BOOK_COVER_URL")?.let { url ->
                states.bookCoverUrl.set(url)
            }
            // Defaults to false and is passed into every permission check made by
            // isAudioUnitHasPermission.
            states.hasPermission = it.getBooleanExtra("BOOK_PERMISSION", false)

            // Malformed JSON is caught and logged, and a null parse result is ignored, so
            // moduleFreeInfo keeps its previous value (null on first start).
            it.getStringExtra("BOOK_MODULE_INFO")?.let { str ->
                val freeModule: ModuleFreeInfo? = try {
                    val type = object : TypeToken<ModuleFreeInfo?>() {}.type
                    Gson().fromJson(str, type)
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                    null
                }
                if (freeModule != null) states.moduleFreeInfo = freeModule
            }
        }
        // INVISIBLE keeps the layout space reserved; event 1100 makes them visible once a duration
        // is known.
        setSeekBarsVisiable(View.INVISIBLE)
        setSeekBarChangeListener()
    }

    override fun onStart() {
        super.onStart()
        // onStop mirrors this call, so the helper's lifetime follows the visible part of the
        // activity.
        mMediaBrowserHelper?.onStart()
    }

    override fun onStop() {
        super.onStop()
        mMediaBrowserHelper?.onStop()
    }

    override fun onDestroy() {
        // Unregistering first means the 1094 and 1098 messages posted below are not delivered back
        // to this activity while it is being torn down.
        EventBusUtils.unregister(this)
        stopMedia()
        EventBusUtils.post(EventMessage<Any>(1098))
        super.onDestroy()
    }

    override fun onOutput() {
        netApiRequester.output(this) {
            when (it) {
                is NetApiParamIntent.GetWalkmanResource -> {
                    // On failure msg is shown as a toast; on success msg carries the JSON body to
                    // parse.
                    if (it.success) {
                        val response: WalkmanResponse? = try {
                            val type = object : TypeToken<WalkmanResponse?>() {}.type
                            // A null msg yields a null response and ends in the data-error toast,
                            // the same as a parse failure.
                            it.msg?.let {
                                Gson().fromJson(it, type)
                            }
                        } catch (e: JsonSyntaxException) {
                            e.printStackTrace()
                            null
                        }
                        // Only a non-empty catalogue marks data as loaded and builds the list; a
                        // missing or empty one both show the data-error toast.
                        response?.data?.catalogues?.let { catalogues ->
                            if (catalogues.isNotEmpty()) {
                                states.isDataLoaded.set(true)
                                // toMutableList gives the state holder its own list, separate from
                                // the parsed response.
                                states.audioCatalogues = catalogues.toMutableList()
                                initList()
                            } else {
                                toast("数据异常")
                            }
                        } ?: toast("数据异常")
                    } else {
                        toast(msg = it.msg)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * 初始化列表
     */
    private fun initList() {
        // The first load creates the adapter and registers the click listeners once; later loads
        // only replace the adapter's data.
        if (mBinding.elvContent.adapter == null) {
            val adapter = AudioCatalogueAdapter(
                this,
                states.audioCatalogues,
                states.hasPermission,
                states.moduleFreeInfo
            )
            mBinding.elvContent.setAdapter(adapter)
            // Every group is expanded so all children are visible without user interaction.
            for (i in 0 until adapter.groupCount) {
                mBinding.elvContent.expandGroup(i)
            }
            //初始化条目点击监听，切换播放内容
            initItemClickListener()
        } else {
            (mBinding.elvContent.expandableListAdapter as? AudioCatalogueAdapter)?.setDatas(states.audioCatalogues)
        }
        // Positions are only valid after layout, so the listener measures once and removes itself.
        // scrollTopDistance is the list's offset inside the content; scrollViewHeight is the
        // scroll view height minus the bottom spacer.
        mBinding.elvContent.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mBinding.elvContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
                states.scrollTopDistance = mBinding.elvContent.y + mBinding.clSubsections.y
                states.scrollViewHeight =
                    mBinding.nsvContent.measuredHeight - mBinding.sBottom.measuredHeight.toFloat()
                scrollToPlayItem()
            }
        })
        //默认的的播放内容
        states.playGroupIndex = 0
        states.playChildIndex = 0
        //进入界面直接播放第一个位置的内容
        Handler(Looper.getMainLooper()).post { mBinding.ivPlay.performClick() }
    }

    /**
     * 初始化条目点击监听，切换播放内容
     */
    private fun initItemClickListener() {
        // A childless group is a playable unit. A group with children returns true, which consumes
        // the click, so the default expand/collapse is not performed and the children stay open.
        mBinding.elvContent.setOnGroupClickListener { parent, v, groupPosition, id ->
            states.audioCatalogues?.getOrNull(groupPosition)?.let {
                if (it.children.isNullOrEmpty() || it.children?.isEmpty() == true) {
                    // A child index of -1 tells the permission check that the group row itself is
                    // the unit.
                    if (isAudioUnitHasPermission(groupPosition, -1)) {
                        states.playGroupIndex = groupPosition
                        states.playChildIndex = 0
                        switchMedia()
                    } else {
                        AppPurchaseService.showDigitalBookBuyDialog(this)
                    }
                } else {
                    return@setOnGroupClickListener true
                }
            }
            // A childless group returns false, letting default handling continue; there is nothing
            // for it to expand.
            false
        }
        // Out-of-range positions resolve to null and the click falls through to default handling
        // with no playback change.
        mBinding.elvContent.setOnChildClickListener { parent, v, groupPosition, childPosition, id ->
            states.audioCatalogues?.getOrNull(groupPosition)?.children?.getOrNull(childPosition)
                ?.let {
                    if (isAudioUnitHasPermission(groupPosition, childPosition)) {
                        states.playGroupIndex = groupPosition
                        states.playChildIndex = childPosition
                        switchMedia()
                    } else {
                        AppPurchaseService.showDigitalBookBuyDialog(this)
                    }
                }
            false
        }
    }

    override fun onInput() {
        // The reply arrives asynchronously in onOutput.
        netApiRequester.input(NetApiParamIntent.GetWalkmanResource(states.bookId))
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // Besides the states, the layout receives a ClickProxy under BR.click.
        return DataBindingConfig(R.layout.digital_book_audio_activity, BR.states, states).apply { addBindingParam(BR.click,ClickProxy()) }
    }

    /**
     * MAIN thread mode lets every branch touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(messageEvent: EventMessage<*>?) {
        messageEvent?.let { event ->
            when (event.code) {
                //开始播放
                1095 -> {
                    // Disables the play button until a progress, duration or end event re-enables
                    // it, and highlights the row now playing.
                    setControlsEnable(false)
                    refreshItemPlayState(true)
                    scrollToPlayItem()
                }
                //章节播放结束
                1091 -> {
                    setControlsEnable(true)
                    // Only a Boolean true counts as success; a missing or non-Boolean payload
                    // takes the error branch.
                    val isSuccess = (event.data is Boolean) && (event.data as Boolean)
                    if (isSuccess) {
                        // hasNext has already moved the indices. A locked next unit, or no next
                        // unit, wraps to (0,0), so finishing the last unit restarts from the first
                        // one. playMedia is called here without a further permission check.
                        hasNext()?.let {
                            if(isAudioUnitHasPermission(it.groupIndex, it.childIndex)){
                                states.playGroupIndex = it.groupIndex
                                states.playChildIndex = it.childIndex
                            }else{
                                states.playGroupIndex = 0
                                states.playChildIndex = 0
                            }
                        } ?: kotlin.run {
                            states.playGroupIndex = 0
                            states.playChildIndex = 0
                        }
                        playMedia()
                    } else {
                        // On error the play button is deselected and the row highlight cleared, so
                        // the next tap starts playback again.
                        mBinding.ivPlay.isSelected = false
                        refreshItemPlayState(false)
                        toast("音频播放出错")
                    }
                }
                //进度变化
                1101 -> {
                    setControlsEnable(true)
                    if (event.data is ProgressData) {
                        states.progressData = event.data as ProgressData
                        states.progressData?.let {
                            // Converts the position into a percentage of the seek bar's range;
                            // e.g. progress 30000 of total 120000 gives 30000*100/120000 = 25.
                            mBinding.sbProgress.progress = (it.progress * 100 / it.total).toInt()
                            mBinding.tvCurrentTime.text = getAdaptFormatTime(it.progress)
                        } ?: return
                    }
                }
                //显示进度条与总时长
                1100 -> {
                    // Sets the seek bar's range to 0..100, so every later progress value is a
                    // percentage. It also fills in the total duration, which no other branch sets.
                    setSeekBarsVisiable(View.VISIBLE)
                    setControlsEnable(true)
                    if (event.data is ProgressData) {
                        states.progressData = event.data as ProgressData
                        states.progressData?.let {
                            mBinding.sbProgress.max = 100
                            mBinding.sbProgress.progress = (it.progress * 100 / it.total).toInt()
                            mBinding.tvCurrentTime.text = getAdaptFormatTime(it.progress)
                            mBinding.tvTotalTime.text = getAdaptFormatTime(it.total)
                        }
                    }
                }
                //当前页更新为有权限
                1015, 1112 -> {
                    // Only updates the flag and the adapter's lock display; playback is not
                    // restarted.
                    states.hasPermission = true
                    refreshPermission()
                }
            }
        }
    }

    /**
     * Every override is empty or only calls super, so playback state reaches this activity only
     * through bus events, not this controller callback.
     */
    private val mediaBrowserListener = object : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(playbackState: PlaybackStateCompat?) {}
        override fun onMetadataChanged(mediaMetadata: MediaMetadataCompat?) {}
        override fun onQueueChanged(queue: MutableList<MediaSessionCompat.QueueItem>?) {
            super.onQueueChanged(queue)
        }
    }

    private fun initMediaBrowserHelper() {
        // Uses the application context, which outlives this activity.
        mMediaBrowserHelper = MediaBrowserConnection(applicationContext)
        mMediaBrowserHelper?.registerCallback(mediaBrowserListener)
    }

    private fun playMedia() {
        // Picks the audio URL from the group's auditionModule when it has no children, otherwise
        // from the child at playChildIndex, and wraps it in the cache proxy before posting 1092.
        // It does no permission check; callers do that. An out-of-range group index does nothing.
        states.audioCatalogues?.getOrNull(states.playGroupIndex)?.let {
            if (it.children.isNullOrEmpty() || it.children?.isEmpty() == true) {
                setControlsEnable(false)
                val url =
                    MediaCacheManager.getInstance(this).getProxy().getProxyUrl(it.auditionModule?.audioOriginUrl.orEmpty())
                EventBusUtils.post(EventMessage(1092, url))
            } else {
                setControlsEnable(false)
                val url =
                    MediaCacheManager.getInstance(this).getProxy().getProxyUrl(it.children?.getOrNull(states.playChildIndex)?.auditionModule?.audioOriginUrl.orEmpty())
                EventBusUtils.post(EventMessage(1092, url))
            }
        }
    }

    private fun stopMedia() {
        // Posts 1094 with no payload; switchMedia and onDestroy both rely on it.
        EventBusUtils.post(EventMessage<Any>(1094))
    }

    /**
     * 切换播放资源
     */
    private fun switchMedia() {
        // Marks the button as playing first, then posts stop before play so the previous audio
        // ends before the new URL is sent.
        mBinding.ivPlay.isSelected = true
        stopMedia()
        playMedia()
    }

    /**
     * 有否上一节
     */
    private fun hasLast(): AudioPlayIndexs? {
        // Mirrors hasNext backwards and changes the indices as a side effect. Moving into a
        // previous group with children targets its last child; e.g. from (2,0), where group 1 has
        // 4 children, the result is (1,3). Returns null at (0,0).
        return states.audioCatalogues?.getOrNull(states.playGroupIndex)?.let {
            if (it.children.isNullOrEmpty() || it.children?.isEmpty() == true) {
                if (states.playGroupIndex > 0) {
                    states.audioCatalogues?.getOrNull(states.playGroupIndex - 1)?.let {
                        if (it.children.isNullOrEmpty() || it.children?.isEmpty() == true) {
                            // Only playGroupIndex is decremented; playChildIndex keeps its old
                            // value until the caller copies it from the result.
                            states.playGroupIndex--
                            AudioPlayIndexs(states.playGroupIndex, 0)
                        } else {
                            states.playGroupIndex--
                            val childIndex = it.children.size - 1
                            AudioPlayIndexs(states.playGroupIndex, childIndex)
                        }
                    }
                } else {
                    null
                }
            } else {
                // Still inside a group with children, so this only steps back one child.
                if (states.playChildIndex > 0) {
                    val groupIndex = states.playGroupIndex
                    states.playChildIndex--
                    AudioPlayIndexs(groupIndex, states.playChildIndex)
                } else {
                    if (states.playGroupIndex > 0) {
                        states.audioCatalogues?.getOrNull(states.playGroupIndex - 1)?.let {
                            if (it.children.isNullOrEmpty() || it.children?.isEmpty() == true) {
                                states.playGroupIndex--
                                AudioPlayIndexs(states.playGroupIndex, 0)
                            } else {
                                states.playGroupIndex--
                                val childIndex = it.children.size - 1
                                AudioPlayIndexs(states.playGroupIndex, childIndex)
                            }
                        }
                    } else {
                        null
                    }
                }
            }
        }
    }

    /**
     * 是否有下一节
     */
    private fun hasNext(): AudioPlayIndexs? {
        // Moves states.playGroupIndex and states.playChildIndex forward as a side effect, before
        // any permission check by the caller (the buttons put them back for a locked unit).
        // Entering a new group always starts at child 0. For example, at (1,2) in a group with 3
        // children, the result is (2,0). Returns null only at the last unit.
        return states.audioCatalogues?.getOrNull(states.playGroupIndex)?.let {
            if (it.children.isNullOrEmpty() || it.children?.isEmpty() == true) {
                // The current group is the last one when its index equals size - 1; nothing
                // follows it.
                if (states.playGroupIndex < states.audioCatalogues!!.size - 1) {
                    states.playGroupIndex++
                    AudioPlayIndexs(states.playGroupIndex, 0)
                } else {
                    null
                }
            } else {
                if (states.playChildIndex < it.children.size - 1) {
                    val groupIndex = states.playGroupIndex
                    states.playChildIndex++
                    AudioPlayIndexs(groupIndex, states.playChildIndex)
                } else {
                    if (states.playGroupIndex < states.audioCatalogues!!.size - 1) {
                        // As in the childless case, playChildIndex is left as it was; callers take
                        // the child from the returned AudioPlayIndexs.
                        states.playGroupIndex++
                        AudioPlayIndexs(states.playGroupIndex, 0)
                    } else {
                        null
                    }
                }
            }
        }
    }

    /**
     * 设置进度条可视
     */
    private fun setSeekBarsVisiable(visibility: Int) {
        // The seek bar and both time labels are always shown or hidden together.
        mBinding.sbProgress.visibility = visibility
        mBinding.tvCurrentTime.visibility = visibility
        mBinding.tvTotalTime.visibility = visibility
    }

    /**
     * 进度条监听事件
     */
    private fun setSeekBarChangeListener() {
        // splitTrack exists from API 21; false draws the track continuously under the thumb.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBinding.sbProgress.splitTrack = false
        }
        mBinding.sbProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Programmatic updates from the progress events also call this with fromUser
                // false, and the check keeps them from posting seeks.
                if (fromUser && states.progressData != null) {
                    // Maps the 0..100 bar back to a position; e.g. total 200000 at 40 gives
                    // 200000*40/100 = 80000. A 1102 message is posted for each step of the drag.
                    val _progress = states.progressData!!.total * progress / 100
                    mBinding.tvCurrentTime.text = getAdaptFormatTime(_progress)
                    EventBusUtils.post(EventMessage(1102, _progress))
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Posts 1103 with no payload as soon as a drag begins.
                EventBusUtils.post(EventMessage<Any>(1103))
            }

            // Nothing is sent on release; the last 1102 already carried the final position.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    /**
     * 设置暂停播放按钮可否点击
     */
    private fun setControlsEnable(enable: Boolean) {
        // Only the play button is toggled; next, previous and list clicks stay enabled while audio
        // loads.
        mBinding.ivPlay.isEnabled = enable
    }

    /**
     * 滚动到当前播放的列表
     */
    private fun scrollToPlayItem() {
        // Finds where the current unit's row ends inside the list. An out-of-range child falls
        // back to the group row, and a missing group gives 0.
        val itemBottomHeight =
            states.audioCatalogues?.getOrNull(states.playGroupIndex)?.let {
                if (it.children.isNullOrEmpty() || it.children?.isEmpty() == true) {
                    mBinding.elvContent.getItemBottomHeight(states.playGroupIndex)
                } else {
                    if (it.children?.getOrNull(states.playChildIndex) != null) {
                        mBinding.elvContent.getItemBottomHeight(
                            states.playGroupIndex,
                            states.playChildIndex
                        )
                    } else {
                        mBinding.elvContent.getItemBottomHeight(states.playGroupIndex)
                    }
                }
            } ?: 0
        // If the row's bottom fits within the visible height, scroll to the top; otherwise scroll
        // by scrollViewHeight. E.g. 300 + 500 = 800 < 1000 scrolls to 0, while 300 + 900 = 1200
        // scrolls to 1000.
        if ((states.scrollTopDistance + itemBottomHeight) < states.scrollViewHeight) {
            mBinding.nsvContent.smoothScrollTo(0, 0)
        } else {
            mBinding.nsvContent.smoothScrollTo(0, states.scrollViewHeight.toInt())
        }
    }

    /**
     * 更新播放状态
     */
    private fun refreshItemPlayState(isPlaying: Boolean) {
        (mBinding.elvContent.expandableListAdapter as? AudioCatalogueAdapter?)?.let {
            // The adapter's indices are copied before notifyDataSetChanged so the redraw
            // highlights the current unit.
            it.playGroupIndex = states.playGroupIndex
            it.playChildIndex = states.playChildIndex
            it.setPlaying(isPlaying)
            it.notifyDataSetChanged()
        }
    }

    /**
     * 某一行是否有权限听
     */
    private fun isAudioUnitHasPermission(groupPosition: Int, childPosition: Int): Boolean {
        // A null moduleFreeInfo passes null as the free-unit array.
        return isAudioUnitPermission(states.hasPermission,
            states.moduleFreeInfo?.freeUnitArray(), states.audioCatalogues, groupPosition, childPosition)
    }

    /**
     * 刷新权限
     */
    private fun refreshPermission(){
        (mBinding.elvContent.expandableListAdapter as? AudioCatalogueAdapter?)?.let {
            // The adapter re-renders its rows with the new permission flag.
            it.refreshPermission(states.hasPermission)
        }
    }

    /**
     * Pairs with addStatusBarHeightToMarginTop in onInitData, which pushes the content below the
     * status bar.
     */
    override fun isImmerseStatusBar(): Boolean  = true

     class AudioPlayStates : StateHolder() {
         var bookId: Int = 0
         var bookCoverUrl: State<String> = State("")
         /**
          * Null until the first non-empty catalogue arrives; every index lookup uses getOrNull
          * against it.
          */
         var audioCatalogues: MutableList<AudioCatalogueInfo>? = null
         var isDataLoaded: State<Boolean> = State(false)
         var progressData: ProgressData? = null
         /**
          * The current unit. For a childless group playChildIndex stays 0, and
          * hasNext/hasLast/playMedia read these fields directly.
          */
         var playGroupIndex = 0
         var playChildIndex = 0
         /**
          * Both are measured in initList's layout listener and used only by scrollToPlayItem; they
          * stay 0 until then.
          */
         var scrollTopDistance = 0f
         var scrollViewHeight = 0f
         var hasPermission:Boolean = false
         var moduleFreeInfo: ModuleFreeInfo? = null
    }

    /**
     * Holds a single listener shared by the back, play, previous and next views, which dispatches
     * by view identity.
     */
    inner class ClickProxy {
        /**
         * 点击事件
         */
        val clickListener = View.OnClickListener{
            when (it) {
                mBinding.ibBack -> {
                    onBackPressed()
                }
                mBinding.ivPlay -> {
                    // Selected means playing. A tap pauses through 1093 and clears the highlight.
                    // An unselected tap plays only after the permission check, using playMedia
                    // without a preceding stop.
                    if(it.isSelected){
                        EventBusUtils.post(EventMessage<Any>(1093))
                        it.isSelected = false
                        refreshItemPlayState(false)
                    } else {
                        mBinding.states!!.run { if(isAudioUnitHasPermission(playGroupIndex,playChildIndex)){
                            playMedia()
                            it.isSelected = true
                            refreshItemPlayState(true)
                        } else {
                            AppPurchaseService.showDigitalBookBuyDialog(this@AudioPlayActivity)
                        }}
                    }
                }
                mBinding.ivLast -> {
                    // Snapshot taken because hasLast changes the indices before the permission
                    // check.
                    val groupIndex = states.playGroupIndex
                    val childIndex = states.playChildIndex
                    val last = hasLast()
                    last?.let {
                        // A rejected target puts back the indices that hasLast moved.
                        if(isAudioUnitHasPermission(it.groupIndex,it.childIndex)){
                            mBinding.states!!.run {
                                playGroupIndex = it.groupIndex
                                playChildIndex = it.childIndex
                            }
                            switchMedia()
                        }else{
                            states.playGroupIndex = groupIndex
                            states.playChildIndex = childIndex
                            AppPurchaseService.showDigitalBookBuyDialog(this@AudioPlayActivity)
                        }
                    } ?: run {
                        toast(msg = "已经是第一节了")
                    }
                }
                mBinding.ivNext -> {
                    // Snapshot taken because hasNext changes the indices before the permission
                    // check.
                    val groupIndex = states.playGroupIndex
                    val childIndex = states.playChildIndex
                    val next = hasNext()
                    next?.let {
                        // Unlike automatic advance after a finished unit, which jumps to (0,0), a
                        // locked target here restores the snapshot and shows the purchase dialog.
                        if(isAudioUnitHasPermission(it.groupIndex,it.childIndex)){
                            mBinding.states!!.run {
                                playGroupIndex = it.groupIndex
                                playChildIndex = it.childIndex
                            }
                            switchMedia()
                        }else{
                            states.playGroupIndex = groupIndex
                            states.playChildIndex = childIndex
                            AppPurchaseService.showDigitalBookBuyDialog(this@AudioPlayActivity)
                        }
                    } ?: run {
                        toast(msg = "已经是最后一节了")
                    }
                }
            }
        }
    }
}
