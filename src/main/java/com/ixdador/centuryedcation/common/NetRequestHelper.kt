/*
 * Turns each request event into a parameter map and an endpoint URL, then hands both to
 * postRequest. postRequest attaches the request to the current top activity through
 * RequestNetHelper and serializes the parameters with Gson. It reports back through one callback:
 * (true, response body) on success, or (false, error message) on failure. Each endpoint method
 * fixes two flags: the third argument is passed on as isToken, and the fourth decides whether a
 * loading dialog is shown. If no suitable activity is on top, no request is made and the callback
 * is never called.
 */
package com.ixdador.centuryedcation.common

import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.ixdador.centuryedcation.utils.AppConfig
import com.ixdador.centuryedcation.utils.tryCatch
import com.zalrino.core.base.BaseModel
import com.zalrino.core.utils.getInterfaceUrl
import com.zalrino.core.utils.getTopActivity

/**
 * Every public endpoint method shares the (Boolean, String) callback contract and differs only in
 * its parameters, URL and the two flags.
 */
class NetRequestHelper : BaseModel() {
    /**
     *  获取服务器api访问地址以及版本信息等
     */
    fun getApiConfig(
        event: NetApiParamIntent.GetApiConfig,
        requestResult: (Boolean, String) -> Unit
    ) {
        // A null map goes through Gson as the JSON text null rather than an empty object; the URL
        // comes straight from AppConfig.getConfig instead of getInterfaceUrl.
        val params = null
        val apiUrl = AppConfig.getConfig
        postRequest(params, apiUrl, false, false, requestResult)
    }

    /**
     * 第三方登录后获取用户数据时的回调
     */
    fun getUserInfo(
        event: NetApiParamIntent.GetUserInfo,
        requestResult: (Boolean, String) -> Unit
    ) {
        // The account comes from the event and is sent with isToken set, without a loading dialog.
        val params = mapOf("account" to event.account)
        val apiUrl = getInterfaceUrl(12, 1207)
        postRequest(params, apiUrl, true, false, requestResult)
    }

    /**
     * 获取图书类型
     */
    fun getBookType(
        event: NetApiParamIntent.GetBookType,
        requestResult: (Boolean, String) -> Unit
    ) {
        val apiUrl = getInterfaceUrl(11, AppConfig.RECOMMEND_TYPE)
        postRequest(null, apiUrl, false, false, requestResult)
    }

    /**
     * 获取图书列表
     */
    fun getBookList(
        event: NetApiParamIntent.GetBookList,
        requestResult: (Boolean, String) -> Unit
    ) {
        val params = null
        val apiUrl = getInterfaceUrl(11, AppConfig.RECOMMEND_ALL_CONTENT)
        postRequest(params, apiUrl, false, false, requestResult)
    }

    /**
     * 获取引导页轮播图列表
     */
    fun getBanners(
        event: NetApiParamIntent.GetBanners,
        requestResult: (Boolean, String) -> Unit
    ) {
        // bookId is a fixed string "0", not a number, so the JSON body holds "0".
        val params = mapOf("bookId" to "0")
        val apiUrl = getInterfaceUrl(12, 1209)
        postRequest(params, apiUrl, false, false, requestResult)
    }

    /**
     * 查询未读的消息数量
     */
    fun queryNoticeCount(
        event: NetApiParamIntent.QueryNoticeCount,
        requestResult: (Boolean, String) -> Unit
    ) {
        val params = null
        val apiUrl = getInterfaceUrl(11, AppConfig.NOTICE_UN_READ_COUNT)
        postRequest(params, apiUrl, true, false, requestResult)
    }

    /**
     * 获取版本信息列表
     */
    fun getEditionList(
        event: NetApiParamIntent.GetEditionList,
        requestResult: (Boolean, String) -> Unit
    ) {
        // bookType is always the string "1"; nothing from the event is sent.
        val params = mapOf("bookType" to "1")
        val apiUrl = getInterfaceUrl(11, 1105)
        postRequest(params, apiUrl, false, false, requestResult)
    }

