package com.fanda.mvi.utils

import com.google.gson.Gson
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * JSON text of any object (Gson); null gives "null".
 */
fun toJsonString(any: Any?): String = Gson().toJson(any)

/**
 * Receiver form of [toJsonString].
 */
@JvmName("toJsonStringOf")
fun Any?.toJsonString(): String = toJsonString(this)

/**
 * Rewrites a date from one pattern into another, e.g. ("yyyy-MM-dd HH:mm", "2024-03-05 10:20",
 * "yyyy.M.d") gives "2024.3.5". A date that does not parse is returned unchanged.
 */
fun formatDate(fromPattern: String, date: String, toPattern: String): String {
    return try {
        val parsed = SimpleDateFormat(fromPattern, Locale.getDefault()).parse(date) ?: return date
        SimpleDateFormat(toPattern, Locale.getDefault()).format(parsed)
    } catch (e: ParseException) {
        date
    } catch (e: IllegalArgumentException) {
        date
    }
}

/**
 * A duration in milliseconds shown with a time pattern, e.g. 83000L.getFormatTime("mm:ss")
 * gives "01:23". Formatted in UTC so the hours are not shifted by the device's time zone.
 */
fun Long.getFormatTime(pattern: String): String {
    val format = SimpleDateFormat(pattern, Locale.getDefault())
    format.timeZone = TimeZone.getTimeZone("UTC")
    return format.format(this)
}
