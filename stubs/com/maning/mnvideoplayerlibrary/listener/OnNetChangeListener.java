// Stand-in for MNVideoPlayer (com.maning.mnvideoplayerlibrary) OnNetChangeListener: the network changed while the player shows.
package com.maning.mnvideoplayerlibrary.listener;

import android.media.MediaPlayer;

public interface OnNetChangeListener {
    void onWifi(MediaPlayer mediaPlayer);

    void onMobile(MediaPlayer mediaPlayer);

    void onNoAvailable(MediaPlayer mediaPlayer);
}
