/*
 * Fills seven view fields of the feedback detail screen from the views under a root and sends
 * header clicks to its onViewClicked. The constructor must run after the layout is inflated.
 * unbind reverses every assignment and drops the header listener. It refuses a second call by
 * throwing once target has been cleared.
 */
package com.ixdador.centuryedcation.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.percent.support.PercentLinearLayout;
import com.ixdador.centuryedcation.R;

public class FeedBackResultInfoActivity_ViewBinding implements Unbinder {
  private FeedBackResultInfoActivity target;

  private View headLayoutView;

  public FeedBackResultInfoActivity_ViewBinding(FeedBackResultInfoActivity target) {
    // The decor view is the search root, so every id below must exist somewhere in the window's
    // view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackResultInfoActivity_ViewBinding(final FeedBackResultInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // The header is found once and also stored in headLayoutView, because unbind needs that view
    // to remove its listener after the target field is nulled. The description strings appear only
    // in the error thrown when a required view is missing or has the wrong type.
    target.headLayout = Utils.castView(view = Utils.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onViewClicked'"), R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    headLayoutView = view;
    // The debouncing listener drops a repeat tap that arrives before the first is handled, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.homeSearch = Utils.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", TextView.class);
    target.ltview = Utils.findRequiredViewAsType(source, R.id.ltview, "field 'ltview'", ListView.class);
    target.tvSuggest = Utils.findRequiredViewAsType(source, R.id.tvSuggest, "field 'tvSuggest'", TextView.class);
    target.tvKF = Utils.findRequiredViewAsType(source, R.id.tvKF, "field 'tvKF'", TextView.class);
    target.tvFeedBack = Utils.findRequiredViewAsType(source, R.id.tvFeedBack, "field 'tvFeedBack'", TextView.class);
    target.feedbackLayout = Utils.findRequiredViewAsType(source, R.id.feedbackLayout, "field 'feedbackLayout'", PercentLinearLayout.class);
  }

  @Override
  public void unbind() {
    FeedBackResultInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headLayout = null;
    target.homeSearch = null;
    target.ltview = null;
    target.tvSuggest = null;
    target.tvKF = null;
    target.tvFeedBack = null;
    target.feedbackLayout = null;

    headLayoutView.setOnClickListener(null);
    headLayoutView = null;
  }
}
