/*
 * Looks up the header, title, list and detail views in the source and assigns them to
 * FeedBackResultInfoActivity's fields. It also attaches a debounced header click that calls
 * onViewClicked. unbind nulls all seven fields and removes that listener, and it throws if called
 * a second time.
 */
package com.zalriNo.centuryEdcation.Activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.king.percent.support.PercentLinearLayout;
import com.zalriNo.centuryEdcation.R;

public class FeedBackResultInfoActivity_ViewBinding<T extends FeedBackResultInfoActivity> implements Unbinder {
  protected T target;

  private View headLayoutView;

  public FeedBackResultInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The lookup fails if head_layout is absent, and the description names the field and the click
    // method for that error.
    view = finder.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onViewClicked'");
    target.headLayout = finder.castView(view, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    // The header view is held separately so its listener can still be removed in unbind after
    // target.headLayout is nulled.
    headLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeSearch = finder.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", TextView.class);
    target.ltview = finder.findRequiredViewAsType(source, R.id.ltview, "field 'ltview'", ListView.class);
    // Each of these four lookups is required, so feed_back__result_layout must contain tvSuggest,
    // tvKF, tvFeedBack and feedbackLayout, or binding fails.
    target.tvSuggest = finder.findRequiredViewAsType(source, R.id.tvSuggest, "field 'tvSuggest'", TextView.class);
    target.tvKF = finder.findRequiredViewAsType(source, R.id.tvKF, "field 'tvKF'", TextView.class);
    target.tvFeedBack = finder.findRequiredViewAsType(source, R.id.tvFeedBack, "field 'tvFeedBack'", TextView.class);
    target.feedbackLayout = finder.findRequiredViewAsType(source, R.id.feedbackLayout, "field 'feedbackLayout'", PercentLinearLayout.class);
  }

  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so a repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headLayout = null;
    target.homeSearch = null;
    target.ltview = null;
    target.tvSuggest = null;
    target.tvKF = null;
    target.tvFeedBack = null;
    target.feedbackLayout = null;

    // The listener is removed so the header view no longer keeps the activity reachable through
    // the click callback.
    headLayoutView.setOnClickListener(null);
    headLayoutView = null;

    this.target = null;
  }
}
