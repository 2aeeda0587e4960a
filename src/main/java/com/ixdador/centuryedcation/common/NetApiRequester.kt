/*
 * Turns each network request intent into a call on the helper held in mModel and answers it with a
 * copy of the same intent. onHandle matches the intent's subtype and calls the matching helper
 * method with the intent and a (success, msg) callback. When that callback fires, a coroutine is
 * launched in viewModelScope to pass the filled-in copy to sendResult. Because a request and its
 * reply share one type, the caller gets back every field it sent plus the outcome. Intent subtypes
 * with no branch get neither a helper call nor a reply.
 */
package com.ixdador.centuryedcation.common

import androidx.lifecycle.viewModelScope
import com.zalrino.core.base.Requester
import kotlinx.coroutines.launch

class NetApiRequester @Throws(IllegalAccessException::class, InstantiationException::class) constructor() :
    Requester<NetRequestHelper, NetApiParamIntent>() {

    companion object {
        const val TAG = "NetApiRequester"
    }

    // Each request calls the helper, then sends the event back with the result filled in
    override suspend fun onHandle(event: NetApiParamIntent) {
        // Inside each mModel.run block, mModel is the innermost receiver, so a bare call such as
        // getUserInfo is resolved against mModel before this class.
        when (event) {
            is NetApiParamIntent.GetUserInfo -> {
                mModel.run {
                    // The callback is a plain lambda, not a coroutine, so the reply is sent from a
                    // new coroutine. viewModelScope is cancelled when its ViewModel is cleared, so
                    // a callback that arrives after that sends nothing.
                    getUserInfo(event) { success, msg ->
                        viewModelScope.launch {
                            // copy keeps every other property of the request and replaces only
                            // success and msg. For example, a GetUserInfo request answered with
                            // (false, some error text) comes back as the same request with success
                            // = false and msg set to that text.
                            sendResult(event.copy(success = success, msg = msg))
                        }
                    }
                }
            }
            is NetApiParamIntent.GetBookType -> {
                mModel.run {
                    // The pattern matches GetUserInfo. The reply is a new instance from copy, so
                    // the event object passed in is not changed.
                    getBookType(event) { success, msg ->
                        viewModelScope.launch {
                            sendResult(event.copy(success = success, msg = msg))
                        }
                    }
                }
            }
            is NetApiParamIntent.GetBookList -> {
                mModel.run {
                    getBookList(event) { success, msg ->
                        viewModelScope.launch {
                            sendResult(event.copy(success = success, msg = msg))
                        }
                    }
                }
            }
            is NetApiParamIntent.GetBanners -> {
                mModel.run {
                    // Each reply keeps the request's own subtype, so a receiver can tell which
                    // call finished by matching on that type, even while several requests are
                    // outstanding.
                    getBanners(event) { success, msg ->
                        viewModelScope.launch {
                            sendResult(event.copy(success = success, msg = msg))
                        }
                    }
                }
            }
            is NetApiParamIntent.QueryNoticeCount -> {
                mModel.run {
                    queryNoticeCount(event) { success, msg ->
                        viewModelScope.launch {
                            sendResult(event.copy(success = success, msg = msg))
                        }
                    }
                }
            }
            is NetApiParamIntent.GetEditionList -> {
                mModel.run {
                    getEditionList(event) { success, msg ->
                        viewModelScope.launch {
                            sendResult(event.copy(success = success, msg = msg))
                        }
                    }
                }
            }
            is NetApiParamIntent.GetRecommends -> {
                mModel.run {
                    getRecommends(event) { success, msg ->
                        viewModelScope.launch {
                            sendResult(event.copy(success = success, msg = msg))
                        }
                    }
                }
            }
            is NetApiParamIntent.GetBookWithCode -> {
                mModel.run {
                    // Replies are sent from separate launched coroutines, so the order in which
                    // they reach sendResult follows when each callback fires, not the order in
                    // which the requests came in.
                    getBookWithCode(event) { success, msg ->
                        viewModelScope.launch {
                            sendResult(event.copy(success = success, msg = msg))
                        }
                    }
                }
            }
            is NetApiParamIntent.ActiveBookWithCode -> {
                mModel.run {
                    activeBookWithCode(event) { success, msg ->
                        viewModelScope.launch {
                            sendResult(event.copy(success = success, msg = msg))
                        }
                    }
                }
            }
            is NetApiParamIntent.GetActiveBooks -> {
                mModel.run {
                    getActiveBooks(event) { success, msg ->
                        viewModelScope.launch {
                            sendResult(event.copy(success = success, msg = msg))
                        }
                    }
                }
            }
            is NetApiParamIntent.PhoneLogin -> {
                mModel.run {
                    // Login branches report only success and msg through this class. Whatever else
                    // the login yields is not placed on the reply here.
                    phoneLogin(event) { success, msg ->
                        viewModelScope.launch {
                            sendResult(event.copy(success = success, msg = msg))
                        }
                    }
                }
            }
            is NetApiParamIntent.GetPhoneMessage -> {
                mModel.run {
                    getPhoneMessage(event) { success, msg ->
                        viewModelScope.launch {
                            sendResult(event.copy(success = success, msg = msg))
                        }
                    }
                }
            }
            is NetApiParamIntent.CompleteUserRole -> {
                mModel.run {
                    completeUserRole(event) { success, msg ->
                        viewModelScope.launch {
                            sendResult(event.copy(success = success, msg = msg))
                        }
                    }
                }
            }
            is NetApiParamIntent.AccountLogin -> {
                mModel.run {
                    accountLogin(event) { success, msg ->
                        viewModelScope.launch {
                            sendResult(event.copy(success = success, msg = msg))
                        }
                    }
                }
            }
            is NetApiParamIntent.ThirdPartyLogin -> {
                mModel.run {
                    thirdPartyLogin(event) { success, msg ->
                        viewModelScope.launch {
                            sendResult(event.copy(success = success, msg = msg))
                        }
                    }
                }
            }

            is NetApiParamIntent.GetApiConfig -> {
                // GetApiConfig is answered the same way, with only success and msg replaced on the
                // copy.
                mModel.run {
                    getApiConfig(event) { success, msg ->
                        viewModelScope.launch {
                            sendResult(event.copy(success = success, msg = msg))
                        }
                    }
                }
            }
            is NetApiParamIntent.GetScannedBookInfo -> {
                mModel.run {
                    // The intent GetScannedBookInfo is paired with the helper method
                    // getScanedBookInfo, whose spelling differs. Renaming either side must keep
                    // this pairing, or the branch stops compiling.
                    getScanedBookInfo(event) { success, msg ->
                        viewModelScope.launch {
                            sendResult(event.copy(success = success, msg = msg))
                        }
                    }
                }
            }
            is NetApiParamIntent.GetPurchasedGoodsInfo -> {
                mModel.run {
                    getPurchasedGoodsInfo(event) { success, msg ->
                        viewModelScope.launch {
                            sendResult(event.copy(success = success, msg = msg))
                        }
                    }
                }
            }
            is NetApiParamIntent.GetCollectedBookInfo -> {
                mModel.run {
                    getCollectedBookInfo(event) { success, msg ->
                        viewModelScope.launch {
                            sendResult(event.copy(success = success, msg = msg))
                        }
                    }
                }
            }
            is NetApiParamIntent.GetCollectedCourseInfo -> {
                mModel.run {
                    getCollectedCourseInfo(event) { success, msg ->
                        viewModelScope.launch {
                            sendResult(event.copy(success = success, msg = msg))
                        }
                    }
                }
            }
            is NetApiParamIntent.CancelBookCollection -> {
                mModel.run {
                    // For the cancel requests the caller learns whether the cancellation went
                    // through only from success, with msg as the accompanying text.
                    cancelBookCollection(event) { success, msg ->
                        viewModelScope.launch {
                            sendResult(event.copy(success = success, msg = msg))
                        }
                    }
                }
            }
            is NetApiParamIntent.CancelCourseCollection -> {
                // This is the last handled subtype. Any other NetApiParamIntent falls to the empty
                // else below, so no helper method runs and sendResult is never called for it.
                mModel.run {
                    cancelCourseCollection(event) { success, msg ->
                        viewModelScope.launch {
                            sendResult(event.copy(success = success, msg = msg))
                        }
                    }
                }
            }
            else -> {

            }
        }
    }
}
