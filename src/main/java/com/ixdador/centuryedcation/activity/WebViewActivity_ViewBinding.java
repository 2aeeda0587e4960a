/*
 * Binds the activity's view fields by resource id from the source view and sends clicks on
 * head_layout to onViewClicked. The bindings stay until unbind clears them and removes that
 * listener.
 */
package com.ixdador.centuryedcation.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdador.centuryedcation.R;
import com.zalrino.core.web.BridgeWebView;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View headLayout;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // With no explicit source, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    // Required lookups fail with an error naming the field when the id is absent from the layout.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", BridgeWebView.class);
    target.homeSearch = Utils.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", TextView.class);
    target.Layout = Utils.findRequiredView(source, R.id.Layout, "field 'Layout'");
    target.id_just_buy = Utils.findRequiredViewAsType(source, R.id.id_just_buy, "field 'id_just_buy'", TextView.class);
    target.purchased = Utils.findRequiredViewAsType(source, R.id.purchased, "field 'purchased'", LinearLayout.class);
    target.flVideoContainer = Utils.findRequiredViewAsType(source, R.id.flVideoContainer, "field 'flVideoContainer'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.head_layout, "method 'onViewClicked'");
    headLayout = view;
    // The debouncing listener drops rapid repeat taps before they call onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.homeSearch = null;
    target.Layout = null;
    target.id_just_buy = null;
    target.purchased = null;
    target.flVideoContainer = null;

    headLayout.setOnClickListener(null);
    headLayout = null;
  }
}
