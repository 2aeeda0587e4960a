/*
 * Shows a fixed-size progress dialog. The constructor only stores the context and message;
 * showDialog inflates the layout, sizes and places the window and shows it; setTextPro updates the
 * percent text afterwards. showDialog must run first, because it is what finds tvPro.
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
import android.widget.TextView;

import com.ixdador.centuryedcation.R;
import com.zalrino.digital.utils.ScreenUtil;

/**
 * 下载进度弹窗: a message and the download percent, set through setTextPro.
 */

public class upLoadProDialog extends Dialog {

    /**
     * Cast to Activity in showDialog, so it must be an Activity.
     */
    private Context context;
    private String content;
    private TextView tvContent, tvPro;

    public upLoadProDialog(Context context, String content) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.content = content;
    }

    public void showDialog(int x, int y) {
        ScreenUtil.init((Activity) context);

        View view = View.inflate(context, R.layout.up_load_pro_layout, null);
        // Integer math multiplies before dividing: a 1080 by 2400 screen gives a 648 by 480
        // dialog.
        int width = ScreenUtil.screenWidth * 60 / 100;
        int height = ScreenUtil.screenHeight * 20 / 100;
        setContentView(view, new ViewGroup.LayoutParams(width, height));

        // These lookups work only after setContentView has set the view.
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvPro = (TextView) findViewById(R.id.tvPro);
        if (content != null && !content.isEmpty()) {
            tvContent.setText(content);
        }
        tvPro.setText("0%");

        windowDeploy(x, y);
        setCanceledOnTouchOutside(false);

        // Showing over a finishing or destroyed Activity would fail, so in that case the dialog is
        // built but not shown.
        if (context != null && !((Activity) context).isDestroyed() && !((Activity) context).isFinishing())
            show();
    }

    public void windowDeploy(int x, int y) {
        Window window = getWindow();
        window.setWindowAnimations(R.style.ActionSheetDialogStyle);
        window.setBackgroundDrawableResource(R.color.vifrification);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // With CENTER gravity, x and y are offsets from the screen centre, so 0, 0 centres the
        // dialog.
        layoutParams.x = x;
        layoutParams.y = y;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    /**
     * Shows the progress text, e.g. "42%".
     */
    public void setTextPro(String pro) {
        if (tvPro != null) {
            tvPro.setText(pro);
        }
    }
}
