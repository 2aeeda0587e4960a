/*
 * Binds the views of a CollentActivity layout to the activity's fields and wires six clickable
 * views to its single onViewClicked handler. The constructor looks up each view in the source and
 * casts it where a typed field needs it. It stores the clickable views in private fields and
 * attaches to each a debouncing click listener that passes on the clicked view. unbind nulls every
 * bound field on the activity, removes each stored listener and then drops the target, so it can
 * run only once per binding.
 */
package com.zalriNo.centuryEdcation.Activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.zalriNo.centuryEdcation.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollentActivity_ViewBinding<T extends CollentActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners later; the activity
   * fields alone would not cover head_layout, which has no field.
   */
  private View view2131231150;

  private View view2131230881;

  private View view2131230882;

  private View view2131231237;

  private View view2131231274;

  private View view2131230878;

  /**
   * Each findRequired call throws if the id is absent from source or the view is not of the
   * requested class, and the quoted text names the field or method in that error, so a layout
   * change shows up at bind time rather than as a later null pointer.
   */
  public CollentActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvManager = finder.findRequiredViewAsType(source, R.id.tvManager, "field 'tvManager'", TextView.class);
    view = finder.findRequiredView(source, R.id.right_layout, "field 'rightLayout' and method 'onViewClicked'");
    target.rightLayout = finder.castView(view, R.id.right_layout, "field 'rightLayout'", RelativeLayout.class);
    view2131231150 = view;
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been handled, so a fast double tap reaches onViewClicked once; every listener here passes
    // the view along so the handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nImg = finder.findRequiredViewAsType(source, R.id.n_img, "field 'nImg'", ImageView.class);
    target.nTvToast = finder.findRequiredViewAsType(source, R.id.n_tvToast, "field 'nTvToast'", TextView.class);
    target.noDataLayout = finder.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", PercentLinearLayout.class);
    view = finder.findRequiredView(source, R.id.home_search, "field 'homeSearch' and method 'onViewClicked'");
    target.homeSearch = finder.castView(view, R.id.home_search, "field 'homeSearch'", TextView.class);
    view2131230881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_vedio, "field 'homeVedio' and method 'onViewClicked'");
    target.homeVedio = finder.castView(view, R.id.home_vedio, "field 'homeVedio'", TextView.class);
    view2131230882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listView = finder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.dataGrid = finder.findRequiredViewAsType(source, R.id.dataGrid, "field 'dataGrid'", GridView.class);
    // View1 and View2 are bound as plain View, so no cast check is made for them.
    target.View1 = finder.findRequiredView(source, R.id.View1, "field 'View1'");
    target.View2 = finder.findRequiredView(source, R.id.View2, "field 'View2'");
    target.bottomLayout = finder.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", PercentRelativeLayout.class);
    view = finder.findRequiredView(source, R.id.tvAll, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = finder.castView(view, R.id.tvAll, "field 'tvAll'", TextView.class);
    view2131231237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = finder.castView(view, R.id.tvSure, "field 'tvSure'", TextView.class);
    view2131231274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // head_layout is wired for clicks only; no activity field receives it.
    view = finder.findRequiredView(source, R.id.head_layout, "method 'onViewClicked'");
    view2131230878 = view;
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
    // A binding can be cleared once; calling unbind again after target was nulled throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvManager = null;
    target.rightLayout = null;
    target.nImg = null;
    target.nTvToast = null;
    target.noDataLayout = null;
    target.homeSearch = null;
    target.homeVedio = null;
    target.listView = null;
    target.refreshLayout = null;
    target.dataGrid = null;
    target.View1 = null;
    target.View2 = null;
    target.bottomLayout = null;
    target.tvAll = null;
    target.tvSure = null;

    // Removing the listener breaks the link from the view to the anonymous listener, which holds
    // the target activity.
    view2131231150.setOnClickListener(null);
    view2131231150 = null;
    view2131230881.setOnClickListener(null);
    view2131230881 = null;
    view2131230882.setOnClickListener(null);
    view2131230882 = null;
    view2131231237.setOnClickListener(null);
    view2131231237 = null;
    view2131231274.setOnClickListener(null);
    view2131231274 = null;
    view2131230878.setOnClickListener(null);
    view2131230878 = null;

    this.target = null;
  }
}
