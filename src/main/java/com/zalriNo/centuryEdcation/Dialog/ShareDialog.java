/*
 * Shows a bottom share sheet with four tappable share layouts and a cancel button. Each layout
 * posts its own event code through EventBusUtils and closes the sheet, which leaves the actual
 * sharing to whatever subscribes to those codes. Cancel only closes the sheet. The window spans
 * the full width and 30% of the screen height.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.king.percent.support.PercentLinearLayout;
import com.zalriNo.centuryEdcation.Bean.EventMessage;
import com.zalriNo.centuryEdcation.R;
import com.zalriNo.centuryEdcation.Utils.EventBusUtils;
import com.zalriNo.centuryEdcation.Utils.ScreenUtil;

public class ShareDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private PercentLinearLayout wxLayout;
    private PercentLinearLayout wxCoreLayout;
    private PercentLinearLayout qqLayout;
    private PercentLinearLayout qqCoreLayout;
    private ImageView shareWX;
    private ImageView shareQQ;
    private TextView tvCancle;

    public ShareDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
    }

    public void showDialog() {
        // The context must be an Activity. On a 1080x1920 screen the sheet is 1080x576.
        ScreenUtil.init((Activity) context);
        View layout = View.inflate(context, R.layout.share_dialog_layout, null);
        int dialogWidth = ScreenUtil.screenWidth;
        int dialogHeight = ScreenUtil.screenHeight * 3 / 10;
        setContentView(layout, new ViewGroup.LayoutParams(dialogWidth, dialogHeight));
        initView();
        windowDeploy(0, 0);
        // Tapping outside closes the sheet without posting any event.
        setCanceledOnTouchOutside(true);
        show();
    }

    public void windowDeploy(int x, int y) {
        Window window = getWindow(); // 得到对话框
        window.setWindowAnimations(R.style.ActionSheetDialogStyle); // 设置窗口弹出动画
        window.setBackgroundDrawableResource(R.color.vifrification); // 设置对话框背景
        WindowManager.LayoutParams wl = window.getAttributes();
        // 根据x，y坐标设置窗口需要显示的位置
        wl.x = x; // x小于0左移，大于0右移
        wl.y = y; // y小于0上移，大于0下移
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
    }

    /**
     * Every id looked up here must exist in share_dialog_layout; a missing one leaves null, and
     * the setOnClickListener that follows throws.
     */
    public void initView() {
        wxLayout = findViewById(R.id.wxLayout);
        wxLayout.setOnClickListener(this);
        wxCoreLayout = findViewById(R.id.wxCoreLayout);
        wxCoreLayout.setOnClickListener(this);
        qqLayout = findViewById(R.id.QQLayout);
        qqLayout.setOnClickListener(this);
        qqCoreLayout = findViewById(R.id.QQCoreLayout);
        qqCoreLayout.setOnClickListener(this);
        tvCancle = findViewById(R.id.tvCancle);
        tvCancle.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Each case posts first and then dismisses. The payload is always an empty string, so
        // subscribers tell the four targets apart by the code alone.
        switch (v.getId()) {
            case R.id.wxLayout:
                EventBusUtils.post(new EventMessage<String>(1001, ""));
                dismiss();
                break;
            case R.id.wxCoreLayout:
                EventBusUtils.post(new EventMessage<String>(1019, ""));
                dismiss();
                break;
            case R.id.QQLayout:
                EventBusUtils.post(new EventMessage<String>(1000, ""));
                dismiss();
                break;
            case R.id.QQCoreLayout:
                EventBusUtils.post(new EventMessage<String>(1018, ""));
                dismiss();
                break;
            case R.id.tvCancle:
                dismiss();
                break;
        }
    }
}
