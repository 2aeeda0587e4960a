/*
 * Supplies ButterKnife with the binder for PlayMp3Activity05_14_copy; bind returns a
 * PlayMp3Activity05_14_copy_ViewBinding, which also serves as the Unbinder.
 */
package com.zalriNo.centuryEdcation.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlayMp3Activity05_14_copy_ViewBinder implements ViewBinder<PlayMp3Activity05_14_copy> {
  @Override public Unbinder bind(Finder finder, PlayMp3Activity05_14_copy target, Object source) {
    return new PlayMp3Activity05_14_copy_ViewBinding<>(target, finder, source);
  }
}
