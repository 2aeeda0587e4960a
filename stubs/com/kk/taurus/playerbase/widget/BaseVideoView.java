// Stand-in for PlayerBase (com.kk.taurus.playerbase 3.4, not on Maven Central): covers, receiver group and a video view playing through android.media.MediaPlayer.
package com.kk.taurus.playerbase.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.BundlePool;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.player.OnTimerUpdateListener;
import com.kk.taurus.playerbase.receiver.BaseReceiver;
import com.kk.taurus.playerbase.receiver.IReceiver;
import com.kk.taurus.playerbase.receiver.IReceiverGroup;
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener;
import com.kk.taurus.playerbase.receiver.PlayerStateGetter;

import java.io.IOException;

/**
 * A video view: plays a DataSource with android.media.MediaPlayer on a SurfaceView, with the receiver group's
 * covers on top. Player events go to the receivers (and the player-event listener), the covers' requests to the
 * event handler, the timer to the receivers that are OnTimerUpdateListeners (every second while playing).
 */
public class BaseVideoView extends FrameLayout implements PlayerStateGetter {
    public static final int STATE_END = -2;
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_INITIALIZED = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_STARTED = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_STOPPED = 5;
    public static final int STATE_PLAYBACK_COMPLETE = 6;
    public static final int ERROR_EVENT_COMMON = -88011;

    private final SurfaceView mSurfaceView;
    private final SuperContainer mSuperContainer;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer mMediaPlayer;
    private SurfaceHolder mSurfaceHolder;
    private DataSource mDataSource;
    private IReceiverGroup mReceiverGroup;
    private OnVideoViewEventHandler mEventHandler;
    private OnPlayerEventListener mOnPlayerEventListener;
    private OnReceiverEventListener mOnReceiverEventListener;
    private int mState = STATE_IDLE;
    private boolean mStartOnPrepared;
    private int mStartPos;
    private boolean mBuffering;
    private int mBufferPercentage;
    private boolean mTimerEnabled = true;

    private final Runnable mTimerRunnable = new Runnable() {
        @Override
        public void run() {
            if (mState == STATE_STARTED) {
                final int curr = getCurrentPosition();
                final int duration = getDuration();
                Bundle bundle = BundlePool.obtain();
                bundle.putInt("int_arg1", curr);
                bundle.putInt("int_arg2", duration);
                dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_TIMER_UPDATE, bundle);
                // Nothing here sets mTimerEnabled to false, since this stub has no stop-timer
                // request, unlike PlayerBase, so receivers that are timer listeners are updated
                // every second while playing.
                if (mTimerEnabled && mReceiverGroup != null) {
                    mReceiverGroup.forEach(r -> {
                        if (r instanceof OnTimerUpdateListener) {
                            ((OnTimerUpdateListener) r).onTimerUpdate(curr, duration, mBufferPercentage);
                        }
                    });
                }
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    private final OnReceiverEventListener mInternalReceiverEventListener = new OnReceiverEventListener() {
        @Override
        public void onReceiverEvent(int eventCode, Bundle bundle) {
            if (eventCode == BaseReceiver.CODE_REQUEST_NOTIFY_TIMER) {
                mTimerEnabled = true;
            }
            if (mEventHandler != null) {
                mEventHandler.onAssistHandle(BaseVideoView.this, eventCode, bundle);
            }
            if (mOnReceiverEventListener != null) {
                mOnReceiverEventListener.onReceiverEvent(eventCode, bundle);
            }
        }
    };

    private final IReceiverGroup.OnReceiverGroupChangeListener mGroupChangeListener =
            new IReceiverGroup.OnReceiverGroupChangeListener() {
                @Override
                public void onReceiverAdd(String key, IReceiver receiver) {
                    attachReceiver(receiver);
                }
            };

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSurfaceView = new SurfaceView(context);
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mSurfaceHolder = holder;
                if (mMediaPlayer != null) {
                    mMediaPlayer.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                mSurfaceHolder = null;
                if (mMediaPlayer != null) {
                    mMediaPlayer.setDisplay(null);
                }
            }
        });
        // The surface always fills the view, so the picture is stretched to it; PlayerBase's view
        // keeps the video's aspect ratio (settable with setAspectRatio), which this stub does not.
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mSuperContainer = new SuperContainer(context);
        addView(mSuperContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    // ---- receivers ----

    public void setReceiverGroup(IReceiverGroup receiverGroup) {
        if (mReceiverGroup != null) {
            mReceiverGroup.removeOnReceiverGroupChangeListener(mGroupChangeListener);
        }
        mReceiverGroup = receiverGroup;
        mSuperContainer.setReceiverGroup(receiverGroup);
        if (receiverGroup != null) {
            receiverGroup.forEach(r -> {
                r.bindStateGetter(this);
                r.bindReceiverEventListener(mInternalReceiverEventListener);
            });
            receiverGroup.addOnReceiverGroupChangeListener(mGroupChangeListener);
        }
    }

    private void attachReceiver(IReceiver receiver) {
        receiver.bindStateGetter(this);
        receiver.bindReceiverEventListener(mInternalReceiverEventListener);
        mSuperContainer.addCover(receiver);
    }

    public IReceiverGroup getReceiverGroup() {
        return mReceiverGroup;
    }

    public SuperContainer getSuperContainer() {
        return mSuperContainer;
    }

    public void setEventHandler(OnVideoViewEventHandler eventHandler) {
        mEventHandler = eventHandler;
    }

    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        mOnPlayerEventListener = listener;
    }

