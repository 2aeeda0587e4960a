/*
 * Static entry points that take a player from MediaVoice, which has already reset it, set the uri
 * and started preparing it, and then attach listeners. create leaves starting to the caller,
 * createAndStart starts in the prepared callback, and getMP3Duration prepares only to read the
 * duration and stop. The overloads fill in isStable as true and speed as 1, so by default the
 * shared player is reused. That is why clearMediaPlayer detaches listeners and stops playback
 * without releasing.
 */
package com.zalrino.core.media;

import android.content.Context;
import android.net.Uri;

import com.zalrino.core.utils.LoggerUtilsKt;

/**
 * 多媒体工具类，提供对音频的快速访问方式
 *
 * 警告：isStable为true时创建的播放器为全局共享实例，仅可停止，不可release
 *      加密音频使用ExoMediaPlayer播放，其余使用AndMediaPlayer播放
 */
public class MediaUtil {

    private static final String TAG = "MediaUtil";
    public MediaUtil() {
    }

    /**
     * 创建一个播放器实例，此播放器需要手动调用start()方法开始
     * @param context  使用的配置
     * @param uri 音频来源
     */
    public static MediaPlayer create(Context context, Uri uri){
        return create(context, true, uri);
    }

    /**
     * 创建一个播放器实例，此播放器需要手动调用start()方法开始
     * @param context  使用的配置
     * @param uri 音频来源
     */
    public static MediaPlayer create(Context context, float speed, Uri uri){
        return create(context, true, speed, uri);
    }

    /**
     * 创建一个播放器实例，此播放器需要手动调用start()方法开始
     * @param context  使用的配置
     * @param isStable  true  复用全局共享的播放器实例
     * @param uri 音频来源
     */
    public static MediaPlayer create(Context context ,boolean isStable, Uri uri){
        return create(context, isStable, 1, uri);
    }

    /**
     *
     * 创建一个播放器实例，此播放器需要手动调用start()方法开始
     * @param context  使用的配置
     * @param uri 音频来源
     * @param isStable  true  复用全局共享的播放器实例
     * @param speed  语速
     */
    public static MediaPlayer create(Context context , boolean isStable ,float speed, Uri uri) {
        // Listeners are attached after resetUri has already called prepareAsync, on whichever
        // player MediaVoice chose.
        MediaPlayer mp = new MediaVoice(context)
                .setStable(isStable)
                .setSpeed(speed)
                .resetUri(uri);

        // On error the event is logged, the player is stopped, and false goes back to the wrapped
        // player's error callback.
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                LoggerUtilsKt.logError(TAG, "onError");
                mp.stop();
                return false;
            }
        });
        return mp;
    }

    /**
     * 加载音频并自动播放
     * @param context  使用的配置
     * @param uri 音频来源
     */
    public static MediaPlayer createAndStart(Context context, Uri uri) {
        return createAndStart(context, true, uri);
    }

    /**
     * 加载音频并自动播放
     * @param context 使用的配置
     * @param uri 音频来源
     * @param speed 语速
     */
    public static MediaPlayer createAndStart(Context context, float speed, Uri uri) {
        return createAndStart(context, true, speed, uri);
    }

    /**
     * 加载音频并自动播放
     * @param context 使用的配置
     * @param uri 音频来源
     * @param isStable true  复用全局共享的播放器实例
     */
    public static MediaPlayer createAndStart(Context context, boolean isStable, Uri uri){
        return createAndStart(context, isStable, 1, uri);
    }

    /**
     * 加载音频并自动播放
     * @param context 使用的配置
     * @param uri 音频来源
     * @param isStable true  复用全局共享的播放器实例
     * @param speed 语速
     */
    public static MediaPlayer createAndStart(Context context, boolean isStable, float speed, Uri uri) {
        MediaPlayer mp = new MediaVoice(context)
                .setStable(isStable)
                .setSpeed(speed)
                .resetUri(uri);

        // Starting is deferred to the prepared callback, and an IllegalStateException from start
        // is printed rather than thrown. On an ExoMediaPlayer, this registration is also what
        // applies the chosen speed.
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mp) {
                LoggerUtilsKt.logError(TAG, "preparedfinished");
                try {
                    mp.start();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        });
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                LoggerUtilsKt.logError(TAG, "onError");
                mp.stop();
                return false;
            }
        });
        return mp;
    }

    /**
     * Uses the shared player at speed 1, so resetting it interrupts whatever that player was
     * doing. Once prepared, the duration is read first and the player stopped afterwards, since
     * stop could affect what getDuration reports.
     */
    public static void getMP3Duration(Context context, Uri uri, final MediaDurationListener listener) {
        MediaPlayer mp = new MediaVoice(context)
                .setStable(true)
                .resetUri(uri);

        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mplayer) {
                long time = mplayer.getDuration();
                mplayer.stop();
                if(listener != null){
                    listener.onDuration(time);
                }
            }
        });
        // Errors report -1 in place of a duration.
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mp.stop();
                if(listener != null){
                    listener.onDuration(-1);
                }
                return false;
            }
        });
    }


    /**
     * 清空MediaVoice实例,如应用退出时需要清空
     * @param mp
     */
    public static void clearMediaPlayer(MediaPlayer mp){
        // Listeners are set to null before stopping. On ExoMediaPlayer the nulls are still
        // wrapped, and the prepared and completion wrappers then do nothing. The player is left
        // unreleased so a shared instance stays usable.
        if (mp != null) {
            mp.setOnPreparedListener(null);
            mp.setOnCompletionListener(null);
            mp.setOnErrorListener(null);
            if (mp.isPlaying()) {
                mp.stop();
            }

        }
    }

    /**
     * 清空Mediaplayer实例,如应用退出时需要清空
     * @param mp
     */
    public static void clearMediaPlayer(android.media.MediaPlayer mp){
        // Same steps for a platform android.media.MediaPlayer.
        if (mp != null) {
            mp.setOnPreparedListener(null);
            mp.setOnCompletionListener(null);
            mp.setOnErrorListener(null);
            if (mp.isPlaying()) {
                mp.stop();
            }
        }
    }
}
