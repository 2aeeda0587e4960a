/*
 * Runs the app's main screen: four bottom tabs plus a chain of startup requests whose answers all
 * arrive in onCompleteSu, keyed by request code. Startup queues an ebook check (106), creates the
 * download and log folders, then loads the cached config or fetches it (105). Once config exists,
 * any cached log is uploaded (100), the tab fragments are built and the latest version is
 * requested (104). A newer version opens the update dialog, and event 1017 later installs the
 * downloaded package after a signature check. Each resume with a token refreshes the profile
 * (101), which shows or hides the feedback icon.
 */
package com.ixdador.centuryedcation.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.king.percent.support.PercentRelativeLayout;
import com.ixdador.centuryedcation.adpter.FragmentTabAdapter;
import com.ixdador.centuryedcation.application.MyApplication;
import com.ixdador.centuryedcation.bean.BookBean;
import com.ixdador.centuryedcation.bean.RecentBean;
import com.ixdador.centuryedcation.bean.RecentEBookBean;
import com.ixdador.centuryedcation.bean.UserInfo;
import com.ixdador.centuryedcation.bean.VersionBean;
import com.ixdador.centuryedcation.dialog.CheckVersionDialog;
import com.ixdador.centuryedcation.fragment.upgrade.HomePageFragment;
import com.ixdador.centuryedcation.fragment.ZalriNoFragment;
import com.ixdador.centuryedcation.fragment.MyReSourceFragment;
import com.ixdador.centuryedcation.fragment.PersonFragment;
import com.ixdador.centuryedcation.fragment.upgrade.PersonCenterFragment;
import com.ixdador.centuryedcation.fragment.VedioFragment;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.utils.AppConfig;
import com.ixdador.centuryedcation.utils.HttpUtil;
import com.ixdador.centuryedcation.utils.KingSoftParasJson;
import com.ixdador.centuryedcation.utils.SharedPreferencesUtil;
import com.ixdador.centuryedcation.utils.ToastUtils;
import com.zalrino.core.entities.ConfigBean;
import com.zalrino.core.utils.DialogUtil;
import com.zalrino.core.utils.EventBusUtils;
import com.zalrino.core.utils.EventMessage;
import com.zalriNo.permission.Constance;
import com.zalriNo.permission.PermissionManager;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseFragmentActivity
        implements HttpUtil.OnQueueComplete, PersonFragment.upDataListener, EasyPermissions.PermissionCallbacks {

    private String TAG = "MainActivity";
    private HomePageFragment homeFragment;
    private VedioFragment vedioFragment;
    private MyReSourceFragment reSourceFragment;
    private PersonCenterFragment personFragment;
    private FragmentTabAdapter tabAdapter;
    private CheckVersionDialog dialog;
    private HttpUtil httpUtil;
    private boolean isPause = false;
    /**
     * Parsed response of the version request (104), kept so event 1017 can rebuild the downloaded
     * file's path; it stays null until that response arrives, and the event is ignored until then.
     */
    private VersionBean versionBean;
    ImageView id_feed_back;
    PercentRelativeLayout toastLayout, toastLayout2;
    /**
     * Tab fragments in the order home, video, resource, person. initView fills it and hands it to
     * FragmentTabAdapter, so each index here matches the same index in menuTabs.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Bottom tab views, null until initView fills them; select() skips null slots and onNewIntent
     * indexes this array by the "num" extra.
     */
    public TextView[] menuTabs = new TextView[4];
    @BindView(R.id.id_tab_rb_a)
    TextView id_tab_rb_a;
    /**
     * Makes both guide overlay layouts visible; the imgToast5 branch of onViewClicked hides them
     * again.
     */
    private ZalriNoFragment.clickLinstener linstener = new ZalriNoFragment.clickLinstener() {
        @Override
        public void click() {
            toastLayout2.setVisibility(View.VISIBLE);
            toastLayout.setVisibility(View.VISIBLE);
        }
    };
    /**
     * Tab index given to FragmentTabAdapter at construction; onNewIntent overwrites it from the
     * "num" extra, with 0 as the default.
     */
    private int num = 0;
    LinearLayout layoutBottom;

    /**
     * Selects only the tab whose view id equals id and clears the rest, e.g.
     * select(R.id.id_tab_rb_c) selects menuTabs[2]; an id that matches no tab clears them all.
     */
    public void select(int id) {
        for (int i = 0; i < menuTabs.length; i++) {
            if (menuTabs[i] == null) continue;
            final int tabId = menuTabs[i].getId();
            menuTabs[i].setSelected(tabId == id);
        }
    }

    /**
     * Sends a check for ebook id "1"; the only handling of its answer is case 106 in onCompleteSu.
     */
    private void eBookIsBuy() {
        String url = BaseActivity.getInterfaceUrl(11, AppConfig.EBOOK_IS_BUY);
        Map<String, String> map = new HashMap<>();
        map.put("ebookId", "1");
        httpUtil.httpQueue(this, map, url, 106, true, true, false, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because the window rejects feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
        setContentView(R.layout.activity_main);
        // Fills id_tab_rb_a, which the runnable below marks as the selected tab.
        ButterKnife.bind(this);
        id_feed_back = findViewById(R.id.id_feed_back);
        toastLayout = findViewById(R.id.toastLayout);
        toastLayout2 = findViewById(R.id.toastLayout2);
        httpUtil = new HttpUtil();
        // The listener has to be set before the first queued request on the next line, or that
        // response would never reach onCompleteSu.
        httpUtil.setComplete(this);
        eBookIsBuy();
        // onCreate already runs on the main thread, so runOnUiThread runs this block at once,
        // before requestPermission(false) below, and the update dialog already exists by then.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SharedPreferencesUtil.initPreferences(MainActivity.this);
                // This registration lets onReceiveEvent get event 1017; onDestroy undoes it.
                EventBusUtils.register(MainActivity.this);
                // When the user agrees to download, requestPermission(true) starts the download
                // only if storage access is granted; otherwise it shows the permission explanation
                // dialog.
                dialog = new CheckVersionDialog(MainActivity.this, new CheckVersionDialog.AppVersionCallBack() {
                    @Override
                    public void onCanDown(VersionBean bean) {
                        requestPermission(true);
                    }
                });
                // Pairs with popActivity in onDestroy.
                MyApplication.getInstance().pushActivity(MainActivity.this);

                File file = new File(ZalriNoFragment.fileDownPath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                File logFile = new File(ZalriNoFragment.logPath);
                if (!logFile.exists()) {
                    logFile.mkdirs();
                }
                SharedPreferencesUtil.initPreferences(MainActivity.this);
                // Only when the installed version name is exactly "3.2.3" is the cached config
                // overwritten with an empty value.
                if ("3.2.3".equals(getVersion())) {
                    SharedPreferencesUtil.suveInfo(AppConfig.configInfo, "");
                }
                // With no cached config, the tabs wait for the 105 response to build them; with a
                // cached config, they are built right here from it.
                if (ZalriNoFragment.isEmty(SharedPreferencesUtil.getInfo(AppConfig.configInfo))) {
                    getConfig();
                } else {
                    ConfigBean configBean = (ConfigBean) KingSoftParasJson
                            .getObjectByJson(SharedPreferencesUtil.getInfo(AppConfig.configInfo),
                                    ConfigBean.class);
                    // If the cached text fails to parse, the error is only logged and initView
                    // still runs, but without a config set on the application.
                    if (configBean != null) {
                        MyApplication.getInstance().setConfigBean(configBean);
                        // This is the same cached log file that case 105 reads and that case 100
                        // deletes after a successful upload.
                        String catch_log = ZalriNoFragment.readCacheDate(logFile + "/log" + ".json");
                        if (!isEmty(catch_log)) {
                            pushLog(catch_log);
                        }
                    } else {
                        BaseActivity.Elog(TAG, "null");
                    }
                    initView();
                }
                MobclickAgent.onEvent(MainActivity.this, "zalrino_mian");
                id_tab_rb_a.setSelected(true);
            }
        });
        // With isCheck false, this only asks for storage access when it is missing and never
        // starts a download.
        requestPermission(false);
    }

    /**
     * Missing storage permission always brings up the explanation dialog. With permission granted,
     * the update download starts only when isCheck is true and the dialog exists.
     */
    private void requestPermission(boolean isCheck) {
        if (EasyPermissions.hasPermissions(this, Constance.PERMS_READ_WRITE)) {
            if (dialog != null && isCheck) {
                dialog.start();
            }

        } else {
            showPermissionDialog();
        }
    }

    /**
     * The answer comes back as request code 105 and is cached and applied there.
     */
    private void getConfig() {
        Map<String, String> map = new HashMap<>();
        map.put("configId", AppConfig.configID);
        httpUtil.postHttpQueue(this, map, AppConfig.getConfig, 105, false);
    }

    /**
     * Posts a blank account value; the answer is handled as request code 101.
     */
    private void getPersonInfo() {
        String url = BaseActivity.getInterfaceUrl(12, 1207);
        Map<String, String> map = new HashMap<>();
        map.put("account", "");
        httpUtil.postHttpQueue(this, map, url, 101, true);
    }

    /**
     * Checks the cached log, a JSON array, before uploading it. If any entry lacks a non-empty
     * dateNow, the log file and its .temp file are deleted and nothing is sent. Text that is not
     * valid JSON returns early and leaves the file in place. For example, [{"dateNow":"x"},{}]
     * gets deleted at its second entry, while "[]" passes and is uploaded. Only a success answer
     * (code 100) deletes an uploaded file.
     */
    private void pushLog(String data) {
        Log.e("==============", data);
        if (isEmty(data)) {
            return;
        }
        try {
            String info = data;
            JSONArray jsonArray = new JSONArray(info);
            for (int j = 0; j < jsonArray.length(); j++) {
                // A quick text check before parsing: an entry whose text has no "dateNow" anywhere
                // ends validation and removes the log.
                if (!jsonArray.get(j).toString().contains("dateNow")) {
                    delFile(ZalriNoFragment.logPath + "/log" + ".json");
                    return;
                }
                JSONObject jsonObject = new JSONObject(jsonArray.get(j).toString());
                // A non-empty dateNow moves on to the next entry; an empty or absent value deletes
                // the log.
                if (!isEmty(jsonObject.optString("dateNow"))) {
                } else {
                    delFile(ZalriNoFragment.logPath + "/log" + ".json");
                    return;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        String url = BaseActivity.getInterfaceUrl(11, 2005);
        if (isEmty(url)) return;
        Map<String, String> map = new HashMap<>();
        Log.e("上传信息", data);
        // The raw array text is posted as the request body, and the answer arrives as request code
        // 100.
        httpUtil.postStringHttpQueue(this, data, url, 100, false);
    }

    /**
     * Only imgToast5 is handled. It hides both overlays and stores ISCOME as true in the
     * preferences.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgToast5:
                toastLayout2.setVisibility(View.GONE);
                toastLayout.setVisibility(View.GONE);
                SharedPreferencesUtil.suveStatus("ISCOME", true);
                break;
        }
    }

    @Override
    public void onCompleteSu(String result, int whichUrl) {
        DialogUtil.dismissDialog();
        switch (whichUrl) {
            case 100:
                // The log is removed only after the server accepts it; onCompleteFail keeps it, so
                // the next launch tries the upload again.
                delFile(ZalriNoFragment.logPath + "/log" + ".json");
                break;
            case 101:
                try {
                    if (isEmty(result)) return;
                    UserInfo info = (UserInfo) KingSoftParasJson.getObjectByJson(result, UserInfo.class);
                    MyApplication.getInstance().setUserInfo(info);
                    MyApplication.getInstance().setUserID(String.valueOf(info.getUserId()));
                    JSONObject jsonObject = new JSONObject(result);
                    // getInt throws when isFeedBack is absent; the catch below then leaves the
                    // feedback icon as it was.
                    int isFeedBack = jsonObject.getInt("isFeedBack");
                    // Only the value 1 shows the feedback icon; any other number hides it.
                    if (isFeedBack == 1) {
                        changeView(true);
                    } else {
                        changeView(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 104:
                // The update dialog exists by now, because it is created in onCreate before
                // initView can queue this request.
                versionBean = (VersionBean) KingSoftParasJson.getObjectByJson(result, VersionBean.class);
                if (versionBean != null) {
                    String version = versionBean.getAndroidVer();
                    // Versions are compared part by part as integers, so "3.2.4" beats "3.2.3",
                    // "3.10.0" beats "3.9.9" and "3.3.0" beats "3.2.10". A non-numeric part shows
                    // no dialog.
                    if (isNewerVersion(version, getVersion())) {
                        dialog.showDialog(1, 1, versionBean);
                    }
                }
                break;
            case 105:
                // An empty answer leaves the tabs unbuilt, since initView is reached only through
                // a parsed config.
                if (ZalriNoFragment.isEmty(result)) return;
                ConfigBean configBean = (ConfigBean) KingSoftParasJson.getObjectByJson(result, ConfigBean.class);
                if (configBean != null) {
                    // The raw answer is cached only after it parses, so the next launch takes the
                    // cached branch in onCreate.
                    SharedPreferencesUtil.suveInfo(AppConfig.configInfo, result);
                    MyApplication.getInstance().setConfigBean(configBean);
                    String catch_log = ZalriNoFragment.readCacheDate(ZalriNoFragment.logPath + "/log" + ".json");
                    if (!isEmty(catch_log)) {
                        pushLog(catch_log);
                    }
                    initView();
                }
                break;
            case 106:
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A code of 401 sets the application token to a fixed value. Other codes, and
                    // bodies that are not JSON, change nothing.
                    if (jsonObject.has("code") && jsonObject.optInt("code") == 401) {
                        MyApplication.getInstance().setToken("test");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCompleteFail(String s, int whichUrl) {
        DialogUtil.dismissDialog();
    }

    @Override
    public void upDataView(boolean is) {
        changeView(is);
    }

    /**
     * Expects a single call, since it appends to fragments without clearing them. The version
     * check is chained from here, so it runs only once a config is available.
     */
    private void initView() {
        homeFragment = HomePageFragment.Companion.newInstance();
        vedioFragment = new VedioFragment();
        reSourceFragment = new MyReSourceFragment();
        personFragment = PersonCenterFragment.Companion.newInstance();
        fragments.add(homeFragment);
        fragments.add(vedioFragment);
        fragments.add(reSourceFragment);
        fragments.add(personFragment);

        // These slots follow the same order as fragments, so tab index i shows fragments.get(i).
        menuTabs[0] = (TextView) findViewById(R.id.id_tab_rb_a);
        menuTabs[1] = (TextView) findViewById(R.id.id_tab_rb_b);
        menuTabs[2] = (TextView) findViewById(R.id.id_tab_rb_c);
        menuTabs[3] = (TextView) findViewById(R.id.id_tab_rb_d);


        tabAdapter = new FragmentTabAdapter(this, fragments, R.id.tab_content, num);
        checkVersion();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the profile on every resume while a token exists, including on return from the
        // login screen.
        if (!isEmty(MyApplication.getInstance().getToken())) {
            getPersonInfo();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        try {
            // For example, num=2 switches to tab c. An index of 4 or more, or a call before
            // initView has filled menuTabs, throws, and the catch below ignores it.
            num = getIntent().getIntExtra("num", 0);
            int id = menuTabs[num].getId();
            onBottom(id);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        MyApplication.getInstance().popActivity(this);
        // The rest of the application's activity stack is cleared after this one is popped.
        MyApplication.getInstance().removeAllActivity();
        ToastUtils.reset();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Switches tabs by the id of the clicked view.
     */
    public void onBottom(View v) {
        int checkedId = v.getId();
        onBottom(checkedId);
    }

    /**
     * id_his_play opens the most recent item instead of switching tabs. Before initView,
     * tabAdapter is null, so only the highlight changes.
     */
    public void onBottom(int checkedId) {
        if (checkedId == R.id.id_his_play) {
            loadRecent();
        } else {
            select(checkedId);
            if (tabAdapter != null) {
                tabAdapter.onCheckedChanged(checkedId);
            }
        }
    }

    /**
     * Time of the last back press; because it starts at 0, the first press always shows the exit
     * toast.
     */
    long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Two back presses within 2000 ms exit the app. For example, a press at 10000 ms shows
            // the toast, and a press at 11500 ms exits; a press at 12500 ms would instead show the
            // toast again and restart the window.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showToast(getApplicationContext(), "再按一次退出");
                exitTime = System.currentTimeMillis();
            } else {
                // Notifies the analytics library before the process is killed.
                MobclickAgent.onKillProcess(this);
                android.os.Process.killProcess(android.os.Process.myPid());
                finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Removes the file and its ".temp" sibling, each only if it exists; the delete results are not
     * checked.
     */
    public void delFile(String url) {
        File logFile = new File(url);
        if (logFile.exists()) {
            logFile.delete();
        }
        File tempFile = new File(url + ".temp");
        if (tempFile.exists()) {
            tempFile.delete();
        }

    }

    private void changeView(boolean is) {
        id_feed_back.setVisibility(is ? View.VISIBLE : View.GONE);
    }

    /**
     * 版本更新
     */
    private void checkVersion() {
        // The answer comes back as request code 104 and is compared against getVersion().
        String url = BaseActivity.getInterfaceUrl(12, 1218);
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        httpUtil.postHttpQueue(this, map, url, 104, false);
    }

    /**
     * 版本号
     */
    public String getVersion() {
        // Returns an empty string when the package lookup fails.
        String string = "";
        try {
            string = this.getPackageManager().getPackageInfo(this.getPackageName(), PackageManager.GET_CONFIGURATIONS).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return string;
    }

    /**
     * A missing part counts as 0: "3.2" and "3.2.0" are equal, so the result is false, while
     * "3.2.1" against "3.2" is true. The first part that differs decides the result, and later
     * parts are never read.
     */
    static boolean isNewerVersion(String newVersion, String oldVersion) {
        try {
            String[] n = newVersion.trim().split("\\.");
            String[] o = oldVersion.trim().split("\\.");
            for (int i = 0; i < Math.max(n.length, o.length); i++) {
                int a = i < n.length ? Integer.parseInt(n[i].trim()) : 0;
                int b = i < o.length ? Integer.parseInt(o[i].trim()) : 0;
                if (a != b) return a > b;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        if (null != event) {
            if (event.getCode() == 1017) {
                if (versionBean == null) return;
                install(ZalriNoFragment.fileDownPath + versionBean.getAndroidAddr().substring(
                        versionBean.getAndroidAddr().lastIndexOf("/"), versionBean.getAndroidAddr().length()));
            }
        }
    }

    /***
     * 安装应用
     */
    public boolean install(String apkPath) {
        try {
            if (isEmty(apkPath)) {
                return false;
            }
            File f = new File(apkPath);
            if (!f.exists()) {
                return false;
            }
            if (!hasMatchingSignature(f)) {
                Toast.makeText(this, "安装失败，请重新下载", Toast.LENGTH_LONG).show();
                return false;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= 24) {
                // This authority must match a provider declared in the manifest, or getUriForFile
                // throws and the catch below reports the failure.
                Uri apkUri = FileProvider.getUriForFile(this, "com.zalriNo.centuryEdcation.fileprovider", f);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(f), "application/vnd.android.package-archive");
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "安装失败，请重新下载", Toast.LENGTH_LONG).show();
            return false;
        } catch (Error e) {
            e.printStackTrace();
            Toast.makeText(this, "安装失败，请重新下载", Toast.LENGTH_LONG).show();
            return false;
        }
    }

    /**
     * Returns false when the archive cannot be read, carries no signatures, or has a different
     * package name. Otherwise Arrays.equals compares the two signature arrays element by element,
     * so their count and order must match the installed app's.
     */
    private boolean hasMatchingSignature(File apk) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(@NonNull String perm) {
        return super.shouldShowRequestPermissionRationale(perm);
    }

    /**
     * An ordinary denial shows nothing; only a permanent one opens the settings dialog below.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("权限提示")
                    .setRationale("权限授权失败，需要打开应用设置进行授权")
                    .build()
                    .show();
        }
    }

    /**
     * 检查存储权限
     */
    public void checkWritePermission() {
        // Asks with request code 110, and only when storage access is missing.
        if (!PermissionManager.checkPermission(this, Constance.PERMS_READ_WRITE)) {
            PermissionManager.requestPermission(this, "为方便上教英语为您下载学习资源，使用前请允许访问存储权限!", 110, Constance.PERMS_READ_WRITE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * With no user id, this opens the login screen with COME set to 1 and request code 1.
     * Otherwise it opens the saved recent item, or shows a toast when none is stored.
     */
    private void loadRecent() {
        if (isEmty(MyApplication.getInstance().getUserID())) {
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            intent.putExtra("COME", 1);
            startActivityForResult(intent, 1);
        } else {
            String json = SharedPreferencesUtil.getInfo(SharedPreferencesUtil.RECENT_TYPE);
            if (!isEmty(json)) {
                startRecent(json);
            } else {
                ToastUtils.showToast(this, getString(R.string.no_recent));
            }
        }
    }

    /**
     * The "type" field picks the screen: 0 video lesson, 1 e-textbook, 2 book player. A missing
     * type or text that is not JSON leaves type at -1, which shows the "no recent" toast.
     */
    private void startRecent(String json) {
        JSONObject jsonObject = null;
        int type = -1;
        try {
            jsonObject = new JSONObject(json);
            if (jsonObject.has("type")) {
                type = jsonObject.getInt("type");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        switch (type) {
            case 0://微课
                RecentBean bean = JSON.parseObject(json, RecentBean.class);
                Intent intent = new Intent(this, WeiKeVedioInfoActivity.class);
                intent.putExtra("bookID", String.valueOf(bean.getBookId()));
                startActivity(intent);
                break;
            case 1://电子教材
                RecentEBookBean eBookBean = JSON.parseObject(json, RecentEBookBean.class);
                Intent intent1 = new Intent(this, WebViewActivity.class);
                intent1.putExtra("url", eBookBean.getUrl());
                intent1.putExtra("isCome", true);
                intent1.putExtra("isEBook", true);
                intent1.putExtra("bookBean", eBookBean.getBookBean());
                intent1.putExtra("eBookBean", eBookBean.geteBookBean());
                intent1.putExtra("title", eBookBean.getTitle());
                startActivityForResult(intent1, 1024);
                break;
            case 2://点读机
                // jsonObject is not null here, because type can only be 2 after the text parsed
                // successfully.
                int index = jsonObject.optInt("playIndex");
                String bookJson = jsonObject.optString("bookBean");
                BookBean bookBean = JSON.parseObject(bookJson, BookBean.class);
                Intent intent2 = new Intent(this, PlayMp3Activity05_14_copy.class);
                intent2.putExtra("palyIndex", index);
                if (bookJson != null) intent2.putExtra("BookBean", bookBean);
                startActivity(intent2);
                break;
            default:
                ToastUtils.showToast(this, getString(R.string.no_recent));
                break;
        }
    }
    /**
     * Built on first use and reused on every later call.
     */
    private AlertDialog mAlertDialog;

    /**
     * The dialog cannot be cancelled. "取消" only dismisses it, and "确定" goes on to the system
     * permission request.
     */
    private void showPermissionDialog() {
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(this).setMessage("为方便上教英语为您下载学习资源，使用前请允许访问存储权限!")
                    .setCancelable(false)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            checkWritePermission();
                        }
                    }).create();
        }
        mAlertDialog.show();
    }
}
