/*
 * Asks a server for textbook resources (ebook, walkman, animation, courseware) by book ID, using
 * the screen that is currently on top. Each fetch method puts the event's bookId under the single
 * key "bookID" and passes it to postRequest with its own interface URL from getInterfaceUrl.
 * postRequest turns the map into JSON with Gson and posts it through a RequestNetHelper bound to
 * that screen. The outcome comes back through the optional requestResult callback as (success,
 * message). getRequest takes the same path for GET but passes the map as it is.
 */
package com.zalrino.digital.net

import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.zalrino.core.base.BaseModel
import com.zalrino.core.utils.getInterfaceUrl
import com.zalrino.core.utils.getTopActivity
import com.zalrino.digital.utils.tryCatch

class NetRequestHelper : BaseModel() {
    /**
     * 获取电子课本资源
     *
     * @param event       课本参数
     * @param requestResult 请求结果
     */
    fun getEbookResource(
        event: NetApiParamIntent.GetEbookResource,
        requestResult: ((isSuccess: Boolean, msg: String) -> Unit)?
    ) {
        // Only bookID is sent, so every other field of the event has no effect on the request.
        val requestParamMap = mapOf(
            Pair("bookID", event.bookId)
        )

        // The reply body or error message goes straight to requestResult; nothing is parsed here.
        postRequest(
            requestParamMap,
            getInterfaceUrl(11, 5021),
            isAppJson = true,
            requestResult = requestResult
        )
    }

    /**
     * 获取随身听资源
     *
     * @param event       课本参数
     * @param requestResult 请求结果
     */
    fun getWalkmanResource(
        event: NetApiParamIntent.GetWalkmanResource,
        requestResult: ((isSuccess: Boolean, msg: String) -> Unit)?
    ) {
        val requestParamMap = mapOf(
            Pair("bookID", event.bookId)
        )

        postRequest(
            requestParamMap,
            getInterfaceUrl(11, 5022),
            isAppJson = true,
            requestResult = requestResult
        )
    }

    /**
     * 获取动画资源
     *
     * @param event       课本参数
     * @param requestResult 请求结果
     */
    fun getAnimationResource(
        event: NetApiParamIntent.GetAnimationResource,
        requestResult: ((isSuccess: Boolean, msg: String) -> Unit)?
    ) {
        val requestParamMap = mapOf(
            Pair("bookID", event.bookId)
        )

        postRequest(
            requestParamMap,
            getInterfaceUrl(11, 5023),
            isAppJson = true,
            requestResult = requestResult
        )
    }

    /**
     * 获取课件资源
     *
     * @param event       课本参数
     * @param requestResult 请求结果
     */
    fun getCoursewareResource(
        event: NetApiParamIntent.GetCoursewareResource,
        requestResult: ((isSuccess: Boolean, msg: String) -> Unit)?
    ) {
        val requestParamMap = mapOf(
            Pair("bookID", event.bookId)
        )

        // The courseware request differs from the other three only in the second argument given to
        // getInterfaceUrl.
        postRequest(
            requestParamMap,
            getInterfaceUrl(11, 5024),
            isAppJson = true,
            requestResult = requestResult
        )
    }
}

/**
 * Posts params as a JSON body to url, with a loading dialog when showDialog is true and a token
 * flag given by isToken. requestResult is called with (true, body) on success or (false, message)
 * on failure.
 */
fun NetRequestHelper.postRequest(
    params: Map<String, Any> = mapOf(),
    url: String,
    isToken: Boolean = false,
    showDialog: Boolean = false,
    isAppJson: Boolean = true, // the body is always sent as JSON
    requestResult: ((Boolean, String) -> Unit)?
) {
    val topActivity = getTopActivity()
    // If the top activity is missing or is not an AppCompatActivity, no request is made and
    // requestResult is never called, so the caller gets no reply at all.
    if (topActivity is AppCompatActivity) {
        // The failure code is dropped, and a null message becomes "". The caller's callback runs
        // inside tryCatch.
        val requestNetHelper = RequestNetHelper(
            topActivity,
            onSuccess = {
                tryCatch { requestResult?.invoke(true, it) }
            },
            onFailure = { code, msg ->
                tryCatch { requestResult?.invoke(false, msg ?: "") }
            },
            showLoading = showDialog
        )
        // A map holding bookID set to 7 becomes the body {"bookID":7}.
        val toJson = Gson().toJson(params)
        requestNetHelper.doPostRequest(url, toJson, isToken)
    }
}

/**
 * Sends a GET request with the same callback rules as postRequest.
 */
@Throws(PackageManager.NameNotFoundException::class)
fun NetRequestHelper.getRequest(
    params: Map<String, Any> = mapOf(),
    url: String,
    isToken: Boolean = false,
    showDialog: Boolean = false,
    requestResult: ((Boolean, String) -> Unit)?
) {
    val topActivity = getTopActivity()
    // As with posting, there is no request and no callback when the top activity is not an
    // AppCompatActivity.
    if (topActivity is AppCompatActivity) {
        val requestNetHelper = RequestNetHelper(
            topActivity,
            onSuccess = {
                tryCatch { requestResult?.invoke(true, it) }
            },
            onFailure = { code, msg ->
                tryCatch { requestResult?.invoke(false, msg ?: "") }
            },
            showLoading = showDialog
        )
        // Here params go to doGetRequest as a map, not as a JSON string.
        requestNetHelper.doGetRequest(url, params, isToken)
    }
}
