/*
 * Looks up the header, title and list views in the source and assigns them to
 * FeedBackResultActivity's fields. It also attaches a debounced click on the header that calls
 * onViewClicked. unbind undoes this by nulling those fields and removing the listener, and it can
 * run only once.
 */
package com.zalriNo.centuryEdcation.Activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalriNo.centuryEdcation.R;

public class FeedBackResultActivity_ViewBinding<T extends FeedBackResultActivity> implements Unbinder {
  protected T target;

  private View headLayoutView;

  public FeedBackResultActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // If head_layout is missing, the lookup fails, and the description string names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onViewClicked'");
    target.headLayout = finder.castView(view, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    // The view is kept here so unbind can detach the click listener after target.headLayout has
    // been cleared.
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
  }

  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headLayout = null;
    target.homeSearch = null;
    target.ltview = null;

    headLayoutView.setOnClickListener(null);
    headLayoutView = null;

    this.target = null;
  }
}
