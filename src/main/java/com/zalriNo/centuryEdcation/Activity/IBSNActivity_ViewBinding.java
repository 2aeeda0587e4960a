/*
 * Looks up each required view by id and stores it in IBSNActivity's fields. It also wires the
 * header and the search text to the activity's click methods. unbind clears both fields and
 * listeners, and refuses to run twice.
 */
package com.zalriNo.centuryEdcation.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalriNo.centuryEdcation.R;

public class IBSNActivity_ViewBinding<T extends IBSNActivity> implements Unbinder {
  protected T target;

  private View headLayoutView;

  private View tvSearView;

  /**
   * The strings passed to the finder name the field and methods in its error if a required view is
   * absent.
   */
  public IBSNActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.head_layout, "field 'headLayout', method 'onViewClicked', and method 'onViewClicked'");
    target.headLayout = finder.castView(view, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    headLayoutView = view;
    // Wrapped in ButterKnife's debouncing listener, so a quick repeat tap is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument method first, then the View overload.
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    target.homeSearch = finder.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", TextView.class);
    target.edNum = finder.findRequiredViewAsType(source, R.id.ed_num, "field 'edNum'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_sear, "field 'tvSear' and method 'onViewClicked'");
    target.tvSear = finder.castView(view, R.id.tv_sear, "field 'tvSear'", TextView.class);
    tvSearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headLayout = null;
    target.homeSearch = null;
    target.edNum = null;
    target.tvSear = null;

    // Detaching the listeners drops their references to the activity.
    headLayoutView.setOnClickListener(null);
    headLayoutView = null;
    tvSearView.setOnClickListener(null);
    tvSearView = null;

    this.target = null;
  }
}
