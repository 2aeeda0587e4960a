/*
 * Builds the view binding for CopyPlayMp3Activity by passing the target, finder and source to the
 * CopyPlayMp3Activity_ViewBinding constructor.
 */
package com.zalriNo.centuryEdcation.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CopyPlayMp3Activity_ViewBinder implements ViewBinder<CopyPlayMp3Activity> {
  @Override public Unbinder bind(Finder finder, CopyPlayMp3Activity target, Object source) {
    return new CopyPlayMp3Activity_ViewBinding<>(target, finder, source);
  }
}
