/*
 * Runs a saved queue of PDF entries through the FileDownloader library, one task at a time, always
 * taking the entry at index 0. addTask, resume and deleteTask hand the head to start. The
 * callbacks of start's task write byte counts and status into that entry: 1 running, 2 paused, 4
 * finished. On completion the queue is sorted, saved to downPDF.json, and the next unfinished head
 * is started. isDowning, pro and the current task are shared between the public methods and these
 * callbacks, and listeners are told about progress and queue changes.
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
 * Download queue for PDFs, kept as a shared singleton. Only index 0 is handed to the downloader,
 * and the queue is stored as JSON in downPDF.json under ZalriNoFragment.fileDownPath.
 */
public class DownLoadPDFUtil {
    /**
     * Built on the first getInstance call and shared after that.
     */
    public static DownLoadPDFUtil INSTANCE;

    /**
     * Turns true when a task is started, so it is already set while that task is still pending,
     * and false on completed, paused or error.
     */
    public boolean isDowning;
    /**
     * Latest whole percent from progress, shared across tasks and reset to 0 when a download
     * completes.
     */
    private int pro;
    /**
     * Holds both waiting and finished entries; callbacks treat index 0 as the bean they are
     * downloading.
     */
    public ArrayList<DownLoadBean> downLoadList = new ArrayList<>();
    public ArrayList<DownLoadBean> CompletList = new ArrayList<>();

    public boolean isDowning() {
        return isDowning;
    }

    /**
     * Fills the queue from downPDF.json when it is empty, then returns the live list.
     */
    public ArrayList<DownLoadBean> getDownLoadList() {
        getList();
        return downLoadList;
    }

    /**
     * Returns CompletList as it stands. CompletList() has to run first for entries saved in
     * downPDFComplet.json to be present.
     */
    public ArrayList<DownLoadBean> getCompletList() {
        return CompletList;
    }

    public void setFileCompleteListener(DownLoadPDFUtil.onFileCompleteListener fileCompleteListener) {
        this.fileCompleteListener = fileCompleteListener;
    }

    private DownLoadPDFUtil.onFileCompleteListener fileCompleteListener;

