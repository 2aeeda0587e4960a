/*
 * A vertical layout that turns over-scroll of its first child into pull-to-refresh.
 * onInterceptTouchEvent watches the child's moves and takes over the gesture once the finger
 * passes the touch slop while the child is at its top (pull down) or bottom (pull up).
 * onTouchEvent then moves the whole layout with scrollTo at half the finger's travel. On release,
 * a pull far enough calls the matching listener and holds the offset in a refreshing state. Only
 * reset, through either completion method, returns the offset to zero and touches to the child.
 */
package com.ixdador.centuryedcation.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Holds a scrolling child (a ScrollView). Pulling down at its top asks the header listener to
 * refresh; pulling up at its bottom asks the footer listener to load more. The content follows
 * the finger and stays pulled until the matching ...RefreshComplete call.
 */
public class ScrollViewPullToRefreshView extends LinearLayout {

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(ScrollViewPullToRefreshView view);
    }

    public interface OnFooterRefreshListener {
        void onFooterRefresh(ScrollViewPullToRefreshView view);
    }

    /**
     * state moves from IDLE to PULL_DOWN or PULL_UP on intercept, to REFRESHING on a long enough
     * release, and back to IDLE through reset.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_PULL_UP = 2;
    private static final int STATE_REFRESHING = 3;

    private OnHeaderRefreshListener headerRefreshListener;
    private OnFooterRefreshListener footerRefreshListener;
    private final int touchSlop;
    /**
     * 60dp in pixels; a refresh needs half of it in scroll offset.
     */
    private final int refreshDistance;
    /**
     * Where the finger went down; every offset is measured from here, so the touch slop counts
     * toward the pull.
     */
    private float downY;
    private int state = STATE_IDLE;

    public ScrollViewPullToRefreshView(Context context) {
        this(context, null);
    }

    public ScrollViewPullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        headerRefreshListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        footerRefreshListener = listener;
    }

    /**
     * Both completions share reset, so either one ends whichever refresh is running.
     */
    public void onHeaderRefreshComplete() {
        reset();
    }

    public void onFooterRefreshComplete() {
        reset();
    }

    private void reset() {
        state = STATE_IDLE;
        // scrollTo(0, 0) puts the content back where it was before the pull.
        scrollTo(0, 0);
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While refreshing, no gesture is taken over; the child gets every touch.
        if (state == STATE_REFRESHING) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                View content = content();
                if (content == null) {
                    return false;
                }
                // A pull down counts only with a header listener set and when the child cannot
                // scroll further up.
                if (dy > touchSlop && headerRefreshListener != null && !content.canScrollVertically(-1)) {
                    state = STATE_PULL_DOWN;
                    return true;
                }
                // A pull up counts only with a footer listener set and when the child cannot
                // scroll further down.
                if (dy < -touchSlop && footerRefreshListener != null && !content.canScrollVertically(1)) {
                    state = STATE_PULL_UP;
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Outside a pull, the base layout handles the event.
        if (state != STATE_PULL_DOWN && state != STATE_PULL_UP) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // the content moves half as far as the finger
                int offset = (int) ((event.getY() - downY) / 2);
                if (state == STATE_PULL_DOWN) {
                    // A negative scroll shows the content moved down; the max keeps a pull down
                    // from crossing above its start.
                    scrollTo(0, -Math.max(offset, 0));
                } else {
                    // The min mirrors this for a pull up, so the content only moves up.
                    scrollTo(0, -Math.min(offset, 0));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int pulled = Math.abs(getScrollY());
                // Continuing at a density of 2: refreshDistance is 120px, so 60px of offset on
                // ACTION_UP triggers the refresh. A CANCEL always snaps back.
                if (pulled >= refreshDistance / 2 && event.getAction() == MotionEvent.ACTION_UP) {
                    boolean header = state == STATE_PULL_DOWN;
                    // The state changes before the callback, so a completion called from inside it
                    // resets cleanly.
                    state = STATE_REFRESHING;
                    if (header) {
                        headerRefreshListener.onHeaderRefresh(this);
                    } else {
                        footerRefreshListener.onFooterRefresh(this);
                    }
                } else {
                    reset();
                }
                return true;
        }
        // Other actions, such as a second pointer, are consumed so the child does not see a
        // partial gesture.
        return true;
    }
}
