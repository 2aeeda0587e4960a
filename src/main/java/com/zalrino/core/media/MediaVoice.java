/*
 * Chooses and prepares the player for a uri. Encrypted network or local-file uris go to an
 * ExoMediaPlayer, other supported schemes go to an AndMediaPlayer, and unsupported schemes throw.
 * The builder setters only record context, stability and speed; setUri picks the player, and
 * resetUri also resets it, gives it the uri and starts asynchronous preparation. With isStable
 * true, every MediaVoice shares one static instance per player type, created on first use.
 */
package com.zalrino.core.media;

import android.content.Context;
import android.net.Uri;

/**
 * 语音播放器，根据uri是否加密自动选择ExoMediaPlayer或AndMediaPlayer播放器，
 * isStable为true时复用全局共享的播放器实例，否则每次创建新的实例
 *
 */

public class MediaVoice {

    /**
     * Process-wide shared players: a stable caller that resets one also resets it for every other
     * holder.
     */
    static AndMediaPlayer andMediaPlayer;
    static ExoMediaPlayer exoMediaPlayer;

    private Uri uri;
    private boolean isStable = true;
    private float speed = 1;
    private Context context;

    public MediaVoice(Context context) {
        this.context = context.getApplicationContext();
    }

    public MediaVoice setContext(Context context){
        this.context = context.getApplicationContext();
        return this;
    }

    public MediaVoice setStable(boolean isStable) {
        this.isStable = isStable;
        return this;
    }

    public MediaVoice setSpeed(float speed) {
        this.speed = speed;
        return this;
    }

    public MediaPlayer setUri(Uri uri) {
        this.uri = uri;
        return getPlayMedia();
    }

    public MediaPlayer resetUri(Uri uri) {
        MediaPlayer mediaPlayer = setUri(uri);
        mediaPlayer.reset();
        mediaPlayer.setDataSource(uri);
        mediaPlayer.prepareAsync();
        return mediaPlayer;
    }

    public MediaPlayer getPlayMedia(){
        // A null uri is replaced so the scheme checks below run instead of failing on null.
        if (null == uri) uri = Uri.parse("file://");
        MediaPreconditions.checkNotNull(context, "context is null.");
        if (MediaUriUtil.isNetworkUri(uri)) {
            return getNetworkFetchPlayer(uri);
        } else if (MediaUriUtil.isLocalFileUri(uri)) {
            return getLocalFileFetchPlayer(uri);
        } else if (MediaUriUtil.isLocalAssetUri(uri)) {
            return getLocalAssetFetchPlayer();
        } else if (MediaUriUtil.isLocalResourceUri(uri)) {
            return getLocalResourceFetchPlayer();
        } else {
            String uriString = uri.toString();
            // Long uris are cut to 30 characters plus an ellipsis in the message, so a
            // 50-character uri shows only its first 30.
            if (uriString.length() > 30) uriString = uriString.substring(0, 30) + "...";
            throw new RuntimeException("Unsupported uri scheme! Uri is: " + uriString);
        }
    }

    private MediaPlayer getLocalFileFetchPlayer(Uri uri) {
        if(MediaUriUtil.isEncryUri(uri))
            return getExoMediaPlayerInstance(context, isStable, speed);
        else
            return getAndMediaPlayerInstance(context, isStable, speed);
    }

    private MediaPlayer getNetworkFetchPlayer(Uri uri) {
        if(MediaUriUtil.isEncryUri(uri))
            return getExoMediaPlayerInstance(context, isStable, speed);
        else
            return getAndMediaPlayerInstance(context, isStable, speed);
    }

    private MediaPlayer getLocalResourceFetchPlayer() {
        return getAndMediaPlayerInstance(context, isStable, speed);
    }

    private MediaPlayer getLocalAssetFetchPlayer() {
        return getAndMediaPlayerInstance(context, isStable, speed);
    }

    private static MediaPlayer getExoMediaPlayerInstance(Context mContext,boolean isStable, float speed){
        if (isStable){
            // The shared instance gets this caller's speed, replacing whatever speed an earlier
            // caller set.
            return getExoMediaPlayer(mContext).setSpeed(speed);
        }else{
            return new ExoMediaPlayer(mContext).setSpeed(speed);
        }
    }

    private static MediaPlayer getAndMediaPlayerInstance(Context mContext,boolean isStable, float speed){
        if (isStable) {
            return getAndMediaPlayer(mContext).setSpeed(speed);
        } else {
            return new AndMediaPlayer(mContext).setSpeed(speed);
        }
    }

    /**
     * Returns the shared AndMediaPlayer whatever uri or isStable is set.
     */
    public MediaPlayer instanceAndMediaPlayer(){
        return getAndMediaPlayer(context);
    }

    private static AndMediaPlayer getAndMediaPlayer(Context mContext) {
        // Created on first use and kept in the static field, so contexts passed later are ignored.
        if (andMediaPlayer == null) {
            andMediaPlayer = new AndMediaPlayer(mContext);
        }
        return andMediaPlayer;
    }

    private static ExoMediaPlayer getExoMediaPlayer(Context mContext) {
        if (exoMediaPlayer == null) {
            exoMediaPlayer = new ExoMediaPlayer(mContext);
        }
        return exoMediaPlayer;
    }

}
