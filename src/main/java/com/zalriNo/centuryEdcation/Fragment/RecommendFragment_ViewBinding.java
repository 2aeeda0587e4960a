/*
 * Connects a RecommendFragment to its layout: it looks up required views by id in the source,
 * writes them into the fragment's package-private fields, and sends clicks on three tiles to
 * onViewClicked. unbind undoes every step and can run only once per binding.
 */
package com.zalriNo.centuryEdcation.Fragment;

import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.king.percent.support.PercentLinearLayout;
import com.zalriNo.centuryEdcation.R;
import com.zalriNo.centuryEdcation.Widgets.ScrollViewPullToRefreshView;

public class RecommendFragment_ViewBinding<T extends RecommendFragment> implements Unbinder {
  protected T target;

  /**
   * Each tile view is kept after binding so unbind can remove its click listener.
   */
  private View classLayouClick;

  private View classLayou2Click;

  private View classLayou3Click;

  public RecommendFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The quoted description names the field, and for the tiles also the method, reported when a
    // required id is absent from the layout.
    target.mainPullRefreshView = finder.findRequiredViewAsType(source, R.id.main_pull_refresh_view, "field 'mainPullRefreshView'", ScrollViewPullToRefreshView.class);
    target.scrollViewLayout = finder.findRequiredViewAsType(source, R.id.scrollViewLayout, "field 'scrollViewLayout'", ScrollView.class);
    view = finder.findRequiredView(source, R.id.classLayou, "field 'classLayou' and method 'onViewClicked'");
    target.classLayou = finder.castView(view, R.id.classLayou, "field 'classLayou'", PercentLinearLayout.class);
    classLayouClick = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so one tap opens a single target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.classLayou2, "field 'classLayou2' and method 'onViewClicked'");
    target.classLayou2 = finder.castView(view, R.id.classLayou2, "field 'classLayou2'", PercentLinearLayout.class);
    classLayou2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.classLayou3, "field 'classLayou3' and method 'onViewClicked'");
    target.classLayou3 = finder.castView(view, R.id.classLayou3, "field 'classLayou3'", PercentLinearLayout.class);
    classLayou3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainPullRefreshView = null;
    target.scrollViewLayout = null;
    target.classLayou = null;
    target.classLayou2 = null;
    target.classLayou3 = null;

    // Removing the listeners stops the views from still calling a fragment whose view has been
    // destroyed.
    classLayouClick.setOnClickListener(null);
    classLayouClick = null;
    classLayou2Click.setOnClickListener(null);
    classLayou2Click = null;
    classLayou3Click.setOnClickListener(null);
    classLayou3Click = null;

    this.target = null;
  }
}
