package com.zalrino.core.config

import android.content.Context

import androidx.startup.AppInitializer
import com.zalrino.core.utils.isCurrentApplication

/**
 * 配置框架功能的顶层方法
 *
 * 必须调用该方法来进行内部配置，例如：[LogConfiguration]的[Printer]实现、是否开启Debug模式等等
 * @param context 需传入门面{@link Context}来完成框架的初始化
 * @param configure 在[MviConfigure]中配置
 */
fun mviConfigure(context: Context, configure: MviConfigure.() -> Unit) {
    //配置框架的功能
    MviConfigure.configure()
    //初始化框架组件，若配置任何需要传context的功能，请在[MviInitializer]中修改
    AppInitializer.getInstance(context).initializeComponent(MviInitializer::class.java)
    // AppInitializer runs MviInitializer once per process: a later Application of the same process
    // (Robolectric makes one per test) is set up here
    if (!isCurrentApplication(context)) MviInitializer().create(context)
}
