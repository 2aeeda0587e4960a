/*
 * Binds WeiXinPayActivity's header, name and price views and routes clicks on the header and the
 * pay button to onViewClicked. unbind clears the fields, detaches both listeners and throws if run
 * twice.
 */
package com.ixdador.centuryedcation.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdador.centuryedcation.R;

public class WeiXinPayActivity_ViewBinding implements Unbinder {
  private WeiXinPayActivity target;

  private View headLayoutClickView;
  private View tvPayClickView;

  /**
   * Uses the decor view as the root, so the content view has to be set first, as onCreate does
   * before ButterKnife.bind.
   */
  public WeiXinPayActivity_ViewBinding(WeiXinPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeiXinPayActivity_ViewBinding(final WeiXinPayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onViewClicked'");
    target.headLayout = Utils.castView(view, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    headLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeSearch = Utils.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_Price, "field 'tvPrice'", TextView.class);
    // The pay button has no field in the activity; it is looked up only to attach the listener, so
    // the description names just the method.
    view = Utils.findRequiredView(source, R.id.tvPay, "method 'onViewClicked'");
    tvPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WeiXinPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headLayout = null;
    target.homeSearch = null;
    target.tvName = null;
    target.tvPrice = null;

    // Listeners are detached through the kept references, since the pay button has no activity
    // field to reach it by.
    headLayoutClickView.setOnClickListener(null);
    headLayoutClickView = null;
    tvPayClickView.setOnClickListener(null);
    tvPayClickView = null;
  }
}
