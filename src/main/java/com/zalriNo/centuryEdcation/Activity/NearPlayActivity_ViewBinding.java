/*
 * Looks up NearPlayActivity's views by id, assigns them into its fields, and attaches debounced
 * click listeners to the header and clear-all views, both calling onViewClicked. The two clickable
 * views are kept in fields so unbind can detach their listeners; unbind nulls every assigned field
 * and may run only once.
 */
package com.zalriNo.centuryEdcation.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.king.percent.support.PercentLinearLayout;
import com.zalriNo.centuryEdcation.R;

public class NearPlayActivity_ViewBinding<T extends NearPlayActivity> implements Unbinder {
  protected T target;

  private View headLayoutView;

  private View tvAllDelView;

  /**
   * Each findRequired call fails when its id is absent from the source or has the wrong view type,
   * so the layout must provide all seven ids.
   */
  public NearPlayActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.downList = finder.findRequiredViewAsType(source, R.id.downList, "field 'downList'", ListView.class);
    target.nImg = finder.findRequiredViewAsType(source, R.id.n_img, "field 'nImg'", ImageView.class);
    target.nTvToast = finder.findRequiredViewAsType(source, R.id.n_tvToast, "field 'nTvToast'", TextView.class);
    target.noDataLayout = finder.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", PercentLinearLayout.class);
    // The header view serves both as the headLayout field and as a click source, so it is fetched
    // once, cast to RelativeLayout, and remembered for unbind.
    view = finder.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onViewClicked'");
    target.headLayout = finder.castView(view, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    headLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAllDel, "field 'tvAllDel' and method 'onViewClicked'");
    target.tvAllDel = finder.castView(view, R.id.tvAllDel, "field 'tvAllDel'", TextView.class);
    tvAllDelView = view;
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
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.downList = null;
    target.nImg = null;
    target.nTvToast = null;
    target.noDataLayout = null;
    target.headLayout = null;
    target.tvAllDel = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the released activity.
    headLayoutView.setOnClickListener(null);
    headLayoutView = null;
    tvAllDelView.setOnClickListener(null);
    tvAllDelView = null;

    this.target = null;
  }
}
