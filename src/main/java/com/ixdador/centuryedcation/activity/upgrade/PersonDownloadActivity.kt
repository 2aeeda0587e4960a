/*
 * Shows two PersonDownloadFragment pages, built with arguments 0 and 1, in a ViewPager and keeps
 * downloadType, a view-model State, equal to the visible page. Tapping tvAudio or tvPdf sets
 * downloadType to 0 or 1 and moves the pager there, and a swipe writes the new position back
 * through onPageSelected. The pages are set up from onInitData, and when the list is already
 * filled initFragments does nothing, so nothing reloads the pages on return.
 */
package com.ixdador.centuryedcation.activity.upgrade

import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.ixdador.centuryedcation.R
import com.ixdador.centuryedcation.databinding.ActivityPersonDownloadBinding
import com.ixdador.centuryedcation.fragment.upgrade.PersonDownloadFragment
import com.zalrino.core.base.State
import com.zalrino.core.base.StateHolder
import com.zalrino.core.base.page.DataBindingConfig
import com.zalrino.core.widgets.VisualingCoreFragmentAdapter

class PersonDownloadActivity : AppBaseActivity<ActivityPersonDownloadBinding>() {

    class PersonDownloadStates : StateHolder() {
        var downloadType = State(0)
    }

    private val states: PersonDownloadStates by viewModels()

    inner class ClickProxy {

        val clickListener = View.OnClickListener {
            val binding = mBinding
            // For example, tapping tvPdf stores 1 and then reads it back as the pager index,
            // selecting the second fragment; onPageSelected then stores 1 again.
            when (it) {
                binding.iTop.ibLeft -> onBackPressed()
                binding.tvAudio -> {
                    binding.states!!.downloadType.set(0)
                    mBinding.vpPage.currentItem = binding.states!!.downloadType.get()!!
                }
                binding.tvPdf -> {
                    binding.states!!.downloadType.set(1)
                    mBinding.vpPage.currentItem = binding.states!!.downloadType.get()!!
                }
            }
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // Raw data binding variable ids for the states and the click proxy
        val config = DataBindingConfig(R.layout.activity_person_download, 10, states)
        config.addBindingParam(3, ClickProxy())
        return config
    }

    override fun onInput() {

    }

    override fun onOutput() {

    }

    /**
     * Page positions follow list order, so index 0 is the argument-0 fragment and index 1 the
     * argument-1 fragment.
     */
    private var mFragments: MutableList<Fragment> = mutableListOf()
    var adapter: VisualingCoreFragmentAdapter? = null
    override fun onInitData() {
        mBinding.iTop.tvTitle.text ="已下载"
        mBinding.iTop.ibLeft.setOnClickListener(ClickProxy().clickListener)
        initFragments()
    }

    private fun initFragments() {
        // With a filled list there is no else branch, so a repeat call leaves the adapter and
        // pages as they are.
        if (mFragments.isEmpty()) {
            mFragments.add(PersonDownloadFragment.newInstance(0))
            mFragments.add(PersonDownloadFragment.newInstance(1))
            if (adapter == null) {
                adapter =
                    VisualingCoreFragmentAdapter(supportFragmentManager, mFragments)
                mBinding.vpPage.adapter=adapter
                mBinding.vpPage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {
                    }

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    }

                    override fun onPageSelected(position: Int) {
                        // Keeps the State in step with swipes, which change the page without going
                        // through the click proxy.
                        states.downloadType.set(position)
                    }

                })
            } else {
                adapter!!.serFragments(mFragments)
            }
        }
    }

}
