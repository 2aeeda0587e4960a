/*
 * Connects a VedioFragment to its inflated layout. The constructor looks up each required view in
 * source by id, stores it in the fragment's matching field, and routes clicks on the two filter
 * layouts to onViewClicked. unbind reverses this by setting the fields to null and removing the
 * click listeners, and it can run only once per binding.
 */
package com.zalriNo.centuryEdcation.Fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.zalriNo.centuryEdcation.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VedioFragment_ViewBinding<T extends VedioFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View xueduanLayoutView;

  private View classLayoutView;
  
  public VedioFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvXueduan = finder.findRequiredViewAsType(source, R.id.tv_xueduan, "field 'tvXueduan'", TextView.class);
    View view;
    // The lookup throws if the id is not in the layout, and the description string names the field
    // and method in that error.
    view = finder.findRequiredView(source, R.id.xueduan_Layout, "field 'xueduanLayout' and method 'onViewClicked'");
    target.xueduanLayout = finder.castView(view, R.id.xueduan_Layout, "field 'xueduanLayout'", PercentRelativeLayout.class);
    xueduanLayoutView = view;
    // The debouncing listener drops clicks that follow one another too quickly. Without it, a fast
    // double tap would open a dialog and then dismiss it at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClass = finder.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvToast = finder.findRequiredViewAsType(source, R.id.tvToast, "field 'tvToast'", TextView.class);
    view = finder.findRequiredView(source, R.id.class_Layout, "field 'classLayout' and method 'onViewClicked'");
    target.classLayout = finder.castView(view, R.id.class_Layout, "field 'classLayout'", PercentRelativeLayout.class);
    classLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headLayout = finder.findRequiredViewAsType(source, R.id.head_Layout, "field 'headLayout'", PercentRelativeLayout.class);
    target.gridView = finder.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noLayout = finder.findRequiredViewAsType(source, R.id.noLayout, "field 'noLayout'", PercentLinearLayout.class);
    target.id_empty = finder.findRequiredViewAsType(source, R.id.id_empty, "field 'id_empty'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvXueduan = null;
    target.xueduanLayout = null;
    target.tvClass = null;
    target.tvToast = null;
    target.classLayout = null;
    target.headLayout = null;
    target.gridView = null;
    target.refreshLayout = null;
    target.noLayout = null;
    target.id_empty = null;

    // Removing the listeners stops the layouts from calling into the fragment after its view is
    // destroyed.
    xueduanLayoutView.setOnClickListener(null);
    xueduanLayoutView = null;
    classLayoutView.setOnClickListener(null);
    classLayoutView = null;

    this.target = null;
  }
}
