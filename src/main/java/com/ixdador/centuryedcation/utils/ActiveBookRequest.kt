/*
 * When invoked, reads the activation code from the dialog's field and sends it to the
 * book-activation request, passing the dialog, activity, success callback and binding on to
 * ActiveBookWithCodeResult.
 */
package com.ixdador.centuryedcation.utils

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.ixdador.centuryedcation.common.NetApiParamIntent
import com.ixdador.centuryedcation.common.NetRequestHelper
import com.ixdador.centuryedcation.databinding.DialogDigitalBookActiveBinding

class ActiveBookRequest(private val binding: DialogDigitalBookActiveBinding, private val dialog: AlertDialog, private val activity: AppCompatActivity, private val onSuccess: () -> Unit) : () -> Unit {
    override fun invoke() {
        var activeCode = binding.etInput.text.toString()
        // Drops the spaces ActiveCodeTextWatcher inserts, so "ABCDE FGH" becomes "ABCDEFGH".
        activeCode = activeCode.replace(" ", "")
        NetRequestHelper().activeBookWithCode(NetApiParamIntent.ActiveBookWithCode(activeCode), ActiveBookWithCodeResult(dialog, activity, onSuccess,binding))
    }
}
