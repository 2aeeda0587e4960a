/*
 * Gives ButterKnife a MyReSourceFragment_ViewBinding for the fragment and view source. The
 * returned Unbinder is what onDestroyView later unbinds.
 */
package com.zalriNo.centuryEdcation.Fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyReSourceFragment_ViewBinder implements ViewBinder<MyReSourceFragment> {
  @Override public Unbinder bind(Finder finder, MyReSourceFragment target, Object source) {
    return new MyReSourceFragment_ViewBinding<>(target, finder, source);
  }
}
