/*
 * Shows a splash screen that loads remote config, then a promotional image with a skippable
 * countdown, and then opens the main screen or a policy consent dialog. onCreate sends a config
 * request with id 100. If it succeeds, the config is cached and a banner list is requested with id
 * 101. The first enabled entry of type 0 becomes the clickable image and starts the countdown.
 * Countdown end, skip taps, a missing banner and banner errors post message 1 to the main-thread
 * handler, which restores a saved token and then either launches MainActivity or shows the policy
 * dialog. The pause flag and hasJumping drop message 1 while the activity is paused, and onRestart
 * or a returned result can replay it once.
 */
package com.zalriNo.centuryEdcation.Activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalriNo.centuryEdcation.Application.MyApplication;
import com.zalriNo.centuryEdcation.Bean.ConfigBean;
import com.zalriNo.centuryEdcation.Bean.PropagandaDataBean;
import com.zalriNo.centuryEdcation.Fragment.ZalriNoFragment;
import com.zalriNo.centuryEdcation.R;
import com.zalriNo.centuryEdcation.SignCheck;
import com.zalriNo.centuryEdcation.Utils.AppConfig;
import com.zalriNo.centuryEdcation.Utils.DialogUtil;
import com.zalriNo.centuryEdcation.Utils.HttpUtil;
import com.zalriNo.centuryEdcation.Utils.KingSoftParasJson;
import com.zalriNo.centuryEdcation.Utils.SDKInitHelper;
import com.zalriNo.centuryEdcation.Utils.SharedPreferencesUtil;
import com.zalriNo.centuryEdcation.Utils.ToastUtils;
import com.zalriNo.centuryEdcation.Widgets.timerView.TimeTextView;
import com.zalriNo.centuryEdcation.Widgets.timerView.TimerListener;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;

public class WelComeActivity extends BaseFragmentActivity implements HttpUtil.OnQueueComplete {

    /**
     * Shows the banner image. A tap opens the banner's link only when dataBean is set, enabled and
     * has a non-empty jump target.
     */
    private ImageView id_start_bg_f_server;
    private TimeTextView time_view;
    /**
     * Original Y of the countdown view, recorded on first focus. A value of 0 means it has not yet
     * been shifted below the status bar.
     */
    private float time_to_top_y = 0;
    /**
     * Timer and task made by startTimer and cancelled by resetTimer and onDestroy.
     */
    private Timer myTimer;
    private TimerTask myTask;
    private double rate = 1.33;
    private AlertDialog dialog;
    private HttpUtil httpUtil;
    private String TAG = "WelComeActivity";
    /**
     * Banner chosen in onCompleteSu. It stays null when no entry qualifies, which makes image taps
     * do nothing.
     */
    private PropagandaDataBean dataBean = null;

    /**
     * Set in onPause. While it is true, message 1 is discarded so the splash does not navigate
     * from the background.
     */
    private boolean activtry_on_pause = false;
    /**
     * Message 1 leaves the splash. Message 2 shows arg1, a count in milliseconds, as whole
     * seconds; for example, arg1 2500 shows 2.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // While paused, this message and any queued copies are removed instead of
                    // navigating. onRestart then decides whether to resume.
                    if (activtry_on_pause) {
                        mHandler.removeMessages(msg.what);
                        break;
                    }

                    // Copies a saved token into the application singleton before leaving,
                    // replacing the "test" placeholder set in onCreate.
                    if (!isEmty(SharedPreferencesUtil.getInfo("token")))
                        MyApplication.getInstance().setToken(SharedPreferencesUtil.getInfo("token"));
                    // "policy" is set true only by the dialog's confirm button, so the dialog
                    // appears on every launch until it is accepted.
                    if (SharedPreferencesUtil.getStatus("policy")) {
                        launchToMainActivity();
                    } else {
                        handlePolicyDialog();
                    }
                    break;
                case 2:
                    time_view.setText(getString(R.string.next_now) + " " + (msg.arg1 / 1000));
                    break;
            }
        }
    };
    /**
     * Makes jump one-shot, so repeated restarts or results post message 1 only once.
     */
    private boolean hasJumping = false;

