/*
 * Draws the player's bottom control bar (play button, back, screen switch, seek bar, time labels)
 * and keeps it in step with the player. Timer ticks reach updateUI through onTimerUpdate unless a
 * pending seek or a group value has turned them off, while seek bar drags go through
 * sendSeekEvent, which waits 300 ms before requesting a seek. One main-looper handler holds two
 * delayed jobs: hiding the bar 5 s after it is shown, and resuming playback 300 ms after private
 * event -201 restores a cached position. The views are lateinit, so onReceiverBind must run before
 * anything touches them; onReceiverUnBind cancels the animators, the group listener, the hide
 * message and the seek runnable.
 */
package com.zalrino.core.player

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.zalrino.core.R
import com.zalrino.core.utils.log
import com.kk.taurus.playerbase.event.BundlePool
import com.kk.taurus.playerbase.player.OnTimerUpdateListener
import com.kk.taurus.playerbase.receiver.BaseCover
import com.kk.taurus.playerbase.receiver.IReceiverGroup
import com.kk.taurus.playerbase.touch.OnTouchGestureListener
import com.kk.taurus.playerbase.utils.TimeUtil

class ControllerCover(context: Context) : BaseCover(context), OnTimerUpdateListener,
    OnTouchGestureListener {

    /**
     * Handler message codes; they only need to differ from each other within mHandler.
     */
    private val MSG_CODE_DELAY_HIDDEN_CONTROLLER = 101
    private val VIDEO_PLAY_RESUME = 102

    private lateinit var ivBack: ImageView
    private lateinit var ivPlay: ImageView
    private lateinit var tvPlayTime: TextView
    private lateinit var sbProgress: SeekBar
    private lateinit var tvTotalTime: TextView
    private lateinit var ivScreen: ImageView
    private lateinit var clBottomContainer: ConstraintLayout

    private var mTopAnimator: ObjectAnimator? = null
    private var mBottomAnimator: ObjectAnimator? = null

    private var mTimeFormat: String? = null
    /**
     * A value of -1 means no seek target is known; the seek runnable, replay and delayed resume
     * all read it.
     */
    private var mSeekProgress = -1
    private var mBufferPercentage = 0//视频缓冲进度
    /**
     * When false, timer ticks are ignored so they cannot overwrite a position the user has just
     * dragged to.
     */
    private var mTimerUpdateProgressEnable = true
    /**
     * Set only by setPlayStop; while true, the play button starts a replay and player status
     * events leave the button alone.
     */
    private var isPlayStop = false //当前视频是否已停止

    /**
     * Bound to the main looper, so delayed messages run on the UI thread and may touch views.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                MSG_CODE_DELAY_HIDDEN_CONTROLLER -> {
                    log(3, tag.toString(), "msg_delay_hidden...", false)
                    setControllerState(false)
                }
                VIDEO_PLAY_RESUME -> { //续播
                    // In this cover a selected play button means paused, so a resume is only
                    // requested if the user has not already resumed, and it starts from
                    // mSeekProgress.
                    if (ivPlay.isSelected) {
                        ivPlay.isSelected = false
                        val bundle = BundlePool.obtain()
                        bundle.putInt("int_data", mSeekProgress)
                        requestResume(bundle)
                    }

                }
            }

        }
    }



    /**
     * 关联播放器状态并作出调整
     */
    private val mOnGroupValueUpdateListener: IReceiverGroup.OnGroupValueUpdateListener = object : IReceiverGroup.OnGroupValueUpdateListener {
        // Only these keys reach onValueUpdate; data_source and controller_top_enable fall into the
        // empty else branch.
        override fun filterKeys(): Array<String> {
            return arrayOf(
                "complete_show",
                "timer_update_enable",
                "data_source",
                "isLandscape",
                "controller_top_enable")
        }

        override fun onValueUpdate(key: String, value: Any) {
            when (key) {
                "complete_show" -> {
                    // While the completion view shows, the bar is hidden and single taps can no
                    // longer bring it back.
                    val bool = value as Boolean
                    if (bool) {
                        setControllerState(false) //隐藏控制器
                    }

                    setGestureEnable(!bool) //设置手势事件是否可用

                }
                "isLandscape" -> {
                    //当前是否是横屏
                    setSwitchScreenIcon(value as Boolean)
                }
                "timer_update_enable" -> mTimerUpdateProgressEnable = value as Boolean
                else -> {
                }
            }
        }
    }

    override fun onReceiverBind() {
        super.onReceiverBind()
        // These lookups must succeed before any other method runs, because every view field is
        // lateinit.
        ivBack = getView().findViewById(R.id.iv_back)
        ivPlay = getView().findViewById(R.id.iv_play)
        tvPlayTime = getView().findViewById(R.id.tv_play_time)
        sbProgress = getView().findViewById(R.id.sb_progress)
        tvTotalTime = getView().findViewById(R.id.tv_total_time)
        ivScreen = getView().findViewById(R.id.iv_screen)
        clBottomContainer = getView().findViewById(R.id.cl_bottom_controller)

        ivBack.setOnClickListener(this::onViewClick)
        ivPlay.setOnClickListener(this::onViewClick)
        ivScreen.setOnClickListener(this::onViewClick)

        sbProgress.setOnSeekBarChangeListener(onSeekBarChangeListener)
        //注册其他数据修改监听
        groupValue.registerOnGroupValueUpdateListener(mOnGroupValueUpdateListener)
    }

    override fun onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow()
        // Defaults to true, so the screen button stays visible when the group has no value for
        // this key.
        val isSwitchEnable = groupValue.getBoolean("screen_switch_enable", true)
        setScreenSwitchEnable(isSwitchEnable)
    }

    override fun onCoverDetachedToWindow() {
        super.onCoverDetachedToWindow()
        // Hides the bar at once, without the fade, and drops the pending auto-hide so it cannot
        // fire while detached.
        clBottomContainer.visibility = View.GONE
        removeDelayHiddenMessage()
    }

    override fun onReceiverUnBind() {
        super.onReceiverUnBind()
        cancelTopAnimation()
        cancelBottomAnimation()
        groupValue.unregisterOnGroupValueUpdateListener(mOnGroupValueUpdateListener)
        removeDelayHiddenMessage()
        // The seek runnable is posted on mHandler, so it is removed here too to stop a seek after
        // unbind.
        mHandler.removeCallbacks(mSeekEventRunnable)
    }

    fun onViewClick(view: View) {
        if (view.id == R.id.iv_play) {
            // Selected means paused, so this branch starts playback and the else branch pauses it.
            val isSelected = ivPlay.isSelected
            if (isSelected) {
                //当前视频是停止状态
                if (isPlayStop) {
                    val bundle = BundlePool.obtain()
                    bundle.putInt("int_data", mSeekProgress)
                    // A negative value means no position was ever recorded, so the replay starts
                    // at 15 instead.
                    if (mSeekProgress < 0) {
                        //默认从进度15开始播放
                        bundle.putInt("int_data", 15)
                    }
                    requestReplay(bundle)
                    isPlayStop = false
                } else {
                    requestResume(null) //开始播放
                }

                //把播放状态通知出去
                notifyReceiverEvent(-115, null)
            } else {
                requestPause(null)
                notifyReceiverEvent(-116, null)
            }
            // Flips the button after the request, so the button's state follows the user's click.
            ivPlay.isSelected = !isSelected

        } else if (view.id == R.id.iv_screen) {
            //切换屏幕
            notifyReceiverEvent(-104, null)
        } else if (view.id == R.id.iv_back) {
            notifyReceiverEvent(-100, null)
        }
    }

    private val onSeekBarChangeListener: SeekBar.OnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(s: SeekBar, progress: Int, fromUser: Boolean) {
            // Only user drags refresh the labels here; programmatic progress changes come from
            // updateUI itself.
            if (fromUser) {
                updateUI(progress, s.max)
            }
        }

        override fun onStartTrackingTouch(s: SeekBar) {}
        override fun onStopTrackingTouch(s: SeekBar) {
            // The seek is sent on release, not on every move, so a drag yields at most one seek
            // request.
            sendSeekEvent(s.progress)
        }
    }

    /**
     * 触发seekTo
     * @param progress 需要快进的进度点位置
     */
    private fun sendSeekEvent(progress: Int) {
        // Stops timer ticks until event -99015 or -99014 turns them back on; removing the runnable
        // first means three releases within 300 ms send one seek, with the last progress.
        mTimerUpdateProgressEnable = false
        mSeekProgress = progress
        mHandler.removeCallbacks(mSeekEventRunnable)
        mHandler.postDelayed(mSeekEventRunnable, 300)
    }

    private val mSeekEventRunnable = Runnable {
        // Guards against the -1 "no target" value.
        if (mSeekProgress < 0) {
            return@Runnable
        }
        val bundle = BundlePool.obtain()
        bundle.putInt("int_data", mSeekProgress)
        requestSeek(bundle)
    }


    fun setSwitchScreenIcon(isFullScreen: Boolean) {
        // Shows the shrink icon in landscape and the full-screen icon otherwise.
        ivScreen.setImageResource(if (isFullScreen) R.drawable.video_smail_screen else R.drawable.video_fullscreen)
    }

    fun setScreenSwitchEnable(screenSwitchEnable: Boolean) {
        ivScreen.visibility = if (screenSwitchEnable) View.VISIBLE else View.GONE
    }


    private var mGestureEnable = true
    /**
     * @param gestureEnable true:手势操作有用
     */
    private fun setGestureEnable(gestureEnable: Boolean) {
        mGestureEnable = gestureEnable
    }

    private fun cancelTopAnimation() {
        // Listeners are removed after cancel so this animator cannot change visibility again
        // later.
        mTopAnimator?.let {
            it.cancel()
            it.removeAllListeners()
            it.removeAllUpdateListeners()
        }
    }

    private fun cancelBottomAnimation() {
        mBottomAnimator?.let {
            it.cancel()
            it.removeAllListeners()
            it.removeAllUpdateListeners()
        }
    }





    /**
     * 设置底部控制器开关
     *
     * @param state true 展示控制器
     */
    private fun setBottomContainerState(state: Boolean) {
        // Stops any earlier fade so two animators never drive the alpha at once.
        clBottomContainer.clearAnimation() //清除上一次的动画
        cancelBottomAnimation()
        // Fades alpha 0 to 1 when showing and 1 to 0 when hiding, over 300 ms.
        val begin = if (state) 0f else 1f
        val end = if (state) 1f else 0f
        mBottomAnimator = ObjectAnimator.ofFloat(clBottomContainer, "alpha", begin, end).setDuration(300)
        mBottomAnimator!!.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                // Visibility turns on at the start of a fade-in and off only at the end of a
                // fade-out, so the bar stays visible while it fades.
                if (state) {
                    clBottomContainer.visibility = View.VISIBLE
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (!state) {
                    clBottomContainer.visibility = View.GONE
                }
            }
        })
        mBottomAnimator!!.start()
        log(3, tag.toString(), "requestNotifyTimer...", false)
        // Asked on every show and hide, so the time labels get a fresh tick.
        requestNotifyTimer() //重新请求定时器通知
    }

    /**
     * @param state true:展示控制器
     */
    private fun setControllerState(state: Boolean) {
        // Showing arms the 5 s auto-hide; hiding cancels it so a stale message cannot hide a bar
        // shown again later.
        if (state) {
            //打开控制器状态
            sendDelayHiddenMessage() //5秒后隐藏控制条
        } else {
            //关闭控制器
            removeDelayHiddenMessage()
        }
        setBottomContainerState(state)
    }

    private fun isControllerShow(): Boolean {
        // The bar stays VISIBLE until a fade-out ends, so a tap during fade-out counts as shown
        // and hides it again.
        return clBottomContainer.visibility == View.VISIBLE
    }

    private fun toggleController() {
        if (isControllerShow()) {
            setControllerState(false)
        } else {
            setControllerState(true)
        }
    }

    /**
     * 5秒后隐藏控制器
     */
    private fun sendDelayHiddenMessage() {
        removeDelayHiddenMessage()
        // Removing first keeps one pending hide, so each show restarts the full 5000 ms.
        mHandler.sendEmptyMessageDelayed(MSG_CODE_DELAY_HIDDEN_CONTROLLER, 5000)
    }

    private fun removeDelayHiddenMessage() {
        mHandler.removeMessages(MSG_CODE_DELAY_HIDDEN_CONTROLLER)
    }

    private fun setCurrTime(curr: Int) {
        tvPlayTime.text = TimeUtil.getTime(mTimeFormat, curr.toLong())
    }

    private fun setTotalTime(duration: Int) {
        tvTotalTime.text = TimeUtil.getTime(mTimeFormat, duration.toLong())
    }

    private fun setSeekProgress(curr: Int, duration: Int) {
        sbProgress.max = duration
        sbProgress.progress = curr
        // The buffer percentage is scaled to the seek bar's range, e.g. 40% of a 200000 duration
        // gives a secondary progress of 80000.
        setSecondProgress((mBufferPercentage * 1.0f / 100 * duration).toInt())
    }

    private fun setSecondProgress(secondProgress: Int) {
        sbProgress.secondaryProgress = secondProgress
    }

    /**
     * 进度同步
     *
     * @param curr             当前进度
     * @param duration         总时长
     * @param bufferPercentage 缓存进度
     */
    override fun onTimerUpdate(curr: Int, duration: Int, bufferPercentage: Int) {
        // While a seek is pending the bar keeps the user's position instead of the player's.
        if (!mTimerUpdateProgressEnable) {
            return
        }
        // The format is picked once from the first duration seen and cleared again at event
        // -99001.
        if (mTimeFormat == null) {
            mTimeFormat = TimeUtil.getFormat(duration.toLong())
        }
        mBufferPercentage = bufferPercentage
        updateUI(curr, duration)
    }

    private fun updateUI(curr: Int, duration: Int) {
        setSeekProgress(curr, duration)
        setCurrTime(curr)
        setTotalTime(duration)
    }

    override fun onPlayerEvent(eventCode: Int, bundle: Bundle?) {
        when (eventCode) {
        //视频尺寸变化，记录宽高比
            -99018 ->
            {
                if(bundle!=null)
                {
                    // The width and height give the aspect ratio returned by getRatio, e.g. 1920
                    // by 1080 gives about 1.78.
                    val width=bundle.getInt("int_arg1")
                    val height=bundle.getInt("int_arg2")

                    ratio=width.toFloat()/height
                }
                notifyReceiverEvent(-117, null) }

            -99016 ->
            {
                notifyReceiverEvent(-113, null) }

            -99015 ->
            {
                // Turns timer ticks back on, which sendSeekEvent had stopped.
                mTimerUpdateProgressEnable = true
                notifyReceiverEvent(-114, null) }

        //允许定时器更新进度条
            -99014 ->
                mTimerUpdateProgressEnable = true

        //视频重置
            -99001 ->
            {
                mBufferPercentage = 0
                mTimeFormat = null
                // Resets the labels and bar to zero so the next source starts from a blank state.
                updateUI(0, 0) }

        //播放状态变化，同步播放按钮
            -99031 ->
            {
                // A stopped cover keeps its button selected whatever status the player reports.
                if (isPlayStop) {
                    return
                }
                val status = bundle?.getInt("int_data")
                when(status)
                {
                    // Status 4 selects the button, the same state a user pause leaves, and 3
                    // clears it; other values change nothing.
                    4 -> ivPlay.isSelected = true
                    3 -> ivPlay.isSelected = false
                }}}
    }

    /**
     * 播放器私有事件
     * 同步进度到seekBar，并延时续播
     */
    override fun onPrivateEvent(eventCode: Int, bundle: Bundle?): Bundle? {

        when(eventCode)
        {
            -201->
            {
                if (bundle == null)
                    return null

                // Restores a cached position: it becomes the seek target, the bar shows it, and
                // after 300 ms the handler resumes from it if the button is still selected.
                val cache_time = bundle.getInt("int_arg1")
                val duration = bundle.getInt("int_arg2")
                mSeekProgress = cache_time
                updateUI(cache_time, duration) //进度更新
                isPlayStop = false
                mHandler.sendEmptyMessageDelayed(VIDEO_PLAY_RESUME, 300)
                return null

            }
            else->return null
        }

    }

    override fun onCreateCoverView(context: Context): View {
        return View.inflate(context, R.layout.player_controller_cover, null)

    }

    override fun getCoverLevel(): Int {
        // Places this cover on the low level of the receiver group, at 1.
        return levelLow(1)
    }

    override fun onSingleTapUp(event: MotionEvent) {
        // Taps are ignored while the completion view is shown.
        if (!mGestureEnable) {
            return
        }
        toggleController()
    }

    override fun onErrorEvent(eventCode: Int, bundle: Bundle?) {
    }

    override fun onReceiverEvent(eventCode: Int, bundle: Bundle?) {}
    override fun onDown(event: MotionEvent) {}
    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float) {}
    override fun onDoubleTap(event: MotionEvent) {}
    override fun onEndGesture() {}

    fun setPlayStop() {
        // Marks the stop first so the play button's next click requests a replay; the bar is then
        // shown, which also arms the auto-hide.
        isPlayStop = true
        requestPause(null)
        setControllerState(true)
        ivPlay.isSelected = true

    }

    fun setPlayStart() {
        isPlayStop = false

    }

    /**
     * Stays at 1.5 until event -99018 reports the video's size.
     */
    private var ratio = 3f / 2

    fun getRatio():Float{

        return ratio
    }

    fun switchScreen() {
        // Sends the same event as the screen button.
        notifyReceiverEvent(-104, null)


    }

    fun setBackBtnVisibility(visibility:Int)
    {
        // Takes a View visibility constant such as View.GONE.
        ivBack.visibility = visibility
    }


}
