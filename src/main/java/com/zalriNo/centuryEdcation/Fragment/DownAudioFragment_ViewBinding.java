/*
 * Fills DownAudioFragment's four view fields from the inflated layout, and clears them again on
 * unbind.
 */
package com.zalriNo.centuryEdcation.Fragment;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.king.percent.support.PercentLinearLayout;
import com.zalriNo.centuryEdcation.R;

public class DownAudioFragment_ViewBinding<T extends DownAudioFragment> implements Unbinder {
  protected T target;

  public DownAudioFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so the
    // layout must contain all four views.
    target.downList = finder.findRequiredViewAsType(source, R.id.downList, "field 'downList'", ListView.class);
    target.nImg = finder.findRequiredViewAsType(source, R.id.n_img, "field 'nImg'", ImageView.class);
    target.nTvToast = finder.findRequiredViewAsType(source, R.id.n_tvToast, "field 'nTvToast'", TextView.class);
    target.noDataLayout = finder.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", PercentLinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.downList = null;
    target.nImg = null;
    target.nTvToast = null;
    target.noDataLayout = null;

    // Clearing the reference marks this binding as used, so the check above trips on any repeat
    // call.
    this.target = null;
  }
}
