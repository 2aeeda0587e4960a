/*
 * Supplies ButterKnife with the binder for PDFActivity: bind returns a PDFActivity_ViewBinding,
 * which fills the activity's views and serves as its Unbinder.
 */
package com.zalriNo.centuryEdcation.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PDFActivity_ViewBinder implements ViewBinder<PDFActivity> {
  @Override public Unbinder bind(Finder finder, PDFActivity target, Object source) {
    return new PDFActivity_ViewBinding<>(target, finder, source);
  }
}
