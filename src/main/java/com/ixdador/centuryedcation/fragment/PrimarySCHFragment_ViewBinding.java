/*
 * Connects PrimarySCHFragment to its inflated layout. The constructor looks up each id in source,
 * casts it into the matching field, and gives the two labels and two layouts a debouncing click
 * listener that calls onViewClicked. The four clickable views are also kept in their own fields,
 * so unbind can remove their listeners after nulling every bound field. unbind runs once, with
 * target marking whether the bindings are live.
 */
package com.ixdador.centuryedcation.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.ixdador.centuryedcation.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PrimarySCHFragment_ViewBinding implements Unbinder {
  private PrimarySCHFragment target;

  /**
   * Holds the tv_version view so unbind can detach its click listener. The next three fields do
   * the same for verLayout, tv_class and clsLayout.
   */
  private View view7f09049b;

  private View view7f0904b8;

  private View view7f090456;

  private View view7f0900f1;

  /**
   * Each lookup fails with the given description when the id is missing from source, so the layout
   * must contain every listed view.
   */
  public PrimarySCHFragment_ViewBinding(final PrimarySCHFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_version, "field 'tvVersion' and method 'onViewClicked'");
    target.tvVersion = Utils.castView(view, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view7f09049b = view;
    // The listener passes the clicked view on, so onViewClicked can tell the four sources apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.verLayout, "field 'verLayout' and method 'onViewClicked'");
    target.verLayout = Utils.castView(view, R.id.verLayout, "field 'verLayout'", PercentRelativeLayout.class);
    view7f0904b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class, "field 'tvClass' and method 'onViewClicked'");
    target.tvClass = Utils.castView(view, R.id.tv_class, "field 'tvClass'", TextView.class);
    view7f090456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clsLayout, "field 'clsLayout' and method 'onViewClicked'");
    target.clsLayout = Utils.castView(view, R.id.clsLayout, "field 'clsLayout'", PercentRelativeLayout.class);
    view7f0900f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These six views are bound as fields only, with no click listener.
    target.Layout = Utils.findRequiredViewAsType(source, R.id.Layout, "field 'Layout'", PercentRelativeLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", PercentLinearLayout.class);
    target.nImg = Utils.findRequiredViewAsType(source, R.id.n_img, "field 'nImg'", ImageView.class);
    target.nTvToast = Utils.findRequiredViewAsType(source, R.id.n_tvToast, "field 'nTvToast'", TextView.class);
    target.dataGrid = Utils.findRequiredViewAsType(source, R.id.dataGrid, "field 'dataGrid'", GridView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * target is cleared first, so a second call finds null and throws instead of clearing twice.
   */
  @Override
  public void unbind() {
    PrimarySCHFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Detaching the listeners stops clicks on views that are still shown from reaching the
    // fragment after unbind.
    view7f09049b.setOnClickListener(null);
    view7f09049b = null;
    view7f0904b8.setOnClickListener(null);
    view7f0904b8 = null;
    view7f090456.setOnClickListener(null);
    view7f090456 = null;
    view7f0900f1.setOnClickListener(null);
    view7f0900f1 = null;
  }
}
