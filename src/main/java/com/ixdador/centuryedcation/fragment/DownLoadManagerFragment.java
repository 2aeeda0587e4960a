/*
 * Lists the downloads held by the DownLoadFileUtil singleton and opens a tapped audio or video
 * entry in the matching player. onCreateView binds the views, makes this fragment the adapter's
 * play listener and registers it as the downloader's listener. onResume and upData rebuild the
 * list through initData. onProgress and onComplete update only the first entry and hand the list
 * back to the adapter. The row's pause, start and delete actions go to the singleton, and
 * onDestroyView unbinds the views before calling onDestory on it.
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

public class DownLoadManagerFragment extends ZalriNoFragment implements DownLoadFileUtil.onDownLoadListener, ZalriNoFragment.onPlayListener {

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
     * Last accepted click time in milliseconds; 0 lets the first click through the 2000 ms gate.
     */
    long currentTime=0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Elog(TAG,"onCreateView come");
        // Uses down_fragment_layout, whose ids the generated binding class must find or binding
        // fails.
        prantView = inflater.inflate(R.layout.down_fragment_layout, null);
        unbinder = ButterKnife.bind(this, prantView);
        //没有就创建
        File f = new File(recordPath);
        if (!f.exists()) {
            f.mkdirs();
        }

        // The fragment becomes the adapter's onPlayListener, so row actions arrive in onDownPause,
        // onDownStart and onDelete.
        adapter = new DownLoaderAdapter(getActivity(), this, 1);
        downList.setAdapter(adapter);

        downList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Accepts a click only after more than 2000 ms, e.g. accepted at 5000, ignored at
                // 6900 (gap 1900), accepted at 7100 (gap 2100). The timestamp is stored before the
                // checks, so a click that opens nothing still restarts the window.
                if ((System.currentTimeMillis() - currentTime) > 2000) {
                    currentTime = System.currentTimeMillis();
                    Intent intent = null;
                    // The list is read at click time, so the position matches the list most
                    // recently installed by initData.
                    DownLoadBean loadBean = loadBeanArrayList.get(position);
                    if (loadBean != null) {
                        String bookID = loadBean.getBookID();
                        // Book data is read from the cached JSON at
                        // fileDownPath/json/<bookID>.json; an empty read only logs.
                        String readSrt= readCacheDate(fileDownPath+"/json/"+ bookID +".json");
                        if (!isEmty(readSrt)) {
                            BookBean bookBean = (BookBean) KingSoftParasJson.getObjectByJson(readSrt, BookBean.class);
                            if (bookBean != null) {
                                // The extension picks the player; any other ending leaves intent
                                // null and nothing is launched.
                                if (loadBean.getLoadPath().endsWith(".mp3")) {
                                    intent = new Intent(getActivity(), PlayMp3Activity05_14_copy.class);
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
        // Registers on the shared downloader, which drives the progress, completion and upData
        // callbacks below.
        DownLoadFileUtil.getInstance().setLoadListener(this);
        return prantView;
    }


    @Override
    public void onResume() {
        super.onResume();
        Elog(TAG,"onResume come");
        // Reloads on each resume so the list reflects the downloader's current state.
        initData();

    }

    private ArrayList<DownLoadBean> loadBeanArrayList = new ArrayList<>();

    /**
     * Installs the downloader's current list and shows the placeholder when it is null or empty.
     * Nothing is caught here, and the list view's own visibility is not changed in either branch.
     */
    private void initData() {
        loadBeanArrayList = DownLoadFileUtil.getInstance().getDownLoadList();
        // The adapter receives the list before the null check, including a null one.
        adapter.setData(loadBeanArrayList);
        if (loadBeanArrayList == null || loadBeanArrayList.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            nImg.setImageResource(R.drawable.icon_no_data);
            nTvToast.setText("空空如也~");
            return;
        }
        noDataLayout.setVisibility(View.GONE);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Elog(TAG,"onDestroyView come");
        // Views are unbound first, then the singleton's onDestory is called.
        unbinder.unbind();
        DownLoadFileUtil.getInstance().onDestory();
    }

    private boolean isPause = false;

    /**
     * Marks the first entry finished: 100 percent, status 4 and downSize set to its fileSize, e.g.
     * an entry at 40 percent with fileSize 5000 ends with downSize 5000. An empty list is left
     * alone.
     */
    @Override
    public void onComplete() {
        Elog(TAG,"onComplete come");
        if (loadBeanArrayList != null && loadBeanArrayList.size() > 0) {
            loadBeanArrayList.get(0).setPro(100);
            loadBeanArrayList.get(0).setStatus(4);
            loadBeanArrayList.get(0).setDownSize(loadBeanArrayList.get(0).getFileSize());
            adapter.setData(loadBeanArrayList);
        }
    }

    @Override
    public void onPending(int pro, int downSize, int fileSize) {

    }

    /**
     * Writes sizes and percentage into the first entry only, sets status 1 and hands the list to
     * the adapter again; ignored while the list is empty.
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

    /**
     * Pauses through the singleton; the row position is only logged.
     */
    @Override
    public void onDownPause(int position) {
        Elog(TAG, "onPause ==> " + position);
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
