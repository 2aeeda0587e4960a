/*
 * Returns the CompleteUserRole intent to the requester, copied with the given success flag and
 * message.
 */
package com.ixdador.centuryedcation.common

internal class OnHandle14Action(
    private val requester: NetApiRequester,
    private val event: NetApiParamIntent,
    private val success: Boolean,
    private val msg: String
) {

    suspend fun invoke() {
        // The cast throws ClassCastException unless event is CompleteUserRole.
        val result = (event as NetApiParamIntent.CompleteUserRole).copy(
            success = success,
            msg = msg
        )
        requester.sendResult(result)
    }
}
