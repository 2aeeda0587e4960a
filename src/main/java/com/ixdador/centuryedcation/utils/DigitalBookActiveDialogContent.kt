/*
 * Fills an existing dialog with the activation-code form for one book. Close dismisses the dialog
 * and clear empties the field. The active button sends the code to the book lookup, and
 * BookCodeResult checks it against bookId before the separate activation request. The window is
 * made focusable so the soft keyboard opens for the field.
 */
package com.ixdador.centuryedcation.utils

import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.ixdador.centuryedcation.R
import com.ixdador.centuryedcation.common.NetApiParamIntent
import com.ixdador.centuryedcation.common.NetRequestHelper
import com.ixdador.centuryedcation.databinding.DialogDigitalBookActiveBinding

fun showDigitalBookActiveDialogContent(activity: AppCompatActivity, editionName: String?, bookName: String?, dialog: AlertDialog, bookId: String?, onSuccess: () -> Unit){
    val binding = DataBindingUtil.inflate<DialogDigitalBookActiveBinding>(LayoutInflater.from(activity), R.layout.dialog_digital_book_active, null, false)
    binding.tvText.text = "请输入${editionName ?: ""} ${bookName ?: ""}数字课本的激活码"
    binding.ibClose.setOnClickListener {
        dialog.dismiss()
    }
    binding.ibClear.setOnClickListener {
        binding.etInput.setText("")
    }
    binding.sbActive.setOnClickListener {
        if (binding.etInput.text.isNullOrEmpty()){
            ToastUtils.showToast(activity, "请输入激活码")
        }else{
            // All whitespace is removed, including the group spaces that ActiveCodeTextWatcher
            // inserts.
            NetRequestHelper().getBookWithCode(NetApiParamIntent.GetBookWithCode(binding.etInput.text.toString().replace("\\s".toRegex(),"")), BookCodeResult(binding, activity, bookId, dialog, onSuccess))
        }
    }
    binding.etInput.addTextChangedListener(ActiveCodeTextWatcher(binding, activity))

    // Clearing these flags lets the dialog take input focus and bring up the soft keyboard.
    dialog.window?.apply {
        clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }
    dialog.setContentView(binding.root)

}
