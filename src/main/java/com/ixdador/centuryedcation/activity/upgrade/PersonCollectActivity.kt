/*
 * Shows two PersonCollectFragment pages, built with arguments 0 and 1, in a ViewPager and keeps a
 * view-model State holding the index of the visible page. Tapping tvBook or tvCourse stores 0 or 1
 * in collectType and moves the pager to that index. Swiping the other way writes the selected
 * position back through onPageSelected, so the State follows the page whichever way it changed.
 * The fragments are built on the first onResume, and each later resume keeps the same list and
 * asks every fragment to refresh.
 */
package com.ixdador.centuryedcation.activity.upgrade

import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.ixdador.centuryedcation.R
import com.ixdador.centuryedcation.databinding.ActivityPersonCollectBinding
import com.ixdador.centuryedcation.fragment.upgrade.PersonCollectFragment
import com.zalrino.core.base.State
import com.zalrino.core.base.StateHolder
import com.zalrino.core.base.page.DataBindingConfig
import com.zalrino.core.widgets.VisualingCoreFragmentAdapter

class PersonCollectActivity : AppBaseActivity<ActivityPersonCollectBinding>() {

    class PersonCollectStates : StateHolder() {
        var collectType = State(0)
    }

    /**
     * Held in a ViewModel through viewModels(), so collectType outlives a configuration change,
     * unlike the activity's own fields.
     */
    private val states: PersonCollectStates by viewModels()

    inner class ClickProxy {

        val clickListener = View.OnClickListener {
            val binding = mBinding
            // Views are matched by identity, and any other view falls through doing nothing; the
            // click branches read the holder through binding.states with non-null assertions.
            when (it) {
                binding.iTop.ibLeft -> onBackPressed()
                binding.tvBook -> {
                    binding.states!!.collectType.set(0)
                    binding.vpPage.currentItem = binding.states!!.collectType.get()!!
                }
                binding.tvCourse -> {
                    binding.states!!.collectType.set(1)
                    binding.vpPage.currentItem = binding.states!!.collectType.get()!!

                }
            }
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // Raw data binding variable ids for the states and the click proxy
        val config = DataBindingConfig(R.layout.activity_person_collect, 10, states)
        config.addBindingParam(3, ClickProxy())
        return config
    }

    override fun onInput() {

    }

    override fun onOutput() {

    }

    /**
     * List order fixes page positions: position 0 is the argument-0 fragment and position 1 the
     * argument-1 fragment, the same values collectType takes.
     */
    private var mFragments: MutableList<Fragment> = mutableListOf()
    var adapter: VisualingCoreFragmentAdapter? = null
    override fun onInitData() {
        val binding = mBinding
        binding.iTop.tvTitle.setText("收藏")
        // Only the back button gets a listener in code here.
        binding.iTop.ibLeft.setOnClickListener(ClickProxy().clickListener)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not once, so coming back to the screen takes the refresh path in
        // initFragments.
        initFragments()
    }

    private fun initFragments() {
        // An empty list marks the first call, which builds the pages; any later call only
        // refreshes them.
        if (mFragments.isEmpty()) {
            mFragments.add(PersonCollectFragment.newInstance(0))
            mFragments.add(PersonCollectFragment.newInstance(1))
            if (adapter == null) {
                adapter = VisualingCoreFragmentAdapter(
                    supportFragmentManager,
                    mFragments
                )
                mBinding.vpPage.adapter = adapter
                mBinding.vpPage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {
                    }

                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageSelected(position: Int) {
                        states.collectType.set(position)
                    }
                })
            } else {
                adapter!!.serFragments(mFragments)
            }
        } else {
            for (fragment in mFragments) {
                if (fragment is PersonCollectFragment) {
                    fragment.onRefresh()
                }
            }
        }

    }
}