    public void setLoadListener(onDownLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    private FileDownloadListener listener;
    private onDownLoadListener loadListener;

    public void setListener(FileDownloadListener listener) {
        this.listener = listener;
    }


    public static DownLoadPDFUtil getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new DownLoadPDFUtil();
        }
        return INSTANCE;
    }

    private String TAG = "DownLoadPDFUtil";

    /**
     * Reads downPDFComplet.json only while CompletList is null or empty; null data leaves it
     * unchanged.
     */
    public void CompletList() {
        if (CompletList == null || CompletList.size() == 0) {
            String data = ZalriNoFragment.readCacheDate(ZalriNoFragment.fileDownPath +
                    "/downPDFComplet.json");
            if (data != null) {
                CompletList = KingSoftParasJson.getListByJson(data, DownLoadBean.class);
            }
        }
    }

    /**
     * A non-empty queue in memory is kept as is. Otherwise the list is parsed from downPDF.json,
     * or starts empty when the file has no data.
     */
    public void getList() {
        if (downLoadList == null || downLoadList.size() == 0) {
            String data = ZalriNoFragment.readCacheDate(ZalriNoFragment.fileDownPath + "/downPDF.json");
            if (!ZalriNoFragment.isEmty(data)) {
                downLoadList = KingSoftParasJson.getListByJson(data, DownLoadBean.class);
            } else {
                downLoadList = new ArrayList<>();
            }
        }
    }

    /**
     * A duplicate loadPath is ignored. Otherwise the entry is appended, the queue sorted, and the
     * head started if no task is running; the head may not be the new entry.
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
     * Starts the head only if something is already in memory; it does not load from downPDF.json
     * itself.
     */
    public void startTask() {
        if (!isDowning) {
            if (downLoadList != null && downLoadList.size() > 0) {
                start(downLoadList.get(0));
            }
        }
    }

    /**
     * Matches by loadPath against every queued entry, including finished ones.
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
     * Expects at least one entry, since index 0 is read without a check. Sets the head to status 2
     * at once, before the paused callback arrives.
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
     * The entry at request is set to status 1, but after sorting it is whatever lands at index 0
     * that gets started.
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
     * Sorts with SortComparator; index 0 afterwards is what start receives.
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

        // Removes the entry at request and its files. If it was running, its task is paused first
        // and the next unfinished head is started.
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
            // With nothing left, downPDF.json goes through delFile as well.
            if (downLoadList.size() == 0) {
                delFile(ZalriNoFragment.fileDownPath + "/downPDF.json");
            }
            if (loadListener != null) {
                loadListener.upData();
            }

        }

    }

    /**
     * Pauses any running task and writes the queue to downPDF.json so its state can be reloaded by
     * getList.
     */
    public void onDestory() {
        if (null != task && isDowning) {
            task.pause();
        }
        if (null != downLoadList) {
            ZalriNoFragment.saveFile(new Gson().toJson(downLoadList), ZalriNoFragment.fileDownPath + "/downPDF.json");
        }
    }

    /**
     * Current task; start replaces it, and pause and onDestory pause it.
     */
    private BaseDownloadTask task;

    /**
     * 根据DownLoadBean bean开始下载PDF
     */
    public void start(final DownLoadBean bean) {
        // The running task is paused before a new one replaces it.
        if (task != null && isDowning) {
            task.pause();
        }
        // Saves loadPath to filePath, with the Wi-Fi requirement taken from MyApplication's
        // isWIFI. The callbacks capture bean and update that object directly.
        task = FileDownloader.getImpl().create(bean.getLoadPath())
                .setWifiRequired(MyApplication.getInstance().isWIFI())
                .setPath(bean.getFilePath())
                .setListener(new FileDownloadListener() {

                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // 300 of 1200 bytes gives 25. The bean receives pro, not this value.
                        int zint = (int) (((double) soFarBytes) / ((double) totalBytes) * 100.0);
                        bean.setPro(pro);
                        bean.setFileSize(totalBytes);
                        bean.setDownSize(soFarBytes);
                        // This callback needs a non-empty queue, because there is no size check
                        // before set(0).
                        downLoadList.set(0, bean);
                        if (loadListener != null) {
                            loadListener.onPending(zint, soFarBytes, totalBytes);
                        }
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Example: 900 of 1000 bytes gives 90, which is saved to pro and the bean.
                        int zint = (int) (((double) soFarBytes) / ((double) totalBytes) * 100.0);
                        isDowning = true;
                        pro = zint;
                        bean.setStatus(1);
                        bean.setPro(pro);
                        bean.setFileSize(totalBytes);
                        bean.setDownSize(soFarBytes);
                        if (downLoadList != null && downLoadList.size() > 0) {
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

                    // Writes status 4 and the done flag into the bean and sends it in an Intent
                    // under "bean". It then sorts, saves downPDF.json and moves to the next entry.
                    // There is no try block here, and set(0) needs at least one entry.
                    @Override
                    protected void completed(BaseDownloadTask task) {
                        isDowning = false;
                        pro = 0;
                        bean.setStatus(4);
                        bean.setDown(true);
                        downLoadList.set(0, bean);

                        if (fileCompleteListener != null) {
                            Intent intent = new Intent();
                            intent.putExtra("bean", bean);
                            fileCompleteListener.onCompleteListener(intent);
                        }
                        upDataList();
                        if (downLoadList != null) {
                            ZalriNoFragment.saveFile(new Gson().toJson(downLoadList),
                                    ZalriNoFragment.fileDownPath + "/downPDF.json");
                        }
                        if (loadListener != null) {
                            loadListener.onComplete();
                        }

                        // The next download starts only if the head after sorting is unfinished;
                        // it is set to status 1 before start is called.
                        if (downLoadList != null && downLoadList.size() > 0 && downLoadList.get(0) != null
                                && downLoadList.get(0).getStatus() != 4) {
                            downLoadList.get(0).setStatus(1);
                            start(downLoadList.get(0));
                        }
                        if (loadListener != null) {
                            loadListener.upData();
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
                        // Written back only when the head has the same loadPath as this bean, so a
                        // pause from a replaced task leaves another head alone.
                        if (downLoadList != null && downLoadList.size() > 0
                                && bean.getLoadPath().equals(downLoadList.get(0).getLoadPath())) {
                            downLoadList.set(0, bean);
                        }
                        if (loadListener != null) {
                            loadListener.onDownPause();
                        }
                    }

                    // Clears isDowning and reports the cause; status is untouched and nothing else
                    // is started.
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
        // Raised before task.start, so addTask and startTask see a task as running even while it
        // is pending.
        isDowning = true;
        task.start();
    }

    // 检查已下载字节数是否等于总字节数，不阻塞等待
    private void continueDownLoad(BaseDownloadTask task) {
        if (task.getSmallFileSoFarBytes() != task.getSmallFileTotalBytes()) {
            task.getSmallFileSoFarBytes();
            task.getSmallFileTotalBytes();
        }
    }

    /**
     * Removes the file and its ".temp" part if present, then saves the queue to downPDF.json.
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
                    ZalriNoFragment.fileDownPath + "/downPDF.json");
        }

    }

    /**
     * Progress events carry the whole percent plus byte counts; upData follows a change in the
     * queue.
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
     * Gets an Intent carrying the finished entry under "bean".
     */
    public interface onFileCompleteListener {
        void onCompleteListener(Intent intent);

    }
}
