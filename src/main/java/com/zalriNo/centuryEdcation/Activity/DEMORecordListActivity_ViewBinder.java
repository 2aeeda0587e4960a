package com.zalriNo.centuryEdcation.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife factory for DEMORecordListActivity: each bind call builds a new ViewBinding and
 * returns it as the Unbinder.
 */
public final class DEMORecordListActivity_ViewBinder implements ViewBinder<DEMORecordListActivity> {
    @Override
    public Unbinder bind(Finder finder, DEMORecordListActivity target, Object source) {
        return new DEMORecordListActivity_ViewBinding<>(target, finder, source);
    }
}
