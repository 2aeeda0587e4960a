/*
 * Shows the guardian-consent message with one embedded phrase turned into a tinted, tappable link
 * that opens the child-privacy page, then wires the two buttons. Only the right button records
 * agreement, under the "teenagers_policy_agree" key, before its callback runs. Both buttons
 * dismiss the dialog after their callback. If the phrase is not found, the message is shown
 * without styling or a link.
 */
package com.ixdador.centuryedcation.utils

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ixdador.centuryedcation.R
import com.ixdador.centuryedcation.databinding.DialogAskForGuardianOpinionBinding
import com.zalrino.core.utils.KVHelper

internal inline fun bindGuardianOpinionDialog(
    activity: AppCompatActivity,
    dialog: AlertDialog,
    crossinline leftButtonCallback: () -> Unit = {},
    crossinline rightButtonCallback: () -> Unit = {},
) {
    val binding = DataBindingUtil.inflate<DialogAskForGuardianOpinionBinding>(
        LayoutInflater.from(activity), R.layout.dialog_ask_for_guardian_opinion, null, false
    )
    val textViewText = binding.tvMessage.context.getString(R.string.app_ask_for_guardian_opinion_content)
    val spannableStringBuilder = SpannableString(textViewText)
    // indexOf returns -1 when the phrase is absent, and the check below uses that to skip all
    // styling.
    val startIndex = textViewText.indexOf("儿童个人信息保护")
    // The phrase is eight characters long, so a start of 10 gives a span over indices 10 to 17,
    // with an exclusive end of 18.
    val endIndex = startIndex + 8
    val normalColor = ContextCompat.getColor(binding.tvMessage.context, R.color._3d3838)
    val clickableColor = ContextCompat.getColor(binding.tvMessage.context, R.color._44A5F8)
    if (startIndex >= 0) {
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(normalColor), 0, startIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(normalColor), endIndex, binding.tvMessage.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (widget is TextView) {
                    // 去除点击颜色的显示
                    widget.highlightColor = Color.TRANSPARENT
                }
                // Passes the child-privacy address from AppConfig to the activity's openNewWeb
                // helper.
                val privacyUrl = AppConfig.CHILD_PRIVACY
                activity.openNewWeb(privacyUrl)
            }
        }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        // This span restyles the paint over the same range as the link: it applies the clickable
        // color and turns off both the underline and the shadow.
        spannableStringBuilder.setSpan(object : UnderlineSpan() {
            override fun updateDrawState(drawPoint: TextPaint) {
                super.updateDrawState(drawPoint)
                drawPoint.color = clickableColor
                drawPoint.isUnderlineText = false
                drawPoint.clearShadowLayer()
            }
        }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
    }
    // LinkMovementMethod is what lets the ClickableSpan receive taps, and without it the link
    // would not respond.
    binding.tvMessage.movementMethod = LinkMovementMethod.getInstance()
    binding.tvMessage.text = spannableStringBuilder
    binding.sbLeft.setOnClickListener {
        leftButtonCallback()
        dialog.dismiss()
    }
    binding.sbRight.setOnClickListener {
        KVHelper.saveBoolean("teenagers_policy_agree", true)
        rightButtonCallback()
        dialog.dismiss()
    }
    dialog.setContentView(binding.root)
}
