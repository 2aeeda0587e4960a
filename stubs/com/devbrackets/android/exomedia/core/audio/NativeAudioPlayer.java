// Stand-in for ExoMedia 4 (com.devbrackets.android:exomedia 4.x, not on Maven Central): AudioPlayer and what it needs, playing through android.media.MediaPlayer.
package com.devbrackets.android.exomedia.core.audio;

import android.content.Context;
import android.media.MediaDataSource;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.devbrackets.android.exomedia.core.api.AudioPlayerApi;
import com.devbrackets.android.exomedia.listener.OnBufferUpdateListener;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.listener.OnSeekCompletionListener;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;

/**
 * AudioPlayerApi on android.media.MediaPlayer. A MediaSource (e.g. a decrypting ExtractorMediaSource) is read in
 * the background and played from memory.
 */
public class NativeAudioPlayer implements AudioPlayerApi {
    protected final Context context;
    protected final MediaPlayer mediaPlayer;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MediaSource pendingSource;
    private Uri pendingUri;
    private boolean prepared;
    private float speed = 1f;
    private OnErrorListener onErrorListener;

    public NativeAudioPlayer(Context context) {
        this.context = context;
        this.mediaPlayer = new MediaPlayer();
    }

    @Override
    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    @Override
    public void start() {
        if (!prepared) {
            return;
        }
        mediaPlayer.start();
        if (speed != 1f) {
            applySpeed();
        }
    }

    @Override
    public void pause() {
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void stopPlayback() {
        if (prepared) {
            mediaPlayer.stop();
        }
        prepared = false;
    }

    @Override
    public void prepareAsync() {
        if (pendingSource instanceof ExtractorMediaSource) {
            final ExtractorMediaSource source = (ExtractorMediaSource) pendingSource;
            new Thread(() -> {
                try {
                    final byte[] data = source.readAll();
                    mainHandler.post(() -> {
                        try {
                            mediaPlayer.setDataSource(new ByteArrayMediaDataSource(data));
                            mediaPlayer.prepareAsync();
                        } catch (RuntimeException e) {
                            reportError(e);
                        }
                    });
                } catch (IOException e) {
                    mainHandler.post(() -> reportError(e));
                }
            }, "media-source-read").start();
            return;
        }
        try {
            mediaPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            reportError(e);
        }
    }

    @Override
    public void reset() {
        prepared = false;
        pendingSource = null;
        mediaPlayer.reset();
    }

    @Override
    public void release() {
        prepared = false;
        mediaPlayer.release();
    }

    @Override
    public void seekTo(long milliseconds) {
        if (prepared) {
            mediaPlayer.seekTo((int) milliseconds);
        }
    }

    @Override
    public long getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void setVolume(float left, float right) {
        mediaPlayer.setVolume(left, right);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setAudioStreamType(int streamType) {
        mediaPlayer.setAudioStreamType(streamType);
    }

    @Override
    public void setWakeMode(Context context, int mode) {
        mediaPlayer.setWakeMode(context, mode);
    }

    /**
     * Kept and applied while playing (the platform player can only change speed once prepared).
     */
    @Override
    public boolean setPlaybackSpeed(float speed) {
        this.speed = speed;
        if (prepared && mediaPlayer.isPlaying()) {
            return applySpeed();
        }
        return true;
    }

    private boolean applySpeed() {
        try {
            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    @Override
    public void setDataSource(Uri uri) {
        setDataSource(uri, null);
    }

    @Override
    public void setDataSource(Uri uri, MediaSource mediaSource) {
        prepared = false;
        pendingUri = uri;
        pendingSource = mediaSource;
        // An ExtractorMediaSource is read fully into memory and played from there, unlike
        // ExoMedia's native player, which ignores the MediaSource and plays the Uri.
        if (mediaSource instanceof ExtractorMediaSource) {
            return; // read in prepareAsync
        }
        try {
            mediaPlayer.setDataSource(context, uri);
        } catch (IOException | RuntimeException e) {
            reportError(e);
        }
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (listener != null) {
                listener.onPrepared();
            }
        });
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        mediaPlayer.setOnCompletionListener(mp -> {
            if (listener != null) {
                listener.onCompletion();
            }
        });
    }

    @Override
    public void setOnBufferUpdateListener(OnBufferUpdateListener listener) {
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> {
            if (listener != null) {
                listener.onBufferingUpdate(percent);
            }
        });
    }

    @Override
    public void setOnSeekCompletionListener(OnSeekCompletionListener listener) {
        mediaPlayer.setOnSeekCompleteListener(mp -> {
            if (listener != null) {
                listener.onSeekComplete();
            }
        });
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            prepared = false;
            return listener != null
                    && listener.onError(new IOException("MediaPlayer error " + what + "/" + extra + " " + pendingUri));
        });
    }

    private void reportError(Exception e) {
        prepared = false;
        if (onErrorListener != null) {
            onErrorListener.onError(e);
        }
    }

    /**
     * Plays bytes held in memory.
     */
    private static final class ByteArrayMediaDataSource extends MediaDataSource {
        private final byte[] data;

        ByteArrayMediaDataSource(byte[] data) {
            this.data = data;
        }

        @Override
        public int readAt(long position, byte[] buffer, int offset, int size) {
            if (position >= data.length) {
                return -1;
            }
            int length = (int) Math.min(size, data.length - position);
            System.arraycopy(data, (int) position, buffer, offset, length);
            return length;
        }

        @Override
        public long getSize() {
            return data.length;
        }

        @Override
        public void close() {
        }
    }
}
