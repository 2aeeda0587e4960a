package com.zalrino.digital.net

import com.zalrino.core.base.BaseModel
import com.zalrino.core.utils.getInterfaceUrl

/**
 * All four calls post a single bookID parameter with isAppJson set, and pass requestResult through
 * unchanged.
 */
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
        // The key is spelled bookID, not bookId. Renaming it changes the field name that is sent.
        val requestParamMap = mapOf(
            Pair("bookID", event.bookId)
        )

        // Only the second getInterfaceUrl argument differs between the four calls (5021 to 5024),
        // so it alone selects the endpoint.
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

        postRequest(
            requestParamMap,
            getInterfaceUrl(11, 5024),
            isAppJson = true,
            requestResult = requestResult
        )
    }
}
