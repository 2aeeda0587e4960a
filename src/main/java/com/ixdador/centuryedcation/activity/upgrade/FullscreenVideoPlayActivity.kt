/*
 * Plays one video full screen from a URL held in a view-model state, with a control, loading,
 * completion, error and gesture cover stacked on the player. onInitData sets the orientation or
 * fills the screen from the direction state, then starts playback through a local caching proxy.
 * Player events reach mOnEventAssistHandler, which updates the flags, tells the covers what to
 * show, rotates or resizes the view and closes the page. Lifecycle callbacks pause and resume
 * playback and release the player on destroy. onConfigurationChanged records the orientation, and
 * the event handler and onInitData read it.
 */
package com.ixdador.centuryedcation.activity.upgrade

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixdador.centuryedcation.R
import com.ixdador.centuryedcation.databinding.ActivityFullscreenVideoPlayBinding
import com.zalrino.core.base.State
import com.zalrino.core.base.StateHolder
import com.zalrino.core.base.page.DataBindingConfig
import com.zalrino.core.player.CompleteCover
import com.zalrino.core.player.ControllerCover
import com.zalrino.core.player.ErrorCover
import com.zalrino.core.player.GestureCover
import com.zalrino.core.player.LoadingCover
import com.zalrino.core.player.MediaCacheManager
import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler
import com.kk.taurus.playerbase.entity.DataSource
import com.kk.taurus.playerbase.receiver.ReceiverGroup
import com.kk.taurus.playerbase.widget.BaseVideoView

