/*
 * Shows an update prompt with the new version's release notes and, when the host asks, downloads
 * the package while showing progress inside the same dialog. showDialog inflates the layout, sizes
 * and centres the window, and fills the text from the stored VersionBean. The confirm button only
 * hands that bean back through AppVersionCallBack; the download begins only when start is called.
 * start swaps the button row for the progress row and drives both from the FileDownloader
 * listener. On success an event is posted and the dialog closes; on error the button row comes
 * back so the user can choose again.
 */
package com.zalriNo.centuryEdcation.Dialog;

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
import com.zalriNo.centuryEdcation.Bean.EventMessage;
import com.zalriNo.centuryEdcation.Bean.VersionBean;
import com.zalriNo.centuryEdcation.Fragment.ZalriNoFragment;
import com.zalriNo.centuryEdcation.R;
import com.zalriNo.centuryEdcation.Utils.EventBusUtils;
import com.zalriNo.centuryEdcation.Utils.ScreenUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

public class CheckVersionDialog extends Dialog implements View.OnClickListener {
    private String TAG="CheckVersionDialog";
    private Context context;
    private AppVersionCallBack appVersionCallBack;
    private TextView tv_content;
    private TextView tvCancle;
    private TextView tvSure;
    private TextView tvPro;
    private ProgressBar progressBar;
    private PercentRelativeLayout bottomLayout1;
    private PercentLinearLayout bottomLayout2;
    /**
     * The version being offered, set in showDialog and read by initView, onClick and start, so
     * showDialog has to run before any of them.
     */
    private VersionBean bean;
    /**
     * Download created by start; each call to start builds a new task and overwrites this
     * reference.
     */
    private BaseDownloadTask task;

    public CheckVersionDialog(Context context, AppVersionCallBack appVersionCallBack) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.appVersionCallBack = appVersionCallBack;
    }

    /**
     * The context must be an Activity, because it is cast for ScreenUtil.init and for the
     * lifecycle check. Size example: on a 1080x1920 screen the dialog is 864x960 (80% wide by 50%
     * high).
     */
    public void showDialog(int whichView, int from, VersionBean bean) {
        ScreenUtil.init((Activity) context);
        View layout = View.inflate(context, R.layout.check_version_layout, null);
        int dialogWidth = ScreenUtil.screenWidth * 8 / 10;
        int dialogHeight = ScreenUtil.screenHeight * 5 / 10;
        // The bean is stored before initView runs, because initView reads it to fill the content
        // text.
        this.bean = bean;
        // setContentView must come before initView, since findViewById only searches the content
        // set here.
        setContentView(layout, new ViewGroup.LayoutParams(dialogWidth, dialogHeight));
        initView(whichView);
        windowDeploy(0, 0);
        // Taps outside the dialog do not close it, so it leaves only through cancel or a finished
        // download.
        setCanceledOnTouchOutside(false);
        // Showing a dialog on a destroyed or finishing Activity fails with a window token error,
        // so in that case the dialog is built but never shown.
        if (context != null && !((Activity) context).isDestroyed() && !((Activity) context).isFinishing()) {
            show();
        }
    }

    /**
     * Called with (0,0), so the window sits at the exact centre; the animation and background
     * apply to the dialog window itself.
     */
    public void windowDeploy(int x, int y) {
        Window window = getWindow(); // 得到对话框
        window.setWindowAnimations(R.style.ActionSheetDialogStyle); // 设置窗口弹出动画
        window.setBackgroundDrawableResource(R.color.vifrification); // 设置对话框背景
        WindowManager.LayoutParams wl = window.getAttributes();
        // 根据x，y坐标设置窗口需要显示的位置
        wl.x = x; // x小于0左移，大于0右移
        wl.y = y; // y小于0上移，大于0下移
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
    }

    public void initView(int whichVIew) {
        tv_content = findViewById(R.id.tv_content);
        tvCancle = findViewById(R.id.tvCancle);
        tvCancle.setOnClickListener(this);
        tvSure = findViewById(R.id.tvSure);
        tvSure.setOnClickListener(this);
        tvPro = findViewById(R.id.tvPro);
        bottomLayout2 = findViewById(R.id.bottomLayout2);
        bottomLayout1 = findViewById(R.id.bottomLayout1);
        progressBar = findViewById(R.id.pb_progress);
        // With a null bean the content text keeps whatever the layout defines.
        if (bean != null) {
            tv_content.setText(bean.getUpdateContent());
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Cancel only dismisses and makes no callback.
        if (i == R.id.tvCancle) {
            dismiss();
        } else if (i == R.id.tvSure) {
            // Confirm does not download anything itself; it passes the bean to the callback, which
            // decides whether to call start.
            if (appVersionCallBack != null) {
                appVersionCallBack.onCanDown(bean);
            }
        }

    }

    /**
     * 开始下载更新app
     */
    public void start() {
        // The rows swap before the null check, so a null bean still shows the progress row with no
        // download behind it.
        bottomLayout1.setVisibility(View.GONE);
        bottomLayout2.setVisibility(View.VISIBLE);

        if (bean == null) {
            return;
        }
        // The file name is everything from the last "/" of the address, slash included, appended
        // to the download folder. For example, ".../app.apk" gives fileDownPath + "/app.apk". The
        // address is expected to contain a "/".
        String path = ZalriNoFragment.fileDownPath + bean.getAndroidAddr().substring(bean.getAndroidAddr().lastIndexOf("/"), bean.getAndroidAddr().length());

        task = FileDownloader.getImpl()
                .create(bean.getAndroidAddr())
                .setWifiRequired(false)
                .setPath(path)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // The division is done in double so it does not truncate to 0. For
                        // example, 512 of 2048 bytes gives 0.25 * 100 = 25.
                        int pro = (int) ((soFarBytes / (double) totalBytes) * 100);
                        tvPro.setText(pro + "%");
                        progressBar.setProgress(pro);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {

                        tvPro.setText("100%");
                        progressBar.setProgress(100);

                        // Event code 1017 with an empty payload goes out through EventBusUtils
                        // before the dismiss, so subscribers learn the download finished even
                        // though the dialog is gone.
                        EventBusUtils.post(new EventMessage<String>(1017, ""));

                        dismiss();
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {

                        ZalriNoFragment.Elog(TAG, "error = " + task.getErrorCause().getMessage());
                        ZalriNoFragment.Elog(TAG, "error = " + e);
                        // Brings back the button row so the user can cancel or confirm again.
                        bottomLayout2.setVisibility(View.GONE);
                        bottomLayout1.setVisibility(View.VISIBLE);
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        continueDownLoad(task);
                    }

                    @Override
                    protected void blockComplete(BaseDownloadTask task) {

                    }


                });
        task.start();
    }

    /**
     * 等待下载完成
     */
    private void continueDownLoad(BaseDownloadTask task) {
        if (task.getSmallFileSoFarBytes() != task.getSmallFileTotalBytes()) {
            int soFarBytes = task.getSmallFileSoFarBytes();
            int totalBytes = task.getSmallFileTotalBytes();

        }
    }

    /**
     * 确定更新app
     */
    public interface AppVersionCallBack {
        void onCanDown(VersionBean versionBean);
    }
}
