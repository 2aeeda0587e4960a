package com.zalrino.core.media;

import android.content.ContentResolver;
import android.net.Uri;
import android.text.TextUtils;

/**
 * What kind of media a Uri names. An encrypted one carries its key as the query parameter "secretKey"
 * (the parameter Fresco's request listener also looks for).
 */
public class MediaUriUtil {
    public static final String SECRET_KEY_PARAM = "secretKey";

    public static boolean isEncryUri(Uri uri) {
        return uri != null && !uri.isOpaque() && uri.getQueryParameter(SECRET_KEY_PARAM) != null;
    }

    /**
     * The key of an encrypted Uri, or null.
     */
    public static String getTargetSecretKey(Uri uri) {
        if (uri == null || uri.isOpaque()) {
            return null;
        }
        String key = uri.getQueryParameter(SECRET_KEY_PARAM);
        return TextUtils.isEmpty(key) ? null : key;
    }

    public static boolean isNetworkUri(Uri uri) {
        String scheme = uri == null ? null : uri.getScheme();
        return "http".equals(scheme) || "https".equals(scheme);
    }

    public static boolean isLocalFileUri(Uri uri) {
        return uri != null && ContentResolver.SCHEME_FILE.equals(uri.getScheme());
    }

    public static boolean isLocalAssetUri(Uri uri) {
        return uri != null && "asset".equals(uri.getScheme());
    }

    public static boolean isLocalResourceUri(Uri uri) {
        return uri != null && ("res".equals(uri.getScheme())
                || ContentResolver.SCHEME_ANDROID_RESOURCE.equals(uri.getScheme()));
    }
}
