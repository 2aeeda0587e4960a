/*
 * Settings screen that shows the installed version and the video cache size. It lets the user
 * clear that cache, switch a Wi-Fi flag kept under "ISWIFI", log out, delete the account and check
 * for an update. Requests go through one HttpUtil queue, and their results come back to
 * onCompleteSu or onCompleteFail under an action id: 104 for the version check and 110 for account
 * deletion. A newer version opens CheckVersionDialog, whose start() runs only once read/write
 * storage permission is held, either straight away or after EasyPermissions reports a grant. An
 * EventMessage with code 1017 then installs the APK named by the last path segment of the
 * version's download address.
 */
package com.zalriNo.centuryEdcation.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalriNo.centuryEdcation.Application.MyApplication;
import com.zalriNo.centuryEdcation.Bean.EventMessage;
import com.zalriNo.centuryEdcation.Bean.VersionBean;
import com.zalriNo.centuryEdcation.Dialog.CheckVersionDialog;
import com.zalriNo.centuryEdcation.Fragment.ZalriNoFragment;
import com.zalriNo.centuryEdcation.R;
import com.zalriNo.centuryEdcation.Utils.DialogUtil;
import com.zalriNo.centuryEdcation.Utils.FileSizeUtil;
import com.zalriNo.centuryEdcation.Utils.HttpUtil;
import com.zalriNo.centuryEdcation.Utils.KingSoftParasJson;
import com.zalriNo.centuryEdcation.Utils.SharedPreferencesUtil;
import com.zalriNo.centuryEdcation.Utils.ToastUtils;
import com.zalriNo.permission.Constance;
import com.zalriNo.permission.PermissionManager;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/*****************
 *  设置
 ****************/
public class SettingActivity extends BaseActivity implements HttpUtil.OnQueueComplete , EasyPermissions.PermissionCallbacks {

    /**
     * The four view fields are set by SettingActivity_ViewBinding during ButterKnife.bind and set
     * back to null by its unbind, so they are usable only between those calls.
     */
    TextView homeSearch;
    TextView tvSize;
    ImageView imgChoose;
    TextView tvVersion;

    private HttpUtil httpUtil;
    /**
     * Holds the last parsed version response; onReceiveEvent needs it and ignores events while it
     * is still null.
     */
    private VersionBean versionBean;
    private CheckVersionDialog dialog;
    /**
     * Built lazily on first use and reused afterwards; deleteAccountDialog follows the same
     * pattern.
     */
    private AlertDialog mAlertDialog;

