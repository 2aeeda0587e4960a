/*
 * Declares the typed view references and three bindable variables for the home page layout, plus
 * static factories that inflate that layout or bind an already inflated root. A concrete subclass
 * maps the view tree, passes each view into the constructor and implements the setters. The
 * getters here only return the last value a setter stored. Callers obtain an instance through
 * inflate or bind and then set the states, click and ktUtils variables on it.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.fragment.upgrade.HomePageFragment;
import com.ixdador.centuryedcation.utils.KtUtilsKt;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class FragmentHomePageBinding extends ViewDataBinding {
  @NonNull
  public final Banner bBanner;

  @NonNull
  public final ConstraintLayout clActive;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final TextView edSearch;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivOnlineBuy;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RecyclerView rvBooks;

  @NonNull
  public final SmartRefreshLayout srlContent;

  @NonNull
  public final TextView stvActive;

  @NonNull
  public final TextView stvScan;

  @NonNull
  public final TextView tvOnlineBuy;

  @Bindable
  protected HomePageFragment.HomePageStates mStates;

  @Bindable
  protected HomePageFragment.ClickProxy mClick;

  @Bindable
  protected KtUtilsKt mKtUtils;

  /**
   * _localFieldCount is how many observable slots the subclass tracks through updateRegistration,
   * and FragmentHomePageBindingImpl passes 1. Each view arrives already cast by the subclass, so a
   * layout change that alters a view's type must be matched here.
   */
  protected FragmentHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bBanner, ConstraintLayout clActive, ConstraintLayout clParent, TextView edSearch,
      ImageView ivHead, ImageView ivOnlineBuy, NestedScrollView nsvContent, RecyclerView rvBooks,
      SmartRefreshLayout srlContent, TextView stvActive, TextView stvScan, TextView tvOnlineBuy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bBanner = bBanner;
    this.clActive = clActive;
    this.clParent = clParent;
    this.edSearch = edSearch;
    this.ivHead = ivHead;
    this.ivOnlineBuy = ivOnlineBuy;
    this.nsvContent = nsvContent;
    this.rvBooks = rvBooks;
    this.srlContent = srlContent;
    this.stvActive = stvActive;
    this.stvScan = stvScan;
    this.tvOnlineBuy = tvOnlineBuy;
  }

  /**
   * In FragmentHomePageBindingImpl this stores the value, marks the states bit dirty and requests
   * a rebind, so the head image is recomputed.
   */
  public abstract void setStates(@Nullable HomePageFragment.HomePageStates states);

  @Nullable
  public HomePageFragment.HomePageStates getStates() {
    return mStates;
  }

  public abstract void setClick(@Nullable HomePageFragment.ClickProxy click);

  @Nullable
  public HomePageFragment.ClickProxy getClick() {
    return mClick;
  }

  /**
   * In FragmentHomePageBindingImpl this only stores the value; it sets no dirty bit and requests
   * no rebind.
   */
  public abstract void setKtUtils(@Nullable KtUtilsKt KtUtils);

  @Nullable
  public KtUtilsKt getKtUtils() {
    return mKtUtils;
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_home_page through inflateInternal with an explicit component; root and
   * attachToRoot act as in LayoutInflater.inflate, where a root with attachToRoot false only
   * supplies layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomePageBinding>inflateInternal(inflater, R.layout.fragment_home_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is inflated detached and gets no layout parameters from a container.
    return ViewDataBinding.<FragmentHomePageBinding>inflateInternal(inflater, R.layout.fragment_home_page, null, false, component);
  }

  @NonNull
  public static FragmentHomePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomePageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a fragment_home_page layout; the layout id lets the base
    // class create the matching binding for it.
    return (FragmentHomePageBinding)bind(component, view, R.layout.fragment_home_page);
  }
}
