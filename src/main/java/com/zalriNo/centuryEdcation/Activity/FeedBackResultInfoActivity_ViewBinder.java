/*
 * Factory that ButterKnife calls to bind FeedBackResultInfoActivity; it returns a
 * FeedBackResultInfoActivity_ViewBinding that fills the target's view fields and acts as its
 * Unbinder.
 */
package com.zalriNo.centuryEdcation.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeedBackResultInfoActivity_ViewBinder implements ViewBinder<FeedBackResultInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, FeedBackResultInfoActivity target, Object source) {
    return new FeedBackResultInfoActivity_ViewBinding<>(target, finder, source);
  }
}
