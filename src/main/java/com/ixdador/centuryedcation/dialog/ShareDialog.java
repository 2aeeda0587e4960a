/*
 * Shows a full-width share sheet at the bottom, 30% of the screen tall. Each of four share rows
 * posts an EventMessage with its own code through EventBusUtils, then dismisses. Subscribers
 * elsewhere act on those codes. The cancel text only dismisses. Tapping outside also closes the
 * sheet.
 */
package com.ixdador.centuryedcation.dialog;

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
import com.ixdador.centuryedcation.R;
import com.zalrino.core.utils.EventMessage;
import com.zalrino.core.utils.EventBusUtils;
import com.zalrino.digital.utils.ScreenUtil;

/**
 * 分享弹窗
 */

public class ShareDialog extends Dialog implements View.OnClickListener {

    private Context context;

    /**
     * Four tappable share rows; onClick maps each to an event code.
     */
    private PercentLinearLayout wxLayout, wxCoreLayout, qqLayout, qqCoreLayout;
    private ImageView shareWX, shareQQ;
    private TextView tvCancle;

    public ShareDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
    }

    public void showDialog() {
        ScreenUtil.init((Activity) context);

        View view = View.inflate(context, R.layout.share_dialog_layout, null);
        int width = ScreenUtil.screenWidth;
        // Example: a 1920 px tall screen gives a 576 px sheet.
        int height = ScreenUtil.screenHeight * 3 / 10;
        setContentView(view, new ViewGroup.LayoutParams(width, height));

        initView();

        windowDeploy(0, 0);
        setCanceledOnTouchOutside(true);
        show();
    }

    public void windowDeploy(int x, int y) {
        Window window = getWindow();
        window.setWindowAnimations(R.style.ActionSheetDialogStyle);
        window.setBackgroundDrawableResource(R.color.vifrification);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = x;  // 新位置X坐标
        layoutParams.y = y;  // 新位置Y坐标
        // BOTTOM gravity anchors the sheet to the bottom edge, with 0,0 offsets from showDialog.
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    public void initView() {
        wxLayout = (PercentLinearLayout) findViewById(R.id.wxLayout);
        wxLayout.setOnClickListener(this);
        wxCoreLayout = (PercentLinearLayout) findViewById(R.id.wxCoreLayout);
        wxCoreLayout.setOnClickListener(this);
        qqLayout = (PercentLinearLayout) findViewById(R.id.QQLayout);
        qqLayout.setOnClickListener(this);
        qqCoreLayout = (PercentLinearLayout) findViewById(R.id.QQCoreLayout);
        qqCoreLayout.setOnClickListener(this);
        tvCancle = (TextView) findViewById(R.id.tvCancle);
        // Every clickable view is routed to this dialog's onClick.
        tvCancle.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Codes by row: wxLayout 1001, QQLayout 1000, QQCoreLayout 1018, wxCoreLayout 1019. The
        // event is posted before dismiss, and every event carries an empty string.
        switch (view.getId()) {
            case R.id.wxLayout:
                EventBusUtils.post(new EventMessage(1001, ""));
                dismiss();
                break;
            case R.id.tvCancle:
                dismiss();
                break;
            case R.id.QQLayout:
                EventBusUtils.post(new EventMessage(1000, ""));
                dismiss();
                break;
            case R.id.QQCoreLayout:
                EventBusUtils.post(new EventMessage(1018, ""));
                dismiss();
                break;
            case R.id.wxCoreLayout:
                EventBusUtils.post(new EventMessage(1019, ""));
                dismiss();
                break;

            // Any other view id falls through without posting or dismissing.
            default:
                break;
        }
    }


}
