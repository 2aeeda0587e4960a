/*
 * Runs one fixed file download with FileDownloader and shows its progress as the single row of a
 * list. onCreateView binds the views, ensures the inherited recordPath directory exists, registers
 * a local receiver for the downPause and downStart actions, seeds the adapter with one
 * DownLoadBean, installs a click handler that toggles pause and resume, and then calls start().
 * The task's pending and progress callbacks turn byte counts into a percentage on the shared bean
 * and push the list back to the adapter. onDestroyView unbinds the views, pauses the task and
 * unregisters the receiver.
 */
package com.zalriNo.centuryEdcation.Fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalriNo.centuryEdcation.Adpter.DownLoaderAdapter;
import com.zalriNo.centuryEdcation.Bean.DownLoadBean;
import com.zalriNo.centuryEdcation.R;
import com.zalriNo.centuryEdcation.Utils.LocalBroadcastUtil;
import com.zalriNo.centuryEdcation.Utils.ToastUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.ArrayList;

public class CopyDownLoadManagerFragment extends ZalriNoFragment {
    private String TAG = "DownLoadManagerFragment";
    ListView downList;
    private View prantView;
    Unbinder unbinder;
    /**
     * Holds exactly the one row seeded in onCreateView; the download listener overwrites index 0,
     * so the list must not be emptied while the task runs.
     */
    private ArrayList<DownLoadBean> List = new ArrayList<DownLoadBean>();
    private DownLoaderAdapter adapter;
    private String url = "http://192.168.3.190:7100/Files/2018/5/22/7fe39720-411b-400b-acd4-8fa7b7d49135.mp3";
    /**
     * Computed when the fragment is constructed, from the inherited fileDownPath as it stands at
     * that moment.
     */
    private String path = fileDownPath + "/7fe39720-411b-400b-acd4-8fa7b7d49135.mp3";
    /**
     * The same instance sits at index 0 of List, so setPro already changes the displayed row's
     * data before set(0, bean) runs.
     */
    public DownLoadBean bean = new DownLoadBean();
    /**
     * Starts false because start() launches the task straight away, so the first row click pauses
     * it.
     */
    private boolean isPause = false;
    /**
     * Assigned in start(), which onCreateView calls before returning the view, so the click
     * handler can use it without a null check.
     */
    private BaseDownloadTask task;
    private ArrayList<DownLoadBean> loadBeanArrayList = new ArrayList<DownLoadBean>();


    /**
     * For both registered actions this logs the action, reads the serialized DownLoadBean under
     * the "downBean" extra and shows it in a toast.
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Elog(TAG, "收到广播，" + intent.getAction());
            DownLoadBean downLoadBean = (DownLoadBean) intent.getSerializableExtra("downBean");
            ToastUtils.showToast(getActivity(), "收到广播 " +downLoadBean);
            if (intent != null && (!intent.getAction().equals("com.zalrino.downStart"))) {

                if (intent.getAction().equals("com.zalrino.downPause")) {
                }
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Elog(TAG, "onCreateView come");

        prantView = inflater.inflate(R.layout.down_fragment_layout, null);
        unbinder = ButterKnife.bind(this, prantView);

        if (!(new File(recordPath)).exists()) {
            (new File(recordPath)).mkdirs();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zalrino.downPause");
        filter.addAction("com.zalrino.downStart");
        //设置广播的优先级
        filter.setPriority(Integer.MAX_VALUE);
        //注册本地广播
        LocalBroadcastUtil.registerLocalReceiver(myReceiver, filter);
        // Built with null data; setData below supplies the one-row list.
        adapter = new DownLoaderAdapter(getActivity(), null, 1);
        downList.setAdapter(adapter);
        bean.setName("深圳牛津测试");
        bean.setStatus(1);
        bean.setPro(0);
        List.add(bean);
        adapter.setData(List);
        // Any row toggles the same task, since the position is ignored: a click while running
        // pauses it, the next calls reuse() so the paused task can be started again, then start().
        downList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (!isPause) {
                    task.pause();
                    isPause = true;
                    Elog(TAG, "onItemClick 暂停");
                } else {
                    task.reuse();
                    task.start();
                    Elog(TAG, "onItemClick 启动 ; "+task.isContinue()+task.isResuming());
                    isPause = false;
                }
            }
        });
        start();

        return prantView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Elog(TAG, "onDestroyView come");

        unbinder.unbind();
        // Pausing here keeps the download from continuing after the view and its adapter are gone.
        if (task != null) {
            task.pause();
        }
        if (myReceiver != null) {
            LocalBroadcastUtil.unregisterLocalReceiver(myReceiver);
        }
    }


    private void start() {


        // setWifiRequired(true) makes FileDownloader run this download only over Wi-Fi; setPath
        // names the destination file.
        task = FileDownloader.getImpl().create(url).
                setWifiRequired(true).setPath(path);
        task.setListener(new FileDownloadListener() {

            protected void pending(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {

                // The double cast avoids integer division: 512 of 2048 bytes gives 0.25 * 100 =
                // 25, where int division would give 0. A totalBytes of 0 yields NaN, cast to 0,
                // when soFarBytes is 0, and Infinity, cast to Integer.MAX_VALUE, otherwise.
                int i = (int) ((soFarBytes / (double) totalBytes) * 100);
                Elog(TAG, "pending==> ID = " + baseDownloadTask.getId() + "; totalBytes = " + totalBytes + ";soFarBytes = " + soFarBytes + ";  ==> " + i);
                bean.setPro(i);
                // Puts the same bean back at index 0 and hands the list to the adapter again so
                // the row shows the new percentage.
                List.set(0, bean);
                adapter.setData(List);
                Elog(TAG, "pend ==> " + baseDownloadTask.getStatus());
            }


            protected void progress(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {
                // Same percentage computation as in pending, with the same edge cases for a zero
                // total.
                int i = (int) ((soFarBytes / (double) totalBytes) * 100);
                Elog(TAG, "当前下载进度 " + i + "; soFarBytes = " + soFarBytes + ";totalBytes = " + totalBytes);
                bean.setPro(i);
                List.set(0, bean);
                adapter.setData(List);
                Elog(TAG, "isPause = " + isPause);
            }

            protected void blockComplete(BaseDownloadTask task) {
                Elog(TAG, "blockComplete = ");
            }


            protected void completed(BaseDownloadTask task) {
                // The callback can arrive after the fragment has left its activity, when
                // getActivity() returns null.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "下载完成!", Toast.LENGTH_SHORT).show();
                }
            }

            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                Elog(TAG, "pause ==>" + task.getStatus());
            }


            protected void error(BaseDownloadTask task, Throwable e) {
                Elog(TAG, "error = " + task.getErrorCause().getMessage());
                Elog(TAG, "error = " + e);

            }

            protected void warn(BaseDownloadTask baseDownloadTask) {
                Elog(TAG, "warn = " + baseDownloadTask.getErrorCause());
                continueDownLoad(baseDownloadTask);
            }
        });
        task.start();
    }


    private void continueDownLoad(BaseDownloadTask baseDownloadTask) {
        // Compares the int small-file byte counters and logs a percentage once if they differ.
        if (baseDownloadTask.getSmallFileSoFarBytes() != baseDownloadTask.getSmallFileTotalBytes()) {
            // For 300 of 1200 bytes this logs 25; equal counts, including 0 of 0, skip the log
            // entirely.
            int i = (int) ((baseDownloadTask.getSmallFileSoFarBytes() / (double) baseDownloadTask.getSmallFileTotalBytes()) * 100);
            Elog(TAG, "当前下载进度===》 " + i);
        }
    }


}
