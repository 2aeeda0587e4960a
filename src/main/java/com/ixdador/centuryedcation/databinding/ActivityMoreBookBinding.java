/*
 * Typed binding for activity_more_book that exposes the clFragment container, the included
 * toolbar's binding iTop, and a bindable MoreBookStates variable. setStates is left to the
 * implementation, while getStates reads the protected field directly. The inflate and bind
 * overloads all pass the activity_more_book layout id to ViewDataBinding and fill in the default
 * component when none is given.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.activity.upgrade.MoreBookActivity;

public abstract class ActivityMoreBookBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFragment;

  /**
   * iTop is the binding of the included toolbar layout, not a View; its own fields give access to
   * the toolbar's views.
   */
  @NonNull
  public final LayoutTopToolbarBinding iTop;

  @Bindable
  protected MoreBookActivity.MoreBookStates mStates;

  /**
   * Receives the views already located by the subclass and only stores them.
   */
  protected ActivityMoreBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clFragment, LayoutTopToolbarBinding iTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFragment = clFragment;
    this.iTop = iTop;
  }

  public abstract void setStates(@Nullable MoreBookActivity.MoreBookStates states);

  @Nullable
  public MoreBookActivity.MoreBookStates getStates() {
    return mStates;
  }

  @NonNull
  public static ActivityMoreBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMoreBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters to the inflated tree.
    return ViewDataBinding.<ActivityMoreBookBinding>inflateInternal(inflater, R.layout.activity_more_book, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMoreBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMoreBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityMoreBookBinding>inflateInternal(inflater, R.layout.activity_more_book, null, false, component);
  }

  public static ActivityMoreBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMoreBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_more_book for the cast to hold.
    return (ActivityMoreBookBinding)bind(component, view, R.layout.activity_more_book);
  }
}
