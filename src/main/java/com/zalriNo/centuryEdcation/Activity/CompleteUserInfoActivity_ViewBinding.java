/*
 * Binds the views of CompleteUserInfoActivity's layout to its fields and routes clicks from eight
 * views to its onViewClicked handler. Six fields are filled, three of them clickable, while
 * head_layout, the two rule texts and the two rule layouts get listeners without fields. Each
 * clickable view is also kept in a private field so unbind can remove its listener after nulling
 * the activity's fields. unbind then clears the target, so a second call throws.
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

public class CompleteUserInfoActivity_ViewBinding<T extends CompleteUserInfoActivity> implements Unbinder {
  /**
   * Cleared by unbind; null means the binding has already been released.
   */
  protected T target;

  /**
   * Kept only for unbind; five of these views have no activity field, so without these references
   * their listeners could not be removed.
   */
  private View view2131231286;

  private View view2131231240;

  private View view2131231040;

  private View view2131230878;

  private View view2131231268;

  private View view2131231269;

  private View view2131231152;

  private View view2131231153;

  /**
   * A missing id or a view of the wrong class makes the matching findRequired call throw, with the
   * quoted text naming the field or method affected.
   */
  public CompleteUserInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.homeSearch = finder.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", TextView.class);
    target.edPhone = finder.findRequiredViewAsType(source, R.id.ed_Phone, "field 'edPhone'", EditText.class);
    target.edCode = finder.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_Code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = finder.castView(view, R.id.tv_Code, "field 'tvCode'", TextView.class);
    view2131231286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tvBing view is bound to the field named commit, and the field name, not the id, appears
    // in the error text.
    view = finder.findRequiredView(source, R.id.tvBing, "field 'commit' and method 'onViewClicked'");
    target.commit = finder.castView(view, R.id.tvBing, "field 'commit'", TextView.class);
    view2131231240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_rule_agree_but, "field 'agreeIcon' and method 'onViewClicked'");
    target.agreeIcon = finder.castView(view, R.id.login_rule_agree_but, "field 'agreeIcon'", ImageView.class);
    view2131231040 = view;
    // Each listener skips rapid repeat clicks and passes on the clicked view, so onViewClicked
    // chooses its action from the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are wired for clicks only and no activity field is set.
    view = finder.findRequiredView(source, R.id.head_layout, "method 'onViewClicked'");
    view2131230878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvRule, "method 'onViewClicked'");
    view2131231268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvRule1, "method 'onViewClicked'");
    view2131231269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlueLayout, "method 'onViewClicked'");
    view2131231152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlueLayout2, "method 'onViewClicked'");
    view2131231153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeSearch = null;
    target.edPhone = null;
    target.edCode = null;
    target.tvCode = null;
    target.commit = null;
    target.agreeIcon = null;

    // Each listener is detached before its reference is dropped, so the views no longer keep the
    // activity reachable through it.
    view2131231286.setOnClickListener(null);
    view2131231286 = null;
    view2131231240.setOnClickListener(null);
    view2131231240 = null;
    view2131231040.setOnClickListener(null);
    view2131231040 = null;
    view2131230878.setOnClickListener(null);
    view2131230878 = null;
    view2131231268.setOnClickListener(null);
    view2131231268 = null;
    view2131231269.setOnClickListener(null);
    view2131231269 = null;
    view2131231152.setOnClickListener(null);
    view2131231152 = null;
    view2131231153.setOnClickListener(null);
    view2131231153 = null;

    this.target = null;
  }
}