    /**
     * 获取补充推荐列表
     */
    fun getRecommends(
        event: NetApiParamIntent.GetRecommends,
        requestResult: (Boolean, String) -> Unit
    ) {
        // A filter is added only when its value is above zero, so zero or negative means "no
        // filter". For example, versionId=3, gradeId=0, stage=2, volumne=-1 gives {versionId=3,
        // stage=2, pageIndex, pageSize}. Paging values are always sent, whatever their value.
        val params = HashMap<String, Any>().also {
            if (event.versionId > 0) {
                it["versionId"] = event.versionId
            }
            if (event.gradeId > 0) {
                it["gradeId"] = event.gradeId
            }
            if (event.stage > 0) {
                it["stage"] = event.stage
            }
            if (event.volumne > 0) {
                it["volumne"] = event.volumne
            }
            it["pageIndex"] = event.pageIndex
            it["pageSize"] = event.pageSize
        }
        // recId becomes the last path segment rather than a body field; recId 5 gives "<base>/5".
        val apiUrl = "${getInterfaceUrl(11, 1114)}/${event.recId}"
        postRequest(params, apiUrl, false, false, requestResult)
    }

    /**
     * 获取激活码对应的图书
     */
    fun getBookWithCode(
        event: NetApiParamIntent.GetBookWithCode,
        requestResult: (Boolean, String) -> Unit
    ) {
        // An empty map serializes to {}, unlike the null bodies elsewhere. The activation code
        // itself travels only in the URL path.
        val params = emptyMap<String, Any>()
        val apiUrl = "${getInterfaceUrl(11, 6002)}/${event.code}"
        postRequest(params, apiUrl, false, true, requestResult)
    }

    /**
     * 激活码激活图书
     */
    fun activeBookWithCode(
        event: NetApiParamIntent.ActiveBookWithCode,
        requestResult: (Boolean, String) -> Unit
    ) {
        // Same shape as getBookWithCode, but this call sets isToken as well as showing the dialog.
        val params = emptyMap<String, Any>()
        val apiUrl = "${getInterfaceUrl(11, 6001)}/${event.code}"
        postRequest(params, apiUrl, true, true, requestResult)
    }

    /**
     * 获取已激活的书籍列表
     */
    fun getActiveBooks(
        event: NetApiParamIntent.GetActiveBooks,
        requestResult: (Boolean, String) -> Unit
    ) {
        val params = emptyMap<String, Any>()
        val apiUrl = getInterfaceUrl(11, 6003)
        postRequest(params, apiUrl, true, false, requestResult)
    }

    /**
     * 根据手机号码获取短信
     */
    fun getPhoneMessage(
        event: NetApiParamIntent.GetPhoneMessage,
        requestResult: (Boolean, String) -> Unit
    ) {
        // The number is sent twice: once as the "telephone" body field and once as the last path
        // segment.
        val params = mapOf("telephone" to event.telephone)
        val apiUrl = "${getInterfaceUrl(12, 1221)}/${event.telephone}"
        postRequest(params, apiUrl, false, true, requestResult)
    }

    /**
     * 手机号码登录
     */
    fun phoneLogin(
        event: NetApiParamIntent.PhoneLogin,
        requestResult: (Boolean, String) -> Unit
    ) {
        // The body key is "phone", although the event field is named telephone; the server sees
        // only the key.
        val params = mapOf("phone" to event.telephone, "code" to event.code)
        val apiUrl = getInterfaceUrl(12, 1220)
        postRequest(params, apiUrl, false, true, requestResult)
    }

    /**
     * 完善用户信息
     */
    fun completeUserRole(
        event: NetApiParamIntent.CompleteUserRole,
        requestResult: (Boolean, String) -> Unit
    ) {
        val params = mapOf("userRole" to event.userRole)
        val apiUrl = getInterfaceUrl(12, 1222)
        postRequest(params, apiUrl, true, true, requestResult)
    }

    /**
     * 账号登录
     */
    fun accountLogin(
        event: NetApiParamIntent.AccountLogin,
        requestResult: (Boolean, String) -> Unit
    ) {
        val params = mapOf("account" to event.account, "password" to event.password)
        val apiUrl = getInterfaceUrl(12, 1216)
        postRequest(params, apiUrl, false, true, requestResult)
    }

    /**
     * 其他第三方平台登录
     */
    fun thirdPartyLogin(
        event: NetApiParamIntent.ThirdPartyLogin,
        requestResult: (Boolean, String) -> Unit
    ) {
        // unionid and platform are passed through unchanged; this call sets no isToken, like the
        // other login calls here.
        val params = mapOf("unionid" to event.unionid, "platform" to event.platform)
        val apiUrl = getInterfaceUrl(12, 1205)
        postRequest(params, apiUrl, false, true, requestResult)
    }

