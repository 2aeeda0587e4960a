/*
 * Runs the launch screen. It checks the app signature and requests the remote config, falling back
 * to the cached copy if that request fails. It then requests a promotional banner and the
 * privacy-policy update info. If an active start-type banner arrives, its image is shown with a
 * skippable countdown; otherwise the screen moves on at once. The success paths and the
 * banner-failure path funnel into message 1 on the main-thread handler, which opens MainActivity
 * or shows the privacy dialog chain when consent is missing or the policy version changed. The
 * flags hasJumping and activtry_on_pause are shared by the lifecycle callbacks and the handler and
 * hold that step back while the screen is in the background.
 */
package com.ixdador.centuryedcation.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.SignCheck;
import com.ixdador.centuryedcation.application.MyApplication;
import com.ixdador.centuryedcation.bean.PrivacyPolicyInfo;
import com.ixdador.centuryedcation.bean.PropagandaDataBean;
import com.ixdador.centuryedcation.common.RequestNetHelper;
import com.ixdador.centuryedcation.fragment.ZalriNoFragment;
import com.ixdador.centuryedcation.utils.AppConfig;
import com.ixdador.centuryedcation.utils.DialogHelperKt;
import com.zalrino.core.utils.DialogUtil;
import com.ixdador.centuryedcation.utils.HttpUtil;
import com.ixdador.centuryedcation.utils.KingSoftParasJson;
import com.ixdador.centuryedcation.utils.KtUtilsKt;
import com.ixdador.centuryedcation.utils.SDKInitHelper;
import com.ixdador.centuryedcation.utils.SharedPreferencesUtil;
import com.ixdador.centuryedcation.utils.ToastUtils;
import com.ixdador.centuryedcation.widgets.timerview.TimeTextView;
import com.ixdador.centuryedcation.widgets.timerview.TimerListener;
import com.zalrino.core.entities.ConfigBean;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Network results come back through onCompleteSu and onCompleteFail, routed by request id: 100 is
 * the config, 101 the banner and 102 the log upload, whose success deletes the local log file.
 */
public class WelComeActivity extends BaseFragmentActivity implements HttpUtil.OnQueueComplete {
    /**
     * Holds the countdown view's original Y. Zero means the status-bar shift has not been applied
     * yet, so onWindowFocusChanged shifts the view only on the first focus gain rather than on
     * every one.
     */
    private float time_to_top_y = 0;
    private TimeTextView time_view;
    private double rate = 1.33;
    private String TAG="WelComeActivity";
    /**
     * Holds the first banner entry that is active and has type id 0. While it is null, tapping the
     * background image does nothing and no countdown runs.
     */
    private PropagandaDataBean dataBean = null;//轮播广
    private HttpUtil httpUtil;
    private ImageView id_start_bg_f_server;
    /**
     * Set in onStop and read by both the handler and onResume, so a move-on that fires in the
     * background is dropped and re-issued on return.
     */
    private boolean activtry_on_pause = false;//当前页面是否切后台
    private AlertDialog dialog;
    private PrivacyPolicyInfo privacyPolicyInfo;

