/*
 * Builds a DownLoadAcitivty_ViewBinding, whose constructor performs all view binding for the given
 * target and source.
 */
package com.zalriNo.centuryEdcation.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DownLoadAcitivty_ViewBinder implements ViewBinder<DownLoadAcitivty> {
  @Override
  public Unbinder bind(Finder finder,DownLoadAcitivty target, Object source) {
    return new DownLoadAcitivty_ViewBinding<>(target, finder, source);
  }
}
