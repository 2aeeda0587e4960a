/*
 * Fills an AlertDialog with one image loaded from a URL, plus a close button.
 */
package com.ixdador.centuryedcation.utils

import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.ixdador.centuryedcation.R
import com.ixdador.centuryedcation.databinding.DialogTrainingMaterialImgBinding

internal fun fillTrainingMaterialImgDialog(
    activity: AppCompatActivity,
    url: String?,
    dialog: AlertDialog
) {
    DataBindingUtil.inflate<DialogTrainingMaterialImgBinding>(
        LayoutInflater.from(activity),
        R.layout.dialog_training_material_img,
        null,
        false
    ).apply {
        // CENTER_INSIDE falls into loadImage's fit-centre branch. The dp_4 dimension comes back in
        // pixels and is truncated to an Int to use as the corner radius.
        ivImg.loadImage(url, ImageView.ScaleType.CENTER_INSIDE,
            activity.resources.getDimension(R.dimen.dp_4).toInt())
        ibClose.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setContentView(root)
    }
}
