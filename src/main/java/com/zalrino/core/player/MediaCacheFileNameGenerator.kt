/*
 * Names each cached video file with the MD5 hash that ProxyCacheUtils computes from getSourceUrl's
 * result.
 */
package com.zalrino.core.player

import com.danikula.videocache.ProxyCacheUtils
import com.danikula.videocache.file.FileNameGenerator

/**
 * 自定义视频缓存名称生成规则
 */
class MediaCacheFileNameGenerator:FileNameGenerator {
    override fun generate(url: String): String {
        val source = getSourceUrl(url)
        return ProxyCacheUtils.computeMD5(source)
    }
}
