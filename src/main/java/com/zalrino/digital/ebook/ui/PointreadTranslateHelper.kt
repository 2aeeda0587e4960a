/*
 * Drives a collapsible translation panel that lives in the point-read activity's binding. show()
 * takes the piece at the activity's play index on the current reading page and fills the original
 * and translation areas, as plain text or as HTML in web views. It also wires the play, copy,
 * collapse and translation-toggle buttons. Panel height is then fitted by reMeasureHeight, either
 * right away for plain text or from a web view's page-finished callback for HTML, and is capped
 * below the screen height. isCollapse is shared by show() and the collapse and expand listeners.
 */
package com.zalrino.digital.ebook.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import com.hjq.shape.view.ShapeTextView
import com.king.percent.support.PercentRelativeLayout
import com.zalrino.core.utils.toColorRes
import com.zalrino.core.utils.toastLong
import com.zalrino.digital.R
import com.zalrino.digital.databinding.PointreadMainActivityBinding
import com.zalrino.digital.utils.ScreenUtil
import com.zalrino.digital.utils.loadHtml

/**
 * Keeps no page data of its own: each show() reads the piece again from the activity, so call it
 * again after the page or the play index changes.
 */
class PointreadTranslateHelper constructor(
    val activity: PointreadMainActivity
) {
    private val binding: PointreadMainActivityBinding = activity.mBinding

    /**
     * Set by the zoom button. While true, show() only shows the expand button, until that button
     * clears the flag.
     */
    private var isCollapse = false

    /**
     * Screen size in pixels, read once at construction. It sets the height cap in reMeasureHeight
     * and the stroke width in setTranslateBtnState.
     */
    private val screenWidth: Int = ScreenUtil.getScreenWidth(activity)
    private val screenHeight: Int = ScreenUtil.getScreenHeight(activity)

    init {
        initTranslateState()
    }

    private fun initTranslateState() {
        // The expand button reverses the collapse and then rebuilds the content with show(), so
        // the panel reflects the current piece.
        binding.sbTranslateCollapse.setOnClickListener {
            binding.iTranslate.edrlTranslate.visibility = View.VISIBLE
            binding.sbTranslateCollapse.visibility = View.GONE
            isCollapse = false
            show()
        }
    }

    fun show() {
        val binding = this.binding
        if (isCollapse) {
            binding.iTranslate.edrlTranslate.visibility = View.GONE
            binding.sbTranslateCollapse.visibility = View.VISIBLE
        } else {
            binding.iTranslate.edrlTranslate.visibility = View.VISIBLE
            binding.sbTranslateCollapse.visibility = View.GONE

            // If the pages are null or the position or index is out of range, this returns with
            // the panel already made visible but its content left unchanged.
            val audio = activity.pages
                ?.getOrNull(binding.rvpReadingPage.currentPosition)
                ?.pieces?.getOrNull(activity.getPlayIndex())
                ?: return

            val iTranslate = binding.iTranslate
            // A piece with no original text hides the whole panel (see the final else).
            if (!audio.isOriginalsNullOrEmpty()) {
                iTranslate.stvEnglish.visibility = View.VISIBLE
                iTranslate.clEnglishContent.visibility = View.VISIBLE
                // Rich HTML takes precedence over the plain original whenever it is non-empty; the
                // text view and web view are toggled so only one shows.
                if (audio.richOriginal.isNullOrEmpty()) {
                    iTranslate.wvEnglishContent.visibility = View.GONE
                    iTranslate.tvEnglishContent.visibility = View.VISIBLE
                    iTranslate.tvEnglishContent.text = audio.original
                } else {
                    iTranslate.wvEnglishContent.visibility = View.VISIBLE
                    iTranslate.tvEnglishContent.visibility = View.GONE
                    iTranslate.wvEnglishContent.loadHtml(audio.richOriginal)
                }

                // The translation section appears only when translations exist and the piece
                // allows showing them.
                if (!audio.isTranslationsNullOrEmpty() && audio.isTranslationShow) {
                    iTranslate.stvTranslate.visibility = View.VISIBLE
                    // A selected stvTranslate means the user hid the translation. That selection
                    // is view state, so it carries over from one show() call to the next.
                    iTranslate.stvChinese.visibility =
                        if (iTranslate.stvTranslate.isSelected) View.GONE else View.VISIBLE
                    iTranslate.clChineseContent.visibility = View.VISIBLE
                    if (!iTranslate.stvTranslate.isSelected) {
                        if (audio.richTranslation.isNullOrEmpty()) {
                            iTranslate.wvChineseContent.visibility = View.GONE

                            iTranslate.tvChineseContent.visibility = View.VISIBLE
                            iTranslate.tvChineseContent.text = audio.translation
                        } else {
                            iTranslate.wvChineseContent.visibility = View.VISIBLE

                            iTranslate.tvChineseContent.visibility = View.GONE
                            iTranslate.wvChineseContent.loadHtml(audio.richTranslation)
                        }
                    } else {
                        iTranslate.clChineseContent.visibility = View.GONE
                    }
                    setTranslateBtnState()
                    // Reassigned on every show(), so the listener captures the current piece.
                    // Visibility is set from the old selection before it flips: a selected button
                    // shows the translation and becomes unselected.
                    iTranslate.stvTranslate.setOnClickListener {
                        if (it.isSelected) {
                            iTranslate.stvChinese.visibility = View.VISIBLE
                            iTranslate.clChineseContent.visibility = View.VISIBLE
                            reMeasureHeight()
                        } else {
                            iTranslate.stvChinese.visibility = View.GONE
                            iTranslate.clChineseContent.visibility = View.GONE
                            reMeasureHeight()
                        }
                        it.isSelected = !it.isSelected
                        setTranslateBtnState()

                        setPopHeight(
                            !audio.richOriginal.isNullOrEmpty() || !audio.richTranslation.isNullOrEmpty()
                        )
                    }
                } else {
                    iTranslate.stvTranslate.visibility = View.GONE
                    iTranslate.stvChinese.visibility = View.GONE
                    iTranslate.clChineseContent.visibility = View.GONE
                }

                iTranslate.stvEnglish.setOnClickListener {
                    playAudio()
                }
                iTranslate.clEnglishContent.setOnClickListener {
                    iTranslate.stvEnglish.performClick()
                }
                iTranslate.edvPlay.setOnClickListener {
                    iTranslate.stvEnglish.performClick()
                }
                // Copies the plain original, not the rich HTML. If the clipboard service is
                // unavailable, nothing is copied and no toast appears.
                iTranslate.ivCopy.setOnClickListener {
                    (activity.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.run {
                        setPrimaryClip(ClipData.newPlainText(null, audio.original))
                        toastLong("内容已复制")
                    }
                }
                // Collapsing only swaps visibility and sets the flag; the loaded content stays in
                // place for the expand button.
                iTranslate.ivZoom.setOnClickListener {
                    binding.iTranslate.edrlTranslate.visibility = View.GONE
                    binding.sbTranslateCollapse.visibility = View.VISIBLE
                    isCollapse = true
                }

                // Takes the HTML path when the original is rich, or when the translation is both
                // visible and rich; height is then measured only after the web page loads.
                setPopHeight(
                    !audio.richOriginal.isNullOrEmpty() ||
                        (iTranslate.clChineseContent.visibility == View.VISIBLE && !audio.richTranslation.isNullOrEmpty())
                )
            } else {
                binding.iTranslate.edrlTranslate.visibility = View.GONE
            }
        }
    }

    /**
     * For plain text, remeasures after sclTranslate's next layout pass. For HTML, it replaces the
     * WebViewClient of each visible web view and remeasures 100 ms after onPageFinished.
     */
    private fun setPopHeight(hasHtmlContent: Boolean = false) {
        if (!hasHtmlContent) {
            binding.iTranslate.sclTranslate.post {
                reMeasureHeight()
            }
        } else {
            // Web content height is only known once the page has finished loading
            if (binding.iTranslate.wvEnglishContent.visibility == View.VISIBLE) {
                binding.iTranslate.wvEnglishContent.webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        binding.iTranslate.wvEnglishContent.postDelayed({
                            reMeasureHeight()
                        }, 100)
                    }
                }
            }
            if (binding.iTranslate.wvChineseContent.visibility == View.VISIBLE) {
                binding.iTranslate.wvChineseContent.webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        binding.iTranslate.wvChineseContent.postDelayed({
                            reMeasureHeight()
                        }, 100)
                    }
                }
            }
        }
    }

    /**
     * Runs after layout. Content height is clTranslateContent's measured height plus its y plus
     * nsvTranslateContent's y. The cap is screenHeight minus 0.256 of screenWidth; on a 1080x2340
     * screen that is 2340 - 276.48, which is 2063. Content of 2500 becomes 2063 and marks the
     * panel as scrolling.
     */
    fun reMeasureHeight() {
        val iTranslate = binding.iTranslate
        iTranslate.clTranslateContent.post {
            val contentHeight: Int =
                iTranslate.clTranslateContent.measuredHeight + iTranslate.clTranslateContent.y.toInt() +
                        iTranslate.nsvTranslateContent.y.toInt()
            val maxHeight: Int = (screenHeight - screenWidth * 0.256F).toInt()
            val param = iTranslate.sclTranslate.layoutParams as? PercentRelativeLayout.LayoutParams
            // When the layout params are not PercentRelativeLayout params, sizing is skipped, but
            // visibility and the scroll area are still updated below.
            if (param != null) {
                param.height = contentHeight.coerceAtMost(maxHeight)
                iTranslate.sclTranslate.layoutParams = param
                // Forces an exact measure at the new height, so the children's measured heights
                // can be rechecked right away instead of after the next layout pass.
                iTranslate.sclTranslate.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        iTranslate.sclTranslate.width,
                        View.MeasureSpec.EXACTLY
                    ),
                    View.MeasureSpec.makeMeasureSpec(param.height, View.MeasureSpec.EXACTLY)
                )
                // 一次measure后可能存在内容变化的情况，所以此处判断高宽是否相同，不相同，则继续measure。
                if (iTranslate.clTranslateContent.measuredHeight + iTranslate.clTranslateContent.y.toInt() +
                    iTranslate.nsvTranslateContent.y.toInt() == contentHeight
                ) {
                    iTranslate.sclTranslate.layout(
                        iTranslate.sclTranslate.left, iTranslate.sclTranslate.top,
                        iTranslate.sclTranslate.right, iTranslate.sclTranslate.top + param.height
                    )
                } else {
                    // Posts another pass and skips the updates below. This repeats until two
                    // successive readings of the content height match.
                    reMeasureHeight()
                    return@post
                }
            }
            // Shows the panel and records whether the content height went over the cap.
            iTranslate.edrlTranslate.visibility = View.VISIBLE
            iTranslate.edrlTranslate.isContainsScrollChild = contentHeight > maxHeight
            // Bounds of nsvTranslateContent in edrlTranslate's coordinates: sclTranslate's offset
            // plus the scroll view's offset inside it, sized to the scroll view.
            val left = iTranslate.sclTranslate.left + iTranslate.nsvTranslateContent.left
            val top = iTranslate.sclTranslate.top + iTranslate.nsvTranslateContent.top
            iTranslate.edrlTranslate.scrollChildArea = (
                Rect(
                    left, top,
                    left + iTranslate.nsvTranslateContent.width,
                    top + iTranslate.nsvTranslateContent.height
                )
            )
        }
    }

    fun setAudioPlayState(isPlaying: Boolean) {
        if (isPlaying) {
            binding.iTranslate.edvPlay.setImageRes(
                Uri.parse("res:///${R.drawable.pointread_translate_audio_play}"),
                true
            )
        } else {
            binding.iTranslate.edvPlay.setImageRes(
                Uri.parse("res:///${R.drawable.pointread_translate_audio_icon}"),
                false
            )
        }
    }

    /**
     * Does nothing when the activity has no current page; otherwise it calls playModes(false) on
     * that page.
     */
    private fun playAudio() {
        val currentPage = activity.getCurrentPage() ?: return
        currentPage.playModes(false)
    }

    private fun setTranslateBtnState() {
        val stvTranslate: ShapeTextView = binding.iTranslate.stvTranslate
        // Scales one unit of a 375-wide layout to the screen: 1080 / 375 is 2.88, so the stroke is
        // 2 px after toInt.
        val strokeWidth = screenWidth / 375F
        // Selected (translation hidden): _ffffff fill with a _5E50E5 stroke and text. Unselected:
        // _5E50E5 fill with _ffffff text.
        if (stvTranslate.isSelected) {
            stvTranslate
                .shapeDrawableBuilder
                .setSolidColor(toColorRes(R.color._ffffff))
                .setStrokeColor(toColorRes(R.color._5E50E5))
                .setStrokeWidth(strokeWidth.toInt())
                .intoBackground()
            stvTranslate
                .textColorBuilder
                .setTextColor(toColorRes(R.color._5E50E5))
                .intoTextColor()
        } else {
            stvTranslate
                .shapeDrawableBuilder
                .setSolidColor(toColorRes(R.color._5E50E5))
                .intoBackground()
            stvTranslate
                .textColorBuilder
                .setTextColor(toColorRes(R.color._ffffff))
                .intoTextColor()
        }
    }

    /**
     * Hides both the panel and the expand button but leaves isCollapse as it was, so the next
     * show() brings back whichever state was last chosen.
     */
    fun hideView() {
        binding.iTranslate.edrlTranslate.visibility = View.GONE
        binding.sbTranslateCollapse.visibility = View.GONE
    }
}
