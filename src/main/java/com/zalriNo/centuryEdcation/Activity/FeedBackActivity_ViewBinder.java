package com.zalriNo.centuryEdcation.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeedBackActivity_ViewBinder implements ViewBinder<FeedBackActivity> {
  @Override
  public Unbinder bind(Finder finder, FeedBackActivity target, Object source) {
    // Creates the FeedBackActivity_ViewBinding that fills the activity's view fields and click
    // listeners.
    return new FeedBackActivity_ViewBinding<>(target, finder, source);
  }
}
