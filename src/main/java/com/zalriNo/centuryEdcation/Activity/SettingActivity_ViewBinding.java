/*
 * Connects SettingActivity to its layout. The constructor fills the activity's four view fields
 * and gives six views a DebouncingOnClickListener, each forwarding to onViewClicked, which tells
 * them apart by id. Each clicked view is also kept in its own field so unbind can detach its
 * listener later. unbind clears the activity's fields and those listeners, and works only once: a
 * second call finds target null and throws IllegalStateException.
 */
package com.zalriNo.centuryEdcation.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalriNo.centuryEdcation.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  private View view2131230963;

  private View view2131230878;

  private View view2131230803;

  private View view2131231100;

  private View view2131231338;

  private View view2131230837;

  /**
   * Each lookup is required: if an id is missing, the Finder throws, and the message names the
   * field or method being bound.
   */
  public SettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.homeSearch = finder.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", TextView.class);
    target.tvSize = finder.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    target.tvVersion = finder.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    // imgChoose is both a field and a click target, so one lookup serves both; castView checks
    // that the view is an ImageView.
    view = finder.findRequiredView(source, R.id.imgChoose, "field 'imgChoose' and method 'onViewClicked'");
    target.imgChoose = finder.castView(view, R.id.imgChoose, "field 'imgChoose'", ImageView.class);
    view2131230963 = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.head_layout, "method 'onViewClicked'");
    view2131230878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cachLayout, "method 'onViewClicked'");
    view2131230803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.outLayout, "method 'onViewClicked'");
    view2131231100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vLayout, "method 'onViewClicked'");
    view2131231338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.deleteAccount, "method 'onViewClicked'");
    view2131230837 = view;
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
    // Stops a second unbind, because the end of this method sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's view fields become null, so any later use of them in SettingActivity fails.
    target.homeSearch = null;
    target.tvSize = null;
    target.tvVersion = null;
    target.imgChoose = null;

    view2131230963.setOnClickListener(null);
    view2131230963 = null;
    view2131230878.setOnClickListener(null);
    view2131230878 = null;
    view2131230803.setOnClickListener(null);
    view2131230803 = null;
    view2131231100.setOnClickListener(null);
    view2131231100 = null;
    view2131231338.setOnClickListener(null);
    view2131231338 = null;
    view2131230837.setOnClickListener(null);
    view2131230837 = null;

    // Cleared last, so every step above still reaches the activity.
    this.target = null;
  }
}
