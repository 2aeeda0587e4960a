/*
 * Declares the typed binding for the book home layout, exposing the cover, the name and
 * description text views, four tile containers and the close image as final fields set once in the
 * constructor. Two bindable variables, states and click, are read back through getters and written
 * by abstract setters that the concrete subclass supplies. The inflate and bind overloads without
 * a component use DataBindingUtil.getDefaultComponent() and end in inflateInternal or bind for
 * R.layout.digital_book_main_activity, so every route yields a binding for that one layout.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.digital.R;
import com.zalrino.digital.pages.MainActivity;

/**
 * Binding for digital_book_main_activity: the book cover, name and description, the four module
 * tiles and the close button. states and click are set through the abstract setters.
 */
public abstract class DigitalBookMainActivityBinding extends ViewDataBinding {
  /**
   * Each view field below is assigned exactly once in the constructor and is non-null afterwards.
   */
  @NonNull
  public final ConstraintLayout clBookCover;

  @NonNull
  public final ImageView ibClose;

  @NonNull
  public final ConstraintLayout sclAnimation;

  @NonNull
  public final ConstraintLayout sclAudio;

  @NonNull
  public final ConstraintLayout sclCourseware;

  @NonNull
  public final ConstraintLayout sclEbook;

  /**
   * A SimpleDraweeView from the Fresco library, not a plain ImageView.
   */
  @NonNull
  public final SimpleDraweeView sdvBookCover;

  @NonNull
  public final TextView tvBookDesc;

  @NonNull
  public final TextView tvBookDescExpand;

  @NonNull
  public final TextView tvBookName;

  /**
   * Null until setStates is called.
   */
  @Bindable
  protected MainActivity.MainStates mStates;

  /**
   * Null until setClick is called; getClick returns whatever the subclass stored.
   */
  @Bindable
  protected MainActivity.ClickProxy mClick;

  /**
   * The view parameters are positional, so swapping two of the same type, such as two
   * ConstraintLayouts or two TextViews, still compiles but binds the wrong view to the field.
   */
  protected DigitalBookMainActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBookCover, ImageView ibClose, ConstraintLayout sclAnimation, ConstraintLayout sclAudio, ConstraintLayout sclCourseware, ConstraintLayout sclEbook, SimpleDraweeView sdvBookCover, TextView tvBookDesc, TextView tvBookDescExpand, TextView tvBookName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBookCover = clBookCover;
    this.ibClose = ibClose;
    this.sclAnimation = sclAnimation;
    this.sclAudio = sclAudio;
    this.sclCourseware = sclCourseware;
    this.sclEbook = sclEbook;
    this.sdvBookCover = sdvBookCover;
    this.tvBookDesc = tvBookDesc;
    this.tvBookDescExpand = tvBookDescExpand;
    this.tvBookName = tvBookName;
  }

  /**
   * Implemented by the subclass, which stores the value in mStates.
   */
  public abstract void setStates(@Nullable MainActivity.MainStates states);

  @Nullable
  public MainActivity.MainStates getStates() {
    return mStates;
  }

  /**
   * Implemented by the subclass, which stores the value in mClick.
   */
  public abstract void setClick(@Nullable MainActivity.ClickProxy click);

  @Nullable
  public MainActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static DigitalBookMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static DigitalBookMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the parent, and attachToRoot decides whether the inflated view is added to it.
    return ViewDataBinding.<DigitalBookMainActivityBinding>inflateInternal(inflater, R.layout.digital_book_main_activity, root, attachToRoot, component);
  }

  @NonNull
  public static DigitalBookMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static DigitalBookMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached until the
    // caller adds it.
    return ViewDataBinding.<DigitalBookMainActivityBinding>inflateInternal(inflater, R.layout.digital_book_main_activity, null, false, component);
  }

  public static DigitalBookMainActivityBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads without one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @Deprecated
  public static DigitalBookMainActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of digital_book_main_activity.
    return (DigitalBookMainActivityBinding)bind(component, view, R.layout.digital_book_main_activity);
  }
}
