/*
 * Fills the view fields of a PdfListActivity from the source view hierarchy and routes its clicks.
 * The constructor looks up every id as required, so a missing view, or a view of the wrong class,
 * fails when bind runs. Five of those views also get a debouncing click listener that passes the
 * clicked view to onViewClicked, where the activity switches on its id. unbind nulls every field,
 * detaches those listeners and clears target, so it can run once; a second call throws
 * IllegalStateException.
 */
package com.zalriNo.centuryEdcation.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.zalriNo.centuryEdcation.R;

public class PdfListActivity_ViewBinding<T extends PdfListActivity> implements Unbinder {
  protected T target;

  /**
   * The five clickable views are kept here because unbind nulls the activity's fields before it
   * detaches their listeners.
   */
  private View leftLayoutView;

  private View rightLayoutView;

  private View tvAllView;

  private View tvSureView;

  private View headLayoutView;

  public PdfListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names the field and the method in the error raised when the id is
    // missing.
    view = finder.findRequiredView(source, R.id.leftLayout, "field 'leftLayout' and method 'onViewClicked'");
    target.leftLayout = finder.castView(view, R.id.leftLayout, "field 'leftLayout'", RelativeLayout.class);
    leftLayoutView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a rapid double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_layout, "field 'rightLayout' and method 'onViewClicked'");
    // right_layout is cast to LinearLayout to match the activity's rightLayout field; a view of
    // another class fails the cast check here.
    target.rightLayout = finder.castView(view, R.id.right_layout, "field 'rightLayout'", LinearLayout.class);
    rightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAll, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = finder.castView(view, R.id.tvAll, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = finder.castView(view, R.id.tvSure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in a single call.
    target.bottomLayout = finder.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", PercentRelativeLayout.class);
    target.RecorListDown = finder.findRequiredViewAsType(source, R.id.RecorListDown, "field 'RecorListDown'", ListView.class);
    target.dataLayout = finder.findRequiredViewAsType(source, R.id.dataLayout, "field 'dataLayout'", PercentRelativeLayout.class);
    target.nImg = finder.findRequiredViewAsType(source, R.id.n_img, "field 'nImg'", ImageView.class);
    target.nTvToast = finder.findRequiredViewAsType(source, R.id.n_tvToast, "field 'nTvToast'", TextView.class);
    target.noDataLayout = finder.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", PercentLinearLayout.class);
    target.titleName = finder.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    target.tvToast = finder.findRequiredViewAsType(source, R.id.tvToast, "field 'tvToast'", TextView.class);
    view = finder.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onViewClicked'");
    target.headLayout = finder.castView(view, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    headLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeSearch = finder.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", TextView.class);
    target.RecorList = finder.findRequiredViewAsType(source, R.id.RecorList, "field 'RecorList'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftLayout = null;
    target.rightLayout = null;
    target.tvAll = null;
    target.tvSure = null;
    target.bottomLayout = null;
    target.RecorListDown = null;
    target.dataLayout = null;
    target.nImg = null;
    target.nTvToast = null;
    target.noDataLayout = null;
    target.titleName = null;
    target.tvToast = null;
    target.headLayout = null;
    target.homeSearch = null;
    target.RecorList = null;

    // The anonymous listeners capture target, so removing them drops the views' last reference to
    // the activity held by this binding.
    leftLayoutView.setOnClickListener(null);
    leftLayoutView = null;
    rightLayoutView.setOnClickListener(null);
    rightLayoutView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    headLayoutView.setOnClickListener(null);
    headLayoutView = null;

    this.target = null;
  }
}
