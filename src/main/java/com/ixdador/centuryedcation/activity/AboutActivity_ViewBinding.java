/*
 * Wires AboutActivity to its layout: the constructor looks up each required view under source,
 * assigns the target's fields and attaches debounced click listeners that forward to
 * onViewClicked, and unbind reverses all of it. The views with listeners are kept in fields so
 * unbind can detach them without another lookup.
 */
package com.ixdador.centuryedcation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdador.centuryedcation.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View tvIcpView;

  private View headLayoutView;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.imgAbout = Utils.findRequiredViewAsType(source, R.id.img_about, "field 'imgAbout'", ImageView.class);
    target.homeSearch = Utils.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_icp, "field 'tvIcp' and method 'onViewClicked'");
    target.tvIcp = Utils.castView(view, R.id.tv_icp, "field 'tvIcp'", TextView.class);
    tvIcpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // head_layout has no field on the target, so only its view is kept, in headLayoutView, for its
    // listener.
    view = Utils.findRequiredView(source, R.id.head_layout, "method 'onViewClicked'");
    headLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAbout = null;
    target.homeSearch = null;
    target.tvTitle = null;
    target.tvIcp = null;

    tvIcpView.setOnClickListener(null);
    tvIcpView = null;
    headLayoutView.setOnClickListener(null);
    headLayoutView = null;
  }
}
