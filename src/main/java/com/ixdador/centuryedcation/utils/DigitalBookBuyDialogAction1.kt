/*
 * A no-argument callback that does nothing when invoked.
 */
package com.ixdador.centuryedcation.utils

object DigitalBookBuyDialogAction1 : () -> Unit{
    override fun invoke() {
        // 空实现
    }
}
