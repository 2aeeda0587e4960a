/*
 * Butter Knife binder that creates a BookInfoActivity_ViewBinding for the target and returns it as
 * its Unbinder.
 */
package com.zalriNo.centuryEdcation.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BookInfoActivity_ViewBinder implements ViewBinder<BookInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, BookInfoActivity target, Object source) {
    return new BookInfoActivity_ViewBinding<>(target, finder, source);
  }
}
