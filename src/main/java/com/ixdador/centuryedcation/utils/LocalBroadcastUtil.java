/*
 * Wraps LocalBroadcastManager, always bound to the application instance, so broadcasts stay inside
 * this process and callers need no Context.
 */
package com.ixdador.centuryedcation.utils;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixdador.centuryedcation.application.MyApplication;

public class LocalBroadcastUtil {
    //发送本地广播
    public static void sendLocalBroadcast(Intent intent) {
        // sendBroadcastSync runs the matching receivers on the calling thread before returning,
        // rather than queuing them.
        LocalBroadcastManager.getInstance(MyApplication.getInstance()).sendBroadcastSync(intent);
    }

    //注册本地广播
    public static void registerLocalReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        LocalBroadcastManager.getInstance(MyApplication.getInstance()).registerReceiver(receiver, filter);
    }

    //注销本地广播
    public static void unregisterLocalReceiver(BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(MyApplication.getInstance()).unregisterReceiver(receiver);
    }
}
