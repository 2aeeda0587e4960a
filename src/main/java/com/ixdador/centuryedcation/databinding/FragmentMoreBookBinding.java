/*
 * Declares the typed view references and four bindable variables for the more-book layout, plus
 * static factories that inflate that layout or bind an already inflated root. A concrete subclass
 * maps the view tree, passes each view into the constructor in the order declared there, and
 * implements the four setters. The getters here only return what is stored in the backing fields.
 * The two adapters are held as variables next to the states and click proxy, so they can be handed
 * to the layout through the binding.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.adpter.MoreBookItemAdapter;
import com.ixdador.centuryedcation.adpter.MoreBookOptionAdapter;
import com.ixdador.centuryedcation.fragment.upgrade.MoreBookFragment;
import com.ixdador.centuryedcation.widgets.NoTouchRecycleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMoreBookBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clOptions;

  @NonNull
  public final LinearLayout lPulldownMenu;

  @NonNull
  public final LinearLayout lStudyPeriod;

  /**
   * rvBooks is typed as NoTouchRecycleView rather than RecyclerView, so code that reaches it
   * through this field gets that subclass.
   */
  @NonNull
  public final NoTouchRecycleView rvBooks;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final SmartRefreshLayout srlContent;

  @NonNull
  public final TextView stvEdition;

  @NonNull
  public final TextView stvGrade;

  @NonNull
  public final TextView stvJunior;

  @NonNull
  public final TextView stvPeriodAll;

  @NonNull
  public final TextView stvPrimary;

  @NonNull
  public final TextView stvSenior;

  @NonNull
  public final TextView stvStudyPeriod;

  @NonNull
  public final TextView stvTerm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vMask;

  @Bindable
  protected MoreBookFragment.MoreBookStates mStates;

  @Bindable
  protected MoreBookFragment.ClickProxy mClick;

  @Bindable
  protected MoreBookOptionAdapter mOptionAdapter;

  @Bindable
  protected MoreBookItemAdapter mAdapter;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass registers. The
   * view arguments are stored in final fields and do not change after construction.
   */
  protected FragmentMoreBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clOptions, LinearLayout lPulldownMenu, LinearLayout lStudyPeriod,
      NoTouchRecycleView rvBooks, RecyclerView rvOptions, SmartRefreshLayout srlContent,
      TextView stvEdition, TextView stvGrade, TextView stvJunior, TextView stvPeriodAll,
      TextView stvPrimary, TextView stvSenior, TextView stvStudyPeriod, TextView stvTerm,
      TextView tvTitle, View vMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clOptions = clOptions;
    this.lPulldownMenu = lPulldownMenu;
    this.lStudyPeriod = lStudyPeriod;
    this.rvBooks = rvBooks;
    this.rvOptions = rvOptions;
    this.srlContent = srlContent;
    this.stvEdition = stvEdition;
    this.stvGrade = stvGrade;
    this.stvJunior = stvJunior;
    this.stvPeriodAll = stvPeriodAll;
    this.stvPrimary = stvPrimary;
    this.stvSenior = stvSenior;
    this.stvStudyPeriod = stvStudyPeriod;
    this.stvTerm = stvTerm;
    this.tvTitle = tvTitle;
    this.vMask = vMask;
  }

  public abstract void setStates(@Nullable MoreBookFragment.MoreBookStates states);

  @Nullable
  public MoreBookFragment.MoreBookStates getStates() {
    return mStates;
  }

  public abstract void setClick(@Nullable MoreBookFragment.ClickProxy click);

  @Nullable
  public MoreBookFragment.ClickProxy getClick() {
    return mClick;
  }

  /**
   * Abstract like the other setters; the concrete subclass decides whether setting an adapter
   * marks bits dirty and requests a rebind.
   */
  public abstract void setOptionAdapter(@Nullable MoreBookOptionAdapter optionAdapter);

  @Nullable
  public MoreBookOptionAdapter getOptionAdapter() {
    return mOptionAdapter;
  }

  public abstract void setAdapter(@Nullable MoreBookItemAdapter adapter);

  @Nullable
  public MoreBookItemAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentMoreBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates fragment_more_book with the given component; root and attachToRoot
   * follow LayoutInflater.inflate, where a non-null root with attachToRoot false only supplies
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentMoreBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMoreBookBinding>inflateInternal(inflater, R.layout.fragment_more_book, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must add the returned root view to a container
   * itself.
   */
  @NonNull
  public static FragmentMoreBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoreBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMoreBookBinding>inflateInternal(inflater, R.layout.fragment_more_book, null, false, component);
  }

  /**
   * Binds an existing view, which should be the root of a fragment_more_book layout, using the
   * default component.
   */
  @NonNull
  public static FragmentMoreBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id lets the base class pick the binding for that layout, and the result is cast to
   * this type.
   */
  @NonNull
  @Deprecated
  public static FragmentMoreBookBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMoreBookBinding)bind(component, view, R.layout.fragment_more_book);
  }
}
