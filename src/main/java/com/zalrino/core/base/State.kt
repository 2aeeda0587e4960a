/*
 * An ObservableField that notifies again when the same instance is set, unless isDebouncing is
 * true.
 */
package com.zalrino.core.base

import androidx.databinding.ObservableField

class State<T>(val value: T, private val isDebouncing: Boolean = false) : ObservableField<T>(value) {
    override fun set(value: T) {
        val unchanged = get() === value
        super.set(value)
        //非防抖模式下，值未变化时也强制通知
        if (!isDebouncing && unchanged) {
            notifyChange()
        }
    }
}
