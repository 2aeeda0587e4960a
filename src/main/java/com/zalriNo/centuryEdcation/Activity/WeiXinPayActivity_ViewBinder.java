/*
 * Gives ButterKnife the WeiXinPayActivity binding: bind builds a WeiXinPayActivity_ViewBinding,
 * which looks up the views right away.
 */
package com.zalriNo.centuryEdcation.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WeiXinPayActivity_ViewBinder implements ViewBinder<WeiXinPayActivity> {
  @Override
  public Unbinder bind(Finder finder, WeiXinPayActivity target, Object source) {
    return new WeiXinPayActivity_ViewBinding<>(target, finder, source);
  }
}
