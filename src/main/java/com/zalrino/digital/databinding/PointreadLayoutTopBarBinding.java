/*
 * Holds four views of the top bar layout, namely a back button, a second image button, a
 * percent-based container and a title text, and offers the usual inflate and bind entry points.
 * The overloads without a component substitute DataBindingUtil's default component. The others
 * call inflateInternal or bind with the pointread_layout_top_bar layout, so the resulting binding
 * always matches that layout.
 */
package com.zalrino.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.digital.R;

public abstract class PointreadLayoutTopBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton imgBtn;

  @NonNull
  public final PercentRelativeLayout prlTopBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * The references are assigned once. The concrete subclass must pass ibBack and imgBtn in this
   * order, because their types are the same.
   */
  protected PointreadLayoutTopBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibBack, ImageButton imgBtn, PercentRelativeLayout prlTopBar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
    this.imgBtn = imgBtn;
    this.prlTopBar = prlTopBar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PointreadLayoutTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PointreadLayoutTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false.
    return ViewDataBinding.<PointreadLayoutTopBarBinding>inflateInternal(inflater, R.layout.pointread_layout_top_bar, root, attachToRoot, component);
  }

  @NonNull
  public static PointreadLayoutTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PointreadLayoutTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is created detached, with no parent to resolve its root layout parameters.
    return ViewDataBinding.<PointreadLayoutTopBarBinding>inflateInternal(inflater, R.layout.pointread_layout_top_bar, null, false, component);
  }

  public static PointreadLayoutTopBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PointreadLayoutTopBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Use this for a view that was already inflated from the top bar layout, for example one
    // included in another layout.
    return (PointreadLayoutTopBarBinding)bind(component, view, R.layout.pointread_layout_top_bar);
  }
}
