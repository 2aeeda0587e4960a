// Stand-in for Umeng commonsdk UMConfigure: the analytics service is unavailable here; init only records that it was called.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean logEnabled;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String appkey, String channel) {
        if (logEnabled) {
            Log.d("UMConfigure", "preInit");
        }
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        Log.d("UMConfigure", "init: analytics unavailable (stand-in)");
    }
}
