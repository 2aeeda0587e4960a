/*
 * Lets Butter Knife bind a SearchBookActivity by creating the SearchBookActivity_ViewBinding that
 * performs the lookups and serves as the Unbinder.
 */
package com.zalriNo.centuryEdcation.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchBookActivity_ViewBinder implements ViewBinder<SearchBookActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchBookActivity target, Object source) {
    return new SearchBookActivity_ViewBinding<>(target, finder, source);
  }
}
