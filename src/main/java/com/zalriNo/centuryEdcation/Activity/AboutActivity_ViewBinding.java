/*
 * Wires AboutActivity to its layout: the constructor fills the two TextView fields and sends
 * header clicks to onViewClicked, and unbind undoes all of it. The header view is kept here only
 * so unbind can detach its listener.
 */
package com.zalriNo.centuryEdcation.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalriNo.centuryEdcation.R;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  protected T target;

  private View headLayoutView;

  public AboutActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the id is missing from the layout, naming the field or
    // method in the message.
    target.homeSearch = finder.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.head_layout, "method 'onViewClicked'");
    headLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeSearch = null;
    target.tvTitle = null;

    headLayoutView.setOnClickListener(null);
    headLayoutView = null;

    this.target = null;
  }
}
