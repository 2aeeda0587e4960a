/*
 * Forwards the digital book purchase dialog call to whatever AppPurchaseProvider is registered at
 * APP_PURCHASE_ACTION, so callers depend only on the interface and not on its implementation.
 */
package com.zalrino.core.router.provider

import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.template.IProvider
import com.zalrino.core.router.RouteServiceManager
import com.zalrino.core.router.RouterPathConsts

object AppPurchaseService {

    interface AppPurchaseProvider : IProvider {
        fun showDigitalBookBuyDialog(
            activity: AppCompatActivity,
            onActiveSuccess: () -> Unit = {}
        )
    }

    fun showDigitalBookBuyDialog(activity: AppCompatActivity, onActiveSuccess: () -> Unit = {}) {
        val service = RouteServiceManager.provide<AppPurchaseProvider>(RouterPathConsts.APP_PURCHASE_ACTION)
        // If no provider resolves, no dialog is shown and onActiveSuccess never runs.
        service?.showDigitalBookBuyDialog(activity, onActiveSuccess)
    }
}
