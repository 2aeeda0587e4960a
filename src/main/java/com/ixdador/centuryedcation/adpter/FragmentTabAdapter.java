/*
 * Switches fragments in one container by hiding the current one and showing or adding the chosen
 * one in a single transaction. The constructor clamps the start index and shows it.
 * onCheckedChanged maps a tab view id to its index through TAB_IDS. currentTab holds what is on
 * screen, and added holds which fragments were already added here.
 */
package com.ixdador.centuryedcation.adpter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.ixdador.centuryedcation.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * MainActivity's bottom tabs: the tab views id_tab_rb_a..d show fragments 0..3 in one container,
 * the others hidden.
 */
public class FragmentTabAdapter {

    /**
     * The position in this array is the fragment index; ids past the end of the fragment list are
     * not matched.
     */
    private static final int[] TAB_IDS = {R.id.id_tab_rb_a, R.id.id_tab_rb_b, R.id.id_tab_rb_c, R.id.id_tab_rb_d};

    private final List<Fragment> fragments;
    private final FragmentActivity fragmentActivity;
    private final int fragmentContentId;
    private int currentTab = -1;
    /**
     * Needed because isAdded can still be false while the adding commit is pending, and adding the
     * same fragment twice throws.
     */
    private final Set<Fragment> added = new HashSet<>();

    /**
     * Shows fragment num first.
     */
    public FragmentTabAdapter(FragmentActivity fragmentActivity, List<Fragment> fragments, int fragmentContentId, int num) {
        this.fragments = fragments;
        this.fragmentActivity = fragmentActivity;
        this.fragmentContentId = fragmentContentId;
        // An out-of-range start, e.g. 5 with four fragments, falls back to tab 0.
        if (num < 0 || num >= fragments.size()) {
            num = 0;
        }
        showTab(num);
    }

    /**
     * Shows the fragment of the tab view with this id.
     */
    public void onCheckedChanged(int checkedId) {
        for (int i = 0; i < TAB_IDS.length && i < fragments.size(); i++) {
            if (TAB_IDS[i] == checkedId) {
                showTab(i);
                return;
            }
        }
    }

    private void showTab(int idx) {
        // Reselecting the visible tab commits nothing.
        if (idx == currentTab) {
            return;
        }
        FragmentTransaction ft = fragmentActivity.getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            ft.hide(fragments.get(currentTab));
        }
        Fragment fragment = fragments.get(idx);
        if (fragment.isAdded() || added.contains(fragment)) {
            ft.show(fragment);
        } else {
            ft.add(fragmentContentId, fragment);
            added.add(fragment);
        }
        // Allowed after state is saved, at the cost of losing this switch if the activity is later
        // restored.
        ft.commitAllowingStateLoss();
        currentTab = idx;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public Fragment getCurrentFragment() {
        return currentTab < 0 ? null : fragments.get(currentTab);
    }
}
