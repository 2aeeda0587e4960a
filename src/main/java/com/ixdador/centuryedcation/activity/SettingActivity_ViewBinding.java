/*
 * Binds SettingActivity's views. The constructor finds each id in the source view, stores the four
 * typed views in the activity's fields and gives six views a click listener that forwards to
 * onViewClicked. It keeps its own references to those clicked views so that unbind can remove the
 * listeners and null every field it set; unbind may be called only once.
 */
package com.ixdador.centuryedcation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdador.centuryedcation.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View imgChooseView;
  private View headLayoutView;
  private View cachLayoutView;
  private View outLayoutView;
  private View vLayoutView;
  private View deleteAccountView;

  /**
   * Uses the window's decor view as the source, so the layout must already be set on the activity.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing from the layout or the view has another
    // type.
    target.homeSearch = Utils.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    // imgChoose is both a bound field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.imgChoose, "field 'imgChoose' and method 'onViewClicked'");
    target.imgChoose = Utils.castView(view, R.id.imgChoose, "field 'imgChoose'", ImageView.class);
    imgChooseView = view;
    // DebouncingOnClickListener ignores a click that follows too quickly on the one just handled,
    // so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_layout, "method 'onViewClicked'");
    headLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cachLayout, "method 'onViewClicked'");
    cachLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.outLayout, "method 'onViewClicked'");
    outLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vLayout, "method 'onViewClicked'");
    vLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteAccount, "method 'onViewClicked'");
    deleteAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeSearch = null;
    target.tvSize = null;
    target.tvVersion = null;
    target.imgChoose = null;

    // Listeners are removed so the views no longer call into the released activity.
    imgChooseView.setOnClickListener(null);
    imgChooseView = null;
    headLayoutView.setOnClickListener(null);
    headLayoutView = null;
    cachLayoutView.setOnClickListener(null);
    cachLayoutView = null;
    outLayoutView.setOnClickListener(null);
    outLayoutView = null;
    vLayoutView.setOnClickListener(null);
    vLayoutView = null;
    deleteAccountView.setOnClickListener(null);
    deleteAccountView = null;
  }
}
