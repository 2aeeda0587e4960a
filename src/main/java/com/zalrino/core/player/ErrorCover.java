/*
 * A player cover that shows a retry view when playback fails or the network is lost. mStatus
 * records why the view is up, and a tap on the retry icon acts on it: a mobile-network status
 * resumes, while the two error statuses retry. Network state arrives on attach, on a new data
 * source and through the "network_state" producer key. handleStatusUI shows the view for a
 * negative state and hides it otherwise, but only for sources flagged "network_resource". The
 * playback position comes from player events and rides along in each resume or retry bundle.
 * setErrorState keeps mErrorShow, visibility, mStatus and the group's "error_show" value in step.
 */
package com.zalrino.core.player;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.zalrino.core.R;
import com.kk.taurus.playerbase.event.BundlePool;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * 错误覆盖封面
 * <p>
 * 监听
 * <p>
 * onPlayerEvent
 * onErrorEvent
 */
public class ErrorCover extends BaseCover {

    /**
     * Set once the user chose to go on playing over the mobile network
     */
    private static boolean ignoreMobile;
    /**
     * Values for mStatus; handleStatus maps each to an action, and STATUS_UNDEFINE makes a tap do
     * nothing.
     */
    final int STATUS_ERROR = -1;
    final int STATUS_UNDEFINE = 0;
    final int STATUS_MOBILE = 1;
    final int STATUS_NETWORK_ERROR = 2;
    private boolean mErrorShow;//是否显示异常
    /**
     * Reset to 0 for each new data source and sent as "int_data" so playback restarts from this
     * point.
     */
    private int mCurrPosition;
    int mStatus = STATUS_UNDEFINE;

    public ErrorCover(Context context) {
        super(context);
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        ((ImageView) getView().findViewById(R.id.iv_retry)).setOnClickListener(v -> handleStatus());
    }


    @Override
    protected void onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow();
        // Checks connectivity when the cover appears so its visibility matches the current network
        // at once.
        int networkState = ExtNetworkUtils.getNetworkState(getContext());
        handleStatusUI(networkState);
    }

    @Override
    public void onReceiverUnBind() {
        super.onReceiverUnBind();
    }

    private void handleStatus() {
        // Pooled bundle carrying the saved position, shared by whichever request the status
        // selects.
        Bundle bundle = BundlePool.obtain();
        bundle.putInt("int_data", mCurrPosition);
        switch (mStatus) {
            case STATUS_MOBILE:
                ignoreMobile = true;
                setErrorState(false);
                requestResume(bundle);
                break;
            case STATUS_NETWORK_ERROR:
                setErrorState(false);
                requestRetry(bundle);
                break;
            // Network and playback errors both hide the cover, which resets mStatus, then retry
            // from the saved position.
            case STATUS_ERROR:
                setErrorState(false);
                requestRetry(bundle);
                break;
        }
    }


    @Override
    public void onProducerData(String key, Object value) {
        super.onProducerData(key, value);
        if ("network_state".equals(key)) {
            // Unboxing cast, so a null or non-Integer value throws here.
            int networkState = (int) value;
            // For 1, treated as Wi-Fi below, a visible error first triggers a retry;
            // handleStatusUI then hides the cover because the state is non-negative.
            if (networkState == 1) {
                if (mErrorShow) {
                    Bundle bundle = BundlePool.obtain();
                    bundle.putInt("int_data", mCurrPosition);
                    requestRetry(bundle);
                }
            }
            handleStatusUI(networkState);
        }
    }


    private void handleStatusUI(int networkState) {
        // Sources not flagged as network resources get no network-driven UI changes at all.
        boolean isDataSource = getGroupValue().getBoolean("network_resource");
        if (!isDataSource) return;
        // For example, -1 sets STATUS_NETWORK_ERROR and shows the cover, while 0 or 2 hide it if
        // shown; both non-negative branches do the same.
        if (networkState < 0) {
            mStatus = STATUS_NETWORK_ERROR;
            setErrorState(true);
        } else {
            if (networkState == 1) {
                //wifi
                if (mErrorShow) {
                    setErrorState(false);
                }
            } else {
                if (mErrorShow) {
                    setErrorState(false);
                }
            }
        }

    }

    private void setErrorState(boolean b) {
        mErrorShow = b;
        setCoverVisibility(b ? View.VISIBLE : View.GONE);
        // Hiding resets mStatus, but showing keeps it, so callers set mStatus before calling with
        // true.
        if (!b) {
            mStatus = STATUS_UNDEFINE;
        } else {
            // Tells the other receivers in the group that the error view was shown.
            notifyReceiverEvent(-111, null);
        }
        // Published to the group value so other receivers can read whether the error view is up.
        getGroupValue().putBoolean("error_show", b);

    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {

    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            // data source set
            case -99001:
                // A new source starts from position 0 and rechecks the network.
                mCurrPosition = 0;
                int networkState = ExtNetworkUtils.getNetworkState(getContext());
                handleStatusUI(networkState);
                break;
            // current position update
            case -99019:
                // Assumes a non-null bundle for this event.
                mCurrPosition = bundle.getInt("int_arg1");
                break;
        }
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
        // Set before the visibility check, so if the cover is already shown only the status
        // changes and a tap will retry.
        mStatus = STATUS_ERROR;
        if (!mErrorShow) {
            setErrorState(true);
        }
        // Builds a report of the form "video playback error / error code / returned data" with the
        // event code and, if present, the bundle's text, then posts it to Bugly as a caught
        // exception.
        String errContent = "视频播放错误：" + "\n" +
                "错误码：" + "\n" + eventCode;
        if (bundle != null) {
            errContent += "\n" + "返回数据：" + "\n" + bundle;
        }
        CrashReport.postCatchedException(new Throwable(errContent));
    }

    @Override
    public View onCreateCoverView(Context context) {
        return View.inflate(context, R.layout.player_layout_error_cover, null);
    }

    @Override
    public int getCoverLevel() {
        return levelHigh(0);
    }
}
