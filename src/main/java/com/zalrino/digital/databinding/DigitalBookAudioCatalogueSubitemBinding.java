/*
 * Gives typed access to the six views of digital_book_audio_catalogue_subitem, among them the
 * ExtDraweeView edvPlay, two ImageViews and the title text. The constructor takes the views in
 * field order, and a subclass supplies them from the inflated tree. Every inflate and bind
 * overload ends in ViewDataBinding with this layout id, defaulting the component through
 * DataBindingUtil. Nothing is bound from data, so the caller sets text and images on the views
 * itself.
 */
package com.zalrino.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrino.core.widgets.ExtDraweeView;
import com.zalrino.digital.R;

/**
 * Binding for digital_book_audio_catalogue_subitem: one playable audio row. clItem is the root.
 * No variables.
 */
public abstract class DigitalBookAudioCatalogueSubitemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clEnd;

  /**
   * Holds the same object as getRoot(): the subclass fills it from slot 0, which mapBindings
   * reserves for the root.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ExtDraweeView edvPlay;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivTrumpet;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are in alphabetical field order; the subclass passes slots 3, 0, 4, 5, 1, 2 in that
   * order to line them up.
   */
  protected DigitalBookAudioCatalogueSubitemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clEnd, ConstraintLayout clItem, ExtDraweeView edvPlay, ImageView ivLock, ImageView ivTrumpet, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEnd = clEnd;
    this.clItem = clItem;
    this.edvPlay = edvPlay;
    this.ivLock = ivLock;
    this.ivTrumpet = ivTrumpet;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DigitalBookAudioCatalogueSubitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static DigitalBookAudioCatalogueSubitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root; false only uses root for layout parameters.
    return ViewDataBinding.<DigitalBookAudioCatalogueSubitemBinding>inflateInternal(inflater, R.layout.digital_book_audio_catalogue_subitem, root, attachToRoot, component);
  }

  @NonNull
  public static DigitalBookAudioCatalogueSubitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static DigitalBookAudioCatalogueSubitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the row is detached and has no container layout parameters.
    return ViewDataBinding.<DigitalBookAudioCatalogueSubitemBinding>inflateInternal(inflater, R.layout.digital_book_audio_catalogue_subitem, null, false, component);
  }

  public static DigitalBookAudioCatalogueSubitemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @Deprecated
  public static DigitalBookAudioCatalogueSubitemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of digital_book_audio_catalogue_subitem.
    return (DigitalBookAudioCatalogueSubitemBinding)bind(component, view, R.layout.digital_book_audio_catalogue_subitem);
  }
}
