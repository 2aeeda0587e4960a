/*
 * Reuses the digital-book purchase layout as a trial-access prompt, replacing the title and
 * buy-button labels with fixed text. As in the purchase builder, show() inflates the binding,
 * wires the close, activate and buy buttons, and installs the root view into the caller's dialog
 * without showing it.
 */
package com.ixdador.centuryedcation.utils

import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.ixdador.centuryedcation.R
import com.ixdador.centuryedcation.databinding.DialogDigitalBookBuyBinding

internal class DigitalBookTrialUseDialogBuilder(
    private val activity: AppCompatActivity,
    private val dialog:AlertDialog,
    private val leftButtonCallback:()->Unit,
    private val rightButtonCallback:()->Unit
) {

    fun show() {
        val dataBinding = DataBindingUtil.inflate<DialogDigitalBookBuyBinding>(LayoutInflater.from(activity),R.layout.dialog_digital_book_buy,null,false).apply {
            tvTitle.text = "仅有部分试用权限，您可通过以下方式获得全部权限"
            ibClose.setOnClickListener { dialog.dismiss() }
            // Both action buttons run their callback first and dismiss afterwards; close dismisses
            // with no callback.
            sbActive.setOnClickListener {
                leftButtonCallback()
                dialog.dismiss()
            }
            // No price is read here, unlike the purchase builder, so the label never depends on
            // textbook data.
            sbBuy.text = "免费体验部分"
            sbBuy.setOnClickListener {
                rightButtonCallback()
                dialog.dismiss()
            }
        }
        dialog.setContentView(dataBinding.root)
    }

}
