/*
 * Receives an audio duration, or -1 when MediaUtil.getMP3Duration hits an error.
 */
package com.zalrino.core.media;

/**
 * 获取Mp3音频长度监听类
 *
 */
public interface MediaDurationListener {
    void onDuration(long duration);
}
