/*
 * Declares the typed binding for the courseware play layout, which holds the layout's web view and
 * the bound states object, while a concrete subclass supplies setStates. Each inflate overload
 * that takes no component passes DataBindingUtil.getDefaultComponent() to its deprecated twin.
 * That twin inflates R.layout.digital_book_courseware_play_activity through
 * ViewDataBinding.inflateInternal, and bind does the same for a view that is already inflated.
 * Callers obtain the binding from inflate or bind and then call setStates.
 */
package com.zalrino.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrino.digital.R;
import com.zalrino.digital.pages.CoursewarePlayActivity;

/**
 * Binding for digital_book_courseware_play_activity: the web view that shows the courseware.
 */
public abstract class DigitalBookCoursewarePlayActivityBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass passes in, so it stays non-null
   * for the binding's lifetime.
   */
  @NonNull
  public final WebView wvContent;

  @Bindable
  protected CoursewarePlayActivity.CoursewarePlayStates mStates;

  /**
   * _localFieldCount is the number of observable fields the subclass watches and is handed
   * unchanged to ViewDataBinding.
   */
  protected DigitalBookCoursewarePlayActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView wvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wvContent = wvContent;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setStates(@Nullable CoursewarePlayActivity.CoursewarePlayStates states);

  @Nullable
  public CoursewarePlayActivity.CoursewarePlayStates getStates() {
    // Returns null until setStates has been called.
    return mStates;
  }

  @NonNull
  public static DigitalBookCoursewarePlayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component, so both forms inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static DigitalBookCoursewarePlayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the parent, and attachToRoot decides whether the inflated view is added to it.
    return ViewDataBinding.<DigitalBookCoursewarePlayActivityBinding>inflateInternal(inflater, R.layout.digital_book_courseware_play_activity, root, attachToRoot, component);
  }

  @NonNull
  public static DigitalBookCoursewarePlayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static DigitalBookCoursewarePlayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached until the
    // caller adds it.
    return ViewDataBinding.<DigitalBookCoursewarePlayActivityBinding>inflateInternal(inflater, R.layout.digital_book_courseware_play_activity, null, false, component);
  }

  public static DigitalBookCoursewarePlayActivityBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads without one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @Deprecated
  public static DigitalBookCoursewarePlayActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of digital_book_courseware_play_activity.
    return (DigitalBookCoursewarePlayActivityBinding)bind(component, view, R.layout.digital_book_courseware_play_activity);
  }
}
