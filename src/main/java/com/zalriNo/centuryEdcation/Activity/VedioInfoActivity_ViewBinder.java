/*
 * Binds a VedioInfoActivity by building a VedioInfoActivity_ViewBinding over it and returning that
 * object as the Unbinder that clears it.
 */
package com.zalriNo.centuryEdcation.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VedioInfoActivity_ViewBinder implements ViewBinder<VedioInfoActivity> {
  @Override public Unbinder bind(Finder finder, VedioInfoActivity target, Object source) {
    return new VedioInfoActivity_ViewBinding<>(target, finder, source);
  }
}
