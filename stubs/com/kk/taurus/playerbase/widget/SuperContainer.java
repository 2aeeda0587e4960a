// Stand-in for PlayerBase (com.kk.taurus.playerbase 3.4, not on Maven Central): covers, receiver group and a video view playing through android.media.MediaPlayer.
package com.kk.taurus.playerbase.widget;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.IReceiver;
import com.kk.taurus.playerbase.receiver.IReceiverGroup;
import com.kk.taurus.playerbase.touch.OnTouchGestureListener;

/**
 * The layer over the video: holds the covers' views (by level) and hands touch gestures to the receivers that
 * listen for them.
 */
public class SuperContainer extends FrameLayout {
    private IReceiverGroup mReceiverGroup;
    private final GestureDetector mGestureDetector;
    private final java.util.Map<View, Integer> mLevels = new java.util.WeakHashMap<>();

    public SuperContainer(Context context) {
        super(context);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                forGestures(l -> l.onDown(e));
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                forGestures(l -> l.onSingleTapUp(e));
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                forGestures(l -> l.onDoubleTap(e));
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                forGestures(l -> l.onScroll(e1, e2, distanceX, distanceY));
                return true;
            }
        });
    }

    private interface GestureCall {
        void call(OnTouchGestureListener listener);
    }

    private void forGestures(GestureCall call) {
        if (mReceiverGroup == null) {
            return;
        }
        mReceiverGroup.forEach(receiver -> {
            if (receiver instanceof OnTouchGestureListener) {
                call.call((OnTouchGestureListener) receiver);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mGestureDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            forGestures(OnTouchGestureListener::onEndGesture);
        }
        return handled || super.onTouchEvent(event);
    }

    void setReceiverGroup(IReceiverGroup receiverGroup) {
        removeAllViews();
        mReceiverGroup = receiverGroup;
        if (receiverGroup != null) {
            receiverGroup.forEach(this::addCover);
        }
    }

    void addCover(IReceiver receiver) {
        if (!(receiver instanceof BaseCover)) {
            return;
        }
        BaseCover cover = (BaseCover) receiver;
        View view = cover.getView();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mLevels.put(view, cover.getCoverLevel());
        int index = 0;
        for (; index < getChildCount(); index++) {
            Integer level = mLevels.get(getChildAt(index));
            if (level != null && level > cover.getCoverLevel()) {
                break;
            }
        }
        addView(view, index, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Takes the covers off and lets go of the group.
     */
    public void destroy() {
        removeAllViews();
        mReceiverGroup = null;
    }
}
