// Stand-in for Tencent Bugly's CrashReport: crash reporting to a remote service that can't be had here; it reports nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    private static final String TAG = "CrashReport";

    /** What a crash report would carry about the app and device. */
    public static class UserStrategy {
        private String appVersion;
        private String appPackageName;
        private String deviceID;
        private String deviceModel;

        public UserStrategy(Context context) {
        }

        public UserStrategy setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public UserStrategy setAppPackageName(String appPackageName) {
            this.appPackageName = appPackageName;
            return this;
        }

        public UserStrategy setDeviceID(String deviceID) {
            this.deviceID = deviceID;
            return this;
        }

        public UserStrategy setDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
            return this;
        }

        @Override
        public String toString() {
            return appPackageName + " " + appVersion + " on " + deviceModel + " (" + deviceID + ")";
        }
    }

    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
        Log.i(TAG, "crash reporting unavailable (" + appId + "): " + strategy);
    }

    public static void postCatchedException(Throwable throwable) {
        Log.w(TAG, "not reported", throwable);
    }
}
