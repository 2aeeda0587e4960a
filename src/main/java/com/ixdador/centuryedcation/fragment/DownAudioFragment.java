/*
 * Lists the book audio and video downloads held by the DownLoadFileUtil singleton and opens a
 * tapped entry in a player. onCreateView builds the view, creates the adapter with this fragment
 * as its play listener and registers the fragment as the downloader's listener. onResume and the
 * downloader's upData callback both rebuild the list through initData. Progress callbacks write
 * into the first list entry and hand the list back to the adapter, while the row's pause, start
 * and delete actions are forwarded to the singleton. onDestroyView releases the view bindings and
 * calls onDestory on the singleton.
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

import com.king.percent.support.PercentLinearLayout;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.activity.NewPlayMp4Activity;
import com.ixdador.centuryedcation.activity.PlayMp3Activity05_14_copy;
import com.ixdador.centuryedcation.adpter.DownLoaderAdapter;
import com.ixdador.centuryedcation.bean.BookBean;
import com.ixdador.centuryedcation.bean.DownLoadBean;
import com.ixdador.centuryedcation.utils.DownLoadFileUtil;
import com.ixdador.centuryedcation.utils.KingSoftParasJson;
import com.liulishuo.filedownloader.BaseDownloadTask;

import java.io.File;
import java.util.ArrayList;

public class DownAudioFragment extends ZalriNoFragment implements DownLoadFileUtil.onDownLoadListener, ZalriNoFragment.onPlayListener {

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
    private BaseDownloadTask task;
    private String TAG = "DownLoadManagerFragment";

    private String url = "http://203.0.113.10:7100/Files/2018/5/22/7fe39720-411b-400b-acd4-8fa7b7d49135.mp3";
    private String path = fileDownPath + "/7fe39720-411b-400b-acd4-8fa7b7d49135.mp3";
    Unbinder unbinder;
    /**
     * Time in milliseconds of the last accepted item click; starting at 0 lets the first click
     * pass the 2000 ms gate.
     */
    long currentTime=0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Elog(TAG,"onCreateView come");
        // Inflated without a parent, so the root gets no layout params from the container; this
        // same view is returned at the end.
        prantView = inflater.inflate(R.layout.down_manager_fragment_layout, null);
        unbinder = ButterKnife.bind(this, prantView);
        //没有就创建
        File f = new File(recordPath);
        if (!f.exists()) {
            f.mkdirs();
        }

        // The fragment is passed as the adapter's onPlayListener, whose callbacks are onDownPause,
        // onDownStart and onDelete below.
        adapter = new DownLoaderAdapter(getActivity(), this, 1);
        downList.setAdapter(adapter);

        downList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A click counts only if more than 2000 ms have passed since the last accepted
                // one, e.g. accepted at 10000, ignored at 11500 (gap 1500), accepted at 12100 (gap
                // 2100). The time is stored before any check below, so a click that opens nothing
                // still starts a new window.
                if ((System.currentTimeMillis() - currentTime) > 2000) {
                    currentTime = System.currentTimeMillis();
                    Intent intent = null;
                    // Reads the field at click time, so the position indexes the list most
                    // recently installed by initData.
                    DownLoadBean loadBean = loadBeanArrayList.get(position);
                    if (loadBean != null) {
                        String bookID = loadBean.getBookID();
                        // Book metadata comes from the JSON cache at
                        // fileDownPath/json/<bookID>.json; if that read is empty the click only
                        // logs.
                        String readSrt= readCacheDate(fileDownPath+"/json/"+ bookID +".json");
                        if (!isEmty(readSrt)) {
                            BookBean bookBean = (BookBean) KingSoftParasJson.getObjectByJson(readSrt, BookBean.class);
                            if (bookBean != null) {
                                // The player is chosen by file extension; a path ending in neither
                                // .mp3 nor .mp4 leaves intent null and nothing is started.
                                if (loadBean.getLoadPath().endsWith(".mp3")) {
                                    intent = new Intent(getActivity(), PlayMp3Activity05_14_copy.class);
                                    // The extra key is spelled palyIndex, and the player activity
                                    // has to read that exact key.
                                    intent.putExtra("palyIndex", loadBean.getPlayIndex());

                                }
                                else if(loadBean.getLoadPath().endsWith(".mp4")){
                                    intent = new Intent(getActivity(), NewPlayMp4Activity.class);
                                    intent.putExtra("palyIndex", loadBean.getPlayIndex());
                                }
                                if (intent != null) {
                                    intent.putExtra("BookBean", bookBean);
                                    getActivity().startActivity(intent);
                                }
                            }
                        } else {
                            Elog(TAG, "缓存数据丢失1");
                        }
                    }
                }


            }
        });
        // Registers on the shared downloader singleton, which delivers the progress, completion
        // and upData callbacks below.
        DownLoadFileUtil.getInstance().setLoadListener(this);
        return prantView;
    }


    @Override
    public void onResume() {
        super.onResume();
        Elog(TAG,"onResume come");
        // Reloads on every resume so the list shows the downloader's state at that moment.
        initData();

    }

    /**
     * Replaced wholesale by initData; progress callbacks change its first element in place.
     */
    private ArrayList<DownLoadBean> loadBeanArrayList = new ArrayList<>();

    /**
     * Installs the downloader's current list and switches between the list and the empty
     * placeholder. A null or empty list also deletes the recordPath directory that onCreateView
     * created. Any exception is only printed.
     */
    private void initData() {
        try {
            loadBeanArrayList = DownLoadFileUtil.getInstance().getDownLoadList();
            // The adapter receives the list before the null check, so it is also handed a null
            // list.
            adapter.setData(loadBeanArrayList);
            if (loadBeanArrayList == null || loadBeanArrayList.size() == 0) {
                noDataLayout.setVisibility(View.VISIBLE);
                nImg.setImageResource(R.drawable.icon_no_data);
                nTvToast.setText("空空如也~");
                downList.setVisibility(View.GONE);
                deleteDir(recordPath);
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
        // Unbinding nulls the bound views before the singleton's onDestory is called.
        unbinder.unbind();
        DownLoadFileUtil.getInstance().onDestory();
    }


    @Override
    public void onComplete() {
        Elog(TAG,"onComplete come");

    }

    @Override
    public void onPending(int pro, int downSize, int fileSize) {

    }

    /**
     * Copies sizes and percentage into the first entry only, sets its status to 1 and hands the
     * whole list to the adapter again; calls that arrive while the list is empty change nothing.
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
        // Pauses through the singleton without passing the row position.
        DownLoadFileUtil.getInstance().pause();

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
        DownLoadFileUtil.getInstance().deleteTask(position);
    }

    /**
     * Resumes the task at the tapped row's position through the singleton.
     */
    @Override
    public void onDownStart(int position) {
        Elog(TAG, "onStart ==> " + position);
        DownLoadFileUtil.getInstance().resume(position);


    }


    public DownLoadBean bean = new DownLoadBean();
}
