/*
 * Strips the query string from a media URL; null yields null, and empty or query-free input
 * returns unchanged.
 */
package com.zalrino.core.player

import android.text.TextUtils

/**
 * @desc  获取资源地址
 */
fun getSourceUrl(sourceUrl: String?): String? {
    sourceUrl ?: return null
    var source = sourceUrl
    if (!TextUtils.isEmpty(source)) {
        //先把后面的参数截取掉
        if (source.contains("?")) {
            // For "v.mp4?t=1" this keeps "v.mp4".
            source = source.substring(0, source.indexOf("?"))
        }
    }
    return source
}
