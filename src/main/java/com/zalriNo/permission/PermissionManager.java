/*
 * Static wrappers that forward permission checks and requests to EasyPermissions.
 */
package com.zalriNo.permission;

import android.app.Activity;

import pub.devrel.easypermissions.EasyPermissions;

public class PermissionManager {

    /**
     * True only when every listed permission is already granted.
     */
    public static boolean checkPermission(Activity activity, String[] permissions) {
        return EasyPermissions.hasPermissions(activity, permissions);
    }

    public static void requestPermission(Activity activity, String title, int reqCode, String[] permissions) {
        // The title becomes the rationale text; grant results return to the activity under
        // reqCode.
        EasyPermissions.requestPermissions(activity, title, reqCode, permissions);
    }

}
