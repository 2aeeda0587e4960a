/*
 * Wires four WeiXinPayActivity view fields and two click targets, head_layout and tvPay, which
 * both forward to onViewClicked through debounced listeners. unbind clears the fields and
 * listeners and can run only once.
 */
package com.zalriNo.centuryEdcation.Activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalriNo.centuryEdcation.R;

public class WeiXinPayActivity_ViewBinding<T extends WeiXinPayActivity> implements Unbinder {
  protected T target;

  private View headLayoutClickView;

  private View tvPayClickView;

  public WeiXinPayActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onViewClicked'");
    target.headLayout = finder.castView(view, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    headLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeSearch = finder.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", TextView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_Price, "field 'tvPrice'", TextView.class);
    // tvPay has no field on the activity, so it is looked up only for its listener, and its view
    // is kept only in tvPayClickView.
    view = finder.findRequiredView(source, R.id.tvPay, "method 'onViewClicked'");
    tvPayClickView = view;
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
    // Throws on a repeated call, because the last line sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.headLayout = null;
    target.homeSearch = null;
    target.tvName = null;
    target.tvPrice = null;

    // Detaching the listeners stops these views from calling onViewClicked on an activity whose
    // fields are already null.
    headLayoutClickView.setOnClickListener(null);
    headLayoutClickView = null;
    tvPayClickView.setOnClickListener(null);
    tvPayClickView = null;

    this.target = null;
  }
}
