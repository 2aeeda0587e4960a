/*
 * ButterKnife binder that binds a NewPlayMp4Activity by creating a NewPlayMp4Activity_ViewBinding
 * from the given finder and source.
 */
package com.zalriNo.centuryEdcation.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewPlayMp4Activity_ViewBinder implements ViewBinder<NewPlayMp4Activity> {
  @Override
  public Unbinder bind(Finder finder, NewPlayMp4Activity target, Object source) {
    return new NewPlayMp4Activity_ViewBinding<>(target, finder, source);
  }
}
