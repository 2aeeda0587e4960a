package com.zalrino.core.utils

/**
 * Told when the whole app goes to the foreground or the background.
 */
interface OnAppStatusChangedListener {
    fun onForeground()

    fun onBackground()
}
