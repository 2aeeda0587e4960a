/*
 * Builds the media-style playback notification that ExtMediaBrowserService shows through
 * startForeground or NotificationManager.notify under NOTIFICATION_ID, so each post replaces the
 * previous one. getNotification makes a fresh notification for every state and creates the
 * low-importance channel on Android O and above when it is missing. It attaches the session token
 * and sends a stop media-button intent from both the cancel button and dismissal. Tapping the
 * notification opens the class of the activity currently on top.
 */
package com.zalrino.core.media.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.core.app.NotificationCompat;
import androidx.media.session.MediaButtonReceiver;

import com.zalrino.core.R;
import com.zalrino.core.utils.ActivityUtilsKt;
import com.zalrino.core.utils.ApplicationUtilsKt;
import com.zalrino.core.utils.LoggerUtilsKt;

public class MediaNotificationManager {

    private static final String TAG = MediaNotificationManager.class.getSimpleName();

    private final ExtMediaBrowserService mService;
    /**
     * Shared with the service, so startForeground and the notify on pause replace the same
     * notification.
     */
    public static final int NOTIFICATION_ID = 1001;
    private final NotificationManager mNotificationManager;
    private static final String CHANNEL_ID = "com.composition.listen.musicplayer.channel";
    private static final int REQUEST_CODE = 502;

    public MediaNotificationManager(ExtMediaBrowserService service) {
        mService = service;
        mNotificationManager = (NotificationManager) mService
                .getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears every notification this app is showing as soon as the manager is built.
        mNotificationManager.cancelAll();
    }

    public void onDestroy() {
        LoggerUtilsKt.logDebug(TAG, "onDestroy: ", false);
    }

    public NotificationManager getNotificationManager() {
        return mNotificationManager;
    }

    public  Notification getNotification(PlaybackStateCompat state, MediaSessionCompat.Token token) {
        // Any state other than PLAYING, including PAUSED, builds with isPlaying false.
        boolean isPlaying = state.getState() == PlaybackStateCompat.STATE_PLAYING;
        NotificationCompat.Builder builder = buildNotification(state, token, isPlaying);
        return builder.build();
    }
    private NotificationCompat.Builder buildNotification(PlaybackStateCompat state,
                                                         MediaSessionCompat.Token token, boolean isPlaying) {
        // Channels exist only from O onward; on older versions NotificationCompat ignores the
        // channel id.
        if (isAndroidOOrHigher()) {
            createChannel();
        }

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(mService, CHANNEL_ID);
        // The cancel button and dismissal both send ACTION_STOP as a media button intent through
        // MediaButtonReceiver.
        builder.setStyle(
                new androidx.media.app.NotificationCompat.MediaStyle()
                        // Attach our MediaSession token
                        .setMediaSession(token)
                        .setShowCancelButton(true)
                        .setCancelButtonIntent(MediaButtonReceiver.buildMediaButtonPendingIntent(mService, PlaybackStateCompat.ACTION_STOP))
                )
                .setColor(Color.TRANSPARENT)
                .setSmallIcon(R.drawable.icon_media_state_image_audiotrack)
                .setContentTitle(ApplicationUtilsKt.getAppName())
                .setDeleteIntent(MediaButtonReceiver.buildMediaButtonPendingIntent(mService, PlaybackStateCompat.ACTION_STOP))
                // Show controls on lock screen even when user hides sensitive content.
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        if (createContentIntent() != null) {
            builder.setContentIntent(createContentIntent());
        }
        return builder;
    }

    /**
     * 创建NotificationChannel
     */
    private void createChannel() {
        // The channel is created only on the first call; later calls reuse it, so edits to these
        // settings do not reach an existing channel.
        if (mNotificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            // The user-visible name of the channel.
            CharSequence name = "MediaSession";
            // The user-visible description of the channel.
            String description = "MediaSession and MediaPlayer";
            // LOW importance posts without sound.
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            // Configure the notification channel.
            mChannel.setDescription(description);
            mChannel.enableLights(true);
            // Sets the notification light color for notifications posted to this
            // channel, if the device supports this feature.
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L});
            mNotificationManager.createNotificationChannel(mChannel);
            LoggerUtilsKt.logDebug(TAG, "createChannel: New channel created", false);
        }
        else {
            LoggerUtilsKt.logDebug(TAG, "createChannel: Existing channel reused", false);
        }
    }

    private boolean isAndroidOOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    private PendingIntent createContentIntent() {
        // Targets the class of the current top activity; SINGLE_TOP reuses an existing instance at
        // the top instead of stacking a new one.
        Intent openUI = new Intent(mService, ActivityUtilsKt.getTopActivity().getClass());
        openUI.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_IMMUTABLE is set in both branches; before S, FLAG_CANCEL_CURRENT also replaces any
        // earlier intent under REQUEST_CODE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.getActivity(
                    mService, REQUEST_CODE, openUI,
                    PendingIntent.FLAG_IMMUTABLE);
        }
        else {
            return PendingIntent.getActivity(
                    mService, REQUEST_CODE, openUI,
                    PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
    }
}
