/*
 * Gives ButterKnife a TeacherActivity_ViewBinding for the given TeacherActivity, finder and
 * source.
 */
package com.zalriNo.centuryEdcation.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TeacherActivity_ViewBinder implements ViewBinder<TeacherActivity> {
  @Override
  public Unbinder bind(Finder finder, TeacherActivity target, Object source) {
    return new TeacherActivity_ViewBinding<>(target, finder, source);
  }
}
