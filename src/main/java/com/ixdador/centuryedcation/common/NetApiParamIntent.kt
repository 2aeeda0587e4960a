/*
 * Describes network requests as a closed set of immutable data classes, one per call, each holding
 * that call's inputs. Every subtype also carries a success flag, defaulting to false, and a
 * nullable msg, defaulting to an empty string, so a result can be recorded on the same type
 * through the generated copy().
 */
package com.ixdador.centuryedcation.common

import com.ixdador.centuryedcation.bean.LoginWayType

/**
 * Because the class is sealed, a when over its subtypes can be exhaustive without an else branch,
 * and adding a subtype makes such whens fail to compile until it is handled.
 */
sealed class NetApiParamIntent {
    /**
     * success and msg are constructor properties, so they take part in the generated equals and
     * hashCode: two instances with the same inputs but different outcomes are not equal.
     */
    data class GetApiConfig(val success: Boolean = false, val msg: String? = "") : NetApiParamIntent()
    data class GetUserInfo(val account: String, val success: Boolean = false, val msg: String? = "") : NetApiParamIntent()
    data class QueryNoticeCount(val success: Boolean = false, val msg: String? = "") : NetApiParamIntent()
    data class GetBookType(val success: Boolean = false, val msg: String? = "") : NetApiParamIntent()
    data class GetBookList(val success: Boolean = false, val msg: String? = "") : NetApiParamIntent()
    data class GetBanners(val success: Boolean = false, val msg: String? = "") : NetApiParamIntent()
    data class GetEditionList(val success: Boolean = false, val msg: String? = "") : NetApiParamIntent()
    /**
     * Only the five ids have no defaults. Paging starts at pageIndex 1 with 15 items, unless the
     * caller passes other values.
     */
    data class GetRecommends(
        val recId: Int,
        val versionId: Int,
        val stage: Int,
        val gradeId: Int,
        val volumne: Int,
        val pageIndex: Int = 1,
        val pageSize: Int = 15,
        val success: Boolean = false,
        val msg: String? = ""
    ) : NetApiParamIntent()
    data class GetBookWithCode(val code:String, val success: Boolean = false, val msg: String? = "") : NetApiParamIntent()
    data class ActiveBookWithCode(val code:String, val success: Boolean = false, val msg: String? = ""): NetApiParamIntent()
    data class GetActiveBooks(val success: Boolean = false, val msg: String? = ""):NetApiParamIntent()
    data class GetPhoneMessage(val telephone:String, val success: Boolean = false, val msg: String? = ""):NetApiParamIntent()
    data class PhoneLogin(val telephone:String, val code: String, val success: Boolean = false, val msg: String? = ""):NetApiParamIntent()
    /**
     * With no arguments, this gives userRole 0 and LoginWayType.PhoneCode.
     */
    data class CompleteUserRole(val userRole:Int = 0, val loginWayType:LoginWayType = LoginWayType.PhoneCode, val success: Boolean = false, val msg: String? = ""):NetApiParamIntent()
    data class AccountLogin(val account:String, val password: String, val success: Boolean = false, val msg: String? = ""):NetApiParamIntent()
    data class ThirdPartyLogin(val unionid:String, val platform: String, val success: Boolean = false, val msg: String? = ""):NetApiParamIntent()
    /**
     * skip must be given, while limit defaults to 15 and order to an empty string.
     */
    data class GetScannedBookInfo(val skip:Int, val limit:Int = 15, val order:String = "", val success: Boolean = false, val msg: String? = ""):NetApiParamIntent()
    data class GetPurchasedGoodsInfo(val skip:Int, val success: Boolean = false, val msg: String? = ""):NetApiParamIntent()
    /**
     * take defaults to 10 here, unlike the 15 used by GetScannedBookInfo.
     */
    data class GetCollectedBookInfo(val skip:Int, val take:Int = 10, val success: Boolean = false, val msg: String? = ""):NetApiParamIntent()
    data class GetCollectedCourseInfo(val skip:Int, val take:Int = 10, val success: Boolean = false, val msg: String? = ""):NetApiParamIntent()
    /**
     * position defaults to -1 and isCollect to 0 when only ids is passed.
     */
    data class CancelBookCollection(val ids:String, val position:Int = -1, val isCollect:Int = 0, val success: Boolean = false, val msg: String? = ""):NetApiParamIntent()
    data class CancelCourseCollection(val ids:String, val position:Int = -1, val isCollect:Int = 0, val success: Boolean = false, val msg: String? = ""):NetApiParamIntent()
}
