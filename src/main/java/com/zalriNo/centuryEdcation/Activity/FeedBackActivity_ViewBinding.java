/*
 * Looks up each required view in the source and stores it in the matching FeedBackActivity field.
 * The header, submit button and right-hand layout are wired to the activity's onViewClicked. The
 * remaining views are looked up and cast to their declared types without listeners. unbind clears
 * every field, detaches the three listeners and drops the target, so the activity must not touch
 * these views afterwards.
 */
package com.zalriNo.centuryEdcation.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.king.percent.support.PercentLinearLayout;
import com.zalriNo.centuryEdcation.R;

public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the target's
   * fields are nulled.
   */
  private View headLayoutClickView;
  private View commitClickView;
  private View rightLayoutClickView;

  public FeedBackActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // head_layout serves as both the headLayout field and a click source, so it is found once,
    // cast, and then given a listener.
    view = finder.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onViewClicked'");
    target.headLayout = finder.castView(view, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    headLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeSearch = finder.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", TextView.class);
    target.feedbackEdt = finder.findRequiredViewAsType(source, R.id.feedback_edt, "field 'feedbackEdt'", EditText.class);
    view = finder.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = finder.castView(view, R.id.commit, "field 'commit'", Button.class);
    commitClickView = view;
    // The debounced listener drops rapid repeat taps on submit, so a double tap does not queue two
    // code-100 posts through onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvManager = finder.findRequiredViewAsType(source, R.id.tvManager, "field 'tvManager'", TextView.class);
    // right_layout is both the rightLayout field and the click that opens the feedback-result
    // screen.
    view = finder.findRequiredView(source, R.id.right_layout, "field 'rightLayout' and method 'onViewClicked'");
    target.rightLayout = finder.castView(view, R.id.right_layout, "field 'rightLayout'", RelativeLayout.class);
    rightLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType throws when the id is absent or the view has another type. The
    // description string names the field in that error.
    target.tvEmial = finder.findRequiredViewAsType(source, R.id.tvEmial, "field 'tvEmial'", TextView.class);
    target.emialLayout = finder.findRequiredViewAsType(source, R.id.emialLayout, "field 'emialLayout'", PercentLinearLayout.class);
    target.tvQQ = finder.findRequiredViewAsType(source, R.id.tvQQ, "field 'tvQQ'", TextView.class);
    target.qqLayout = finder.findRequiredViewAsType(source, R.id.qqLayout, "field 'qqLayout'", PercentLinearLayout.class);
    target.imgToast = finder.findRequiredViewAsType(source, R.id.imgToast, "field 'imgToast'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because target was set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headLayout = null;
    target.homeSearch = null;
    target.feedbackEdt = null;
    target.commit = null;
    target.tvManager = null;
    target.rightLayout = null;
    target.tvEmial = null;
    target.emialLayout = null;
    target.tvQQ = null;
    target.qqLayout = null;
    target.imgToast = null;

    // The listeners are detached through the saved views rather than the target's fields, which
    // were already set to null above.
    headLayoutClickView.setOnClickListener(null);
    headLayoutClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
    rightLayoutClickView.setOnClickListener(null);
    rightLayoutClickView = null;

    this.target = null;
  }
}
