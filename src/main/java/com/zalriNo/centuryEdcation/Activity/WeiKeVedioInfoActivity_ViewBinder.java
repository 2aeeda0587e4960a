/*
 * Gives ButterKnife a WeiKeVedioInfoActivity_ViewBinding for each bind call on that activity and
 * returns it as the Unbinder.
 */
package com.zalriNo.centuryEdcation.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WeiKeVedioInfoActivity_ViewBinder implements ViewBinder<WeiKeVedioInfoActivity> {
  @Override public Unbinder bind(Finder finder, WeiKeVedioInfoActivity target, Object source) {
    return new WeiKeVedioInfoActivity_ViewBinding<>(target, finder, source);
  }
}
