/*
 * Factory that ButterKnife calls to bind FeedBackResultActivity; it builds a
 * FeedBackResultActivity_ViewBinding that fills the target's view fields and returns it as the
 * Unbinder.
 */
package com.zalriNo.centuryEdcation.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeedBackResultActivity_ViewBinder implements ViewBinder<FeedBackResultActivity> {
  @Override
  public Unbinder bind(Finder finder, FeedBackResultActivity target, Object source) {
    return new FeedBackResultActivity_ViewBinding<>(target, finder, source);
  }
}
