/*
 * Looks up PurchasedActivity's four views by id, assigns them to its package-visible fields, and
 * forwards clicks on head_layout to onViewClicked. findRequiredViewAsType fails when a view is
 * missing or has another type. unbind reverses this by nulling the fields and detaching the click
 * listener.
 */
package com.zalriNo.centuryEdcation.Activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.king.percent.support.PercentLinearLayout;
import com.zalriNo.centuryEdcation.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PurchasedActivity_ViewBinding<T extends PurchasedActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener set on it.
   */
  private View headLayoutView;

  public PurchasedActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.homeSearch = finder.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", TextView.class);
    target.listView = finder.findRequiredViewAsType(source, R.id.ListView, "field 'listView'", ListView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noLayout = finder.findRequiredViewAsType(source, R.id.noLayout, "field 'noLayout'", PercentLinearLayout.class);
    view = finder.findRequiredView(source, R.id.head_layout, "method 'onViewClicked'");
    headLayoutView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap on the
    // header reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeSearch = null;
    target.listView = null;
    target.refreshLayout = null;
    target.noLayout = null;

    headLayoutView.setOnClickListener(null);
    headLayoutView = null;

    this.target = null;
  }
}
