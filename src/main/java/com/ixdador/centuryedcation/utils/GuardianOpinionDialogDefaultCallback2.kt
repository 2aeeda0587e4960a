/*
 * A singleton no-op callback that does nothing when invoked.
 */
package com.ixdador.centuryedcation.utils

internal object GuardianOpinionDialogDefaultCallback2 : () -> Unit {

    override fun invoke() {

    }
}
