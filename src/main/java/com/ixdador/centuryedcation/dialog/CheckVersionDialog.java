/*
 * Shows an app-update prompt that fills 80% of the screen width and 50% of its height, centered,
 * with the update text from a VersionBean. The confirm button only passes the bean to the
 * AppVersionCallBack; start() runs the download. showDialog must run before start(), because
 * initView binds the button row, progress row, bar and percent label that start() and its listener
 * use. While downloading, the label and bar track progress. On completion the dialog posts event
 * 1017 and dismisses itself; on error it restores the button row.
 */
package com.ixdador.centuryedcation.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.ixdador.centuryedcation.R;
import com.zalrino.core.utils.EventMessage;
import com.ixdador.centuryedcation.bean.VersionBean;
import com.ixdador.centuryedcation.fragment.ZalriNoFragment;
import com.zalrino.core.utils.EventBusUtils;
import com.zalrino.digital.utils.ScreenUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

/**
 * 版本更新弹窗
 */

public class CheckVersionDialog extends Dialog implements View.OnClickListener {

    /**
     * Must be an Activity: showDialog casts it for ScreenUtil.init and the lifecycle check.
     */
    private Context context;
    private TextView tvSure, tvCancle,tvPro,tv_content;
    private PercentLinearLayout bottomLayout2;
    private PercentRelativeLayout bottomLayout1;
    private ProgressBar progressBar;
    private String TAG = "CheckVersionDialog";
    /**
     * Told when the user confirms; if null, the confirm button does nothing.
     */
    private AppVersionCallBack appVersionCallBack;
    public interface AppVersionCallBack{
        void onCanDown(VersionBean versionBean);
    }
    /**
     * Set by showDialog, then read by initView for the text and by start() for the download
     * address.
     */
    private VersionBean bean;
    /**
     * Replaced by each call to start(); a running task is not cancelled first.
     */
    private BaseDownloadTask task;

    public CheckVersionDialog(Context context,AppVersionCallBack appVersionCallBack) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.appVersionCallBack=appVersionCallBack;
    }

    /**
     * x is passed to initView, which ignores it, and y is unused; windowDeploy always gets 0,0.
     * Example: a 1080x1920 screen gives an 864x960 content area.
     */
    public void showDialog(int x, int y, VersionBean bean) {
        ScreenUtil.init((Activity) context);

        View view = View.inflate(context, R.layout.check_version_layout, null);
        int width = ScreenUtil.screenWidth * 80 / 100;
        int height = ScreenUtil.screenHeight * 50 / 100;
        // Must be set before initView, which reads it to fill the content text.
        this.bean=bean;
        setContentView(view, new ViewGroup.LayoutParams(width, height));

        initView(x);

        // Offsets of 0,0 keep the window exactly at the center set by windowDeploy.
        windowDeploy(0, 0);
        // Outside taps cannot dismiss the prompt; the cancel button does.
        setCanceledOnTouchOutside(false);

        // Showing is skipped while the Activity is finishing or destroyed, so no window is
        // attached to an Activity that is going away.
        if (context != null && !((Activity) context).isDestroyed() && !((Activity) context).isFinishing())
            show();
    }

    /**
     * x and y become offsets from the CENTER gravity position.
     */
    public void windowDeploy(int x, int y) {
        Window window = getWindow();
        window.setWindowAnimations(R.style.ActionSheetDialogStyle);
        window.setBackgroundDrawableResource(R.color.vifrification);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = x;  // 新位置X坐标
        layoutParams.y = y;  // 新位置Y坐标
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }


    /**
     * level is unused. findViewById searches the content view, so setContentView must come first.
     * A null bean leaves the layout's default text.
     */
    public void initView(int level) {
        tv_content = (TextView) findViewById(R.id.tv_content);
        tvCancle = (TextView) findViewById(R.id.tvCancle);
        tvCancle.setOnClickListener(this);
        tvSure = (TextView) findViewById(R.id.tvSure);
        tvSure.setOnClickListener(this);
        tvPro = (TextView) findViewById(R.id.tvPro);
        bottomLayout2=(PercentLinearLayout)findViewById(R.id.bottomLayout2);
        bottomLayout1=(PercentRelativeLayout)findViewById(R.id.bottomLayout1);
        progressBar=(ProgressBar)findViewById(R.id.pb_progress);
        if(bean!=null){
            tv_content.setText(bean.getUpdateContent());

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tvCancle:
                dismiss();
                break;
            // Confirm only notifies the callback; the callback decides whether to call start().
            case R.id.tvSure:
                if(appVersionCallBack!=null){
                    appVersionCallBack.onCanDown(bean);
                }
                break;
            default:
                break;
        }
    }

    /*
     * 发起下载
     *
     * */
    @SuppressLint("SetTextI18n")
    public void start() {

        // The rows swap before the null check, so a null bean leaves the progress row showing and
        // starts nothing.
        bottomLayout1.setVisibility(View.GONE);
        bottomLayout2.setVisibility(View.VISIBLE);
        if(bean==null)
            return;
        // The file name is the address from its last "/" on. Example: ".../v2.apk" keeps
        // "/v2.apk", which is appended to fileDownPath.
        String filePath= ZalriNoFragment.fileDownPath+bean.getAndroidAddr().substring(bean.getAndroidAddr().lastIndexOf("/"),bean.getAndroidAddr().length());
        // setWifiRequired(false) lets the download run over mobile data too.
        task= FileDownloader.getImpl().create(bean.getAndroidAddr())
                .setWifiRequired(false)//是否在wifi条件下才进行下载
                .setPath(filePath)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Casting to double avoids integer division, which would give 0 until the
                        // end. Example: 512 of 2048 bytes gives 0.25*100 = 25.
                        int progress = (int) ((soFarBytes / (double) totalBytes) * 100);//计算进度
                        tvPro.setText(progress+"%");
                        progressBar.setProgress(progress);
                    }

                    @Override
                    protected void completed(BaseDownloadTask task)
                    {

                        // Forces 100%, since the last progress callback may have reported less.
                        tvPro.setText("100%");
                        progressBar.setProgress(100);
                        EventBusUtils.post(new EventMessage(1017, ""));

                        dismiss();
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        ZalriNoFragment.Elog(TAG, "error = " + task.getErrorCause().getMessage());
                        ZalriNoFragment.Elog(TAG, "error = " + e);
                        // Brings back the button row so the user can confirm again or cancel.
                        bottomLayout2.setVisibility(View.GONE);
                        bottomLayout1.setVisibility(View.VISIBLE);
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        // Warnings go to continueDownLoad, which compares the task's small-file
                        // byte counters.
                        continueDownLoad(task);
                    }

                    @Override
                    protected void blockComplete(BaseDownloadTask task) {

                    }

                });
        task.start();
    }

    private void continueDownLoad(BaseDownloadTask task)
    {
        if (task.getSmallFileSoFarBytes() != task.getSmallFileTotalBytes())
        {
            task.getSmallFileSoFarBytes();
            task.getSmallFileTotalBytes();
        }
    }




}
