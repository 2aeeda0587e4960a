package com.zalrino.digital.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Status bar colour and text colour (dark or light icons). Shared by the digital book, core and
 * the app.
 */
public class StatusBarUtil {

    /**
     * Colours the status bar and chooses its text colour.
     *
     * @param textDark   true for dark text and icons (for a light bar), false for light ones
     * @param colorResId colour resource of the bar; 0 keeps the current colour
     */
    public static void setStatusBarMode(Activity activity, boolean textDark, int colorResId) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (colorResId != 0) {
            window.setStatusBarColor(ContextCompat.getColor(activity, colorResId));
        }
        setTextDark(window, textDark);
    }

    /**
     * Transparent status bar over the content (the layout runs under it), dark text.
     */
    public static void setTranslucentStatus(Activity activity) {
        setTranslucent(activity, true);
    }

    /**
     * Transparent status bar over the content (the layout runs under it), white text.
     */
    public static void setTranslucentStatusWhite(Activity activity) {
        setTranslucent(activity, false);
    }

    private static void setTranslucent(Activity activity, boolean textDark) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setTextDark(window, textDark);
    }

    private static void setTextDark(Window window, boolean textDark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (textDark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
