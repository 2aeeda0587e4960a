/*
 * Looks up each required view in the source and stores it in the matching DownManagerActivity
 * field. The two tab labels and the header are wired to the activity's onViewClicked. unbind
 * reverses this by clearing those fields, detaching the three click listeners and dropping the
 * target.
 */
package com.zalriNo.centuryEdcation.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalriNo.centuryEdcation.R;
import com.zalriNo.centuryEdcation.Widgets.MyPager;

public class DownManagerActivity_ViewBinding<T extends DownManagerActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the target's
   * fields are nulled.
   */
  private View tvMp3ClickView;
  private View tvPDFClickView;
  private View headLayoutClickView;

  public DownManagerActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the layout lacks
    // this id.
    view = finder.findRequiredView(source, R.id.tvMp3, "field 'tvMp3' and method 'onViewClicked'");
    target.tvMp3 = finder.castView(view, R.id.tvMp3, "field 'tvMp3'", TextView.class);
    tvMp3ClickView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap switches
    // pages once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // View1 and View2 are plain underline views, so they are stored without a cast.
    target.View1 = finder.findRequiredView(source, R.id.View1, "field 'View1'");
    view = finder.findRequiredView(source, R.id.tvPDF, "field 'tvPDF' and method 'onViewClicked'");
    target.tvPDF = finder.castView(view, R.id.tvPDF, "field 'tvPDF'", TextView.class);
    tvPDFClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.View2 = finder.findRequiredView(source, R.id.View2, "field 'View2'");
    target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MyPager.class);
    view = finder.findRequiredView(source, R.id.head_layout, "method 'onViewClicked'");
    headLayoutClickView = view;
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
    // A second unbind call fails here because target was set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMp3 = null;
    target.View1 = null;
    target.tvPDF = null;
    target.View2 = null;
    target.viewpager = null;

    tvMp3ClickView.setOnClickListener(null);
    tvMp3ClickView = null;
    tvPDFClickView.setOnClickListener(null);
    tvPDFClickView = null;
    headLayoutClickView.setOnClickListener(null);
    headLayoutClickView = null;

    this.target = null;
  }
}
