/*
 * Shows a small centered result box whose text and image depend on the success flag given to
 * showDialog. It is half the screen width wide, and its height is 45% of that width. Tapping
 * outside closes it.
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

import com.ixdador.centuryedcation.R;
import com.zalrino.digital.utils.ScreenUtil;

/**
 * 支付结果弹窗
 */

public class PayResultDialog extends Dialog {


    /**
     * Holds the result image from imgPay; tvCancle below holds the message text from toast_text.
     */
    private ImageView shareWX;
    private TextView tvCancle;
    private Context context;
    private boolean isSuccess;

    public PayResultDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
    }

    public void showDialog(boolean isSuccess) {
        ScreenUtil.init((Activity) context);

        View view = View.inflate(context, R.layout.view_toast3, null);
        // Example: a 1080 px wide screen gives a 540x243 box.
        int width = ScreenUtil.screenWidth / 2;
        int height = width * 45 / 100;
        // Stored before initView, which reads it to pick the text and image.
        this.isSuccess = isSuccess;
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
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }


    public void initView() {
        shareWX = (ImageView) findViewById(R.id.imgPay);
        tvCancle = (TextView) findViewById(R.id.toast_text);
        // Success shows "支付成功" with the paid drawable; otherwise "支付失败" with paid_fail.
        if (isSuccess) {
            tvCancle.setText("支付成功");
            shareWX.setImageResource(R.drawable.paid);
        } else {
            tvCancle.setText("支付失败");
            shareWX.setImageResource(R.drawable.paid_fail);
        }
    }


}
