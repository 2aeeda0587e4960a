/*
 * Looks up ARouter providers either by route path or by interface class, turning a null or empty
 * path, or any thrown exception, into null after printing its stack trace.
 */
package com.zalrino.core.router

import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 提供组件调用方法，通过路由直接提供组件服务。
 */
object RouteServiceManager {

    private const val TAG = "RouteServiceManager"

    @JvmStatic
    fun <T : IProvider> provide(path: String?): T? {
        if (path == null || path.isEmpty()) {
            return null
        } else {
            return try {
                // A navigation result that is not an IProvider becomes null; the cast to T is
                // unchecked, so a wrong T surfaces only later at the caller.
                val provider = ARouter.getInstance().build(path).navigation() as? IProvider
                provider as? T
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    fun <T : IProvider> provide(clz: Class<T>): T? {
        return try {
            ARouter.getInstance().navigation(clz)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
