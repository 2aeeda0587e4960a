/*
 * Abstract binding for the collection page's layout: it holds the list view and the refresh layout
 * and declares four bindable variables (states, click proxy, book adapter and course adapter).
 * Subclasses implement the setters; the getters return the protected fields directly. The static
 * inflate and bind methods create an instance for R.layout.fragment_person_collect, using the
 * default binding component when none is passed.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.adpter.CollectBookAdapter;
import com.ixdador.centuryedcation.adpter.CollectWeCourseAdapter;
import com.ixdador.centuryedcation.fragment.upgrade.PersonCollectFragment;
import com.ixdador.centuryedcation.widgets.NoTouchRecycleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views are exposed as final public fields, set once in the constructor, so callers reach them
 * without lookups.
 */
public abstract class FragmentPersonCollectBinding extends ViewDataBinding {
  @NonNull
  public final NoTouchRecycleView rvContent;

  @NonNull
  public final SmartRefreshLayout srlContent;

  /**
   * Bindable fields are written by the subclass setters and read back through the getters below.
   */
  @Bindable
  protected PersonCollectFragment.PersonCollectStates mStates;

  @Bindable
  protected PersonCollectFragment.ClickProxy mClick;

  @Bindable
  protected CollectBookAdapter mBookAdapter;

  @Bindable
  protected CollectWeCourseAdapter mCourseAdapter;

  /**
   * _localFieldCount tells the base class how many observable slots to allocate for
   * updateRegistration.
   */
  protected FragmentPersonCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoTouchRecycleView rvContent, SmartRefreshLayout srlContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
    this.srlContent = srlContent;
  }

  public abstract void setStates(@Nullable PersonCollectFragment.PersonCollectStates states);

  @Nullable
  public PersonCollectFragment.PersonCollectStates getStates() {
    return mStates;
  }

  public abstract void setClick(@Nullable PersonCollectFragment.ClickProxy click);

  @Nullable
  public PersonCollectFragment.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setBookAdapter(@Nullable CollectBookAdapter bookAdapter);

  @Nullable
  public CollectBookAdapter getBookAdapter() {
    return mBookAdapter;
  }

  public abstract void setCourseAdapter(@Nullable CollectWeCourseAdapter courseAdapter);

  @Nullable
  public CollectWeCourseAdapter getCourseAdapter() {
    return mCourseAdapter;
  }

  @NonNull
  public static FragmentPersonCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns the binding bound to the new view
    // tree.
    return ViewDataBinding.<FragmentPersonCollectBinding>inflateInternal(inflater, R.layout.fragment_person_collect, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPersonCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<FragmentPersonCollectBinding>inflateInternal(inflater, R.layout.fragment_person_collect, null, false, component);
  }

  public static FragmentPersonCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonCollectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of fragment_person_collect, since the layout id is fixed
    // here and the result is cast to this type.
    return (FragmentPersonCollectBinding)bind(component, view, R.layout.fragment_person_collect);
  }
}
