/*
 * Binds BookAreaActivity's annotated view fields and its header click handler to views found under
 * a root view, and clears them in unbind. The one-argument constructor uses the window's decor
 * view as that root. Every lookup is required, so a missing id or a wrong view type fails during
 * construction. The header view is kept in a field so its listener can be removed on unbind.
 */
package com.ixdador.centuryedcation.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.percent.support.PercentLinearLayout;
import com.ixdador.centuryedcation.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BookAreaActivity_ViewBinding implements Unbinder {
  private BookAreaActivity target;

  private View headLayoutView;

  public BookAreaActivity_ViewBinding(BookAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookAreaActivity_ViewBinding(final BookAreaActivity target, View source) {
    this.target = target;

    target.nImg = Utils.findRequiredViewAsType(source, R.id.n_img, "field 'nImg'", ImageView.class);
    target.nTvToast = Utils.findRequiredViewAsType(source, R.id.n_tvToast, "field 'nTvToast'", TextView.class);
    // A single lookup serves both the headLayout field and the onViewClicked handler, and the
    // error text names both.
    View view = Utils.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onViewClicked'");
    target.headLayout = Utils.castView(view, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    // Kept because unbind still needs this view after the target's field has been nulled.
    headLayoutView = view;
    // The debouncing listener collapses rapid repeated taps, so onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.homeSearch = Utils.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", TextView.class);
    target.dataGrid = Utils.findRequiredViewAsType(source, R.id.dataGrid, "field 'dataGrid'", GridView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", PercentLinearLayout.class);
  }

  @Override
  public void unbind() {
    BookAreaActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nImg = null;
    target.nTvToast = null;
    target.headLayout = null;
    target.homeSearch = null;
    target.dataGrid = null;
    target.refreshLayout = null;
    target.noDataLayout = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    headLayoutView.setOnClickListener(null);
    headLayoutView = null;
  }
}
