/*
 * Exposes the views of the activity_fullscreen_video_play layout as a typed binding whose one view
 * field is the BaseVideoView bvvVideo. Every static inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with this layout's id, and the overloads that take no
 * component fill in DataBindingUtil.getDefaultComponent().
 */
package com.ixdador.centuryedcation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdador.centuryedcation.R;
import com.kk.taurus.playerbase.widget.BaseVideoView;

public abstract class ActivityFullscreenVideoPlayBinding extends ViewDataBinding {
  @NonNull
  public final BaseVideoView bvvVideo;

  /**
   * Protected so that only a subclass that has already found the views passes them in; the local
   * field count goes to ViewDataBinding, which uses it to track observable fields.
   */
  protected ActivityFullscreenVideoPlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseVideoView bvvVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bvvVideo = bvvVideo;
  }

  @NonNull
  public static ActivityFullscreenVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullscreenVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityFullscreenVideoPlayBinding>inflateInternal(inflater, R.layout.activity_fullscreen_video_play, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFullscreenVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullscreenVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the inflated view has no parent and no parent layout parameters.
    return ViewDataBinding.<ActivityFullscreenVideoPlayBinding>inflateInternal(inflater, R.layout.activity_fullscreen_video_play, null, false, component);
  }

  public static ActivityFullscreenVideoPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFullscreenVideoPlayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view and casts the result to this type, so the view must come from
    // this layout.
    return (ActivityFullscreenVideoPlayBinding)bind(component, view, R.layout.activity_fullscreen_video_play);
  }
}
