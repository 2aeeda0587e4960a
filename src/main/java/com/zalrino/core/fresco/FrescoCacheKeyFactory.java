/*
 * Derives Fresco cache keys from image URLs with everything after the first "?" removed, so query
 * variants of one image share a cache entry.
 */
package com.zalrino.core.fresco;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;

public class FrescoCacheKeyFactory extends DefaultCacheKeyFactory {

    // 重写该方法，拿掉Url中的参数,以便图片可以持久化缓存
    @Override
    protected Uri getCacheKeySourceUri(Uri sourceUri) {
        if (sourceUri != null) {
            String sourceUrl = getSourceUrl(sourceUri.toString());
            return Uri.parse(sourceUrl);
        }
        // A null source URI gives the empty URI as the key source.
        return Uri.EMPTY;
    }

    /**
     * 去掉图片地址中"?"之后的参数
     */
    private String getSourceUrl(String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl) && imageUrl.contains("?")) {
            imageUrl = imageUrl.trim();
            String sourceUrl = imageUrl.substring(0, imageUrl.indexOf("?"));
            return sourceUrl;
        }
        return imageUrl;
    }

}