    @Override
    protected void onRestart() {
        super.onRestart();
        // If the countdown view reports it was reset while the activity was paused, the dropped
        // message 1 is replayed through jump. Otherwise only the pause flag is cleared and the
        // countdown carries on.
        if (time_view.isReset() && activtry_on_pause) {
            jump();
        } else {
            activtry_on_pause = false;
        }
    }


    /**
     * Clears the pause flag before posting, so the handler does not discard the message it is
     * sent.
     */
    private synchronized void jump() {
        if (hasJumping)
            return;

        hasJumping = true;
        activtry_on_pause = false;
        mHandler.sendEmptyMessage(1);
    }

    /**
     * Returns the installed version name, or an empty string when the package lookup fails.
     */
    public String getVersion() {
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 16384);
            String version = info.versionName;
            return version;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取config
     */
    private void getConfig() {
        // Request id 100 routes the answer to the config branch of onCompleteSu and
        // onCompleteFail.
        Map<String, String> map = new HashMap<String, String>();
        map.put("configId", AppConfig.configID);
        httpUtil.postHttpQueue(this, map, AppConfig.getConfig, 100, false, false);
    }

    private void requestBanner() {
        // Request id 101 routes the answer to the banner branch. The app version is sent as "ver".
        String url = getInterfaceUrl(11, AppConfig.PROPAGANDA_CODE);
        Map<String, String> map = new HashMap<String, String>();
        map.put("ver", httpUtil.getVersion(this));
        httpUtil.getHttpQueue(this, map, url, 101, false, false);
    }

