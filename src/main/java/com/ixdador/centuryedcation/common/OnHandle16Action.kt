/*
 * Returns the ThirdPartyLogin intent to the requester, copied with the given success flag and
 * message.
 */
package com.ixdador.centuryedcation.common

internal class OnHandle16Action(
    private val requester: NetApiRequester,
    private val event: NetApiParamIntent,
    private val success: Boolean,
    private val msg: String
) {

    suspend fun invoke() {
        // The cast throws ClassCastException unless event is ThirdPartyLogin.
        val result = (event as NetApiParamIntent.ThirdPartyLogin).copy(
            success = success,
            msg = msg
        )
        requester.sendResult(result)
    }
}