    private AlertDialog deleteAccountDialog;
    private String path = Environment.getExternalStorageDirectory().getPath()+"/CenturyEdu/Cache";
    /**
     * Formats with exactly two decimals, so 1.5 becomes "1.50".
     */
    DecimalFormat decimalFormat=new DecimalFormat(".00");
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_layout);
        // Binding must come after setContentView because the binder looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);
        // Registers this screen with the application; onDestroy pops it again, keeping the pair
        // balanced.
        MyApplication.getInstance().pushActivity(this);
        // Must run before initView, which reads "ISWIFI" through SharedPreferencesUtil.
        SharedPreferencesUtil.initPreferences(this);
        httpUtil = new HttpUtil();
        // Every postHttpQueue result from this object is delivered back to this activity's
        // onCompleteSu or onCompleteFail.
        httpUtil.setComplete(this);
        initView();
    }

    private void initView(){
        homeSearch.setText("设置");
        tvVersion.setText("V"+getVersion());

        // The cache length is in bytes, and the largest unit it reaches is chosen. For example,
        // 3,145,728 bytes is at least 1024*1024, so it becomes 3.0 with unit "M" and shows as
        // "3.00M". 1536 bytes shows as "1.50kb".
        long length = FileSizeUtil.getFileLength(FileSizeUtil.getVideoCacheDir(this));
        float size = length;
        String tip = "b";
        if (length>=1024*1024*1024){
            size = size/(1024*1024*1024);
            tip = "G";
        }else if (length>=1024*1024){
            size = size/(1024*1024);
            tip = "M";
        }else if(length>=1024){
            size = size/1024;
            tip = "kb";
        }
        // An empty cache keeps size at 0 and shows "0M" instead of a formatted number.
        if (size==0){
            tvSize.setText("0M");
        }else {
            tvSize.setText(  decimalFormat.format(size)+tip);
        }

        // The stored flag is copied into the application-wide setting on every initView, and the
        // switch icon is drawn from it.
        MyApplication.getInstance().setWIFI(SharedPreferencesUtil.getStatus("ISWIFI"));
        if (MyApplication.getInstance().isWIFI()){
            imgChoose.setBackgroundResource(R.drawable.openwifi);
        }else {
            imgChoose.setBackgroundResource(R.drawable.close_wifi);
        }

        // The callback checks permission at the moment the user chooses to download. Without
        // permission it shows the explanation dialog, and onPermissionsGranted later calls start()
        // on this same dialog.
        dialog = new CheckVersionDialog(this, new CheckVersionDialog.AppVersionCallBack() {
            @Override
            public void onCanDown(VersionBean bean) {
                //下载
                boolean hasReadWritePermission = EasyPermissions.hasPermissions(SettingActivity.this, Constance.PERMS_READ_WRITE);
                if (hasReadWritePermission) {
                    if (dialog != null) {
                        dialog.start();
                    }
                } else {
                    showPermissionDialog();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().popActivity(this);
    }

    /**
     * Handles clicks on the six views wired by SettingActivity_ViewBinding and tells them apart by
     * view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cachLayout:
                try {
                    // The label is reset and the toast shown only if cleanVideoCacheDir returns
                    // without an IOException. On failure, both stay as they were and the error is
                    // logged.
                    FileSizeUtil.cleanVideoCacheDir(this);
                    tvSize.setText("0M");
                    ToastUtils.showToast(this,"清理完成！");
                } catch (IOException e) {
                    Log.e(null, "Error cleaning cache", e);
                }
                break;
            case R.id.deleteAccount:
                // 删除账号
                showDeleteAccountDialog();
                break;
            case R.id.head_layout:
                finish();
                CheckActivityOut();
                break;
            case R.id.imgChoose:
                // Flips the application-wide flag and its icon together. The new value is then
                // saved under "ISWIFI", so initView restores it next time.
                if (MyApplication.getInstance().isWIFI()){
                    imgChoose.setBackgroundResource(R.drawable.close_wifi);
                    MyApplication.getInstance().setWIFI(false);
                }else {
                    MyApplication.getInstance().setWIFI(true);
                    imgChoose.setBackgroundResource(R.drawable.openwifi);
                }
                SharedPreferencesUtil.suveStatus("ISWIFI",MyApplication.getInstance().isWIFI());
                break;
            case R.id.outLayout:
                outLogin();
                break;
            case R.id.vLayout:
                checkVersion();
                break;
        }

    }

    /**
     * Clears the token, user id and user info in memory, plus the stored token. LoginActivity is
     * started before this screen and the registered activities are removed.
     */
    private void outLogin(){
        MyApplication.getInstance().setToken("");
        MyApplication.getInstance().setUserID("");
        MyApplication.getInstance().setUserInfo(null);
        SharedPreferencesUtil.suveInfo("token","");
        Intent intent = new Intent();
        intent.setClass(SettingActivity.this,LoginActivity.class);
        startActivity(intent);
        finish();
        MyApplication.getInstance().removeAllActivity();
        CheckActivityOut();
    }

    @Override
    public void onCompleteSu(String json, int actionId) {
        // Runs for every action id, so a loading dialog is closed whichever request finished.
        DialogUtil.dismissDialog();
        switch (actionId) {
            case 104:
                // If parsing gives null, neither the update dialog nor the "already latest" toast
                // appears.
                versionBean = (VersionBean) KingSoftParasJson.getObjectByJson(json, VersionBean.class);
                if (versionBean != null) {
                    // Versions are compared part by part as integers, so "2.1.0" beats "2.0.9" and
                    // "2.10.0" beats "2.9.9". A non-numeric part counts as no update.
                    versionBean.getIsUpdate();
                    // Compares the server's Android version with the installed one.
                    if (isNewerVersion(versionBean.getAndroidVer(), getVersion())) {
                        dialog.showDialog(1, 1, versionBean);
                    } else {
                        ToastUtils.showToastMsg(SettingActivity.this, "当前已是最新版本");
                    }
                }
                break;

            // The saved "name" and "pwd" are cleared here, and outLogin then clears the token and
            // user data.
            case 110: {
                ToastUtils.showToast(SettingActivity.this, "帐号注销成功！");
                SharedPreferencesUtil.suveInfo("name", "");
                SharedPreferencesUtil.suveInfo("pwd", "");
                outLogin();
                break;
            }
        }
    }

    @Override
    public void onCompleteFail(String json, int actionId) {
        // A failed request only closes the loading dialog; the user gets no message.
        DialogUtil.dismissDialog();
    }

    private void checkVersion() {
        // Posts type=1 under action id 104, so the reply is handled by case 104 in onCompleteSu.
        String url = getInterfaceUrl(12, 1218);
        Map<String, String> map = new HashMap<String, String>();
        map.put("type", "1");
        httpUtil.postHttpQueue(SettingActivity.this, map, url, 104, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        // Acts only on code 1017 and only after a version response has been stored.
        if (eventMessage != null) {
            if (eventMessage.getCode() == 1017 && versionBean != null) {
                String aPath = versionBean.getAndroidAddr();
                // The slash is kept. For ".../files/v2.apk", sD is "/v2.apk" and is appended
                // straight to ZalriNoFragment.fileDownPath.
                String sD=aPath.substring(aPath.lastIndexOf("/"),aPath.length());
                String path = ZalriNoFragment.fileDownPath +sD;
                Log.e("HH", "Setting path ="+path);
                installApk(path);
            }
        }
    }

    /**
     * Missing trailing parts count as 0. So "2.1" against "2.1.0" is equal and returns false,
     * while "2.1.1" against "2.1" returns true. Fully equal versions fall out of the loop and
     * return false.
     */
    private static boolean isNewerVersion(String newVersion, String oldVersion) {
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
    public boolean shouldShowRequestPermissionRationale(String perm) {
        return super.shouldShowRequestPermissionRationale(perm);
    }

    private void showPermissionDialog() {
        if (mAlertDialog == null) {
            // Cannot be cancelled, so the user must choose. "取消" only closes the dialog, while
            // "确定" closes it and goes on to the permission request.
            mAlertDialog = new AlertDialog.Builder(this)
                    .setMessage("为方便上教英语为您下载学习资源，使用前请允许访问存储权限!")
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
                    })
                    .create();
        }
        mAlertDialog.show();
    }

    public void checkWritePermission() {
        boolean hasWritePermission = PermissionManager.checkPermission(this, Constance.PERMS_READ_WRITE);
        // A request is made only while the permission is missing, with request code 110.
        if (!hasWritePermission) {//无权限
            PermissionManager.requestPermission(this,
                    "为方便上教英语为您下载学习资源，使用前请允许访问存储权限!",
                    110,
                    Constance.PERMS_READ_WRITE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[ ] permissions, int[]
            grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Starts the pending download for any granted request code.
        if (dialog != null) {
            dialog.start();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        // The settings dialog appears only when a permission is permanently denied; an ordinary
        // denial shows nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("权限提示")
                    .setRationale("权限授权失败，需要打开应用设置进行授权")
                    .build()
                    .show();
        }
    }


    private void showDeleteAccountDialog(){
        if (deleteAccountDialog==null) {
            // Confirming closes the dialog and sends the deletion request; cancelling only closes
            // it.
            deleteAccountDialog = new AlertDialog.Builder(this)
                    .setMessage("注销账号将不再保留您的使用记录，请谨慎操作！")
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
                            handleDeleteAccount();
                        }
                    })
                    .create();
        }
        deleteAccountDialog.show();

    }

    private void handleDeleteAccount() {
        // Sends an empty parameter map under action id 110, and success is handled by case 110 in
        // onCompleteSu.
        String url = getInterfaceUrl(12, 1219);
        Map<String, String> map = new HashMap<String, String>();
        httpUtil.postHttpQueue(SettingActivity.this, map, url, 110, true);
    }

}
