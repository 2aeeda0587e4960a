/*
 * Holds references to the eighteen views of the translate panel layout and offers the same inflate
 * and bind entry points as the other layout bindings. For each of Chinese and English there is a
 * container, a TextView and a WebView. Around them are the draggable root, a shape container, a
 * scroll view, three shape labels, play, copy and zoom controls, a dot and a tips text. The class
 * only stores these references, and any choice between the views is made by the code that uses the
 * binding.
 */
package com.zalrino.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.zalrino.core.widgets.ExtDraweeView;
import com.zalrino.digital.R;
import com.zalrino.digital.widget.ExtDraggableRelativeLayout;

public abstract class PointreadLayoutTranslateBinding extends ViewDataBinding {
  /**
   * The three ConstraintLayouts are told apart only by name, so their order in the constructor
   * matters.
   */
  @NonNull
  public final ConstraintLayout clChineseContent;

  @NonNull
  public final ConstraintLayout clEnglishContent;

  @NonNull
  public final ConstraintLayout clTranslateContent;

  @NonNull
  public final ExtDraggableRelativeLayout edrlTranslate;

  /**
   * A drawee view, so callers can load images into it through its image pipeline, not only set a
   * drawable.
   */
  @NonNull
  public final ExtDraweeView edvPlay;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivZoom;

  /**
   * The scroll view wraps the translate content, so long text scrolls inside the panel instead of
   * growing it.
   */
  @NonNull
  public final NestedScrollView nsvTranslateContent;

  @NonNull
  public final ShapeConstraintLayout sclTranslate;

  @NonNull
  public final ShapeImageView sivDot;

  @NonNull
  public final ShapeTextView stvChinese;

  @NonNull
  public final ShapeTextView stvEnglish;

  @NonNull
  public final ShapeTextView stvTranslate;

  @NonNull
  public final TextView tvChineseContent;

  @NonNull
  public final TextView tvEnglishContent;

  @NonNull
  public final TextView tvTips;

  /**
   * Paired with tvChineseContent: one language's content can be shown either as plain text or as
   * web content.
   */
  @NonNull
  public final WebView wvChineseContent;

  @NonNull
  public final WebView wvEnglishContent;

  /**
   * Parameters follow the field order. Because several share a type (three ConstraintLayouts,
   * three ShapeTextViews, three TextViews, two ImageViews, two WebViews), swapped arguments would
   * compile and then bind the wrong views.
   */
  protected PointreadLayoutTranslateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clChineseContent, ConstraintLayout clEnglishContent,
      ConstraintLayout clTranslateContent, ExtDraggableRelativeLayout edrlTranslate,
      ExtDraweeView edvPlay, ImageView ivCopy, ImageView ivZoom, NestedScrollView nsvTranslateContent,
      ShapeConstraintLayout sclTranslate, ShapeImageView sivDot, ShapeTextView stvChinese,
      ShapeTextView stvEnglish, ShapeTextView stvTranslate, TextView tvChineseContent,
      TextView tvEnglishContent, TextView tvTips, WebView wvChineseContent,
      WebView wvEnglishContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clChineseContent = clChineseContent;
    this.clEnglishContent = clEnglishContent;
    this.clTranslateContent = clTranslateContent;
    this.edrlTranslate = edrlTranslate;
    this.edvPlay = edvPlay;
    this.ivCopy = ivCopy;
    this.ivZoom = ivZoom;
    this.nsvTranslateContent = nsvTranslateContent;
    this.sclTranslate = sclTranslate;
    this.sivDot = sivDot;
    this.stvChinese = stvChinese;
    this.stvEnglish = stvEnglish;
    this.stvTranslate = stvTranslate;
    this.tvChineseContent = tvChineseContent;
    this.tvEnglishContent = tvEnglishContent;
    this.tvTips = tvTips;
    this.wvChineseContent = wvChineseContent;
    this.wvEnglishContent = wvEnglishContent;
  }

  @NonNull
  public static PointreadLayoutTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is used, so binding adapters that need a component resolve through the
    // global one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PointreadLayoutTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the panel is added to root as part of inflation.
    return ViewDataBinding.<PointreadLayoutTranslateBinding>inflateInternal(inflater, R.layout.pointread_layout_translate, root, attachToRoot, component);
  }

  @NonNull
  public static PointreadLayoutTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PointreadLayoutTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the panel detached, without a parent.
    return ViewDataBinding.<PointreadLayoutTranslateBinding>inflateInternal(inflater, R.layout.pointread_layout_translate, null, false, component);
  }

  public static PointreadLayoutTranslateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PointreadLayoutTranslateBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a translate panel view that is already on screen, so the panel can be bound without
    // inflating it again.
    return (PointreadLayoutTranslateBinding)bind(component, view, R.layout.pointread_layout_translate);
  }
}