    /**
     * Bound to the main looper so that countdown ticks and other background callbacks can safely
     * post UI work here.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // While backgrounded, message 1 is discarded instead of navigating; onResume
                    // calls jump() later to send it again.
                    if (activtry_on_pause) {
                        mHandler.removeMessages(msg.what);
                        return;
                    }
                    // Copies the saved login token into the application object before MainActivity
                    // or the dialogs run.
                    if (!isEmty(SharedPreferencesUtil.getInfo("token"))) {
                        MyApplication.getInstance().setToken(SharedPreferencesUtil.getInfo("token"));
                    }
                    //判断 隐私协议更新提醒
                    String version = SharedPreferencesUtil.getInfo("privacy_policy_version");
                    // The dialog is forced when the server wants it shown and the saved accepted
                    // version differs. Example: saved "1.0" and the server sends show=true with
                    // "1.1": the strings differ, so the dialog reappears even though consent was
                    // saved earlier.
                    if(privacyPolicyInfo.isShow() && !TextUtils.equals(version, privacyPolicyInfo.getVersion())){
                        handlePolicyDialog();
                    } else{
                        // The "policy" flag is written only by the confirm button in
                        // handlePolicyDialog.
                        if (SharedPreferencesUtil.getStatus("policy")) {
                            launchToMainActivity();
                        } else{
                            handlePolicyDialog();
                        }
                    }
                    break;
                case 2:
                    // arg1 is the remaining milliseconds plus one, so integer division gives whole
                    // seconds. Example: a tick at 2999 ms gives arg1 3000 and shows 3; a tick at
                    // 2500 ms gives 2501 and shows 2.
                    time_view.setText(getString(R.string.next_now) + " " + (msg.arg1 / 1000));
                    break;
            }
        }
    };

    private Timer myTimer;
    private TimerTask myTask;
    /**
     * Makes jump() act only once per activity instance.
     */
    private boolean hasJumping = false;

    @Override
    protected void onResume() {
        super.onResume();
        // When the countdown reports reset and the screen had been stopped, the dropped move-on is
        // sent again through jump(); otherwise returning simply clears the pause flag.
        if (time_view.isReset() && activtry_on_pause) {
            jump();
        } else {
            activtry_on_pause = false;
        }
    }

    /**
     * Synchronized with hasJumping so only the first caller proceeds. The pause flag is cleared
     * before posting, otherwise the handler would discard the message.
     */
    private synchronized void jump() {
        if (hasJumping) {
            return;
        }
        hasJumping = true;
        activtry_on_pause = false;
        mHandler.sendEmptyMessage(1);
    }

    @Override
    public String getVersion() {
        return KtUtilsKt.getAppVersion();
    }

    /**
     * Request id 100 routes the answer to case 100 of onCompleteSu or onCompleteFail.
     */
    private void getConfig() {//获取配置信息
        Map<String, String> maps = new HashMap<>();
        maps.put("configId", AppConfig.configID);
        httpUtil.postHttpQueue(this, maps, AppConfig.getConfig, 100, false, false);
    }

    /**
     * 请求轮播广
     */
    private void requestBanner() {
        // Request id 101 routes the answer to the banner parsing in onCompleteSu, or straight to
        // the move-on in onCompleteFail.
        String url = getInterfaceUrl(11, AppConfig.PROPAGANDA_CODE);
        Map<String, String> map = new HashMap<>();
        map.put("ver", httpUtil.getVersion(this));
        httpUtil.getHttpQueue(this, map, url, 101, false, false);
    }

