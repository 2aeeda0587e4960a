package com.ixdador.centuryedcation.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * One toast at a time: a new text replaces the one showing.
 */
public class ToastUtils {

    private static Toast toast;

    public static void showToast(Context context, String msg) {
        ToastMsg(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showToastMsg(Context context, String msg) {
        ToastMsg(context, msg, Toast.LENGTH_LONG);
    }

    public static void ToastMsg(Context context, String msg, int duration) {
        if (context == null) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), msg, duration);
        toast.show();
    }

    /**
     * Hides the toast showing, if any.
     */
    public static void reset() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
