/*
 * Shared base for the app's plain activities. On create it sets up preferences and registers with
 * the event bus, and on start it sets the status bar. On resume and pause it reports to
 * MobclickAgent only while the stored "policy" flag is true, and on destroy it unregisters and
 * resets toasts. Static helpers build request URLs from the ConfigBean held by MyApplication, test
 * strings for emptiness, write text files and probe a URL in the background. Instance helpers play
 * slide transitions, open PDFs in DocumentActivity, go to login and install an APK.
 */
package com.zalriNo.centuryEdcation.Activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.artifex.mupdf.viewer.DocumentActivity;
import com.google.gson.Gson;
import com.zalriNo.centuryEdcation.Application.MyApplication;
import com.zalriNo.centuryEdcation.Bean.ConfigBean;
import com.zalriNo.centuryEdcation.Bean.DownLoadBean;
import com.zalriNo.centuryEdcation.Bean.EventMessage;
import com.zalriNo.centuryEdcation.R;
import com.zalriNo.centuryEdcation.Utils.EventBusUtils;
import com.zalriNo.centuryEdcation.Utils.SharedPreferencesUtil;
import com.zalriNo.centuryEdcation.Utils.StatusBarUtil;
import com.zalriNo.centuryEdcation.Utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity extends Activity {

    /**
     * Gates Elog only, since Ilog and Wlog log unconditionally. Being private and false, it must
     * be edited here to turn Elog output on.
     */
    private static boolean isLog = false;

    public static void Elog(String name, String value) {
        if (isLog) {
            Log.e(name, value);
        }
    }

    public static void Ilog(String name, String value) {
        Log.i(name, value);
    }


    public static void Wlog(String name, String value) {
        Log.w(name, value);
    }


    /**
     * Treats null, the empty string and the literal texts "null" and "[]" as empty, so a reply
     * that is an empty JSON array counts as no data. A string of spaces or "{}" does not.
     */
    public static boolean isEmty(String value) {
        if (value == null || value.equals("") || value.equals("null") || value.equals("[]")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Plays the left slide for the screen just started, so call it right after startActivity.
     * Build.VERSION.SDK is the API level as a string, and overridePendingTransition exists from
     * level 5.
     */
    public void CheckActivityIn() {
        if (Integer.valueOf(Build.VERSION.SDK) >= 5) {
            this.overridePendingTransition(R.anim.activity_left_in,
                    R.anim.activity_left_out);
        }
    }

    public void CheckActivityOut() {
        if (Integer.valueOf(Build.VERSION.SDK) >= 5) {
            this.overridePendingTransition(R.anim.activity_right_in,
                    R.anim.activity_right_out);
        }
    }

    /**
     * Takes the first service whose code equals serviceCode, adds "/" to its address and appends
     * the first API with apiCode, so "svc" and "book/list" give "svc/book/list". The outer break
     * stops after that service even if it lacks the API. Returns "" when there is no config, no
     * matching service or no matching API.
     */
    public static String getInterfaceUrl(int serviceCode, int apiCode) {
        String url = "";

        //判断存入本地数据的对象
        ConfigBean configBeanSP = MyApplication.getInstance().getConfigBean();

        if (configBeanSP != null) {
            ArrayList<ConfigBean.servicInfo> services = MyApplication.getInstance().getConfigBean().getServices();

            if (services != null && services.size() > 0) {
                for (ConfigBean.servicInfo myservicInfoser : services) {
                    if (myservicInfoser != null) {
                        //找到服务
                        if (myservicInfoser.getServiceCode() == serviceCode) {
                            String serviceAddr = myservicInfoser.getServiceAddr() + "/";

                            ArrayList<ConfigBean.serviceInterFaceInfo> serviceInterFaceInfos = myservicInfoser.getApis();

                            if (serviceInterFaceInfos != null && serviceInterFaceInfos.size() > 0) {
                                for (ConfigBean.serviceInterFaceInfo serviceInterFaceInfo : serviceInterFaceInfos) {
                                    if (serviceInterFaceInfo != null) {
                                        //找到接口
                                        if (serviceInterFaceInfo.getApiCode() == apiCode) {
                                            url = serviceAddr + serviceInterFaceInfo.getApiAddr();
                                            break;
                                        }
                                    }
                                }
                            }
                            break;
                        }
                    }
                }
            }
        }
        return url;
    }

    /**
     * Same lookup, but the API is matched by exact address text, so a hit is just the service
     * address, "/" and apiAddr. Otherwise it returns "".
     */
    public static String getInterfaceUrl(int serviceCode, String apiAddr) {
        String url = "";

        //判断存入本地数据的对象
        ConfigBean configBeanSP = MyApplication.getInstance().getConfigBean();

        if (configBeanSP != null) {
            ArrayList<ConfigBean.servicInfo> services = MyApplication.getInstance().getConfigBean().getServices();

            if (services != null && services.size() > 0) {
                for (ConfigBean.servicInfo myservicInfoser : services) {
                    if (myservicInfoser != null) {
                        //找到服务
                        if (myservicInfoser.getServiceCode() == serviceCode) {
                            String serviceAddr = myservicInfoser.getServiceAddr() + "/";

                            ArrayList<ConfigBean.serviceInterFaceInfo> serviceInterFaceInfos = myservicInfoser.getApis();

                            if (serviceInterFaceInfos != null && serviceInterFaceInfos.size() > 0) {
                                for (ConfigBean.serviceInterFaceInfo serviceInterFaceInfo : serviceInterFaceInfos) {
                                    if (serviceInterFaceInfo != null) {
                                        //找到接口
                                        if (serviceInterFaceInfo.getApiAddr().equals(apiAddr)) {
                                            url = serviceAddr + serviceInterFaceInfo.getApiAddr();
                                            break;
                                        }
                                    }
                                }
                            }
                            break;
                        }
                    }
                }
            }
        }
        return url;
    }

    /**
     * @param info ：需要保存的内容
     *             <p>
     *             保存文件
     */
    public static void saveFile(final String info, final String savaPath) {
        // Writes on a new thread and returns at once, with no signal of completion; errors are
        // only printed. savaPath must contain "/": the text before the last one is the directory,
        // created if absent. FileWriter replaces any existing file.
        new Thread() {
            @Override
            public void run() {
                //将内容输入到设定好的路径
                if (!new File(savaPath.substring(0, savaPath.lastIndexOf("/"))).exists()) {
                    new File(savaPath.substring(0, savaPath.lastIndexOf("/"))).mkdirs();
                }
                File file = new File(savaPath);
                BufferedWriter output = null;
                try {
                    output = new BufferedWriter(new FileWriter(file));
                    for (int i = 0; i < info.length(); i++) {
                        char ch = info.charAt(i);
                        output.write(ch);
                    }
                    output.close();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (output != null) {
                        try {
                            output.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }.start();
    }

    /**
     * Returns the package's versionName, or "" if the package cannot be found.
     */
    public String getVersion() {
        String version = "";
        PackageManager manager = null;
        try {
            manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }


    /**
     * Deletes only the direct entries and keeps the directory itself. File.delete fails on a
     * subdirectory that still has content, so nested trees are not fully removed. Missing paths
     * and non-directories are ignored.
     */
    public void deleteDir(String path) {
        File dir = new File(path);
        if (!dir.exists() || !dir.isDirectory())
            return;
        File[] files = dir.listFiles();
        if (files == null)
            return;
        for (File file : files) {
            file.delete();
        }

    }

    public void deleteFilePath(String path) {

        File f = new File(path);
        if (f.exists() && f.isFile()) {
            f.delete();
        }

    }


    /**
     * Back closes the screen with the right-slide exit animation and consumes the key. Other keys
     * get default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    // overridePendingTransition must follow finish to apply to the closing
                    // transition.
                    finish();
                    CheckActivityOut();
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Analytics start is reported only while "policy" reads true. onPause uses the same check, so
     * the calls stay paired.
     */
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
     * 设置Bar
     */
    @Override
    protected void onStart() {
        // Reapplied on every start, so a subclass can override changeStatusBar to change the look.
        super.onStart();
        changeStatusBar();
    }

    /**
     * Lets a screen choose full-screen mode and colour itself, but onStart still calls
     * changeStatusBar on the next start.
     */
    public void changeStatusBarCustomer(boolean isFullScreen, int bgColor) {
        StatusBarUtil.setStatusBarMode(BaseActivity.this, isFullScreen, bgColor);
    }

    public void changeStatusBar() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    }

    /**
     * Preferences are set up here because onResume, which runs later, reads "policy" from them.
     * Event-bus registration is undone in onDestroy.
     */
    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        SharedPreferencesUtil.initPreferences(BaseActivity.this);
        EventBusUtils.register(this);
    }

    /**
     * Empty main-thread subscriber that subclasses may override to act on posted messages, such as
     * the 1020 and 1021 codes from checkURL.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(BaseActivity.this);
        ToastUtils.reset();
    }

    public void startMuPDFActivity(Uri uri) {
    }


    /**
     * bean must not be null, since its name becomes "docname" and the whole bean is sent as JSON
     * under "downJson". isEncrypted travels under the key "isDown", along with the Wi-Fi state
     * from MyApplication.
     */
    public void openPDF(String path, boolean isEncrypted, DownLoadBean bean) {
        Intent intent = new Intent(this, DocumentActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.putExtra("path", path);
        intent.putExtra("isDown", isEncrypted);
        intent.putExtra("isWifi", MyApplication.getInstance().isWIFI());
        intent.putExtra("password", "encrypted PDF password");
        intent.putExtra("linkhighlight", true);
        intent.putExtra("docname", bean.getName());
        intent.putExtra("downJson", new Gson().toJson(bean));

        startActivity(intent);

        CheckActivityIn();
    }


    public void GoLogin() {
        Intent log_in_intent = new Intent(this, LoginActivity.class);
        log_in_intent.putExtra("COME", 1);
        startActivity(log_in_intent);

        CheckActivityIn();
    }

    /**
     * Probes url on a new thread and reports only by event. A response code of 200 posts 1020, and
     * any other code or exception posts 1021. The connection is disconnected in every case.
     */
    public static void checkURL(final String url) {
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                HttpURLConnection con = null;
                try {
                    URL u = new URL(url);
                    con = (HttpURLConnection) u.openConnection();
                    //如果请求成功，获取此HTTP连接的响应代码
                    if (con.getResponseCode() == 200) {
                        EventBusUtils.post(new EventMessage<>(1020));
                    } else {
                        EventBusUtils.post(new EventMessage<>(1021));
                    }
                } catch (Exception e) {
                    EventBusUtils.post(new EventMessage<>(1021));
                    e.printStackTrace();
                } finally {
                    if (con != null) {
                        con.disconnect();
                    }
                }
            }
        });

        thread.start();
    }

    /**
     * Returns false without side effects for an empty path or a missing file. On success it starts
     * the installer in a new task and finishes this activity.
     */
    public boolean installApk(String path) {
        try {
            if (isEmty(path)){
                return false;
            }
            File myFile = new File(path);
            if (!myFile.exists()){
                return false;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= 24) {
                Uri uri = FileProvider.getUriForFile(this,"com.zalriNo.centuryEdcation.fileprovider", myFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType( Uri.fromFile(myFile), "application/vnd.android.package-archive");
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
            return true;
        } catch (Exception e) {
            // Error is caught as well as Exception, so any failure here shows the same toast and
            // returns false.
            e.printStackTrace();
            Toast.makeText(this,"安装失败，请重新下载",Toast.LENGTH_LONG).show();
            return false;
        } catch (Error e) {
            e.printStackTrace();
            Toast.makeText(this,"安装失败，请重新下载",Toast.LENGTH_LONG).show();
            return false;
        }
    }
}
