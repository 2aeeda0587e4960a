/*
 * Typed handle on the digital_book_audio_catalogue_item layout: a title text plus iNosub, the
 * binding of the included digital_book_audio_catalogue_subitem layout, so the nested views are
 * reached through their own binding. The inflate and bind overloads follow one pattern: the forms
 * without a component pass DataBindingUtil's default component to the deprecated forms, which call
 * ViewDataBinding with this layout id.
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

import com.zalrino.digital.R;

public abstract class DigitalBookAudioCatalogueItemBinding extends ViewDataBinding {
  @NonNull
  public final DigitalBookAudioCatalogueSubitemBinding iNosub;

  @NonNull
  public final TextView tvTitle;

  /**
   * iNosub is a binding object rather than a view, and a subclass is expected to have created it
   * before the call.
   */
  protected DigitalBookAudioCatalogueItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DigitalBookAudioCatalogueSubitemBinding iNosub, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iNosub = iNosub;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DigitalBookAudioCatalogueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root may be null; attachToRoot decides whether the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static DigitalBookAudioCatalogueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the layout together with its included subitem and returns the binding
    // typed as this class.
    return ViewDataBinding.<DigitalBookAudioCatalogueItemBinding>inflateInternal(inflater, R.layout.digital_book_audio_catalogue_item, root, attachToRoot, component);
  }

  @NonNull
  public static DigitalBookAudioCatalogueItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static DigitalBookAudioCatalogueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot is false, so no parent layout params are applied.
    return ViewDataBinding.<DigitalBookAudioCatalogueItemBinding>inflateInternal(inflater, R.layout.digital_book_audio_catalogue_item, null, false, component);
  }

  public static DigitalBookAudioCatalogueItemBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, such as a recycled list row.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @Deprecated
  public static DigitalBookAudioCatalogueItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of digital_book_audio_catalogue_item.
    return (DigitalBookAudioCatalogueItemBinding)bind(component, view, R.layout.digital_book_audio_catalogue_item);
  }
}
