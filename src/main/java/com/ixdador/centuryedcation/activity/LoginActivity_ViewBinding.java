/*
 * Connects LoginActivity to its layout: it finds the name and password fields, the login button
 * and the agreement icon and stores them in the activity's fields. It then attaches a debounced
 * click listener to each of thirteen clickable views, all forwarding to the single
 * onViewClicked(View) dispatcher, which tells them apart by id. Each lookup is required, so the
 * layout must contain every id. unbind clears the activity fields and detaches every listener, and
 * may run only once.
 */
package com.ixdador.centuryedcation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdador.centuryedcation.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each click-bound view is kept so unbind can remove its listener; views that have no activity
   * field are reachable only through these.
   */
  private View tvSearView;

  private View agreeIconView;

  private View tvSignView;

  private View tvForgetPWDView;

  private View imgWeiXinView;

  private View imgQQView;

  private View skipLayoutView;

  private View qqLayoutView;

  private View wxLayoutView;

  private View tvRuleView;

  private View tvRule1View;

  private View rlueLayoutView;

  private View rlueLayout2View;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the window's decor view, so the full content set by setContentView is covered.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The input fields get no click listener; the activity attaches its own text watchers in
    // onCreate.
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_Name, "field 'edName'", EditText.class);
    target.edPwd = Utils.findRequiredViewAsType(source, R.id.ed_Pwd, "field 'edPwd'", EditText.class);
    // The login button is both stored and click-bound, so one lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.tv_sear, "field 'tvSear' and method 'onViewClicked'");
    target.tvSear = Utils.castView(view, R.id.tv_sear, "field 'tvSear'", TextView.class);
    tvSearView = view;
    // The debouncing listener keeps quick repeated taps from running the handler more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clicking the agree icon toggles its selection in the activity, and the activity's login
    // checks read that state through this field.
    view = Utils.findRequiredView(source, R.id.login_rule_agree_but, "field 'agreeIcon' and method 'onViewClicked'");
    target.agreeIcon = Utils.castView(view, R.id.login_rule_agree_but, "field 'agreeIcon'", ImageView.class);
    agreeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are bound only for clicks and get no activity field.
    view = Utils.findRequiredView(source, R.id.tvSign, "method 'onViewClicked'");
    tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgetPWD, "method 'onViewClicked'");
    tvForgetPWDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Img_WeiXin, "method 'onViewClicked'");
    imgWeiXinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Img_QQ, "method 'onViewClicked'");
    imgQQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.skipLayout, "method 'onViewClicked'");
    skipLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.QQLayout, "method 'onViewClicked'");
    qqLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wxLayout, "method 'onViewClicked'");
    wxLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRule, "method 'onViewClicked'");
    tvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRule1, "method 'onViewClicked'");
    tvRule1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlueLayout, "method 'onViewClicked'");
    rlueLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlueLayout2, "method 'onViewClicked'");
    rlueLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are cleared first, then each stored view's listener is detached.
    target.edName = null;
    target.edPwd = null;
    target.tvSear = null;
    target.agreeIcon = null;

    // Detaching drops each view's reference to the activity held by the anonymous listener.
    tvSearView.setOnClickListener(null);
    tvSearView = null;
    agreeIconView.setOnClickListener(null);
    agreeIconView = null;
    tvSignView.setOnClickListener(null);
    tvSignView = null;
    tvForgetPWDView.setOnClickListener(null);
    tvForgetPWDView = null;
    imgWeiXinView.setOnClickListener(null);
    imgWeiXinView = null;
    imgQQView.setOnClickListener(null);
    imgQQView = null;
    skipLayoutView.setOnClickListener(null);
    skipLayoutView = null;
    qqLayoutView.setOnClickListener(null);
    qqLayoutView = null;
    wxLayoutView.setOnClickListener(null);
    wxLayoutView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
    tvRule1View.setOnClickListener(null);
    tvRule1View = null;
    rlueLayoutView.setOnClickListener(null);
    rlueLayoutView = null;
    rlueLayout2View.setOnClickListener(null);
    rlueLayout2View = null;
  }
}
