/*
 * Shows the recently played list in a ListView, parsing the text read from the nearPlay cache
 * entry as a JSON array of DownLoadBean. onCreate and onResume both gate loading on the read/write
 * storage permissions. When they are held, initData runs once, guarded by hasInit; otherwise a
 * non-cancelable dialog leads to checkWritePermission, whose request code 110 is matched in
 * onPermissionsGranted to trigger the load. Tapping a row reads that book's own JSON file and
 * opens the player at the matching record. Deleting one item rewrites the cache as JSON, while
 * emptying the list deletes the cache entry.
 */
package com.ixdador.centuryedcation.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.king.percent.support.PercentLinearLayout;
import com.ixdador.centuryedcation.adpter.NearPlayAdapter;
import com.ixdador.centuryedcation.bean.BookBean;
import com.ixdador.centuryedcation.bean.DownLoadBean;
import com.ixdador.centuryedcation.fragment.ZalriNoFragment;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.utils.KingSoftParasJson;
import com.zalriNo.permission.Constance;
import com.zalriNo.permission.PermissionManager;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Lists the recently played items cached under ZalriNoFragment.nearPlay. Loading waits until
 * read/write storage permission is granted. Single-item deletes and the clear-all button both
 * update the cache.
 */
public class NearPlayActivity extends BaseActivity implements
        AdapterView.OnItemClickListener, NearPlayAdapter.onDelListener, EasyPermissions.PermissionCallbacks {

    /**
     * These view fields are written directly by the binding that ButterKnife.bind runs in
     * onCreate, so they stay null until then and cannot be private.
     */
    TextView tvTitle;
    ListView downList;
    ImageView nImg;
    TextView nTvToast;
    PercentLinearLayout noDataLayout;
    RelativeLayout headLayout;

    /**
     * Backs both the adapter and the index lookups in onItemClick and onDel; initData may swap in
     * a freshly parsed list, and every change is pushed to the adapter through setData.
     */
    ArrayList<DownLoadBean> downLoadList = new ArrayList<>();
    private NearPlayAdapter adapter;
    TextView tvAllDel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.down_fragment_layout);
        // Binding must come before the adapter setup and initView, because downList, headLayout
        // and tvTitle are only assigned by it.
        ButterKnife.bind(this);
        adapter = new NearPlayAdapter(this,this);
        downList.setAdapter(adapter);
        initView();
        // 是否已经获取到权限
        if (EasyPermissions.hasPermissions(this, Constance.PERMS_READ_WRITE)) {
            initData();
        } else {
            showPermissionDialog();
        }
    }
    /**
     * Built lazily and reused, so repeated onResume calls without permission re-show one dialog
     * instead of stacking new ones.
     */
    private AlertDialog mAlertDialog;
    private void initView() {
        headLayout.setVisibility(View.VISIBLE);
        downList.setOnItemClickListener(this);
        tvTitle.setText("最近播放");
    }
    /**
     * Set on the first load so later onResume calls do not reload and overwrite a list that
     * deletes have already changed in memory.
     */
    private boolean hasInit = false;

    private void initData() {
        hasInit = true;

        // The returned text is parsed as JSON content; a null result skips parsing and leaves the
        // list as it was, which is empty on first load.
        String cachePath = ZalriNoFragment.readCacheDate(ZalriNoFragment.nearPlay);
        if (cachePath != null) {

            downLoadList = KingSoftParasJson.getListByJson(cachePath, DownLoadBean.class);
        }

        // A null parse result or an empty list shows the placeholder and hides the clear-all
        // button, since there is nothing to clear.
        if(downLoadList == null || downLoadList.size() <=0){
            noDataLayout.setVisibility(View.VISIBLE);
            nImg.setImageResource(R.drawable.icon_no_data);
            nTvToast.setText("空空如也~");
            tvAllDel.setVisibility(View.INVISIBLE);
        }else {
            adapter.setData(downLoadList);
            noDataLayout.setVisibility(View.GONE);
            tvAllDel.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // The click position indexes downLoadList directly, which relies on the adapter showing
        // this same list in the same order.
        DownLoadBean book = downLoadList.get(i);
        if (book != null) {

            String bookID = book.getBookID();
            String fileID = book.getFileID();
            // Each book's details live in a separate file named after its bookID under
            // fileDownPath/json; empty content makes the tap do nothing.
            String s = ZalriNoFragment.readCacheDate(ZalriNoFragment.fileDownPath + "/json/" + bookID + ".json");
            if (!isEmty(s)) {

                BookBean bookBean = (BookBean) KingSoftParasJson.getObjectByJson(s, BookBean.class);
                if (bookBean != null) {
                    Intent intent = new Intent(this, PlayMp3Activity05_14_copy.class);
                    ArrayList<BookBean.recordBean> records = bookBean.getRecords();
                    if(records!=null){
                        // Linear search for the record whose id equals the played fileID. For
                        // example, record ids A, B, C with fileID B give palyIndex 1; with no
                        // match, palyIndex is never put and the player gets only BookBean and
                        // fileID.
                        for (int n = 0; n < records.size(); n++) {
                            if(records.get(n).getRecordId().equals(fileID)){

                                intent.putExtra("palyIndex", n);
                                break;
                            }
                        }
                    }
                    intent.putExtra("BookBean", bookBean);
                    intent.putExtra("fileID", fileID);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Shared click handler for the header and the clear-all button, attached by the binding's
     * listeners.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_layout:
                finish();
                // Called right after finish so the right-slide animation replaces the default exit
                // transition.
                CheckActivityOut();
                break;
            case R.id.tvAllDel:
                if (downLoadList != null && downLoadList.size() > 0) {
                    downLoadList.clear();
                    adapter.setData(downLoadList);
                    tvAllDel.setVisibility(View.INVISIBLE);
                    noDataLayout.setVisibility(View.VISIBLE);
                    nImg.setImageResource(R.drawable.icon_no_data);
                    nTvToast.setText("空空如也~");
                    // The in-memory list is cleared first, then the cache entry is deleted, so the
                    // next load also finds nothing.
                    deleteFilePath(ZalriNoFragment.nearPlay);
                }
                break;
        }
    }

    @Override
    public void onDel(int index) {
        // Example: with 3 items, removing index 1 leaves 2, which are serialized and saved back to
        // the nearPlay entry; removing the only item instead shows the placeholder and deletes the
        // entry.
        if (downLoadList != null && downLoadList.size() > 0) {
            downLoadList.remove(index);
            if (downLoadList == null || downLoadList.size() == 0) {
                downLoadList.clear();
                adapter.setData(downLoadList);
                noDataLayout.setVisibility(View.VISIBLE);
                nImg.setImageResource(R.drawable.icon_no_data);
                nTvToast.setText("空空如也~");
                tvAllDel.setVisibility(View.INVISIBLE);
                deleteFilePath(ZalriNoFragment.nearPlay);
            } else {
                adapter.setData(downLoadList);
                String json = new Gson().toJson(downLoadList);
                saveFile(json, ZalriNoFragment.nearPlay);
            }
        }
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(String perm) {
        // Defers to the platform's answer for each permission.
        return super.shouldShowRequestPermissionRationale(perm);
    }

    public void CheckActivityOut() {
        // Build.VERSION.SDK is a string, so it is parsed before comparing against API level 5.
        if (Integer.valueOf(Build.VERSION.SDK).intValue() >= 5) {
            this.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_right_out);
        }
    }

    /*
        显示权限申请
     */
    private void showPermissionDialog() {

        // Not cancelable, so back cannot dismiss it: the negative button finishes the activity and
        // the positive one starts the permission request.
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

        // 请求读写存储的权限
        boolean permission = PermissionManager.checkPermission(this, Constance.PERMS_READ_WRITE);
        // Requests only when not already held; the code 110 must match the check in
        // onPermissionsGranted or a grant will not load data.
        if (!permission) {
            String content = "为方便示例学堂为您下载学习资源，使用前请允许访问存储权限!";
            PermissionManager.requestPermission(this, content, 110, Constance.PERMS_READ_WRITE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into the onPermissionsGranted or
        // onPermissionsDenied callbacks below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 110) {
            initData();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial sends the user to app settings; a plain denial does nothing
        // here, and the next onResume shows the dialog again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("权限提示")
                    .setRationale("权限授权失败，需要打开应用设置进行授权")
                    .build()
                    .show();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // 是否已经获取到权限
        boolean hasPermissions = EasyPermissions.hasPermissions(this, Constance.PERMS_READ_WRITE);
        // Rechecked on every resume so a permission granted in settings while away dismisses any
        // leftover dialog and triggers the one-time load.
        if (hasPermissions) {
            if (mAlertDialog != null && mAlertDialog.isShowing()) {
                mAlertDialog.dismiss();
            }

            // 是否已经初始化
            if (!hasInit) {
                initData();
            }

        } else {
            showPermissionDialog();
        }
    }

}
