/*
 * Wires an activity's header, title text and list fields to views found under a root view, and
 * sends header clicks to the activity's onViewClicked. The constructor does every lookup once.
 * unbind clears those fields and detaches the click listener. unbind may run only once: a second
 * call finds target null and throws.
 */
package com.ixdador.centuryedcation.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdador.centuryedcation.R;

public class FeedBackResultActivity_ViewBinding implements Unbinder {
  private FeedBackResultActivity target;

  private View headLayoutView;

  public FeedBackResultActivity_ViewBinding(FeedBackResultActivity target) {
    // With no root given, the window's decor view is the search root, so the content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackResultActivity_ViewBinding(final FeedBackResultActivity target, View source) {
    this.target = target;

    View view;
    // The header is also kept in headLayoutView, because unbind needs it to remove the listener
    // after the target field is nulled.
    target.headLayout = Utils.castView(view = Utils.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onViewClicked'"), R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    headLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.homeSearch = Utils.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", TextView.class);
    target.ltview = Utils.findRequiredViewAsType(source, R.id.ltview, "field 'ltview'", ListView.class);
  }

  @Override
  public void unbind() {
    FeedBackResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headLayout = null;
    target.homeSearch = null;
    target.ltview = null;

    headLayoutView.setOnClickListener(null);
    headLayoutView = null;
  }
}
