/*
 * Top-level helpers that store, read and clear the user's role id and phone number under
 * CacheConst keys.
 */
package com.ixdador.centuryedcation.utils

import com.zalrino.core.entities.UserRole
import com.zalrino.core.utils.KVHelper

fun saveUserRole(role: Int) {
    KVHelper.saveInteger(CacheConst.USER_ROLE, role)
}

/**
 * An unset role reads as Student's id, 1, which also holds after clearUserInfo.
 */
fun getUserRole() = KVHelper.getInteger(CacheConst.USER_ROLE, UserRole.Student.id)

fun saveUserPhoneNumber(phoneNumber: String?) {
    // A null number is skipped, which keeps any number stored before.
    phoneNumber?.run { KVHelper.saveString(CacheConst.USER_PHONE_NUMBER, this) }
}

fun getUserPhoneNumber() = KVHelper.getString(CacheConst.USER_PHONE_NUMBER)

fun clearUserInfo() {
    KVHelper.remove(CacheConst.USER_ROLE)
    KVHelper.remove(CacheConst.USER_PHONE_NUMBER)
}
