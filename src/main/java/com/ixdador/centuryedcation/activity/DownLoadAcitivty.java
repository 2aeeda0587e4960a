/*
 * Shows the list of downloads held by the DownLoadFileUtil singleton and keeps it current.
 * onCreate binds views, creates the record directory if it is absent, and registers this activity
 * as the singleton's listener. onResume loads the list only on the first pass; later reloads
 * happen when upData is called. Progress callbacks patch the first list entry and push the list
 * back to the adapter, while pause, delete and resume requests go straight to the singleton. The
 * listener is cleared in onDestroy.
 */
package com.ixdador.centuryedcation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.king.percent.support.PercentLinearLayout;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.adpter.DownLoaderAdapter;
import com.ixdador.centuryedcation.bean.BookBean;
import com.ixdador.centuryedcation.bean.DownLoadBean;
import com.ixdador.centuryedcation.fragment.ZalriNoFragment;
import com.ixdador.centuryedcation.utils.DownLoadFileUtil;
import com.ixdador.centuryedcation.utils.KingSoftParasJson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Screen listing downloads. It takes progress and refresh callbacks from the DownLoadFileUtil
 * singleton and pause, delete and start requests through ZalriNoFragment.onPlayListener. It opens
 * a player when an item is tapped.
 */
public class DownLoadAcitivty extends BaseActivity
        implements DownLoadFileUtil.onDownLoadListener, ZalriNoFragment.onPlayListener, AdapterView.OnItemClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * These fields are filled by ButterKnife.bind in onCreate through DownLoadAcitivty_ViewBinding
     * and must not be used before that call.
     */
    @BindView(R.id.head_layout)
    RelativeLayout headLayout;
    @BindView(R.id.downList)
    ListView downList;
    @BindView(R.id.n_img)
    ImageView nImg;
    @BindView(R.id.n_tvToast)
    TextView nTvToast;
    @BindView(R.id.noDataLayout)
    PercentLinearLayout noDataLayout;
    @BindView(R.id.tvMp3)
    TextView tvMp3;
    @BindView(R.id.View1)
    View View1;
    @BindView(R.id.tvPDF)
    TextView tvPDF;
    @BindView(R.id.View2)
    View View2;
    @BindView(R.id.PDFList)
    ListView PDFList;

    private String TAG = "DownLoadAcitivty";

    /**
     * Adapter for downList; it is handed the whole list again on every refresh through setData.
     */
    private DownLoaderAdapter adapter;
    private DownLoaderAdapter pdfAdapter;
    public DownLoadBean bean = new DownLoadBean();
    /**
     * Current download list. initData replaces it wholesale with the list the singleton returns,
     * and onItemClick indexes it directly by row position, so it must match what the adapter
     * shows.
     */
    private ArrayList<DownLoadBean> loadBeanArrayList = new ArrayList<>();
    private ArrayList<DownLoadBean> audioList = new ArrayList<>();
    private ArrayList<DownLoadBean> pdfList = new ArrayList<>();

    /**
     * Index of the last delete request; it stays -1 until onDelete runs.
     */
    private int index = -1;
    /**
     * Selected tab: 1 for the audio tab and 2 for the PDF tab, set by onViewClicked.
     */
    private int type = 1;
    /**
     * Keeps onResume from reloading the list each time the screen comes back; after the first
     * load, reloads only come through upData.
     */
    private boolean hasInit = false;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.down_layout);
        ButterKnife.bind(this);
        // Creates the record directory, along with any missing parents, before anything lists or
        // deletes inside it.
        if (!new File(ZalriNoFragment.recordPath).exists()) {
            new File(ZalriNoFragment.recordPath).mkdirs();
        }
        headLayout.setVisibility(View.VISIBLE);
        adapter = new DownLoaderAdapter(this, DownLoadAcitivty.this, 1);
        downList.setAdapter(adapter);
        downList.setOnItemClickListener(this);
        // From here until onDestroy, progress and refresh callbacks from the singleton arrive at
        // this activity.
        DownLoadFileUtil.getInstance().setLoadListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!hasInit) {
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the listener before the activity goes away, so the singleton stops calling back
        // into a destroyed screen.
        DownLoadFileUtil.getInstance().setLoadListener(null);
        super.onDestroy();
    }

    /**
     * Completion is ignored here; the list is only reloaded through initData.
     */
    @Override
    public void onComplete() {
    }

    private void initData() {
        hasInit = true;
        // The cast needs getDownLoadList to return an ArrayList; any other List implementation
        // throws ClassCastException here.
        loadBeanArrayList = (ArrayList<DownLoadBean>) DownLoadFileUtil.getInstance().getDownLoadList();
        adapter.setData(loadBeanArrayList);

        // A null or empty list shows the empty-state layout with its image and text and hides the
        // list. Only in that case is deleteDir called on the record path.
        if (loadBeanArrayList != null && loadBeanArrayList.size() != 0) {
            noDataLayout.setVisibility(View.GONE);
            downList.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            nImg.setImageResource(R.drawable.icon_no_data);
            nTvToast.setText("空空如也~");
            downList.setVisibility(View.GONE);
            deleteDir(ZalriNoFragment.recordPath);

        }
    }

    @Override
    public void onPending(int pro, int downSize, int fileSize) {
    }

    /**
     * Applies the values to entry 0 only, marks it with status 1, and re-sets the data on the
     * adapter so the row redraws. For example, pro 40, downSize 400 and fileSize 1000 are copied
     * unchanged onto the first entry. With a null or empty list the callback is dropped.
     */
    @Override
    public void onProgress(int pro, int downSize, int fileSize) {
        //更新列表状态
        if (loadBeanArrayList != null && loadBeanArrayList.size() > 0) {
            loadBeanArrayList.get(0).setFileSize(fileSize);
            loadBeanArrayList.get(0).setDownSize(downSize);
            loadBeanArrayList.get(0).setPro(pro);
            loadBeanArrayList.get(0).setStatus(1);
            adapter.setData(loadBeanArrayList);
        }
    }

    @Override
    public void onDownPause() {
    }

    @Override
    public void onErr(String err) {
        Elog(TAG, "onErr come" + err);
    }

    /**
     * Reload hook that runs initData again whatever the value of hasInit.
     */
    @Override
    public void upData() {
        initData();
    }

    /**
     * The index is not used; the pause goes to the singleton without it.
     */
    @Override
    public void onDownPause(int index) {
        DownLoadFileUtil.getInstance().pause();
    }

    /**
     * Stores the index before asking the singleton to delete that task.
     */
    @Override
    public void onDelete(int index) {
        this.index = index;
        DownLoadFileUtil.getInstance().deleteTask(index);
    }

    @Override
    public void onDownStart(int index) {
        DownLoadFileUtil.getInstance().resume(index);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // position is used directly as an index into loadBeanArrayList, so the adapter must
        // present that list in the same order.
        DownLoadBean bookBean = loadBeanArrayList.get(position);
        if (bookBean != null) {
            String bookID = bookBean.getBookID();
            String fileID = bookBean.getFileID();
            // The book's details come from the cache file fileDownPath + "/json/" + bookID +
            // ".json"; for bookID 12 that is fileDownPath + "/json/12.json". If the read is empty,
            // the tap only logs an error.
            String filePath = ZalriNoFragment.fileDownPath + "/json/" + bookID + ".json";
            String bookJson = ZalriNoFragment.readCacheDate(filePath);
            if (!isEmty(bookJson)) {

                BookBean book = (BookBean) KingSoftParasJson.getObjectByJson(bookJson, BookBean.class);
                if (book != null) {
                    Intent intent = null;

                    // The player is chosen by the suffix of the load path: ".mp3" opens
                    // PlayMp3Activity05_14_copy and ".mp4" opens NewPlayMp4Activity. Any other
                    // suffix leaves intent null, so nothing starts.
                    if (bookBean.getLoadPath().endsWith(".mp3")) {
                        intent = new Intent(DownLoadAcitivty.this, PlayMp3Activity05_14_copy.class);

                        // This prefixed value is replaced by the later putExtra under the same
                        // "fileID" key, because the last put on a key wins.
                        intent.putExtra("fileID", "" + bookBean.getFileID());
                        intent.putExtra("palyIndex", bookBean.getPlayIndex());

                    } else if (bookBean.getLoadPath().endsWith(".mp4")) {
                        intent = new Intent(DownLoadAcitivty.this, NewPlayMp4Activity.class);
                        intent.putExtra("palyIndex", bookBean.getPlayIndex());

                    }
                    // Only audio and video downloads have a player
                    if (intent != null) {
                        intent.putExtra("BookBean", book);
                        intent.putExtra("fileID", fileID);
                        startActivity(intent);
                    }
                }
            } else {
                Elog(TAG, "缓存数据丢失1");
            }
        }
    }

    /**
     * Reports false for every permission, so any caller asking this activity whether to show a
     * rationale is told not to.
     */
    @Override
    public boolean shouldShowRequestPermissionRationale(String permission) {
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to EasyPermissions is what routes it to onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only request code 110 triggers a load; grants for any other code are ignored.
        if (requestCode == 110) {
            //已经打开权限
            initData();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings dialog appears only when some permission is permanently denied; an ordinary
        // denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("权限提示")
                    .setRationale("权限授权失败，需要打开应用设置进行授权")
                    .build()
                    .show();
        }
    }

    /**
     * The two tabs restyle their titles and underline views and set type, while the header closes
     * the screen. The clicks arrive debounced through the binding class.
     */
    @OnClick({R.id.tvMp3, R.id.tvPDF, R.id.head_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvMp3:
                // Only this audio branch changes list visibility, by hiding PDFList; the PDF
                // branch leaves both lists as they are.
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
            case R.id.head_layout:
                finish();
                break;
            default:
                break;
        }
    }
}
