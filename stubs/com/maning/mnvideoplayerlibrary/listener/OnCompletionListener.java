// Stand-in for MNVideoPlayer (com.maning.mnvideoplayerlibrary) OnCompletionListener: the video played to its end.
package com.maning.mnvideoplayerlibrary.listener;

import android.media.MediaPlayer;

public interface OnCompletionListener {
    void onCompletion(MediaPlayer mediaPlayer);
}
