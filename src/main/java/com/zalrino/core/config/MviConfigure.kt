/*
 * Process-wide mutable settings for debug mode and the click debounce interval (500 ms by
 * default), plus a hook on the default XLog builder.
 */
package com.zalrino.core.config

import com.elvishew.xlog.LogConfiguration
import com.zalrino.core.utils.getDefaultLoggerConfig

/**
 * 框架的配置类
 *
 * 可以配置是否是Debug模式、全局防护点击的间隔ms
 */
object MviConfigure {

    /**
     * 是否是Debug模式
     */
    var isDebug = false

    /**
     * 防护点击的间隔时间ms
     */
    var debouncingClickIntervals = 500L

    /**
     * 配置XLog
     * @param loggerConfig XLog的配置，我们给出了框架通用配置，请使用[LogConfiguration.Builder]的[addPrinter]添加个性化实现
     */
    fun configLogger(loggerConfig: (LogConfiguration.Builder.() -> Unit)? = null) {
        // A null lambda skips the call entirely.
        loggerConfig?.invoke(getDefaultLoggerConfig())
    }

}
