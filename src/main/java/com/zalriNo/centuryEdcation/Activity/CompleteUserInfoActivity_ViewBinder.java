/*
 * bind builds a CompleteUserInfoActivity_ViewBinding, which does all the lookups, and returns it
 * as the Unbinder.
 */
package com.zalriNo.centuryEdcation.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CompleteUserInfoActivity_ViewBinder implements ViewBinder<CompleteUserInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, CompleteUserInfoActivity target, Object source) {
    return new CompleteUserInfoActivity_ViewBinding<>(target, finder, source);
  }
}
