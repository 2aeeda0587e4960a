/*
 * Shows a two-page download manager, with audio downloads on page 0 and PDF downloads on page 1,
 * inside a MyPager that has two tab labels and underline views above it. initView builds the
 * fragment list and the adapter, then paints tab 0 as selected. After that, tapping a tab label
 * moves the pager, and the page-change listener calls ChangeTextCol, so the labels follow both
 * taps and swipes. initView sets hasInit so that onResume does not rebuild the pager after
 * onCreate has built it. Permission results go through EasyPermissions to the callbacks at the end
 * of the class.
 */
package com.ixdador.centuryedcation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.adpter.FragmentTabAdapter;
import com.ixdador.centuryedcation.adpter.MyFragmentPagerAdapter;
import com.ixdador.centuryedcation.application.MyApplication;
import com.ixdador.centuryedcation.fragment.DownAudioFragment;
import com.ixdador.centuryedcation.fragment.DownPDFFragment;
import com.ixdador.centuryedcation.widgets.MyPager;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class DownManagerActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    private String TAG = "DownManagerActivity";

    @BindView(R.id.View1)
    View View1;
    @BindView(R.id.tvMp3)
    TextView tvMp3;
    @BindView(R.id.View2)
    View View2;
    @BindView(R.id.tvPDF)
    TextView tvPDF;
    @BindView(R.id.viewpager)
    MyPager viewpager;

    private FragmentTabAdapter tabAdapter;
    private int type = 1;
    /**
     * Page list handed to MyFragmentPagerAdapter, and its order is the page order. Audio must stay
     * at index 0 and PDF at index 1 to match the indices used by ChangeTextCol and onViewClicked.
     */
    public List<Fragment> fragments = new ArrayList<>();
    private int num = 0;
    private DownAudioFragment audioFragment;
    private DownPDFFragment pdfFragment;
    /**
     * Set at the start of initView. onResume checks it, so the usual onCreate-then-onResume
     * sequence builds the pager only once.
     */
    private boolean hasInit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarCustomer(true, R.color._ffffff);
        setContentView(R.layout.down_manager_layout);
        // Must run before initView, which reads the bound views tvMp3, View1, tvPDF, View2 and
        // viewpager.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        hasInit = true;
        audioFragment = new DownAudioFragment();
        fragments.add(audioFragment);
        pdfFragment = new DownPDFFragment();
        fragments.add(pdfFragment);

        // Initial tab styling repeats the index-0 branch of ChangeTextCol, because the page-change
        // listener is only attached at the end of this method and so setCurrentItem(0) cannot
        // trigger it.
        tvMp3.getPaint().setFakeBoldText(true);
        tvMp3.setTextColor(getResources().getColor(R.color._383C41));
        View1.setBackgroundColor(getResources().getColor(R.color._383C41));
        View1.setVisibility(View.VISIBLE);
        tvPDF.setTextColor(getResources().getColor(R.color._b7b8b8));
        View2.setVisibility(View.INVISIBLE);

        // The cast needs fragments to be an ArrayList, which its field initializer provides.
        viewpager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), (ArrayList<Fragment>) fragments));
        viewpager.setCurrentItem(0);
        // Stores the starting page index 0 in the MyApplication singleton.
        MyApplication.getInstance().setCurrentIndex(0);
        viewpager.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    /**
     * Only onPageSelected does anything here: it passes the newly selected page index on, so
     * swipes restyle the tabs the same way taps do.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int i) {
            ChangeTextCol(i);
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    }

    /**
     * Styles the tab labels for the selected page. Index 0 makes the audio label bold and dark and
     * shows View1 under it; any other index, for example 1, does the same for the PDF label and
     * View2. Each branch also resets the other label's bold flag, colour and underline, so after
     * any call exactly one tab is highlighted.
     */
    public void ChangeTextCol(int index) {
        if (index == 0) {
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

    /**
     * Tab taps only change the pager's page, and the onPageSelected callback that follows restyles
     * the labels. head_layout acts as the back control and closes the activity.
     */
    @OnClick({R.id.tvMp3, R.id.tvPDF, R.id.head_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvMp3:
                viewpager.setCurrentItem(0);
                break;
            case R.id.tvPDF:
                viewpager.setCurrentItem(1);
                break;
            case R.id.head_layout:
                finish();
                break;
        }
    }

    /**
     * Hands the system result to EasyPermissions, which then calls onPermissionsGranted or
     * onPermissionsDenied on this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int i, List<String> list) {
        // Only request code 110 rebuilds the view; grants for any other request code are ignored.
        if (i == 110) {
            initView();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!hasInit) {
            initView();
        }
    }

    @Override
    public void onPermissionsDenied(int i, List<String> list) {
        // If the user has permanently denied any of the listed permissions, shows the
        // EasyPermissions dialog that leads to the app settings screen; otherwise the denial is
        // ignored.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("权限提示")//会弹出一个提示框
                    .setRationale("权限授权失败，需要打开应用设置进行授权")//弹出框内容
                    .build().show();
        }
    }

    /**
     * Overrides the Activity check so that this activity answers false for every permission.
     */
    @Override
    public boolean shouldShowRequestPermissionRationale(String s) {
        return false;
    }
}
