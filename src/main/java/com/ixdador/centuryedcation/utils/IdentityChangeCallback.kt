/*
 * Stateless () -> Unit singleton; calling invoke performs no action.
 */
package com.ixdador.centuryedcation.utils

internal object IdentityChangeCallback : () -> Unit {
    override fun invoke() {}
}
