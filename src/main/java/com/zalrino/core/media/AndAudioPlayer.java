package com.zalrino.core.media;

import android.content.Context;
import android.media.MediaPlayer;

import com.devbrackets.android.exomedia.core.audio.NativeAudioPlayer;

/**
 * ExoMedia's audio player API on the platform MediaPlayer, which it also hands out (for looping).
 */
public class AndAudioPlayer extends NativeAudioPlayer {

    public AndAudioPlayer(Context context) {
        super(context);
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }
}
