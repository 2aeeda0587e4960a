/*
 * Screen for binding a phone number with an SMS code. The user types a number and requests a code
 * (request type 103). On success, a one-second Timer posts to a main-thread Handler that counts
 * codeTime down and relabels the code button. Submitting sends the number and code (request type
 * 102), and on success opens MainActivity. Both requests go through one HttpUtil, whose callbacks
 * land in onCompleteSu or onCompleteFail and branch on the request type. Two text watchers share
 * the last-seen phone and code text to enable or disable the buttons, and telNum carries the
 * requested number into the bind step.
 */
package com.ixdador.centuryedcation.activity;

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

import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.application.MyApplication;
import com.ixdador.centuryedcation.utils.AppConfig;
import com.zalrino.core.utils.DialogUtil;
import com.ixdador.centuryedcation.utils.HttpUtil;
import com.ixdador.centuryedcation.utils.NetUtils;
import com.ixdador.centuryedcation.utils.SharedPreferencesUtil;
import com.ixdador.centuryedcation.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class CompleteUserInfoActivity extends BaseActivity implements HttpUtil.OnQueueComplete{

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
     * Set once a code request succeeds and cleared when the countdown ends. While set, phone edits
     * keep the code button disabled.
     */
    private boolean isGetCode = false;
    /**
     * Last phone number getCode read (trimmed). It is assigned before getCode's checks, so even a
     * rejected attempt overwrites it; bindPhone refuses any number that differs.
     */
    private String telNum = "";
    private Timer timer;
    private TimerTask task;
    /**
     * Seconds left in the countdown; reset to 60 when it finishes.
     */
    private int codeTime = 60;
    /**
     * Filled only when the activity is opened with isLogin true. It is sent with the bind request
     * and saved after a successful bind.
     */
    private String token = "";
    private boolean isLogin = false;
    private HttpUtil httpUtil;
    /**
     * Last text reported by each watcher's onTextChanged. Each stays null until its field is first
     * edited, which keeps the submit button disabled.
     */
    private CharSequence telTemString, ValidaeTemString;

    private static final int CHANGE_UPDATE_PLAY_STATUS = 0;
    /**
     * Bound to the main looper because the Timer thread cannot touch views; each tick arrives here
     * as a CHANGE_UPDATE_PLAY_STATUS message.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            if (what == CHANGE_UPDATE_PLAY_STATUS) {
                // Trace: the first tick runs at once, turning 60 into 59 and showing 59s. After
                // sixty ticks the label reads 0s, and the sixty-first tick lands here, stops the
                // timer, re-enables the button and restores 60.
                if (codeTime <= 0) {
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    if (task != null) {
                        task.cancel();
                        task = null;
                    }
                    // Re-enabled regardless of the phone field's current length; only the next
                    // phone edit re-applies the 11-character rule.
                    tvCode.setEnabled(true);
                    tvCode.setBackgroundResource(R.drawable.shape_outlogin_bg);
                    tvCode.setText("获取验证码");
                    codeTime = 60;
                    isGetCode = false;
                } else {
                    codeTime--;
                    tvCode.setEnabled(false);
                    tvCode.setBackgroundResource(R.drawable.shape_outlogin_bg);
                    tvCode.setText(codeTime+"s");
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.complete_user_info_layout);
        ButterKnife.bind(this);
        homeSearch.setText("绑定手机号码");
        MyApplication.getInstance().pushActivity(this);
        // token is read only in the logged-in case; otherwise it stays empty and bindPhone takes
        // the plain request path.
        isLogin = getIntent().getBooleanExtra("isLogin",false);
        if (isLogin) token = getIntent().getStringExtra("token");
        initView();
    }

    private void initView() {
        httpUtil = new HttpUtil();
        httpUtil.setComplete(this);
        // Attached after ButterKnife.bind so tvCode and commit, which the watchers touch, are
        // already set.
        edPhone.addTextChangedListener(telTetxTextWatcher);
        edCode.addTextChangedListener(ValiTetxTextWatcher);
    }

    @OnClick({R.id.head_layout, R.id.tv_Code,R.id.tvBing,R.id.tvRule,R.id.tvRule1,R.id.rlueLayout,R.id.rlueLayout2,R.id.login_rule_agree_but})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.head_layout:
                CompleteUserInfoActivity.this.finish();
                break;
            case R.id.tv_Code:
                getCode();
                break;
            case R.id.tvBing:
                // The agreement icon's selected state is the consent flag, toggled by its own case
                // below. Submitting is blocked until it is set.
                if (!agreeIcon.isSelected()) {
                    ToastUtils.showToast(this,"请先阅读并同意用户协议和隐私政策");
                    return;
                }
                bindPhone();
                break;
            case R.id.tvRule:
                intent = new Intent(CompleteUserInfoActivity.this, WebViewActivity.class);
                intent.putExtra("url", AppConfig.APPUSERRULE);
                startActivity(intent);
                break;
            case R.id.tvRule1:
                intent = new Intent(CompleteUserInfoActivity.this, WebViewActivity.class);
                intent.putExtra("url", AppConfig.APPUSERRULE1);
                startActivity(intent);
                break;
            case R.id.rlueLayout:
                intent = new Intent(CompleteUserInfoActivity.this, WebViewActivity.class);
                intent.putExtra("url", AppConfig.APPUSERRULE);
                startActivity(intent);
                break;
            case R.id.rlueLayout2:
                intent = new Intent(CompleteUserInfoActivity.this, WebViewActivity.class);
                intent.putExtra("url", AppConfig.APPUSERRULE1);
                startActivity(intent);
                break;
            case R.id.login_rule_agree_but:
                view.setSelected(!view.isSelected());
                break;
        }
    }

    private void getCode() {
        this.telNum = edPhone.getText().toString().trim();
        if (!NetUtils.netState(CompleteUserInfoActivity.this)) {
            ToastUtils.showToastMsg(CompleteUserInfoActivity.this, "网络连接失败，请检查网络设置");
            return;
        }
        // Empty input returns silently. Only a number not starting with 1 gets a message; length
        // is not checked here but by the watcher that enables this button.
        if (telNum == null || telNum.equals("")) {
            return;
        }
        if (!telNum.startsWith("1")){
            ToastUtils.ToastMsg(this,"请输入正确的手机号码！",Toast.LENGTH_SHORT);
            return;
        }
        // The response arrives in onCompleteSu with requestType 103, and the countdown starts only
        // then, not on click.
        String url = getInterfaceUrl(12, 1201);
        Map<String, String> map = new HashMap<>();
        map.put("phone", telNum);
        httpUtil.postHttpQueue(this, map, url, 103,false);
    }

    private void bindPhone() {
        String telNum = edPhone.getText().toString().trim();
        if (!NetUtils.netState(CompleteUserInfoActivity.this)) {
            ToastUtils.showToastMsg(CompleteUserInfoActivity.this, "网络连接失败，请检查网络设置");
            return;
        }
        if (telNum == null || telNum.equals("")) {
            return;
        }
        if (!telNum.startsWith("1")){
            ToastUtils.ToastMsg(this,"请输入正确的手机号码！",Toast.LENGTH_SHORT);
            return;
        }
        // The code was issued for this.telNum, so requesting for one number and then changing a
        // digit stops here.
        if (!telNum.equals(this.telNum)){
            ToastUtils.ToastMsg(this,"请输入刚才获取验证码的号码",Toast.LENGTH_SHORT);
            return;
        }
        String url = getInterfaceUrl(12, 1217);
        Map<String, String> map = new HashMap<>();
        map.put("phone", this.telNum);
        // The code is sent untrimmed, unlike the phone number.
        map.put("code", edCode.getText().toString());
        // Logged-in users send the saved token with the bind call. Others use the ordinary queue
        // with its last flag true, whereas the code request passes false.
        if (isLogin) {
            httpUtil.postHttpBindQueue(this, map, url, 102, token);
        } else {
            httpUtil.postHttpQueue(this, map, url, 102,true);
        }
    }

    @Override
    public void onCompleteSu(String response, int requestType) {
        // Dismisses the dialog on every successful response, as onCompleteFail does on failure.
        DialogUtil.dismissDialog();
        switch (requestType) {
            case 102:
                // The token is stored only after the bind succeeds, so a failed bind leaves
                // nothing saved.
                if (isLogin) {
                    MyApplication.getInstance().setToken(token);
                    SharedPreferencesUtil.suveInfo("token", token);
                }
                startActivity(new Intent(this,MainActivity.class));
                finish();
                break;
            case 103:
                isGetCode = true;
                initTimer();
                break;
        }
    }

    @Override
    public void onCompleteFail(String response, int requestType) {
        DialogUtil.dismissDialog();
    }

    /**
     * Cancels any previous timer and queued tick first, so a repeated code request cannot leave
     * two timers both decrementing codeTime and halving the countdown. codeTime itself is not
     * reset here.
     */
    private void initTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (handler.hasMessages(CHANGE_UPDATE_PLAY_STATUS)) {
            handler.removeMessages(CHANGE_UPDATE_PLAY_STATUS);
        }
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(CHANGE_UPDATE_PLAY_STATUS);
            }
        };

        // Zero delay makes the first tick immediate, then one every 1000 ms.
        timer.schedule(task, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer and drops a queued tick so the handler does not update views of a
        // destroyed activity.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (task != null) {
            task.cancel();
            task = null;
        }
        if (handler != null && handler.hasMessages(CHANGE_UPDATE_PLAY_STATUS)){
            handler.removeMessages(CHANGE_UPDATE_PLAY_STATUS);
        }
    }

    /**
     * 输入监听
     **/
    TextWatcher telTetxTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            telTemString = s;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The code button needs exactly 11 characters and no active countdown. The submit
            // button needs 11 phone characters and a non-empty code.
            if (telTemString == null || telTemString.length() != 11 || isGetCode) {
                tvCode.setBackgroundResource(R.drawable.shape_commit_bg);
                tvCode.setEnabled(false);
            } else {
                tvCode.setBackgroundResource(R.drawable.shape_outlogin_bg);
                tvCode.setEnabled(true);
            }
            if (telTemString == null || ValidaeTemString == null || telTemString.length() != 11 || ValidaeTemString.length() <= 0) {
                commit.setBackgroundResource(R.drawable.shape_commit_bg);
                commit.setEnabled(false);
            } else {
                commit.setBackgroundResource(R.drawable.shape_outlogin_bg);
                commit.setEnabled(true);
            }
        }
    };
    TextWatcher ValiTetxTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            ValidaeTemString = s;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Only the submit button depends on the code field; the code button's state is left to
            // the phone watcher and the countdown.
            if (telTemString == null || ValidaeTemString == null || telTemString.length() != 11 || ValidaeTemString.length() <= 0) {
                commit.setBackgroundResource(R.drawable.shape_commit_bg);
                commit.setEnabled(false);
            } else {
                commit.setBackgroundResource(R.drawable.shape_outlogin_bg);
                commit.setEnabled(true);
            }
        }
    };
}
