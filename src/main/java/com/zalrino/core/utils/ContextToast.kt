package com.zalrino.core.utils

import android.content.Context

/**
 * A short toast in the given context (the receiver form is Context.toast).
 */
fun toast(context: Context, msg: CharSequence?) = showToast(context, msg)
