/*
 * Looks up IBSNActivity's header layout, search label, number field and search button inside a
 * root view, stores them in the activity's fields, and attaches debounced click listeners that
 * forward to the activity's onViewClicked handlers. Every lookup is required, so the layout must
 * contain each id; unbind undoes the work once and detaches the listeners.
 */
package com.ixdador.centuryedcation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdador.centuryedcation.R;

public class IBSNActivity_ViewBinding implements Unbinder {
  private IBSNActivity target;

  private View headLayoutView;

  private View tvSearView;

  /**
   * Searches the window's decor view, so the whole activity layout set by setContentView is
   * covered.
   */
  public IBSNActivity_ViewBinding(IBSNActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IBSNActivity_ViewBinding(final IBSNActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head_layout, "field 'headLayout', method 'onViewClicked', and method 'onViewClicked'");
    target.headLayout = Utils.castView(view, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    headLayoutView = view;
    // A click on the head layout calls both onViewClicked overloads, the no-argument one first and
    // then the one taking the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    target.homeSearch = Utils.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", TextView.class);
    target.edNum = Utils.findRequiredViewAsType(source, R.id.ed_num, "field 'edNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sear, "field 'tvSear' and method 'onViewClicked'");
    target.tvSear = Utils.castView(view, R.id.tv_sear, "field 'tvSear'", TextView.class);
    tvSearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IBSNActivity target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headLayout = null;
    target.homeSearch = null;
    target.edNum = null;
    target.tvSear = null;

    // Removing the listeners drops the views' references back to the activity through the
    // anonymous listeners.
    headLayoutView.setOnClickListener(null);
    headLayoutView = null;
    tvSearView.setOnClickListener(null);
    tvSearView = null;
  }
}
