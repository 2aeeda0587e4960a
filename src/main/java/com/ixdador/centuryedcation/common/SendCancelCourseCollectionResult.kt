/*
 * Sends sendResult a copy of the CancelCourseCollection event with the given success flag and msg.
 */
package com.ixdador.centuryedcation.common

suspend fun NetApiRequester.sendCancelCourseCollectionResult(event: NetApiParamIntent.CancelCourseCollection, success: Boolean, msg: String) {
    sendResult(event.copy(success = success, msg = msg))
}
