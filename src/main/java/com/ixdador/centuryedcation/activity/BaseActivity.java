/*
 * Base activity for the app's screens, plus static helpers for logging, service URL lookup,
 * background file writes and URL checks. Its lifecycle methods tie every subclass to shared setup:
 * onCreate initialises preferences and registers with the event bus, onDestroy unregisters and
 * resets toasts, onStart applies the status bar style, and onResume and onPause report page views.
 * Instance helpers delete files, open the document reader, go to login and start an APK install.
 */
package com.ixdador.centuryedcation.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.artifex.mupdf.viewer.DocumentActivity;
import com.google.gson.Gson;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.activity.upgrade.PhoneLoginActivity;
import com.ixdador.centuryedcation.application.MyApplication;
import com.ixdador.centuryedcation.bean.DownLoadBean;
import com.zalrino.core.utils.EventMessage;
import com.zalrino.core.utils.EventBusUtils;
import com.ixdador.centuryedcation.utils.KtUtilsKt;
import com.ixdador.centuryedcation.utils.SharedPreferencesUtil;
import com.zalrino.digital.utils.StatusBarUtil;
import com.ixdador.centuryedcation.utils.ToastUtils;
import com.zalrino.core.entities.ConfigBean;
import com.zalrino.core.utils.ApplicationUtilsKt;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * BaseActivity
 *
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Gates only Elog. Ilog and Wlog always write.
     */
    private static boolean isLog;

    public static void Elog(String tag, String text) {
        if (isLog) Log.e(tag, text);
    }

    public static void Ilog(String tag, String text) {
        Log.i(tag, text);
    }

    public static void Wlog(String tag, String text) {
        Log.w(tag, text);
    }

    /*判断是否为空*/
    public static boolean isEmty(String str) {
        // Treats the literal texts "null" and "[]" as empty too, which matters when testing
        // serialized JSON such as a cached empty list.
        return str == null || str.equals("") || str.equals("null") || str.equals("[]");
    }

    /**
     * Finds the first service whose code matches, then the first of its APIs whose address equals
     * apiCode, and returns the service address, "/", then the API address. A service "base" with
     * API "list" gives "base/list". It returns "" when there is no config, no such service or no
     * such API; after the first matching service the search stops either way.
     */
    public static String getInterfaceUrl(int serviceCode, String apiCode) {
        ConfigBean configBeanTmp = MyApplication.getInstance().getConfigBean();

        String url = "";
        if (configBeanTmp != null) {
            ArrayList<ConfigBean.servicInfo> servicInfos = MyApplication.getInstance().getConfigBean().getServices();
            if (servicInfos != null && servicInfos.size() > 0) {
                for (ConfigBean.servicInfo servicInfo : servicInfos) {
                    if (servicInfo != null && servicInfo.getServiceCode() == serviceCode) {
                        String serviceUrl = servicInfo.getServiceAddr() + "/";

                        ArrayList<ConfigBean.serviceInterFaceInfo> interfaceInfos = servicInfo.getApis();
                        if (interfaceInfos != null && interfaceInfos.size() > 0) {
                            for (ConfigBean.serviceInterFaceInfo interfaceInfo : interfaceInfos) {
                                if (interfaceInfo != null && interfaceInfo.getApiAddr().equals(apiCode)) {
                                    url = serviceUrl + interfaceInfo.getApiAddr();
                                    break;
                                }
                            }
                        }
                        break;
                    }
                }
            }
        }

        return url;
    }

    /**
     * The int overload hands off entirely to ApplicationUtilsKt and shares none of the lookup
     * above.
     */
    public static String getInterfaceUrl(int serviceCode, int apiCode) {
        return ApplicationUtilsKt.getInterfaceUrl(serviceCode, apiCode);
    }

    /**
     * @param str   保存的内容
     * @param fPath 保存路径
     */

    public static void saveFile(final String str, final String fPath) {
        // The write runs on a new thread and the method returns at once. Callers can't tell when
        // or whether it finished, and two calls to the same path run without any order between
        // them.
        new Thread() {
            @Override
            public void run() {
                // fPath must contain a "/": the parent folder is taken as the text before the last
                // one, and this runs outside the try block.
                String forderPath = fPath.substring(0, fPath.lastIndexOf("/"));
                if (!new File(forderPath).exists()) {
                    new File(forderPath).mkdirs();
                }
                File file = new File(fPath);
                BufferedWriter bw = null;
                try {
                    // FileWriter truncates the file, so each call replaces the whole content.
                    bw = new BufferedWriter(new FileWriter(file));
                    for (int i = 0; i < str.length(); i++) {
                        bw.write(str.charAt(i));
                    }
                    bw.close();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (bw != null) {
                        try {
                            bw.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }.start();
    }

    // 获取当前版本号
    public String getVersion() {
        return KtUtilsKt.getAppVersion();
    }

    /**
     * 删除某一文件夹下的文件
     *
     * @param filePath 文件夹路径
     */
    public void deleteDir(String filePath) {
        File myFilePath = new File(filePath);
        // Deletes only the folder's direct entries. File.delete fails on a non-empty subfolder,
        // and the folder itself is kept.
        if (myFilePath.exists() && myFilePath.isDirectory()) {
            // 将文件夹下的文件列出放在数组myFiles里
            File[] myFiles = myFilePath.listFiles();
            if (myFiles != null) {
                for (int i = 0; i < myFiles.length; i++) {
                    myFiles[i].delete();
                }
            }
        }
    }


    /**
     * 删除某一文件
     *
     * @param filePath
     */
    public void deleteFilePath(String filePath) {

        File myFilePath = new File(filePath);

        // Does nothing for a missing path or a folder.
        if (myFilePath.exists() && myFilePath.isFile()) {
            myFilePath.delete();
        }
    }


    /**
     * 返回键关闭界面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key down finishes the screen and consumes the event, so subclasses get this
        // behaviour unless they override it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 重载
     */
    @Override
    protected void onResume() {
        super.onResume();
        KtUtilsKt.umengPageOnResume(this);
    }

    /**
     * 重载
     */
    @Override
    protected void onPause() {
        super.onPause();
        KtUtilsKt.umengPageOnPause(this);
    }

    /**
     * 改变状态栏
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the white status bar comes back after returning from another
        // screen unless a subclass overrides changeStatusBar.
        changeStatusBar();
    }

    public void changeStatusBarCustomer(boolean isBlack, int colorId) {
        StatusBarUtil.setStatusBarMode(this, isBlack, colorId);
    }

    public void changeStatusBar() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化首选项
        SharedPreferencesUtil.initPreferences(this);
        // Every subclass instance is registered here and unregistered in onDestroy. Overriding
        // either lifecycle method must still call super.
        EventBusUtils.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        ToastUtils.reset();
    }

    /**
     * Gives every subclass a subscriber method, which greenrobot EventBus requires of a registered
     * object. Subclasses override it to handle messages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {

    }

    /**
     * 启动pdf/txt阅读界面
     *
     * @param path  路径
     * @param isDown
     * @param bean
     */
    public void openPDF(String path, boolean isDown, DownLoadBean bean) {
        Intent intent = new Intent(BaseActivity.this, DocumentActivity.class);

        intent.setAction(Intent.ACTION_VIEW);
        intent.putExtra("path", path);
        intent.putExtra("isDown", isDown);
        intent.putExtra("isWifi", MyApplication.getInstance().isWIFI());
        intent.putExtra("password", "encrypted PDF password");
        intent.putExtra("linkhighlight", true);
        // bean must not be null, since its name and its JSON form are both read for the extras.
        intent.putExtra("docname", bean.getName());
        intent.putExtra("downJson", new Gson().toJson(bean));
        startActivity(intent);
    }
    /*跳转登陆界面*/
    public void GoLogin() {
        Intent intent = new Intent(this, PhoneLoginActivity.class);
        intent.putExtra("COME", 1);
        startActivity(intent);

    }

    /**
     * 检测URL是否可访问，结果通过EventBus通知
     */
    public static void checkURL(String urlStr){
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection urlConnection = null;
                try
                {
                    URL url = new URL(urlStr);
                    urlConnection = (HttpURLConnection)url.openConnection();
                    // Posts event 1020 only for an HTTP 200 response. Any other status, a bad URL
                    // or a connection failure posts 1021, so listeners always get exactly one of
                    // the two.
                    if (urlConnection.getResponseCode() == 200)
                        EventBusUtils.post(new EventMessage<>(1020));
                    else
                        EventBusUtils.post(new EventMessage<>(1021));
                }
                catch(Exception e)
                {
                    EventBusUtils.post(new EventMessage<>(1021));
                    e.printStackTrace();
                }
                finally
                {
                    if (urlConnection != null) urlConnection.disconnect();
                }
            }
        }).start();
    }

    public boolean installApk(String fileName) {
        try {
            // Returns false without side effects when the name is empty or the file doesn't exist.
            if (isEmty(fileName)) {
                return false;
            }
            File file = new File(fileName);
            if (!file.exists()) {
                return false;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri apkUri = FileProvider.getUriForFile(this, "com.zalriNo.centuryEdcation.fileprovider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            startActivity(intent);
            // The calling screen closes once the installer is launched. On any failure it stays
            // open and shows a toast instead.
            finish();

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "安装失败，请重新下载", Toast.LENGTH_LONG).show();
        } catch (Error e) {
            e.printStackTrace();
            Toast.makeText(this, "安装失败，请重新下载", Toast.LENGTH_LONG).show();
        }

        return false;
    }


}
