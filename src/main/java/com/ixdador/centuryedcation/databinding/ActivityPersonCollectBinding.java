/*
 * Typed binding for activity_person_collect, which exposes the included toolbar iTop, the tab
 * TextViews tvBook and tvCourse, the ViewPager vpPage, and two bindable variables, a ClickProxy
 * and a PersonCollectStates. The setters are left to the implementation, which uses the states to
 * mark one tab as selected and attaches the click listener to both tabs; the getters read the
 * protected fields. The inflate and bind overloads pass the activity_person_collect id to
 * ViewDataBinding, using the default component when none is given.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.activity.upgrade.PersonCollectActivity;

public abstract class ActivityPersonCollectBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTopToolbarBinding iTop;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final ViewPager vpPage;

  /**
   * Source of the click listener that the implementation attaches to both tab views.
   */
  @Bindable
  protected PersonCollectActivity.ClickProxy mClick;

  /**
   * Holds the collect type that decides which tab is shown as selected.
   */
  @Bindable
  protected PersonCollectActivity.PersonCollectStates mStates;

  /**
   * Stores views already located by the subclass; the local field count covers the observed
   * collect type and the toolbar.
   */
  protected ActivityPersonCollectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutTopToolbarBinding iTop, TextView tvBook, TextView tvCourse,
      ViewPager vpPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iTop = iTop;
    this.tvBook = tvBook;
    this.tvCourse = tvCourse;
    this.vpPage = vpPage;
  }

  public abstract void setClick(@Nullable PersonCollectActivity.ClickProxy click);

  @Nullable
  public PersonCollectActivity.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setStates(@Nullable PersonCollectActivity.PersonCollectStates states);

  @Nullable
  public PersonCollectActivity.PersonCollectStates getStates() {
    return mStates;
  }

  @NonNull
  public static ActivityPersonCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree joins root or only borrows its layout
    // parameters.
    return ViewDataBinding.<ActivityPersonCollectBinding>inflateInternal(inflater, R.layout.activity_person_collect, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the caller attaches the returned root.
    return ViewDataBinding.<ActivityPersonCollectBinding>inflateInternal(inflater, R.layout.activity_person_collect, null, false, component);
  }

  public static ActivityPersonCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonCollectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_person_collect for the cast to hold.
    return (ActivityPersonCollectBinding)bind(component, view, R.layout.activity_person_collect);
  }
}
