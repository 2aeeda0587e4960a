/*
 * Connects a PrimarySCHFragment to its inflated layout. The constructor finds each required view
 * by id, casts it and stores it in the fragment's field, and it gives the four selector views
 * debounced click listeners that forward to onViewClicked. unbind undoes this by nulling the ten
 * fields, detaching those listeners and dropping the target, so it can succeed only once per
 * binding.
 */
package com.zalriNo.centuryEdcation.Fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.zalriNo.centuryEdcation.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PrimarySCHFragment_ViewBinding<T extends PrimarySCHFragment> implements Unbinder {
  protected T target;

  /**
   * The four clickable views are kept here so unbind can still remove their listeners after the
   * fragment's fields are nulled.
   */
  private View tvVersionView;

  private View verLayoutView;

  private View tvClassView;

  private View clsLayoutView;

  public PrimarySCHFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the layout lacks the id, naming both
    // the field and the method that depend on it.
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion' and method 'onViewClicked'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'", TextView.class);
    tvVersionView = view;
    // DebouncingOnClickListener collapses taps that land in quick succession into one call, so a
    // double tap does not open and immediately close a dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.verLayout, "field 'verLayout' and method 'onViewClicked'");
    target.verLayout = finder.castView(view, R.id.verLayout, "field 'verLayout'", PercentRelativeLayout.class);
    verLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_class, "field 'tvClass' and method 'onViewClicked'");
    target.tvClass = finder.castView(view, R.id.tv_class, "field 'tvClass'", TextView.class);
    tvClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clsLayout, "field 'clsLayout' and method 'onViewClicked'");
    target.clsLayout = finder.castView(view, R.id.clsLayout, "field 'clsLayout'", PercentRelativeLayout.class);
    clsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views take no clicks, so a typed lookup is enough.
    target.Layout = finder.findRequiredViewAsType(source, R.id.Layout, "field 'Layout'", PercentRelativeLayout.class);
    target.noDataLayout = finder.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", PercentLinearLayout.class);
    target.nImg = finder.findRequiredViewAsType(source, R.id.n_img, "field 'nImg'", ImageView.class);
    target.nTvToast = finder.findRequiredViewAsType(source, R.id.n_tvToast, "field 'nTvToast'", TextView.class);
    target.dataGrid = finder.findRequiredViewAsType(source, R.id.dataGrid, "field 'dataGrid'", GridView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvVersion = null;
    target.verLayout = null;
    target.tvClass = null;
    target.clsLayout = null;
    target.Layout = null;
    target.noDataLayout = null;
    target.nImg = null;
    target.nTvToast = null;
    target.dataGrid = null;
    target.refreshLayout = null;

    // Listeners are removed so the views stop calling into the fragment after unbinding.
    tvVersionView.setOnClickListener(null);
    tvVersionView = null;
    verLayoutView.setOnClickListener(null);
    verLayoutView = null;
    tvClassView.setOnClickListener(null);
    tvClassView = null;
    clsLayoutView.setOnClickListener(null);
    clsLayoutView = null;

    this.target = null;
  }
}
