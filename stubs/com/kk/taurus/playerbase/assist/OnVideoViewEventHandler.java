// Stand-in for PlayerBase (com.kk.taurus.playerbase 3.4, not on Maven Central): covers, receiver group and a video view playing through android.media.MediaPlayer.
package com.kk.taurus.playerbase.assist;

import android.os.Bundle;

import com.kk.taurus.playerbase.receiver.BaseReceiver;
import com.kk.taurus.playerbase.widget.BaseVideoView;

/**
 * Carries out the covers' requests on the video view; subclasses also handle their own event codes.
 */
public class OnVideoViewEventHandler {

    public void onAssistHandle(BaseVideoView assist, int eventCode, Bundle bundle) {
        int position = bundle != null ? bundle.getInt("int_data", 0) : 0;
        switch (eventCode) {
            case BaseReceiver.CODE_REQUEST_PAUSE:
                assist.pause();
                break;
            case BaseReceiver.CODE_REQUEST_RESUME:
                if (assist.isInPlaybackState()) {
                    assist.resume();
                } else {
                    assist.rePlay(position);
                }
                break;
            case BaseReceiver.CODE_REQUEST_SEEK:
                assist.seekTo(position);
                break;
            case BaseReceiver.CODE_REQUEST_RETRY:
            case BaseReceiver.CODE_REQUEST_REPLAY:
                assist.rePlay(position);
                break;
            default:
                break;
        }
    }
}
