package com.zalrino.core.utils

import android.app.Activity

/**
 * The newest living activity, or null when there is none.
 */
val topActivity: Activity? get() = activityCache.lastOrNull()
