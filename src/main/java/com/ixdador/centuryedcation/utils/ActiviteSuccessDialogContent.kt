/*
 * Replaces the dialog's content with the activation-success layout, suspends for 1.5 seconds on
 * the caller's coroutine, and then closes the dialog.
 */
package com.ixdador.centuryedcation.utils

import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.ixdador.centuryedcation.R
import com.ixdador.centuryedcation.databinding.DialogDigitalBookActiveSuccessBinding
import kotlinx.coroutines.delay

suspend fun showActiviteSuccessDialogContent(activity: AppCompatActivity, dialog: AlertDialog){
    val binding = DataBindingUtil.inflate<DialogDigitalBookActiveSuccessBinding>(LayoutInflater.from(activity), R.layout.dialog_digital_book_active_success, null, false)
    dialog.setContentView(binding.root)
    delay(1500)
    // Skips dismissing a dialog that was already closed during the delay.
    if (dialog.isShowing){
        dialog.dismiss()
    }
}