    private void initView() {
        id_start_bg_f_server = findViewById(R.id.id_start_bg_f_server);
        // The tap opens the banner's jump content as an ACTION_VIEW URI, but only for an active
        // banner with a non-empty link.
        id_start_bg_f_server.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean != null && dataBean.isStatus() && !isEmty(dataBean.getJumpCon())) {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(dataBean.getJumpCon()));
                    intent.setAction(Intent.ACTION_VIEW);
                    startActivity(intent);
                }
            }
        });
        time_view = findViewById(R.id.time_view);
        // Stays hidden until startADCountdown finds a banner to count down for.
        time_view.setVisibility(View.INVISIBLE);
        time_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping resets the countdown and posts message 1 at once, without waiting for
                // the listener's finish callback.
                time_view.resetDownTimer();
                mHandler.sendEmptyMessage(1);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        setStatusBarTxtWhite(true);//白色字体
        setFullScreenOrChangeBar(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome_layout);
        // This default is used until the server answer parses, so the policy dialog shows unless
        // the saved accepted version is exactly "1.0".
        privacyPolicyInfo = new PrivacyPolicyInfo(true,"1.0");//新版本 默认值
        initView();
        // Must be created and given this activity as its listener before getConfig, which queues
        // the first request on it.
        httpUtil = new HttpUtil();
        httpUtil.setComplete(this);

        // For this app version only, the cached config is cleared. A failed config request then
        // finds no cache and goes straight on to the banner request.
        if ("3.2.3".equals(getVersion())) {//针对这版本 
            SharedPreferencesUtil.suveInfo(AppConfig.configInfo, "");
        }

        getConfig();
        // The app signature is compared with the expected value from resources; on a mismatch a
        // toast is shown and the activity finishes without the remaining setup.
        SignCheck check = new SignCheck(this, getString(R.string.application_sign));
        if (!check.check()) {
            ToastUtils.showToastMsg(this, "当前为非正版App,请前往正规渠道下载");
            finish();
            return;
        }
        SharedPreferencesUtil.initPreferences(this);
        MyApplication.getInstance().setWIFI(SharedPreferencesUtil.getStatus("ISWIFI"));

        // A placeholder token is set when none is held, so later requests never carry an empty
        // one.
        if (isEmty(MyApplication.getInstance().getToken())) {
            MyApplication.getInstance().setToken("test");
        }
        setFullScreenOrChangeBar(true);
    }


    private void getPrivacyUpdateInfo() {
        // Posts an empty JSON object to interface 7001. A parsable answer replaces
        // privacyPolicyInfo; a parse error keeps the previous value, and the failure and
        // completion callbacks do nothing. Message 1 reads whichever value is present when it
        // runs.
        new RequestNetHelper(this,
                (data) -> {
                    try{
                        privacyPolicyInfo = new Gson().fromJson(data, PrivacyPolicyInfo.class);
                    }catch (JsonSyntaxException e){
                        e.printStackTrace();
                    }
                    return null;
                },
                ((code, message) -> null),
                () -> null,
                false
        ).doPostRequest(getInterfaceUrl(11, 7001), new JsonObject().toString(), false);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Measured on the first focus gain because the view's laid-out Y is needed before it can
        // be pushed down.
        if (hasFocus && time_to_top_y == 0) {
            //倒计时控件下移状态栏高度
            int height = MyApplication.getStatusBarHeight(this);
            time_to_top_y = time_view.getY();
            time_view.setY(height + time_to_top_y);
        }
    }

    private void startTimer() {
        myTimer = new Timer();
        myTask = new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(1);
            }
        };
        myTimer.schedule(myTask, 1500);
    }

    private void resetTimer() {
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
        // Only the result code 1025 for request 1024 moves the flow on; any other result leaves
        // the screen as it is.
        if (requestCode == 1024 && resultCode == 1025) {
            jump();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The flag is set on stop rather than pause, so a partly covered screen still navigates
        // normally.
        activtry_on_pause = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Timer work and queued handler messages are cleared so that nothing navigates or touches
        // views after destruction.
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
            // Passing null clears every pending message, including the countdown text updates
            // posted as message 2.
            mHandler.removeCallbacksAndMessages(null);
        }
    }


    @Override
    public void onCompleteSu(String json, int reqId) {
        switch (reqId) {
            case 100:
                DialogUtil.dismissDialog();
                // A config is cached and installed only when the answer is non-empty and parses;
                // only then are the banner and privacy requests sent.
                if (!ZalriNoFragment.isEmty(json)) {//请求成功
                    ConfigBean configBean = (ConfigBean) KingSoftParasJson.getObjectByJson(json, ConfigBean.class);
                    if (configBean != null) {
                        SharedPreferencesUtil.suveInfo(AppConfig.configInfo, json);
                        MyApplication.getInstance().setConfigBean(configBean);
                        requestBanner();
                        getPrivacyUpdateInfo();
                    }
                }
                break;
            case 102:
                delFile(ZalriNoFragment.logPath + "/log.json");
                break;
            case 101:
                Elog(TAG,"onCompleteSu  :"+json);
                DialogUtil.dismissDialog();
                try {
                    // The banner answer is a JSON array. The first entry that is active and has
                    // type id 0 wins and starts the countdown, and the loop stops there, so later
                    // entries are ignored.
                    JSONArray jsonArray = new JSONArray(json);
                    PropagandaDataBean temp = null;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String obj = jsonArray.get(i).toString();//默认存的开始类型的图
                        temp = (PropagandaDataBean) KingSoftParasJson.getObjectByJson(obj, PropagandaDataBean.class);
                        if (temp != null && temp.isStatus() && temp.getTypeId() == 0) {//生效的才放进去
                            dataBean = temp;
                            startADCountdown();
                            break;
                        }
                    }
                    // No matching entry means there is nothing to show, so the countdown is reset
                    // and hidden and the flow moves on at once.
                    if (dataBean != null) {
                        // Glide refuses to start a load for a destroyed activity, so the image is
                        // skipped when the answer arrives after the user left.
                        if (!isDestroyed())
                            Glide.with(this).asBitmap().load(dataBean.getImgUrl()).into(id_start_bg_f_server);
                    } else {
                        time_view.resetDownTimer();
                        time_view.setVisibility(View.GONE);
                        mHandler.sendEmptyMessage(1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Elog(TAG,"json err :");
                    time_view.resetDownTimer();
                    time_view.setVisibility(View.GONE);
                    mHandler.sendEmptyMessage(1);
                }
                break;
        }
    }

    private void startADCountdown() {
        // Sets the label from maxDelay right away, because the first tick only updates it after
        // the timer starts.
        time_view.setText(getString(R.string.next_now) + " " + time_view.maxDelay());
        time_view.start();
        time_view.setVisibility(View.VISIBLE);
        time_view.setTimerListener(new TimerListener() {
            @Override
            public void tick(long millisUntilFinished) {
                Message msg = mHandler.obtainMessage();
                msg.what = 2;
                msg.arg1 = (int) millisUntilFinished + 1;
                msg.sendToTarget();
            }

            @Override
            public void finish() {
                mHandler.sendEmptyMessage(1);
            }
        });
    }


    /**
     * @Description 删除文件及其临时文件
     */
    public void delFile(String path) {
        // Each path is removed only if it exists, so a missing log or temp file is not an error.
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        file = new File(path + ".temp");
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    public void onCompleteFail(String json, int reqId) {
        DialogUtil.dismissDialog();
        // A banner failure moves on at once, while a config failure falls back to the cache; any
        // other id only closes the loading dialog.
        if (reqId == 101) {
            mHandler.sendEmptyMessage(1);
        } else if (reqId == 100) {
            // 获取配置文件失败，采用缓存配置
            String infoFromCache = SharedPreferencesUtil.getInfo(AppConfig.configInfo);
            if (!ZalriNoFragment.isEmty(infoFromCache)) {
                ConfigBean configBean = (ConfigBean) KingSoftParasJson.getObjectByJson(infoFromCache, ConfigBean.class);
                if (configBean != null) {
                    MyApplication.getInstance().setConfigBean(configBean);
                    requestBanner();
                    getPrivacyUpdateInfo();
                }
            } else {
                // No config at all: the banner request then fails too, and its failure moves on.
                requestBanner();
            }
        }
    }

    /**
     * 隐私协议处理弹窗
     */
    private void handlePolicyDialog() {
        // The dialog is built once and reused. The isShowing check stops repeated calls from the
        // refuse-tips dialog from rebuilding content on a dialog that is already visible.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(this, R.style.App_CustomDialog).create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
        }
        if (!dialog.isShowing()) {
            dialog.show();
            dialog.getWindow().setGravity(Gravity.CENTER);
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams params =
                    dialog.getWindow().getAttributes();
            int sw = dm.widthPixels;
            int sh = dm.heightPixels;
            int w = sw;
            int h = sh;
            // The shorter screen side becomes the width and the longer the height, giving a
            // portrait full-screen size in either orientation. Example: 2400×1080 becomes w=1080,
            // h=2400.
            if (sw > sh) {
                w = sh;
                h = sw;
            }
            params.width = w;
            params.height = h;
            dialog.getWindow().setAttributes(params);

            // Content and listeners are rebuilt each time the dialog is shown again after being
            // dismissed.
            View layoutView = LayoutInflater.from(this).inflate(R.layout.app_policy_dialog, null, false);
            TextView tv_policy = layoutView.findViewById(R.id.tv_policy);
            TextView tv_agreement = layoutView.findViewById(R.id.tv_agreement);
            TextView tv_child = layoutView.findViewById(R.id.tv_child);

            String policy = getResources().getString(R.string.app_policy_title);
            SpannableString sPolicy = new SpannableString(policy);
            // Each of the three titles is underlined across its full length so it reads as a link.
            sPolicy.setSpan(new UnderlineSpan(), 0, sPolicy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_policy.setText(sPolicy);

            String agreement = getResources().getString(R.string.app_agreement_title);
            SpannableString sAgreement = new SpannableString(agreement);
            sAgreement.setSpan(new UnderlineSpan(), 0, sAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_agreement.setText(sAgreement);

            String child = getResources().getString(R.string.app_child_agreement_title);
            SpannableString sChild = new SpannableString(child);
            sChild.setSpan(new UnderlineSpan(), 0, sChild.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_child.setText(sChild);

            Button btn_cancel = (Button) layoutView.findViewById(R.id.btn_cancel);
            Button btn_confirm = (Button) layoutView.findViewById(R.id.btn_confirm);

            // The selected state drives the button styling, marking confirm as the primary action.
            btn_cancel.setSelected(false);
            btn_confirm.setSelected(true);

            tv_policy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KtUtilsKt.openPrivacyAgreement(WelComeActivity.this, false);
                }
            });

            tv_agreement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KtUtilsKt.openNewWeb(WelComeActivity.this, AppConfig.APPUSERRULE, true);
                }
            });

            tv_child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KtUtilsKt.openNewWeb(WelComeActivity.this, AppConfig.CHILD_PRIVACY, true);
                }
            });

            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining opens a tips dialog whose two callbacks both reopen this dialog,
                    // so the user cannot reach the main screen without agreeing.
                    showPolicyRefuseTipsDialog();
                }
            });

            btn_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // Consent is saved before the SDKs are initialized, so they start only after
                    // agreement.
                    SharedPreferencesUtil.suveStatus("policy", true);
                    SDKInitHelper sdkInitHelper = new SDKInitHelper();
                    sdkInitHelper.init(getApplication());
                    // The accepted version is recorded only when one is known; otherwise the last
                    // saved version stays and message 1 compares against it next time.
                    if (privacyPolicyInfo.getVersion() != null) {
                        SharedPreferencesUtil.suveInfo("privacy_policy_version", privacyPolicyInfo.getVersion());
                    }
                    showTeenagersProtectPlanDialog();//青少年防沉迷协议
                }
            });

            dialog.setContentView(layoutView);
        }
    }


    /**
     * 青少年防沉迷协议
     */
    private void showTeenagersProtectPlanDialog() {
        // The first callback leads to the guardian dialog, the second launches the main screen;
        // the guardian dialog can send the user back here, forming a loop until one route reaches
        // MainActivity.
        DialogHelperKt.showTeenagersProtectPlanDialog(this,
                () -> {//不是
                    showAskForGuardianOpinionDialog();
                    return null;
                }, () -> {//是
                    launchToMainActivity();
                    return null;
                });

    }

    /**
     * 征求监护人意见
     */
    private void showAskForGuardianOpinionDialog() {
        DialogHelperKt.showAskForGuardianOpinionDialog(this,
                () -> {//核实
                    showTeenagersProtectPlanDialog();
                    return null;
                },
                () -> {//我是青少年
                    launchToMainActivity();
                    return null;
                });

    }

    /**
     * 拒绝隐私协议弹窗提示
     */
    private void showPolicyRefuseTipsDialog() {
        DialogHelperKt.showPolicyRefuseTipsDialog(this,
                () -> {//查看协议
                    handlePolicyDialog();
                    return null;
                },
                () -> {//退出APP
                    handlePolicyDialog(); //继续弹出协议
                    return null;
                });
    }

    /**
     * Finishing removes the welcome screen from the back stack, so pressing back from MainActivity
     * does not return to it.
     */
    private void launchToMainActivity(){
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
