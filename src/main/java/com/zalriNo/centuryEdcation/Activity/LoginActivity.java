/*
 * Drives the sign-in screen. It fills the name and password fields from saved preferences and
 * fetches remote configuration on create. It then offers account login, or WeChat/QQ login through
 * UMShareAPI. Every request goes through the single httpUtil, whose results come back to
 * onCompleteSu or onCompleteFail tagged with a request code: 100 for config and 103 for both login
 * paths. isOtherLogin, set just before each login request, tells the shared 103 handler which path
 * produced the reply. On success the token is stored in MyApplication and preferences, and the
 * screen either opens MainActivity or returns RESULT_OK, depending on the COME extra.
 */
package com.zalriNo.centuryEdcation.Activity;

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

import butterknife.ButterKnife;

import com.zalriNo.centuryEdcation.Application.MyApplication;
import com.zalriNo.centuryEdcation.Bean.ConfigBean;
import com.zalriNo.centuryEdcation.Bean.EventMessage;
import com.zalriNo.centuryEdcation.Bean.VersionBean;
import com.zalriNo.centuryEdcation.Fragment.ZalriNoFragment;
import com.zalriNo.centuryEdcation.R;
import com.zalriNo.centuryEdcation.Utils.AppConfig;
import com.zalriNo.centuryEdcation.Utils.DialogUtil;
import com.zalriNo.centuryEdcation.Utils.HttpUtil;
import com.zalriNo.centuryEdcation.Utils.KingSoftParasJson;
import com.zalriNo.centuryEdcation.Utils.SharedPreferencesUtil;
import com.zalriNo.centuryEdcation.Utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements HttpUtil.OnQueueComplete so that httpUtil reports each request's outcome back here,
 * keyed by the request code passed to postHttpQueue.
 */
