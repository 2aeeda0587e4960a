/*
 * Fills an AlertDialog with a role picker and reports the choice through a callback. Each of the
 * three buttons reports a role and then dismisses the dialog.
 */
package com.ixdador.centuryedcation.utils

import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.ixdador.centuryedcation.R
import com.ixdador.centuryedcation.databinding.DialogSelectRoleBinding
import com.zalrino.core.entities.UserRole

internal fun fillSelectRoleDialog(
    activity: AppCompatActivity,
    dialog: AlertDialog,
    callback: (UserRole) -> Unit
) {
    DataBindingUtil.inflate<DialogSelectRoleBinding>(
        LayoutInflater.from(activity),
        R.layout.dialog_select_role,
        null,
        false
    ).apply {
        clStudent.setOnClickListener {
            callback.invoke(UserRole.Student)
            dialog.dismiss()
        }
        clTeacher.setOnClickListener {
            callback.invoke(UserRole.Teacher)
            dialog.dismiss()
        }
        // Closing without choosing reports Student, so close counts the same as picking Student.
        ibClose.setOnClickListener {
            callback.invoke(UserRole.Student)
            dialog.dismiss()
        }
        // The view is inflated with no parent and is only shown once it becomes the dialog's
        // content.
        dialog.setContentView(root)
    }
}
