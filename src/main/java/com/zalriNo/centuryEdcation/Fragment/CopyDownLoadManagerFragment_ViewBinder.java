/*
 * Lets ButterKnife bind a CopyDownLoadManagerFragment: bind() constructs a
 * CopyDownLoadManagerFragment_ViewBinding from target, finder and source and returns it as the
 * Unbinder.
 */
package com.zalriNo.centuryEdcation.Fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CopyDownLoadManagerFragment_ViewBinder implements ViewBinder<CopyDownLoadManagerFragment> {
  @Override public Unbinder bind(Finder finder, CopyDownLoadManagerFragment target, Object source) {
    return new CopyDownLoadManagerFragment_ViewBinding<>(target, finder, source);
  }
}
