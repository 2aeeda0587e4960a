/*
 * Supplies ButterKnife with the binder for PdfListActivity; bind returns a
 * PdfListActivity_ViewBinding, which also serves as the Unbinder.
 */
package com.zalriNo.centuryEdcation.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PdfListActivity_ViewBinder implements ViewBinder<PdfListActivity> {
  @Override public Unbinder bind(Finder finder, PdfListActivity target, Object source) {
    return new PdfListActivity_ViewBinding<>(target, finder, source);
  }
}
