// Stand-in for PlayerBase (com.kk.taurus.playerbase 3.4, not on Maven Central): covers, receiver group and a video view playing through android.media.MediaPlayer.
package com.kk.taurus.playerbase.player;

public interface OnTimerUpdateListener {
    void onTimerUpdate(int curr, int duration, int bufferPercentage);
}
