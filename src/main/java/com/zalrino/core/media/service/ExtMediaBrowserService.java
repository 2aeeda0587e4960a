/*
 * Runs audio playback as a media browser service driven by EventBus messages. A message carrying a
 * URL loads it into the player that AudioPlayerManager supplies, and other messages pause, stop,
 * seek or halt the progress timer. Each state change goes through setNewStateOnly, which publishes
 * a PlaybackStateCompat to the media session, or through setNewState, which also passes that state
 * to the inner ServiceManager to enter or leave the foreground and refresh the notification. While
 * playing, an Rx interval posts position and duration events every 16 ms. Media button and
 * transport callbacks reach the same play and pause methods.
 */
package com.zalrino.core.media.service;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.media.MediaBrowserServiceCompat;

import com.zalrino.core.media.ExoMediaPlayer;
import com.zalrino.core.utils.EventBusUtils;
import com.zalrino.core.utils.EventMessage;
import com.zalrino.core.utils.LoggerUtilsKt;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExtMediaBrowserService extends MediaBrowserServiceCompat {

    private static final String TAG = ExtMediaBrowserService.class.getSimpleName();
    /**
     * Null whenever nothing is loaded; play() checks it to choose between resuming and a fresh
     * load, and stop() clears it.
     */
    private ExoMediaPlayer mediaPlayer;
    private static final String MY_MEDIA_ROOT_ID = "media_root_id";
    private static final String MY_EMPTY_MEDIA_ROOT_ID = "empty_root_id";
    /**
     * Last URL received with event 1092; it survives stop(), so a later play() from the session
     * callback can reload it.
     */
    private String audioUrl;
    /**
     * Handle of the progress interval; disposeTimer() nulls it, so null means no timer is running.
     */
    private Disposable disposable;
    /**
     * Last state passed to setNewStateOnly; getAvailableActions reads it to choose the transport
     * actions offered.
     */
    private int mState;
    /**
     * Set after the first startForegroundService call, so later PLAYING states only refresh the
     * foreground notification; cleared when the service leaves the started state.
     */
    private boolean mServiceInStartedState;
    private MediaSessionCompat mSession;
    /**
     * While non-negative, this position is reported instead of the player's; -1 means no pending
     * seek.
     */
    private int mSeekWhileNotPlaying = -1;
    private MediaNotificationManager mCompositionMediaNotificationManager;
    private PlaybackStateCompat.Builder stateBuilder;
    /**
     * Acquired in onCreate and held until onDestroy.
     */
    private WifiManager.WifiLock wifiLock;
    private ServiceManager mServiceManager;

    /**
     * With an existing player this only resumes it, reports PLAYING and restarts the progress
     * timer; audioUrl is not reloaded. With no player and an empty URL it does nothing.
     */
    private void play() {
        // A live player means playback was paused, so it is resumed rather than reloaded; the
        // timer restarts because pause() disposed it.
        if (mediaPlayer != null) {
            mediaPlayer.start();
            setNewState(PlaybackStateCompat.STATE_PLAYING);
            refreshProgress();
            return;
        }
        if (TextUtils.isEmpty(audioUrl)) {
            return;
        }
        EventBusUtils.post(new EventMessage(1095));
        // PLAYING is published before preparation so the service enters the foreground at once;
        // the reported position is 0 because mediaPlayer is still null here.
        setNewState(PlaybackStateCompat.STATE_PLAYING);

        Uri uri = Uri.parse(audioUrl);
        if (mediaPlayer == null) {
            AudioPlayerManager instance = AudioPlayerManager.Companion.getInstance(getApplicationContext());
            mediaPlayer = instance.getPlayer();
        }
        // Reset clears any earlier data source on the shared player before the new URI is set.
        mediaPlayer.reset();
        // On error the timer stops, the player is reset, stop() releases it through
        // AudioPlayerManager, and a 1091 event with false is posted.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            disposeTimer();
            mp.reset();
            mp.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
            stop();
            EventBusUtils.post(new EventMessage(1091, false));
            return true;
        });
        // Completion posts 1091 with true, so listeners can tell it apart from the false posted on
        // error.
        mediaPlayer.setOnCompletionListener((mp) -> {
            disposeTimer();
            stop();
            EventBusUtils.post(new EventMessage(1091, true));
        });
        mediaPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
        mediaPlayer.setDataSource(uri);
        // Preparation is asynchronous; the prepared listener posts a 1100 event with position 0
        // and the duration, starts the timer, then starts playback.
        mediaPlayer.prepareAsync();
        mediaPlayer.setOnPreparedListener((mp) -> {
            EventBusUtils.post(new EventMessage(1100, new ProgressData(0L, mp.getDuration())));
            refreshProgress();
            mp.start();
        });
    }

    /**
     * Disposing first keeps a second call from leaving an older interval running.
     */
    private void refreshProgress() {
        disposeTimer();
        // Ticks every 16 ms but reads the player on the main thread. Each tick posts a 1101 event
        // with position and duration, and once position passes duration the timer disposes itself;
        // for example, position 5000 with duration 4990 ends it.
        disposable = Observable.interval(16, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        LoggerUtilsKt.logDebug("accept","accept",false);
                        long currentPosition = mediaPlayer.getCurrentPosition();
                        long duration = mediaPlayer.getDuration();
                        if (currentPosition <= duration) {
                            EventBusUtils.post(new EventMessage(1101, new ProgressData(currentPosition, duration)));
                        }
                        else {
                            disposeTimer();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A stream error ends the interval, so progress events stop until
                        // refreshProgress runs again.
                        disposable.dispose();
                    }
                });
    }

    /**
     * Disposing also nulls the handle, so a second call, or a call with no timer, does nothing.
     */
    protected void disposeTimer() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * The timer stops and PAUSED is published even when nothing plays; the player is paused only
     * if it reports playing.
     */
    private void pause() {
        disposeTimer();
        setNewState(PlaybackStateCompat.STATE_PAUSED);
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }


    /**
     * STOPPED is published while the player still exists, so it carries the last position. All
     * three listeners are then detached and the player is dropped so the next play() loads afresh.
     */
    private void stop() {
        disposeTimer();
        setNewStateOnly(PlaybackStateCompat.STATE_STOPPED);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.setOnPreparedListener(null);
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnErrorListener(null);
            mediaPlayer = null;
            AudioPlayerManager.Companion.getInstance(getApplicationContext()).release();
        }
    }

    /**
     * Unlike stop(), this also routes STOPPED through ServiceManager, which leaves the foreground
     * and stops the service; the position is 0 because stop() has already cleared the player.
     */
    private void stopMediaService() {
        stop();
        setNewState(PlaybackStateCompat.STATE_STOPPED);
    }


    /**
     * Transport controls and media buttons reuse the same play and pause paths as the EventBus
     * messages.
     */
    public class MediaSessionCallback extends MediaSessionCompat.Callback {

        @Override
        public void onPlay() {
            super.onPlay();
            play();
        }

        @Override
        public void onPause() {
            super.onPause();
            pause();
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiLock = wm.createWifiLock(WifiManager.WIFI_MODE_FULL, TAG + "_lock");
        wifiLock.acquire();
        // Registration makes onReceiveEvent reachable; onDestroy unregisters it.
        EventBusUtils.register(this);
        // The session, the notification manager and ServiceManager exist only above Lollipop, and
        // setNewState checks the same condition before using them.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // Create a new MediaSession.
            mSession = new MediaSessionCompat(getApplicationContext(), TAG);
            mSession.setCallback(new MediaSessionCallback());

            // Enable callbacks from MediaButtons and TransportControls.
            mSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS |
                    MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS |
                    MediaSessionCompat.FLAG_HANDLES_QUEUE_COMMANDS);
            // Set the session's token so that client activities can communicate with it.
            setSessionToken(mSession.getSessionToken());
            mSession.setActive(true);
            mCompositionMediaNotificationManager = new MediaNotificationManager(this);
            mServiceManager = new ServiceManager();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        if (mCompositionMediaNotificationManager != null) {
            mCompositionMediaNotificationManager.onDestroy();
        }
        // stop() disposes the timer and releases the player before the session is released,
        // publishing STOPPED to the still-active session.
        stop();
        if (mSession != null)
            mSession.release();
        if (wifiLock != null)
            wifiLock.release();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        stopSelf();
    }

    /**
     * Delivered on the main thread, the same thread the progress timer reads the player on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage msg) {
        if (msg == null) return;
        // A new URL while a player exists stops it first, so play() takes the load path; the same
        // URL skips stop(), and play() just resumes.
        if (msg.getCode() == 1092) {
            if (msg.getData() != null) {
                String url = msg.getData().toString();
                if (mediaPlayer != null && !url.equals(audioUrl)) {
                    stop();
                }
                audioUrl = url;
                play();
            }
        }
        else if (msg.getCode() == 1093) {
            pause();
        }
        else if (msg.getCode() == 1094) {
            stop();
        }
        else if (msg.getCode() == 1098) {
            stopMediaService();
        }
        else if (msg.getCode() == 1102) {
            // Seeks only with a Long payload and a loaded player; the timer restarts only while
            // playing, so a seek while paused leaves it stopped.
            if (msg.getData() != null && msg.getData() instanceof Long && mediaPlayer != null) {
                Long position = (Long) msg.getData();
                mediaPlayer.seekTo(position);
                if (mediaPlayer.isPlaying()) {
                    refreshProgress();
                }
            }
        }
        else if (msg.getCode() == 1103) {
            // Stops progress events without pausing playback.
            disposeTimer();
        }
    }


    @Override
    public BrowserRoot onGetRoot(@NonNull String clientPackageName, int clientUid, @Nullable Bundle rootHints) {
        // Every client gets the same root, and onLoadChildren answers any parent with an empty
        // list, so browsing yields no items.
        return new BrowserRoot(MY_MEDIA_ROOT_ID, null);
    }

    @Override
    public void onLoadChildren(@NonNull String parentId, @NonNull Result<List<MediaBrowserCompat.MediaItem>> result) {
        result.sendResult(new ArrayList<>());
    }

    /**
     * Above Lollipop this publishes the state and maps it onto the service lifecycle: PLAYING
     * enters the foreground, PAUSED keeps the notification but drops foreground, and STOPPED
     * leaves the started state. Other states are only published, and at or below Lollipop nothing
     * happens.
     */
    private void setNewState(int newState) {
        // Update the PlaybackState:
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            PlaybackStateCompat playbackStateCompat = setNewStateOnly(newState);
            int state = playbackStateCompat.getState();
            switch (state) {
                case PlaybackStateCompat.STATE_PLAYING:
                    mServiceManager.moveServiceToStartedState(playbackStateCompat);
                    break;
                case PlaybackStateCompat.STATE_PAUSED:
                    mServiceManager.updateNotificationForPause(playbackStateCompat);
                    break;
                case PlaybackStateCompat.STATE_STOPPED:
                    mServiceManager.moveServiceOutOfStartedState(playbackStateCompat);
                    break;
            }
        }
    }

    private PlaybackStateCompat setNewStateOnly(int newState) {
        long position;
        // Update the PlaybackState:
        mState = newState;
        // A pending seek position overrides the player's and is consumed only on PLAYING, so
        // PAUSED or STOPPED reports keep it.
        if (mSeekWhileNotPlaying >= 0) {
            position = mSeekWhileNotPlaying;
            if (mState == PlaybackStateCompat.STATE_PLAYING) {
                mSeekWhileNotPlaying = -1;
            }
        }
        else {
            position = mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0L;
        }
        PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder();
        stateBuilder.setActions(getAvailableActions());
        // Speed 1.0 with the current elapsedRealtime lets session clients extrapolate the position
        // between updates.
        stateBuilder.setState(mState, position, 1.0f, SystemClock.elapsedRealtime());
        PlaybackStateCompat stateCompat = stateBuilder.build();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP)
            mSession.setPlaybackState(stateCompat);
        return stateCompat;
    }

    /**
     * The four base actions are always offered. STOPPED adds play and pause, PLAYING adds stop,
     * pause and seek, PAUSED adds play and stop, and any other state adds play, play-pause, pause
     * and stop.
     */
    private long getAvailableActions() {
        long actions = PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID
                | PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH
                | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS;
        switch (mState) {
            case PlaybackStateCompat.STATE_STOPPED:
                actions |= PlaybackStateCompat.ACTION_PLAY
                        | PlaybackStateCompat.ACTION_PAUSE;
                break;
            case PlaybackStateCompat.STATE_PLAYING:
                actions |= PlaybackStateCompat.ACTION_STOP
                        | PlaybackStateCompat.ACTION_PAUSE
                        | PlaybackStateCompat.ACTION_SEEK_TO;
                break;
            case PlaybackStateCompat.STATE_PAUSED:
                actions |= PlaybackStateCompat.ACTION_PLAY
                        | PlaybackStateCompat.ACTION_STOP;
                break;
            default:
                actions |= PlaybackStateCompat.ACTION_PLAY
                        | PlaybackStateCompat.ACTION_PLAY_PAUSE
                        | PlaybackStateCompat.ACTION_PAUSE
                        | PlaybackStateCompat.ACTION_STOP;
        }
        return actions;
    }

    /**
     * Keeps the foreground status in step with playback, using mServiceInStartedState so
     * startForegroundService is called once per started period.
     */
    class ServiceManager {

        private void moveServiceToStartedState(PlaybackStateCompat state) {
            Notification notification =
                    mCompositionMediaNotificationManager.getNotification(
                            state, getSessionToken());

            // startForegroundService requires a startForeground call soon after; the call below
            // makes it on every PLAYING, replacing the notification.
            if (!mServiceInStartedState) {
                ContextCompat.startForegroundService(
                        ExtMediaBrowserService.this,
                        new Intent(ExtMediaBrowserService.this, ExtMediaBrowserService.class));
                mServiceInStartedState = true;
            }

            startForeground(MediaNotificationManager.NOTIFICATION_ID, notification);
        }

        private void updateNotificationForPause(PlaybackStateCompat state) {
            // stopForeground(false) leaves the foreground but keeps the notification, which is
            // reposted under the same id to show the paused state.
            stopForeground(false);
            Notification notification =
                    mCompositionMediaNotificationManager.getNotification(
                            state, getSessionToken());
            mCompositionMediaNotificationManager.getNotificationManager().notify(
                    MediaNotificationManager.NOTIFICATION_ID,
                    notification);
        }

        private void moveServiceOutOfStartedState(PlaybackStateCompat state) {
            // Removes the notification and stops the service; resetting the flag makes the next
            // PLAYING call startForegroundService again.
            stopForeground(true);
            stopSelf();
            mServiceInStartedState = false;
        }
    }
}
