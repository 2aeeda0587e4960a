/*
 * Creates the IBSNActivity_ViewBinding that fills an IBSNActivity's views from the given finder
 * and source.
 */
package com.zalriNo.centuryEdcation.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IBSNActivity_ViewBinder implements ViewBinder<IBSNActivity> {
    @Override
    public Unbinder bind(Finder finder, final IBSNActivity target, Object source) {
        return new IBSNActivity_ViewBinding<>(target, finder, source);
    }
}
