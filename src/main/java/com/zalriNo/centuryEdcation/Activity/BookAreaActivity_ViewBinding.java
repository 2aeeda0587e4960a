/*
 * Butter Knife binding for BookAreaActivity. The constructor finds each view in source and stores
 * it in the activity's field, and unbind clears those fields and the header's click listener. Each
 * findRequired lookup throws if the id is absent or the view is of the wrong type.
 */
package com.zalriNo.centuryEdcation.Activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.king.percent.support.PercentLinearLayout;
import com.zalriNo.centuryEdcation.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BookAreaActivity_ViewBinding<T extends BookAreaActivity> implements Unbinder {
  protected T target;

  /**
   * Header view kept so unbind can remove its click listener.
   */
  private View view2131230878;

  public BookAreaActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.nImg = finder.findRequiredViewAsType(source, R.id.n_img, "field 'nImg'", ImageView.class);
    target.nTvToast = finder.findRequiredViewAsType(source, R.id.n_tvToast, "field 'nTvToast'", TextView.class);
    view = finder.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onViewClicked'");
    target.headLayout = finder.castView(view, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    view2131230878 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one burst of taps closes the screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.homeSearch = finder.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", TextView.class);
    target.dataGrid = finder.findRequiredViewAsType(source, R.id.dataGrid, "field 'dataGrid'", GridView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDataLayout = finder.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", PercentLinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nImg = null;
    target.nTvToast = null;
    target.headLayout = null;
    target.homeSearch = null;
    target.dataGrid = null;
    target.refreshLayout = null;
    target.noDataLayout = null;

    view2131230878.setOnClickListener(null);
    view2131230878 = null;

    this.target = null;
  }
}
