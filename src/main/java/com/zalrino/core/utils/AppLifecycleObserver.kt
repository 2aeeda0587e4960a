/*
 * Relays process-level start and stop, as reported through ProcessLifecycleOwner, to the single
 * app status listener if one is set.
 */
package com.zalrino.core.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class AppLifecycleObserver : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        onAppStatusChangedListener?.onForeground()
    }

    override fun onStop(owner: LifecycleOwner) {
        onAppStatusChangedListener?.onBackground()
    }

}
