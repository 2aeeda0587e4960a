/*
 * Player cover that turns a horizontal drag into a seek. Each gesture starts in onDown, which
 * clears seekTarget and horizontalDrag. onScroll fixes the drag direction once and recomputes the
 * target time and its label. onEndGesture hides the label, sends requestSeek if a target was set,
 * and clears the state again. gestureEnabled reads the group value that CompleteCover writes.
 */
package com.zalrino.core.player

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.kk.taurus.playerbase.event.BundlePool
import com.kk.taurus.playerbase.receiver.BaseCover
import com.kk.taurus.playerbase.touch.OnTouchGestureListener
import com.kk.taurus.playerbase.utils.TimeUtil

/**
 * Seeking by a horizontal drag over the video: shows the target time while dragging and seeks there
 * when the finger lifts. Off while the complete cover shows.
 */
class GestureCover(context: Context) : BaseCover(context), OnTouchGestureListener {

    private lateinit var tvSeek: TextView
    /**
     * -1 means no target in this gesture, so onEndGesture sends no seek.
     */
    private var seekTarget = -1
    private var horizontalDrag: Boolean? = null

    override fun onCreateCoverView(context: Context): View {
        val layout = FrameLayout(context)
        tvSeek = TextView(context).apply {
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor("#99000000"))
            textSize = 16f
            visibility = View.GONE
        }
        layout.addView(tvSeek, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        return layout
    }

    private fun gestureEnabled() = !groupValue.getBoolean("complete_show")

    override fun onDown(event: MotionEvent) {
        horizontalDrag = null
        seekTarget = -1
    }

    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float) {
        val state = playerStateGetter ?: return
        if (!gestureEnabled() || state.duration <= 0) return
        val deltaX = e2.x - e1.x
        val deltaY = e2.y - e1.y
        // The direction is chosen on the first scroll and kept: a first delta of 30 px across and
        // 10 px down makes the whole gesture a seek.
        if (horizontalDrag == null) horizontalDrag = Math.abs(deltaX) > Math.abs(deltaY)
        if (horizontalDrag != true) return
        val width = view.width.takeIf { it > 0 } ?: return
        val duration = state.duration
        // The position moves by the drag's share of the view width times the duration. At 10000
        // ms, a 250 px drag on a 1000 px view of a 60000 ms video gives 25000 ms, kept within 0 to
        // duration.
        seekTarget = (state.currentPosition + deltaX / width * duration).toInt().coerceIn(0, duration)
        val format = TimeUtil.getFormat(duration.toLong())
        tvSeek.text = "${TimeUtil.getTime(format, seekTarget.toLong())} / ${TimeUtil.getTime(format, duration.toLong())}"
        tvSeek.visibility = View.VISIBLE
    }

    override fun onEndGesture() {
        tvSeek.visibility = View.GONE
        // A tap, a vertical drag or a disabled gesture leaves seekTarget at -1, so no seek is
        // sent.
        if (seekTarget >= 0) {
            val bundle = BundlePool.obtain()
            bundle.putInt("int_data", seekTarget)
            requestSeek(bundle)
        }
        seekTarget = -1
        horizontalDrag = null
    }

    override fun onSingleTapUp(event: MotionEvent) {}

    override fun onDoubleTap(event: MotionEvent) {}

    override fun onPlayerEvent(eventCode: Int, bundle: Bundle?) {}

    override fun onErrorEvent(eventCode: Int, bundle: Bundle?) {}

    override fun onReceiverEvent(eventCode: Int, bundle: Bundle?) {}

    override fun getCoverLevel(): Int = levelLow(0)
}
