/*
 * App Startup initializer that initialises XLog with the default logger configuration, stores the
 * context via initApplication, and initialises MMKV.
 */
package com.zalrino.core.config

import android.content.Context

import androidx.startup.Initializer

import com.elvishew.xlog.XLog
import com.zalrino.core.utils.getDefaultLoggerConfig
import com.zalrino.core.utils.initApplication
import com.tencent.mmkv.MMKV

class MviInitializer : Initializer<Unit> {

    /**
     * It returns Unit, so App Startup keeps no useful result for this component.
     */
    override fun create(context: Context) {
        //======================================创建需要初始化的功能=================================================
        //初始化内核日志框架：XLog
        XLog.init(getDefaultLoggerConfig().build())
        //初始化内核门面Context
        initApplication(context)
        //MMKV初始化
        MMKV.initialize(context)
        //============================================================================================
        //在此返回功能的具体对象实例或其他初始化逻辑（注意：不要和界面展示交互，这会导致app白屏时间加长）
        return
    }

    /**
     * With no dependencies, App Startup runs it without initialising any other component first.
     */
    override fun dependencies(): List<Class<Initializer<*>>> = emptyList()
}
