/*
 * Reads the active network from ConnectivityManager to tell whether the device is connected, and
 * whether the connection is Wi-Fi or mobile data. A null context or a missing service counts as no
 * connection.
 */
package com.ixdador.centuryedcation.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The device's network state.
 */
public class NetUtils {

    /**
     * Returns null when there is no context, no service or no active network, so every public
     * check below is false in those cases.
     */
    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /**
     * Whether a network is connected.
     */
    public static boolean netState(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * Another name for netState.
     */
    public static boolean isNetworkAvailable(Context context) {
        return netState(context);
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Whether the connection is mobile data (not Wi-Fi).
     */
    public static boolean is3rd(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Only TYPE_MOBILE counts, so other connected types such as Ethernet make both isWifi and
        // is3rd false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}
