/*
 * Wraps HTTP GET and POST calls for one screen. Each call adds version, encryption-mode, key and
 * optional token headers, and each reply becomes a plain JSON string handed to the caller's
 * callbacks. A request checks that the activity is still held and, when a token is required, that
 * one exists. It then schedules a loading dialog after 500 ms, sends the call through
 * OkHttpHelper, and routes every outcome into onResponseSuccess or onFailureEvent. Both end paths
 * cancel the pending dialog job and hide the dialog, then call onSuccess or onFailure followed by
 * onComplete.
 */
package com.zalrino.digital.net

import android.text.TextUtils
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zalrino.core.network.OkHttpHelper
import com.zalrino.core.network.RequestCallBack
import com.zalrino.core.utils.DialogUtil
import com.zalrino.core.utils.application
import com.zalrino.core.utils.toast
import com.zalrino.core.utils.userToken
import com.zalrino.digital.cipher.DESUtil
import com.zalrino.digital.cipher.EnAndDescryptionUtlis
import com.zalrino.digital.cipher.EncryptInfo
import com.zalrino.digital.commons.BuildEnvironment
import com.zalrino.digital.commons.RequestFunWay
import com.zalrino.digital.commons.ResponseEntity
import com.zalrino.digital.utils.isTokenExist
import com.zalrino.digital.utils.safeLifecycle
import java.io.IOException
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Request
import okhttp3.Response

/**
 * Every callback is optional. onComplete runs after whichever of onSuccess or onFailure fires.
 * Only showLoading == false suppresses the dialog; null still shows it.
 */
