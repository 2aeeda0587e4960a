/*
 * Drives the login screen: it restores the saved account name and password, requests the remote
 * app configuration, and signs the user in either with account and password or through QQ or
 * WeChat authorization via the Umeng share API. Both sign-in paths post to the same HttpUtil queue
 * with request type 103, and onCompleteSu branches on that type. The isOtherLogin flag, set just
 * before each request, decides whether an account login with an unbound phone goes to
 * CompleteUserInfoActivity. On success the token is kept in MyApplication and in shared
 * preferences, and comeType chooses between opening MainActivity and returning a result.
 */
package com.ixdador.centuryedcation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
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
import com.zalrino.core.utils.EventMessage;
import com.ixdador.centuryedcation.bean.VersionBean;
import com.ixdador.centuryedcation.fragment.ZalriNoFragment;
import com.ixdador.centuryedcation.utils.AppConfig;
import com.zalrino.core.utils.DialogUtil;
import com.ixdador.centuryedcation.utils.HttpUtil;
import com.ixdador.centuryedcation.utils.KingSoftParasJson;
import com.ixdador.centuryedcation.utils.SharedPreferencesUtil;
import com.ixdador.centuryedcation.utils.ToastUtils;
import com.zalrino.core.entities.ConfigBean;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements HttpUtil.OnQueueComplete {
    private String TAG = "LoginActivity";
    /**
     * One queue serves every request from this screen; each reply comes back through onCompleteSu
     * or onCompleteFail with the type code the caller passed.
     */
    private HttpUtil httpUtil;
    @BindView(R.id.ed_Name)
    EditText edName;
    @BindView(R.id.ed_Pwd)
    EditText edPwd;
    @BindView(R.id.tv_sear)
    TextView tvSear;
    /**
     * Read from the "COME" extra, defaulting to 0; 0 makes success and skip open MainActivity, and
     * any other value makes them return a result to the caller instead.
     */
    private int comeType;
    /**
     * Sent as the "platform" field of a third-party login, so it is set before each Umeng
     * authorization starts.
     */
    private int loginType = 1;//1-微信，2-qq登录
    /**
     * Set by otherLogin and cleared by Login, then read when the shared type 103 reply arrives to
     * tell the two paths apart.
     */
    private boolean isOtherLogin = false;
    @BindView(R.id.login_rule_agree_but)
    ImageView agreeIcon;
    /**
     * Holds the last parsed version reply; onReceiveEvent uses it to find the downloaded package's
     * file name.
     */
    private VersionBean versionBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_layout);
        ButterKnife.bind(this);
        // Registers this screen in the application's activity list; onDestroy removes it.
        MyApplication.getInstance().pushActivity(this);
        comeType = getIntent().getIntExtra("COME", 0);
        httpUtil = new HttpUtil();
        // The listener must be set before any request is posted, including getConfig at the end of
        // onCreate.
        httpUtil.setComplete(this);
        // Preferences are initialised before the getInfo calls below read from them.
        SharedPreferencesUtil.initPreferences(this);
        edName.setText(SharedPreferencesUtil.getInfo("name"));
        // Places the cursor after the restored text.
        edName.setSelection(edName.getText().toString().length());
        edName.addTextChangedListener(nameWatcher);
        edPwd.setText(SharedPreferencesUtil.getInfo("pwd"));
        edPwd.setSelection(edPwd.getText().toString().length());
        edPwd.addTextChangedListener(pwdWatcher);
        // The saved text was set before the watchers were attached, so checkLogin never sees it;
        // this check gives the button its active background when both saved values are present.
        if (!isEmty(edName.getText().toString()) && !isEmty(edPwd.getText().toString())) {
            tvSear.setBackgroundResource(R.drawable.shape_outlogin_bg);
            tvSear.setEnabled(true);
        }
        if (isEmty(MyApplication.getInstance().getToken())){
            MyApplication.getInstance().setToken("test");
        }

        // On this exact version string the cached configuration is cleared before getConfig asks
        // for a fresh one.
        if ("3.2.3".equals(getVersion())) {
            SharedPreferencesUtil.suveInfo(AppConfig.configInfo, "");
        }
        getConfig();
    }

    /**
     * Latest text seen by each watcher; each stays null until its field is edited at least once.
     */
    private CharSequence nameEditTemString;
    private CharSequence psdEditTemString;
    TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            nameEditTemString = charSequence;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            checkLogin();
        }
    };
    TextWatcher pwdWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            psdEditTemString = charSequence;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            checkLogin();
        }
    };

    /**
     * Returns early until both fields have been edited; after that it chooses the login button's
     * background by whether either text is empty or only whitespace. For example, a password of
     * three spaces trims to length 0 and selects shape_commit_bg.
     */
    private void checkLogin() {
        if (psdEditTemString == null || nameEditTemString == null) {
            return;
        }
        if (isEmty(psdEditTemString.toString()) || psdEditTemString.toString().trim().length() <= 0
                || isEmty(nameEditTemString.toString()) | nameEditTemString.toString().trim().length() <= 0) {
            tvSear.setBackgroundResource(R.drawable.shape_commit_bg);
            tvSear.setEnabled(true);
        } else {
            tvSear.setBackgroundResource(R.drawable.shape_outlogin_bg);
            tvSear.setEnabled(true);
        }
    }

    @OnClick({R.id.tvSign, R.id.tvForgetPWD, R.id.tv_sear, R.id.QQLayout, R.id.wxLayout, R.id.Img_QQ, R.id.Img_WeiXin, R.id.skipLayout,
            R.id.tvRule, R.id.tvRule1, R.id.rlueLayout, R.id.rlueLayout2, R.id.login_rule_agree_but})
    public void onViewClicked(View view) {
        // One handler serves every bound click, and the view id chooses the action.
        switch (view.getId()) {
            case R.id.login_rule_agree_but:
                // The agree icon's selected state is the consent flag that the login actions check
                // below.
                view.setSelected(!view.isSelected());
                break;
            case R.id.tv_sear: {//登录按钮
                if (!agreeIcon.isSelected()) {
                    ToastUtils.showToast(this, "请先阅读并同意用户协议和隐私政策");
                    return;
                }
                // The empty checks read the live field text, not the watcher snapshots.
                if (isEmty(edName.getText().toString())) {
                    ToastUtils.showToast(this, "用户名不能为空");
                    return;
                }
                if (isEmty(edPwd.getText().toString())) {
                    ToastUtils.showToast(this, "密码不能为空");
                    return;
                }
                Login(edName.getText().toString(), edPwd.getText().toString());
            }
            break;
            case R.id.tvForgetPWD: {//忘记密码
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", AppConfig.FORGETPWD);
                startActivity(intent);
            }
            break;
            case R.id.tvSign: {//免费注册
                Intent intent1 = new Intent(this, WebViewActivity.class);
                intent1.putExtra("url", AppConfig.REGISTERURL);
                startActivity(intent1);
            }
            break;
            case R.id.QQLayout:
            case R.id.Img_QQ:
                if (!agreeIcon.isSelected()) {
                    ToastUtils.showToast(this, "请先阅读并同意用户协议和隐私政策");
                    return;
                }
                // loginType is set before authorization so that otherLogin sends the matching
                // platform value when the callback arrives.
                loginType = 2;
                shareLoginUmeng(this, SHARE_MEDIA.QQ);
                break;
            case R.id.Img_WeiXin:
            case R.id.wxLayout: {//微信图标
                if (!agreeIcon.isSelected()) {
                    ToastUtils.showToast(this, "请先阅读并同意用户协议和隐私政策");
                    return;
                }
                loginType = 1;
                shareLoginUmeng(this, SHARE_MEDIA.WEIXIN);
            }
            break;
            case R.id.skipLayout:
                // Opened directly, skipping goes to MainActivity; otherwise result code 100 is
                // returned to the caller.
                if (comeType == 0) {
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                } else {
                    setResult(100, new Intent());
                    finish();
                }
                break;
            case R.id.tvRule:
            case R.id.rlueLayout:
                startActivity(new Intent(this, WebViewActivity.class).putExtra("url", AppConfig.APPUSERRULE));
                break;
            case R.id.tvRule1:
            case R.id.rlueLayout2:
                startActivity(new Intent(this, WebViewActivity.class).putExtra("url", AppConfig.APPUSERRULE1));
                break;
        }
    }

    /**
     * Clears isOtherLogin so the type 103 reply saves the typed name and may route to
     * CompleteUserInfoActivity, then posts the account and password to the address from
     * getInterfaceUrl(12, 1216).
     */
    private void Login(String name, String pwd) {
        isOtherLogin = false;
        String url = getInterfaceUrl(12, 1216);
        Map<String, String> map = new HashMap<>();
        map.put("account", name);
        map.put("password", pwd);
        Elog(TAG, "url" + " " + url);
        httpUtil.postHttpQueue(this, map, url, 103, false);
    }

    @Override
    public void onCompleteSu(String result, int type) {
        // Every reply type dismisses any progress dialog first.
        DialogUtil.dismissDialog();
        switch (type) {
            // The raw JSON is cached only when it parses into a ConfigBean, so text that fails to
            // parse never replaces the saved copy.
            case 100: {//获取配置文件
                if (!ZalriNoFragment.isEmty(result)) {
                    ConfigBean bean = (ConfigBean) KingSoftParasJson
                            .getObjectByJson(result, ConfigBean.class);
                    if (bean != null) {
                        SharedPreferencesUtil.suveInfo(AppConfig.configInfo, result);
                        MyApplication.getInstance().setConfigBean(bean);
                    }
                }
            }
            break;
            case 101: {
                if (!isEmty(result)) {
                    // In this branch the whole reply body is the token; it is stored and routed
                    // the same way as a type 103 success.
                    MyApplication.getInstance().setToken(result);
                    SharedPreferencesUtil.suveInfo("token", result);
                    SharedPreferencesUtil.suveInfo("name", edName.getText().toString());
                    Intent intent = new Intent();
                    if (comeType == 0) {
                        intent.setClass(this, MainActivity.class);
                        startActivity(intent);
                    } else {
                        setResult(-1, intent);
                    }
                    finish();
                }
            }
            break;
            case 103: {//账号登录及第三方登录
                if (!isEmty(result)) {
                    // optString and optInt turn missing fields into "" and 0, so a reply without
                    // isBind counts as unbound.
                    JSONObject obj = null;
                    try {
                        obj = new JSONObject(result);
                        String token = obj.optString("token");
                        int isFeedBack = obj.optInt("isFeedBack");//isFeedBack 是否填写过
                        MyApplication.getInstance().setIsFeedBack(isFeedBack);
                        int isBind = obj.optInt("isBind");//是否已绑定手机号
                        Intent intent = new Intent();
                        if (!isOtherLogin) {
                            SharedPreferencesUtil.suveInfo("name", edName.getText().toString());
                        }
                        // Third-party logins skip the binding check and always store the token. An
                        // account login with isBind 0 passes the token to CompleteUserInfoActivity
                        // without storing it, and this screen stays open.
                        if (!isOtherLogin && isBind == 0) {
                            intent.setClass(this, CompleteUserInfoActivity.class);
                            intent.putExtra("token", token);
                            intent.putExtra("isLogin", true);
                            startActivity(intent);
                        } else {
                            MyApplication.getInstance().setToken(token);
                            SharedPreferencesUtil.suveInfo("token", token);
                            if (comeType == 0) {
                                intent.setClass(this, MainActivity.class);
                                startActivity(intent);
                            } else {
                                setResult(-1, intent);
                            }
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.showToast(this, "登录失败，请稍后重试");
                    }
                }
            }
            break;
            case 104: {//应用版本更新
                VersionBean vBean = (VersionBean) KingSoftParasJson.getObjectByJson(result, VersionBean.class);
                // A reply that does not parse leaves versionBean null, so a later install event is
                // ignored.
                this.versionBean = vBean;
                if (vBean != null) {
                    int newVersion = Integer.parseInt(vBean.getAndroidVer().replace(".", ""));
                    int ver = Integer.parseInt(getVersion().replace(".", ""));
                    int isUpdate = vBean.getIsUpdate();
                }
                break;
            }
        }
    }

    @Override
    public void onCompleteFail(String s, int type) {
        DialogUtil.dismissDialog();
        // The failure message from HttpUtil is shown to the user unchanged.
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
        Elog(TAG, "onCompleteFail => " + s);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().popActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns result code 100, the same as the skip button, and consumes the key so the
        // default handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            setResult(100, new Intent());
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /*------------------------------- 第三方（友盟）登录分享授权 ---------------------------------------*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to UMShareAPI, which reports the authorization outcome to the
        // listener registered in shareLoginUmeng.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Requests the user's platform info. On completion the "openid" entry is handed to otherLogin,
     * while errors and cancellations only show a toast and log.
     */
    public void shareLoginUmeng(final Activity activity, SHARE_MEDIA platform) {//umeng登录授权
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {//授权开始的回调(授权之前)
                Elog(TAG, "onStart授权开始: ");
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // A missing "openid" entry gives null, which is passed on without a check.
                String openId = data.get("openid");
                otherLogin(openId);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                Toast.makeText(activity, "授权失败", Toast.LENGTH_LONG).show();
                Elog(TAG, "onError: 授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                Toast.makeText(activity, "授权取消", Toast.LENGTH_LONG).show();
                Elog(TAG, "onError: 授权取消");
            }
        });
    }

    public void umengDeleteOauth(final Activity activity, SHARE_MEDIA platform) {
        // Removes the platform authorization; each callback only logs.
        UMShareAPI.get(activity).deleteOauth(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                //授权开始的回调 (授权之前)
                Elog(TAG, "onStart: ");
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                Elog(TAG, "onComplete: ");
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                Elog(TAG, "onError: ");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                Elog(TAG, "onCancel: ");
            }
        });
    }

    /**
     * Marks the request as third-party, then posts the platform id as "unionid" together with the
     * platform number. The reply is handled as type 103.
     */
    private void otherLogin(String unionid) {
        isOtherLogin = true;
        String url = getInterfaceUrl(12, 1205);
        Map<String, String> map = new HashMap<>();
        map.put("unionid", unionid);
        map.put("platform", loginType + "");// 1-微信，2-qq登录
        httpUtil.postHttpQueue(this, map, url, 103, false);
    }

    /**
     * 安装包下载完成后安装
     *
     * @param eventMessage 事件对象
     */
    // 在ui线程执行
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
        if (eventMessage == null) {
            return;
        }
        switch (eventMessage.getCode()) {
            // For code 1017, the file name is the download address's last path segment, leading
            // slash included, appended to fileDownPath; an address ending in "/v2.apk" gives end
            // "/v2.apk".
            case 1017:
                if (versionBean != null) {
                    String url = versionBean.getAndroidAddr();
                    String end = url.substring(url.lastIndexOf("/"), url.length());
                    String path = ZalriNoFragment.fileDownPath + end;
                    installApk(path);
                }
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the Umeng API keep its own state across activity recreation.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    private void getConfig() {
        Map<String, String> map = new HashMap<>();
        map.put("ver", getVersion());
        if (!isEmty(MyApplication.getInstance().getToken())) {
            map.put("token", "" + MyApplication.getInstance().getToken());
        }
        Map<String, String> header = new HashMap<>();
        header.put("configId", AppConfig.configID);
        // Requests the remote configuration; the reply is handled as type 100 in onCompleteSu.
        httpUtil.postHttpQueue(this, header, AppConfig.getConfig, 100, false);
    }
}
