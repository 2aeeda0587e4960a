/*
 * Builds the identity-change confirmation, showing a customer-service number and extension in
 * alternating colors. show() reads both strings from resources, composes one line from them, and
 * colors four adjacent ranges of it with spans. It then wires the single confirm button and
 * installs the inflated view into the caller's dialog.
 */
package com.ixdador.centuryedcation.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ixdador.centuryedcation.R
import com.ixdador.centuryedcation.databinding.DialogChangeIdentityBinding

internal class IdentityChangeDialogBuilder(
    private val activity:AppCompatActivity,
    private val dialog:AlertDialog,
    private val confirmCallback:()->Unit
) {

    fun show() {
        val dataBinding = DataBindingUtil.inflate<DialogChangeIdentityBinding>(LayoutInflater.from(activity),R.layout.dialog_change_identity,null,false).apply {
            val customerServiceNumber = activity.resources.getString(R.string.customer_service_number)
            val customerServiceNumberExtension = activity.resources.getString(R.string.customer_service_number_extension)
            // The order is number, separator, extension, then trailing suffix, and every span
            // offset below depends on that order.
            val content = "$customerServiceNumber 转 $customerServiceNumberExtension 分机"
            // " 转 " is 3 characters long
            val builder = SpannableString(content).apply {
                // The spans tile the text without gaps. For a 12-character number and a
                // 4-character extension, the ranges are 0–12 and 15–19 in _44A5F8, and 12–15 and
                // 19–content.length in _333333. Editing the template text means updating these
                // offsets.
                setSpan(ForegroundColorSpan(ContextCompat.getColor(activity,R.color._44A5F8)),0,customerServiceNumber.length,Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                setSpan(ForegroundColorSpan(ContextCompat.getColor(activity,R.color._333333)),customerServiceNumber.length,customerServiceNumber.length + 3,Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                setSpan(ForegroundColorSpan(ContextCompat.getColor(activity,R.color._44A5F8)),customerServiceNumber.length + 3, customerServiceNumber.length + 3 + customerServiceNumberExtension.length,Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                setSpan(ForegroundColorSpan(ContextCompat.getColor(activity,R.color._333333)), customerServiceNumber.length + 3 + customerServiceNumberExtension.length,content.length,Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            }
            tvContent.text = builder
            // Confirm is the only listener this builder sets; it runs confirmCallback and then
            // dismisses.
            sbConfirm.setOnClickListener {
                confirmCallback()
                dialog.dismiss()
            }
        }
        dialog.setContentView(dataBinding.root)
    }

}
