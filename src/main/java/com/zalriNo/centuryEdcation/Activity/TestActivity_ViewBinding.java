/*
 * Attaches a click listener to head_layout that calls TestActivity.onViewClicked() with no
 * argument, and removes it in unbind. No view is stored on the activity, so unbind only has to
 * clear this one listener.
 */
package com.zalriNo.centuryEdcation.Activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalriNo.centuryEdcation.R;

public class TestActivity_ViewBinding<T extends TestActivity> implements Unbinder {
  protected T target;

  private View view2131230878;

  public TestActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The lookup is required, so a layout without head_layout makes the Finder throw while
    // binding.
    view = finder.findRequiredView(source, R.id.head_layout, "method 'onViewClicked'");
    view2131230878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once the first unbind nulls target, any later call throws here instead of touching a cleared
    // view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131230878.setOnClickListener(null);
    view2131230878 = null;

    this.target = null;
  }
}
