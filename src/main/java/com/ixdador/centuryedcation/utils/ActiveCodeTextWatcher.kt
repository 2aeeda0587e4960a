/*
 * Watches the activation-code field. Every edit hides the error tips, restores the normal text
 * colour and shows the clear button only while text remains. Edits that insert text also rewrite
 * the field with matches of activeSpecialCharRegex removed and a space after each group of five
 * characters. During that rewrite the watcher is detached, so it does not react to its own change.
 */
package com.ixdador.centuryedcation.utils

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.ixdador.centuryedcation.R
import com.ixdador.centuryedcation.databinding.DialogDigitalBookActiveBinding

class ActiveCodeTextWatcher(private val binding: DialogDigitalBookActiveBinding, private val activity: AppCompatActivity) : TextWatcher {
    /**
     * The regex puts a space after every full group, including the last one: "ABCDEFGHIJ" becomes
     * "ABCDE FGHIJ ".
     */
    private fun formatText(input: String): String {
        // Remove all existing spaces
        val cleanText = input.replace(" ", "")
        // Add a space after every 5 characters
        return cleanText.replace("(.{5})".toRegex(), "$1 ")
    }
    private var isUserInput = true
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Set before each change. It is true only when the edit adds more characters than it
        // replaces, so deletions are never reformatted and the user can backspace over spaces.
        isUserInput = after > count
    }

    /**
     * 隐藏错误提示并恢复输入框文字颜色。
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        binding.clActiveTips.visibility = View.INVISIBLE
        binding.etInput.setTextColor(ContextCompat.getColor(activity, R.color._333333))

    }

    override fun afterTextChanged(s: Editable?) {
        if (s != null){
            binding.ibClear.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
        }else{
            binding.ibClear.visibility = View.GONE
        }
        if (!isUserInput) return
        s?.let{
            val str = it.toString()
            // Both branches compare the result with the current text and call setText only when
            // something actually changed.
            if (activeSpecialCharRegex().containsMatchIn(str)) {
                var formattedText = formatText(str.replace(activeSpecialCharRegex(),""))
                if (formattedText != str) {  // 确保不引起循环调用
                    // Detaching the watcher keeps setText from calling back into it; the cursor is
                    // then moved to the end.
                    binding.etInput.removeTextChangedListener(this)
                    binding.etInput.setText(formattedText)
                    binding.etInput.setSelection(formattedText.length)
                    binding.etInput.addTextChangedListener(this)
                }
            }else{
                var formattedText = formatText(str)
                if (formattedText != str) {  // 确保不引起循环调用
                    binding.etInput.removeTextChangedListener(this)
                    binding.etInput.setText(formattedText)
                    binding.etInput.setSelection(formattedText.length)
                    binding.etInput.addTextChangedListener(this)
                }
            }
        }
    }


}
