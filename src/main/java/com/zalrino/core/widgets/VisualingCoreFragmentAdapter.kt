/*
 * Feeds a ViewPager from a replaceable fragment list; only the current page's fragment is resumed.
 */
package com.zalrino.core.widgets

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * ViewPager pages made of the given fragments; serFragments swaps the list.
 */
class VisualingCoreFragmentAdapter(fm: FragmentManager, private var fragments: MutableList<Fragment>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    fun serFragments(fragments: MutableList<Fragment>) {
        this.fragments = fragments
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    /**
     * POSITION_NONE makes the pager recreate every page after serFragments calls
     * notifyDataSetChanged, so the new list is actually shown.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}
