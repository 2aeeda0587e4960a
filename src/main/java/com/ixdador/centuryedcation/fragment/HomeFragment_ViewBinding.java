/*
 * Connects HomeFragment to its views: the constructor looks up id_empty and saoLayout in the
 * source view, failing if either is missing, and sends saoLayout clicks through a debouncing
 * listener to onViewClicked. unbind undoes this and may be called only once.
 */
package com.ixdador.centuryedcation.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdador.centuryedcation.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View saoLayout;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.id_empty = Utils.findRequiredViewAsType(source, R.id.id_empty, "field 'id_empty'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.saoLayout, "method 'onViewClicked'");
    saoLayout = view;
    // The debouncing listener drops extra taps that arrive straight after one click, so a quick
    // double tap opens the capture screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target is set to null by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_empty = null;

    // Removing the listener also drops its reference to the fragment.
    saoLayout.setOnClickListener(null);
    saoLayout = null;
  }
}
