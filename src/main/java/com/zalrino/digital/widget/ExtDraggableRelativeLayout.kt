/*
 * Lets the children present at first layout be dragged by touch inside this percent-based relative
 * layout, using a ViewDragHelper. Touches go through onInterceptTouchEvent and onTouchEvent to the
 * helper. Its callback captures listed children, clamps each move to the padded bounds and, on
 * release, settles the child back inside the layout, with computeScroll driving that animation
 * frame by frame. finalLeft and finalTop are shared state: once a capture moves them off -1,
 * onLayout stops laying out children, so dragged positions survive later layout passes until
 * reset() is called. A rectangle can be marked so touches inside it reach a scrolling child
 * instead.
 */
package com.zalrino.digital.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.customview.widget.ViewDragHelper
import com.king.percent.support.PercentRelativeLayout

class ExtDraggableRelativeLayout : PercentRelativeLayout {

    /**
     * Every constructor creates it with sensitivity 1.0f and an identical callback, so any new
     * constructor must assign it the same way.
     */
    private var mViewDragHelper: ViewDragHelper

    /**
     * -1 in both finalLeft and finalTop means no capture has happened since construction or
     * reset(); onLayout only runs normal child layout in that state.
     */
    private var finalLeft = -1
    private var finalTop = -1
    /**
     * Size recorded on the first layout only and reported as the drag range for listed children;
     * later size changes are not picked up.
     */
    private var mWidth = -1
    private var mHeight = -1
    /**
     * Ids of the children present at the first layout; children added later are not draggable.
     * Children without an id all share View.NO_ID, so if one of them is listed, all of them are.
     */
    private var childrenIds: MutableList<Int>? = null

    /** 滚动的子控件是否可以点击拖拽  */
    var isContainsScrollChild = false
    /**
     * Area in this layout's own coordinates, edges included, where touches are left to the child
     * when isContainsScrollChild is true.
     */
    var scrollChildArea: Rect? = null

