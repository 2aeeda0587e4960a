/*
 * Sends sendResult a copy of the GetCollectedCourseInfo event with the given success flag and msg.
 */
package com.ixdador.centuryedcation.common

suspend fun NetApiRequester.sendCollectedCourseInfoResult(event: NetApiParamIntent.GetCollectedCourseInfo, success: Boolean, msg: String) {
    sendResult(event.copy(success = success, msg = msg))
}
