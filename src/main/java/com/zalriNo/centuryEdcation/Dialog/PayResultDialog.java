/*
 * Shows a small centred notice saying whether a payment succeeded, with matching text and icon.
 * showDialog records the outcome before initView reads it. The window is half the screen wide, and
 * its height is 45% of that width.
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

import com.zalriNo.centuryEdcation.R;
import com.zalriNo.centuryEdcation.Utils.ScreenUtil;

public class PayResultDialog extends Dialog {
    private Context context;
    private ImageView shareWX;
    private TextView tvCancle;
    private boolean isSuccess;

    public PayResultDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
    }

    public void showDialog(boolean isSuccess) {
        ScreenUtil.init((Activity) context);
        View layout = View.inflate(context, R.layout.view_toast3, null);
        int dialogWidth = ScreenUtil.screenWidth/2;
        // Example: a 1080-pixel-wide screen gives a window of 540 by 243.
        int dialogHeight = dialogWidth*45/100;
        // Must be set before initView, which picks the text and image from it.
        this.isSuccess=isSuccess;
        setContentView(layout, new ViewGroup.LayoutParams(dialogWidth, dialogHeight));
        initView();
        windowDeploy(0, 0);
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
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
    }

    public void initView() {
        shareWX = findViewById(R.id.imgPay);
        tvCancle = findViewById(R.id.toast_text);
        // Despite the field names, shareWX holds the result icon and tvCancle holds the result
        // text.
        if (isSuccess){
            tvCancle.setText("支付成功");
            shareWX.setImageResource(R.drawable.paid);

        }else{
            tvCancle.setText("支付失败");
            shareWX.setImageResource(R.drawable.paid_fail);
        }
    }
}