class FullscreenVideoPlayActivity :
    AppBaseActivity<ActivityFullscreenVideoPlayBinding>() {

    /**
     * Held through viewModels(), so the URL and direction outlive a rotation-driven recreation;
     * direction picks the layout in onInitData and gates the rotate branch of the event handler.
     */
    class FullscreenVideoPlayStates : StateHolder() {
        var videoUrl = State<String>("https://media.example/demo/digitalbook.mp4")
        var direction = State<Int>(1)
    }

    private val states: FullscreenVideoPlayStates by viewModels()

    /**
     * Captured in initVideoView so the event handler can drive these two covers directly; both
     * stay null until then, and the safe calls skip them.
     */
    private var controllerCover: ControllerCover? = null
    private var completeCover: CompleteCover? = null

    private var isPlaying: Boolean = false
    /**
     * Set only when onPause really paused the player, so onResume never resumes a video the user
     * had already stopped.
     */
    private var isPaused: Boolean = false
    /**
     * Guards setVerticalVideoFullScreenDisplay so its layout change and icon swap happen once
     * only.
     */
    private var isFullScreen: Boolean = false
    private var isFirstPlay: Boolean = false
    /**
     * Starts false and changes only in onConfigurationChanged, so the first rotation decisions
     * assume portrait.
     */
    private var isLandscape: Boolean = false

    private var receiverGroup: ReceiverGroup? = null

    /**
     * VideoView事件分发
     */
    private val mOnEventAssistHandler: OnVideoViewEventHandler = object : OnVideoViewEventHandler() {
        // Each event code sets the playing flag, drives a cover, changes orientation or layout, or
        // leaves the page, and codes not listed here do nothing beyond the base handler.
        override fun onAssistHandle(assist: BaseVideoView, eventCode: Int, bundle: Bundle?) {
            super.onAssistHandle(assist, eventCode, bundle)

            if (eventCode == -66013){
                isPlaying = true
            } else if(eventCode == -113){
                isPlaying = false
                completeCover?.setShowPlayCompleteState(true)
            } else if(eventCode == -116){
                isPlaying = false
            } else if(eventCode == -115){
                isPlaying = true
            } else if(eventCode == -114){
                if (isFirstPlay){
                    controllerCover?.setPlayStop()
                    isFirstPlay = false
                }
            } else if(eventCode == -117){
                // Switches the screen only when not already landscape, then shows the back button
                // and turns off the screen switch.
                controllerCover?.let {
                    if (!isLandscape){
                        it.switchScreen()
                    }
                    it.setBackBtnVisibility(View.VISIBLE)
                    it.setScreenSwitchEnable(false)
                }
            } else if(eventCode == -104){
                // Acts only when direction is outside 1..2. A ratio of 1 or less, such as a tall
                // video, fills the view; a wider one flips orientation. With no controller cover
                // the ratio defaults to 1.5, so a portrait screen turns to landscape.
                if(states.direction.value < 1 || states.direction.value > 2){
                    if((controllerCover?.getRatio() ?: 1.5f) <= 1){
                        setVerticalVideoFullScreenDisplay()
                    } else{
                        requestedOrientation= if (isLandscape) {
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        } else{
                            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        }
                    }
                }
            } else if(eventCode == -100){
                onBackPressed()
            }
        }
    }

    /**
     * The keep-screen-on flag stops the display sleeping during playback, and the covers are
     * attached before playVideo starts the player.
     */
    override fun onInitData() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        initVideoView()
        // Example: direction 1 with isLandscape still false requests landscape; 2 fills the view
        // in place; any other value leaves orientation to the event handler.
        when (states.direction.value) {
            1 -> {
                requestedOrientation= if (isLandscape) {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else{
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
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

    /**
     * Pauses only a playing video, so a video that was already stopped stays stopped after
     * onResume.
     */
    override fun onPause() {
        super.onPause()
        if (mBinding.bvvVideo.isPlaying) {
            mBinding.bvvVideo.pause()
            isPaused = true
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
        // Stops playback before clearing the handler and listeners, so no late event reaches an
        // activity being destroyed, then destroys the cover container.
        super.onDestroy()
        mBinding.bvvVideo.stop()
        mBinding.bvvVideo.stopPlayback()
        mBinding.bvvVideo.setEventHandler(null)
        mBinding.bvvVideo.setOnPlayerEventListener(null)
        mBinding.bvvVideo.setOnReceiverEventListener(null)
        mBinding.bvvVideo.superContainer.destroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        isLandscape = when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                true
            }
            else -> {
                false
            }
        }

        // Only the landscape case resizes the view to fill the parent and writes isLandscape into
        // the group value for the covers; turning back to portrait changes neither.
        var layoutParams = mBinding.bvvVideo.layoutParams as ConstraintLayout.LayoutParams
        if (isLandscape) {
            layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
            layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT
            layoutParams.leftMargin = 0
            layoutParams.topMargin = 0
            layoutParams.rightMargin = 0
            layoutParams.bottomMargin = 0
            mBinding.bvvVideo.layoutParams = layoutParams
            receiverGroup?.groupValue?.putBoolean("isLandscape", isLandscape);
        }
    }

    private fun initVideoView(){
        mBinding.bvvVideo.setEventHandler(mOnEventAssistHandler)
        receiverGroup = ReceiverGroup()
        // apply keeps a reference to each of these two covers while registering it under its key
        // in the group.
        receiverGroup?.addReceiver("controller_cover", ControllerCover(this).apply { controllerCover = this })
        receiverGroup?.addReceiver("loading_cover", LoadingCover(this))
        receiverGroup?.addReceiver("complete_cover", CompleteCover(this).apply { completeCover = this })
        receiverGroup?.addReceiver("error_cover", ErrorCover(this))
        receiverGroup?.addReceiver("gesture_cover", GestureCover(this))

        // Marks the source as a network resource for the covers in the group before the group is
        // attached to the player.
        receiverGroup?.let { it.groupValue.putBoolean("network_resource", true) }
        mBinding.bvvVideo.setReceiverGroup(receiverGroup)
    }

    private fun playVideo(){
        val videoPath = states.videoUrl.get()

        // The URL goes through the cache proxy, so the player reads the proxy URL rather than the
        // original one.
        isPlaying = true
        val proxy = MediaCacheManager.getInstance(applicationContext).getProxy()
        val proxyUrl = proxy.getProxyUrl(videoPath)
        val dataSource = DataSource(proxyUrl)
        mBinding.bvvVideo.setDataSource(dataSource)
        mBinding.bvvVideo.start()
    }

    private fun setVerticalVideoFullScreenDisplay(){
        var layoutParams = mBinding.bvvVideo.layoutParams as ConstraintLayout.LayoutParams
        // Fills the parent with zero margins and swaps the controller's switch icon, and then
        // reapplies the params so the change takes effect.
        if(!isFullScreen) {
            layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
            layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT
            layoutParams.leftMargin = 0
            layoutParams.topMargin = 0
            layoutParams.rightMargin = 0
            layoutParams.bottomMargin = 0
            isFullScreen = true
            controllerCover?.setSwitchScreenIcon(true)
            mBinding.bvvVideo.layoutParams = layoutParams
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_fullscreen_video_play, 10, states)
    }
}
