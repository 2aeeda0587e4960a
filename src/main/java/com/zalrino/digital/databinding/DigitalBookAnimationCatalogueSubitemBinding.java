/*
 * Gives typed access to the views of digital_book_animation_catalogue_subitem, the tvSubTitle text
 * view above the rvSubContent list. All inflate and bind overloads resolve to ViewDataBinding with
 * that layout id, and those without a component use DataBindingUtil.getDefaultComponent(). A
 * subclass finds the two views and passes them to the protected constructor. Because no expression
 * drives them, the caller fills both views directly.
 */
package com.zalrino.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrino.digital.R;

/**
 * Binding for digital_book_animation_catalogue_subitem: a sub-catalogue (or unit) title over its
 * grid of video cards. No variables.
 */
public abstract class DigitalBookAnimationCatalogueSubitemBinding extends ViewDataBinding {
  /**
   * Final and set once; no binding expression updates it, so the caller manages its adapter and
   * items.
   */
  @NonNull
  public final RecyclerView rvSubContent;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Arguments follow field order, list before title; the subclass passes slot 2 then slot 1 to
   * match.
   */
  protected DigitalBookAnimationCatalogueSubitemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvSubContent, TextView tvSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSubContent = rvSubContent;
    this.tvSubTitle = tvSubTitle;
  }

  @NonNull
  public static DigitalBookAnimationCatalogueSubitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static DigitalBookAnimationCatalogueSubitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters,
    // which is the usual choice when a list adapter creates item views.
    return ViewDataBinding.<DigitalBookAnimationCatalogueSubitemBinding>inflateInternal(inflater, R.layout.digital_book_animation_catalogue_subitem, root, attachToRoot, component);
  }

  @NonNull
  public static DigitalBookAnimationCatalogueSubitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static DigitalBookAnimationCatalogueSubitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so no layout parameters come from a container.
    return ViewDataBinding.<DigitalBookAnimationCatalogueSubitemBinding>inflateInternal(inflater, R.layout.digital_book_animation_catalogue_subitem, null, false, component);
  }

  public static DigitalBookAnimationCatalogueSubitemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout in its binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @Deprecated
  public static DigitalBookAnimationCatalogueSubitemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of digital_book_animation_catalogue_subitem.
    return (DigitalBookAnimationCatalogueSubitemBinding)bind(component, view, R.layout.digital_book_animation_catalogue_subitem);
  }
}
