/*
 * Keeps a saved queue of download entries and feeds them to the FileDownloader library one at a
 * time. Adding an entry, resuming one, or deleting the running one leads to start. start builds a
 * task for the head entry, and that task's callbacks write progress and a status back into the
 * entry: 1 while running, 2 when paused, 4 when finished. When a download finishes, the queue is
 * sorted, saved to down.json, and the new head is started unless it is also finished, so the queue
 * moves on by itself. The isDowning flag, the pro percentage and the single current task are
 * shared by all of this, and UI code hears about changes through onDownLoadListener and
 * onFileCompleteListener.
 */
package com.ixdador.centuryedcation.utils;

import android.content.Intent;

import com.google.gson.Gson;
import com.ixdador.centuryedcation.application.MyApplication;
import com.ixdador.centuryedcation.bean.DownLoadBean;
import com.ixdador.centuryedcation.fragment.ZalriNoFragment;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Download queue for files, kept as a shared singleton. Only the entry at index 0 is ever handed
 * to the downloader; the rest wait their turn. The queue is stored as JSON in down.json under
 * ZalriNoFragment.fileDownPath.
 */
public class DownLoadFileUtil {
    /**
     * Created by getInstance on its first call and reused after that.
     */
    public static DownLoadFileUtil INSTANCE;

    /**
     * Turns true when a task is started, so it is already set while that task is still pending,
     * and false on completed, paused or error.
     */
    public boolean isDowning;
    /**
     * Percent from the latest progress callback, shared by every task this instance starts.
     * completed resets it to 0, and pending and paused copy it into their bean.
     */
    private int pro;
    /**
     * Pending and finished entries are kept here together. Callbacks overwrite index 0 with their
     * own bean, which assumes that bean is the head.
     */
    public ArrayList<DownLoadBean> downLoadList = new ArrayList<>();
    public ArrayList<DownLoadBean> CompletList = new ArrayList<>();

    public boolean isDowning() {
        return isDowning;
    }

    /**
     * Loads from down.json first when the in-memory list is empty, then returns the live list
     * itself.
     */
    public ArrayList<DownLoadBean> getDownLoadList() {
        getList();
        return downLoadList;
    }

    public void setFileCompleteListener(DownLoadFileUtil.onFileCompleteListener fileCompleteListener) {
        this.fileCompleteListener = fileCompleteListener;
    }

    private DownLoadFileUtil.onFileCompleteListener fileCompleteListener;

