/*
 * Gives ButterKnife an Unbinder for a RecordListActivity by constructing a
 * RecordListActivity_ViewBinding from the target, finder and source.
 */
package com.zalriNo.centuryEdcation.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecordListActivity_ViewBinder implements ViewBinder<RecordListActivity> {
  @Override public Unbinder bind(Finder finder, RecordListActivity target, Object source) {
    return new RecordListActivity_ViewBinding<>(target, finder, source);
  }
}
