/*
 * Gives typed access to the views of the digital_book_animation_catalogue_item layout, a title
 * text view and a nested list. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with that layout id, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A subclass finds the views and passes them through the
 * protected constructor. Nothing in the layout is bound from data, so callers fill tvTitle and set
 * up rvContent themselves.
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
 * Binding for digital_book_animation_catalogue_item: a catalogue title over its list of
 * sub-catalogues. No variables.
 */
public abstract class DigitalBookAnimationCatalogueItemBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and never reassigned; no binding expression touches it, so its
   * adapter and contents are the caller's to manage.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields to watch; the
   * subclass passes 0.
   */
  protected DigitalBookAnimationCatalogueItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DigitalBookAnimationCatalogueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static DigitalBookAnimationCatalogueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<DigitalBookAnimationCatalogueItemBinding>inflateInternal(inflater, R.layout.digital_book_animation_catalogue_item, root, attachToRoot, component);
  }

  @NonNull
  public static DigitalBookAnimationCatalogueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static DigitalBookAnimationCatalogueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the view is not attached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<DigitalBookAnimationCatalogueItemBinding>inflateInternal(inflater, R.layout.digital_book_animation_catalogue_item, null, false, component);
  }

  public static DigitalBookAnimationCatalogueItemBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @Deprecated
  public static DigitalBookAnimationCatalogueItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of digital_book_animation_catalogue_item.
    return (DigitalBookAnimationCatalogueItemBinding)bind(component, view, R.layout.digital_book_animation_catalogue_item);
  }
}
