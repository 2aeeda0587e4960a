/*
 * Reads and writes login session fields and the API config through KVHelper under fixed string
 * keys; the config is stored as JSON and parsed back with Gson.
 */
package com.zalrino.core.utils

import com.fanda.mvi.utils.toJsonString
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zalrino.core.entities.ConfigBean
import com.zalrino.core.entities.UserRole

fun saveUserId(userId: String?) {
    if (userId != null) {
        KVHelper.saveString("user_id", userId)
    } else {
        // A null id deletes the stored one, unlike the phone and token setters, where null leaves
        // the old value in place.
        KVHelper.remove("user_id")
    }
}

fun getUserId(): String? =
    KVHelper.getString("user_id")

fun saveUserRole(role: Int) {
    KVHelper.saveInteger("user_role", role)
}

/**
 * Falls back to the Student role id when no role is saved.
 */
fun getUserRole(): Int = KVHelper.getInteger("user_role", UserRole.Student.id)


fun saveUserPhoneNumber(phoneNumber: String?) {
    if (phoneNumber != null) {
        KVHelper.saveString("user_phone_number", phoneNumber)
    }
}

fun getUserPhoneNumber(): String? = KVHelper.getString("user_phone_number")

fun saveUserToken(token: String?) {
    if (token != null) {
        KVHelper.saveString("user_token", token)
    }
}

fun getUserToken(): String? = KVHelper.getString("user_token")




fun saveApiConfigInfos(info: ConfigBean?) {
    if (info != null) KVHelper.saveString("api_config_infos", toJsonString(info))
}

fun getApiConfigInfos(): ConfigBean? {
    val data = KVHelper.getString("api_config_infos")
    return if (data != null) {
        try {
            val type = object : TypeToken<ConfigBean>() {}.type
            Gson().fromJson(data, type)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
    } else  null
}


/**
 * 清除用户角色和手机号
 */
fun clearUserInfo() {
    // Only role and phone are removed; user_id, user_token and the saved config stay.
    KVHelper.remove("user_role")
    KVHelper.remove("user_phone_number")
}
