/*
 * Gives ButterKnife a way to build AliveActivity_ViewBinding for a target, returning the Unbinder
 * that later clears its views.
 */
package com.zalriNo.centuryEdcation.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AliveActivity_ViewBinder implements ViewBinder<AliveActivity> {
  @Override
  public Unbinder bind(Finder finder, AliveActivity target, Object source) {
    return new AliveActivity_ViewBinding<>(target, finder, source);
  }
}
