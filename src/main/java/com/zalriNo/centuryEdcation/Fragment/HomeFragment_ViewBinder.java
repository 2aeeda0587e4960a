/*
 * Butter Knife entry point for HomeFragment: bind builds a HomeFragment_ViewBinding, whose
 * constructor does all view lookup and listener wiring.
 */
package com.zalriNo.centuryEdcation.Fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeFragment_ViewBinder implements ViewBinder<HomeFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeFragment target, Object source) {
    return new HomeFragment_ViewBinding<>(target, finder, source);
  }
}
