/*
 * Sends a copy of the recommendations event, carrying the request's success flag and message, on
 * to sendResult.
 */
package com.ixdador.centuryedcation.common

//补充推荐列表事件处理
internal suspend inline fun NetApiRequester.sendRecommendsResult(
    event: NetApiParamIntent.GetRecommends,
    success: Boolean,
    msg: String
) {
    sendResult(
        event.copy(
            success = success,
            msg = msg
        )
    )
}
