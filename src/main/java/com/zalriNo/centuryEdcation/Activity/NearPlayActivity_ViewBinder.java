/*
 * Gives ButterKnife a factory that builds a NearPlayActivity_ViewBinding for a given activity,
 * finder and source.
 */
package com.zalriNo.centuryEdcation.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NearPlayActivity_ViewBinder implements ViewBinder<NearPlayActivity> {
  @Override
  public Unbinder bind(Finder finder, NearPlayActivity target, Object source) {
    return new NearPlayActivity_ViewBinding<>(target, finder, source);
  }
}
