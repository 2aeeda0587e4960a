/*
 * Shows a spinning loading image over the player and hides it again, driven by player events. Each
 * show or hide goes through setLoadingState, which sets the cover's visibility and starts or stops
 * a looping rotation on the image. Any error event hides the cover. On attach, the cover takes the
 * player's buffering flag, unless the state is one of five excluded codes. The objectAnimator
 * field is shared by start, stop and detach, so a new spin replaces the old one.
 */
package com.zalrino.core.player;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.zalrino.core.R;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.PlayerStateGetter;
import com.nineoldandroids.animation.ObjectAnimator;

public class LoadingCover extends BaseCover {

    public LoadingCover(Context context) {
        super(context);
    }

    @Override
    protected void onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow();
        PlayerStateGetter playerStateGetter = getPlayerStateGetter();
        if (playerStateGetter == null)
            return;
        // In the excluded states the cover keeps whatever visibility it already had.
        if (!isInPlaybackState(playerStateGetter)) {
            return;
        }
        setLoadingState(playerStateGetter.isBuffering());
    }

    private boolean isInPlaybackState(PlayerStateGetter playerStateGetter) {
        // False for states -1, -2, 0, 1 and 5; any other state counts as playing.
        return playerStateGetter.getState() != -1 &&
                playerStateGetter.getState() != -2 &&
                playerStateGetter.getState() != 0 &&
                playerStateGetter.getState() != 1 &&
                playerStateGetter.getState() != 5;
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        // The first group of codes shows the spinner and the second hides it. Codes in neither
        // group change nothing.
        switch (eventCode) {
            case -99050:
            case -99013:
            case -99010:
            case -99001:
                setLoadingState(true);
                break;
            case -99052:
            case -99015:
            case -99014:
            case -99011:
            case -99007:
                setLoadingState(false);
                break;
        }
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
        setLoadingState(false);
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {

    }

    private void setLoadingState(boolean isLoading) {
        setCoverVisibility(isLoading ? View.VISIBLE : View.GONE);
        // The image is set in onCreateCoverView. Visibility changes even while it is still null.
        if (image_player_loading != null) {
            if (isLoading) {
                // Cancelling first stops repeated show events from stacking animators on the same
                // image.
                cancelAnimator();
                // One full turn every 5000 ms, repeating until cancelled.
                objectAnimator = ObjectAnimator.ofFloat(image_player_loading, "rotation", 0f, 360f);
                objectAnimator.setDuration(5000);
                // 无限循环，每次从头开始
                objectAnimator.setRepeatCount(-1);
                objectAnimator.setRepeatMode(1);
                objectAnimator.start();
            } else {
                // The animator is cancelled but kept here; the next show or detach replaces or
                // clears it.
                if (objectAnimator != null) {
                    objectAnimator.cancel();
                }
            }
        }
    }

    @Override
    public View onCreateCoverView(Context context) {
        View view = View.inflate(context, R.layout.player_layout_loading_cover, null);
        image_player_loading = view.findViewById(R.id.image_player_loading);
        return view;
    }

    @Override
    public int getCoverLevel() {
        return levelMedium(1);
    }

    //从窗口移除时，取消动画
    @Override
    protected void onCoverDetachedToWindow() {
        super.onCoverDetachedToWindow();
        cancelAnimator();
    }

    private void cancelAnimator() {
        if (objectAnimator != null) {
            objectAnimator.cancel();
            objectAnimator = null;
        }
    }

    private ImageView image_player_loading;
    ObjectAnimator objectAnimator;
}
