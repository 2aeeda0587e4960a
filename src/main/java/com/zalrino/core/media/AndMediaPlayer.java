/*
 * Adapts an ExoMedia AudioPlayer to the app's MediaPlayer interface: almost every call is
 * forwarded to that player, which wraps an AndAudioPlayer created in the constructor. Looping
 * instead goes straight to the android.media.MediaPlayer taken from the same AndAudioPlayer.
 * Listener setters wrap the app's callbacks so each receives this adapter as its player. A speed
 * stored through setSpeed is applied only when setOnPreparedListener runs, so setSpeed has to come
 * first.
 */
package com.zalrino.core.media;

import android.content.Context;
import android.net.Uri;

import com.devbrackets.android.exomedia.AudioPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.zalrino.core.utils.LoggerUtilsKt;

public class AndMediaPlayer implements MediaPlayer {
    private final static String TAG="AndMediaPlayer";

    Context context;
    AudioPlayer audioPlayerImpl;
    /**
     * Taken from AndAudioPlayer and may be null; in this class only setLooping reads it.
     */
    protected android.media.MediaPlayer mediaPlayer;
    public AndMediaPlayer(Context context) {
        super();
        this.context = context.getApplicationContext();
        AndAudioPlayer andAudioPlayer=new AndAudioPlayer(context);
        mediaPlayer=andAudioPlayer.getMediaPlayer();
        audioPlayerImpl=new AudioPlayer(andAudioPlayer);
    }

    /**
     * Pending playback rate, 1 meaning normal speed; setSpeed only records it.
     */
    private float speed = 1;

    /**
     * Returns this for chaining, e.g. new AndMediaPlayer(ctx).setSpeed(1.5f) before the listeners
     * are set.
     */
    public AndMediaPlayer setSpeed(float speed) {
        this.speed = speed;
        return this;

    }
    @Override
    public boolean setPlaybackSpeed(float speed) {
        return audioPlayerImpl.setPlaybackSpeed(speed);
    }

    @Override
    public void setAudioStreamType(int type) {
        audioPlayerImpl.setAudioStreamType(type);
    }

    @Override
    public void setDataSource(Uri uri) {
        audioPlayerImpl.setDataSource(uri);
    }

    @Override
    public void setDataSource(Uri uri, MediaSource mediaSource) {
        audioPlayerImpl.setDataSource(uri,mediaSource);
    }

    @Override
    public void prepareAsync() {
        audioPlayerImpl.prepareAsync();
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        audioPlayerImpl.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void setWakeMode(Context context, int mode) {
        audioPlayerImpl.setWakeMode(context, mode);
    }

    @Override
    public void setLooping(boolean looping){
        // With no platform player the looping request is silently ignored.
        if (mediaPlayer!=null) {
            mediaPlayer.setLooping(looping);
        }
    }

    @Override
    public void reset() {
        audioPlayerImpl.reset();
    }

    @Override
    public void seekTo(long milliseconds) {
        audioPlayerImpl.seekTo(milliseconds);
    }

    @Override
    public boolean isPlaying() {
        return audioPlayerImpl.isPlaying();
    }

    @Override
    public void start() {
        audioPlayerImpl.start();
    }

    /**
     * play and start are the same operation; stop likewise maps to stopPlayback.
     */
    @Override
    public void play() {
        start();
    }

    @Override
    public void pause() {
        audioPlayerImpl.pause();
    }

    @Override
    public void stop() {
        stopPlayback();
    }

    public void stopPlayback() {
        audioPlayerImpl.stopPlayback();
    }

    @Override
    public void release() {
        audioPlayerImpl.release();
    }

    @Override
    public long getDuration() {
        return audioPlayerImpl.getDuration();
    }

    @Override
    public long getCurrentPosition() {
        return audioPlayerImpl.getCurrentPosition();
    }

    @Override
    public void setOnPreparedListener(final OnPreparedListener listener) {
        // The stored speed is pushed here; a setSpeed call made after this takes effect only on
        // the next call to this method.
        this.setPlaybackSpeed(speed);
        audioPlayerImpl.setOnPreparedListener(() -> {
            // A null listener still installs a wrapper that does nothing; the other listener
            // setters behave the same.
            if (listener!=null) {
                listener.onPrepared(AndMediaPlayer.this);
            }
        });
    }

    @Override
    public void setOnCompletionListener(final OnCompletionListener listener) {
        audioPlayerImpl.setOnCompletionListener(() -> {
            if (listener!=null) {
                listener.onCompletion(AndMediaPlayer.this);
            }
        });
    }

    @Override
    public void setOnBufferingUpdateListener(final OnBufferingUpdateListener listener) {
        audioPlayerImpl.setOnBufferUpdateListener(percent -> {
            if (listener!=null) {
                listener.onBufferingUpdate(AndMediaPlayer.this,percent);
            }
        });
    }

    @Override
    public void setOnSeekCompleteListener(final OnSeekCompleteListener listener) {
        audioPlayerImpl.setOnSeekCompletionListener(() -> {
            if (listener!=null) {
                listener.onSeekComplete(AndMediaPlayer.this);
            }
        });
    }

    @Override
    public void setOnErrorListener(final OnErrorListener listener) {
        audioPlayerImpl.setOnErrorListener(e -> {
            if (listener!=null) {
                // The exception is not passed on; the listener gets 0 for both codes and its
                // return value goes back to the player.
                return listener.onError(AndMediaPlayer.this,0,0);
            }else {
                // Without a listener the error is only logged and false is returned.
                LoggerUtilsKt.logError(TAG,"onError :"+e.getMessage());
            }
            return false;
        });
    }


}
