// Stand-in for Umeng analytics MobclickAgent: no analytics service here; page and event records only go to the log.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    private static PageMode pageMode = PageMode.AUTO;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onResume(Context context) {
        Log.d(TAG, "resume " + name(context) + " (" + pageMode + ")");
    }

    public static void onPause(Context context) {
        Log.d(TAG, "pause " + name(context));
    }

    /**
     * The context argument is ignored, so events from any screen look the same in the log, and
     * nothing is counted or queued, unlike Umeng's agent, which records each event for later
     * upload.
     */
    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "event " + eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        Log.d(TAG, "event " + eventId + " " + map);
    }

    public static void onKillProcess(Context context) {
        Log.d(TAG, "kill process");
    }

    private static String name(Context context) {
        return context == null ? "null" : context.getClass().getSimpleName();
    }
}
