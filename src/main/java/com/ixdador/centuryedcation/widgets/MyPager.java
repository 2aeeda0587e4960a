package com.ixdador.centuryedcation.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that leaves touches inside one screen area (a banner that swipes itself) to its
 * children.
 */
public class MyPager extends ViewPager {

    private int left, top, right, bottom;
    private boolean hasArea;

    public MyPager(Context context) {
        super(context);
    }

    public MyPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The area's screen bounds: left, top, right, bottom.
     */
    public void setCollerXY(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        hasArea = right > left && bottom > top;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (hasArea) {
            float x = ev.getRawX();
            float y = ev.getRawY();
            if (x >= left && x <= right && y >= top && y <= bottom) {
                return false;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
