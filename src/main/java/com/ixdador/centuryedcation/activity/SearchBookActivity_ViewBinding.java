/*
 * Connects SearchBookActivity's view fields to its layout and sends clicks on the cancel label and
 * the two tab labels to the activity's onViewClicked. The constructor finds each id in the source
 * view and fails on a missing id or a wrong type. It also keeps the three clickable views so
 * unbind can later remove their listeners. unbind nulls all eleven fields and the three listeners
 * and can run only once; a second call throws.
 */
package com.ixdador.centuryedcation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.ixdador.centuryedcation.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchBookActivity_ViewBinding implements Unbinder {
  private SearchBookActivity target;

  private View viewTvCanser;

  private View viewSearchBook;

  private View viewSearchVedio;

  public SearchBookActivity_ViewBinding(SearchBookActivity target) {
    // The decor view covers the whole window, so setContentView must already have run, as it does
    // in onCreate before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SearchBookActivity_ViewBinding(final SearchBookActivity target, View source) {
    this.target = target;

    View view;
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", PercentLinearLayout.class);
    target.ListData = Utils.findRequiredViewAsType(source, R.id.ListData, "field 'ListData'", ListView.class);
    // The description string names the field and click method in the exception thrown when the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.tv_canser, "field 'tvCanser' and method 'onViewClicked'");
    target.tvCanser = Utils.castView(view, R.id.tv_canser, "field 'tvCanser'", TextView.class);
    viewTvCanser = view;
    // All three clickable views share one handler, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", PercentRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.searchBook, "field 'searchBook' and method 'onViewClicked'");
    target.searchBook = Utils.castView(view, R.id.searchBook, "field 'searchBook'", TextView.class);
    viewSearchBook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // View1 and View2 are declared as plain View, so they are found without a cast.
    target.View1 = Utils.findRequiredView(source, R.id.View1, "field 'View1'");
    view = Utils.findRequiredView(source, R.id.searchVedio, "field 'searchVedio' and method 'onViewClicked'");
    target.searchVedio = Utils.castView(view, R.id.searchVedio, "field 'searchVedio'", TextView.class);
    viewSearchVedio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.View2 = Utils.findRequiredView(source, R.id.View2, "field 'View2'");
    target.wkData = Utils.findRequiredViewAsType(source, R.id.wkData, "field 'wkData'", ListView.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchBookActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here rather than touch fields that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners drops their hold on the activity, so the views no longer keep it
    // reachable.
    viewTvCanser.setOnClickListener(null);
    viewTvCanser = null;
    viewSearchBook.setOnClickListener(null);
    viewSearchBook = null;
    viewSearchVedio.setOnClickListener(null);
    viewSearchVedio = null;
  }
}