    /**
     * 扫码获取书籍信息
     */
    fun getScanedBookInfo(
        event: NetApiParamIntent.GetScannedBookInfo,
        requestResult: (Boolean, String) -> Unit
    ) {
        // Paging here uses skip, limit and order, while the collection queries below use skip and
        // take.
        val params = mapOf("skip" to event.skip, "limit" to event.limit, "order" to event.order)
        val url = getInterfaceUrl(11, 1109)
        postRequest(params, url, true, false, requestResult)
    }

    /**
     * 获取已购买的资源列表
     */
    fun getPurchasedGoodsInfo(
        event: NetApiParamIntent.GetPurchasedGoodsInfo,
        requestResult: (Boolean, String) -> Unit
    ) {
        val params = mapOf("skip" to event.skip)
        val url = getInterfaceUrl(11, 3005)
        postRequest(params, url, true, false, requestResult)
    }

    /**
     * 从服务器获取收藏的书籍详情
     */
    fun getCollectedBookInfo(
        event: NetApiParamIntent.GetCollectedBookInfo,
        requestResult: (Boolean, String) -> Unit
    ) {
        // skip and take are forwarded as given; this method does no range checks.
        val params = mapOf("skip" to event.skip, "take" to event.take)
        val url = getInterfaceUrl(11, 1107)
        postRequest(params, url, true, false, requestResult)
    }

    /**
     * 从服务器获取收藏的课程列表
     *
     * 说明：用户已登录后访问此接口
     */
    fun getCollectedCourseInfo(
        event: NetApiParamIntent.GetCollectedCourseInfo,
        requestResult: (Boolean, String) -> Unit
    ) {
        val params = mapOf("skip" to event.skip, "take" to event.take)
        val url = getInterfaceUrl(11, 2006)
        postRequest(params, url, true, false, requestResult)
    }

    /**
     * 取消或者添加书籍收藏
     */
    fun cancelBookCollection(
        event: NetApiParamIntent.CancelBookCollection,
        requestResult: (Boolean, String) -> Unit
    ) {
        // Adding and cancelling share one call: isCollect chooses the action and ids lists the
        // targets. The course variant below differs only in its URL.
        val params = mapOf("ids" to event.ids, "isCollect" to event.isCollect)
        val url = getInterfaceUrl(11, 1111)
        postRequest(params, url, true, true, requestResult)
    }

    /**
     * 取消或者添加课程收藏
     */
    fun cancelCourseCollection(
        event: NetApiParamIntent.CancelCourseCollection,
        requestResult: (Boolean, String) -> Unit
    ) {
        val params = mapOf("ids" to event.ids, "isCollect" to event.isCollect)
        val url = getInterfaceUrl(11, 2004)
        postRequest(params, url, true, true, requestResult)
    }

    /**
     * params defaults to an empty map but also accepts null, which Gson writes as null.
     * requestResult may be null, in which case the result is dropped.
     */
    fun postRequest(
        params: Map<String, Any>? = emptyMap(),
        url: String,
        isToken: Boolean = false,
        showDialog: Boolean = false,
        requestResult: ((Boolean, String) -> Unit)?
    ) {
        // With no top activity the method returns silently, so the caller's callback never fires.
        val activity = getTopActivity() ?: return
        // A top activity that is not an AppCompatActivity is also skipped silently, with no
        // callback.
        if (activity is AppCompatActivity) {
            // A new RequestNetHelper is built per call. The success lambda maps the response to
            // (true, result); the failure lambda drops errCode and passes only (false, errMsg).
            // Both calls run inside tryCatch.
            RequestNetHelper(
                activity,
                { result ->
                    tryCatch {
                        requestResult?.invoke(true,result)
                    }
                },
                { errCode,errMsg ->
                    tryCatch {
                        requestResult?.invoke(false,errMsg)
                    }
                },
                showLoading = showDialog
            ).doPostRequest(url,Gson().toJson(params),isToken)
        }
    }

    /**
     * Unlike postRequest, params is a non-null map handed directly to doGetRequest without Gson
     * serialization.
     */
    fun getRequest(
        params: Map<String, Any> = emptyMap(),
        url: String,
        isToken: Boolean = false,
        showDialog: Boolean = false,
        requestResult: ((Boolean, String) -> Unit)?
    ) {
        // Uses the same top-activity guard as postRequest: with no activity, the method returns
        // silently and no callback fires.
        val activity = getTopActivity() ?: return
        if (activity is AppCompatActivity) {
            // Callbacks are wired exactly as in postRequest, so callers get the same (Boolean,
            // String) contract for GET and POST.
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
                showLoading = showDialog
            ).doGetRequest(url, params, isToken)
        }
    }
}
