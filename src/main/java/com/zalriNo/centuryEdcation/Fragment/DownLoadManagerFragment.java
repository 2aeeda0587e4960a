/*
 * Lists the DownLoadFileUtil singleton's downloads, opens an mp3 or mp4 player for a tapped entry,
 * and shows download progress and completion in the list. In onCreateView, views are bound through
 * ButterKnife, the adapter is built and this fragment becomes the singleton's download listener.
 * initData reloads the list on onResume and on upData, while onProgress and onComplete edit the
 * first entry in place and push the list back to the adapter. Pause, resume and delete requests go
 * to the singleton, and onDestroyView unbinds the views before the singleton's teardown.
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

public class DownLoadManagerFragment extends ZalriNoFragment implements DownLoadFileUtil.onDownLoadListener, ZalriNoFragment.onPlayListener {

    /**
     * Package-private so that DownLoadManagerFragment_ViewBinding can write and clear these
     * fields.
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
     * Time in milliseconds of the last tap that was acted on; the click handler compares against
     * it.
     */
    long currentTime = 0;

    public DownLoadBean bean = new DownLoadBean();
    private boolean isPause = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Elog(TAG, "onCreateView come");
        // Inflated with a null parent, so the container's layout params are not applied to the
        // root here.
        prantView = inflater.inflate(R.layout.down_fragment_layout, null);
        unbinder = ButterKnife.bind(this, prantView);

        //创建缓存文件夹
        if (!new File(recordPath).exists()) {
            new File(recordPath).mkdirs();
        }
        // Passes this fragment and the value 1 to the adapter; the rows come from setData.
        adapter = new DownLoaderAdapter(getActivity(), this, 1);
        downList.setAdapter(adapter);

        downList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {  //音频播放
                // Taps within 2000 ms of the last accepted one are ignored: with the last at 5000,
                // a tap at 6000 is dropped and one at 7001 is accepted.
                if (System.currentTimeMillis() - currentTime > 2000) {
                    currentTime = System.currentTimeMillis();
                    final DownLoadBean bean = loadBeanArrayList.get(position);
                    if (bean != null) {
                        String bookId = bean.getBookID();
                        // The cached book JSON lives under fileDownPath/json, named by book id,
                        // for example id 7 gives fileDownPath/json/7.json; when the text is empty,
                        // only a log line is written.
                        String cacheStr = readCacheDate(fileDownPath + "/json/" + bookId + ".json");
                        if (!isEmty(cacheStr)) {
                            BookBean bookBean = (BookBean) KingSoftParasJson.getObjectByJson(cacheStr, BookBean.class);
                            if (bookBean != null) {
                                Intent intent = null;
                                // The player is chosen by extension; for any other ending, intent
                                // stays null and the guard below skips the launch.
                                if (bean.getLoadPath().endsWith(".mp3")) {
                                    intent = new Intent(getActivity(), PlayMp3Activity05_14_copy.class);
                                    intent.putExtra("palyIndex", bean.getPlayIndex());
                                } else if (bean.getLoadPath().endsWith(".mp4")) {
                                    intent = new Intent(getActivity(), NewPlayMp4Activity.class);
                                    intent.putExtra("palyIndex",bean.getPlayIndex());

                                }
                                if (intent != null) {
                                    // BookBean is sent as an extra, so it has to be a type
                                    // putExtra accepts, such as Serializable or Parcelable.
                                    intent.putExtra("BookBean", bookBean);
                                    getActivity().startActivity(intent);
                                    CheckActivityIn();
                                }
                            }
                        } else {
                            Elog(TAG, "缓存数据丢失1");
                        }

                    }
                }
            }
        });
        // Set last, after the adapter exists, since the progress and completion callbacks call
        // adapter.setData.
        DownLoadFileUtil.getInstance().setLoadListener(this);
        return prantView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Elog(TAG, "onResume come");
        // The list is reloaded on every resume, so changes made while the fragment was hidden show
        // up.
        initData();
    }

    /**
     * Swaps in the singleton's list and shows the empty placeholder when it is null or has no
     * entries, hiding it otherwise; the list view's own visibility is not changed here.
     */
    private void initData() {
        loadBeanArrayList = DownLoadFileUtil.getInstance().getDownLoadList();
        adapter.setData(loadBeanArrayList);
        if (loadBeanArrayList == null || loadBeanArrayList.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            nImg.setImageResource(R.drawable.icon_no_data);
            nTvToast.setText("空空如也~");
        } else {
            noDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Elog(TAG, "onDestroyView come");
        // The views are unbound before the singleton's teardown; the bound fields are null from
        // here on.
        unbinder.unbind();
        DownLoadFileUtil.getInstance().onDestory();
    }

    /**
     * Initially empty; initData replaces it with the singleton's list, which may be null, so the
     * callbacks check for null and size.
     */
    private ArrayList<DownLoadBean> loadBeanArrayList = new ArrayList<>();

    @Override
    public void onComplete() {
        Elog(TAG, "onComplete come");
        // Completion marks the first entry finished with progress 100, status 4 and the downloaded
        // size set to the stored file size, so a 5000000-byte file shows 5000000 of 5000000.
        if (loadBeanArrayList != null && loadBeanArrayList.size() > 0) {
            loadBeanArrayList.get(0).setPro(100);
            loadBeanArrayList.get(0).setStatus(4);
            loadBeanArrayList.get(0).setDownSize(loadBeanArrayList.get(0).getFileSize());
            adapter.setData(loadBeanArrayList);
        }

    }

    @Override
    public void onProgress(int pro, int downSize, int fileSize) {
        // Progress goes only into the first entry, together with status 1, and the adapter gets
        // the whole list again.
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
        // The position is logged but not used; the singleton's pause takes no argument.
        DownLoadFileUtil.getInstance().pause();

    }

    @Override
    public void onDownPause() {

    }

    @Override
    public void onDelete(int id) {
        Elog(TAG, "onDelete ==> " + id);
        // Passes the id straight to the singleton.
        DownLoadFileUtil.getInstance().deleteTask(id);

    }

    @Override
    public void onPending(int pro, int downSize, int fileSize) {

    }

    @Override
    public void onDownStart(int position) {
        Elog(TAG, "onStart ==> " + position);
        // Resume is given the position, unlike pause.
        DownLoadFileUtil.getInstance().resume(position);

    }


}
