/*
 * Binds AliveActivity's fields to views in its layout and routes taps on the header and both sort
 * labels to onViewClicked through debounced listeners. The constructor fills every target field
 * and keeps the three clickable views; unbind nulls the fields, detaches those listeners and
 * clears its own references, and can run only once.
 */
package com.ixdador.centuryedcation.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.percent.support.PercentLinearLayout;
import com.ixdador.centuryedcation.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AliveActivity_ViewBinding implements Unbinder {
  private AliveActivity target;

  private View headLayoutView;

  private View tvDateView;

  private View tvNameView;

  public AliveActivity_ViewBinding(AliveActivity target) {
    // Looks views up from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public AliveActivity_ViewBinding(final AliveActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found once, cast into the target field and stored locally, so the same
    // instance gets the listener and can be detached later.
    view = Utils.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onViewClicked'");
    target.headLayout = Utils.castView(view, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    headLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeSearch = Utils.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tvName, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are only cast and assigned; a missing id or wrong type makes
    // Utils throw, naming the field in its message.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noLayout = Utils.findRequiredViewAsType(source, R.id.noLayout, "field 'noLayout'", PercentLinearLayout.class);
  }

  @Override
  public void unbind() {
    AliveActivity target = this.target;
    // target is nulled before fields are cleared, so a second call fails here instead of touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headLayout = null;
    target.homeSearch = null;
    target.tvDate = null;
    target.tvName = null;
    target.gridView = null;
    target.refreshLayout = null;
    target.noLayout = null;

    // Detaching listeners drops the anonymous classes that hold the final target reference.
    headLayoutView.setOnClickListener(null);
    headLayoutView = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
  }
}
