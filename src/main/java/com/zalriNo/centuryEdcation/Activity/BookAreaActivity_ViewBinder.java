/*
 * Butter Knife binder that builds a BookAreaActivity_ViewBinding to wire the activity's views and
 * header click.
 */
package com.zalriNo.centuryEdcation.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BookAreaActivity_ViewBinder implements ViewBinder<BookAreaActivity> {
  @Override
  public Unbinder bind(Finder finder, BookAreaActivity target, Object source) {
    return new BookAreaActivity_ViewBinding<>(target, finder, source);
  }
}
