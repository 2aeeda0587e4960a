/*
 * Connects RecordListActivity's view fields to the views found in a source, and sends clicks on
 * five of them to the activity's onViewClicked. The constructor looks up each required view
 * through Finder and casts it to the field's type. For clickable views it also keeps a private
 * reference so that unbind can detach the listener later. Calls must go constructor first, then
 * unbind once. A second unbind finds target null and throws IllegalStateException.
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

/**
 * The type parameter lets the same binding serve RecordListActivity or a subclass, because every
 * field it writes is declared on RecordListActivity.
 */
public class RecordListActivity_ViewBinding<T extends RecordListActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind. A null value means the bindings were
   * already released.
   */
  protected T target;

  /**
   * Held only so unbind can remove the click listener from the leftLayout view. The four View
   * fields below do the same for rightLayout, tvAll, tvSure and headLayout.
   */
  private View view2131297026;

  private View view2131297180;

  private View view2131297288;

  private View view2131297295;

  private View view2131297134;

  public RecordListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string is what Finder reports when a required view cannot be found. It names
    // both the field and the click method that depend on this view.
    view = finder.findRequiredView(source, R.id.leftLayout, "field 'leftLayout' and method 'onViewClicked'");
    target.leftLayout = finder.castView(view, R.id.leftLayout, "field 'leftLayout'", RelativeLayout.class);
    view2131297026 = view;
    // All five clickable views forward to the same onViewClicked, so the activity must tell them
    // apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_layout, "field 'rightLayout' and method 'onViewClicked'");
    target.rightLayout = finder.castView(view, R.id.right_layout, "field 'rightLayout'", LinearLayout.class);
    view2131297180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAll, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = finder.castView(view, R.id.tvAll, "field 'tvAll'", TextView.class);
    view2131297288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = finder.castView(view, R.id.tvSure, "field 'tvSure'", TextView.class);
    view2131297295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call. No reference is kept for them,
    // because unbind only has to null the target field.
    target.bottomLayout = finder.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", PercentRelativeLayout.class);
    target.RecorListDown = finder.findRequiredViewAsType(source, R.id.RecorListDown, "field 'RecorListDown'", ListView.class);
    target.dataLayout = finder.findRequiredViewAsType(source, R.id.dataLayout, "field 'dataLayout'", PercentRelativeLayout.class);
    target.nImg = finder.findRequiredViewAsType(source, R.id.n_img, "field 'nImg'", ImageView.class);
    target.nTvToast = finder.findRequiredViewAsType(source, R.id.n_tvToast, "field 'nTvToast'", TextView.class);
    target.noDataLayout = finder.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", PercentLinearLayout.class);
    view = finder.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onViewClicked'");
    target.headLayout = finder.castView(view, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    view2131297134 = view;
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
    // Guards against a second unbind after the target reference was dropped below.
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
    target.headLayout = null;
    target.homeSearch = null;
    target.RecorList = null;

    // Listeners are detached because each anonymous listener captures target, so leaving them on
    // the views would keep the activity reachable.
    view2131297026.setOnClickListener(null);
    view2131297026 = null;
    view2131297180.setOnClickListener(null);
    view2131297180 = null;
    view2131297288.setOnClickListener(null);
    view2131297288 = null;
    view2131297295.setOnClickListener(null);
    view2131297295 = null;
    view2131297134.setOnClickListener(null);
    view2131297134 = null;

    // Clearing target last makes any later unbind call fail the check above.
    this.target = null;
  }
}
