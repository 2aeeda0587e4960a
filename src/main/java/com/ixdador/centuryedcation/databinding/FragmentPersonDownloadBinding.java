/*
 * Declares the typed handle for the fragment_person_download layout: one list view, rvContent,
 * plus three bindable slots (states, click proxy, adapter) whose setters are left to a subclass.
 * Every static inflate and bind overload ends in ViewDataBinding with
 * R.layout.fragment_person_download, and the short forms fill in the default DataBindingComponent.
 * Callers fill the slots through the setters and read them back through the getters.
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
import com.ixdador.centuryedcation.adpter.PersonDownloadAdapter;
import com.ixdador.centuryedcation.fragment.upgrade.PersonDownloadFragment;
import com.ixdador.centuryedcation.widgets.NoTouchRecycleView;

public abstract class FragmentPersonDownloadBinding extends ViewDataBinding {
  @NonNull
  public final NoTouchRecycleView rvContent;

  /**
   * Last value given to setStates; getStates returns it as is, and it is null until a setter runs.
   */
  @Bindable
  protected PersonDownloadFragment.PersonDownloadStates mStates;

  @Bindable
  protected PersonDownloadFragment.ClickProxy mClick;

  @Bindable
  protected PersonDownloadAdapter mAdapter;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; rvContent is final and assigned only here,
   * so the subclass must pass the view already found in the inflated layout.
   */
  protected FragmentPersonDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoTouchRecycleView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
  }

  public abstract void setStates(@Nullable PersonDownloadFragment.PersonDownloadStates states);

  @Nullable
  public PersonDownloadFragment.PersonDownloadStates getStates() {
    return mStates;
  }

  public abstract void setClick(@Nullable PersonDownloadFragment.ClickProxy click);

  @Nullable
  public PersonDownloadFragment.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setAdapter(@Nullable PersonDownloadAdapter adapter);

  @Nullable
  public PersonDownloadAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Uses the default component, so a component installed through
   * DataBindingUtil.setDefaultComponent reaches the binding adapters.
   */
  @NonNull
  public static FragmentPersonDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPersonDownloadBinding>inflateInternal(inflater, R.layout.fragment_person_download, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPersonDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false return a detached root view without parent layout params.
    return ViewDataBinding.<FragmentPersonDownloadBinding>inflateInternal(inflater, R.layout.fragment_person_download, null, false, component);
  }

  @NonNull
  public static FragmentPersonDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonDownloadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a fragment_person_download layout.
    return (FragmentPersonDownloadBinding)bind(component, view, R.layout.fragment_person_download);
  }
}
