/*
 * Plays a courseware page in a WebView from a URL passed as the intent extra "COURSEWARE_URL". The
 * URL is stored in a view-model-scoped state holder that is also bound to the layout as the states
 * variable. When no URL is available, it shows a toast and leaves the page.
 */
package com.zalrino.digital.pages

import androidx.activity.viewModels
import com.zalrino.core.base.StateHolder
import com.zalrino.core.base.page.DataBindingConfig
import com.zalrino.core.utils.toast
import com.zalrino.digital.BR
import com.zalrino.digital.R
import com.zalrino.digital.base.AppBaseActivity
import com.zalrino.digital.databinding.DigitalBookCoursewarePlayActivityBinding

/**
 * 课件播放页面
 */
class CoursewarePlayActivity : AppBaseActivity<DigitalBookCoursewarePlayActivityBinding>() {

    private val states by viewModels<CoursewarePlayStates>()

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.digital_book_courseware_play_activity, BR.states, states)
    }

    override fun onInitData() {
        // A missing extra leaves any value already held by the view-model state in place instead
        // of clearing it.
        intent?.getStringExtra("COURSEWARE_URL")?.run {
            states.coursewareUrl = this
        }
        states.coursewareUrl?.run {
            // A scale of 0 lets the WebView use its default initial zoom.
            mBinding.wvContent.setInitialScale(0)
            mBinding.wvContent.loadUrl(this)
        } ?: run {
            toast("课件地址异常")
            onBackPressed()
        }
    }

    override fun onInput() {
    }

    override fun onOutput() {
    }

    class CoursewarePlayStates : StateHolder() {
        var coursewareUrl: String? = null
    }

}
