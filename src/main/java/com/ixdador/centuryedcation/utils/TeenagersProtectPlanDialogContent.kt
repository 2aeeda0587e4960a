/*
 * Fills an AlertDialog with the teenager protection plan prompt. Its two buttons each run their
 * own callback and then dismiss the dialog.
 */
package com.ixdador.centuryedcation.utils

import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.ixdador.centuryedcation.R
import com.ixdador.centuryedcation.databinding.DialogTeenagersProtectPlanBinding
import com.zalrino.core.utils.KVHelper

internal fun fillTeenagersProtectPlanDialog(
    activity: AppCompatActivity,
    dialog: AlertDialog,
    leftButtonCallback: () -> Unit,
    rightButtonCallback: () -> Unit
) {
    DataBindingUtil.inflate<DialogTeenagersProtectPlanBinding>(
        LayoutInflater.from(activity),
        R.layout.dialog_teenagers_protect_plan,
        null,
        false
    ).apply {
        sbLeft.setOnClickListener {
            leftButtonCallback.invoke()
            dialog.dismiss()
        }
        sbRight.setOnClickListener {
            // Only the right button stores the teenagers_policy_agree flag. It stores it before
            // the callback runs, so the callback can already read it as true.
            KVHelper.saveBoolean("teenagers_policy_agree", true)
            rightButtonCallback.invoke()
            dialog.dismiss()
        }
        dialog.setContentView(root)
    }
}
