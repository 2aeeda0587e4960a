/*
 * Declares the binding base for the fragment_person_center layout: final references to its 26
 * views, four bindable variables and static factories that create a binding. The variables are a
 * states holder, a click proxy, a recent-list adapter and a KtUtilsKt instance. The setters are
 * abstract, and the getters return the stored field directly, which is null before any set. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_person_center.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeTextView;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.adpter.PersonRecentListAdapter;
import com.ixdador.centuryedcation.fragment.upgrade.PersonCenterFragment;
import com.ixdador.centuryedcation.utils.KtUtilsKt;

/**
 * This class is abstract because the four setters have no body here, so callers hold this type
 * while a subclass supplies them.
 */
public abstract class FragmentPersonCenterBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clAboutUs;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clContent;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clFeedback;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clInfoCollectList;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clInfoShareList;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clPrivacy;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clSetting;

  @NonNull
  public final android.widget.ImageView ivFavorite;

  @NonNull
  public final android.widget.ImageView ivFeedback;

  @NonNull
  public final android.widget.ImageView ivHead;

  @NonNull
  public final android.widget.ImageView ivNotice;

  @NonNull
  public final androidx.core.widget.NestedScrollView nsvContent;

  @NonNull
  public final com.hjq.shape.layout.ShapeConstraintLayout sclMenu1;

  @NonNull
  public final com.hjq.shape.layout.ShapeConstraintLayout sclMenu2;

  @NonNull
  public final com.hjq.shape.layout.ShapeRecyclerView srvRecent;

  @NonNull
  public final android.widget.TextView tvAboutUs;

  @NonNull
  public final android.widget.TextView tvFavorite;

  @NonNull
  public final android.widget.TextView tvFeedback;

  @NonNull
  public final com.hjq.shape.view.ShapeTextView tvFeedbackTips;

  @NonNull
  public final android.widget.TextView tvInfoCollectList;

  @NonNull
  public final android.widget.TextView tvInfoShareList;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvNotice;

  @NonNull
  public final com.hjq.shape.view.ShapeTextView tvNoticeNum;

  @NonNull
  public final android.widget.TextView tvPrivacy;

  @NonNull
  public final android.widget.TextView tvSetting;

  /**
   * These bindable fields are protected so a subclass setter can assign them; each stays null
   * until set.
   */
  @Bindable
  protected PersonCenterFragment.PersonCenterStates mStates;

  @Bindable
  protected PersonCenterFragment.ClickProxy mClick;

  @Bindable
  protected PersonRecentListAdapter mAdapter;

  @Bindable
  protected KtUtilsKt mKtUtils;

  /**
   * _localFieldCount is passed straight to ViewDataBinding as the number of observed local fields.
   * The 26 view arguments arrive in alphabetical order and are stored in the matching final fields
   * unchanged.
   */
  protected FragmentPersonCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAboutUs, ConstraintLayout clContent, ConstraintLayout clFeedback,
      ConstraintLayout clInfoCollectList, ConstraintLayout clInfoShareList,
      ConstraintLayout clPrivacy, ConstraintLayout clSetting, ImageView ivFavorite,
      ImageView ivFeedback, ImageView ivHead, ImageView ivNotice, NestedScrollView nsvContent,
      ShapeConstraintLayout sclMenu1, ShapeConstraintLayout sclMenu2, ShapeRecyclerView srvRecent,
      TextView tvAboutUs, TextView tvFavorite, TextView tvFeedback, ShapeTextView tvFeedbackTips,
      TextView tvInfoCollectList, TextView tvInfoShareList, TextView tvName, TextView tvNotice,
      ShapeTextView tvNoticeNum, TextView tvPrivacy, TextView tvSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAboutUs = clAboutUs;
    this.clContent = clContent;
    this.clFeedback = clFeedback;
    this.clInfoCollectList = clInfoCollectList;
    this.clInfoShareList = clInfoShareList;
    this.clPrivacy = clPrivacy;
    this.clSetting = clSetting;
    this.ivFavorite = ivFavorite;
    this.ivFeedback = ivFeedback;
    this.ivHead = ivHead;
    this.ivNotice = ivNotice;
    this.nsvContent = nsvContent;
    this.sclMenu1 = sclMenu1;
    this.sclMenu2 = sclMenu2;
    this.srvRecent = srvRecent;
    this.tvAboutUs = tvAboutUs;
    this.tvFavorite = tvFavorite;
    this.tvFeedback = tvFeedback;
    this.tvFeedbackTips = tvFeedbackTips;
    this.tvInfoCollectList = tvInfoCollectList;
    this.tvInfoShareList = tvInfoShareList;
    this.tvName = tvName;
    this.tvNotice = tvNotice;
    this.tvNoticeNum = tvNoticeNum;
    this.tvPrivacy = tvPrivacy;
    this.tvSetting = tvSetting;
  }

  public abstract void setStates(@Nullable PersonCenterFragment.PersonCenterStates states);

  @Nullable
  public PersonCenterFragment.PersonCenterStates getStates() {
    return mStates;
  }

  public abstract void setClick(@Nullable PersonCenterFragment.ClickProxy click);

  @Nullable
  public PersonCenterFragment.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setAdapter(@Nullable PersonRecentListAdapter adapter);

  @Nullable
  public PersonRecentListAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setKtUtils(@Nullable KtUtilsKt ktUtils);

  @Nullable
  public KtUtilsKt getKtUtils() {
    return mKtUtils;
  }

  @NonNull
  public static FragmentPersonCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent supplies the component, and it is null unless a default
    // was set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated overload takes an explicit component and inflates
   * R.layout.fragment_person_center into root, attaching only when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static FragmentPersonCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPersonCenterBinding>inflateInternal(inflater, R.layout.fragment_person_center, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static FragmentPersonCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPersonCenterBinding>inflateInternal(inflater, R.layout.fragment_person_center, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_person_center instead of inflating a new one,
   * again with the default component.
   */
  @NonNull
  public static FragmentPersonCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general binding type.
    return (FragmentPersonCenterBinding)bind(component, view, R.layout.fragment_person_center);
  }
}
