/*
 * Gives typed access to the four views of the digital_book_animation_video_item layout: a lock
 * container, a cover card with its image, and a title text. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and bind casts what ViewDataBinding.bind
 * returns for a view that is already inflated. Overloads without a component pass
 * DataBindingUtil's default component to the deprecated form. A concrete subclass finds the views
 * and passes them to the protected constructor, which keeps them in final fields.
 */
package com.zalrino.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.digital.R;

public abstract class DigitalBookAnimationVideoItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLock;

  @NonNull
  public final CardView cvCover;

  @NonNull
  public final SimpleDraweeView sdvCover;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass tracks. The four
   * views are stored exactly as passed in.
   */
  protected DigitalBookAnimationVideoItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clLock, CardView cvCover, SimpleDraweeView sdvCover,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLock = clLock;
    this.cvCover = cvCover;
    this.sdvCover = sdvCover;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DigitalBookAnimationVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root may be null; attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static DigitalBookAnimationVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding object made for it, typed as
    // this class.
    return ViewDataBinding.<DigitalBookAnimationVideoItemBinding>inflateInternal(inflater, R.layout.digital_book_animation_video_item, root, attachToRoot, component);
  }

  @NonNull
  public static DigitalBookAnimationVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the new view is neither attached nor given parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static DigitalBookAnimationVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DigitalBookAnimationVideoItemBinding>inflateInternal(inflater, R.layout.digital_book_animation_video_item, null, false, component);
  }

  /**
   * For a view that was already inflated from this layout, such as a recycled item view.
   */
  public static DigitalBookAnimationVideoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @Deprecated
  public static DigitalBookAnimationVideoItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of digital_book_animation_video_item.
    return (DigitalBookAnimationVideoItemBinding)bind(component, view, R.layout.digital_book_animation_video_item);
  }
}
