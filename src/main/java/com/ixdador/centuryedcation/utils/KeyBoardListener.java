/*
 * Resizes an activity's content view so it stays above the soft keyboard. init hooks a global
 * layout listener on the first child of android.R.id.content. On each layout it compares the
 * bottom of the visible window frame with the root view's height and sets the child's layout
 * height to match. A single static instance tracks the most recent activity.
 * clearOnGlobalLayoutListener unhooks the listener, restores a given height and drops that
 * instance.
 */
package com.ixdador.centuryedcation.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Keeps an activity's content above the soft keyboard: while the keyboard shows, the content
 * view's height shrinks to the visible part of the window.
 */
public class KeyBoardListener {

    /**
     * Only one listener exists at a time; asking for a different activity replaces it without
     * unhooking the old one.
     */
    private static KeyBoardListener instance;

    private final Activity activity;
    private View childOfContent;
    private int usableHeightPrevious;
    private ViewGroup.LayoutParams layoutParams;
    private ViewTreeObserver.OnGlobalLayoutListener listener;

    private KeyBoardListener(Activity activity) {
        this.activity = activity;
    }

    /**
     * The listener of this activity (a new one when another activity asked last).
     */
    public static KeyBoardListener getInstance(Activity activity) {
        // Activities are compared by identity, so a recreated activity gets a fresh listener.
        if (instance == null || instance.activity != activity) {
            instance = new KeyBoardListener(activity);
        }
        return instance;
    }

    public void init() {
        FrameLayout content = activity.findViewById(android.R.id.content);
        // The non-null listener check makes repeated init calls no-ops.
        if (content == null || content.getChildCount() == 0 || listener != null) {
            return;
        }
        childOfContent = content.getChildAt(0);
        // The child's own LayoutParams object is changed in place below, followed by a
        // requestLayout.
        layoutParams = childOfContent.getLayoutParams();
        listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        };
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // Work happens only when the visible bottom changed, so the requestLayout below does not
        // resize again on every layout pass it triggers.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = childOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // Example with a root height of 2000: a visible bottom of 1200 gives a difference of
            // 800, which is more than 500, so the height becomes 1200. A difference of 100 (bars
            // only) restores 2000.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // the keyboard is showing
                layoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                layoutParams.height = usableHeightSansKeyboard;
            }
            childOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(r);
        // The bottom of the visible display frame moves up as the keyboard covers the window.
        return r.bottom;
    }

    /**
     * Stops following the keyboard and gives the content the height passed.
     */
    public void clearOnGlobalLayoutListener(int screenHeight) {
        if (childOfContent != null && listener != null) {
            childOfContent.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
            layoutParams.height = screenHeight;
            childOfContent.requestLayout();
        }
        listener = null;
        // The static instance is cleared only when it is this object, so a newer activity's
        // listener is not dropped.
        if (instance == this) {
            instance = null;
        }
    }
}
