/*
 * Shows a loading dialog with a text label and hides it again, keeping at most one dialog in a
 * single static field that all three methods share. Each show call first dismisses whatever dialog
 * is held, so a new dialog replaces the old one instead of stacking. The user cannot cancel the
 * dialog, so callers must call dismissDialog to close it.
 */
package com.zalrino.core.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.zalrino.core.R;

public class DialogUtil {

    private static Dialog progressDialog;

    public static void dismissDialog() {
        try {
            // If dismiss throws, the assignment below is skipped and the field still holds the old
            // dialog.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showProgressDialog(Context context) {
        try {
            // The cast means a context that is not an Activity throws ClassCastException, which
            // the catch below prints, and no dialog appears.
            if (context != null && !((Activity) context).isDestroyed()) {
                dismissDialog();
                progressDialog = new Dialog(context, R.style.common_loading_progress_dialog);
                progressDialog.setContentView(R.layout.common_loading_dialog);

                progressDialog.setCancelable(false);
                progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                ((TextView) progressDialog.findViewById(R.id.id_tv_loadingmsg)).setText("加载中...");
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Unlike showProgressDialog, this method has no context check and no catch, so any exception
     * from building or showing the dialog reaches the caller.
     */
    public static void showLoginDialog(Context context) {
        dismissDialog();
        progressDialog = new Dialog(context, R.style.common_loading_progress_dialog);
        progressDialog.setContentView(R.layout.common_loading_dialog);

        progressDialog.setCancelable(false);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ((TextView) progressDialog.findViewById(R.id.id_tv_loadingmsg)).setText("登录中...");
        progressDialog.show();

    }

}
