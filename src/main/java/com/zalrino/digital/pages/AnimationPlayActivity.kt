/*
 * Plays one video full screen, taking its URL from an intent extra and showing it in a
 * BaseVideoView with controller, loading, completion, error and gesture covers attached through a
 * ReceiverGroup. onInitData reads the URL, keeps the screen on and builds the covers. It then sets
 * the orientation or stretches the view according to states.direction, and starts playback through
 * a caching proxy URL. An event handler reacts to cover and player events by updating flags,
 * showing the completion state or switching orientation, and the lifecycle methods pause, resume
 * and tear down the player.
 */
package com.zalrino.digital.pages

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalrino.core.base.State
import com.zalrino.core.base.StateHolder
import com.zalrino.core.base.page.DataBindingConfig
import com.zalrino.core.player.CompleteCover
import com.zalrino.core.player.ControllerCover
import com.zalrino.core.player.ErrorCover
import com.zalrino.core.player.GestureCover
import com.zalrino.core.player.LoadingCover
import com.zalrino.core.player.MediaCacheManager
import com.zalrino.core.utils.toast
import com.zalrino.digital.BR
import com.zalrino.digital.R
import com.zalrino.digital.base.AppBaseActivity
import com.zalrino.digital.databinding.DigitalBookAnimationPlayActivityBinding
import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler
import com.kk.taurus.playerbase.entity.DataSource
import com.kk.taurus.playerbase.receiver.ReceiverGroup
import com.kk.taurus.playerbase.widget.BaseVideoView

class AnimationPlayActivity : AppBaseActivity<DigitalBookAnimationPlayActivityBinding>() {
    /**
     * Obtained through viewModels() and handed to the layout as the BR.states variable.
     */
    class FullscreenVideoPlayStates : StateHolder() {
        //视频地址
        var videoUrl: String? = null
        //播放方向：1 横屏，2 竖屏全屏
        var direction: State<Int> = State(1)
    }

    private val states: FullscreenVideoPlayStates by viewModels()
    private var receiverGroup: ReceiverGroup? = null
    private var controllerCover: ControllerCover? = null
    private var completeCover: CompleteCover? = null


    /**
     * Updated on each configuration change; while it is still false, direction 1 requests
     * landscape.
     */
    private var isLandscape = false
    /**
     * Set only when onPause actually stopped a playing video, so onResume resumes just that case.
     */
    private var isPaused = false
    private var isPlaying = false
    private var isFirstPlay = false
    /**
     * Makes setVerticalVideoFullScreenDisplay a one-way switch: once true, it is never reset here,
     * so later calls leave the layout alone.
     */
    private var isFullScreen = false


    private val mOnEventAssistHandler = object : OnVideoViewEventHandler() {
        // The base handler runs first, so codes not matched below still get its default handling.
        override fun onAssistHandle(assist: BaseVideoView, eventCode: Int, bundle: Bundle?) {
            super.onAssistHandle(assist, eventCode, bundle)
            when (eventCode) {
                -100 -> {
                    onBackPressed()
                }
                -115 -> {
                    isPlaying = true
                }
                -66013 -> {
                    isPlaying = true
                }
                -116 -> {
                    isPlaying = false
                }
                -113 -> {
                    //播放完成
                    isPlaying = false
                    completeCover?.setShowPlayCompleteState(true)
                }
                -114 -> {
                    if (isFirstPlay) {
                        controllerCover?.setPlayStop()
                        isFirstPlay = false
                    }
                }
                -117 -> {
                    // Forces the controller into its switched mode unless the screen is already
                    // landscape, then shows the back button and locks further switching.
                    controllerCover?.apply {
                        if (!isLandscape) {
                            switchScreen()
                        }
                        setBackBtnVisibility(View.VISIBLE)
                        setScreenSwitchEnable(false)
                    }
                }
                -104 -> {
                    //横竖屏请求
                    if (states.direction.value in 1..2) {
                        // States set to direction 1 or 2 already fixed the orientation in
                        // onInitData, so the request is ignored for them.
                        return
                    }
                    // A ratio at or below 1 stretches the view in place; above 1, including the
                    // 1.5 default used when controllerCover is null, flips to the opposite
                    // orientation.
                    if ((controllerCover?.getRatio() ?: 1.5f) <= 1f) {
                        setVerticalVideoFullScreenDisplay()
                    } else {
                        this@AnimationPlayActivity.requestedOrientation =
                            if (isLandscape) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    }
                }
            }
        }
    }

