/*
 * Factory used by ButterKnife: bind builds a PlayMp4Activity_ViewBinding, which does all lookups
 * and listener wiring in its constructor, and returns it as the Unbinder that later releases them.
 */
package com.zalriNo.centuryEdcation.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlayMp4Activity_ViewBinder implements ViewBinder<PlayMp4Activity> {
  @Override
  public Unbinder bind(Finder finder, PlayMp4Activity target, Object source) {
    return new PlayMp4Activity_ViewBinding<>(target, finder, source);
  }
}
