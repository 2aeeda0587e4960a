/*
 * Abstract typed handle to the pointread_main_activity layout. It exposes its views and the
 * bindings of its included layouts as final fields, and it holds two bindable variables, states
 * and click. The static inflate and bind methods route through ViewDataBinding, which returns the
 * concrete binding for this layout id. The overloads without a component use DataBindingUtil's
 * default component. Subclasses supply setStates and setClick, and the getters return whatever
 * those setters last stored.
 */
package com.zalrino.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeButton;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.core.databinding.CommonLoadingLayoutBinding;
import com.zalrino.digital.R;
import com.zalrino.digital.ebook.PointreadPageWidget;
import com.zalrino.digital.ebook.ui.PointreadMainActivity;

public abstract class PointreadMainActivityBinding extends ViewDataBinding {
  @NonNull
  public final View catalogueImg;

  @NonNull
  public final View catalogueList;

  /**
   * Binding of the included translate panel; its inner views are reached through this object
   * rather than through fields here.
   */
  @NonNull
  public final PointreadLayoutTranslateBinding iTranslate;

  @NonNull
  public final DigitalBookPurchaseWindowBinding iVipWindow;

  @NonNull
  public final ImageButton ibReadingPlay;

  @NonNull
  public final PercentRelativeLayout layout1;

  /**
   * Binding of a loading layout from the core module; the subclass toggles its root's visibility
   * against the page content.
   */
  @NonNull
  public final CommonLoadingLayoutBinding loadingLayout;

  @NonNull
  public final View modeLayout;

  @NonNull
  public final PointreadLayoutTopBarBinding rlReadingTopBar;

  @NonNull
  public final PointreadPageWidget rvpReadingPage;

  @NonNull
  public final ShapeButton sbTranslateCollapse;

  @NonNull
  public final TextView tvDianduTranslate;

  @NonNull
  public final View vReference;

  /**
   * Read by the subclass's binding pass to drive visibility; it changes only through setStates.
   */
  @Bindable
  protected PointreadMainActivity.EbookStates mStates;

  /**
   * Stored by setClick; the getter returns it, and it is null until set.
   */
  @Bindable
  protected PointreadMainActivity.ClickProxy mClick;

  /**
   * The subclass passes these values cast from its mapped view array. _localFieldCount is the
   * number of observable slots it tracks, which is 5 in the implementation.
   */
  protected PointreadMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View catalogueImg, View catalogueList, PointreadLayoutTranslateBinding iTranslate,
      DigitalBookPurchaseWindowBinding iVipWindow, ImageButton ibReadingPlay,
      PercentRelativeLayout layout1, CommonLoadingLayoutBinding loadingLayout, View modeLayout,
      PointreadLayoutTopBarBinding rlReadingTopBar, PointreadPageWidget rvpReadingPage,
      ShapeButton sbTranslateCollapse, TextView tvDianduTranslate, View vReference) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogueImg = catalogueImg;
    this.catalogueList = catalogueList;
    this.iTranslate = iTranslate;
    this.iVipWindow = iVipWindow;
    this.ibReadingPlay = ibReadingPlay;
    this.layout1 = layout1;
    this.loadingLayout = loadingLayout;
    this.modeLayout = modeLayout;
    this.rlReadingTopBar = rlReadingTopBar;
    this.rvpReadingPage = rvpReadingPage;
    this.sbTranslateCollapse = sbTranslateCollapse;
    this.tvDianduTranslate = tvDianduTranslate;
    this.vReference = vReference;
  }

  /**
   * Implementations must store the value in mStates so that getStates returns it.
   */
  public abstract void setStates(@Nullable PointreadMainActivity.EbookStates states);

  @Nullable
  public PointreadMainActivity.EbookStates getStates() {
    return mStates;
  }

  public abstract void setClick(@Nullable PointreadMainActivity.ClickProxy click);

  @Nullable
  public PointreadMainActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static PointreadMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default binding component; attachToRoot follows the usual LayoutInflater
    // rules for root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PointreadMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.pointread_main_activity and binds the resulting view tree in one step.
    return ViewDataBinding.<PointreadMainActivityBinding>inflateInternal(inflater, R.layout.pointread_main_activity, root, attachToRoot, component);
  }

  @NonNull
  public static PointreadMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout is not attached anywhere and the layout parameters of
    // its root are not resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PointreadMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PointreadMainActivityBinding>inflateInternal(inflater, R.layout.pointread_main_activity, null, false, component);
  }

  public static PointreadMainActivityBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PointreadMainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id matching this binding type.
    return (PointreadMainActivityBinding)bind(component, view, R.layout.pointread_main_activity);
  }
}
