package com.ixdador.centuryedcation.common

import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.ixdador.centuryedcation.utils.tryCatch
import com.zalrino.core.utils.getTopActivity

/**
 * Params are serialized by Gson into a JSON body; getRequest passes the map itself.
 */
fun NetRequestHelper.postRequest(
    params: Map<String, Any> = emptyMap(),
    url: String,
    isToken: Boolean = false,
    showDialog: Boolean = false,
    requestResult: ((Boolean, String) -> Unit)?
) {
    // With no top activity, or one that is not an AppCompatActivity, nothing is sent and
    // requestResult is never called.
    val activity = getTopActivity() ?: return
    if (activity is AppCompatActivity) {
        RequestNetHelper(
            activity,
            { result ->
                tryCatch {
                    requestResult?.invoke(true,result)
                }
            },
            { errCode,errMsg ->
                tryCatch {
                    // errCode is dropped; callers get only false and the message.
                    requestResult?.invoke(false,errMsg)
                }
            },
            showDialog = showDialog
        ).doPostRequest(url,Gson().toJson(params),isToken)
    }
}

fun NetRequestHelper.getRequest(
    params: Map<String, Any> = emptyMap(),
    url: String,
    isToken: Boolean = false,
    showDialog: Boolean = false,
    requestResult: ((Boolean, String) -> Unit)?
) {
    val activity = getTopActivity() ?: return
    if (activity is AppCompatActivity) {
        RequestNetHelper(
            activity,
            { result ->
                tryCatch {
                    requestResult?.invoke(true, result)
                }
            },
            { errCode, errMsg ->
                tryCatch {
                    requestResult?.invoke(false, errMsg)
                }
            },
            showDialog = showDialog
        ).doGetRequest(url, params, isToken)
    }
}
