/*
 * ButterKnife entry point for DownLoadManagerFragment; bind returns a new binding whose
 * constructor looks up the views and which later acts as Unbinder.
 */
package com.zalriNo.centuryEdcation.Fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DownLoadManagerFragment_ViewBinder implements ViewBinder<DownLoadManagerFragment> {
  @Override public Unbinder bind(Finder finder, DownLoadManagerFragment target, Object source) {
    return new DownLoadManagerFragment_ViewBinding<>(target, finder, source);
  }
}
