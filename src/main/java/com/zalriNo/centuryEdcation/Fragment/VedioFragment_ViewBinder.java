/*
 * Creates a VedioFragment_ViewBinding for each bind call, which looks up the views in source and
 * is returned as the Unbinder.
 */
package com.zalriNo.centuryEdcation.Fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VedioFragment_ViewBinder implements ViewBinder<VedioFragment> {
  @Override
  public Unbinder bind(Finder finder, VedioFragment target, Object source) {
    return new VedioFragment_ViewBinding<>(target, finder, source);
  }
}
