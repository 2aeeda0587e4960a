/*
 * Gives ButterKnife a MyBookFragment_ViewBinding for the fragment and view source. The returned
 * Unbinder later releases those bindings.
 */
package com.zalriNo.centuryEdcation.Fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyBookFragment_ViewBinder implements ViewBinder<MyBookFragment> {
  @Override public Unbinder bind(Finder finder, MyBookFragment target, Object source) {
    return new MyBookFragment_ViewBinding<>(target, finder, source);
  }
}
