/*
 * Fills a generic two-button dialog with its title, message and button labels. Each button runs
 * its callback and then dismisses the dialog, and the inflated view becomes the dialog's content.
 */
package com.ixdador.centuryedcation.utils

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.ixdador.centuryedcation.R
import com.ixdador.centuryedcation.databinding.DialogCommonBtnTwoBinding

internal inline fun bindCommonTwoBtnDialog(
    activity: AppCompatActivity,
    title: String,
    hideTitle: Boolean,
    content: String,
    leftBtnText: String,
    rightBtnText: String,
    dialog: AlertDialog,
    crossinline leftBtnCallback: () -> Unit = {},
    crossinline rightBtnCallback: () -> Unit = {},
) {
    val binding = DataBindingUtil.inflate<DialogCommonBtnTwoBinding>(
        LayoutInflater.from(activity), R.layout.dialog_common_btn_two, null, false
    )
    // An empty title keeps whatever text the layout defines, and hideTitle alone decides
    // visibility, so a non-empty title can still be hidden.
    if (title.isNotEmpty()) binding.tvTitle.text = title
    binding.tvTitle.visibility = if (hideTitle) View.GONE else View.VISIBLE
    binding.tvContent.text = content
    binding.sbLeft.text = leftBtnText
    binding.sbRight.text = rightBtnText
    // The callback runs before dismiss, so it still sees the dialog while it is open.
    binding.sbLeft.setOnClickListener {
        leftBtnCallback()
        dialog.dismiss()
    }
    binding.sbRight.setOnClickListener {
        rightBtnCallback()
        dialog.dismiss()
    }
    dialog.setContentView(binding.root)
}
