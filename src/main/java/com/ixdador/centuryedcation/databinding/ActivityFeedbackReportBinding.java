/*
 * Declares the binding for the feedback-and-report screen. It holds two ConstraintLayouts, the
 * included top-toolbar binding iTop, and two bindable variables: a click proxy and the screen
 * states. Setters are abstract and implemented by a subclass, while the getters return the
 * protected fields it writes. The static inflate and bind methods create the binding from the
 * activity_feedback_report layout or attach it to an already inflated view, using the default
 * binding component unless one is passed.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.activity.upgrade.FeedbackReportActivity;

public abstract class ActivityFeedbackReportBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFeedback;

  @NonNull
  public final ConstraintLayout clReport;

  /**
   * This field is a nested binding rather than a view, so the subclass forwards invalidation,
   * pending-binding checks, the lifecycle owner and each binding pass to it.
   */
  @NonNull
  public final LayoutTopToolbarBinding iTop;

  /**
   * Null until set; the subclass's setter writes it, marks it dirty and schedules a rebind.
   */
  @Bindable
  protected FeedbackReportActivity.ClickProxy mClick;

  @Bindable
  protected FeedbackReportActivity.FeedbackReportStates mStates;

  /**
   * The views and the nested binding are stored as given; _localFieldCount reserves observable
   * slots in the base class.
   */
  protected ActivityFeedbackReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clFeedback, ConstraintLayout clReport, LayoutTopToolbarBinding iTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFeedback = clFeedback;
    this.clReport = clReport;
    this.iTop = iTop;
  }

  public abstract void setClick(@Nullable FeedbackReportActivity.ClickProxy click);

  @Nullable
  public FeedbackReportActivity.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setStates(@Nullable FeedbackReportActivity.FeedbackReportStates states);

  @Nullable
  public FeedbackReportActivity.FeedbackReportStates getStates() {
    return mStates;
  }

  @NonNull
  public static ActivityFeedbackReportBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false the parent only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackReportBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackReportBinding>inflateInternal(inflater, R.layout.activity_feedback_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout's root gets no parent layout parameters and stays unattached.
    return ViewDataBinding.<ActivityFeedbackReportBinding>inflateInternal(inflater, R.layout.activity_feedback_report, null, false, component);
  }

  public static ActivityFeedbackReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must have been inflated from
    // activity_feedback_report.
    return (ActivityFeedbackReportBinding)bind(component, view, R.layout.activity_feedback_report);
  }
}
