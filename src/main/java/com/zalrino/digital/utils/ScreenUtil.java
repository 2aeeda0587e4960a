/*
 * Measures the default display in pixels through metrics, either caching the result in two static
 * fields via init or returning a fresh value on each getter call.
 */
package com.zalrino.digital.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels. init(activity) fills screenWidth/screenHeight for callers that read
 * the fields; getScreenWidth/getScreenHeight measure and return it directly.
 */
public class ScreenUtil {
    /**
     * Stays 0 until init runs with a non-null activity, and changes only when init is called
     * again.
     */
    public static int screenWidth;
    public static int screenHeight;

    public static void init(Activity activity) {
        // A null activity leaves the cached fields unchanged; the getters have no such check.
        if (activity == null) {
            return;
        }
        DisplayMetrics metrics = metrics(activity);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public static int getScreenWidth(Activity activity) {
        return metrics(activity).widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return metrics(activity).heightPixels;
    }

    private static DisplayMetrics metrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }
}
