/*
 * Lets a user bind a phone number by requesting a verification code and then submitting the number
 * and the code. A code request goes out as request type 103; on success a Timer ticks once a
 * second into a main-looper Handler that counts codeTime down on the code button and re-enables it
 * at zero. The bind request is type 102 and carries the token from the launching intent when
 * isLogin is set; on success that token is stored and MainActivity is opened. Two text watchers
 * keep the code and bind buttons enabled only when the entered text passes length checks.
 */
package com.zalriNo.centuryEdcation.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalriNo.centuryEdcation.Application.MyApplication;
import com.zalriNo.centuryEdcation.R;
import com.zalriNo.centuryEdcation.Utils.AppConfig;
import com.zalriNo.centuryEdcation.Utils.DialogUtil;
import com.zalriNo.centuryEdcation.Utils.HttpUtil;
import com.zalriNo.centuryEdcation.Utils.NetUtils;
import com.zalriNo.centuryEdcation.Utils.SharedPreferencesUtil;
import com.zalriNo.centuryEdcation.Utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Receives HTTP results through onCompleteSu and onCompleteFail, which tell requests apart by the
 * type passed when posting.
 */
public class CompleteUserInfoActivity extends BaseActivity implements HttpUtil.OnQueueComplete {
    @BindView(R.id.home_search)
    TextView homeSearch;
    @BindView(R.id.ed_Phone)
    EditText edPhone;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_Code)
    TextView tvCode;
    @BindView(R.id.tvBing)
    TextView commit;
    @BindView(R.id.login_rule_agree_but)
    ImageView agreeIcon;

    /**
     * True from a successful code request until the countdown ends; while true the phone watcher
     * keeps the code button disabled.
     */
    private boolean isGetCode = false;
    private Timer timer;
    private TimerTask task;
    /**
     * Latest text of the phone and code fields, cached by each watcher's onTextChanged and read by
     * both afterTextChanged checks; each stays null until its field is first edited.
     */
    private CharSequence telTemString;
    private CharSequence ValidaeTemString;
    /**
     * Phone number used for the last code request; bindPhone only proceeds when the field still
     * holds this number.
     */
    private String telNum = "";
    /**
     * Seconds left in the countdown; each tick decrements it, and it is reset to 60 when it
     * reaches zero.
     */
    private int codeTime = 60;
    private static final int CHANGE_UPDATE_PLAY_STATUS = 0;
    private HttpUtil httpUtil;
    private String token = "";
    private boolean isLogin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.complete_user_info_layout);
        ButterKnife.bind(this);
        homeSearch.setText("绑定手机号码");
        MyApplication.getInstance().pushActivity(this);
        // token is read only when isLogin is true; otherwise it stays empty and is never sent.
        isLogin = getIntent().getBooleanExtra("isLogin", false);
        if (isLogin) {
            token = getIntent().getStringExtra("token");
        }
        initView();
    }

    private void initView() {
        httpUtil = new HttpUtil();
        httpUtil.setComplete(this);
        edPhone.addTextChangedListener(telTetxTextWatcher);
        edCode.addTextChangedListener(ValiTetxTextWatcher);
    }

    @OnClick({R.id.head_layout, R.id.tv_Code, R.id.tvBing, R.id.login_rule_agree_but,R.id.tvRule, R.id.tvRule1, R.id.rlueLayout, R.id.rlueLayout2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_layout:
                finish();
                CheckActivityOut();
                break;
            case R.id.login_rule_agree_but:
                // The agreement image works as a checkbox through its selected state, which the
                // bind button case checks before calling bindPhone.
                view.setSelected(!view.isSelected());
                break;
            case R.id.tv_Code:
                getCode();
                break;
            case R.id.tvBing:
                if (!agreeIcon.isSelected()) {
                    ToastUtils.showToast(this, "请先阅读并同意用户协议和隐私政策");
                } else {
                    bindPhone();
                }
                break;
            case R.id.tvRule:
            case R.id.rlueLayout:
                startActivity(new Intent(this, WebViewActivity.class).putExtra("url", AppConfig.APPUSERRULE));
                CheckActivityIn();
                break;
            case R.id.tvRule1:
            case R.id.rlueLayout2:
                startActivity(new Intent(this, WebViewActivity.class).putExtra("url", AppConfig.APPUSERRULE1));
                CheckActivityIn();
                break;
        }
    }

    private void getCode() {
        // telNum is assigned before any check, so even a tap that returns early for no network or
        // a bad number changes the number bindPhone will later require.
        telNum = edPhone.getText().toString().trim();
        if (!NetUtils.netState(this)) {
            ToastUtils.showToastMsg(this, "网络连接失败，请检查网络设置");
            return;
        }
        if (telNum == null || telNum.equals("")) {
            return;
        }
        // Only the leading digit is checked here; the 11-character length is enforced by the
        // watcher that enables the button.
        if (!telNum.startsWith("1")) {
            ToastUtils.ToastMsg(this, "请输入正确的手机号码！", Toast.LENGTH_SHORT);
            return;
        }
        String url = getInterfaceUrl(12, 1201);
        Map<String, String> map = new HashMap<>();
        map.put("phone", telNum);
        // Type 103 sends the reply to the countdown branch of onCompleteSu.
        httpUtil.postHttpQueue(this, map, url, 103, false);
    }

    private void bindPhone() {
        final String phone = edPhone.getText().toString().trim();
        if (!NetUtils.netState(this)) {
            ToastUtils.showToastMsg(this, "网络连接失败，请检查网络设置");
            return;
        }
        if (phone == null || phone.equals("")) {
            return;
        }
        if (!phone.startsWith("1")) {
            ToastUtils.ToastMsg(this, "请输入正确的手机号码！", Toast.LENGTH_SHORT);
            return;
        }
        // Example: requesting a code for one number and then editing the field to another number
        // stops here with a prompt.
        if (!phone.equals(telNum)) {
            ToastUtils.ToastMsg(this, "请输入刚才获取验证码的号码", Toast.LENGTH_SHORT);
            return;
        }
        String url = getInterfaceUrl(12, 1217);
        Map<String, String> map = new HashMap<>();
        map.put("phone", telNum);
        map.put("code", edCode.getText().toString());
        // With isLogin set, the bind request carries the intent token; otherwise the plain queue
        // call is used.
        if (isLogin) {
            httpUtil.postHttpBindQueue(this, map, url, 102, token);
        } else {
            httpUtil.postHttpQueue(this, map, url, 102, true);
        }
    }

    @Override
    public void onCompleteSu(String result, int type) {
        DialogUtil.dismissDialog();
        switch (type) {
            case 103:
                initTimer();
                break;
            case 102:
                // The token is saved in the application object and in shared preferences only
                // after the bind succeeds, so an abandoned bind leaves it unstored.
                if (isLogin) {
                    MyApplication.getInstance().setToken(token);
                    SharedPreferencesUtil.suveInfo("token", token);
                }
                startActivity(new Intent(this, MainActivity.class));
                finish();
                CheckActivityIn();
                break;
        }
    }

    /**
     * A failed request only dismisses the dialog; no countdown starts and the screen stays open.
     */
    @Override
    public void onCompleteFail(String errorString, int type) {
        DialogUtil.dismissDialog();
    }

    /**
     *  获取验证码时间更新定时器
     */
    private void initTimer() {
        // Any previous timer, task and queued ticks are cleared first, so a repeated successful
        // request restarts one countdown instead of running two that would each decrement codeTime
        // every second.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
        if(handler.hasMessages(CHANGE_UPDATE_PLAY_STATUS)){
            handler.removeMessages(CHANGE_UPDATE_PLAY_STATUS);
        }
        isGetCode = true;
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(CHANGE_UPDATE_PLAY_STATUS);
            }
        };
        // Zero delay makes the first tick immediate: with codeTime at 60 the button shows 59s at
        // once, shows 0s after about 59 seconds, and the next tick resets it.
        timer.schedule(task, 0, 1000);
    }

    /**
     * Timer runs its task on a background thread, so ticks are posted to this main-looper handler,
     * and the countdown changes the button only from here.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CHANGE_UPDATE_PLAY_STATUS:
                    // End of countdown: stop the timer, restore the button and clear isGetCode so
                    // the phone watcher can enable the button again.
                    if (codeTime <= 0) {
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        if (task != null) {
                            task.cancel();
                            task = null;
                        }
                        tvCode.setEnabled(true);
                        tvCode.setBackgroundResource(R.drawable.shape_outlogin_bg);
                        tvCode.setText("获取验证码");
                        codeTime = 60;
                        isGetCode = false;
                    } else {
                        codeTime--;
                        tvCode.setEnabled(false);
                        tvCode.setBackgroundResource(R.drawable.shape_outlogin_bg);
                        tvCode.setText(codeTime + "s");
                    }
                    break;
            }
        }
    };

    TextWatcher telTetxTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            telTemString = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The code button is enabled only for exactly 11 characters and no running countdown;
            // typing during a countdown keeps it disabled.
            if (telTemString != null && telTemString.length() == 11 && !isGetCode) {
                tvCode.setBackgroundResource(R.drawable.shape_outlogin_bg);
                tvCode.setEnabled(true);
            } else {
                tvCode.setBackgroundResource(R.drawable.shape_commit_bg);
                tvCode.setEnabled(false);
            }
            // The bind button needs an 11-character phone and a non-empty code; both watchers run
            // the same test because either field can change last.
            if (telTemString != null && ValidaeTemString != null
                    && telTemString.length() == 11 && ValidaeTemString.length() > 0) {
                commit.setBackgroundResource(R.drawable.shape_outlogin_bg);
                commit.setEnabled(true);
            } else {
                commit.setBackgroundResource(R.drawable.shape_commit_bg);
                commit.setEnabled(false);
            }
        }
    };
    /**
     * Repeats the phone watcher's bind-button check for edits to the code field.
     */
    TextWatcher ValiTetxTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            ValidaeTemString = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (telTemString != null && ValidaeTemString != null
                    && telTemString.length() == 11 && ValidaeTemString.length() > 0) {
                commit.setBackgroundResource(R.drawable.shape_outlogin_bg);
                commit.setEnabled(true);
            } else {
                commit.setBackgroundResource(R.drawable.shape_commit_bg);
                commit.setEnabled(false);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the timer and dropping queued ticks keeps the handler from updating views after
        // the activity is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
        if(handler != null && handler.hasMessages(CHANGE_UPDATE_PLAY_STATUS)){
            handler.removeMessages(CHANGE_UPDATE_PLAY_STATUS);
        }
    }
}
