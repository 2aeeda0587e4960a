/*
 * Connects CompleteUserInfoActivity's layout to its fields and clicks. The constructor finds each
 * required view in the given root and assigns the six typed fields. It also gives eight views a
 * debounced listener that calls the activity's onViewClicked. unbind clears those fields, detaches
 * all eight listeners, and can be called only once.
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

public class CompleteUserInfoActivity_ViewBinding implements Unbinder {
  private CompleteUserInfoActivity target;

  /**
   * Views kept only to remove their listeners in unbind. The last five ids have no field in the
   * activity, so these are the only handles on them here.
   */
  private View tvCodeClick;
  private View commitClick;
  private View agreeIconClick;
  private View headLayoutClick;
  private View tvRuleClick;
  private View tvRule1Click;
  private View rlueLayoutClick;
  private View rlueLayout2Click;

  public CompleteUserInfoActivity_ViewBinding(CompleteUserInfoActivity target) {
    // The decor view is the lookup root, so setContentView must run before binding, as onCreate
    // does.
    this(target, target.getWindow().getDecorView());
  }

  public CompleteUserInfoActivity_ViewBinding(final CompleteUserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.homeSearch = Utils.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", TextView.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_Phone, "field 'edPhone'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    // Found once as a plain view, then cast to TextView; a wrong type in the layout throws here
    // with the quoted field name.
    view = Utils.findRequiredView(source, R.id.tv_Code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_Code, "field 'tvCode'", TextView.class);
    tvCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvBing is stored in the activity field named commit, the submit button its watchers enable
    // and disable.
    view = Utils.findRequiredView(source, R.id.tvBing, "field 'commit' and method 'onViewClicked'");
    target.commit = Utils.castView(view, R.id.tvBing, "field 'commit'", TextView.class);
    commitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The agreement icon both fills agreeIcon and toggles its own selection through onViewClicked.
    view = Utils.findRequiredView(source, R.id.login_rule_agree_but, "field 'agreeIcon' and method 'onViewClicked'");
    target.agreeIcon = Utils.castView(view, R.id.login_rule_agree_but, "field 'agreeIcon'", ImageView.class);
    agreeIconClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This and the next four views only route clicks; onViewClicked tells them apart by id.
    view = Utils.findRequiredView(source, R.id.head_layout, "method 'onViewClicked'");
    headLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRule, "method 'onViewClicked'");
    tvRuleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRule1, "method 'onViewClicked'");
    tvRule1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlueLayout, "method 'onViewClicked'");
    rlueLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlueLayout2, "method 'onViewClicked'");
    rlueLayout2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompleteUserInfoActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeSearch = null;
    target.edPhone = null;
    target.edCode = null;
    target.tvCode = null;
    target.commit = null;
    target.agreeIcon = null;

    // Removing the listeners drops each view's reference to the activity through the captured
    // target.
    tvCodeClick.setOnClickListener(null);
    tvCodeClick = null;
    commitClick.setOnClickListener(null);
    commitClick = null;
    agreeIconClick.setOnClickListener(null);
    agreeIconClick = null;
    headLayoutClick.setOnClickListener(null);
    headLayoutClick = null;
    tvRuleClick.setOnClickListener(null);
    tvRuleClick = null;
    tvRule1Click.setOnClickListener(null);
    tvRule1Click = null;
    rlueLayoutClick.setOnClickListener(null);
    rlueLayoutClick = null;
    rlueLayout2Click.setOnClickListener(null);
    rlueLayout2Click = null;
  }
}
