/*
 * Wraps OkHttpHelper GET and POST calls for one activity and reports each outcome through either
 * onSuccess or onFailure, each followed by onComplete. Before sending, a request checks for a
 * token if asked and schedules a progress dialog for 500 ms later. It also builds headers and, for
 * POST in encrypted mode, wraps the body as a Key/Info object. Responses pass through
 * onResponseSuccess, which decrypts a Key/Info payload or serialises data to JSON and then checks
 * the success flag and code. Each finishing path cancels the pending dialog job and hides the
 * dialog, and runs callbacks only while the activity is still alive.
 */
package com.ixdador.centuryedcation.common

import android.text.TextUtils
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.zalrino.digital.cipher.DESUtil
import com.zalrino.digital.cipher.EnAndDescryptionUtlis
import com.zalrino.digital.cipher.EncryptInfo
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.ixdador.centuryedcation.bean.BuildEnvironment
import com.ixdador.centuryedcation.bean.RequestFunWay
import com.ixdador.centuryedcation.bean.ResponseEntity
import com.zalrino.core.utils.DialogUtil
import com.ixdador.centuryedcation.utils.getAppVersion
import com.ixdador.centuryedcation.utils.getToken
import com.ixdador.centuryedcation.utils.isTokenExist
import com.ixdador.centuryedcation.utils.toLoginPage
import com.zalrino.core.network.OkHttpHelper
import com.zalrino.core.network.RequestCallBack
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.lang.ref.WeakReference

