/*
 * Binds ten views of a DownLoadAcitivty through the Finder. Three of them, the two tab labels and
 * the header, get debouncing click listeners that all forward to the activity's onViewClicked.
 * unbind nulls every bound field, removes those three listeners through the references kept here,
 * and clears target, so a second call throws IllegalStateException.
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

public class DownLoadAcitivty_ViewBinding<T extends DownLoadAcitivty> implements Unbinder {
  protected T target;

  /**
   * These private fields keep the three clickable views so unbind can detach their listeners.
   */
  private View view2131231257;

  private View view2131231261;

  private View view2131230878;

  public DownLoadAcitivty_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.PDFList = finder.findRequiredViewAsType(source, R.id.PDFList, "field 'PDFList'", ListView.class);
    view = finder.findRequiredView(source, R.id.tvMp3, "field 'tvMp3' and method 'onViewClicked'");
    target.tvMp3 = finder.castView(view, R.id.tvMp3, "field 'tvMp3'", TextView.class);
    view2131231257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // View1 and View2 are bound without a type because the activity declares them as plain View.
    target.View1 = finder.findRequiredView(source, R.id.View1, "field 'View1'");
    view = finder.findRequiredView(source, R.id.tvPDF, "field 'tvPDF' and method 'onViewClicked'");
    target.tvPDF = finder.castView(view, R.id.tvPDF, "field 'tvPDF'", TextView.class);
    view2131231261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.View2 = finder.findRequiredView(source, R.id.View2, "field 'View2'");
    view = finder.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onViewClicked'");
    target.headLayout = finder.castView(view, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    view2131230878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No click binding is set on downList; the activity attaches its own item click listener in
    // onCreate.
    target.downList = finder.findRequiredViewAsType(source, R.id.downList, "field 'downList'", ListView.class);
    target.nImg = finder.findRequiredViewAsType(source, R.id.n_img, "field 'nImg'", ImageView.class);
    target.nTvToast = finder.findRequiredViewAsType(source, R.id.n_tvToast, "field 'nTvToast'", TextView.class);
    target.noDataLayout = finder.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", PercentLinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.PDFList = null;
    target.tvMp3 = null;
    target.View1 = null;
    target.tvPDF = null;
    target.View2 = null;
    target.headLayout = null;
    target.downList = null;
    target.nImg = null;
    target.nTvToast = null;
    target.noDataLayout = null;

    // Listeners are removed after the activity's fields are nulled, which works because these
    // references are held separately from them.
    view2131231257.setOnClickListener(null);
    view2131231257 = null;
    view2131231261.setOnClickListener(null);
    view2131231261 = null;
    view2131230878.setOnClickListener(null);
    view2131230878 = null;

    this.target = null;
  }
}
