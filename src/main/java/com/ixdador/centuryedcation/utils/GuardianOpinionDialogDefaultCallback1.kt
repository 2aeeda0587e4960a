/*
 * A singleton no-op callback that does nothing when invoked.
 */
package com.ixdador.centuryedcation.utils

internal object GuardianOpinionDialogDefaultCallback1 : () -> Unit {

    override fun invoke() {

    }
}