// 配置网络请求
class RequestNetHelper(
    val activity: ComponentActivity,
    val onSuccess: ((result: String) -> Unit)? = null,
    val onFailure: ((code: Int, msg: String) -> Unit)? = null,    //-1 本地错误
    val onComplete: (() -> Unit)? = null,
    val showLoading: Boolean? = false  // 是否需要显示进度条
) {

    /**
     * Dialog work and callbacks go through this weak reference, so once the activity is collected,
     * results are dropped without any callback.
     */
    private val weakActivity = WeakReference(activity)
    /**
     * Replaced by each new request, so one helper only tracks the most recent pending dialog.
     */
    private var loadingJob: Job? = null  // 延迟显示进度条的任务

    // 静态变量，通过伴生对象实现
    companion object {
        // 当前环境
        var environment: String = BuildEnvironment.ToMarket.value
    }

    // 装备请求头
    private fun getHeaders(
        funcWay: RequestFunWay = RequestFunWay.DEFAULT,
        isToken: Boolean = false
    ): HashMap<String, String> {
        val headers = HashMap<String, String>()
        headers["ver"] = getAppVersion()
        // getFuncWay always yields ENCRIPT here, so this header and the body handling follow the
        // encrypted mode.
        headers["IsEncryp"] = funcWay.value //加解密的方式

        val aes = EnAndDescryptionUtlis.getInstance()
        val encrypKey = aes.encryptMessageByPublicKey
        headers["Key"] = encrypKey

        // The token header is sent only when the caller asks for it and isTokenExist reports one;
        // a null getToken still sends an empty token value.
        if (isToken && isTokenExist()) {
            getToken()?.let {
                headers["token"] = it
            } ?: run {
                headers["token"] = ""
            }
        }

        return headers
    }

    //  请求方式
    private fun getFuncWay(): RequestFunWay {
        return RequestFunWay.ENCRIPT
    }

    //  是否为正式环境
    private fun isBuildProEnv(): Boolean {
        // Any environment other than ToTest, including the default ToMarket, counts as production.
        return !TextUtils.equals(environment, BuildEnvironment.ToTest.value)
    }

    // GET请求封装
    fun doGetRequest(
        apiUrl: String,
        params: Map<String, Any?> = emptyMap(),
        isToken: Boolean = false
    ) {
        // Returns with no callback at all if the activity is gone, so onComplete is not guaranteed
        // to fire.
        val activity = weakActivity.get() ?: return

        // A missing token goes to the login page before any dialog job or network call, and no
        // callback fires.
        if (isToken && !isTokenExist()) {
            activity.toLoginPage()
            return
        }

        // The dialog only appears if no result arrives within 500 ms, because a result cancels
        // this job first; running in lifecycleScope also ties it to the activity's lifetime.
        loadingJob = activity.lifecycleScope.launch {
            delay(500) // 延迟显示进度条
            showLoading() // 显示进度条
        }

        // Only URLs starting with http are sent; a relative path such as /api/user fails at once
        // with code -1.
        if (apiUrl.isNotEmpty() && apiUrl.startsWith("http")) {
            OkHttpHelper.getInstance().get(
                apiUrl,
                params,
                getHeaders(getFuncWay(), isToken),
                object : RequestCallBack<ResponseEntity?>(activity.applicationContext) {
                    // Transport failures use local code -1 with the exception message, or an empty
                    // string if there is none.
                    override fun onFailure(request: Request, msg: String, e: IOException?) {
                        onFailureEvent(-1, e?.message ?: "")
                    }

                    override fun onSuccess(response: Response, result: ResponseEntity?) {
                        onResponseSuccess(result)
                    }

                    // Errors carrying a server response keep that code and message.
                    override fun onError(
                        response: Response,
                        code: Int,
                        msg: String,
                        e: Exception?
                    ) {
                        onFailureEvent(code, msg)
                    }
                })
        } else {
            onFailureEvent(-1, "接口地址不正确")
        }
    }

    // POST请求封装
    fun doPostRequest(
        apiUrl: String,
        params: String = JsonObject().toString(),
        isToken: Boolean = false
    ) {
        // In encrypted mode the caller's JSON is replaced by an object whose Key is the public key
        // and whose Info is the body encrypted with getDesKey; if getInstance gives null, the
        // plain body is sent.
        var jsonPara = params
        if (getFuncWay() == RequestFunWay.ENCRIPT) { //根据是否加密 对数据进行处理
            val aes = EnAndDescryptionUtlis.getInstance()
            aes?.let {
                val encrypJson = JsonObject()
                encrypJson.addProperty("Key", it.getmPublicKeyString())
                encrypJson.addProperty("Info", DESUtil.getEncryptMessage(jsonPara, aes.getDesKey()))
                jsonPara = encrypJson.toString()
            }
        }
        val activity = weakActivity.get() ?: return

        if (isToken && !isTokenExist()) {  //如果需要token且没token 则跳到登录页面
            activity.toLoginPage()
            return
        }

        // Same delayed dialog as the GET path.
        loadingJob = activity.lifecycleScope.launch {
            delay(500) // 延迟显示进度条
            showLoading() // 显示进度条
        }

        if (apiUrl.isNotEmpty() && apiUrl.startsWith("http")) {
            OkHttpHelper.getInstance().post(
                apiUrl,
                jsonPara,
                getHeaders(getFuncWay(), isToken), //获取请求头
                object : RequestCallBack<ResponseEntity?>(activity.applicationContext) {
                    override fun onFailure(request: Request, msg: String, e: IOException?) {
                        onFailureEvent(-1, e?.message ?: "")
                    }

                    override fun onSuccess(response: Response, result: ResponseEntity?) {
                        onResponseSuccess(result)
                    }

                    override fun onError(
                        response: Response,
                        code: Int,
                        msg: String,
                        e: Exception?
                    ) {
                        onFailureEvent(code, msg)
                    }
                })
        } else {
            onFailureEvent(-1, "接口地址不正确")
        }
    }

    // 请求成功后数据封装 判断是否需要解密，外层封装是否出错
    private fun onResponseSuccess(result: ResponseEntity?) {
        // A null entity becomes failure -1.
        result?.let {
            var resultStr: String? = null
            //是否含有加密数据
            if (isDataValid(result.data) && (getFuncWay() == RequestFunWay.ENCRIPT || isEncriptStr(
                    result.data
                ))
            ) {
                // This path is taken for any non-empty data while the mode is ENCRIPT, or when the
                // data is shaped like a Key/Info object.
                val encrypStr = result.data.toString()
                var aesKey: EncryptInfo? = null
                try {
                    // Malformed JSON leaves aesKey null, so resultStr stays null and a successful
                    // response then fails with -1.
                    aesKey = Gson().fromJson<EncryptInfo>(encrypStr,
                        object : TypeToken<EncryptInfo?>() {
                        }.type
                    )
                } catch (e: JsonSyntaxException) {
                    // Case of malformed JSON in the string
                    e.printStackTrace()
                }
                aesKey?.let {
                    val aes = EnAndDescryptionUtlis.getInstance()
                    aes?.let {
                        // Decrypts with the private key; the result is the text later passed to
                        // onSuccess.
                        resultStr = aes.handleEncryptMessage(aesKey, aes.getmPrivateKeyString())
                    }
                }
            } else {
                val gson = Gson()
                try {
                    // Null data reaches this branch and serialises to the text null, which is
                    // non-empty and so goes to onSuccess.
                    resultStr = gson.toJson(result.data)
                } catch (e: JsonParseException) {
                    e.printStackTrace()
                }
            }

            // Both conditions must hold; for example, success=true with code 401 goes to onFailure
            // with the server's message.
            if (result.success && result.code == ResponseCode.CODE_SUCCESS) {
                // Empty decrypted or serialised text is treated as a format error even when the
                // server reported success.
                if (TextUtils.isEmpty(resultStr)) {
                    onFailureEvent(-1, "返回数据格式异常")
                } else {
                    onSuccessEvent(resultStr!!)
                }
            } else {
                onFailureEvent(result.code, result.message ?: "")
            }
        } ?: run {
            onFailureEvent(-1, "返回数据格式异常")
        }
    }

    // 判断 data 是否有效
    private fun isDataValid(data: Any?): Boolean {
        // Only the string form is checked, so any value whose toString is non-empty passes.
        return data != null && data.toString().isNotEmpty()
    }

    // 判断 返回的字符串是否为 加密串
    private fun isEncriptStr(data: Any?): Boolean {
        // True only when the data's text parses as a JSON object with both Key and Info members;
        // any parse failure or other shape gives false.
        try {
            data?.let {
                val dataStr = data.toString()
                var dataObj: JsonObject? = null
                try {
                    dataObj = Gson().fromJson<JsonObject>(dataStr,
                        object : TypeToken<JsonObject?>() {
                        }.type
                    )
                } catch (e: JsonSyntaxException) {
                    // Case of malformed JSON in the string
                    e.printStackTrace()
                }
                dataObj?.let {
                    if (it.has("Key") && it.has("Info")) return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    // 处理成功事件
    private fun onSuccessEvent(result: String) {
        // Cancelling first keeps a delayed dialog from appearing after the result; hideLoading
        // runs even if no dialog was shown.
        loadingJob?.cancel() // 取消显示进度条
        weakActivity.get()?.let { activity ->
            hideLoading() // 隐藏进度条
            onSuccess?.invoke(result)
            onComplete?.invoke()
        }
    }

    // 处理失败事件
    private fun onFailureEvent(code: Int, msg: String) {
        // Same order as the success path: cancel the job, hide the dialog, then run the callbacks.
        loadingJob?.cancel() // 取消显示进度条
        weakActivity.get()?.let { activity ->
            hideLoading() // 隐藏进度条
            onFailure?.invoke(code, msg)
            onComplete?.invoke()
        }
    }

    // 显示进度条
    private fun showLoading() {
        // Only an explicit false skips the dialog, so null behaves like true.
        if (showLoading == false) return
        weakActivity.get()?.let { activity ->
            DialogUtil.showProgressDialog(activity)
        }
    }

    // 隐藏进度条
    private fun hideLoading() {
        DialogUtil.dismissDialog()
    }
}
