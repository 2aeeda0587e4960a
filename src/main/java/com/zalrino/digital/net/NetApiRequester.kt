/*
 * Turns each NetApiParamIntent into the matching resource request on mModel, then sends the same
 * intent back as its result with success and msg filled in. Each of the four branches follows one
 * pattern: start the request and wait for its callback. The reply then goes out through sendResult
 * on a new coroutine in viewModelScope.
 */
package com.zalrino.digital.net

import androidx.lifecycle.viewModelScope
import com.zalrino.core.base.Requester
import kotlinx.coroutines.launch

class NetApiRequester : Requester<NetRequestHelper, NetApiParamIntent>() {
    companion object {
        const val TAG = "NetApiRequester"
    }

    /**
     * Returns as soon as the request has been started. The outcome arrives later through the
     * callback, so no result is sent from this method directly.
     */
    override suspend fun onHandle(event: NetApiParamIntent) {
        when (event) {
            is NetApiParamIntent.GetEbookResource -> {
                mModel.getEbookResource(event) { success, msg ->
                    viewModelScope.launch {
                        // copy keeps every other field of the incoming event, so the caller can
                        // match this reply to the intent it sent.
                        sendResult(event.copy(success = success, msg = msg))
                    }
                }
            }

            is NetApiParamIntent.GetWalkmanResource -> {
                mModel.getWalkmanResource(event) { success, msg ->
                    viewModelScope.launch {
                        sendResult(event.copy(success = success, msg = msg))
                    }
                }
            }

            is NetApiParamIntent.GetAnimationResource -> {
                mModel.getAnimationResource(event) { success, msg ->
                    viewModelScope.launch {
                        sendResult(event.copy(success = success, msg = msg))
                    }
                }
            }

            is NetApiParamIntent.GetCoursewareResource -> {
                mModel.getCoursewareResource(event) { success, msg ->
                    viewModelScope.launch {
                        sendResult(event.copy(success = success, msg = msg))
                    }
                }
            }
        }
    }
}