    public void setLoadListener(onDownLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    private FileDownloadListener listener;
    private onDownLoadListener loadListener;

    public void setListener(FileDownloadListener listener) {
        this.listener = listener;
    }


    public static DownLoadFileUtil getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new DownLoadFileUtil();
        }
        return INSTANCE;
    }

    private String TAG = "DownLoadFileUtil";

    /**
     * Fills CompletList from downComplet.json only while it is null or empty. If the read returns
     * null, the list is left as it was.
     */
    public void CompletList() {
        if (CompletList == null || CompletList.size() == 0) {
            String data = ZalriNoFragment.readCacheDate(ZalriNoFragment.fileDownPath +
                    "/downComplet.json");
            if (data != null) {
                CompletList = KingSoftParasJson.getListByJson(data, DownLoadBean.class);
            }
        }
    }

    /**
     * Disk is read only when the list is null or empty, so a non-empty in-memory queue is not
     * replaced here. An empty or missing file gives a fresh empty list.
     */
    public void getList() {
        if (downLoadList == null||downLoadList.size()==0) {
            String data = ZalriNoFragment.readCacheDate(ZalriNoFragment.fileDownPath + "/down.json");
            if (!ZalriNoFragment.isEmty(data)) {
                downLoadList = KingSoftParasJson.getListByJson(data, DownLoadBean.class);
            } else {
                downLoadList = new ArrayList<>();
            }
        }
    }

    /**
     * Entries are matched by loadPath, so adding the same URL twice returns without any change.
     * After appending, the list is sorted and, if nothing is running, the head is started. After
     * the sort that head may be a different entry from the one just added.
     */
    public void addTask(DownLoadBean beans) {
        if (beans != null) {
            getList();
            if (downLoadList == null) {
                downLoadList = new ArrayList<>();
            }

            for (int i = 0; i < downLoadList.size(); i++) {
                DownLoadBean down = downLoadList.get(i);
                if ((down.getLoadPath()).equals(beans.getLoadPath())) {
                    return;
                }
            }
            downLoadList.add(beans);
            upDataList();
            if (!isDowning) {
                start(downLoadList.get(0));
            }

        }

    }

    /**
     * Does not read from disk, so on a fresh instance it starts nothing until getList or
     * getDownLoadList has filled the queue.
     */
    public void startTask() {
        if (!isDowning) {
            if (downLoadList != null && downLoadList.size() > 0) {
                start(downLoadList.get(0));
            }
        }
    }

    /**
     * True for any entry with the same loadPath, finished ones (status 4) included, since they
     * stay in the queue.
     */
    public boolean checkDownStatus(DownLoadBean beans) {
        getList();
        if (downLoadList == null) {
            return false;
        }
        for (DownLoadBean down : downLoadList) {
            if ((beans.getLoadPath()).equals(down.getLoadPath())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Needs a non-empty queue, because index 0 is read without a check. Only the head is marked
     * paused (status 2) here; the paused callback later also stores its byte counts.
     */
    public void pause() {
        if (task != null) {
            task.pause();
        }
        DownLoadBean beans = downLoadList.get(0);
        beans.setStatus(2);
        downLoadList.set(0, beans);
    }

    /**
     * Marks entry request as running, sorts, then starts whatever sits at index 0 after the sort.
     * start pauses the current task first if isDowning is set. For example, resuming index 2
     * starts that entry only if the sort moves it to the head.
     */
    public void resume(int request) {
        DownLoadBean beans = downLoadList.get(request);
        if (beans != null) {
            beans.setStatus(1);
            downLoadList.set(request, beans);
            upDataList();
            start(downLoadList.get(0));
            if (loadListener != null) {
                loadListener.upData();
            }
        }
    }

    /**
     * Order comes from SortComparator; every start call in this class takes index 0 after a sort
     * like this one.
     */
    public void upDataList() {
        if (downLoadList != null) {
            SortComparator sortComparator = new SortComparator();
            Collections.sort(downLoadList, sortComparator);
        }
    }

    /**
     * 移除下载任务
     */

    public void deleteTask(int request) {

        // A running entry (status 1) is paused before removal, and the new head is started unless
        // it is finished (status 4). Other entries are simply removed. delFile then removes the
        // entry's file and its .temp part and rewrites down.json.
        if (downLoadList != null && downLoadList.size() > 0 && downLoadList.get(request) != null) {
            if (request >= downLoadList.size()) {
                return;
            }
            String delePath = downLoadList.get(request).getFilePath();
            if (downLoadList.get(request).getStatus() == 1) {
                pause();
                downLoadList.remove(request);
                delFile(delePath);
                if (downLoadList != null && downLoadList.size() > 0 && downLoadList.get(0) != null
                        && downLoadList.get(0).getStatus() != 4) {
                    start(downLoadList.get(0));
                }


            } else {
                downLoadList.remove(request);
                delFile(delePath);
            }
            // Once the queue is empty, down.json itself is passed to delFile too.
            if (downLoadList.size() == 0) {
                delFile(ZalriNoFragment.fileDownPath + "/down.json");
            }
            if (loadListener != null) {
                loadListener.upData();
            }

        }

    }

    /**
     * Pauses a running task and saves the whole queue, byte counts included, to down.json, where
     * getList finds it on the next load.
     */
    public void onDestory() {
        if (null != task && isDowning) {
            task.pause();
        }
        if (null != downLoadList) {
            ZalriNoFragment.saveFile(new Gson().toJson(downLoadList), ZalriNoFragment.fileDownPath + "/down.json");
        }
    }

    /**
     * Task for the current head: start replaces it, and pause and onDestory act on it.
     */
    private BaseDownloadTask task;

    /**
     * 根据DownLoadBean bean开始下载文件
     */
    public void start(final DownLoadBean bean) {
        // Only one task runs at a time. The previous task is paused before being replaced, and its
        // own paused callback updates its own bean.
        if (task != null && isDowning) {
            task.pause();
        }
        // Downloads loadPath to filePath; whether Wi-Fi is required comes from MyApplication's
        // isWIFI. Every callback below closes over bean, so it updates that object even after the
        // queue has been reordered.
        task = FileDownloader.getImpl().create(bean.getLoadPath())
                .setWifiRequired(MyApplication.getInstance().isWIFI())
                .setPath(bean.getFilePath())
                .setListener(new FileDownloadListener() {

                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Whole percent, truncated: 250 of 1000 bytes gives 25. The bean receives
                        // the shared pro value instead of this one.
                        int zint = (int) (((double) soFarBytes) / ((double) totalBytes) * 100.0);
                        bean.setPro(pro);
                        bean.setFileSize(totalBytes);
                        bean.setDownSize(soFarBytes);
                        if (downLoadList!=null&&downLoadList.size()>0){
                            downLoadList.set(0, bean);
                        }
                        if (loadListener != null) {
                            loadListener.onPending(zint, soFarBytes, totalBytes);
                        }
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Example: 1536 of 2048 bytes gives 0.75 * 100 = 75, which is stored in
                        // pro and in the bean.
                        int zint = (int) (((double) soFarBytes) / ((double) totalBytes) * 100.0);
                        isDowning = true;
                        pro = zint;
                        bean.setStatus(1);
                        bean.setPro(pro);
                        bean.setFileSize(totalBytes);
                        bean.setDownSize(soFarBytes);
                        // onProgress fires only while the queue holds an entry to write the bean
                        // into.
                        if (downLoadList!=null&&downLoadList.size()>0){
                            downLoadList.set(0, bean);
                            if (loadListener != null) {
                                loadListener.onProgress(zint, soFarBytes, totalBytes);
                            }
                        }

                    }

                    @Override
                    protected void blockComplete(final BaseDownloadTask task) {
                        ZalriNoFragment.Elog(TAG, "blockComplete = ");
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // Marks the bean finished and hands it to fileCompleteListener in an
                        // Intent under "bean". It then sorts, saves down.json and chains to the
                        // next entry. Any exception is printed, and the chain stops for this
                        // callback.
                        try {
                            isDowning = false;
                            pro = 0;
                            bean.setStatus(4);
                            bean.setDown(true);
                            if (downLoadList!=null&&downLoadList.size()>0){
                                downLoadList.set(0, bean);
                            }
                            if (fileCompleteListener != null) {
                                Intent intent = new Intent();
                                intent.putExtra("bean", bean);
                                fileCompleteListener.onCompleteListener(intent);
                            }
                            upDataList();
                            if (downLoadList != null) {
                                ZalriNoFragment.saveFile(new Gson().toJson(downLoadList),
                                        ZalriNoFragment.fileDownPath + "/down.json");
                            }
                            if (loadListener != null) {
                                loadListener.onComplete();
                            }

                            // Finished entries stay in the list, so the head is started only if
                            // the sort put an unfinished one there. Its status is set to 1 first
                            // so the queue shows it as running.
                            if (downLoadList != null && downLoadList.size() > 0 && downLoadList.get(0) != null
                                    && downLoadList.get(0).getStatus() != 4) {
                                downLoadList.get(0).setStatus(1);
                                start(downLoadList.get(0));
                            }
                            if (loadListener != null) {
                                loadListener.upData();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        isDowning = false;
                        bean.setPro(pro);
                        bean.setStatus(2);
                        bean.setDown(false);
                        bean.setFileSize(totalBytes);
                        bean.setDownSize(soFarBytes);
                        // Identity check: the bean is written back only while it is still the
                        // object at index 0. This way a late pause from a replaced task does not
                        // overwrite the new head.
                        if (downLoadList!=null&&downLoadList.size()>0&&downLoadList.get(0)==bean){
                            downLoadList.set(0, bean);
                        }
                        if (loadListener != null) {
                            loadListener.onDownPause();
                        }
                    }

                    // The status is left unchanged and no next entry is started, so the queue
                    // waits until startTask, resume or deleteTask calls start again.
                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        isDowning = false;
                        ZalriNoFragment.Elog(TAG, "error = " + task.getErrorCause().getMessage());
                        ZalriNoFragment.Elog(TAG, "error = " + e);
                        if (loadListener != null) {
                            loadListener.onErr(task.getErrorCause().getMessage());
                        }
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        continueDownLoad(task);
                    }
                });
        // Set before task.start, so a call to addTask or startTask arriving before the first
        // callback does not start a second task.
        isDowning = true;
        task.start();
    }

    // 读取一次已下载字节数和总字节数,不在回调线程上等待
    private void continueDownLoad(BaseDownloadTask task) {
        if (task.getSmallFileSoFarBytes() != task.getSmallFileTotalBytes()) {
            task.getSmallFileSoFarBytes();
            task.getSmallFileTotalBytes();
        }
    }

    /**
     * Deletes delePath and delePath + ".temp" where they exist, then saves the current queue to
     * down.json. deleteTask relies on this save after each removal.
     */
    public void delFile(String delePath) {
        if (new File(delePath).exists()) {
            new File(delePath).delete();
        }
        if (new File(delePath + ".temp").exists()) {
            new File(delePath + ".temp").delete();
        }
        if (downLoadList != null) {
            ZalriNoFragment.saveFile(new Gson().toJson(downLoadList),
                    ZalriNoFragment.fileDownPath + "/down.json");
        }

    }

    /**
     * Callbacks for the UI: zint is the whole percent, and upData follows changes to the queue's
     * entries or order.
     */
    public interface onDownLoadListener {
        void onPending(int zint, int soFarBytes, int totalBytes);

        void onProgress(int zint, int soFarBytes, int totalBytes);

        void onComplete();

        void onDownPause();

        void onErr(String s);

        void upData();


    }

    /**
     * Receives an Intent whose "bean" extra is the entry that just finished.
     */
    public interface onFileCompleteListener {
        void onCompleteListener(Intent intent);

    }
}
