/*
 * A WebView that every constructor sets up the same way through init: fixed settings, then a
 * WVJBWebViewClient built on this view and installed as its WebViewClient. registerHandler and
 * callHandler only forward to the client held in wvjbWebViewClient, and do nothing while that
 * field is null.
 */
package com.zalrino.core.web

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView

class BridgeWebView : WebView {


    /**
     * Assigned in init and installed as the WebViewClient there. Reassigning it later changes
     * where registerHandler and callHandler forward, but not the client the WebView itself uses.
     */
    var wvjbWebViewClient: WVJBWebViewClient? = null

    constructor(context: Context) : super(context) {
        this.init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.init()
    }


    /** WebView配置  */
    private fun init() {
        // Runs once per instance from whichever constructor was used, before the view loads
        // anything.
        val webSettings = settings
        // Removes any JavaScript interfaces registered under these three names, so loaded pages
        // cannot reach objects by them.
        removeJavascriptInterface("searchBoxJavaBridge_")
        removeJavascriptInterface("accessibility")
        removeJavascriptInterface("accessibilityTraversal")
        webSettings.savePassword = false
        webSettings.loadWithOverviewMode = false
        webSettings.saveFormData = true // 保存表单数据
        webSettings.setSupportZoom(false) // 不支持缩放
        webSettings.builtInZoomControls = true // 显示隐藏缩放控制器
        webSettings.displayZoomControls = false // 不显示缩放图标
        // Every load goes to the network and skips the HTTP cache.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE // 不使用缓存：
        webSettings.useWideViewPort = true // 设置此属性，可任意比例缩放。
        setInitialScale(1) // 默认缩放比例
        webSettings.javaScriptEnabled = true // 启用js交互
        webSettings.allowFileAccess = false // 禁止访问文件
        webSettings.databaseEnabled = true // 启用数据库
        webSettings.setGeolocationEnabled(true)// 启用地理定位
        // An explicit database path, private to the app, is set only on SDK levels below 19.
        if (Build.VERSION.SDK_INT < 19) {
            webSettings.setDatabasePath(context.applicationContext.getDir("database", Context.MODE_PRIVATE).path)
        }
        webSettings.blockNetworkImage = false
        webSettings.domStorageEnabled = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS //非标显示
        webSettings.setSupportMultipleWindows(false) //多窗口
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {  //5.0以上默认禁止了https和http混用，以下方式是开启
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        // Fixes page text scaling at 100 percent.
        webSettings.textZoom = 100
        // The client gets a reference to this view. The !! on the next line cannot fail, because
        // the field was assigned just above on the same thread.
        wvjbWebViewClient = WVJBWebViewClient(this)
        webViewClient = wvjbWebViewClient!!
        // Enables remote debugging of web contents only when the app's manifest flags it
        // debuggable. This is a static WebView setting, so it applies process-wide, not just to
        // this view.
        WebView.setWebContentsDebuggingEnabled((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
    }

    /**
     * 给JS提供回调方法
     * @param handlerName
     * @param handler
     */
    fun registerHandler(
        handlerName: String,
        handler: WVJBWebViewClient.WVJBHandler
    ) {
        // Registration is dropped silently if the client field is null.
        wvjbWebViewClient?.registerHandler(handlerName, handler)
    }

    /**
     * 调用到JS方法
     * @param handlerName
     */
    @JvmOverloads
    fun callHandler(
        handlerName: String,
        data: Any? = null,
        responseCallback: WVJBWebViewClient.WVJBResponseCallback? = null
    ) {
        // @JvmOverloads gives Java callers overloads with one, two or three arguments; omitted
        // data and responseCallback are passed as null.
        wvjbWebViewClient?.callHandler(handlerName, data, responseCallback)
    }
}
