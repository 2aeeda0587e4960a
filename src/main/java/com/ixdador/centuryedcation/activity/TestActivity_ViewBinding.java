/*
 * Wires the head_layout view of a TestActivity to its onViewClicked without storing any view in
 * the activity. The private field holds that view only so unbind can detach the listener.
 */
package com.ixdador.centuryedcation.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdador.centuryedcation.R;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  private View view7f0901a2;

  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head_layout, "method 'onViewClicked'");
    view7f0901a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // No activity fields to clear, so unbind only guards against a second call and removes the
    // listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view7f0901a2.setOnClickListener(null);
    view7f0901a2 = null;
  }
}
