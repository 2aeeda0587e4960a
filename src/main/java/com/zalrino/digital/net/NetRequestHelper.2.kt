package com.zalrino.digital.net

import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.zalrino.core.utils.getTopActivity
import com.zalrino.digital.utils.tryCatch

fun NetRequestHelper.postRequest(
    params: Map<String, Any> = mapOf(),
    url: String,
    isToken: Boolean = false,
    showDialog: Boolean = false,
    requestResult: ((Boolean, String) -> Unit)?
) {
    val topActivity = getTopActivity()
    // If the top activity is not an AppCompatActivity, nothing is sent and requestResult is never
    // called.
    if (topActivity is AppCompatActivity) {
        // On failure, requestResult gets only the message; the error code is dropped.
        val requestNetHelper = RequestNetHelper(
            topActivity,
            success = {
                tryCatch { requestResult?.invoke(true, it) }
            },
            failure = { code, msg ->
                tryCatch { requestResult?.invoke(false, msg) }
            },
            isShowDialog = showDialog
        )
        // The params map is sent as a JSON body; an empty map becomes "{}".
        val toJson = Gson().toJson(params)
        requestNetHelper.doPostRequest(url, toJson, isToken)
    }
}

@Throws(PackageManager.NameNotFoundException::class)
fun NetRequestHelper.getRequest(
    params: Map<String, Any> = mapOf(),
    url: String,
    isToken: Boolean = false,
    showDialog: Boolean = false,
    requestResult: ((Boolean, String) -> Unit)?
) {
    val topActivity = getTopActivity()
    if (topActivity is AppCompatActivity) {
        val requestNetHelper = RequestNetHelper(
            topActivity,
            success = {
                tryCatch { requestResult?.invoke(true, it) }
            },
            failure = { code, msg ->
                tryCatch { requestResult?.invoke(false, msg) }
            },
            isShowDialog = showDialog
        )
        // Unlike postRequest, params are passed as a map, not as JSON.
        requestNetHelper.doGetRequest(url, params, isToken)
    }
}
