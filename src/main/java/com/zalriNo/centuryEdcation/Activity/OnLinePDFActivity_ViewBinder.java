/*
 * Builds an OnLinePDFActivity_ViewBinding for the target, resolving views from source through the
 * given ButterKnife Finder.
 */
package com.zalriNo.centuryEdcation.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OnLinePDFActivity_ViewBinder implements ViewBinder<OnLinePDFActivity> {
    @Override
    public Unbinder bind(Finder finder, OnLinePDFActivity target, Object source) {
        return new OnLinePDFActivity_ViewBinding<>(target, finder, source);
    }
}
