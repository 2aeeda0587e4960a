package com.zalrino.core.utils

import com.tencent.mmkv.MMKV

/**
 * A key-value store (MMKV) opened by its mmap id. The store is looked up on every call, so it follows
 * the store MMKV.initialize set up for the current Application.
 */
open class MMKVOwner(private val mmapID: String) {

    companion object {
        /**
         * The app's one store (the id the app's KVHelper used).
         */
        const val MMAP_ID = "century_edcation"
    }

    val kv: MMKV get() = MMKV.mmkvWithID(mmapID)

    fun saveString(key: String, value: String?) {
        kv.encode(key, value)
    }

    fun getString(key: String): String? = kv.decodeString(key)

    fun saveInteger(key: String, value: Int) {
        kv.encode(key, value)
    }

    fun getInteger(key: String, defaultValue: Int = 0): Int = kv.decodeInt(key, defaultValue)

    fun saveLong(key: String, value: Long) {
        kv.encode(key, value)
    }

    fun getLong(key: String, defaultValue: Long = 0L): Long = kv.decodeLong(key, defaultValue)

    fun saveBoolean(key: String, value: Boolean) {
        kv.encode(key, value)
    }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = kv.decodeBool(key, defaultValue)

    fun remove(key: String) {
        kv.removeValueForKey(key)
    }
}
