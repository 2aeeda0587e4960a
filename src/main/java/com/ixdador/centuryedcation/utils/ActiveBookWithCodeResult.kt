/*
 * Receives the (success, message) outcome of the book-activation request. On success it closes the
 * code dialog, shows the success dialog, calls notifyActiveSuccessForDigitalBook and then runs the
 * caller's onSuccess; on failure the code dialog stays open and shows the error.
 */
package com.ixdador.centuryedcation.utils

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.ixdador.centuryedcation.R
import com.ixdador.centuryedcation.databinding.DialogDigitalBookActiveBinding
import com.zalrino.digital.utils.notifyActiveSuccessForDigitalBook

class ActiveBookWithCodeResult(private val dialog: AlertDialog, private val activity: AppCompatActivity, private val onSuccess: () -> Unit, private val binding: DialogDigitalBookActiveBinding) : (Boolean,String?) -> Unit {
    override fun invoke(success: Boolean, message: String?) {
        if (success){
            dialog.dismiss()
            activity.showDigitalBookActiviteSuccessDialog()
            notifyActiveSuccessForDigitalBook()
            onSuccess()
        }else{
            // The red text and visible tips stay until the next edit, when ActiveCodeTextWatcher
            // hides them again.
            binding.clActiveTips.visibility = View.VISIBLE
            binding.etInput.setTextColor(ContextCompat.getColor(activity, R.color._F0836F))
            binding.tvTipsText.text = message ?: "激活失败"
        }
    }
}
