/*
 * Sends the badge-count broadcast for the app's launcher activity, giving the count, the package
 * and the activity class. It returns quietly if there is no application instance or launch
 * activity.
 */
package com.ixdador.centuryedcation.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.ixdador.centuryedcation.application.MyApplication;

/**
 * The number on the launcher icon, set through the launchers' badge broadcast.
 */
public class DesktopCornerUtil {

    public static void setBadgeNumber(int number) {
        Context context = MyApplication.getInstance();
        if (context == null) {
            return;
        }
        // The launcher activity's class name is needed so the badge lands on the right icon.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        if (component == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        // Negative counts are clamped, so -3 is sent as 0.
        intent.putExtra("badge_count", Math.max(number, 0));
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", component.getClassName());
        context.sendBroadcast(intent);
    }
}
