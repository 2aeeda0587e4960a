/*
 * Gives ButterKnife a SettingActivity_ViewBinding that wires the given SettingActivity from the
 * given finder and source.
 */
package com.zalriNo.centuryEdcation.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingActivity_ViewBinder implements ViewBinder<SettingActivity> {
  @Override
  public Unbinder bind(Finder finder, SettingActivity target, Object source) {
    return new SettingActivity_ViewBinding<>(target, finder, source);
  }
}
