/*
 * Shows toasts from any thread. Every public entry point goes through show, which drops null or
 * empty text and moves work off other threads onto the main looper.
 */
package com.zalrino.core.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/**
 * Built on first use and then reused for every toast posted from a background thread.
 */
private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

private fun show(context: Context, msg: CharSequence?, duration: Int) {
    if (msg.isNullOrEmpty()) return
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Toast.makeText(context.applicationContext, msg, duration).show()
    } else {
        // Off the main thread, the toast is built and shown later on the main looper.
        mainHandler.post { Toast.makeText(context.applicationContext, msg, duration).show() }
    }
}

/**
 * A short toast from any thread; nothing for null or empty text.
 */
fun toast(msg: CharSequence?) = show(application, msg, Toast.LENGTH_SHORT)

fun toastLong(msg: CharSequence?) = show(application, msg, Toast.LENGTH_LONG)

fun Context.toast(msg: CharSequence?) = show(this, msg, Toast.LENGTH_SHORT)

internal fun showToast(context: Context, msg: CharSequence?) = show(context, msg, Toast.LENGTH_SHORT)
