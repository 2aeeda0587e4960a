/*
 * Lists the downloads held by the DownLoadFileUtil singleton and opens an mp3 or mp4 player for a
 * tapped entry. onCreateView inflates the layout, binds views through ButterKnife, builds the
 * adapter and registers this fragment as the singleton's download listener. onResume and upData
 * both reload the list through initData. onProgress writes into the first entry of the shared
 * loadBeanArrayList and hands the list back to the adapter, while pause, start and delete requests
 * go to the singleton. onDestroyView releases the view bindings and then tells the singleton to
 * tear down.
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

import com.king.percent.support.PercentLinearLayout;
import com.zalriNo.centuryEdcation.Activity.NewPlayMp4Activity;
import com.zalriNo.centuryEdcation.Activity.PlayMp3Activity05_14_copy;
import com.zalriNo.centuryEdcation.Adpter.DownLoaderAdapter;
import com.zalriNo.centuryEdcation.Bean.BookBean;
import com.zalriNo.centuryEdcation.Bean.DownLoadBean;
import com.zalriNo.centuryEdcation.R;
import com.zalriNo.centuryEdcation.Utils.DownLoadFileUtil;
import com.zalriNo.centuryEdcation.Utils.KingSoftParasJson;
import com.liulishuo.filedownloader.BaseDownloadTask;

import java.io.File;
import java.util.ArrayList;

public class DownAudioFragment extends ZalriNoFragment implements DownLoadFileUtil.onDownLoadListener,ZalriNoFragment.onPlayListener {

    /**
     * Left package-private so the generated DownAudioFragment_ViewBinding in the same package can
     * assign and clear these views directly.
     */
    ListView downList;
    Unbinder unbinder;
    ImageView nImg;
    TextView nTvToast;
    PercentLinearLayout noDataLayout;
    private String TAG = "DownLoadManagerFragment";
    private View prantView;
    private DownLoaderAdapter adapter;
    private String url = "http://203.0.113.10:7100/Files/2018/5/22/7fe39720-411b-400b-acd4-8fa7b7d49135.mp3";
    private String path = fileDownPath + "/7fe39720-411b-400b-acd4-8fa7b7d49135.mp3";
    private BaseDownloadTask task;
    /**
     * Time in milliseconds of the last accepted list tap; it starts at 0, so the first tap passes
     * the 2000 ms check.
     */
    long currentTime = 0;

    public DownLoadBean bean = new DownLoadBean();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Elog(TAG, "onCreateView come");
        prantView = inflater.inflate(R.layout.down_manager_fragment_layout, null);
        // Must run before downList is used below, since binding is what fills downList and the
        // other view fields.
        unbinder = ButterKnife.bind(this, prantView);

        //创建缓存文件夹
        if (!new File(recordPath).exists()) {
            new File(recordPath).mkdirs();
        }
        // The fragment itself is handed to the adapter along with the value 1; rows come from the
        // list given later through setData.
        adapter = new DownLoaderAdapter(getActivity(), this, 1);
        downList.setAdapter(adapter);

        downList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {  //音频播放
                // A tap counts only if more than 2000 ms have passed since the last counted tap:
                // with the last at 10000, a tap at 11500 is dropped, and a tap at 12100 is taken
                // and becomes the new mark.
                if (System.currentTimeMillis() - currentTime > 2000) {
                    currentTime = System.currentTimeMillis();
                    // Reads whatever list is current at tap time, which initData may have replaced
                    // and onProgress may have edited.
                    final DownLoadBean bean = loadBeanArrayList.get(position);
                    if (bean != null) {
                        String bookId = bean.getBookID();
                        // Book metadata is cached as JSON named by book id, for example id 42
                        // gives fileDownPath/json/42.json; an empty result skips playback and only
                        // logs.
                        String cacheStr = readCacheDate(fileDownPath + "/json/" + bookId + ".json");
                        if (!isEmty(cacheStr)) {
                            BookBean bookBean = (BookBean) KingSoftParasJson.getObjectByJson(cacheStr, BookBean.class);
                            if (bookBean != null) {
                                Intent intent = null;
                                // The player is chosen by the stored path's extension; a path
                                // ending in neither .mp3 nor .mp4 leaves intent null, so the tap
                                // does nothing more, although it still counted for the 2000 ms
                                // check.
                                if (bean.getLoadPath().endsWith(".mp3")) {
                                    intent = new Intent(getActivity(), PlayMp3Activity05_14_copy.class);
                                    intent.putExtra("palyIndex", bean.getPlayIndex());
                                } else if (bean.getLoadPath().endsWith(".mp4")) {
                                    intent = new Intent(getActivity(), NewPlayMp4Activity.class);
                                    intent.putExtra("palyIndex", bean.getPlayIndex());
                                }
                                if (intent == null) return;
                                // BookBean travels as an intent extra, so it must be a type
                                // Intent.putExtra accepts, such as Serializable or Parcelable.
                                intent.putExtra("BookBean", bookBean);
                                getActivity().startActivity(intent);
                                CheckActivityIn();
                            }
                        } else {
                            Elog(TAG, "缓存数据丢失1");
                        }

                    }
                }
            }
        });
        // Registered after the adapter is built, because the callbacks below call adapter.setData.
        DownLoadFileUtil.getInstance().setLoadListener(this);
        return prantView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Elog(TAG, "onResume come");
        // Reloading here refreshes the list each time the fragment resumes, for example after
        // returning from a player.
        initData();
    }

    /**
     * Replaces the field with the singleton's current list and switches between the list and the
     * empty placeholder. When the list is null or empty, it also deletes the recordPath folder
     * created in onCreateView. Any exception, including one from a null view, is caught and only
     * printed.
     */
    private void initData() {
        try {
            loadBeanArrayList = DownLoadFileUtil.getInstance().getDownLoadList();
            adapter.setData(loadBeanArrayList);
            if (loadBeanArrayList != null && loadBeanArrayList.size() != 0) {
                if (noDataLayout != null) {
                    noDataLayout.setVisibility(View.GONE);
                }
                downList.setVisibility(View.VISIBLE);
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
                nImg.setImageResource(R.drawable.icon_no_data);
                nTvToast.setText("空空如也~");
                downList.setVisibility(View.GONE);
                deleteDir(recordPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Elog(TAG, "onDestroyView come");
        // The bound view fields are cleared first, and only then is the singleton told to tear
        // down.
        unbinder.unbind();
        DownLoadFileUtil.getInstance().onDestory();
    }

    /**
     * Starts as an empty list, and initData replaces it wholesale with the singleton's list, which
     * may be null; the callbacks check for that.
     */
    private ArrayList<DownLoadBean> loadBeanArrayList = new ArrayList<>();

    @Override
    public void onComplete() {
        Elog(TAG, "onComplete come");

    }

    @Override
    public void onProgress(int pro, int downSize, int fileSize) {
        // Only the first entry gets the reported sizes, the progress and status 1; the whole list
        // is then pushed to the adapter again so it redraws.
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
        DownLoadFileUtil.getInstance().pause();

    }

    @Override
    public void onDownPause() {

    }

    @Override
    public void onDelete(int id) {
        Elog(TAG, "onDelete ==> " + id);
        // The id received here is passed straight to the singleton.
        DownLoadFileUtil.getInstance().deleteTask(id);
    }

    @Override
    public void onPending(int pro, int downSize, int fileSize) {

    }

    @Override
    public void onDownStart(int position) {
        Elog(TAG, "onStart ==> " + position);
        // Unlike pause, resume is given the position.
        DownLoadFileUtil.getInstance().resume(position);

    }
}
