/*
 * Connects AliveActivity to its layout. The constructor fills seven view fields on the activity
 * and sends clicks from the header and both sort labels to onViewClicked, along with the clicked
 * view, so the activity can switch on its id. unbind clears the same fields and listeners. The
 * three clickable views are also held here, so unbind can still detach their listeners after the
 * activity fields are nulled.
 */
package com.zalriNo.centuryEdcation.Activity;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.king.percent.support.PercentLinearLayout;
import com.zalriNo.centuryEdcation.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AliveActivity_ViewBinding<T extends AliveActivity> implements Unbinder {
  protected T target;

  private View headLayoutView;

  private View tvDateView;

  private View tvNameView;

  public AliveActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each clickable view is found once and then cast, so one View is both the field value and the
    // listener host; a missing id or wrong type throws, naming the description in the message.
    view = finder.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onViewClicked'");
    target.headLayout = finder.castView(view, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    headLayoutView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run its next posted
    // task, so a quick double tap on a sort label starts only one fetch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.homeSearch = finder.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", TextView.class);
    view = finder.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = finder.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'onViewClicked'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.gridView = finder.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noLayout = finder.findRequiredViewAsType(source, R.id.noLayout, "field 'noLayout'", PercentLinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headLayout = null;
    target.homeSearch = null;
    target.tvDate = null;
    target.tvName = null;
    target.gridView = null;
    target.refreshLayout = null;
    target.noLayout = null;

    // Detaching the listeners drops their references to target, so the views no longer reach the
    // activity.
    headLayoutView.setOnClickListener(null);
    headLayoutView = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;

    this.target = null;
  }
}
