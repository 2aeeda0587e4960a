/*
 * Typed binding for activity_person_download, which exposes the included toolbar's binding iTop,
 * the TextViews tvAudio and tvPdf, the ViewPager vpPage, and two bindable variables, a ClickProxy
 * and a PersonDownloadStates. The setters are abstract for the implementation, which receives
 * variables through them, while the getters read the protected fields directly. The static inflate
 * and bind overloads all pass the activity_person_download layout id to ViewDataBinding and use
 * DataBindingUtil's default component when the caller gives none.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.activity.upgrade.PersonDownloadActivity;

public abstract class ActivityPersonDownloadBinding extends ViewDataBinding {
  /**
   * iTop is the included toolbar's binding, not a View; its fields reach the toolbar's views.
   */
  @NonNull
  public final LayoutTopToolbarBinding iTop;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvPdf;

  @NonNull
  public final ViewPager vpPage;

  @Bindable
  protected PersonDownloadActivity.ClickProxy mClick;

  /**
   * Written only through setStates by the subclass; getStates returns it as is.
   */
  @Bindable
  protected PersonDownloadActivity.PersonDownloadStates mStates;

  /**
   * Receives views already located by the subclass and only stores them; the local field count
   * goes to ViewDataBinding for observable tracking.
   */
  protected ActivityPersonDownloadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutTopToolbarBinding iTop, TextView tvAudio, TextView tvPdf,
      ViewPager vpPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iTop = iTop;
    this.tvAudio = tvAudio;
    this.tvPdf = tvPdf;
    this.vpPage = vpPage;
  }

  /**
   * Abstract so that the subclass can mark its dirty state when the value changes.
   */
  public abstract void setClick(@Nullable PersonDownloadActivity.ClickProxy click);

  @Nullable
  public PersonDownloadActivity.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setStates(@Nullable PersonDownloadActivity.PersonDownloadStates states);

  @Nullable
  public PersonDownloadActivity.PersonDownloadStates getStates() {
    return mStates;
  }

  @NonNull
  public static ActivityPersonDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters to the inflated tree.
    return ViewDataBinding.<ActivityPersonDownloadBinding>inflateInternal(inflater, R.layout.activity_person_download, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<ActivityPersonDownloadBinding>inflateInternal(inflater, R.layout.activity_person_download, null, false, component);
  }

  public static ActivityPersonDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonDownloadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_person_download for the cast to hold.
    return (ActivityPersonDownloadBinding)bind(component, view, R.layout.activity_person_download);
  }
}
