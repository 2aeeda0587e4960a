/*
 * Gives ButterKnife a PurchasedActivity_ViewBinding for the given activity; that object does the
 * view lookups and serves as the Unbinder.
 */
package com.zalriNo.centuryEdcation.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PurchasedActivity_ViewBinder implements ViewBinder<PurchasedActivity> {
  @Override public Unbinder bind(Finder finder, PurchasedActivity target, Object source) {
    return new PurchasedActivity_ViewBinding<>(target, finder, source);
  }
}
