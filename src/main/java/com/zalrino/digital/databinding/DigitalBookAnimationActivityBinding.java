/*
 * Declares the views and bound variables of the animation catalogue layout, and the ways to create
 * it. Each inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.digital_book_animation_activity, and bind checks an existing view against the same
 * layout. setStates and setClick are abstract; the implementation stores into mStates and mClick,
 * marks them dirty and requests a rebind. The getters only read the stored fields.
 */
package com.zalrino.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalrino.digital.R;
import com.zalrino.digital.pages.AnimationActivity;

/**
 * Binding for digital_book_animation_activity: back button, pull-to-refresh layout and the
 * catalogue list.
 */
public abstract class DigitalBookAnimationActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout srlContent;

  @Bindable
  protected AnimationActivity.AnimationStates mStates;

  @Bindable
  protected AnimationActivity.ClickProxy mClick;

  /**
   * The three views come from the mapped bindings array; _localFieldCount is the number of
   * observable fields the subclass watches.
   */
  protected DigitalBookAnimationActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton ibBack, RecyclerView rvContent, SmartRefreshLayout srlContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
    this.rvContent = rvContent;
    this.srlContent = srlContent;
  }

  /**
   * DigitalBookAnimationActivityBindingImpl implements this, and the list's visibility then
   * follows states.isDataLoaded.
   */
  public abstract void setStates(@Nullable AnimationActivity.AnimationStates states);

  @Nullable
  public AnimationActivity.AnimationStates getStates() {
    // Returns whatever was last set, or null until setStates runs.
    return mStates;
  }

  public abstract void setClick(@Nullable AnimationActivity.ClickProxy click);

  @Nullable
  public AnimationActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static DigitalBookAnimationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static DigitalBookAnimationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DigitalBookAnimationActivityBinding>inflateInternal(inflater, R.layout.digital_book_animation_activity, root, attachToRoot, component);
  }

  @NonNull
  public static DigitalBookAnimationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static DigitalBookAnimationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the new view is not attached, so the caller must add getRoot()
    // itself.
    return ViewDataBinding.<DigitalBookAnimationActivityBinding>inflateInternal(inflater, R.layout.digital_book_animation_activity, null, false, component);
  }

  public static DigitalBookAnimationActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @Deprecated
  public static DigitalBookAnimationActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of digital_book_animation_activity.
    return (DigitalBookAnimationActivityBinding)bind(component, view, R.layout.digital_book_animation_activity);
  }
}
