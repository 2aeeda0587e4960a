/*
 * Hands out one lazily built HttpProxyCacheServer per process through the companion's getInstance,
 * which keeps only the application context; media requested through the proxy is cached on disk
 * under generated file names.
 */
package com.zalrino.core.player

import android.content.Context
import com.danikula.videocache.HttpProxyCacheServer

class MediaCacheManager private constructor(var context: Context) {

    private var proxy: HttpProxyCacheServer? = null

    private fun newProxy(): HttpProxyCacheServer {
        return HttpProxyCacheServer.Builder(context.applicationContext)
            .fileNameGenerator(MediaCacheFileNameGenerator())
            .maxCacheSize(1024L * 1024 * 1024) //1G
            .build()
    }

    fun getProxy(): HttpProxyCacheServer {
        // Created on the first call and reused on every later call of this instance.
        if (proxy == null) proxy = newProxy()
        return proxy!!
    }

    companion object :
        SingletonHolder<MediaCacheManager, Context>({ MediaCacheManager(it.applicationContext) })

}
