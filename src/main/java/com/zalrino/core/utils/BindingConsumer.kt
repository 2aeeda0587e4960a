/*
 * Single-method callback that receives a value of type T and returns nothing.
 */
package com.zalrino.core.utils

interface BindingConsumer<T> {
    fun call(t: T)
}
