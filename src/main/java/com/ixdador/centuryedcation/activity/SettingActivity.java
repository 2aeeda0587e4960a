/*
 * Shows the settings screen: cache size, app version and the Wi‑Fi download switch, with actions
 * to clear the cache, check for updates, log out or delete the account. Every server call goes
 * through one HttpUtil. Its results come back to onCompleteSu or onCompleteFail, told apart by the
 * request code given when posting: 104 for the version check and 110 for account deletion. An
 * event with code 1017, marked as the package download finishing, installs the file named after
 * the version's download address. Logging out, whether chosen directly or after a deletion, clears
 * user data and opens the phone login screen.
 */
package com.ixdador.centuryedcation.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.activity.upgrade.PhoneLoginActivity;
import com.ixdador.centuryedcation.application.MyApplication;
import com.zalrino.core.utils.EventMessage;
import com.ixdador.centuryedcation.bean.VersionBean;
import com.ixdador.centuryedcation.dialog.CheckVersionDialog;
import com.ixdador.centuryedcation.fragment.ZalriNoFragment;
import com.zalrino.core.utils.DialogUtil;
import com.ixdador.centuryedcation.utils.FileDirUtils;
import com.ixdador.centuryedcation.utils.FileSizeUtil;
import com.ixdador.centuryedcation.utils.HttpUtil;
import com.ixdador.centuryedcation.utils.KingSoftParasJson;
import com.ixdador.centuryedcation.utils.KtUtilsKt;
import com.ixdador.centuryedcation.utils.SharedPreferencesUtil;
import com.ixdador.centuryedcation.utils.ToastUtils;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class SettingActivity extends BaseActivity implements HttpUtil.OnQueueComplete, EasyPermissions.PermissionCallbacks {
    private HttpUtil httpUtil;
    @BindView(R.id.home_search)
    TextView homeSearch;
    @BindView(R.id.imgChoose)
    ImageView imgChoose;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    private String path = Environment.getExternalStorageDirectory().getPath() + "/CenturyEdu/Cache";
    /**
     * Always prints two decimals, so 1536 bytes becomes 1.5 and is shown as "1.50kb".
     */
    DecimalFormat decimalFormat = new DecimalFormat(".00");
    private VersionBean versionBean;// 版本信息
    /**
     * Created once in initView; its own callback and onPermissionsGranted both call start on it.
     */
    private CheckVersionDialog dialog;
    /**
     * Built on first use by showDeleteAccountDialog and reused for every later request.
     */
    private AlertDialog mAlertDialog;
    private AlertDialog deleteAccountDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_layout);
        ButterKnife.bind(this);
        // Registered so that removeAllActivity in outLogin can close it; onDestroy pops it again.
        MyApplication.getInstance().pushActivity(this);
        // 初始化存储用户信息的工具类
        SharedPreferencesUtil.initPreferences(this);
        httpUtil = new HttpUtil();
        // Results of every request posted through httpUtil come back to onCompleteSu or
        // onCompleteFail of this activity.
        httpUtil.setComplete(this);
        // Runs after the preferences are initialised, since initView reads the stored "ISWIFI"
        // flag.
        initView();
    }

    private void initView() {
        homeSearch.setText("设置");
        tvVersion.setText("V" + getVersion());
        // Byte count of the video cache folder; the label uses the largest unit the size reaches,
        // so 3221225472 bytes (at least 1024³) gives "3.00G" and 2048 bytes gives "2.00kb".
        long cacheSize = FileSizeUtil.getFileLength(FileSizeUtil.getVideoCacheDir(this));
        // 取得文件夹大小
        float FileSize = cacheSize;

        String unit = "";
        if (cacheSize >= 1024 * 1024 * 1024) {
            FileSize = FileSize / (1024f * 1024f * 1024f);
            unit = "G";
        } else if (cacheSize >= 1048576) {
            FileSize = FileSize / (1024f * 1024f);
            unit = "M";
        } else if (cacheSize >= 1024) {
            FileSize = FileSize / 1024f;
            unit = "kb";
        } else {
            unit = "b";
        }
        // Only an empty cache reaches zero here, and it is shown as "0M" rather than in bytes.
        if (FileSize == 0) {
            tvSize.setText("0M");
        } else {
            tvSize.setText(decimalFormat.format(FileSize) + unit);
        }
        // 判断是否使用wifi下载
        MyApplication.getInstance().setWIFI(SharedPreferencesUtil.getStatus("ISWIFI"));
        if (MyApplication.getInstance().isWIFI()) {
            imgChoose.setBackgroundResource(R.drawable.openwifi);
        } else {
            imgChoose.setBackgroundResource(R.drawable.close_wifi);
        }
        // 初始化检测APP版本的类
        dialog = new CheckVersionDialog(this, new CheckVersionDialog.AppVersionCallBack() {

            // The null check covers a call that arrives while the dialog field is still
            // unassigned.
            @Override
            public void onCanDown(VersionBean version) {
                if (dialog != null) {
                    dialog.start();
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
     * One handler for all six clickable views, which the binding class wires up; any other id
     * falls to default and does nothing.
     */
    @OnClick({R.id.head_layout, R.id.cachLayout, R.id.deleteAccount, R.id.vLayout, R.id.outLayout, R.id.imgChoose})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.head_layout:
                finish();
                break;
            case R.id.cachLayout:
                try {
                    // Clears the video cache and both download folders. The size label is reset
                    // and the toast shown only if none of them throws; otherwise the error is
                    // logged and the old size stays.
                    FileSizeUtil.cleanVideoCacheDir(this);
                    FileDirUtils.deleteFilesInDir(ZalriNoFragment.oldFileDownPath);
                    FileDirUtils.deleteFilesInDir(ZalriNoFragment.fileDownPath);
                    tvSize.setText("0M");
                    ToastUtils.showToast(this, "清理完成！");
                } catch (IOException e) {
                    Log.e(null, "Error cleaning cache", e);
                }
                break;
            case R.id.vLayout:
                checkVersion();
                break;
            case R.id.outLayout:
                outLogin();
                break;
            case R.id.imgChoose:
                // Flips the Wi‑Fi-only flag and its icon, then saves it under "ISWIFI" so initView
                // restores it next time.
                if (MyApplication.getInstance().isWIFI()) {
                    imgChoose.setBackgroundResource(R.drawable.close_wifi);
                    MyApplication.getInstance().setWIFI(false);
                } else {
                    MyApplication.getInstance().setWIFI(true);
                    imgChoose.setBackgroundResource(R.drawable.openwifi);
                }
                SharedPreferencesUtil.suveStatus("ISWIFI", MyApplication.getInstance().isWIFI());
                break;
            case R.id.deleteAccount:
                // Deletion starts only after the user confirms in the dialog.
                showDeleteAccountDialog();
                break;
            default:
                break;
        }
    }

    private void outLogin() {
        // User data is cleared and the login screen started before this and the other registered
        // activities are closed.
        KtUtilsKt.clearUserAllData();
        Intent intent = new Intent();
        intent.setClass(this, PhoneLoginActivity.class);
        startActivity(intent);
        finish();
        MyApplication.getInstance().removeAllActivity();
    }

    @Override
    public void onCompleteSu(String date, int code) {
        // The progress dialog is closed for every response, whatever its code.
        DialogUtil.dismissDialog();
        switch (code) {
            // Account deletion succeeded: the stored name and password are blanked before logging
            // out.
            case 110:
                ToastUtils.showToast(this, "帐号注销成功！");
                SharedPreferencesUtil.suveInfo("name", "");
                SharedPreferencesUtil.suveInfo("pwd", "");
                outLogin();
                break;
            case 104:
                // If parsing yields null, the response is ignored without a message.
                versionBean = (VersionBean) KingSoftParasJson.getObjectByJson(date, VersionBean.class);
                if (versionBean != null) {
                    // Versions are compared part by part, as in MainActivity.
                    versionBean.getIsUpdate();
                    if (MainActivity.isNewerVersion(versionBean.getAndroidVer(), getVersion())) {
                        dialog.showDialog(1, 1, versionBean);

                    } else {
                        ToastUtils.showToastMsg(this, "当前已是最新版本");
                    }
                }
                break;
        }


    }

    @Override
    public void onCompleteFail(String date, int code) {
        // Failures only close the progress dialog; no message is shown here.
        DialogUtil.dismissDialog();
    }


    private void checkVersion() {
        // Posted with request code 104, which onCompleteSu uses to parse the reply as a
        // VersionBean.
        String url = getInterfaceUrl(12, 1218);
        // 与服务器交互
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        httpUtil.postHttpQueue(this, map, url, 104, false);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        if (event != null) {

            switch (event.getCode()) {

                // 安装包下载完成
                case 1017:

                    // Needs the versionBean from an earlier version check; without one the event
                    // is dropped.
                    if (versionBean != null) {
                        // The file name is the part of the download address from its last "/" on,
                        // so an address ending in "/files/app.apk" is looked up as fileDownPath +
                        // "/app.apk".
                        String path = ZalriNoFragment.fileDownPath + versionBean.getAndroidAddr().substring(versionBean.getAndroidAddr().lastIndexOf("/"), versionBean.getAndroidAddr().length());
                        Log.e("HH", "Setting path =" + path);
                        installApk(path);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    //============================
    // EasyPermissions 实现的部分
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Always false, so no rationale is ever reported as needed.
     */
    @Override
    public boolean shouldShowRequestPermissionRationale(String permission) {
        //是否需要进一步解释
        return false;
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // A granted permission resumes the download through the dialog, the same way the onCanDown
        // callback does.
        if (dialog != null) {
            dialog.start();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        //当用户没有给你权限的时候回调这个方法
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {

            //当用户选择拒绝并勾选了“dont ask again”的时候调起这个弹窗
            new AppSettingsDialog.Builder(this)
                    .setTitle("权限提示")
                    .setRationale("权限授权失败，需要打开应用设置进行授权")
                    .build()
                    .show();
        }
    }
    //===================================

    private void showDeleteAccountDialog() {
        if (mAlertDialog == null) {
            // Not cancelable by the back key or an outside touch, so the user must press one of
            // the two buttons.
            mAlertDialog = new AlertDialog.Builder(this)
                    .setMessage("注销账号将不再保留您的使用记录，请谨慎操作！")
                    .setCancelable(false)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            // The dialog closes first, then the deletion request is posted.
                            handleDeleteAccount();
                        }
                    })
                    .create();
        }

        mAlertDialog.show();
    }

    private void handleDeleteAccount() {
        String url = getInterfaceUrl(12, 1219);
        Map<String, String> map = new HashMap<>();
        // Sends no parameters; request code 110 sends the reply to the logout branch of
        // onCompleteSu.
        httpUtil.postHttpQueue(this, map, url, 110, true);
    }
}
