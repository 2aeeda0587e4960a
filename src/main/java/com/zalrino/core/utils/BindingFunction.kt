/*
 * Single-method mapping from a value of type T to a result of type R.
 */
package com.zalrino.core.utils

interface BindingFunction<T, R> {

    fun apply(t: T): R
}
