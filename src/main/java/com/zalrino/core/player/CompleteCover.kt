/*
 * Player cover that stays hidden over the video until setShowPlayCompleteState(true), then shows a
 * centred replay text on a translucent layer. That method changes the visibility and the group
 * value "complete_show" together, and GestureCover reads the value to turn its seeking off. A new
 * source, restarted playback or any error event hides the cover again.
 */
package com.zalrino.core.player

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.kk.taurus.playerbase.event.BundlePool
import com.kk.taurus.playerbase.receiver.BaseCover
import com.zalrino.core.R

/**
 * Shown when playback has ended: a replay button over the video. Showing it sets the group value
 * "complete_show" (the controller hides itself and its gestures while it is true).
 */
class CompleteCover(context: Context) : BaseCover(context) {

    override fun onCreateCoverView(context: Context): View {
        val layout = FrameLayout(context)
        layout.setBackgroundColor(Color.parseColor("#99000000"))
        val replay = TextView(context).apply {
            setText(R.string.core_player_replay)
            setTextColor(Color.WHITE)
            textSize = 16f
            // This is 12 dp in pixels: at density 2.0 the padding is 24 px on each side.
            val padding = (12 * context.resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            setOnClickListener {
                // Hides the cover and clears "complete_show" before requesting the replay, which
                // carries 0 under "int_data".
                setShowPlayCompleteState(false)
                val bundle = BundlePool.obtain()
                bundle.putInt("int_data", 0)
                requestReplay(bundle)
            }
        }
        layout.addView(replay, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // Starts hidden; only setShowPlayCompleteState makes it visible.
        layout.visibility = View.GONE
        return layout
    }

    fun setShowPlayCompleteState(show: Boolean) {
        setCoverVisibility(if (show) View.VISIBLE else View.GONE)
        groupValue.putBoolean("complete_show", show)
    }

    override fun onPlayerEvent(eventCode: Int, bundle: Bundle?) {
        when (eventCode) {
            // a new source, or playback starting again, takes the cover away
            -99001, -99004 -> if (view.visibility == View.VISIBLE) setShowPlayCompleteState(false)
        }
    }

    override fun onErrorEvent(eventCode: Int, bundle: Bundle?) {
        // Every error event hides a visible cover, whatever its code.
        if (view.visibility == View.VISIBLE) setShowPlayCompleteState(false)
    }

    override fun onReceiverEvent(eventCode: Int, bundle: Bundle?) {}

    override fun getCoverLevel(): Int = levelMedium(20)
}
