/*
 * Connects LoginActivity to its layout. It finds the two edit fields, the login button and the
 * agreement icon, and stores them in the activity's fields. It attaches a listener to each of
 * thirteen views that forwards every tap to onViewClicked. Each clickable view is also kept in its
 * own field so unbind can detach its listener. unbind clears all of this and can run once only; a
 * second call throws.
 */
package com.zalriNo.centuryEdcation.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalriNo.centuryEdcation.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; its being null marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Each viewNNN field holds one clickable view so unbind can remove the listener attached in the
   * constructor.
   */
  private View view2131231311;

  private View view2131231040;

  private View view2131231270;

  private View view2131231252;

  private View view2131230723;

  private View view2131230722;

  private View view2131231193;

  private View view2131230731;

  private View view2131231358;

  private View view2131231268;

  private View view2131231269;

  private View view2131231152;

  private View view2131231153;

  /**
   * Each lookup is by id in the given source. The text passed with it names the field or method
   * that needs the view and is used when the required view is missing.
   */
  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.edName = finder.findRequiredViewAsType(source, R.id.ed_Name, "field 'edName'", EditText.class);
    target.edPwd = finder.findRequiredViewAsType(source, R.id.ed_Pwd, "field 'edPwd'", EditText.class);
    // The login button is looked up once as a plain View, so the same object is both cast into
    // tvSear and given the click listener.
    view = finder.findRequiredView(source, R.id.tv_sear, "field 'tvSear' and method 'onViewClicked'");
    target.tvSear = finder.castView(view, R.id.tv_sear, "field 'tvSear'", TextView.class);
    view2131231311 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The agreement icon is both a field and a click target; onViewClicked toggles its selected
    // state.
    view = finder.findRequiredView(source, R.id.login_rule_agree_but, "field 'agreeIcon' and method 'onViewClicked'");
    target.agreeIcon = finder.castView(view, R.id.login_rule_agree_but, "field 'agreeIcon'", ImageView.class);
    view2131231040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, the views get only a click listener and are not stored in the activity.
    view = finder.findRequiredView(source, R.id.tvSign, "method 'onViewClicked'");
    view2131231270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvForgetPWD, "method 'onViewClicked'");
    view2131231252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.Img_WeiXin, "method 'onViewClicked'");
    view2131230723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.Img_QQ, "method 'onViewClicked'");
    view2131230722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.skipLayout, "method 'onViewClicked'");
    view2131231193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The container layouts forward to the same handler, where each shares a branch with the icon
    // or text it contains.
    view = finder.findRequiredView(source, R.id.QQLayout, "method 'onViewClicked'");
    view2131230731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.wxLayout, "method 'onViewClicked'");
    view2131231358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvRule, "method 'onViewClicked'");
    view2131231268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvRule1, "method 'onViewClicked'");
    view2131231269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rlueLayout, "method 'onViewClicked'");
    view2131231152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rlueLayout2, "method 'onViewClicked'");
    view2131231153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases everything the constructor set up.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, the activity's view fields are null and must not be used.
    target.edName = null;
    target.edPwd = null;
    target.tvSear = null;
    target.agreeIcon = null;

    // Each listener is removed before the field is dropped, so the views no longer hold a listener
    // that reaches the activity.
    view2131231311.setOnClickListener(null);
    view2131231311 = null;
    view2131231040.setOnClickListener(null);
    view2131231040 = null;
    view2131231270.setOnClickListener(null);
    view2131231270 = null;
    view2131231252.setOnClickListener(null);
    view2131231252 = null;
    view2131230723.setOnClickListener(null);
    view2131230723 = null;
    view2131230722.setOnClickListener(null);
    view2131230722 = null;
    view2131231193.setOnClickListener(null);
    view2131231193 = null;
    view2131230731.setOnClickListener(null);
    view2131230731 = null;
    view2131231358.setOnClickListener(null);
    view2131231358 = null;
    view2131231268.setOnClickListener(null);
    view2131231268 = null;
    view2131231269.setOnClickListener(null);
    view2131231269 = null;
    view2131231152.setOnClickListener(null);
    view2131231152 = null;
    view2131231153.setOnClickListener(null);
    view2131231153 = null;

    // Nulling target last is what makes a second unbind fail at the check above.
    this.target = null;
  }
}
