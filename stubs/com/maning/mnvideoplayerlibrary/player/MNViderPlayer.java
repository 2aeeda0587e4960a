// Stand-in for MNVideoPlayer (com.maning.mnvideoplayerlibrary) MNViderPlayer: a plain player view on android.widget.VideoView.
package com.maning.mnvideoplayerlibrary.player;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.maning.mnvideoplayerlibrary.listener.OnCompletionListener;
import com.maning.mnvideoplayerlibrary.listener.OnNetChangeListener;
import com.maning.mnvideoplayerlibrary.listener.OnScreenOrientationListener;

/**
 * A video with its title on top and a full-screen switch at the bottom right; a tap on the video
 * pauses or resumes it.
 */
public class MNViderPlayer extends FrameLayout {

    private final VideoView videoView;
    private final TextView titleView;
    private final TextView fullScreenView;
    private MediaPlayer mediaPlayer;
    private OnCompletionListener onCompletionListener;
    private OnNetChangeListener onNetChangeListener;
    private OnScreenOrientationListener onScreenOrientationListener;
    private int proportionWidth;
    private int proportionHeight;
    private boolean isFullScreen;
    private boolean needBatteryListen;
    private BroadcastReceiver netReceiver;
    private int lastNetType = -2;

    public MNViderPlayer(Context context) {
        this(context, null);
    }

    public MNViderPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setPadding(16, 8, 16, 8);
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        fullScreenView = new TextView(context);
        fullScreenView.setTextColor(Color.WHITE);
        fullScreenView.setPadding(16, 8, 16, 8);
        fullScreenView.setText("全屏");
        addView(fullScreenView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        fullScreenView.setOnClickListener(v -> {
            if (isFullScreen) {
                setOrientationPortrait();
            } else {
                setOrientationLandscape();
            }
        });
        videoView.setOnPreparedListener(mp -> mediaPlayer = mp);
        videoView.setOnCompletionListener(mp -> {
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(mp);
            }
        });
        videoView.setOnClickListener(v -> {
            if (videoView.isPlaying()) {
                videoView.pause();
            } else {
                videoView.start();
            }
        });
    }

    public void setWidthAndHeightProportion(int width, int height) {
        proportionWidth = width;
        proportionHeight = height;
        requestLayout();
    }

    /**
     * Stored only: this player shows no battery level.
     */
    public void setIsNeedBatteryListen(boolean isNeedBatteryListen) {
        needBatteryListen = isNeedBatteryListen;
    }

    public void setIsNeedNetChangeListen(boolean isNeedNetChangeListen) {
        if (isNeedNetChangeListen) {
            registerNetReceiver();
        } else {
            unregisterNetReceiver();
        }
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnNetChangeListener(OnNetChangeListener listener) {
        onNetChangeListener = listener;
    }

    public void setOnScreenOrientationListener(OnScreenOrientationListener listener) {
        onScreenOrientationListener = listener;
    }

    public void playVideo(String url, String title) {
        titleView.setText(title == null ? "" : title);
        if (url == null) {
            return;
        }
        if (url.startsWith("/")) {
            videoView.setVideoPath(url);
        } else {
            videoView.setVideoURI(Uri.parse(url));
        }
        videoView.start();
    }

    public void pauseVideo() {
        videoView.pause();
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

    public void setOrientationPortrait() {
        Activity activity = findActivity();
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        isFullScreen = false;
        fullScreenView.setText("全屏");
        requestLayout();
        if (onScreenOrientationListener != null) {
            onScreenOrientationListener.orientation_portrait();
        }
    }

    private void setOrientationLandscape() {
        Activity activity = findActivity();
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        isFullScreen = true;
        fullScreenView.setText("退出全屏");
        requestLayout();
        if (onScreenOrientationListener != null) {
            onScreenOrientationListener.orientation_landscape();
        }
    }

    public void destroyVideo() {
        videoView.stopPlayback();
        mediaPlayer = null;
        unregisterNetReceiver();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!isFullScreen && proportionWidth > 0 && proportionHeight > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(width * proportionHeight / proportionWidth, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDetachedFromWindow() {
        unregisterNetReceiver();
        super.onDetachedFromWindow();
    }

    private Activity findActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @SuppressWarnings("deprecation")
    private void registerNetReceiver() {
        if (netReceiver != null) {
            return;
        }
        netReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
                int type = info == null || !info.isConnected() ? -1 : info.getType();
                if (type == lastNetType) {
                    return;
                }
                boolean first = lastNetType == -2;
                lastNetType = type;
                if (first || onNetChangeListener == null) {
                    return;
                }
                if (type == ConnectivityManager.TYPE_WIFI) {
                    onNetChangeListener.onWifi(mediaPlayer);
                } else if (type == ConnectivityManager.TYPE_MOBILE) {
                    onNetChangeListener.onMobile(mediaPlayer);
                } else if (type == -1) {
                    onNetChangeListener.onNoAvailable(mediaPlayer);
                }
            }
        };
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        if (Build.VERSION.SDK_INT >= 33) {
            getContext().registerReceiver(netReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getContext().registerReceiver(netReceiver, filter);
        }
    }

    private void unregisterNetReceiver() {
        if (netReceiver != null) {
            try {
                getContext().unregisterReceiver(netReceiver);
            } catch (IllegalArgumentException ignored) {
                // already gone
            }
            netReceiver = null;
        }
    }
}
