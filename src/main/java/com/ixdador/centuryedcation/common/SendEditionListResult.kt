/*
 * Sends sendResult a GetEditionList copy whose first two properties take success and msg.
 */
package com.ixdador.centuryedcation.common

suspend fun NetApiRequester.sendEditionListResult(event: NetApiParamIntent.GetEditionList, success: Boolean, msg: String) {
    sendResult(event.copy(success, msg))
}
