/*
 * Lists the PDF downloads held by the DownLoadPDFUtil singleton and opens a tapped PDF in the
 * MuPDF DocumentActivity viewer. onCreateView binds the views, makes this fragment the adapter's
 * play listener and registers it as the PDF downloader's listener. onResume and upData refresh
 * through initData. Progress callbacks update only the first entry, and the row's pause, start and
 * delete actions go to the singleton. onDestroyView unbinds the views and calls onDestory on the
 * singleton.
 */
package com.ixdador.centuryedcation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.artifex.mupdf.viewer.DocumentActivity;
import com.king.percent.support.PercentLinearLayout;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.adpter.DownLoaderAdapter;
import com.ixdador.centuryedcation.application.MyApplication;
import com.ixdador.centuryedcation.bean.DownLoadBean;
import com.ixdador.centuryedcation.utils.DownLoadPDFUtil;

import java.io.File;
import java.util.ArrayList;

public class DownPDFFragment extends ZalriNoFragment implements DownLoadPDFUtil.onDownLoadListener, ZalriNoFragment.onPlayListener {

    @BindView(R.id.downList)
    ListView downList;
    @BindView(R.id.n_img)
    ImageView nImg;
    @BindView(R.id.n_tvToast)
    TextView nTvToast;
    @BindView(R.id.noDataLayout)
    PercentLinearLayout noDataLayout;
    private View prantView;
    private DownLoaderAdapter adapter;
    private String TAG = "DownPDFFragment";

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Elog(TAG,"onCreateView come");
        prantView = inflater.inflate(R.layout.down_manager_fragment_layout, null);
        unbinder = ButterKnife.bind(this, prantView);
        //没有就创建
        File f = new File(recordPath);
        if (!f.exists()) {
            f.mkdirs();
        }

        adapter = new DownLoaderAdapter(getActivity(), this, 1);
        downList.setAdapter(adapter);

        downList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No time gate here, so every tap is handled. The suffix test is pdf without a
                // dot, so any load path ending in those three letters opens.
                DownLoadBean loadBean = loadBeanArrayList.get(position);
                if (loadBean!=null&&loadBean.getLoadPath().endsWith("pdf")){
                    openPDF(loadBean.getLoadPath(),loadBean.getName());

                }

            }
        });
        // Registers on the PDF downloader singleton, which calls the progress and upData methods
        // below.
        DownLoadPDFUtil.getInstance().setLoadListener(this);
        return prantView;
    }


    @Override
    public void onResume() {
        super.onResume();
        Elog(TAG,"onResume come");
        // Reloads on every resume so the list shows the downloader's current state.
        initData();

    }

    private ArrayList<DownLoadBean> loadBeanArrayList = new ArrayList<>();

    /**
     * Swaps in the downloader's current list and toggles the empty placeholder. An empty or null
     * list also deletes the pdf directory. Exceptions are only printed.
     */
    private void initData() {
        try {
            loadBeanArrayList = DownLoadPDFUtil.getInstance().getDownLoadList();
            // The adapter gets the list before the null check, so it can be handed null.
            adapter.setData(loadBeanArrayList);
            if (loadBeanArrayList == null || loadBeanArrayList.size() == 0) {
                if (noDataLayout != null)
                    noDataLayout.setVisibility(View.VISIBLE);
                nImg.setImageResource(R.drawable.icon_no_data);
                nTvToast.setText("空空如也~");
                downList.setVisibility(View.GONE);
                deleteDir(pdfPath);
                return;
            }
            if (noDataLayout != null)
                noDataLayout.setVisibility(View.GONE);
            downList.setVisibility(View.VISIBLE);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Elog(TAG,"onDestroyView come");
        // Unbinds the views before calling the singleton's onDestory.
        unbinder.unbind();
        DownLoadPDFUtil.getInstance().onDestory();
    }



    @Override
    public void onComplete() {
        Elog(TAG,"onComplete come");

    }

    @Override
    public void onPending(int pro, int downSize, int fileSize) {

    }

    /**
     * Updates the first entry's sizes and percentage, sets status 1 and hands the list to the
     * adapter again; ignored while the list is empty.
     */
    @Override
    public void onProgress(int pro, int downSize, int fileSize) {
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
        Elog(TAG,"onErr come"+err);

    }

    @Override
    public void upData() {
        initData();
    }

    @Override
    public void onDownPause(int position) {
        Elog(TAG, "onPause ==> " + position);
        // Pauses through the singleton; the row position is only logged.
        DownLoadPDFUtil.getInstance().pause();

    }

    @Override
    public void onDownPause() {

    }

    /**
     * Removes the task at the tapped row's position through the singleton.
     */
    @Override
    public void onDelete(int position) {
        Elog(TAG, "onDelete ==> " + position);
        DownLoadPDFUtil.getInstance().deleteTask(position);
    }

    /**
     * Resumes the task at the tapped row's position through the singleton.
     */
    @Override
    public void onDownStart(int position) {
        Elog(TAG, "onStart ==> " + position);
        DownLoadPDFUtil.getInstance().resume(position);


    }

    /**
     * Launches DocumentActivity with ACTION_VIEW, passing the file path, the current Wi-Fi state
     * from MyApplication, a fixed password string, link highlighting switched on and the display
     * name as extras.
     */
    public void openPDF(String path,String name){

        Intent intent = new Intent(getActivity(), DocumentActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.putExtra("path", path );
        intent.putExtra("isWifi", MyApplication.getInstance().isWIFI());
        intent.putExtra("password", "encrypted PDF password");
        intent.putExtra("linkhighlight",true);
        intent.putExtra("docname",name);
        startActivity(intent);
    }
    public DownLoadBean bean = new DownLoadBean();
}
