/*
 * Shows the download tasks kept by the DownLoadFileUtil singleton and updates them as progress
 * reports arrive. Tapping a finished audio or video item opens the matching player. onCreate binds
 * the views, ensures the record directory exists, and registers this activity as the util's load
 * listener; onDestroy unregisters it. The list is loaded only once storage permission is held.
 * onResume checks for it, shows a non-cancelable dialog that leads to the EasyPermissions request
 * with code 110, and onPermissionsGranted loads the data when that code is granted. Task actions
 * from the adapter (pause, resume, delete, refresh) come back through the onPlayListener methods
 * and are passed on to the same singleton.
 */
package com.zalriNo.centuryEdcation.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.king.percent.support.PercentLinearLayout;
import com.zalriNo.centuryEdcation.Adpter.DownLoaderAdapter;
import com.zalriNo.centuryEdcation.Bean.BookBean;
import com.zalriNo.centuryEdcation.Bean.DownLoadBean;
import com.zalriNo.centuryEdcation.Fragment.ZalriNoFragment;
import com.zalriNo.centuryEdcation.R;
import com.zalriNo.centuryEdcation.Utils.DownLoadFileUtil;
import com.zalriNo.centuryEdcation.Utils.KingSoftParasJson;
import com.zalriNo.permission.Constance;
import com.zalriNo.permission.PermissionManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class DownLoadAcitivty extends BaseActivity implements DownLoadFileUtil.onDownLoadListener, ZalriNoFragment.onPlayListener,AdapterView.OnItemClickListener,EasyPermissions.PermissionCallbacks {
    /**
     * These view fields are filled by ButterKnife.bind in onCreate and must not be read before it
     * runs.
     */
    ListView PDFList;
    TextView tvMp3;
    View View1;
    TextView tvPDF;
    View View2;
    RelativeLayout headLayout;
    ListView downList;
    ImageView nImg;
    TextView nTvToast;
    PercentLinearLayout noDataLayout;
    private String TAG = "DownLoadAcitivty";
    private DownLoaderAdapter adapter;
    public DownLoadBean bean = new DownLoadBean();

    /**
     * This holds the very list the adapter shows, so onItemClick can index it by the row position.
     */
    private ArrayList<DownLoadBean> loadBeanArrayList = new ArrayList<>();
    private ArrayList<DownLoadBean> audioList = new ArrayList<>();
    private ArrayList<DownLoadBean> pdfList = new ArrayList<>();
    /**
     * Stays -1 until onDelete stores the last deleted position.
     */
    private int index = -1 ;
    private DownLoaderAdapter pdfAdapter;
    private int type = 1; //1 ： mp3  2:pdf
    /**
     * Set by initData so that onResume does not reload the list every time the activity comes back
     * to the foreground.
     */
    private boolean hasInit = false;

    /**
     * Created once and reused by showPermissionDialog, so repeated onResume calls show the same
     * dialog instead of stacking new ones.
     */
    private AlertDialog mAlertDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.down_layout);
        ButterKnife.bind(this);
        // The record directory is recreated on each start, because initData may delete it when the
        // download list is empty.
        File dirs = new File(ZalriNoFragment.recordPath);
        if (!dirs.exists()) {
            dirs.mkdirs();
        }
        headLayout.setVisibility(View.VISIBLE);

        // The adapter is given this activity twice: once as the context and once as the object
        // that handles its task callbacks.
        adapter = new DownLoaderAdapter(this,DownLoadAcitivty.this,1);
        downList.setAdapter(adapter);
        downList.setOnItemClickListener(this);
        // This registration must be undone in onDestroy so that the singleton stops calling into a
        // destroyed activity.
        DownLoadFileUtil.getInstance().setLoadListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (EasyPermissions.hasPermissions(this, Constance.PERMS_READ_WRITE)) {
            // When returning from the system settings with permission now granted, the pending
            // rationale dialog is closed before the data loads.
            if(mAlertDialog!=null && mAlertDialog.isShowing()){
                mAlertDialog.dismiss();
            }
            if(!hasInit) {
                initData();
            }
        }else{
            showPermissionDialog();
        }
    }

    @Override
    protected void onDestroy() {
        DownLoadFileUtil.getInstance().setLoadListener(null);
        super.onDestroy();
    }

    /**
     * hasInit is set first, so an onResume that runs after a permission grant does not load the
     * list a second time.
     */
    private void initData(){
        hasInit = true;
        loadBeanArrayList = DownLoadFileUtil.getInstance().getDownLoadList();
        adapter.setData(loadBeanArrayList);
        // Either the list or the empty-state layout is shown, never both; a null list counts as
        // empty.
        if(loadBeanArrayList!=null&&loadBeanArrayList.size()!=0) {
            noDataLayout.setVisibility(View.GONE);
            downList.setVisibility(View.VISIBLE);
        }else{
            noDataLayout.setVisibility(View.VISIBLE);
            nImg.setImageResource(R.drawable.icon_no_data);
            nTvToast.setText("空空如也~");
            downList.setVisibility(View.GONE);
            // With no download tasks left, the record path is passed to deleteDir.
            deleteDir(ZalriNoFragment.recordPath);
        }
    }

    @Override
    public void onProgress(int pro, int downSize, int fileSize) {
        if (loadBeanArrayList!=null && loadBeanArrayList.size()>0) {
            loadBeanArrayList.get(0).setFileSize(fileSize);
            loadBeanArrayList.get(0).setDownSize(downSize);
            loadBeanArrayList.get(0).setPro(pro);
            loadBeanArrayList.get(0).setStatus(1);
            adapter.setData(loadBeanArrayList);
        }

    }

    @Override
    public void onErr(String data) {
        Elog(TAG,"onErr come" + data);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onDownPause() {

    }

    @Override
    public void onPending(int pro, int downSize, int fileSize) {
    }


    @Override
    public void upData() {
              // A refresh request from the adapter reloads the list from DownLoadFileUtil.
              initData();
    }

    @Override
    public void onDownPause(int position) {
        // The position is ignored; pause acts on whatever the util is currently running.
        DownLoadFileUtil.getInstance().pause();
    }

    @Override
    public void onDelete(int index) {
        this.index = index;
           // Deletion is delegated to the util; the visible list changes only when initData
           // reloads it.
           DownLoadFileUtil.getInstance().deleteTask(index);
    }

    @Override
    public void onDownStart(int position) {
        DownLoadFileUtil.getInstance().resume(position);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i is used directly on loadBeanArrayList, which is the same list the adapter was
        // last given.
        DownLoadBean bean = loadBeanArrayList.get(i);
        if(bean!=null) {
            String bookID = bean.getBookID();
            String fileID = bean.getFileID();
            // Book metadata is read from the cached JSON file fileDownPath/json/<bookID>.json; an
            // empty read means the cache is gone and only a log line is written.
            String bookString = ZalriNoFragment.readCacheDate(ZalriNoFragment.fileDownPath + "/json/" + bookID + ".json");
            if (!isEmty(bookString)) {
                Intent i1 = null;
                BookBean bookBean = (BookBean) KingSoftParasJson.getObjectByJson(bookString, BookBean.class);
                if (bookBean != null) {
                    // The player is chosen by the file's extension: a path ending in ".mp3" opens
                    // the audio activity, a path ending in ".mp4" opens the video activity, and
                    // any other file, such as a PDF, opens nothing.
                    if (bean.getLoadPath().endsWith(".mp3")) {
                        i1 = new Intent(this, PlayMp3Activity05_14_copy.class);
                        // For audio, the "fileID" extra is put again further down, and that later
                        // put replaces this value.
                        i1.putExtra("fileID", bean.getFileID() + "");
                        i1.putExtra("palyIndex", bean.getPlayIndex());

                    } else if (bean.getLoadPath().endsWith(".mp4")) {
                        i1 = new Intent(this, NewPlayMp4Activity.class);
                        i1.putExtra("palyIndex", bean.getPlayIndex());
                    }
                    // Only audio and video files have a player
                    if (i1 != null) {
                        i1.putExtra("BookBean", bookBean);
                        i1.putExtra("fileID", fileID);
                        startActivity(i1);
                        CheckActivityIn();
                    }
                }
            } else {
                Elog(TAG,"缓存数据丢失1");
            }
        }
    }

    public void onViewClicked(View view) {
        // Only head_layout, tvMp3 and tvPDF have click bindings, so these three ids are the only
        // cases this switch can receive.
        switch (view.getId()) {
            case R.id.head_layout:
                finish();
                CheckActivityOut();
                break;
            case R.id.tvMp3:
                // Each tab case styles its own label and underline as active and dims the other
                // tab.
                type = 1;
                tvMp3.getPaint().setFakeBoldText(true);
                tvMp3.setTextColor(getResources().getColor(R.color._383C41));
                View1.setBackgroundColor(getResources().getColor(R.color._383C41));
                View1.setVisibility(View.VISIBLE);
                tvPDF.getPaint().setFakeBoldText(false);
                tvPDF.setTextColor(getResources().getColor(R.color._b7b8b8));
                View2.setVisibility(View.INVISIBLE);
                PDFList.setVisibility(View.GONE);
                break;
            case R.id.tvPDF:
                type = 2;
                tvPDF.getPaint().setFakeBoldText(true);
                tvPDF.setTextColor(getResources().getColor(R.color._383C41));
                View2.setBackgroundColor(getResources().getColor(R.color._383C41));
                View2.setVisibility(View.VISIBLE);
                tvMp3.getPaint().setFakeBoldText(false);
                tvMp3.setTextColor(getResources().getColor(R.color._b7b8b8));
                View1.setVisibility(View.INVISIBLE);
                break;
        }
    }
    private void showPermissionDialog() {
        // The negative button finishes the activity, so the list is never shown without storage
        // permission.
        if(mAlertDialog==null) {
            mAlertDialog = new AlertDialog.Builder(this)
                    .setMessage("为方便示例应用为您下载学习资源，使用前请允许访问存储权限!")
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
                            // The request code 110 used here must match the case in
                            // onPermissionsGranted, or a granted permission will not trigger
                            // initData.
                            checkWritePermission();
                        }
                    }).create();
        }
        mAlertDialog.show();
    }
    public void checkWritePermission() {
        if (!PermissionManager.checkPermission(this, Constance.PERMS_READ_WRITE)) {
            PermissionManager.requestPermission(this, "为方便示例应用为您下载学习资源，使用前请允许访问存储权限!",
                    110, Constance.PERMS_READ_WRITE);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what routes the result to onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 110:
                initData();
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial sends the user to the app settings; an ordinary denial does
        // nothing here, and the next onResume shows the rationale dialog again.
        boolean perm = EasyPermissions.somePermissionPermanentlyDenied(this, perms);
        if (perm) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("权限提示")
                    .setRationale("权限授权失败，需要打开应用设置进行授权")
                    .build()
                    .show();
        }
    }

    /**
     * Returns the platform's answer for each permission.
     */
    @Override
    public boolean shouldShowRequestPermissionRationale(String permission) {
        return super.shouldShowRequestPermissionRationale(permission);
    }
}
