/*
 * Typed handle on the digital_book_audio_activity layout: a top bar with a back button and title,
 * a book cover image, a subsection list inside a scroll view, and a control row with three image
 * buttons, a seek bar and two time labels. Besides the views it holds two bindable variables, the
 * page's AudioPlayStates and ClickProxy. Their setters are abstract so that the concrete binding
 * can mark the parts that read them as dirty and rebind. The static inflate and bind overloads
 * without a component pass DataBindingUtil's default component to the deprecated forms, which call
 * ViewDataBinding with this layout id.
 */
package com.zalrino.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.zalrino.core.widgets.NonScrollableExpandableListView;
import com.zalrino.digital.R;
import com.zalrino.digital.pages.AudioPlayActivity;

public abstract class DigitalBookAudioActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBookCover;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ShapeConstraintLayout clSubsections;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final NonScrollableExpandableListView elvContent;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final Space sBottom;

  @NonNull
  public final Space sMask;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final SimpleDraweeView sdvBookCover;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvSelectSubsection;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalTime;

  @Bindable
  protected AudioPlayActivity.AudioPlayStates mStates;

  /**
   * Written only through setClick; supplies the click listener that the binding puts on the
   * control views.
   */
  @Bindable
  protected AudioPlayActivity.ClickProxy mClick;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The subclass shown
   * uses two, for the State fields read from mStates.
   */
  protected DigitalBookAudioActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBookCover, ConstraintLayout clContent,
      ShapeConstraintLayout clSubsections, ConstraintLayout clTopBar,
      NonScrollableExpandableListView elvContent, ImageButton ibBack, ImageView ivLast,
      ImageView ivNext, ImageView ivPlay, NestedScrollView nsvContent, Space sBottom, Space sMask,
      SeekBar sbProgress, SimpleDraweeView sdvBookCover, TextView tvCurrentTime,
      TextView tvSelectSubsection, TextView tvTitle, TextView tvTotalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBookCover = clBookCover;
    this.clContent = clContent;
    this.clSubsections = clSubsections;
    this.clTopBar = clTopBar;
    this.elvContent = elvContent;
    this.ibBack = ibBack;
    this.ivLast = ivLast;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.nsvContent = nsvContent;
    this.sBottom = sBottom;
    this.sMask = sMask;
    this.sbProgress = sbProgress;
    this.sdvBookCover = sdvBookCover;
    this.tvCurrentTime = tvCurrentTime;
    this.tvSelectSubsection = tvSelectSubsection;
    this.tvTitle = tvTitle;
    this.tvTotalTime = tvTotalTime;
  }

  /**
   * An implementation must store the value, mark it dirty and schedule a rebind; the getter below
   * only returns what was stored.
   */
  public abstract void setStates(@Nullable AudioPlayActivity.AudioPlayStates states);

  @Nullable
  public AudioPlayActivity.AudioPlayStates getStates() {
    return mStates;
  }

  /**
   * Same contract as setStates, for the click proxy.
   */
  public abstract void setClick(@Nullable AudioPlayActivity.ClickProxy click);

  @Nullable
  public AudioPlayActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static DigitalBookAudioActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root may be null; attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static DigitalBookAudioActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, typed as this class.
    return ViewDataBinding.<DigitalBookAudioActivityBinding>inflateInternal(inflater, R.layout.digital_book_audio_activity, root, attachToRoot, component);
  }

  @NonNull
  public static DigitalBookAudioActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static DigitalBookAudioActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot is false, so no parent layout params are applied.
    return ViewDataBinding.<DigitalBookAudioActivityBinding>inflateInternal(inflater, R.layout.digital_book_audio_activity, null, false, component);
  }

  public static DigitalBookAudioActivityBinding bind(@NonNull View view) {
    // For a view already inflated from digital_book_audio_activity.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @Deprecated
  public static DigitalBookAudioActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of this layout.
    return (DigitalBookAudioActivityBinding)bind(component, view, R.layout.digital_book_audio_activity);
  }
}