public class LoginActivity extends BaseActivity implements HttpUtil.OnQueueComplete {
    /**
     * Created in onCreate with this activity as its completion listener; getConfig, Login and
     * otherLogin all post through it.
     */
    private HttpUtil httpUtil;
    /**
     * These view fields are filled by ButterKnife.bind in onCreate and set back to null by the
     * binding's unbind.
     */
    EditText edName;
    EditText edPwd;
    TextView tvSear;
    /**
     * Last text reported by each watcher's onTextChanged. Both stay null until their field is
     * edited after its listener is attached, so text prefilled in onCreate never reaches them.
     */
    private CharSequence nameEditTemString;
    private CharSequence psdEditTemString;
    private String TAG = "LoginActivity";
    /**
     * Taken from the COME extra, default 0. When it is 0, a successful login or skip opens
     * MainActivity; any other value returns a result to the calling activity instead.
     */
    private int comeType;
    ImageView agreeIcon;
    /**
     * 1 for WeChat and 2 for QQ, set in onViewClicked before authorization and sent as the
     * platform parameter by otherLogin.
     */
    private int loginType = 1;
    /**
     * Set to true by otherLogin and to false by Login, so the shared 103 response handler knows
     * which login produced the reply.
     */
    private boolean isOtherLogin = false;
    /**
     * Set only by a request-code 104 reply; while it is null, the install event in onReceiveEvent
     * does nothing.
     */
    private VersionBean versionBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_layout);
        // Must run after setContentView so the layout's views exist, and before any access to
        // edName, edPwd, tvSear or agreeIcon.
        ButterKnife.bind(this);
        // Registered with the application here and removed by popActivity in onDestroy.
        MyApplication.getInstance().pushActivity(this);
        comeType = getIntent().getIntExtra("COME", 0);
        httpUtil = new HttpUtil();
        // The listener is set before getConfig posts its request at the end of onCreate, so that
        // reply reaches onCompleteSu.
        httpUtil.setComplete(this);
        // Preferences are initialised before the getInfo calls that prefill the fields.
        SharedPreferencesUtil.initPreferences(this);
        // Saved credentials are restored, and setSelection puts the cursor after the last
        // character; a saved 5-character name leaves the cursor at position 5.
        edName.setText(SharedPreferencesUtil.getInfo("name"));
        edName.setSelection(edName.getText().toString().length());
        // The watcher is attached after setText, so the restored value does not trigger it.
        edName.addTextChangedListener(nameWatcher);
        edPwd.setText(SharedPreferencesUtil.getInfo("pwd"));
        edPwd.setSelection(edPwd.getText().toString().length());
        edPwd.addTextChangedListener(pwdWatcher);
        // Because the watchers ignore restored text, the login button's enabled look for saved
        // credentials is applied here directly.
        if (!isEmty(edName.getText().toString()) && !isEmty(edPwd.getText().toString())) {
            tvSear.setBackgroundResource(R.drawable.shape_outlogin_bg);
            tvSear.setEnabled(true);
        }
        // When the application has no token yet, it is set to the literal "test".
        if (isEmty(MyApplication.getInstance().getToken())) {
            MyApplication.getInstance().setToken("test");
        }
        // When the running version string is exactly "3.2.3", the cached config JSON is cleared
        // before the fresh fetch below.
        if ("3.2.3".equals(getVersion())) {
            SharedPreferencesUtil.suveInfo(AppConfig.configInfo, "");
        }
        getConfig();
    }


    /**
     * onTextChanged stores the new text and afterTextChanged then runs checkLogin, so checkLogin
     * always reads the current name.
     */
    TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            nameEditTemString = s;

        }

        @Override
        public void afterTextChanged(Editable s) {
            checkLogin();
        }
    };
    /**
     * Mirrors nameWatcher for the password field, storing into psdEditTemString before calling
     * checkLogin.
     */
    TextWatcher pwdWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            psdEditTemString = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            checkLogin();
        }
    };

    /**
     * Does nothing until both watchers have fired at least once. After that it picks the button
     * background: shape_outlogin_bg when both trimmed values are non-empty, shape_commit_bg
     * otherwise. For example, name "ab" with password "   " trims to length 0 and gets
     * shape_commit_bg. The button stays enabled either way, so the empty checks in onViewClicked
     * decide whether a login is sent.
     */
    private void checkLogin() {
        if (psdEditTemString == null || nameEditTemString == null) {
            return;
        }
        if (!isEmty(psdEditTemString.toString()) && psdEditTemString.toString().trim().length() > 0
                && !isEmty(nameEditTemString.toString()) & nameEditTemString.toString().trim().length() > 0) {
            tvSear.setBackgroundResource(R.drawable.shape_outlogin_bg);
            tvSear.setEnabled(true);
        } else {
            tvSear.setBackgroundResource(R.drawable.shape_commit_bg);
            tvSear.setEnabled(true);
        }
    }

    /**
     * 获取网络配置数据
     */
    private void getConfig() {
        Map<String, String> params = new HashMap<>();
        params.put("ver", getVersion());
        if (!isEmty(MyApplication.getInstance().getToken())) {
            params.put("token", "" + MyApplication.getInstance().getToken());
        }
        Map<String, String> map = new HashMap<>();
        map.put("configId", AppConfig.configID);
        // Posts configId to AppConfig.getConfig under request code 100; onCompleteSu parses and
        // caches the reply.
        httpUtil.postHttpQueue(this, map, AppConfig.getConfig, 100, false);
    }

    /**
     * Single click handler for every view wired in LoginActivity_ViewBinding. Each container
     * layout shares a branch with its icon or text, so tapping either does the same thing. The
     * terms, register and forgot-password entries open WebViewActivity with the matching url
     * extra.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlueLayout:
            case R.id.tvRule:
                startActivity(new Intent(this, WebViewActivity.class).putExtra("url", AppConfig.APPUSERRULE));
                CheckActivityIn();
                break;
            case R.id.rlueLayout2:
            case R.id.tvRule1:
                startActivity(new Intent(this, WebViewActivity.class).putExtra("url", AppConfig.APPUSERRULE1));
                CheckActivityIn();
                break;
            case R.id.wxLayout:
            case R.id.Img_WeiXin:  //微信
                // No third-party authorization starts until the agreement icon is selected.
                if (!agreeIcon.isSelected()) {
                    ToastUtils.showToast(this, "请先阅读并同意用户协议和隐私政策");
                    return;
                }
                // loginType is set before authorization because otherLogin, called later from the
                // auth callback, sends it as the platform.
                loginType = 1;
                shareLoginUmeng(this, SHARE_MEDIA.WEIXIN);
                break;
            case R.id.QQLayout:
            case R.id.Img_QQ: //QQ
                if (!agreeIcon.isSelected()) {
                    ToastUtils.showToast(this, "请先阅读并同意用户协议和隐私政策");
                    return;
                }
                loginType = 2;
                shareLoginUmeng(this, SHARE_MEDIA.QQ);
                break;
            case R.id.tvSign: //注册
                MobclickAgent.onEvent(this, "zalrino_register");
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", AppConfig.REGISTERURL);
                startActivity(intent);
                CheckActivityIn();
                break;
            case R.id.tvForgetPWD: //忘记密码
                Intent intentF = new Intent(this, WebViewActivity.class);
                intentF.putExtra("url", AppConfig.FORGETPWD);
                startActivity(intentF);
                CheckActivityIn();
                break;
            case R.id.tv_sear: //登录
                if (!agreeIcon.isSelected()) {
                    ToastUtils.showToast(this, "请先阅读并同意用户协议和隐私政策");
                    return;
                }
                // The field contents are checked in order (agreement, name, password), and the
                // first failure shows a toast and stops.
                if (isEmty(edName.getText().toString())) {
                    ToastUtils.showToast(this, "用户名不能为空");
                    return;
                }
                if (isEmty(edPwd.getText().toString())) {
                    ToastUtils.showToast(this, "密码不能为空");
                    return;
                }
                Login(edName.getText().toString(), edPwd.getText().toString());
                break;
            case R.id.login_rule_agree_but:  //同意用户协议复选框
                // Toggles the selected state; this state is the only thing the agreement checks
                // above read.
                view.setSelected(!view.isSelected());
                break;
            case R.id.skipLayout: //跳过
                // With comeType 0, skipping opens MainActivity. Otherwise it returns result code
                // 100 to the caller, the same code the back key sends.
                if (comeType == 0) {
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                    CheckActivityIn();
                } else {
                    setResult(100, new Intent());
                    finish();
                    CheckActivityOut();
                }
                break;
        }
    }

    /**
     * 账号登陆
     */
    private void Login(String name, String pwd) {
        // Clears isOtherLogin so that the 103 reply is handled as an account login, which saves
        // the name and checks isBind.
        isOtherLogin = false;
        String url = getInterfaceUrl(12, 1216);
        Map<String, String> paras = new HashMap<String, String>();
        paras.put("account", name);
        paras.put("password", pwd);
        Elog(TAG, "url " + url);
        MobclickAgent.onEvent(this, "zalrino_loginAPP");
        // Uses request code 103, the same code otherLogin uses, so both replies share one handler.
        httpUtil.postHttpQueue(this, paras, url, 103, false);
    }

    @Override
    public void onCompleteSu(String message, int requestCode) {
        // Any progress dialog is dismissed before the reply is handled, whatever the request code.
        DialogUtil.dismissDialog();
        Intent intent;
        switch (requestCode) {
            // The config is cached only when the message parses into a ConfigBean: the raw JSON
            // goes to preferences under configInfo and the bean to MyApplication.
            case 100:
                if (!ZalriNoFragment.isEmty(message)) {
                    ConfigBean bean = (ConfigBean) KingSoftParasJson.getObjectByJson(message, ConfigBean.class);
                    if (bean != null) {
                        SharedPreferencesUtil.suveInfo(AppConfig.configInfo, message);
                        MyApplication.getInstance().setConfigBean(bean);
                    }
                }
                break;
            // For this code the whole message body is treated as the token.
            case 101:
                if (!isEmty(message)) {
                    MyApplication.getInstance().setToken(message);
                    SharedPreferencesUtil.suveInfo("token", message); //保存token信息
                    SharedPreferencesUtil.suveInfo("name", edName.getText().toString());
                    intent = new Intent();
                    if (comeType == 0) {
                        intent.setClass(this, MainActivity.class);
                        startActivity(intent);
                    } else {
                        setResult(RESULT_OK, intent);
                    }
                    finish();
                    CheckActivityIn();
                }
                break;
            case 103:
                if (!isEmty(message)) {
                    try {
                        JSONObject jsonObject = new JSONObject(message);
                        // optString and optInt return "" and 0 for missing keys, so a reply
                        // without isBind is handled like isBind 0.
                        String userToken = jsonObject.optString("token");
                        int isFeedBack = jsonObject.optInt("isFeedBack");
                        MyApplication.getInstance().setIsFeedBack(isFeedBack);
                        int feed = jsonObject.optInt("isBind");
                        intent = new Intent();
                        // The typed name is saved only for account login, since third-party login
                        // does not use edName.
                        if (!isOtherLogin) {
                            SharedPreferencesUtil.suveInfo("name", edName.getText().toString());
                        }
                        // A third-party login always stores the token and leaves this screen. An
                        // account login does so only when isBind is non-zero. For example,
                        // {"token":"t","isBind":0} from an account login opens
                        // CompleteUserInfoActivity with token "t" and isLogin true; the token is
                        // not stored and this activity stays open.
                        if (isOtherLogin || feed != 0) {  //账号登陆且未绑定时需先完善用户信息
                            MyApplication.getInstance().setToken(userToken);
                            SharedPreferencesUtil.suveInfo("token", userToken); //保存token信息
                            if (comeType == 0) {
                                intent.setClass(this, MainActivity.class);
                                startActivity(intent);
                            } else {
                                setResult(RESULT_OK, intent);
                            }
                            finish();
                            CheckActivityIn();
                        } else {
                            intent.setClass(this, CompleteUserInfoActivity.class);
                            intent.putExtra("token", userToken);
                            intent.putExtra("isLogin", true);
                            startActivity(intent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 104:
                // Kept in a field so the install event in onReceiveEvent can build the download
                // file name from it.
                versionBean = (VersionBean) KingSoftParasJson.getObjectByJson(message, VersionBean.class);
                if (versionBean != null) {
                    String newVer = versionBean.getAndroidVer().replace(".", "");
                    String localVer = getVersion().replace(".", "");
                    versionBean.getIsUpdate();
                    Integer.parseInt(newVer);
                    Integer.parseInt(localVer);
                }
                break;
        }
    }

    @Override
    public void onCompleteFail(String message, int requestCode) {
        DialogUtil.dismissDialog();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        Elog(TAG, "onCompleteFail => " + message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with pushActivity in onCreate.
        MyApplication.getInstance().popActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always finishes with result code 100, whatever comeType is; unlike skip, it never
        // opens MainActivity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            setResult(100, new Intent());
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so the third-party SDK can finish an authorization
        // started in shareLoginUmeng.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    /*_________________________________________友盟第三方登陆_____________________________________________________________________________*/

    /**
     * 第三方登陆
     *
     * @param activity 上下文
     * @param type     分享类型 : 微信，QQ
     */
    public void shareLoginUmeng(final Activity activity, SHARE_MEDIA type) {
        // On success the "openid" entry of the returned map is passed to otherLogin; if the entry
        // is absent, Map.get yields null and null is sent. Errors and cancellations only show a
        // toast and send no request.
        UMShareAPI.get(activity).getPlatformInfo(activity, type, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                Elog(TAG, "onStart授权开始: ");
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                String unionid = data.get("openid");
                otherLogin(unionid);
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


    /**
     * 删除授权
     */
    public void umengDeleteOauth(final Activity activity, final SHARE_MEDIA type) {
        // Asks UMShareAPI to remove the stored authorization for the given platform; each callback
        // only logs.
        UMShareAPI.get(activity).deleteOauth(activity, type, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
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
     * 获取用户唯一ID登陆 (unionId)
     *
     * @param unionId 是唯一的
     */
    private void otherLogin(String unionId) {
        // Set before posting so the shared 103 handler takes the third-party path.
        isOtherLogin = true;
        String url = getInterfaceUrl(12, 1205);
        Map<String, String> para = new HashMap<>();
        para.put("unionid", unionId);
        // Sent as text, so WeChat becomes "1" and QQ becomes "2".
        para.put("platform", "" + loginType);  //平台
        httpUtil.postHttpQueue(this, para, url, 103, false);
    }

    /**
     * Delivered by EventBus on the main thread. Only code 1017 is handled, and only once
     * versionBean is loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onReceiveEvent(EventMessage event) {
        if (event != null) {
            if (event.getCode() == 1017) { //安装新版本
                if (versionBean != null) {
                    // Keeps the download address from its last "/" onward and appends it to
                    // fileDownPath; an address ending in "/files/app.apk" yields fileDownPath +
                    // "/app.apk".
                    String saveFileName = ZalriNoFragment.fileDownPath + versionBean.
                            getAndroidAddr().substring(versionBean.getAndroidAddr().lastIndexOf("/"),
                            versionBean.getAndroidAddr().length());
                    installApk(saveFileName);
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets UMShareAPI save its own state alongside the activity's.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }
}