class RequestNetHelper(
    activity: ComponentActivity,
    val onSuccess: ((data: String) -> Unit)? = null,
    val onFailure: ((Int, String?) -> Unit)? = null,
    val onComplete: (() -> Unit)? = null,
    val showLoading: Boolean? = false,
){
    /**
     * These values are shared by every instance, so changing them affects all later requests in
     * the process.
     */
    companion object {
        /**
         * Read only by isBuildProEnv, which treats any value other than the ToTest value as
         * production.
         */
        var environment: String = BuildEnvironment.ToMarket.value
        // 请求选择方式
        var funWay: RequestFunWay = RequestFunWay.ENCRIPT
    }
    /**
     * 弱引用持有 Activity
     */
    private val weakActivity = WeakReference(activity)
    /**
     * Each new request on this instance replaces this job, and the end events cancel whichever job
     * is stored at that moment.
     */
    private var loadingJob: Job? = null
    /**
     * 组装请求头
     * @param funcWay 请求加密方式
     * @param isToken 是带token 请求
     */
    private fun getHeaders(
        funcWay: RequestFunWay = RequestFunWay.DEFAULT,
        isToken: Boolean = false
    ): HashMap<String, String> {
        // A new map is built for each request.
        val headers = HashMap<String, String>()

        //当前app版本型号
        val packageManager = application.packageManager
        val packageName = application.packageName
        // Version of this app's own package, read with no extra flags.
        val versionName = packageManager.getPackageInfo(packageName, 0).versionName
        headers["ver"] = versionName
        // 加密 类型
        headers["IsEncryp"] = funcWay.value
        val encryptMessageByPublicKey = EnAndDescryptionUtlis.getInstance().encryptMessageByPublicKey
        // This key header is sent in every mode, not only ENCRIPT.
        headers["Key"] = encryptMessageByPublicKey

        // The token is added only when the caller asks for it and isTokenExist confirms one. A
        // null userToken becomes an empty string.
        if (isToken && isTokenExist()) {
            //token
            headers["token"] = userToken ?: ""
        }
        return headers
    }

    /**
     * 当前请求方式
     * @return 请求类型
     */
    private fun getFuncWay(): RequestFunWay {
        // Returns the shared companion value, so the mode is read when the request is built.
        return funWay
    }

    /**
     * 判断当前环境是否正式环境
     * true: 正式 false: 测试
     */
    private fun isBuildProEnv(): Boolean =
        !TextUtils.equals(environment, BuildEnvironment.ToTest.value)

    /**
     * Get请求
     * @param apiUrl 操作的url
     * @param params 操作的参数，可传空
     * @param isToken 是否需要token操作
     */
    fun doGetRequest(
        apiUrl: String,
        params: Map<String, Any> = emptyMap(),
        isToken: Boolean = false
    ) {
        // If the activity has been collected, the call returns with no callback at all, not even
        // onComplete.
        val activity = weakActivity.get() ?: return
        // A missing token only shows a toast; onFailure and onComplete are not called.
        if (isToken && isTokenExist().not()) {
            activity.toast("token失效")
            return
        }

        // The delay means a reply that cancels this job within 500 ms never shows the dialog.
        loadingJob = activity.lifecycleScope.launch {
            delay(500)
            showLoading()
        }
        if (apiUrl.isEmpty() || !apiUrl.startsWith("http")) {
            onFailureEvent(-1, "接口地址不正确")
            return
        }
        // For GET the params map is sent as given. Only the IsEncryp header reflects the mode.
        OkHttpHelper.getInstance().get(apiUrl, params, getHeaders(funcWay = getFuncWay(), isToken = isToken), object : RequestCallBack<ResponseEntity>(
            activity.applicationContext) {
            // A transport failure reports code -1 with the exception's message, or an empty string
            // when there is none.
            override fun onFailure(request: Request, msg: String, e: IOException?) {
                val message = e?.message ?: ""
                onFailureEvent(-1, message)
            }

            override fun onSuccess(response: Response, result: ResponseEntity?) {
                onResponseSuccess(result)
            }

            // The code and message from onError go straight to the failure path.
            override fun onError(response: Response, code: Int, msg: String?, e: Exception?) {
                onFailureEvent(code, msg)
            }
        })
    }
    /**
     * Post请求
     * @param apiUrl 操作的url
     * @param params 操作的参数，可传空
     * @param isToken 是否需要token操作
     */
    fun doPostRequest(
        apiUrl: String,
        params: String = JsonObject().toString(),
        isToken: Boolean = false
    ) {
        // 根据当前加密方式，对请求参数进行加密
        var params = params
        // In ENCRIPT mode the body becomes {"Key": public key string, "Info": DES-encrypted
        // original body}. If getInstance returns null, the body is sent unchanged.
        if (getFuncWay() == RequestFunWay.ENCRIPT) {
            val keyjson = EnAndDescryptionUtlis.getInstance()
            if (keyjson != null) {
                val tempJson = JsonObject()
                tempJson.addProperty("Key", keyjson.getmPublicKeyString())
                tempJson.addProperty(
                    "Info",
                    DESUtil.getEncryptMessage(
                        params, keyjson.desKey
                    )
                )
                params = tempJson.toString()
            }
        }
        // The same activity and token guards as GET, applied after the body is built.
        val activity = weakActivity.get() ?: return
        if (isToken && isTokenExist().not()) {
            activity.toast("token失效")
            return
        }
        loadingJob = activity.lifecycleScope.launch {
            delay(500)
            showLoading()
        }
        if (apiUrl.isEmpty() || !apiUrl.startsWith("http")) {
            onFailureEvent(-1, "接口地址不正确")
            return
        }
        OkHttpHelper.getInstance().post(apiUrl, params, getHeaders(funcWay = getFuncWay(), isToken = isToken), object : RequestCallBack<ResponseEntity>(
            activity.applicationContext) {
            override fun onFailure(request: Request, msg: String, e: IOException?) {
                val message = e?.message ?: ""
                onFailureEvent(-1, message)
            }

            override fun onSuccess(response: Response, result: ResponseEntity?) {
                onResponseSuccess(result)
            }

            override fun onError(response: Response, code: Int, msg: String?, e: Exception?) {
                onFailureEvent(code, msg)
            }
        })
    }

    /**
     * 处理返回数据
     */
    private fun onResponseSuccess(result: Any?) {
        // Anything other than a ResponseEntity, null included, is reported as a format error with
        // code -1.
        if (result is ResponseEntity) {
            val responseEntity = result
            var jsonData: String? = null
            // Decryption needs non-empty data plus either ENCRIPT mode or a payload carrying Key
            // and Info, so encrypted replies are decoded in any mode.
            if (isDataValid(responseEntity.data) && (getFuncWay() == RequestFunWay.ENCRIPT || isEncriptStr(
                    responseEntity.data
                ))
            ) {
                // 加密数据
                val encryptStr = responseEntity.data.toString()
                // If parsing fails, jsonData stays null, which later becomes a format error when
                // the reply is otherwise successful.
                val encryptinfo: EncryptInfo? = try {
                    Gson().fromJson(encryptStr, object : TypeToken<EncryptInfo?>() {}.type)
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                    null
                }
                if (encryptinfo != null) {
                    val instance = EnAndDescryptionUtlis.getInstance()
                    if (instance != null) {
                        // The decrypted text, made with the private key string, becomes the
                        // payload.
                        jsonData = instance.handleEncryptMessage(encryptinfo, instance.getmPrivateKeyString())
                    }
                }
            } else {
                // 处理没有加密的数据
                val gson = Gson()
                try {
                    // Gson turns null data into the text null, which passes the empty check below.
                    jsonData = gson.toJson(responseEntity.data)
                } catch (e: JsonParseException) {
                    e.printStackTrace()
                }
            }
            // Both the success flag and code 200 are needed. Otherwise the server's own code and
            // message go to onFailure.
            if (responseEntity.success && responseEntity.code == ResponseCode.CODE_SUCCESS) {
                // A successful reply whose decode gave null or empty text is treated as a format
                // error.
                if (jsonData.isNullOrEmpty()) {
                    onFailureEvent(-1, "返回数据格式异常")
                    return
                }
                onSuccessEvent(jsonData)
            } else {
                onFailureEvent(responseEntity.code, responseEntity.message)
            }
        } else {
            onFailureEvent(-1, "返回数据格式异常")
        }
    }

    /**
     * 数据是否合法
     *
     * @return 合法true，否则false
     */
    private fun isDataValid(data: Any?): Boolean {
        // Null, or data whose string form is empty, is invalid.
        if (data == null) return false
        return data.toString().isNotEmpty()
    }



    /**
     * 是否是加密格式数据
     */
    private fun isEncriptStr(data: Any?): Boolean {
        var isEncript = false
        try {
            if (data != null) {
                val dataStr = data.toString()
                // Data that is not a JSON object throws here; the exception is caught and the
                // result is false.
                val jsObj: JsonObject? =
                    Gson().fromJson(dataStr, object : TypeToken<JsonObject?>() {}.type)
                // json数据里面含有键值对 “Key” 和 “Info” 证明返回数据已经加密了
                if (jsObj != null && jsObj.has("Key") && jsObj.has("Info")) {
                    isEncript = true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isEncript
    }

    private fun onSuccessEvent(result: String) {
        // The job is cancelled before the activity check, so a pending dialog never appears even
        // after the activity is gone.
        loadingJob?.cancel()
        // Once the activity is collected, no caller callback runs.
        weakActivity.get() ?: return
        hideLoading()
        onSuccess?.invoke(result)
        onComplete?.invoke()
    }

    private fun onFailureEvent(code: Int, message: String?) {
        loadingJob?.cancel()
        weakActivity.get() ?: return
        hideLoading()
        onFailure?.invoke(code, message)
        onComplete?.invoke()
    }

    private fun showLoading() {
        // Comparing with false means a null flag still shows the dialog.
        if (showLoading == false) return
        weakActivity.get()?.let {
            it.safeLifecycle({
                DialogUtil.showProgressDialog(it)
            })
        }

    }

    /**
     * Runs on every end event, even when showLoading is false or the dialog never appeared.
     */
    private fun hideLoading() {
        DialogUtil.dismissDialog()
    }
}
