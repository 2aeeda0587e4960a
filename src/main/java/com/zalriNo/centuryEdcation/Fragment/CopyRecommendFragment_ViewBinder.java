/*
 * Lets ButterKnife bind a CopyRecommendFragment by returning a new
 * CopyRecommendFragment_ViewBinding, which performs the lookups and later serves as the Unbinder.
 */
package com.zalriNo.centuryEdcation.Fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CopyRecommendFragment_ViewBinder implements ViewBinder<CopyRecommendFragment> {
  @Override public Unbinder bind(Finder finder, CopyRecommendFragment target, Object source) {
    return new CopyRecommendFragment_ViewBinding<>(target, finder, source);
  }
}
