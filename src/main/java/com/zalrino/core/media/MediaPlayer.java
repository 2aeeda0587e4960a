package com.zalrino.core.media;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.source.MediaSource;

/**
 * 兼容，与 androidMediaPlayer 方法名一致
 *
 */
public interface MediaPlayer {


   void setDataSource(Uri uri);

   /**
    * 设置数据源
    * @param uri
    * @param mediaSource
    */
   void setDataSource(Uri uri, MediaSource mediaSource);


   boolean setPlaybackSpeed(float param);
   
   /**
    * 设置音轨类型
    * @param streamtype
    */
   void setAudioStreamType(int streamtype);

   /**
    * 异步准备资源
    */
   void prepareAsync();


   /**
    * 设置音量
    * @param leftVolume
    * @param rightVolume
    */
   void setVolume(float leftVolume, float rightVolume);

   /**
    * 设置是否允许熄屏播放模式
    * @param applicationContext
    * @param wakeMode
    */
   void setWakeMode(Context applicationContext, int wakeMode);

   /**
    * 重置播放器
    */
   void reset();

   /**
    *跳转到指定位置
    * @param position
    */
   void seekTo(long position);

   /**
    * 循环播放
    * @param looping
    */
    void setLooping(boolean looping);

   /**
    *获取是否播放
    * @return
    */
   boolean isPlaying();

   /**
    * 开启资源
    */
   void start();
   void play();

   /**
    * 暂停
    */
   void pause();

   /**
    * 停止播放
    */
   void stop();

   /**
    * 释放播放器资源
    */
   void release();

   /**
    *获取音频播放时长
    * @return
    */
   long getDuration();

   /**
    *获取当前播放进度
    * @return
    */
   long getCurrentPosition();


   /**
    * 准备完成的监听接口
    */
   public interface OnPreparedListener {

      /**
       * 准备完成
       * @param mp
       */
      void onPrepared(MediaPlayer mp);
   }


   /**
    * 播放完毕的监听接口
    */
   public interface OnCompletionListener {
      /**
       * 播放完毕
       * @param mp
       */
      void onCompletion(MediaPlayer mp);
   }

   /**
    * 缓冲进度的监听接口
    */
   public interface OnBufferingUpdateListener {
      void onBufferingUpdate(MediaPlayer mp,int percent);
   }

   /**
    * 设置播放出错的监听接口
    */
   public interface OnErrorListener {
      /**
       * 播放异常
       * @param mp
       * @param what
       * @param extra
       * @return
       */
      boolean onError(MediaPlayer mp, int what, int extra);
   }

   /**
    * 设置准备完成的监听
    * @param listener 准备完成的监听接口
    */
   void setOnPreparedListener(OnPreparedListener listener);

   /**
    * 设置播放完成的监听
    * @param listener 播放完成的监听器
    */
   void setOnCompletionListener(OnCompletionListener listener);

   /**
    * 设置播放出错的监听接口
    * @param listener 播放出错的监听接口
    */
   void setOnErrorListener(OnErrorListener listener);

   /**
    * 设置播放加载进度
    * @param listener
    */
   void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);

   /**
    * 设置seek进度
    * @param listener
    */
   void setOnSeekCompleteListener(OnSeekCompleteListener listener);

   /**
    * seek完成的监听接口
    */
   public interface OnSeekCompleteListener {
      void onSeekComplete(MediaPlayer mp);
   }
}
