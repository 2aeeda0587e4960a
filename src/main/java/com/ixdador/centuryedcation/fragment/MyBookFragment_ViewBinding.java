/*
 * Wires an inflated layout into MyBookFragment: it fills seven view fields and sends clicks on
 * four of them to the fragment's single onViewClicked, which has to tell the views apart by the
 * View it receives. The constructor looks up each id in source; a missing id or a view of the
 * wrong class makes the lookup fail. The four clickable views are also kept here, so unbind can
 * detach their listeners after it has cleared the fragment's fields. unbind works only once,
 * because a second call finds target already null and throws.
 */
package com.ixdador.centuryedcation.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.widgets.Override_GridView;
import com.ixdador.centuryedcation.widgets.ScrollViewPullToRefreshView;

public class MyBookFragment_ViewBinding implements Unbinder {
  private MyBookFragment target;

  /**
   * Kept apart from the fragment's fields so that unbind can still reach these views after it has
   * nulled them on the fragment.
   */
  private View downLayoutView;
  private View nearPlayLayoutView;
  private View tvDateView;
  private View tvNameView;

  @UiThread
  public MyBookFragment_ViewBinding(final MyBookFragment target, View source) {
    this.target = target;

    target.noLayout = Utils.findRequiredViewAsType(source, R.id.noLayout, "field 'noLayout'", PercentLinearLayout.class);
    View view;
    // The view is fetched once and then cast, because that one instance both fills the field and
    // takes the click listener.
    view = Utils.findRequiredView(source, R.id.downLayout, "field 'downLayout' and method 'onViewClicked'");
    target.downLayout = Utils.castView(view, R.id.downLayout, "field 'downLayout'", PercentRelativeLayout.class);
    downLayoutView = view;
    // The anonymous listener captures target, so the fragment stays reachable from this view until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nearPlayLayout, "field 'nearPlayLayout' and method 'onViewClicked'");
    target.nearPlayLayout = Utils.castView(view, R.id.nearPlayLayout, "field 'nearPlayLayout'", PercentRelativeLayout.class);
    nearPlayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.dataGrid = Utils.findRequiredViewAsType(source, R.id.dataGrid, "field 'dataGrid'", Override_GridView.class);
    target.mainPullRefreshView = Utils.findRequiredViewAsType(source, R.id.main_pull_refresh_view, "field 'mainPullRefreshView'", ScrollViewPullToRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBookFragment target = this.target;
    // A second unbind ends here with IllegalStateException instead of hitting null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later call fails at the guard above.
    this.target = null;

    target.noLayout = null;
    target.downLayout = null;
    target.nearPlayLayout = null;
    target.tvDate = null;
    target.tvName = null;
    target.dataGrid = null;
    target.mainPullRefreshView = null;

    // Removing each listener drops the listener's captured reference to the fragment, and nulling
    // the field drops this object's own reference to the view.
    downLayoutView.setOnClickListener(null);
    downLayoutView = null;
    nearPlayLayoutView.setOnClickListener(null);
    nearPlayLayoutView = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
  }
}
