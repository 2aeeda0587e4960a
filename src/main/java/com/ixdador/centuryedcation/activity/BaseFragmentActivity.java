/*
 * Sets up shared lifecycle behavior for activities that extend it. On create it initializes
 * SharedPreferencesUtil and registers with EventBusUtils, and on destroy it unregisters and resets
 * ToastUtils. Resume and pause forward to the KtUtilsKt page hooks. Each onStart reapplies the
 * stored status bar mode, so the text-color flag must be set before that call to take effect.
 */
package com.ixdador.centuryedcation.activity;

import android.os.Bundle;

import com.ixdador.centuryedcation.R;
import com.zalrino.core.utils.EventMessage;
import com.zalrino.core.utils.EventBusUtils;
import com.ixdador.centuryedcation.utils.KtUtilsKt;
import com.ixdador.centuryedcation.utils.SharedPreferencesUtil;
import com.zalrino.digital.utils.StatusBarUtil;
import com.ixdador.centuryedcation.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragmentActivity extends BaseActivity {
    /**
     * Read only in the translucent branch of setFullScreenOrChangeBar, so a change shows on the
     * next call or the next onStart.
     */
    private boolean isStatusBarTxtWhite = false;

    /**
     * Keeps the last mode passed to setFullScreenOrChangeBar; it starts true, so a subclass that
     * never calls it gets the translucent bar on every onStart.
     */
    private boolean fullScreenOrChangeBar = true;

    public void setStatusBarTxtWhite(boolean statusBarTxtWhite) {
        isStatusBarTxtWhite = statusBarTxtWhite;
    }


    @Override
    protected void onResume() {
        super.onResume();
        KtUtilsKt.umengPageOnResume(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        KtUtilsKt.umengPageOnPause(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reapplies the stored mode whenever the activity becomes visible, so a chosen mode
        // survives returning from another screen.
        setFullScreenOrChangeBar(fullScreenOrChangeBar);
    }

    /**
     * 在 {@link #onStart()}  调用
     *
     * @param fullScreen true , 沉浸式状态栏
     *                   false , 恢复普通状态栏
     */
    public void setFullScreenOrChangeBar(boolean fullScreen) {
        fullScreenOrChangeBar = fullScreen;
        if (fullScreen) {
            if (isStatusBarTxtWhite)
                StatusBarUtil.setTranslucentStatusWhite(this);
            else
                StatusBarUtil.setTranslucentStatus(this);
        } else {
            changeStatusBar();
        }
    }

    @Override
    public void changeStatusBar() {
        // Non-translucent mode passes true and R.color.white to StatusBarUtil; subclasses can
        // override this to change it.
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 将SharedPreferences能力初始化
        SharedPreferencesUtil.initPreferences(this);

        // Paired with the unregister in onDestroy, so this activity stops receiving events once it
        // is destroyed.
        EventBusUtils.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // EventBus取消注册
        EventBusUtils.unregister(this);

        ToastUtils.reset();
    }

    /**
     * 判断是否是空
     *
     * @param value 判断的值
     * @return 是否为空
     */
    public static boolean isEmty(String value) {

        // Null, "", the literal text "null" and "[]" count as empty; anything else returns false,
        // for example " " with a space.
        if (value == null) {
            return true;
        }

        if (value.equals("")) {
            return true;
        }

        if (value.equals("null"))
            return true;

        if (value.equals("[]"))
            return true;

        return false;
    }

    /**
     * 接收事件，作为事件分发的基类
     * @param message 事件
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
    }
}
