/*
 * ButterKnife entry point for DownAudioFragment; bind returns a new binding, whose constructor
 * looks up each view and which later serves as the Unbinder.
 */
package com.zalriNo.centuryEdcation.Fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DownAudioFragment_ViewBinder implements ViewBinder<DownAudioFragment> {
  @Override public Unbinder bind(Finder finder, DownAudioFragment target, Object source) {
    return new DownAudioFragment_ViewBinding<>(target, finder, source);
  }
}
