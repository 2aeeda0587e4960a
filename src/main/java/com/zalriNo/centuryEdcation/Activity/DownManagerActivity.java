/*
 * Hosts a two-page download manager whose page 0 is an audio list and page 1 a PDF list, but only
 * once read/write storage permission is held. onCreate and onResume check the permission through
 * EasyPermissions. While it is missing they show a non-cancelable explanation dialog, whose
 * confirm button starts the request with code 110. A grant, or a later resume with the permission
 * held, builds the pager once, guarded by hasInit. After that, tab clicks and page swipes both end
 * in ChangeTextCol, which restyles the two tab labels and their underline views.
 */
package com.zalriNo.centuryEdcation.Activity;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalriNo.centuryEdcation.Adpter.FragmentTabAdapter;
import com.zalriNo.centuryEdcation.Adpter.MyFragmentPagerAdapter;
import com.zalriNo.centuryEdcation.Application.MyApplication;
import com.zalriNo.centuryEdcation.Fragment.DownAudioFragment;
import com.zalriNo.centuryEdcation.Fragment.DownPDFFragment;
import com.zalriNo.centuryEdcation.R;
import com.zalriNo.centuryEdcation.Widgets.MyPager;
import com.zalriNo.permission.Constance;
import com.zalriNo.permission.PermissionManager;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class DownManagerActivity extends FragmentActivity implements EasyPermissions.PermissionCallbacks {
    private String TAG = "DownManagerActivity";

    TextView tvMp3;
    View View1;
    TextView tvPDF;
    View View2;
    MyPager viewpager;
    private FragmentTabAdapter tabAdapter;
    private int type = 1;
    /**
     * Index 0 holds the audio fragment and index 1 the PDF fragment; ChangeTextCol and
     * onViewClicked rely on that order. The list is created as an ArrayList, which is what lets
     * the cast in initView succeed.
     */
    public List<Fragment> fragments = new ArrayList<Fragment>();
    private DownAudioFragment audioFragment;
    private DownPDFFragment pdfFragment;

    private int num = 0;
    /**
     * Built lazily by showPermissionDialog and then reused, so repeated resumes show the same
     * dialog instead of stacking new ones.
     */
    private AlertDialog mAlertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.down_manager_layout);
        ButterKnife.bind(this);
        // Views are bound before this check because both initView and the tab styling touch the
        // bound fields.
        if (EasyPermissions.hasPermissions(this, Constance.PERMS_READ_WRITE)) {
            initView();

        } else {
            showPermissionDialog();
        }
    }

    /**
     * Lets onResume skip rebuilding the pager and re-adding fragments once initView has run, for
     * example when returning from the permission prompt or app settings.
     */
    private boolean hasInit = false;

    /**
     * Styles the audio tab as selected to match page 0, which is selected just below, so the
     * labels are correct before any page change fires.
     */
    private void initView() {
        hasInit = true;
        audioFragment = new DownAudioFragment();
        fragments.add(audioFragment);
        pdfFragment = new DownPDFFragment();
        fragments.add(pdfFragment);
        tvMp3.getPaint().setFakeBoldText(true);
        tvMp3.setTextColor(getResources().getColor(R.color._383C41));
        View1.setBackgroundColor(getResources().getColor(R.color._383C41));
        View1.setVisibility(View.VISIBLE);
        tvPDF.setTextColor(getResources().getColor(R.color._b7b8b8));
        View2.setVisibility(View.INVISIBLE);

        viewpager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(),
                (ArrayList<Fragment>) fragments));
        viewpager.setCurrentItem(0);
        // Records page 0 as the current index on the application singleton, keeping it in step
        // with the pager's first page.
        MyApplication.getInstance().setCurrentIndex(0);
        // Page changes drive the tab styling, so a programmatic setCurrentItem from a tab click
        // restyles the labels through the same path as a swipe.
        viewpager.setOnPageChangeListener(new MyOnPageChangeListener());

    }

    /**
     * A position of 0 highlights the audio tab and any other value highlights the PDF tab. For
     * example, position 1 makes tvPDF bold in _383C41, shows View2 in that color, turns tvMp3 to
     * _b7b8b8 without bold and hides View1.
     */
    public void ChangeTextCol(int num) {
        if (num == 0) {
            tvMp3.getPaint().setFakeBoldText(true);
            tvMp3.setTextColor(getResources().getColor(R.color._383C41));
            View1.setBackgroundColor(getResources().getColor(R.color._383C41));
            View1.setVisibility(View.VISIBLE);
            tvPDF.getPaint().setFakeBoldText(false);
            tvPDF.setTextColor(getResources().getColor(R.color._b7b8b8));
            View2.setVisibility(View.INVISIBLE);
        } else {
            tvPDF.getPaint().setFakeBoldText(true);
            tvPDF.setTextColor(getResources().getColor(R.color._383C41));
            View2.setBackgroundColor(getResources().getColor(R.color._383C41));
            View2.setVisibility(View.VISIBLE);
            tvMp3.getPaint().setFakeBoldText(false);
            tvMp3.setTextColor(getResources().getColor(R.color._b7b8b8));
            View1.setVisibility(View.INVISIBLE);

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_layout:
                // finish() comes before CheckActivityOut so that the overridden transition applies
                // to this finish.
                finish();
                CheckActivityOut();
                break;
            case R.id.tvMp3:
                viewpager.setCurrentItem(0);
                break;
            case R.id.tvPDF:
                viewpager.setCurrentItem(1);
                break;
        }
    }

    public void CheckActivityOut() {
        // Build.VERSION.SDK is a string, so it is parsed before comparing with the ECLAIR version
        // code.
        int sdkInt = Integer.valueOf(Build.VERSION.SDK);
        if (sdkInt >= Build.VERSION_CODES.ECLAIR) {
            overridePendingTransition(R.anim.activity_right_in, R.anim.activity_right_out);
        }
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {


        @Override
        public void onPageSelected(int position) {
            ChangeTextCol(position);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * setCancelable(false) forces a choice. Cancel finishes the activity, and confirm hands off to
     * checkWritePermission.
     */
    private void showPermissionDialog() {
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(this)
                    .setMessage("为方便示例学堂为您下载学习资源，使用前请允许访问存储权限!")
                    .setCancelable(false)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            checkWritePermission();
                        }
                    }).create();
        }
        mAlertDialog.show();
    }

    public void checkWritePermission() {
        if (!PermissionManager.checkPermission(this, Constance.PERMS_READ_WRITE)) {
            // Request code 110 must match the check in onPermissionsGranted, or a grant would not
            // build the pager.
            PermissionManager.requestPermission(this, "为方便示例学堂为您下载学习资源，使用前请允许访问存储权限!",
                    110, Constance.PERMS_READ_WRITE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into calls to onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 110)
            initView();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a "don't ask again" denial leads to the settings dialog. A plain denial does
        // nothing here, and the next onResume shows the explanation dialog again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("权限提示")
                    .setRationale("权限授权失败，需要打开应用设置进行授权")
                    .build().show();
        }
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(String permission) {
        return super.shouldShowRequestPermissionRationale(permission);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A permission granted elsewhere, such as in app settings, is picked up here. Any open
        // explanation dialog is dismissed, and the pager is built only if it does not exist yet.
        if (EasyPermissions.hasPermissions(this, Constance.PERMS_READ_WRITE)) {
            if (mAlertDialog != null && mAlertDialog.isShowing()) {
                mAlertDialog.dismiss();
            }
            if (!hasInit) {
                initView();
            }
        } else {
            showPermissionDialog();
        }
    }
}
