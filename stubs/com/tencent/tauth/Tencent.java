// Stand-in for the QQ connect SDK's Tencent: QQ sign-in/share are unavailable here; only the privacy-consent flag is kept.
package com.tencent.tauth;

public class Tencent {

    private static boolean permissionGranted;

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }
}