    override fun getDataBindingConfig() =
        DataBindingConfig(R.layout.digital_book_animation_play_activity, BR.states, states)

    /**
     * initVideoView must run before the orientation step, because
     * setVerticalVideoFullScreenDisplay calls into controllerCover, which is created there.
     */
    override fun onInitData() {
        intent?.apply {
            // Without this extra, videoUrl stays null and playVideo shows a toast and leaves.
            getStringExtra("ANIMATION_VIDEO_URL")?.let {
                states.videoUrl = it
            }
        }
        // Keeps the display awake while this window is showing.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )

        initVideoView()
        //横屏逻辑
        when (states.direction.value) {
            1 -> {
                // On first start isLandscape is still false, so landscape is requested.
                this.requestedOrientation =
                    if (isLandscape) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
            2 -> {
                setVerticalVideoFullScreenDisplay()
            }
        }
        playVideo()
    }

    override fun onInput() {
    }

    override fun onOutput() {
    }

    override fun onPause() {
        super.onPause()
        // A video the user had already paused is not marked, so it stays paused after resume.
        if (mBinding.bvvVideo.isPlaying) {
            isPaused = true
            mBinding.bvvVideo.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isPaused) {
            mBinding.bvvVideo.resume()
            isPaused = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Playback is stopped and released before the handlers and listeners are detached and the
        // cover container is destroyed.
        mBinding.bvvVideo.stop()
        mBinding.bvvVideo.stopPlayback()
        mBinding.bvvVideo.setEventHandler(null)
        mBinding.bvvVideo.setOnPlayerEventListener(null)
        mBinding.bvvVideo.setOnReceiverEventListener(null)
        mBinding.bvvVideo.superContainer.destroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Recomputed from the new configuration so that a later orientation request picks the
        // opposite orientation.
        isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        val params = mBinding.bvvVideo.layoutParams as ConstraintLayout.LayoutParams
        // A portrait configuration leaves the current layout params untouched.
        if (isLandscape) {
            params.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                leftMargin = 0
                topMargin = 0
                rightMargin = 0
                bottomMargin = 0
                mBinding.bvvVideo.layoutParams = this
                // Shares the orientation with the covers through the group value under the
                // "isLandscape" key.
                receiverGroup?.getGroupValue()?.putBoolean("isLandscape", isLandscape)
            }
        }
    }

    private fun initVideoView() {
        // Covers are registered under string keys, and the group is attached to the view only
        // after all of them and the network_resource flag are in place.
        mBinding.bvvVideo.setEventHandler(mOnEventAssistHandler)
        receiverGroup = ReceiverGroup()
        controllerCover = ControllerCover(this)
        receiverGroup?.addReceiver("controller_cover", controllerCover)
        receiverGroup?.addReceiver("loading_cover", LoadingCover(this))
        completeCover = CompleteCover(this)
        receiverGroup?.addReceiver("complete_cover", completeCover)
        receiverGroup?.addReceiver("error_cover", ErrorCover(this))
        receiverGroup?.addReceiver("gesture_cover", GestureCover(this))
        receiverGroup?.getGroupValue()?.putBoolean("network_resource", true)
        mBinding.bvvVideo.receiverGroup = receiverGroup
    }

    private fun playVideo() {
        if (states.videoUrl != null) {
            // Set before start so the flag already reads as playing while the player is still
            // preparing.
            isPlaying = true
            //磁盘缓存代理地址
            val mHttpProxyCacheUrl = MediaCacheManager
                .getInstance(this.applicationContext)
                .getProxy().getProxyUrl(states.videoUrl)
            // Playback reads through the MediaCacheManager proxy instead of the raw URL.
            val dataSource = DataSource(mHttpProxyCacheUrl)
            //设置视频
            mBinding.bvvVideo.setDataSource(dataSource)
            //开始播放
            mBinding.bvvVideo.start()
        } else {
            this.toast("播放地址异常")
            // Closes the page when there is nothing to play.
            onBackPressed()
        }
    }

    private fun setVerticalVideoFullScreenDisplay() {
        val params = mBinding.bvvVideo.layoutParams as ConstraintLayout.LayoutParams
        if (!isFullScreen) {
            params.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                leftMargin = 0
                topMargin = 0
                rightMargin = 0
                bottomMargin = 0
                isFullScreen = true
                // Updates the controller's icon before the new layout params are applied to the
                // view.
                controllerCover?.setSwitchScreenIcon(true)
                mBinding.bvvVideo.layoutParams = this
            }
        }
    }
}
