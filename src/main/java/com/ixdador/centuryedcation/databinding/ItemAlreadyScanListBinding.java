/*
 * Declares the typed handle for the item_already_scan_list row: a cover ImageView, a title
 * TextView, a plain View vLine, and one bindable BookInfo slot whose setter a subclass supplies.
 * All static inflate and bind overloads end in ViewDataBinding with that layout id, and the short
 * forms fill in the default DataBindingComponent.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.bean.BookInfo;

public abstract class ItemAlreadyScanListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * Last BookInfo given to setData; getData returns the same reference, null until set.
   */
  @Bindable
  protected BookInfo mData;

  /**
   * The views come in alphabetical field order, and a subclass has to pass them in exactly this
   * order.
   */
  protected ItemAlreadyScanListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImg, TextView tvTitle, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  public abstract void setData(@Nullable BookInfo data);

  @Nullable
  public BookInfo getData() {
    return mData;
  }

  @NonNull
  public static ItemAlreadyScanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlreadyScanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAlreadyScanListBinding>inflateInternal(inflater, R.layout.item_already_scan_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAlreadyScanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlreadyScanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false give a detached root.
    return ViewDataBinding.<ItemAlreadyScanListBinding>inflateInternal(inflater, R.layout.item_already_scan_list, null, false, component);
  }

  @NonNull
  public static ItemAlreadyScanListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlreadyScanListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_already_scan_list layout.
    return (ItemAlreadyScanListBinding)bind(component, view, R.layout.item_already_scan_list);
  }
}
