/*
 * ButterKnife entry point for DownPDFFragment; bind returns a DownPDFFragment_ViewBinding built
 * from the target, finder and source, as the fragment's Unbinder.
 */
package com.zalriNo.centuryEdcation.Fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DownPDFFragment_ViewBinder implements ViewBinder<DownPDFFragment> {
  @Override public Unbinder bind(Finder finder, DownPDFFragment target, Object source) {
    return new DownPDFFragment_ViewBinding<>(target, finder, source);
  }
}
