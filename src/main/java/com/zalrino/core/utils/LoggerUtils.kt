package com.zalrino.core.utils

import android.util.Log
import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.LogLevel
import com.elvishew.xlog.XLog
import com.zalrino.core.config.MviConfigure

/**
 * The core's XLog set-up: everything in debug mode, warnings and errors otherwise.
 */
fun getDefaultLoggerConfig(): LogConfiguration.Builder =
    LogConfiguration.Builder()
        .logLevel(if (MviConfigure.isDebug) LogLevel.ALL else LogLevel.WARN)
        .tag("MVI")

/**
 * Logs through XLog (with the calling thread's name when showThread), or through android.util.Log
 * before XLog is initialised.
 */
fun log(priority: Int, tag: String, msg: String, showThread: Boolean) {
    try {
        val builder = XLog.tag(tag)
        if (showThread) builder.enableThreadInfo() else builder.disableThreadInfo()
        builder.build().log(priority, msg)
    } catch (e: IllegalStateException) {
        Log.println(priority, tag, msg)
    }
}

fun logDebug(tag: String, msg: String, showThread: Boolean = false) = log(Log.DEBUG, tag, msg, showThread)

fun logError(tag: String, msg: String) = log(Log.ERROR, tag, msg, false)
