// Stand-in for PlayerBase (com.kk.taurus.playerbase 3.4, not on Maven Central): covers, receiver group and a video view playing through android.media.MediaPlayer.
package com.kk.taurus.playerbase.receiver;

import android.content.Context;
import android.os.Bundle;

/**
 * A member of a ReceiverGroup: hears the player's events and sends requests/events to the video view.
 */
public abstract class BaseReceiver implements IReceiver {
    public static final int CODE_REQUEST_PAUSE = -66001;
    public static final int CODE_REQUEST_RESUME = -66003;
    public static final int CODE_REQUEST_SEEK = -66005;
    public static final int CODE_REQUEST_RETRY = -66011;
    public static final int CODE_REQUEST_REPLAY = -66013;
    public static final int CODE_REQUEST_NOTIFY_TIMER = -66015;

    private final Context mContext;
    private IReceiverGroup mReceiverGroup;
    private PlayerStateGetter mStateGetter;
    private OnReceiverEventListener mOnReceiverEventListener;
    private String mKey;

    public BaseReceiver(Context context) {
        mContext = context;
    }

    @Override
    public final void bindGroup(IReceiverGroup receiverGroup) {
        mReceiverGroup = receiverGroup;
    }

    @Override
    public final void bindStateGetter(PlayerStateGetter stateGetter) {
        mStateGetter = stateGetter;
    }

    @Override
    public final void bindReceiverEventListener(OnReceiverEventListener onReceiverEventListener) {
        mOnReceiverEventListener = onReceiverEventListener;
    }

    protected final PlayerStateGetter getPlayerStateGetter() {
        return mStateGetter;
    }

    protected final GroupValue getGroupValue() {
        // Unbound, this stub hands out a new GroupValue on every call, so values put into it are
        // lost and no listener hears them; PlayerBase reads the host group's value.
        return mReceiverGroup == null ? new GroupValue() : mReceiverGroup.getGroupValue();
    }

    public final Context getContext() {
        return mContext;
    }

    @Override
    public void onReceiverBind() {
    }

    @Override
    public void onReceiverUnBind() {
    }

    @Override
    public Bundle onPrivateEvent(int eventCode, Bundle bundle) {
        return null;
    }

    @Override
    public void onProducerData(String key, Object data) {
    }

    /**
     * Sends an event to the video view (its event handler and receiver-event listener).
     */
    protected final void notifyReceiverEvent(int eventCode, Bundle bundle) {
        if (mOnReceiverEventListener != null) {
            mOnReceiverEventListener.onReceiverEvent(eventCode, bundle);
        }
    }

    @Override
    public final String getKey() {
        return mKey;
    }

    @Override
    public final void setKey(String key) {
        mKey = key;
    }

    public Object getTag() {
        return mKey != null ? mKey : getClass().getSimpleName();
    }
}
