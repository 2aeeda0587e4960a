/*
 * A RecyclerView that refuses all touches. Both the intercept and the touch handlers return false,
 * so a drag never starts the list's own scrolling.
 */
package com.ixdador.centuryedcation.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

/**
 * 不响应任何触摸事件的RecyclerView
 */
class NoTouchRecycleView : RecyclerView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Not intercepting means child item views still get events through normal dispatch.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        return false
    }
}
