/*
 * Sends sendResult a copy of the GetUserInfo event with the given success flag and msg.
 */
package com.ixdador.centuryedcation.common

suspend fun NetApiRequester.sendUserInfoResult(event: NetApiParamIntent.GetUserInfo, success: Boolean, msg: String) {
    sendResult(event.copy(success = success, msg = msg))
}
