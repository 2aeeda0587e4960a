/*
 * Holds the two views of the purchase window layout, the draggable outer layout edrlVip and the
 * inner sclVip, and offers the ways to create or attach this binding. The overloads without a
 * component use DataBindingUtil's default component. Every inflate variant ends in inflateInternal
 * with the digital_book_purchase_window layout, and bind wraps a view that already exists.
 */
package com.zalrino.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.zalrino.digital.R;
import com.zalrino.digital.widget.ExtDraggableRelativeLayout;

public abstract class DigitalBookPurchaseWindowBinding extends ViewDataBinding {
  @NonNull
  public final ExtDraggableRelativeLayout edrlVip;

  @NonNull
  public final ShapeConstraintLayout sclVip;

  /**
   * _localFieldCount is the number of observable fields the concrete subclass tracks. The view
   * references are set once here and stay final.
   */
  protected DigitalBookPurchaseWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExtDraggableRelativeLayout edrlVip, ShapeConstraintLayout sclVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edrlVip = edrlVip;
    this.sclVip = sclVip;
  }

  @NonNull
  public static DigitalBookPurchaseWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DigitalBookPurchaseWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is also added to root.
    return ViewDataBinding.<DigitalBookPurchaseWindowBinding>inflateInternal(inflater, R.layout.digital_book_purchase_window, root, attachToRoot, component);
  }

  @NonNull
  public static DigitalBookPurchaseWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DigitalBookPurchaseWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is detached, and its root layout parameters cannot be
    // resolved against a parent.
    return ViewDataBinding.<DigitalBookPurchaseWindowBinding>inflateInternal(inflater, R.layout.digital_book_purchase_window, null, false, component);
  }

  public static DigitalBookPurchaseWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DigitalBookPurchaseWindowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the data binding library pick the binding class for this view.
    return (DigitalBookPurchaseWindowBinding)bind(component, view, R.layout.digital_book_purchase_window);
  }
}
