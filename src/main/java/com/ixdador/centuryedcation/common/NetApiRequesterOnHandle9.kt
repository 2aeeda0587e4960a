/*
 * Sends a copy of the activation-code book event, carrying the request's success flag and message,
 * on to sendResult.
 */
package com.ixdador.centuryedcation.common

//补充激活码对应的图书事件处理
internal suspend inline fun NetApiRequester.sendBookWithCodeResult(
    event: NetApiParamIntent.GetBookWithCode,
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
