/*
 * Connects RecordListActivity's fields to views in its layout and sends clicks on five of those
 * views to the activity's single onViewClicked handler. The constructor finds each required view
 * by id inside a source view, which defaults to the window's decor view, and casts it to the
 * field's type. For each clickable view it also keeps a private reference so the listener can be
 * removed later. unbind must follow construction and can run only once: it nulls the activity's
 * view fields and detaches the five listeners, and a second call throws.
 */
package com.ixdador.centuryedcation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.ixdador.centuryedcation.R;

public class RecordListActivity_ViewBinding implements Unbinder {
  private RecordListActivity target;

  /**
   * Clickable views are held here as well as on the target, so unbind can still reach them to
   * clear their listeners after the target's fields are nulled.
   */
  private View viewLeftLayout;

  private View viewRightLayout;

  private View viewTvAll;

  private View viewTvSure;

  private View viewHeadLayout;

  public RecordListActivity_ViewBinding(RecordListActivity target) {
    // Binds against the whole window, so the activity's content view must already be set or the
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public RecordListActivity_ViewBinding(final RecordListActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent from source, the description string goes into the thrown exception and
    // names both the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.leftLayout, "field 'leftLayout' and method 'onViewClicked'");
    target.leftLayout = Utils.castView(view, R.id.leftLayout, "field 'leftLayout'", RelativeLayout.class);
    viewLeftLayout = view;
    // All five clickable views share one handler, so onViewClicked has to tell them apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_layout, "field 'rightLayout' and method 'onViewClicked'");
    target.rightLayout = Utils.castView(view, R.id.right_layout, "field 'rightLayout'", LinearLayout.class);
    viewRightLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAll, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tvAll, "field 'tvAll'", TextView.class);
    viewTvAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tvSure, "field 'tvSure'", TextView.class);
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are found and cast in one step and need no stored reference.
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", PercentRelativeLayout.class);
    target.RecorListDown = Utils.findRequiredViewAsType(source, R.id.RecorListDown, "field 'RecorListDown'", ListView.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.dataLayout, "field 'dataLayout'", PercentRelativeLayout.class);
    target.nImg = Utils.findRequiredViewAsType(source, R.id.n_img, "field 'nImg'", ImageView.class);
    target.nTvToast = Utils.findRequiredViewAsType(source, R.id.n_tvToast, "field 'nTvToast'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", PercentLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onViewClicked'");
    target.headLayout = Utils.castView(view, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    viewHeadLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.homeSearch = Utils.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", TextView.class);
    target.RecorList = Utils.findRequiredViewAsType(source, R.id.RecorList, "field 'RecorList'", ListView.class);
  }

  @Override
  public void unbind() {
    RecordListActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here rather than touch fields that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.headLayout = null;
    target.homeSearch = null;
    target.RecorList = null;

    // Removing the listeners drops the anonymous classes' hold on target, so the views no longer
    // keep the activity reachable.
    viewLeftLayout.setOnClickListener(null);
    viewLeftLayout = null;
    viewRightLayout.setOnClickListener(null);
    viewRightLayout = null;
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
    viewHeadLayout.setOnClickListener(null);
    viewHeadLayout = null;
  }
}
