package com.zalrino.core.utils

import android.app.Application

/**
 * Property forms of the stored user values (AppCacheKVMHelper.kt has the functions).
 */
val userToken: String? get() = getUserToken()

val userId: String? get() = getUserId()

val userPhoneNumber: String? get() = getUserPhoneNumber()

/**
 * Function form of [application].
 */
fun getApplication(): Application = application
