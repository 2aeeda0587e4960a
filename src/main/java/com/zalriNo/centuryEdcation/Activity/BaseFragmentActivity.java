/*
 * Base for FragmentActivity screens with the same lifecycle duties as BaseActivity: preference
 * setup and event-bus registration on create, MobclickAgent reporting gated on "policy", and
 * unregistering plus toast reset on destroy. On each start it reapplies the last chosen status-bar
 * mode. That mode is either a translucent full screen with white or dark text, or the white bar
 * from changeStatusBar.
 */
package com.zalriNo.centuryEdcation.Activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.zalriNo.centuryEdcation.Bean.EventMessage;
import com.zalriNo.centuryEdcation.R;
import com.zalriNo.centuryEdcation.Utils.EventBusUtils;
import com.zalriNo.centuryEdcation.Utils.SharedPreferencesUtil;
import com.zalriNo.centuryEdcation.Utils.StatusBarUtil;
import com.zalriNo.centuryEdcation.Utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragmentActivity extends FragmentActivity {
    /**
     * false - 状态栏字体变为黑色
     * true - 状态栏字体变为白色
     */
    private boolean isStatusBarTxtWhite = false;
    /**
     * Last mode passed to setFullScreenOrChangeBar, kept so onStart restores it. It defaults to
     * full screen.
     */
    private boolean fullScreenOrChangeBar = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (SharedPreferencesUtil.getStatus("policy")) {
            MobclickAgent.onResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (SharedPreferencesUtil.getStatus("policy")) {
            MobclickAgent.onPause(this);
        }
    }

    /**
     * Only stores the choice, which takes effect on the next setFullScreenOrChangeBar call,
     * including the one in onStart.
     */
    public void setStatusBarTxtWhite(boolean isWhite) {
        isStatusBarTxtWhite = isWhite;
    }

    /**
     * 设置Bar
     */
    @Override
    protected void onStart() {
        super.onStart();
        setFullScreenOrChangeBar(fullScreenOrChangeBar);
    }

    /**
     * 是否是全屏模式，或修改状态栏颜色
     *
     * @param fullScreen true - 全屏模式 false - 修改状态栏颜色
     */
    public void setFullScreenOrChangeBar(boolean fullScreen) {
        fullScreenOrChangeBar = fullScreen;
        // With fullScreen false the text-colour flag is ignored and changeStatusBar applies.
        if (fullScreen) {
            if (isStatusBarTxtWhite) {
                StatusBarUtil.setTranslucentStatusWhite(BaseFragmentActivity.this);
            } else {
                StatusBarUtil.setTranslucentStatus(BaseFragmentActivity.this);
            }
        } else {
            changeStatusBar();
        }
    }

    public void changeStatusBar() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        SharedPreferencesUtil.initPreferences(BaseFragmentActivity.this);
        EventBusUtils.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        ToastUtils.reset();
    }

    public static boolean isEmty(String value) {
        if (value == null || value.equals("") || value.equals("null") || value.equals("[]")) {
            return true;
        } else {
            return false;
        }
    }

    public void CheckActivityIn() {
        if (Integer.valueOf(Build.VERSION.SDK) >= 5) {
            this.overridePendingTransition(R.anim.activity_left_in, R.anim.activity_left_out);
        }
    }
}
