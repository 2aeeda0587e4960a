/*
 * Hands the fragment, finder and source to a new PrimarySCHFragment_ViewBinding, which does every
 * lookup and serves as the returned Unbinder.
 */
package com.zalriNo.centuryEdcation.Fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PrimarySCHFragment_ViewBinder implements ViewBinder<PrimarySCHFragment> {
  @Override
  public Unbinder bind(Finder finder, PrimarySCHFragment target, Object source) {
    return new PrimarySCHFragment_ViewBinding<>(target, finder, source);
  }
}
