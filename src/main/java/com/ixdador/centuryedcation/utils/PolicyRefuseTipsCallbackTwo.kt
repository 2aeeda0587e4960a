/*
 * Another stateless () -> Unit singleton; invoking it has no effect.
 */
package com.ixdador.centuryedcation.utils

internal object PolicyRefuseTipsCallbackTwo : () -> Unit {
    override fun invoke() {}
}
