/*
 * Fills a caller-owned AlertDialog with the refusal-tips layout and installs the inflated root as
 * its content. show() binds the left and right buttons to their callbacks, each followed by
 * dismissal, and does not display the dialog itself.
 */
package com.ixdador.centuryedcation.utils

import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.ixdador.centuryedcation.R
import com.ixdador.centuryedcation.databinding.AppPolicyRefuseTipsDialogBinding

/**
 * 隐私授权拒绝弹框
 */
internal class PolicyRefuseTipsDialogBuilder(
    private val activity:AppCompatActivity,
    private val dialog:AlertDialog,
    private val leftButtonCallback:()->Unit,
    private val rightButtonCallback:()->Unit
) {

    fun show() {
        val dataBinding = DataBindingUtil.inflate<AppPolicyRefuseTipsDialogBinding>(LayoutInflater.from(activity),R.layout.app_policy_refuse_tips_dialog,null,false).apply {
            // Each button invokes its callback before dismissing. No dismiss-only close button is
            // wired here.
            sbLeft.setOnClickListener {
                leftButtonCallback()
                dialog.dismiss()
            }
            sbRight.setOnClickListener {
                rightButtonCallback()
                dialog.dismiss()
            }
        }
        dialog.setContentView(dataBinding.root)
    }

}