    constructor(context: Context) : super(context) {
        childrenIds = ArrayList()
        mViewDragHelper = ViewDragHelper.create(this, 1.0f, object : ViewDragHelper.Callback() {
            // Setting both to 0 leaves the -1 sentinel, so from the first capture on, onLayout
            // skips repositioning children.
            override fun tryCaptureView( child: View, pointerId: Int): Boolean {
                if (childrenIds != null && childrenIds!!.contains(child.id)) {
                    finalTop = 0
                    finalLeft = finalTop
                    return true
                }
                return false
            }

            override fun clampViewPositionHorizontal( child: View, left: Int, dx: Int): Int {
                val leftBound = paddingLeft
                // paddingLeft is used on both sides: with width 1000, child width 200 and
                // paddingLeft 10, left is held to 10..790. If the child is wider than that span,
                // coerceAtMost wins and the right bound is returned.
                val rightBound = width - child.width - leftBound
                return left.coerceAtLeast(leftBound).coerceAtMost(rightBound)
            }

            override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
                val topBound = paddingTop
                val bottomBound = height - child.height - topBound
                return top.coerceAtLeast(topBound).coerceAtMost(bottomBound)
            }

            // A zero range keeps the helper from starting a drag of a non-listed child on this
            // axis.
            override fun getViewHorizontalDragRange( child: View): Int {
                return if (childrenIds != null && childrenIds!!.contains(child.id)) mWidth else 0
            }

            override fun getViewVerticalDragRange( child: View): Int {
                return if (childrenIds != null && childrenIds!!.contains(child.id)) mHeight else 0
            }

            override fun onViewReleased( releasedChild: View, xvel: Float, yvel: Float) {
                super.onViewReleased(releasedChild, xvel, yvel)
                onDragFinish(releasedChild)
            }

        })
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        childrenIds = ArrayList()
        mViewDragHelper = ViewDragHelper.create(this, 1.0f, object : ViewDragHelper.Callback() {
            override fun tryCaptureView( child: View, pointerId: Int): Boolean {
                if (childrenIds != null && childrenIds!!.contains(child.id)) {
                    finalTop = 0
                    finalLeft = finalTop
                    return true
                }
                return false
            }

            override fun clampViewPositionHorizontal( child: View, left: Int, dx: Int): Int {
                val leftBound = paddingLeft
                val rightBound = width - child.width - leftBound
                return left.coerceAtLeast(leftBound).coerceAtMost(rightBound)
            }

            override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
                val topBound = paddingTop
                val bottomBound = height - child.height - topBound
                return top.coerceAtLeast(topBound).coerceAtMost(bottomBound)
            }

            override fun getViewHorizontalDragRange( child: View): Int {
                return if (childrenIds != null && childrenIds!!.contains(child.id)) mWidth else 0
            }

            override fun getViewVerticalDragRange( child: View): Int {
                return if (childrenIds != null && childrenIds!!.contains(child.id)) mHeight else 0
            }

            override fun onViewReleased( releasedChild: View, xvel: Float, yvel: Float) {
                super.onViewReleased(releasedChild, xvel, yvel)
                this@ExtDraggableRelativeLayout.onDragFinish(releasedChild)
            }

        })
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        childrenIds = ArrayList()
        mViewDragHelper = ViewDragHelper.create(this, 1.0f, object : ViewDragHelper.Callback() {
            override fun tryCaptureView( child: View, pointerId: Int): Boolean {
                if (childrenIds != null && childrenIds!!.contains(child.id)) {
                    finalTop = 0
                    finalLeft = finalTop
                    return true
                }
                return false
            }

            override fun clampViewPositionHorizontal( child: View, left: Int, dx: Int): Int {
                val leftBound = paddingLeft
                val rightBound = width - child.width - leftBound
                return left.coerceAtLeast(leftBound).coerceAtMost(rightBound)
            }

            override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
                val topBound = paddingTop
                val bottomBound = height - child.height - topBound
                return top.coerceAtLeast(topBound).coerceAtMost(bottomBound)
            }

            override fun getViewHorizontalDragRange( child: View): Int {
                return if (childrenIds != null && childrenIds!!.contains(child.id)) mWidth else 0
            }

            override fun getViewVerticalDragRange( child: View): Int {
                return if (childrenIds != null && childrenIds!!.contains(child.id)) mHeight else 0
            }

            override fun onViewReleased( releasedChild: View, xvel: Float, yvel: Float) {
                super.onViewReleased(releasedChild, xvel, yvel)
                this@ExtDraggableRelativeLayout.onDragFinish(releasedChild)
            }
        })
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (isContainsScrollChild && scrollChildArea != null) {
            // ev.x and ev.y are relative to this layout, matching scrollChildArea; returning false
            // passes the gesture to the child underneath without the helper seeing it.
            if (ev.x >= scrollChildArea!!.left && ev.x <= scrollChildArea!!.right && ev.y >= scrollChildArea!!.top && ev.y <= scrollChildArea!!.bottom) {
                return false
            }
        }
        return mViewDragHelper.shouldInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning true only when the touch lies on a visible child keeps the rest of the gesture
        // coming to this view; touches on empty space return false so the parent can handle them.
        mViewDragHelper.processTouchEvent(event!!)
        return isTouchChildView(event)
    }

    private fun isTouchChildView(ev: MotionEvent): Boolean {
        val currP = Rect()
        var i = 0
        val childCount = childCount
        while (i < childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.VISIBLE) {
                // Bounds use x and y, which include translation, so a moved child is hit where it
                // is drawn. Rect.contains excludes the right and bottom edges.
                currP[child.x.toInt(), child.y.toInt(), child.x.toInt() + child.width] = child.y.toInt() + child.height
                if (currP.contains(ev.x.toInt(), ev.y.toInt())) {
                    return true
                }
            }
            i++
        }
        return false
    }

    private fun onDragFinish( releasedChild: View) {
        if (childrenIds != null && childrenIds!!.contains(releasedChild.id)) {
            // Clamps the release spot into the layout, ignoring padding: with height 800, child
            // height 100 and top 750, 850 exceeds 800, so finalTop becomes 700. The helper then
            // animates the child there, driven by computeScroll.
            finalTop = if (releasedChild.top < 0) 0 else releasedChild.top
            finalLeft = if (releasedChild.left >= 0) releasedChild.left else 0
            if (finalTop + releasedChild.height > height) {
                finalTop = height - releasedChild.height
            }
            if (finalLeft + releasedChild.width > width) {
                finalLeft = width - releasedChild.width
            }
            mViewDragHelper.settleCapturedViewAt(finalLeft, finalTop)
            invalidate()
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // After any capture, normal layout is skipped so children stay where they were dragged
        // instead of snapping back.
        if (finalLeft == -1 && finalTop == -1) {
            super.onLayout(changed, left, top, right, bottom)
        }
        // 获取宽高
        if (mWidth == -1 || mHeight == -1) {
            mWidth = r - l
            mHeight = b - t
            var i = 0
            val childCount = childCount
            while (i < childCount) {
                if (childrenIds != null) {
                    childrenIds!!.add(getChildAt(i).id)
                }
                i++
            }
        }
    }

    override fun computeScroll() {
        super.computeScroll()
        // Each call moves the settling child one step; invalidate schedules the next call until
        // settling ends.
        if (mViewDragHelper.continueSettling(true)) {
            invalidate()
        }
    }

    fun reset() {
        // Restores the sentinel so the next layout pass positions children normally again; it does
        // not request that pass itself.
        finalLeft = -1
        finalTop = -1
    }
}
