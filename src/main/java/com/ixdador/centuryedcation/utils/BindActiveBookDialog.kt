/*
 * Builds the content of an active-book dialog by inflating its layout and filling the name, a
 * rounded cover and a grid of resources from the optional info. It then wires both buttons so each
 * runs its callback and then dismisses the dialog, and finally installs the view as the dialog's
 * content. The callbacks are crossinline because they are called inside click-listener lambdas,
 * where non-local returns are not allowed.
 */
package com.ixdador.centuryedcation.utils

import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.ixdador.centuryedcation.R
import com.ixdador.centuryedcation.adpter.ActiveBookFunctionAdapter
import com.ixdador.centuryedcation.bean.ActiveBookInfo
import com.ixdador.centuryedcation.databinding.DialogActiveBookInfoBinding
import com.zalrino.core.widgets.CommonSpaceItemDecoration

internal inline fun bindActiveBookDialog(
    activity: AppCompatActivity,
    info: ActiveBookInfo?,
    dialog: AlertDialog,
    crossinline cancelCallback: () -> Unit = {},
    crossinline confirmCallback: () -> Unit = {},
) {
    val binding = DataBindingUtil.inflate<DialogActiveBookInfoBinding>(
        LayoutInflater.from(activity), R.layout.dialog_active_book_info, null, false
    )
    // When info is null, the texts and list keep their layout defaults, but the buttons are still
    // wired.
    info?.let {
        binding.tvName.text = info.bookName
        binding.ivImg.loadImage(
            info.coverUrl, cornerRadius = binding.ivImg.context.resources.getDimension(R.dimen.dp_4).toInt()
        )
        info.resources?.let { resources ->
            val spanCount = if (resources.size > 3) 2 else 1
            val adapter = ActiveBookFunctionAdapter()
            binding.rvContent.layoutManager = GridLayoutManager(activity, spanCount)
            binding.rvContent.addItemDecoration(
                CommonSpaceItemDecoration(
                    binding.root.context.resources.getDimension(R.dimen.dp_4).toInt()
                )
            )
            binding.rvContent.adapter = adapter
            adapter.setList(resources)
        }
    }

    binding.sbCancel.run {
        setOnClickListener {
            cancelCallback()
            dialog.dismiss()
        }
    }
    binding.sbConfirm.run {
        setOnClickListener {
            confirmCallback()
            dialog.dismiss()
        }
    }
    dialog.setContentView(binding.root)
}
