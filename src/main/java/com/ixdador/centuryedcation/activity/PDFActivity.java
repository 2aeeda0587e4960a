/*
 * Shows a PDF given by URL, downloading it first into a local pdf folder unless a file with the
 * same name is already there. onCreate derives the local path from the URL's last segment, then
 * either opens the cached file or starts a FileDownloader task whose completion opens it. A
 * progress dialog tracks the download, and onDestroy closes it, pauses the task and removes the
 * activity from the application's activity stack it joined in onCreate.
 */
package com.ixdador.centuryedcation.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.joanzapata.pdfview.PDFView;
import com.joanzapata.pdfview.listener.OnPageChangeListener;
import com.ixdador.centuryedcation.application.MyApplication;
import com.ixdador.centuryedcation.dialog.upLoadProDialog;
import com.ixdador.centuryedcation.fragment.ZalriNoFragment;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.utils.ToastUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

/**
 * 在线PDF文件预览
 */
public class PDFActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate before any use.
     */
    PDFView pdfview;
    RelativeLayout headLayout;
    private String TAG = "PDFActivity";
    private upLoadProDialog dialog;
    private BaseDownloadTask downloadTask;
    private String path, fileName, filePath;
    /**
     * Page to open first, taken from the page extra and defaulting to 1.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdf_layout);
        ButterKnife.bind(this);
        MyApplication.getInstance().pushActivity(this);
        Intent intent = getIntent();
        page = intent.getIntExtra("page", 1);
        path = intent.getStringExtra("url");
        File filepath = new File(ZalriNoFragment.fileDownPath + "/pdf");
        if (!filepath.exists()) {
            filepath.mkdirs();
        }
        // With no url extra nothing is downloaded or shown.
        if (isEmty(path)) {
            return;
        }
        // Name is the text after the last slash, so a url ending in docs/a.pdf is cached as
        // pdf/a.pdf; two urls with the same file name share one cached file.
        fileName = path.substring(path.lastIndexOf("/") + 1, path.length());//文件名称
        Elog(TAG, "fileName = " + fileName);

        filePath = ZalriNoFragment.fileDownPath + "/pdf/" + fileName;
        File f = new File(filePath);

        if (!f.exists()) {
            dialog = new upLoadProDialog(this, "");
            // Consumes back key events with repeat count 0, so back cannot dismiss the dialog
            // mid-download.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });
            downPDF();
        } else {
            initPdf();
        }
    }

    /**
     * 下载PDF文件
     */
    private void downPDF() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.showDialog(1, 1);
        }

        downloadTask = FileDownloader.getImpl().create(path).setWifiRequired(MyApplication.getInstance().isWIFI()).setPath(filePath).setListener(new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int sofar, int total) {
                // Only logs; the dialog is updated in progress.
                double temp = (double) sofar / (double) total;
                int a = (int) (temp * 100);
                Elog(TAG, "pending==> ID = " + task.getId() + "; totalBytes = " + total + ";soFarBytes = " + sofar + ";  ==> " + a);
                Elog(TAG, "pend ==> " + task.getStatus());
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // Percent is truncated: 512 of 2048 bytes gives 0.25, shown as 25%.
                double temp = (double) soFarBytes / (double) totalBytes;
                int a = (int) (temp * 100);
                Elog(TAG, "当前下载进度 " + a + "; soFarBytes = " + soFarBytes + ";totalBytes = " + totalBytes);
                dialog.setTextPro(a + "%");
            }

            @Override
            protected void blockComplete(BaseDownloadTask task) {
                Elog(TAG, "blockComplete = ");
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                // Resets the dialog text before closing, then opens the now complete file.
                dialog.setTextPro("0%");
                dialog.dismiss();
                initPdf();
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                Elog(TAG, "pause ==>" + task.getStatus());
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                // Download failures are logged, the dialog is closed and the user is told.
                Elog(TAG, "error = " + task.getErrorCause().getMessage());
                Elog(TAG, "error = " + e);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtils.showToast(getApplicationContext(), "下载失败");
            }

            @Override
            protected void warn(BaseDownloadTask task) {
                Elog(TAG, "warn = " + task.getStatus());
            }
        });
        downloadTask.start();
    }


    /**
     * 加载本地PDF文件
     */
    private void initPdf() {
        // Opens the file at filePath starting at page, toasting the position, for example 3 / 10,
        // on every page change.
        pdfview.fromFile(new File(filePath))
                .defaultPage(page)
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {
                        ToastUtils.showToast(getApplicationContext(), page + " / " + pageCount);
                    }
                })
                .load();
    }

    /**
     * Closes the screen.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (downloadTask != null) {
            downloadTask.pause();
        }
        // Pairs with pushActivity in onCreate.
        MyApplication.getInstance().popActivity(this);
    }
}
