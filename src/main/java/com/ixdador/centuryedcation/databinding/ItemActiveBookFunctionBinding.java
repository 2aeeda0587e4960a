/*
 * Declares the typed handle for the item_active_book_function layout: one text view, tvText, and
 * one bindable String slot whose setter a subclass supplies. Every static inflate and bind
 * overload ends in ViewDataBinding with that layout id. The shorter overloads fill in the default
 * DataBindingComponent.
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

import com.ixdador.centuryedcation.R;

public abstract class ItemActiveBookFunctionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvText;

  /**
   * Last string given to setData; getData returns it unchanged, and it is null before any call.
   */
  @Bindable
  protected String mData;

  /**
   * tvText is final and assigned only here, so the subclass must pass the view already found in
   * the inflated layout.
   */
  protected ItemActiveBookFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvText = tvText;
  }

  public abstract void setData(@Nullable String data);

  @Nullable
  public String getData() {
    return mData;
  }

  @NonNull
  public static ItemActiveBookFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActiveBookFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemActiveBookFunctionBinding>inflateInternal(inflater, R.layout.item_active_book_function, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActiveBookFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActiveBookFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false leave the returned root detached.
    return ViewDataBinding.<ItemActiveBookFunctionBinding>inflateInternal(inflater, R.layout.item_active_book_function, null, false, component);
  }

  @NonNull
  public static ItemActiveBookFunctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActiveBookFunctionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_active_book_function layout.
    return (ItemActiveBookFunctionBinding)bind(component, view, R.layout.item_active_book_function);
  }
}
