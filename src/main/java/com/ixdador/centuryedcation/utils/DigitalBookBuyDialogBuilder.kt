/*
 * Fills a caller-supplied AlertDialog with the digital-textbook purchase layout and wires its
 * three buttons. The caller builds the dialog and both callbacks. show() inflates the binding,
 * attaches the listeners and installs the root view with setContentView; it never calls show on
 * the dialog itself.
 */
package com.ixdador.centuryedcation.utils

import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.ixdador.centuryedcation.R
import com.ixdador.centuryedcation.bean.DigitalTextbook
import com.ixdador.centuryedcation.databinding.DialogDigitalBookBuyBinding

internal class DigitalBookBuyDialogBuilder(
    private val activity: AppCompatActivity,
    private val digitalTextbooks:List<DigitalTextbook>?,
    private val dialog:AlertDialog,
    private val leftButtonCallback:()->Unit,
    private val rightButtonCallback:()->Unit
) {

    fun show() {
        val dataBinding = DataBindingUtil.inflate<DialogDigitalBookBuyBinding>(LayoutInflater.from(activity),R.layout.dialog_digital_book_buy,null,false).apply {
            ibClose.setOnClickListener { dialog.dismiss() }
            // Each action button runs its callback before dismissing, so the callback still sees
            // the dialog open; the close button only dismisses.
            sbActive.setOnClickListener {
                leftButtonCallback()
                dialog.dismiss()
            }
            // Only the first textbook's price is read for the buy label; later list entries are
            // ignored.
            sbBuy.text = "￥" + digitalTextbooks?.getOrNull(0)?.price + " 购买"
            sbBuy.setOnClickListener {
                rightButtonCallback()
                dialog.dismiss()
            }
        }
        dialog.setContentView(dataBinding.root)
    }

}
