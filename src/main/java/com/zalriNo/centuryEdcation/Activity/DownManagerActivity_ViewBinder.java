/*
 * Binds a DownManagerActivity's views by creating a DownManagerActivity_ViewBinding for it.
 */
package com.zalriNo.centuryEdcation.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DownManagerActivity_ViewBinder implements ViewBinder<DownManagerActivity> {
  @Override
  public Unbinder bind(Finder finder, DownManagerActivity target, Object source) {
    return new DownManagerActivity_ViewBinding<>(target, finder, source);
  }
}
