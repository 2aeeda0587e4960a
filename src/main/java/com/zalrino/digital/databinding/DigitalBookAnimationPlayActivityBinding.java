/*
 * Gives typed access to digital_book_animation_play_activity: the BaseVideoView bvvVideo and a
 * bindable states variable of type AnimationPlayActivity.FullscreenVideoPlayStates. The subclass
 * implements setStates, which writes the protected mStates field that getStates returns. Every
 * inflate and bind overload reaches ViewDataBinding with this layout id, with DataBindingUtil's
 * default component where none is given.
 */
package com.zalrino.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.zalrino.digital.R;
import com.zalrino.digital.pages.AnimationPlayActivity;

/**
 * Binding for digital_book_animation_play_activity: the full-screen video view.
 */
public abstract class DigitalBookAnimationPlayActivityBinding extends ViewDataBinding {
  /**
   * The only view exposed besides the root; no expression binds it, so the caller configures it
   * directly.
   */
  @NonNull
  public final BaseVideoView bvvVideo;

  @Bindable
  protected AnimationPlayActivity.FullscreenVideoPlayStates mStates;

  protected DigitalBookAnimationPlayActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseVideoView bvvVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bvvVideo = bvvVideo;
  }

  /**
   * Abstract so the subclass can mark its dirty flags and schedule a rebind as well as store the
   * value.
   */
  public abstract void setStates(@Nullable AnimationPlayActivity.FullscreenVideoPlayStates states);

  @Nullable
  public AnimationPlayActivity.FullscreenVideoPlayStates getStates() {
    return mStates;
  }

  @NonNull
  public static DigitalBookAnimationPlayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false only borrows root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static DigitalBookAnimationPlayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DigitalBookAnimationPlayActivityBinding>inflateInternal(inflater, R.layout.digital_book_animation_play_activity, root, attachToRoot, component);
  }

  @NonNull
  public static DigitalBookAnimationPlayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static DigitalBookAnimationPlayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<DigitalBookAnimationPlayActivityBinding>inflateInternal(inflater, R.layout.digital_book_animation_play_activity, null, false, component);
  }

  public static DigitalBookAnimationPlayActivityBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @Deprecated
  public static DigitalBookAnimationPlayActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of digital_book_animation_play_activity.
    return (DigitalBookAnimationPlayActivityBinding)bind(component, view, R.layout.digital_book_animation_play_activity);
  }
}
