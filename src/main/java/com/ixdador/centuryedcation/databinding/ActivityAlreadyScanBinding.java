/*
 * Declares the binding for the already-scanned screen. It exposes eight views from the
 * activity_already_scan layout as public final fields, plus five bindable variables: the screen
 * states, three list adapters and a click proxy. Static factories either inflate that layout or
 * attach the binding to a view that already exists. The variable setters are abstract, so a
 * subclass decides how each assignment becomes view updates; the getters here only return the
 * protected fields that subclass writes. Callers inflate or bind first, then set variables, and
 * the views catch up on the next binding pass.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.activity.upgrade.AlreadyScanActivity;
import com.ixdador.centuryedcation.adpter.AlreadyBuyGoodsAdapter;
import com.ixdador.centuryedcation.adpter.AlreadyScanBookAdapter;
import com.ixdador.centuryedcation.adpter.PersonFiltrateConditionAdapter;
import com.ixdador.centuryedcation.widgets.NoTouchRecycleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityAlreadyScanBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once by the constructor and is final, so it refers to the same
   * view for the life of the binding.
   */
  @NonNull
  public final ConstraintLayout clSort;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ImageButton ibLeft;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final NoTouchRecycleView rvContent;

  @NonNull
  public final RecyclerView rvFiltrate;

  @NonNull
  public final SmartRefreshLayout srlContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected so the subclass's setter can store into it directly; it stays null until a caller
   * sets it, and getStates returns it unchanged.
   */
  @Bindable
  protected AlreadyScanActivity.AlreadyScanStates mStates;

  @Bindable
  protected AlreadyBuyGoodsAdapter mGoodsAdapter;

  @Bindable
  protected AlreadyScanBookAdapter mAdapter;

  @Bindable
  protected PersonFiltrateConditionAdapter mFiltrateAdapter;

  @Bindable
  protected AlreadyScanActivity.ClickProxy mClick;

  /**
   * The views arrive already cast by the subclass and are stored as given; _localFieldCount tells
   * the base class how many observable slots to reserve for change listeners.
   */
  protected ActivityAlreadyScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSort, ConstraintLayout clTopBar, ImageButton ibLeft, ImageView ivSort,
      NoTouchRecycleView rvContent, RecyclerView rvFiltrate, SmartRefreshLayout srlContent,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSort = clSort;
    this.clTopBar = clTopBar;
    this.ibLeft = ibLeft;
    this.ivSort = ivSort;
    this.rvContent = rvContent;
    this.rvFiltrate = rvFiltrate;
    this.srlContent = srlContent;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind; null is accepted.
   */
  public abstract void setStates(@Nullable AlreadyScanActivity.AlreadyScanStates states);

  @Nullable
  public AlreadyScanActivity.AlreadyScanStates getStates() {
    return mStates;
  }

  public abstract void setGoodsAdapter(@Nullable AlreadyBuyGoodsAdapter goodsAdapter);

  @Nullable
  public AlreadyBuyGoodsAdapter getGoodsAdapter() {
    return mGoodsAdapter;
  }

  public abstract void setAdapter(@Nullable AlreadyScanBookAdapter adapter);

  @Nullable
  public AlreadyScanBookAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setFiltrateAdapter(@Nullable PersonFiltrateConditionAdapter filtrateAdapter);

  @Nullable
  public PersonFiltrateConditionAdapter getFiltrateAdapter() {
    return mFiltrateAdapter;
  }

  public abstract void setClick(@Nullable AlreadyScanActivity.ClickProxy click);

  @Nullable
  public AlreadyScanActivity.ClickProxy getClick() {
    return mClick;
  }

  /**
   * Uses the process-wide default binding component; with attachToRoot false the parent only
   * supplies layout parameters and the new view is not added to it.
   */
  @NonNull
  public static ActivityAlreadyScanBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlreadyScanBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAlreadyScanBinding>inflateInternal(inflater, R.layout.activity_already_scan, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout's root gets no parent-derived layout parameters and is
   * left unattached.
   */
  @NonNull
  public static ActivityAlreadyScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlreadyScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAlreadyScanBinding>inflateInternal(inflater, R.layout.activity_already_scan, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from activity_already_scan, using the default
   * component.
   */
  public static ActivityAlreadyScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlreadyScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call resolves the binding for this layout id, and the result is cast to this
    // type, so the view must come from activity_already_scan.
    return (ActivityAlreadyScanBinding)bind(component, view, R.layout.activity_already_scan);
  }
}
