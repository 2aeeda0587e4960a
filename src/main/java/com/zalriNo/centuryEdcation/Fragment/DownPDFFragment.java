/*
 * Lists the PDF downloads kept by the DownLoadPDFUtil singleton and opens a tapped file in the
 * MuPDF DocumentActivity viewer. onCreateView binds the views, builds the adapter and registers
 * this fragment as the singleton's download listener. initData reloads the list on onResume and on
 * upData and switches between the list and an empty placeholder. Progress updates go into the
 * first list entry, pause, resume and delete calls go to the singleton, and onDestroyView unbinds
 * the views before the singleton's teardown.
 */
package com.zalriNo.centuryEdcation.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.artifex.mupdf.viewer.DocumentActivity;
import com.king.percent.support.PercentLinearLayout;
import com.zalriNo.centuryEdcation.Adpter.DownLoaderAdapter;
import com.zalriNo.centuryEdcation.Application.MyApplication;
import com.zalriNo.centuryEdcation.Bean.DownLoadBean;
import com.zalriNo.centuryEdcation.R;
import com.zalriNo.centuryEdcation.Utils.DownLoadPDFUtil;

import java.io.File;
import java.util.ArrayList;

public class DownPDFFragment extends ZalriNoFragment implements DownLoadPDFUtil.onDownLoadListener,ZalriNoFragment.onPlayListener {

    /**
     * Package-private so the generated ButterKnife binding in this package can set and clear these
     * views.
     */
    ListView downList;
    Unbinder unbinder;
    ImageView nImg;
    TextView nTvToast;
    PercentLinearLayout noDataLayout;
    private String TAG = "DownPDFFragment";
    private View prantView;
    private DownLoaderAdapter adapter;

    public DownLoadBean bean = new DownLoadBean();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Elog(TAG, "onCreateView come");
        prantView = inflater.inflate(R.layout.down_manager_fragment_layout, null);
        unbinder = ButterKnife.bind(this, prantView);

        //创建缓存文件夹
        if (!new File(recordPath).exists()) {
            new File(recordPath).mkdirs();
        }
        // The adapter gets this fragment and the value 1; its rows come from setData in initData.
        adapter = new DownLoaderAdapter(getActivity(), this, 1);
        downList.setAdapter(adapter);

        downList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                // Taps are not rate-limited here, so each tap that passes the checks starts the
                // viewer.
                final DownLoadBean bean = loadBeanArrayList.get(position);
                if (bean != null) {
                    // Matches any path whose last three letters are pdf, such as book.pdf or
                    // bookpdf; any other path is ignored.
                    if (bean.getLoadPath().endsWith("pdf")) {
                        openPDF(bean.getLoadPath(), bean.getName());
                    }
                }
            }
        });
        DownLoadPDFUtil.getInstance().setLoadListener(this);
        return prantView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Elog(TAG, "onResume come");
        initData();
    }

    /**
     * Loads the singleton's list into the field and the adapter. When the list is null or empty,
     * the placeholder shows, the list hides and the recordPath folder is deleted; any exception is
     * caught and only printed.
     */
    private void initData() {
        try {
            loadBeanArrayList = DownLoadPDFUtil.getInstance().getDownLoadList();
            adapter.setData(loadBeanArrayList);
            if (loadBeanArrayList == null || loadBeanArrayList.size() == 0) {
                if (noDataLayout != null) {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
                nImg.setImageResource(R.drawable.icon_no_data);
                nTvToast.setText("空空如也~");
                downList.setVisibility(View.GONE);
                deleteDir(recordPath);
            } else {
                if (noDataLayout != null) {
                    noDataLayout.setVisibility(View.GONE);
                }
                downList.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Elog(TAG, "onDestroyView come");
        unbinder.unbind();
        // Views are unbound before the singleton is told to tear down.
        DownLoadPDFUtil.getInstance().onDestory();
    }

    /**
     * Starts empty and is replaced by initData with the singleton's list, which may be null, so
     * the callbacks check for null.
     */
    private ArrayList<DownLoadBean> loadBeanArrayList = new ArrayList<>();

    @Override
    public void onComplete() {
        Elog(TAG, "onComplete come");

    }

    @Override
    public void onProgress(int pro, int downSize, int fileSize) {
        // Only the first entry gets the reported sizes, the progress and status 1; then the list
        // is pushed to the adapter again.
        if (loadBeanArrayList != null && loadBeanArrayList.size() > 0) {
            loadBeanArrayList.get(0).setFileSize(fileSize);
            loadBeanArrayList.get(0).setDownSize(downSize);
            loadBeanArrayList.get(0).setPro(pro);
            loadBeanArrayList.get(0).setStatus(1);
            adapter.setData(loadBeanArrayList);
        }

    }

    @Override
    public void onErr(String err) {
        Elog(TAG, "onErr come" + err);


    }

    @Override
    public void upData() {
        initData();
    }

    @Override
    public void onDownPause(int position) {
        Elog(TAG, "onPause ==> " + position);
        // The position is only logged; the singleton's pause takes no argument.
        DownLoadPDFUtil.getInstance().pause();

    }

    @Override
    public void onDownPause() {

    }

    @Override
    public void onDelete(int id) {
        Elog(TAG, "onDelete ==> " + id);
        // The id is passed through to the singleton unchanged.
        DownLoadPDFUtil.getInstance().deleteTask(id);
    }

    @Override
    public void onPending(int pro, int downSize, int fileSize) {

    }

    @Override
    public void onDownStart(int position) {
        Elog(TAG, "onStart ==> " + position);
        // Resume, unlike pause, is given the position.
        DownLoadPDFUtil.getInstance().resume(position);

    }

    /*打开PDF*/
    public void openPDF(String path, String name) {
        // The viewer intent carries the file path, the current Wi-Fi state from MyApplication, a
        // fixed password extra, link highlighting switched on, and the display name. The
        // fragment's own startActivity is used, so the fragment must be attached to an activity
        // when this runs.
        Intent intent = new Intent(getActivity(), DocumentActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.putExtra("path", path);
        intent.putExtra("isWifi", MyApplication.getInstance().isWIFI());
        intent.putExtra("password", "encrypted PDF password");
        intent.putExtra("linkhighlight", true);
        intent.putExtra("docname", name);
        startActivity(intent);
        CheckActivityIn();
    }

}
