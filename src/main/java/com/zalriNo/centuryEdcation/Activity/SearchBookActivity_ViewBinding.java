/*
 * Assigns SearchBookActivity's view fields from a source and routes clicks on tv_canser,
 * searchBook and searchVedio to the activity's onViewClicked. The constructor finds each required
 * view through Finder, casts it, and keeps references to the clickable ones. unbind nulls the
 * activity fields, removes those three listeners and drops target. Calling unbind a second time
 * throws IllegalStateException.
 */
package com.zalriNo.centuryEdcation.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.zalriNo.centuryEdcation.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchBookActivity_ViewBinding<T extends SearchBookActivity> implements Unbinder {
  /**
   * Non-null only between construction and unbind; the null check in unbind relies on that.
   */
  protected T target;

  /**
   * These three View fields exist so unbind can remove the click listeners from searchBook,
   * searchVedio and tv_canser.
   */
  private View view2131297314;

  private View view2131297321;

  private View view2131297325;

  public SearchBookActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.noDataLayout = finder.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", PercentLinearLayout.class);
    target.ListData = finder.findRequiredViewAsType(source, R.id.ListData, "field 'ListData'", ListView.class);
    // The tv_canser view is both stored in tvCanser and wired to onViewClicked, where it finishes
    // the activity.
    view = finder.findRequiredView(source, R.id.tv_canser, "field 'tvCanser' and method 'onViewClicked'");
    target.tvCanser = finder.castView(view, R.id.tv_canser, "field 'tvCanser'", TextView.class);
    view2131297325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchLayout = finder.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", PercentRelativeLayout.class);
    view = finder.findRequiredView(source, R.id.searchBook, "field 'searchBook' and method 'onViewClicked'");
    target.searchBook = finder.castView(view, R.id.searchBook, "field 'searchBook'", TextView.class);
    view2131297314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // View1 and View2 are declared as plain View, so no cast step is needed. They are the tab
    // underlines recoloured on tab clicks.
    target.View1 = finder.findRequiredView(source, R.id.View1, "field 'View1'");
    view = finder.findRequiredView(source, R.id.searchVedio, "field 'searchVedio' and method 'onViewClicked'");
    target.searchVedio = finder.castView(view, R.id.searchVedio, "field 'searchVedio'", TextView.class);
    view2131297321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.View2 = finder.findRequiredView(source, R.id.View2, "field 'View2'");
    target.wkData = finder.findRequiredViewAsType(source, R.id.wkData, "field 'wkData'", ListView.class);
    target.edSearch = finder.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    // refreshLayout is required here, so binding fails if the layout lacks it, even though the
    // activity null-checks it later.
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a repeated unbind, which would otherwise call setOnClickListener on views already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.noDataLayout = null;
    target.ListData = null;
    target.tvCanser = null;
    target.searchLayout = null;
    target.searchBook = null;
    target.View1 = null;
    target.searchVedio = null;
    target.View2 = null;
    target.wkData = null;
    target.edSearch = null;
    target.refreshLayout = null;

    // Detaching the listeners breaks their captured reference to target before the activity is
    // released.
    view2131297325.setOnClickListener(null);
    view2131297325 = null;
    view2131297314.setOnClickListener(null);
    view2131297314 = null;
    view2131297321.setOnClickListener(null);
    view2131297321 = null;

    this.target = null;
  }
}
