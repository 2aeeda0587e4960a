// Stand-in for ExoMedia 4 (com.devbrackets.android:exomedia 4.x, not on Maven Central): AudioPlayer and what it needs, playing through android.media.MediaPlayer.
package com.devbrackets.android.exomedia.core.api;

import android.content.Context;
import android.net.Uri;

import com.devbrackets.android.exomedia.listener.OnBufferUpdateListener;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.listener.OnSeekCompletionListener;
import com.google.android.exoplayer2.source.MediaSource;

/**
 * An audio player implementation AudioPlayer hands its calls to.
 */
public interface AudioPlayerApi {
    boolean isPlaying();

    void start();

    void pause();

    void stopPlayback();

    void prepareAsync();

    void reset();

    void release();

    void seekTo(long milliseconds);

    long getDuration();

    long getCurrentPosition();

    void setVolume(float left, float right);

    void setAudioStreamType(int streamType);

    void setWakeMode(Context context, int mode);

    boolean setPlaybackSpeed(float speed);

    void setDataSource(Uri uri);

    void setDataSource(Uri uri, MediaSource mediaSource);

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnBufferUpdateListener(OnBufferUpdateListener listener);

    void setOnSeekCompletionListener(OnSeekCompletionListener listener);

    void setOnErrorListener(OnErrorListener listener);
}
