/*
 * Handles the result of looking up a book by activation code, the step before activation itself.
 * On success the message is parsed as ActiveBookInfo JSON. If the code belongs to this dialog's
 * book, a confirmation dialog opens, and its confirm action is ActiveBookRequest; otherwise the
 * tips area shows a mismatch or wrong-code error. A failed request shows the server message, or a
 * default text when that message is null.
 */
package com.ixdador.centuryedcation.utils

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.ixdador.centuryedcation.R
import com.ixdador.centuryedcation.bean.ActiveBookInfo
import com.ixdador.centuryedcation.databinding.DialogDigitalBookActiveBinding

class BookCodeResult(private val binding: DialogDigitalBookActiveBinding,
                     private val activity: AppCompatActivity,
                     private val bookId: String?,
                     private val dialog: AlertDialog,
                     private val onSuccess: () -> Unit): (Boolean, String?) -> Unit {
    override fun invoke(success: Boolean, message: String?) {
        if (success){
            // A null message or malformed JSON gives null, and the run branch below reports that
            // as a wrong code.
            val bookInfo = message?.let {
                val gson = Gson()
                try {
                    gson.fromJson<ActiveBookInfo?>(it, ActiveBookInfoTypeToken().type)
                } catch (e : JsonSyntaxException){
                    e.printStackTrace()
                    null
                }

            }
            bookInfo?.let {
                // The ids are compared as strings, so a null bookId never matches and always shows
                // the mismatch error.
                if (bookId != it.bookId.toString()){
                    binding.clActiveTips.visibility = View.VISIBLE
                    binding.etInput.setTextColor(ContextCompat.getColor(activity, R.color._F0836F))
                    binding.tvTipsText.text = "激活码与教材不匹配，请重新输入"
                }else{
                    activity.showActiveBookDialog(it, confirmCallback = ActiveBookRequest(binding, dialog, activity, onSuccess) )
                }
            }?: run{
                binding.clActiveTips.visibility = View.VISIBLE
                binding.etInput.setTextColor(ContextCompat.getColor(activity, R.color._F0836F))
                binding.tvTipsText.text = "激活码错误"
            }
        }else{
            binding.clActiveTips.visibility = View.VISIBLE
            binding.etInput.setTextColor(ContextCompat.getColor(activity, R.color._F0836F))
            binding.tvTipsText.text = message ?: "激活码错误"
        }
    }
}
