// Stand-in for ExoMedia 4 (com.devbrackets.android:exomedia 4.x, not on Maven Central): AudioPlayer and what it needs, playing through android.media.MediaPlayer.
package com.devbrackets.android.exomedia;

import android.content.Context;
import android.net.Uri;

import com.devbrackets.android.exomedia.core.api.AudioPlayerApi;
import com.devbrackets.android.exomedia.core.audio.NativeAudioPlayer;
import com.devbrackets.android.exomedia.listener.OnBufferUpdateListener;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.listener.OnSeekCompletionListener;
import com.google.android.exoplayer2.source.MediaSource;

/**
 * Plays audio through an AudioPlayerApi (the platform player by default).
 */
public class AudioPlayer {
    protected final AudioPlayerApi audioPlayerImpl;

    public AudioPlayer(Context context) {
        // This always uses the platform-backed player, unlike ExoMedia, whose Context constructor
        // picks its ExoPlayer-based player on devices that support it.
        this(new NativeAudioPlayer(context));
    }

    public AudioPlayer(AudioPlayerApi audioPlayerImpl) {
        this.audioPlayerImpl = audioPlayerImpl;
    }

    public void setDataSource(Uri uri) {
        audioPlayerImpl.setDataSource(uri);
    }

    public void setDataSource(Uri uri, MediaSource mediaSource) {
        audioPlayerImpl.setDataSource(uri, mediaSource);
    }

    public void prepareAsync() {
        audioPlayerImpl.prepareAsync();
    }

    public boolean setPlaybackSpeed(float speed) {
        return audioPlayerImpl.setPlaybackSpeed(speed);
    }

    public void setAudioStreamType(int streamType) {
        audioPlayerImpl.setAudioStreamType(streamType);
    }

    public void setVolume(float leftVolume, float rightVolume) {
        audioPlayerImpl.setVolume(leftVolume, rightVolume);
    }

    public void setWakeMode(Context context, int mode) {
        audioPlayerImpl.setWakeMode(context, mode);
    }

    public void reset() {
        audioPlayerImpl.reset();
    }

    public void seekTo(long milliSeconds) {
        audioPlayerImpl.seekTo(milliSeconds);
    }

    public boolean isPlaying() {
        return audioPlayerImpl.isPlaying();
    }

    public void start() {
        audioPlayerImpl.start();
    }

    public void pause() {
        audioPlayerImpl.pause();
    }

    public void stopPlayback() {
        audioPlayerImpl.stopPlayback();
    }

    public void release() {
        audioPlayerImpl.release();
    }

    public long getDuration() {
        return audioPlayerImpl.getDuration();
    }

    public long getCurrentPosition() {
        return audioPlayerImpl.getCurrentPosition();
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        audioPlayerImpl.setOnPreparedListener(listener);
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        audioPlayerImpl.setOnCompletionListener(listener);
    }

    public void setOnBufferUpdateListener(OnBufferUpdateListener listener) {
        audioPlayerImpl.setOnBufferUpdateListener(listener);
    }

    public void setOnSeekCompletionListener(OnSeekCompletionListener listener) {
        audioPlayerImpl.setOnSeekCompletionListener(listener);
    }

    public void setOnErrorListener(OnErrorListener listener) {
        audioPlayerImpl.setOnErrorListener(listener);
    }
}
