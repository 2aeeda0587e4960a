// Stand-in for PlayerBase (com.kk.taurus.playerbase 3.4, not on Maven Central): covers, receiver group and a video view playing through android.media.MediaPlayer.
package com.kk.taurus.playerbase.receiver;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * A receiver with a view laid over the video (ordered by getCoverLevel: higher levels on top), and the requests a
 * cover sends to the player.
 */
public abstract class BaseCover extends BaseReceiver implements View.OnAttachStateChangeListener {
    private final View mCoverView;

    public BaseCover(Context context) {
        super(context);
        mCoverView = onCreateCoverView(context);
        mCoverView.addOnAttachStateChangeListener(this);
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        onCoverAttachedToWindow();
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        onCoverDetachedToWindow();
    }

    protected void onCoverAttachedToWindow() {
    }

    protected void onCoverDetachedToWindow() {
    }

    public abstract View onCreateCoverView(Context context);

    public final View getView() {
        return mCoverView;
    }

    public final void setCoverVisibility(int visibility) {
        mCoverView.setVisibility(visibility);
    }

    public int getCoverLevel() {
        return levelLow(0);
    }

    /**
     * Clamped to 0–31 here; PlayerBase adds priority modulo 32, so priority 40 is level 8 there
     * but 31 here.
     */
    protected final int levelLow(int priority) {
        return Math.max(0, Math.min(priority, 31));
    }

    protected final int levelMedium(int priority) {
        return 32 + Math.max(0, Math.min(priority, 31));
    }

    protected final int levelHigh(int priority) {
        return 64 + Math.max(0, Math.min(priority, 31));
    }

    /**
     * PlayerBase covers also request stop, reset, a new data source and a timer stop; this stub
     * cannot.
     */
    protected final void requestPause(Bundle bundle) {
        notifyReceiverEvent(CODE_REQUEST_PAUSE, bundle);
    }

    protected final void requestResume(Bundle bundle) {
        notifyReceiverEvent(CODE_REQUEST_RESUME, bundle);
    }

    protected final void requestSeek(Bundle bundle) {
        notifyReceiverEvent(CODE_REQUEST_SEEK, bundle);
    }

    protected final void requestRetry(Bundle bundle) {
        notifyReceiverEvent(CODE_REQUEST_RETRY, bundle);
    }

    protected final void requestReplay(Bundle bundle) {
        notifyReceiverEvent(CODE_REQUEST_REPLAY, bundle);
    }

    protected final void requestNotifyTimer() {
        notifyReceiverEvent(CODE_REQUEST_NOTIFY_TIMER, null);
    }
}
