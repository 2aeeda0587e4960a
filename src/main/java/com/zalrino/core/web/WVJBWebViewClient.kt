/*
 * Carries JSON messages both ways between the app and page JavaScript. JsInterface.send hands each
 * page message to the main thread, and handleMessageFromJs either completes a pending app callback
 * by responseId or runs a registered handler. callHandler and handler replies leave through
 * dispatchToJs, which also runs on the main thread. The handler maps are read on the main thread
 * but written on the caller's thread. The page side exists only after onPageFinished injects
 * BRIDGE_JS.
 */
package com.zalrino.core.web

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import org.json.JSONException
import org.json.JSONObject

/**
 * A JavaScript bridge in the WebViewJavascriptBridge style. After each page loads it defines
 * window.WebViewJavascriptBridge with callHandler(name, data, callback) and
 * registerHandler(name, handler); the app side registers handlers the page can call
 * (registerHandler) and calls the page's handlers (callHandler). Messages are JSON
 * {handlerName, data, callbackId} one way and {responseId, responseData} back.
 */
open class WVJBWebViewClient(private val webView: WebView) : WebViewClient() {

    interface WVJBHandler {
        fun request(data: Any?, callback: WVJBResponseCallback?)
    }

    interface WVJBResponseCallback {
        fun callback(data: Any?)
    }

    private val handlers = HashMap<String, WVJBHandler>()
    /**
     * Holds pending app callbacks keyed by the callbackId sent with callHandler; each one is
     * removed when its response arrives.
     */
    private val responseCallbacks = HashMap<String, WVJBResponseCallback>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var uniqueId = 0

    init {
        webView.addJavascriptInterface(JsInterface(), INTERFACE_NAME)
    }

    fun registerHandler(handlerName: String, handler: WVJBHandler) {
        handlers[handlerName] = handler
    }

    fun callHandler(handlerName: String, data: Any?, responseCallback: WVJBResponseCallback?) {
        // Null data goes out as JSONObject.NULL, so the key stays present and the page reads it as
        // null.
        val message = JSONObject().put("handlerName", handlerName).put("data", data ?: JSONObject.NULL)
        if (responseCallback != null) {
            // The counter is incremented before use, so the first id is java_cb_1 and the third is
            // java_cb_3; the page answers with that value as responseId.
            val callbackId = "java_cb_" + (++uniqueId)
            responseCallbacks[callbackId] = responseCallback
            message.put("callbackId", callbackId)
        }
        dispatchToJs(message)
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        // Runs after every page load; the script's own guard returns early when the bridge object
        // already exists.
        view.evaluateJavascript(BRIDGE_JS, null)
    }

    private fun dispatchToJs(message: JSONObject) {
        // The message is quoted as a JS string literal and parsed again in _handleMessageFromJava.
        // The leading existence check turns the call into a no-op before the bridge script has
        // run.
        val script = "window.WebViewJavascriptBridge && WebViewJavascriptBridge._handleMessageFromJava(" +
            JSONObject.quote(message.toString()) + ");"
        mainHandler.post { webView.evaluateJavascript(script, null) }
    }

    private fun handleMessageFromJs(json: String) {
        val message = try {
            JSONObject(json)
        } catch (e: JSONException) {
            return
        }
        val responseId = message.optString("responseId")
        // A responseId means the page is answering an earlier callHandler. The callback is taken
        // out of the map, so a repeated response finds nothing.
        if (responseId.isNotEmpty()) {
            responseCallbacks.remove(responseId)?.callback(message.opt("responseData"))
            return
        }
        val callbackId = message.optString("callbackId")
        // Without a callbackId the page expects no reply, so the handler gets a null callback.
        val callback = if (callbackId.isEmpty()) null else object : WVJBResponseCallback {
            override fun callback(data: Any?) {
                dispatchToJs(JSONObject().put("responseId", callbackId).put("responseData", data ?: JSONObject.NULL))
            }
        }
        handlers[message.optString("handlerName")]?.request(message.opt("data"), callback)
    }

    private inner class JsInterface {
        @JavascriptInterface
        fun send(json: String) {
            // JavascriptInterface methods run on a WebView background thread, so the message is
            // moved to the main thread before the maps are touched.
            mainHandler.post { handleMessageFromJs(json) }
        }
    }

    companion object {
        private const val INTERFACE_NAME = "WVJBInterface"
        private val BRIDGE_JS = """
            (function() {
              if (window.WebViewJavascriptBridge) return;
              var handlers = {}, callbacks = {}, uid = 0;
              window.WebViewJavascriptBridge = {
                registerHandler: function(name, handler) { handlers[name] = handler; },
                callHandler: function(name, data, callback) {
                  var msg = { handlerName: name, data: data };
                  if (callback) { var id = 'js_cb_' + (++uid); callbacks[id] = callback; msg.callbackId = id; }
                  $INTERFACE_NAME.send(JSON.stringify(msg));
                },
                _handleMessageFromJava: function(json) {
                  var msg = JSON.parse(json);
                  if (msg.responseId) { var cb = callbacks[msg.responseId]; delete callbacks[msg.responseId]; if (cb) cb(msg.responseData); return; }
                  var handler = handlers[msg.handlerName];
                  if (!handler) return;
                  handler(msg.data, function(data) {
                    if (msg.callbackId) $INTERFACE_NAME.send(JSON.stringify({ responseId: msg.callbackId, responseData: data }));
                  });
                }
              };
              document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));
            })();
        """
    }
}