    private void initView() {
        id_start_bg_f_server = (ImageView) findViewById(R.id.id_start_bg_f_server);
        id_start_bg_f_server.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The link is opened through a VIEW intent, so any app that handles the URI may
                // take it.
                if (dataBean != null && dataBean.isStatus()) {
                    if (!isEmty(dataBean.getJumpCon())) {
                        Intent intent = new Intent();
                        intent.setData(Uri.parse(dataBean.getJumpCon()));//Url 就是你要打开的网址
                        intent.setAction("android.intent.action.VIEW");
                        startActivity(intent); //启动浏览器
                    }
                }
            }
        });
        time_view = (TimeTextView) findViewById(R.id.time_view);
        // Stays hidden until startADCountdown shows it, so no countdown appears when there is no
        // banner.
        time_view.setVisibility(View.INVISIBLE);
        time_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skip: the countdown is reset and the splash leaves at once through message 1.
                time_view.resetDownTimer();
                mHandler.sendEmptyMessage(1);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        setStatusBarTxtWhite(true);
        setFullScreenOrChangeBar(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome_layout);
        initView();
        httpUtil = new HttpUtil();
        httpUtil.setComplete(WelComeActivity.this);
        // When the installed version name equals "3.2.3", the cached config is cleared before the
        // fresh request.
        if ("3.2.3".equals(getVersion())){
            SharedPreferencesUtil.suveInfo(AppConfig.configInfo,"");
        }
        getConfig();

        // The app's signature is checked against a string resource. On a mismatch a toast is shown
        // and the activity finishes before preference and token setup.
        SignCheck signCheck = new SignCheck(this, getString(R.string.application_sign));
        if (!signCheck.check()) {
            ToastUtils.showToastMsg(this, "当前为非正版App,请前往正规渠道下载");
            WelComeActivity.this.finish();
            return;
        }

        SharedPreferencesUtil.initPreferences(this);
        MyApplication.getInstance().setWIFI(SharedPreferencesUtil.getStatus("ISWIFI"));
        // A missing token becomes "test". Message 1 later replaces it with any saved token.
        if (isEmty(MyApplication.getInstance().getToken()))
            MyApplication.getInstance().setToken("test");
        setFullScreenOrChangeBar(true);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Shifts the countdown down by the status bar height once layout positions are known. For
        // example, Y 40 with a 24 px bar becomes 64, and the nonzero stored Y stops a second
        // shift.
        if (hasFocus && time_to_top_y == 0) {
            int barHeight = MyApplication.getStatusBarHeight(this);//状态栏高度
            time_to_top_y = time_view.getY();
            time_view.setY(barHeight + time_to_top_y);
        }
    }

    /**
     * 启动定时器
     */
    private void startTimer() {
        // Posts message 1 once, 1500 ms after scheduling.
        myTimer = new Timer();
        myTask = new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(1);
            }
        };
        myTimer.schedule(myTask, 1500);
    }

    /**
     * 重置定时器
     */
    private void resetTimer() {
        // Cancels both so a pending timed leave cannot fire.
        if (myTimer != null) {
            myTimer.cancel();
            myTimer = null;
        }

        if (myTask != null) {
            myTask.cancel();
            myTask = null;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1024 paired with result code 1025 resumes leaving, through jump.
        if (requestCode == 1024 && resultCode == 1025) {
            jump();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Message 1 is dropped from here until onRestart clears this flag.
        activtry_on_pause = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer and clears every queued handler message, the second call covering all
        // kinds, so nothing navigates after destruction.
        if (myTimer != null) {
            myTimer.cancel();
            myTimer = null;
        }
        if (myTask != null) {
            myTask.cancel();
            myTask = null;
        }

        if (mHandler != null) {
            mHandler.removeMessages(1);
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onCompleteSu(String s, int resultId) {
        switch (resultId) {
            case 100:
                DialogUtil.dismissDialog();
                // Only a non-empty body that parses into a config is cached and installed, and
                // only then is the banner requested. Otherwise this branch stops here.
                if (!ZalriNoFragment.isEmty(s)) {
                    ConfigBean configBean = (ConfigBean) KingSoftParasJson.getObjectByJson(s, ConfigBean.class);
                    if (configBean != null) {
                        SharedPreferencesUtil.suveInfo(AppConfig.configInfo, s);
                        MyApplication.getInstance().setConfigBean(configBean);
                        requestBanner();
                    }
                }
                break;
            case 101:
                Elog(TAG, "onCompleteSu  :" + s);
                DialogUtil.dismissDialog();
                try {
                    // Scans entries in order and keeps the first that is enabled with type id 0,
                    // starting its countdown. For example, with two type-0 entries whose status is
                    // [false, true], the second is chosen.
                    JSONArray jsonArray = new JSONArray(s);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        PropagandaDataBean dataBean = (PropagandaDataBean) KingSoftParasJson.getObjectByJson(jsonArray.get(i).toString()
                                , PropagandaDataBean.class);
                        if (dataBean != null && dataBean.isStatus() && dataBean.getTypeId() == 0) {
                            this.dataBean = dataBean;
                            startADCountdown();
                            break;
                        }
                    }
                    // Here dataBean is the field, set only when an entry was chosen. With none,
                    // the countdown is reset and hidden and the splash leaves at once.
                    if (dataBean != null) {
                        // Glide refuses to start a load for a destroyed activity, so the image is
                        // skipped when the answer arrives after the user left.
                        if (!isDestroyed())
                            Glide.with(this).load(dataBean.getImgUrl()).asBitmap().into(id_start_bg_f_server);
                    } else {
                        time_view.resetDownTimer();
                        time_view.setVisibility(View.GONE);
                        mHandler.sendEmptyMessage(1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Elog(TAG, "json err :");
                    // Malformed JSON is handled like an empty banner list.
                    time_view.resetDownTimer();
                    time_view.setVisibility(View.GONE);
                    mHandler.sendEmptyMessage(1);
                }
                break;
            case 102:
                // Result 102 deletes the log file and its ".temp" copy.
                delFile(ZalriNoFragment.logPath + "/log.json");
        }
    }

    private void startADCountdown() {
        // The label starts at maxDelay. Each tick posts its value plus 1 as message 2; for
        // example, tick 1999 becomes 2000 and shows 2 rather than 1. finish posts message 1.
        time_view.setText(getString(R.string.next_now) + " " + time_view.maxDelay());
        time_view.start();
        time_view.setVisibility(View.VISIBLE);
        time_view.setTimerListener(new TimerListener() {
            @Override
            public void tick(long l) {
                // Going through the main-looper handler keeps the label update on the main thread,
                // whichever thread calls tick.
                Message message = mHandler.obtainMessage();
                message.what = 2;
                message.arg1 = (int) l + 1;
                message.sendToTarget();
            }

            @Override
            public void finish() {
                mHandler.sendEmptyMessage(1);
            }
        });
    }

    /**
     * Deletes the file and its ".temp" copy when each exists. A missing file is skipped, and
     * delete results are ignored.
     */
    public void delFile(String file) {
        if (new File(file).exists()) {
            new File(file).delete();
        }
        if (new File(file + ".temp").exists()) {
            new File(file + ".temp").delete();
        }
    }

    @Override
    public void onCompleteFail(String s, int resultId) {
        DialogUtil.dismissDialog();
        // A failed banner request moves on to the next screen. A failed config request goes on to
        // the banner request, whose answer or failure then moves on.
        if (resultId == 101)
            mHandler.sendEmptyMessage(1);
        else if (resultId == 100)
            requestBanner();
    }

    //政策提醒
    private void handlePolicyDialog(){
        // The dialog is built once and reused. Calling this while it is showing does nothing.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(this,R.style.App_CustomDialog).create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
        }

        if (!dialog.isShowing()){
            dialog.show();
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            //设置dialog大小
            DisplayMetrics metrics = new DisplayMetrics();       //创建了一张白纸
            getWindowManager().getDefaultDisplay().getMetrics(metrics);    //给白纸设置宽高
            WindowManager.LayoutParams params = window.getAttributes();
            // Sized as the screen's short side by its long side. For example, a 1920x1080 or
            // 1080x1920 display both give 1080 wide by 1920 high.
            int with = Math.min(metrics.widthPixels, metrics.heightPixels);
            int height = Math.max(metrics.widthPixels, metrics.heightPixels);
            params.width = with;
            params.height = height;
            window.setAttributes(params);

            View view = LayoutInflater.from(this).inflate(R.layout.app_policy_dialog,null,false);
            TextView tvPolicy = view.findViewById(R.id.tv_policy);
            TextView tvAgreement = view.findViewById(R.id.tv_agreement);
            // Both link texts are underlined over their full length.
            SpannableString ssPolicy = new SpannableString(getResources().getString(R.string.app_policy_title));
            ssPolicy.setSpan(new UnderlineSpan(), 0, ssPolicy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvPolicy.setText(ssPolicy);
            SpannableString ssAgreement = new SpannableString(getResources().getString(R.string.app_agreement_title));
            ssAgreement.setSpan(new UnderlineSpan(), 0, ssAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvAgreement.setText(ssAgreement);

            Button btnCancel = view.findViewById(R.id.btn_cancel);
            Button btnConfirm = view.findViewById(R.id.btn_confirm);
            btnCancel.setSelected(false);
            btnConfirm.setSelected(true);
            tvPolicy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the page in WebViewActivity while the dialog stays open underneath, so
                    // the user returns to it.
                    startActivity(new Intent(WelComeActivity.this,WebViewActivity.class).putExtra("url", AppConfig.APPUSERRULE1));
                    CheckActivityIn();
                }
            });
            tvAgreement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(WelComeActivity.this,WebViewActivity.class).putExtra("url", AppConfig.APPUSERRULE));//用户协议
                    CheckActivityIn();
                }
            });
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Declining closes the splash without recording consent, so the dialog appears
                    // again on the next launch.
                    dialog.dismiss();
                    finish();
                }
            });
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Accepting records consent and starts the SDK helper only at this point, then
                    // leaves for the main screen.
                    dialog.dismiss();
                    SharedPreferencesUtil.suveStatus("policy",true);
                    SDKInitHelper mInitHelper = new SDKInitHelper();
                    mInitHelper.init(getApplicationContext());
                    launchToMainActivity();
                }
            });
            dialog.setContentView(view);
        }
    }

    /**
     * Finishes the splash after starting MainActivity, so going back from the main screen does not
     * return here.
     */
    private void launchToMainActivity(){
        startActivity(new Intent(WelComeActivity.this, MainActivity.class));
        finish();
        CheckActivityIn();
    }
}
