// Stand-in for Umeng socialize UMImage: a share thumbnail from a drawable.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}
