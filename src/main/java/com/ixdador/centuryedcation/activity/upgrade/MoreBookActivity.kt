/*
 * Hosts a fragment listing books for the ID passed in the intent, under a title bar that shows the
 * given title and whose left button goes back. The ID is kept in a view-model state and handed to
 * the fragment.
 */
package com.ixdador.centuryedcation.activity.upgrade

import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.ixdador.centuryedcation.R
import com.ixdador.centuryedcation.databinding.ActivityMoreBookBinding
import com.ixdador.centuryedcation.fragment.upgrade.MoreBookFragment
import com.zalrino.core.base.StateHolder
import com.zalrino.core.base.page.DataBindingConfig

class MoreBookActivity :
    AppBaseFragmentActivity<ActivityMoreBookBinding>() {

    class MoreBookStates : StateHolder() {
        /**
         * Stays 0 when the intent carries no book_rec_id extra.
         */
        var recId = 0
    }

    private val states: MoreBookStates by viewModels()

    inner class ClickProxy {
        val clickListener = View.OnClickListener { v ->
            when (v) {
                mBinding.iTop.ibLeft -> {
                    onBackPressed()
                }
            }
        }
    }

    override fun initFragment() {
        // Passes the ID currently held in states, so the fragment sees whatever onInitData stored
        // there.
        switchFragment(MoreBookFragment.newInstance(states.recId))
    }

    override fun onInitData() {
        states.recId = intent?.getIntExtra("book_rec_id", 0) ?: 0
        // A missing title extra leaves the title empty instead of null.
        mBinding.iTop.tvTitle.text = intent?.getStringExtra("activity_page_title") ?: ""

        mBinding.iTop.clParent.setBackgroundColor(ContextCompat.getColor(this, R.color._FCFCFC))
        mBinding.iTop.ibLeft.setOnClickListener(ClickProxy().clickListener)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_more_book, 10, states)
    }

    override fun getFragmentContentId(): Int {
        return R.id.cl_fragment
    }

    override fun onInput() {

    }

    override fun onOutput() {

    }
}
