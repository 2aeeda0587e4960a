/*
 * Adapts an exomedia AudioPlayer to the MediaPlayer interface. Nearly every method forwards
 * straight to the wrapped player. setDataSource is where the logic lives: it builds a decrypting
 * ExtractorMediaSource when the uri is encrypted and its key is found. The stored speed reaches
 * the player through setOnPreparedListener, so setSpeed must be called before that registration.
 * Each listener setter wraps the callback so it receives this wrapper instead of the AudioPlayer.
 */
package com.zalrino.core.media;

import android.content.Context;
import android.net.Uri;

import com.devbrackets.android.exomedia.AudioPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.zalrino.core.network.https.CustomTrust;
import com.zalrino.core.utils.LoggerUtilsKt;

/**
 * 语音播放器
 *
 */
public class ExoMediaPlayer implements MediaPlayer {

    private static final String TAG = "ExoMediaPlayer";
    Context context;

    //播放速度
    private float speed = 1;

    AudioPlayer audioPlayerImpl;
    public ExoMediaPlayer(Context context) {
        this.context = context.getApplicationContext();
        // The AudioPlayer gets the context as passed in, not the application context stored on the
        // line above.
        audioPlayerImpl = new AudioPlayer(context);
    }

    /**
     * Only records the speed and returns this for chaining; it takes effect when
     * setOnPreparedListener is next called.
     */
    public ExoMediaPlayer setSpeed(float speed){
        this.speed = speed;
        return this;
    }

    /**
     * Passing null as the source lets createTargetMediaSource decide from the uri alone.
     */
    @Override
    public void setDataSource(Uri uri) {
        setDataSource(uri, null);
    }

    @Override
    public void setDataSource(Uri uri, MediaSource mediaSource) {
        // Runs against the uri before any media source is built from it.
        CustomTrust.SSLCompatibility(uri);
        MediaSource newMediaSource = createTargetMediaSource(uri, mediaSource);
        audioPlayerImpl.setDataSource(uri,newMediaSource);
    }

    /**
     * A caller-supplied source wins. Otherwise an encrypted uri with a known key gets an
     * ExtractorMediaSource that reads through a decrypting factory. Every other case leaves null:
     * an encrypted uri without a key, one that is neither local nor network, or any unencrypted
     * uri. That null is handed on to AudioPlayer.setDataSource.
     */
    private MediaSource createTargetMediaSource(Uri uri, MediaSource mediaSource){
        MediaSource newMediaSource = null;
        if(mediaSource != null){
            newMediaSource = mediaSource;
        }else if (MediaUriUtil.isEncryUri(uri)) {
            String secretKey = MediaUriUtil.getTargetSecretKey(uri);
            // A missing key is only logged; the method falls through and returns null.
            if(secretKey == null) {
                LoggerUtilsKt.logError(TAG, "MediaSource Can not find the key in memory," + uri);
            }else if (MediaUriUtil.isLocalFileUri(uri)) {
                MediaEncryDataSourceFactory mediaEncryDataSourceFactory = new MediaEncryDataSourceFactory(uri, secretKey);
                newMediaSource = new ExtractorMediaSource(uri, mediaEncryDataSourceFactory, new DefaultExtractorsFactory(), null, null);
            }else if(MediaUriUtil.isNetworkUri(uri)){
                MediaEncryDataSourceFactory mediaEncryDataSourceFactory = new MediaEncryDataSourceFactory(uri, secretKey);
                newMediaSource = new ExtractorMediaSource(uri, mediaEncryDataSourceFactory, new DefaultExtractorsFactory(), null, null, null, ExtractorMediaSource.DEFAULT_LOADING_CHECK_INTERVAL_BYTES);
            }
        }
        return newMediaSource;
    }

    @Override
    public boolean setPlaybackSpeed(float param) {
        return audioPlayerImpl.setPlaybackSpeed(param);
    }

    @Override
    public void setAudioStreamType(int streamtype) {
        audioPlayerImpl.setAudioStreamType(streamtype);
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
    public void setWakeMode(Context applicationContext, int wakeMode) {
        audioPlayerImpl.setWakeMode(applicationContext, wakeMode);
    }

    @Override
    public void reset() {
        audioPlayerImpl.reset();
    }

    @Override
    public void seekTo(long position) {
        audioPlayerImpl.seekTo(position);
    }

    @Override
    public void setLooping(boolean looping) {
    }

    @Override
    public boolean isPlaying() {
        return audioPlayerImpl.isPlaying();
    }

    @Override
    public void start() {
        audioPlayerImpl.start();
    }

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
    public void setOnPreparedListener(OnPreparedListener listener) {
        // Applies the stored speed at registration time, not at prepare time, so a later setSpeed
        // needs another registration to reach the player.
        setPlaybackSpeed(speed);
        audioPlayerImpl.setOnPreparedListener(() -> {
            if(listener!=null)listener.onPrepared(ExoMediaPlayer.this);
        });

    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        audioPlayerImpl.setOnCompletionListener(()-> {
            if(listener!=null)listener.onCompletion(ExoMediaPlayer.this);
        });
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        audioPlayerImpl.setOnBufferUpdateListener(integer -> {
            if(listener != null)
                listener.onBufferingUpdate(ExoMediaPlayer.this,integer);
        });
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        audioPlayerImpl.setOnSeekCompletionListener(()-> {
            if(listener != null)
                listener.onSeekComplete(ExoMediaPlayer.this);
        });
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        // The AudioPlayer's exception is not forwarded: the listener always gets 0 for what and
        // extra. The message is logged only when no listener is set, and then false is returned.
        audioPlayerImpl.setOnErrorListener(exception -> {
            if(listener!=null){
                return listener.onError(ExoMediaPlayer.this,0,0);
            }else{
                LoggerUtilsKt.logError(TAG,"onError :"+exception.getMessage());
                return false;
            }
        });
    }
}