    public void setOnReceiverEventListener(OnReceiverEventListener listener) {
        mOnReceiverEventListener = listener;
    }

    private void dispatchPlayerEvent(int eventCode, Bundle bundle) {
        if (mReceiverGroup != null) {
            mReceiverGroup.forEach(r -> r.onPlayerEvent(eventCode, bundle));
        }
        if (mOnPlayerEventListener != null) {
            mOnPlayerEventListener.onPlayerEvent(eventCode, bundle);
        }
    }

    /**
     * Errors reach only the receivers; PlayerBase's video view also takes an error-event listener,
     * which this stub lacks.
     */
    private void dispatchErrorEvent(int eventCode, Bundle bundle) {
        if (mReceiverGroup != null) {
            mReceiverGroup.forEach(r -> r.onErrorEvent(eventCode, bundle));
        }
    }

    private void setState(int state) {
        mState = state;
        Bundle bundle = BundlePool.obtain();
        bundle.putInt("int_data", state);
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_STATUS_CHANGE, bundle);
    }

    // ---- playback ----

    public void setDataSource(DataSource dataSource) {
        mDataSource = dataSource;
        mStartPos = dataSource != null ? dataSource.getStartPos() : 0;
        openPlayer();
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET, BundlePool.obtain());
    }

    private void openPlayer() {
        releasePlayer();
        mStartOnPrepared = false;
        mBufferPercentage = 0;
        if (mDataSource == null || mDataSource.getData() == null) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        mMediaPlayer = player;
        player.setOnPreparedListener(mp -> onPrepared());
        player.setOnCompletionListener(mp -> {
            setState(STATE_PLAYBACK_COMPLETE);
            mHandler.removeCallbacks(mTimerRunnable);
            dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE, null);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            onError("what=" + what + " extra=" + extra);
            return true;
        });
        player.setOnBufferingUpdateListener((mp, percent) -> mBufferPercentage = percent);
        player.setOnSeekCompleteListener(mp ->
                dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_COMPLETE, null));
        player.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                mBuffering = true;
                dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_START, null);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                mBuffering = false;
                dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_END, null);
            } else if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START, null);
            }
            return false;
        });
        try {
            player.setDataSource(getContext(), Uri.parse(mDataSource.getData()));
            if (mSurfaceHolder != null) {
                player.setDisplay(mSurfaceHolder);
            }
            setState(STATE_INITIALIZED);
        } catch (IOException | RuntimeException e) {
            onError(e.toString());
        }
    }

    private void onPrepared() {
        setState(STATE_PREPARED);
        Bundle bundle = BundlePool.obtain();
        bundle.putInt("int_arg1", mMediaPlayer.getVideoWidth());
        bundle.putInt("int_arg2", mMediaPlayer.getVideoHeight());
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PREPARED, bundle);
        if (mStartPos > 0) {
            mMediaPlayer.seekTo(mStartPos);
            mStartPos = 0;
        }
        if (mStartOnPrepared) {
            mStartOnPrepared = false;
            startPlayer();
            dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START, null);
        }
    }

    private void onError(String message) {
        mHandler.removeCallbacks(mTimerRunnable);
        mState = STATE_ERROR;
        Bundle bundle = BundlePool.obtain();
        bundle.putString("string_data", message);
        dispatchErrorEvent(ERROR_EVENT_COMMON, bundle);
    }

    private void startPlayer() {
        mMediaPlayer.start();
        setState(STATE_STARTED);
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_START, null);
        mHandler.removeCallbacks(mTimerRunnable);
        mHandler.post(mTimerRunnable);
    }

    public void start() {
        if (mMediaPlayer == null) {
            return;
        }
        switch (mState) {
            case STATE_INITIALIZED:
                mStartOnPrepared = true;
                mState = STATE_IDLE; // preparing
                try {
                    mMediaPlayer.prepareAsync();
                } catch (IllegalStateException e) {
                    onError(e.toString());
                }
                break;
            case STATE_IDLE:
                mStartOnPrepared = true;
                break;
            case STATE_PREPARED:
            case STATE_PAUSED:
            case STATE_PLAYBACK_COMPLETE:
                startPlayer();
                break;
            default:
                break;
        }
    }

    public void pause() {
        if (mMediaPlayer != null && mState == STATE_STARTED) {
            mMediaPlayer.pause();
            mHandler.removeCallbacks(mTimerRunnable);
            setState(STATE_PAUSED);
            dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE, null);
        }
    }

    public void resume() {
        if (mMediaPlayer != null && mState == STATE_PAUSED) {
            startPlayer();
            dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_RESUME, null);
        }
    }

    public void seekTo(int msc) {
        if (mMediaPlayer != null && isInPlaybackState()) {
            mMediaPlayer.seekTo(msc);
            Bundle bundle = BundlePool.obtain();
            bundle.putInt("int_data", msc);
            dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_TO, bundle);
        } else {
            mStartPos = msc;
        }
    }

    public void stop() {
        if (mMediaPlayer != null && isInPlaybackState()) {
            mMediaPlayer.stop();
            mHandler.removeCallbacks(mTimerRunnable);
            setState(STATE_STOPPED);
            dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_STOP, null);
        }
    }

    /**
     * Plays the current data source again from msc.
     */
    public void rePlay(int msc) {
        if (mDataSource == null) {
            return;
        }
        mDataSource.setStartPos(msc);
        setDataSource(mDataSource);
        start();
    }

    public void stopPlayback() {
        releasePlayer();
        mState = STATE_END;
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_DESTROY, null);
    }

    private void releasePlayer() {
        mHandler.removeCallbacks(mTimerRunnable);
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mState = STATE_IDLE;
        mBuffering = false;
    }

    public boolean isInPlaybackState() {
        return mState == STATE_PREPARED || mState == STATE_STARTED || mState == STATE_PAUSED
                || mState == STATE_PLAYBACK_COMPLETE;
    }

    public boolean isPlaying() {
        return mMediaPlayer != null && mState == STATE_STARTED;
    }

    @Override
    public int getState() {
        return mState;
    }

    @Override
    public int getCurrentPosition() {
        return mMediaPlayer != null && isInPlaybackState() ? mMediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public int getDuration() {
        return mMediaPlayer != null && isInPlaybackState() ? mMediaPlayer.getDuration() : 0;
    }

    @Override
    public boolean isBuffering() {
        return mBuffering;
    }
}
