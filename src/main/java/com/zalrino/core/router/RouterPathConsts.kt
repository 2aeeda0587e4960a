/*
 * Route path constants built by prefixing a group path, giving "/app/provider/purchase", for
 * example.
 */
package com.zalrino.core.router

object RouterPathConsts {
    private const val providerGroup = "/app/provider/"
    const val APP_PURCHASE_ACTION = "${providerGroup}purchase"

    private const val payGroup = "/pay/"
    const val WeiXinPayActivity = "${payGroup}WeiXinPayActivity"
}
