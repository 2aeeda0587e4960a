/*
 * Looks up MyBookFragment's views in the inflated layout, stores them in the fragment's
 * package-visible fields, and routes taps on four of them to onViewClicked. Each clickable view is
 * also kept in its own field so that unbind can detach its listener. unbind reverses all of this:
 * it nulls the fragment's view fields, removes the listeners and drops the target, which is why it
 * can succeed only once.
 */
package com.zalriNo.centuryEdcation.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.zalriNo.centuryEdcation.R;
import com.zalriNo.centuryEdcation.Widgets.Override_GridView;
import com.zalriNo.centuryEdcation.Widgets.ScrollViewPullToRefreshView;

public class MyBookFragment_ViewBinding<T extends MyBookFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener. The three fields below follow the same
   * pattern.
   */
  private View downLayoutClick;

  private View nearPlayLayoutClick;

  private View tvDateClick;

  private View tvNameClick;

  public MyBookFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is missing from the
    // layout.
    target.noLayout = finder.findRequiredViewAsType(source, R.id.noLayout, "field 'noLayout'", PercentLinearLayout.class);
    view = finder.findRequiredView(source, R.id.downLayout, "field 'downLayout' and method 'onViewClicked'");
    target.downLayout = finder.castView(view, R.id.downLayout, "field 'downLayout'", PercentRelativeLayout.class);
    downLayoutClick = view;
    // The debounced listener drops a second click that arrives before the first has been handled,
    // so a quick double tap does not start an activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nearPlayLayout, "field 'nearPlayLayout' and method 'onViewClicked'");
    target.nearPlayLayout = finder.castView(view, R.id.nearPlayLayout, "field 'nearPlayLayout'", PercentRelativeLayout.class);
    nearPlayLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = finder.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
    tvDateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'onViewClicked'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'", TextView.class);
    tvNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dataGrid = finder.findRequiredViewAsType(source, R.id.dataGrid, "field 'dataGrid'", Override_GridView.class);
    target.mainPullRefreshView = finder.findRequiredViewAsType(source, R.id.main_pull_refresh_view, "field 'mainPullRefreshView'", ScrollViewPullToRefreshView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields is what makes MyBookFragment's late network callbacks find null views
    // and return early.
    target.noLayout = null;
    target.downLayout = null;
    target.nearPlayLayout = null;
    target.tvDate = null;
    target.tvName = null;
    target.dataGrid = null;
    target.mainPullRefreshView = null;

    // The anonymous listeners hold the fragment, so removing them stops the views from referencing
    // it.
    downLayoutClick.setOnClickListener(null);
    downLayoutClick = null;
    nearPlayLayoutClick.setOnClickListener(null);
    nearPlayLayoutClick = null;
    tvDateClick.setOnClickListener(null);
    tvDateClick = null;
    tvNameClick.setOnClickListener(null);
    tvNameClick = null;

    this.target = null;
  }
}
