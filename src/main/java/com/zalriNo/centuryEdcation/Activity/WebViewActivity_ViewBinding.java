/*
 * Connects a WebViewActivity to its layout: the constructor looks up each bound view and stores it
 * in the matching field, and it attaches the head_layout click to onViewClicked. unbind nulls
 * those fields and detaches the listener.
 */
package com.zalriNo.centuryEdcation.Activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zalriNo.centuryEdcation.R;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener it attached.
   */
  private View headLayoutView;

  public WebViewActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type stops binding with an error that names the
    // field.
    target.webView = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView'", BridgeWebView.class);
    target.homeSearch = finder.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", TextView.class);
    target.Layout = finder.findRequiredView(source, R.id.Layout, "field 'Layout'");
    target.id_just_buy = finder.findRequiredViewAsType(source, R.id.id_just_buy, "field 'id_just_buy'", TextView.class);
    target.purchased = finder.findRequiredViewAsType(source, R.id.purchased, "field 'purchased'", LinearLayout.class);
    target.flVideoContainer = finder.findRequiredViewAsType(source, R.id.flVideoContainer, "field 'flVideoContainer'", FrameLayout.class);
    view = finder.findRequiredView(source, R.id.head_layout, "method 'onViewClicked'");
    headLayoutView = view;
    // The debouncing listener drops rapid repeat taps, so onViewClicked does not finish the screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so a second call throws instead of clearing anything
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.homeSearch = null;
    target.Layout = null;
    target.id_just_buy = null;
    target.purchased = null;
    target.flVideoContainer = null;

    headLayoutView.setOnClickListener(null);
    headLayoutView = null;

    this.target = null;
  }
}
