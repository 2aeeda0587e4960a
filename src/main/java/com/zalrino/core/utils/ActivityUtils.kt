package com.zalrino.core.utils

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.addCallback

/**
 * The activities alive now, oldest first (filled by initApplication's lifecycle callbacks).
 */
val activityCache: MutableList<Activity> = mutableListOf()

/**
 * The newest living activity; throws when there is none.
 */
fun getTopActivity(): Activity = activityCache.last()

/**
 * Finishes every living activity that is not of the given class.
 */
fun finishAllActivitiesExcept(clazz: Class<out Activity>) {
    activityCache.filter { it.javaClass != clazz }.forEach { it.finish() }
}

/**
 * Runs block instead of the default back handling while this activity lives.
 */
fun ComponentActivity.doOnBackPressed(block: () -> Unit) {
    onBackPressedDispatcher.addCallback(this) { block() }
}
