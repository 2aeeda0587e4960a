/*
 * Holds the process Application and derives package, version, icon, debug and dark-mode facts from
 * it, tracks live activities and foreground state, and builds API URLs from the saved config.
 * initApplication must run first, from the Application itself, because every accessor reads the
 * lateinit application and throws before it is set. It also hooks AppLifecycleObserver into the
 * process lifecycle so start and stop reach the one listener stored by doOnAppStatusChanged.
 * Package queries run again on every property read.
 */
package com.zalrino.core.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.ProcessLifecycleOwner
import com.zalrino.core.entities.ConfigBean

lateinit var application: Application

/**
 * One slot: each doOnAppStatusChanged call replaces the previous listener.
 */
internal var onAppStatusChangedListener: OnAppStatusChangedListener? = null

/**
 * Lazy, so every initApplication call adds the same observer instance.
 */
private val processLifecycleObserver by lazy { AppLifecycleObserver() }

val packageName: String get() = application.packageName

/**
 * 获取版本信息
 */
val packageInfo: PackageInfo
    get() = application.packageManager.getPackageInfo(application.packageName, 0)

/**
 * 获取程序名称
 */
val appName: String
    get() = application.applicationInfo.loadLabel(application.packageManager).toString()

/**
 * 获取程序图标
 */
val appIcon: Drawable
    get() = application.packageManager
            .getPackageInfo(application.packageName, 0)
            .applicationInfo
            .loadIcon(application.packageManager)

/**
 * 获取程序版本名称
 */
val appVersionName: String
    get() = application.packageManager.getPackageInfo(application.packageName, 0).versionName

/**
 * 获取程序版本code
 */
val appVersionCode: Long
    get() = application.packageManager
            .getPackageInfo(application.packageName, 0)
            .let { PackageInfoCompat.getLongVersionCode(it) }

/**
 * 是否是debug模式
 */
val Application.isAppCanDebug: Boolean
    get() = (packageManager.getApplicationInfo(
            packageName,
            0
    ).flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

/**
 * 是否处于黑夜模式
 */
val isAppDarkMode: Boolean
    get() = (application.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES

/**
 * 监听应用前后台状态
 */
fun doOnAppStatusChanged(
        onForeground: (() -> Unit)? = null,
        onBackground: (() -> Unit)? = null
) {
    // Either callback may be null; the adapter then ignores that event.
    doOnAppStatusChanged(
            object : OnAppStatusChangedListener {
                override fun onForeground() {
                    onForeground?.invoke()
                }

                override fun onBackground() {
                    onBackground?.invoke()
                }
            }
    )
}

fun doOnAppStatusChanged(listener: OnAppStatusChangedListener) {
    onAppStatusChangedListener = listener
}

/**
 * Whether initApplication already ran with this context.
 */
fun isCurrentApplication(context: Context): Boolean = ::application.isInitialized && application === context

/**
 * 初始化 application
 */
fun initApplication(context: Context) {
    // A context that is not the Application, such as an Activity, throws here rather than being
    // stored.
    application = context as? Application ?: throw IllegalStateException("请在 application 中进行初始化")
    // Process start and stop fire when the first activity becomes visible and shortly after the
    // last one stops, which gives app-wide foreground and background events.
    ProcessLifecycleOwner.get().lifecycle.addObserver(processLifecycleObserver)
    application.registerActivityLifecycleCallbacks(
            object : EmptyActivityLifecycleCallbacks() {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    // activityCache follows activities from creation to destruction.
                    activityCache.add(activity)
                }

                override fun onActivityDestroyed(activity: Activity) {
                    activityCache.remove(activity)
                }
            }
    )
}

/**
 * Returns serviceAddr + "/" + apiAddr for the first service with serviceCode and its first API
 * with apiCode, so "svc" and "login" give "svc/login"; it returns an empty string when no config
 * is saved or nothing matches.
 */
fun getInterfaceUrl(serviceCode: Int, apiCode: Int): String {
    val config = getApiConfigInfos()
    var url = ""
    if (config != null) {
        val serviceInfos = config.services
        if (serviceInfos != null && serviceInfos.size > 0) {
            for (serviceInfo in serviceInfos) {
                if (serviceInfo != null && serviceInfo.serviceCode == serviceCode) {
                    val serviceUrl = serviceInfo.serviceAddr + "/"
                    val interFaceInfos = serviceInfo.apis
                    if (interFaceInfos != null && interFaceInfos.size > 0) {
                        for (interFaceInfo in interFaceInfos) {
                            if (interFaceInfo != null && interFaceInfo.apiCode == apiCode) {
                                url = serviceUrl + interFaceInfo.apiAddr
                                break
                            }
                        }
                    }
                    // The search ends at the first service whose code matches, even if its API
                    // list lacks apiCode, so a later service with the same code is never tried.
                    break
                }
            }
        }
    }
    return url
}
