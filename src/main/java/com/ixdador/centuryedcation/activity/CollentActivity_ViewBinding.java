/*
 * Wires CollentActivity's layout into the activity. The constructor looks up each required view by
 * id, stores it in the activity's field, and gives six clickable views a debounced click listener
 * that forwards to the activity's single onViewClicked handler. unbind reverses this: it clears
 * the activity's view fields and detaches every listener, so the views no longer reach the
 * activity. unbind may run only once.
 */
package com.ixdador.centuryedcation.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.ixdador.centuryedcation.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CollentActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private CollentActivity target;

  /**
   * Each *Click field keeps the view that got a listener so unbind can remove it. head_layout has
   * no activity field, so headLayoutClick is the only reference to it here.
   */
  private View rightLayoutClick;
  private View homeSearchClick;
  private View homeVedioClick;
  private View tvAllClick;
  private View tvSureClick;
  private View headLayoutClick;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's whole view tree. The content view must already be set, or the required lookups
   * throw.
   */
  public CollentActivity_ViewBinding(CollentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollentActivity_ViewBinding(final CollentActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the activity field, recorded for
    // unbind, then given its listener.
    View view;
    // findRequiredViewAsType throws with the quoted description if the id is absent or the view
    // has another type, so a layout change surfaces at bind time rather than as a later null
    // field.
    target.tvManager = Utils.findRequiredViewAsType(source, R.id.tvManager, "field 'tvManager'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_layout, "field 'rightLayout' and method 'onViewClicked'");
    target.rightLayout = Utils.castView(view, R.id.right_layout, "field 'rightLayout'", RelativeLayout.class);
    rightLayoutClick = view;
    // The debouncing wrapper suppresses rapid repeat clicks. Every clickable view here routes to
    // the same onViewClicked, which must branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nImg = Utils.findRequiredViewAsType(source, R.id.n_img, "field 'nImg'", ImageView.class);
    target.nTvToast = Utils.findRequiredViewAsType(source, R.id.n_tvToast, "field 'nTvToast'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", PercentLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.home_search, "field 'homeSearch' and method 'onViewClicked'");
    target.homeSearch = Utils.castView(view, R.id.home_search, "field 'homeSearch'", TextView.class);
    homeSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_vedio, "field 'homeVedio' and method 'onViewClicked'");
    target.homeVedio = Utils.castView(view, R.id.home_vedio, "field 'homeVedio'", TextView.class);
    homeVedioClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.dataGrid = Utils.findRequiredViewAsType(source, R.id.dataGrid, "field 'dataGrid'", GridView.class);
    // View1 and View2 are bound as plain View, with no type check.
    target.View1 = Utils.findRequiredView(source, R.id.View1, "field 'View1'");
    target.View2 = Utils.findRequiredView(source, R.id.View2, "field 'View2'");
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", PercentRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAll, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tvAll, "field 'tvAll'", TextView.class);
    tvAllClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tvSure, "field 'tvSure'", TextView.class);
    tvSureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // head_layout gets no field, only a listener; its clicks still reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.head_layout, "method 'onViewClicked'");
    headLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before nulling so the fields below can still be cleared through it.
    // Nulling the field first makes a repeat call hit the exception.
    CollentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners are detached because they capture the activity. Without this, a view outliving the
    // binding would keep the activity reachable.
    rightLayoutClick.setOnClickListener(null);
    rightLayoutClick = null;
    homeSearchClick.setOnClickListener(null);
    homeSearchClick = null;
    homeVedioClick.setOnClickListener(null);
    homeVedioClick = null;
    tvAllClick.setOnClickListener(null);
    tvAllClick = null;
    tvSureClick.setOnClickListener(null);
    tvSureClick = null;
    headLayoutClick.setOnClickListener(null);
    headLayoutClick = null;
  }
}
