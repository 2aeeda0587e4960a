/*
 * Declares the abstract binding for the privacy screen: public final references to four
 * ConstraintLayout panels, the included top-toolbar binding and a text view, plus two @Bindable
 * variables that a concrete subclass sets. The static inflate and bind methods create or attach
 * that subclass for layout activity_privacy through ViewDataBinding. They use DataBindingUtil's
 * default component unless one is given.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdador.centuryedcation.R;

/**
 * DataBinder 声明
 */
public abstract class ActivityPrivacyBinding extends ViewDataBinding {

  // views
  public final androidx.constraintlayout.widget.ConstraintLayout clAgreement;
  public final androidx.constraintlayout.widget.ConstraintLayout clPrivacy;
  public final androidx.constraintlayout.widget.ConstraintLayout clScanExport;
  public final androidx.constraintlayout.widget.ConstraintLayout clSystemPermission;
  /**
   * iTop is the child binding of the included toolbar layout, not a plain view.
   */
  public final com.ixdador.centuryedcation.databinding.LayoutTopToolbarBinding iTop;
  public final android.widget.TextView tvAbstract;
  // variables
  @Bindable
  protected com.ixdador.centuryedcation.activity.upgrade.PrivacyActivity.PrivacySates mStates;
  @Bindable
  protected com.ixdador.centuryedcation.activity.upgrade.PrivacyActivity.ClickProxy mClick;

  /**
   * _localFieldCount is the number of observed objects the subclass registers. The view arguments
   * arrive already cast from the subclass's slot array.
   */
  protected ActivityPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clAgreement
        , androidx.constraintlayout.widget.ConstraintLayout clPrivacy
        , androidx.constraintlayout.widget.ConstraintLayout clScanExport
        , androidx.constraintlayout.widget.ConstraintLayout clSystemPermission
        , com.ixdador.centuryedcation.databinding.LayoutTopToolbarBinding iTop
        , android.widget.TextView tvAbstract
        ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAgreement = clAgreement;
    this.clPrivacy = clPrivacy;
    this.clScanExport = clScanExport;
    this.clSystemPermission = clSystemPermission;
    this.iTop = iTop;
    this.tvAbstract = tvAbstract;
  }

    /**
     * Returns whatever holder was last stored, which is null until one is set.
     */
    public com.ixdador.centuryedcation.activity.upgrade.PrivacyActivity.PrivacySates getStates() {
        return mStates;
    }

    /**
     * Concrete subclasses decide whether storing a new holder also schedules a rebind.
     */
    public abstract void setStates(com.ixdador.centuryedcation.activity.upgrade.PrivacyActivity.PrivacySates States);

    public com.ixdador.centuryedcation.activity.upgrade.PrivacyActivity.ClickProxy getClick() {
        return mClick;
    }

    public abstract void setClick(com.ixdador.centuryedcation.activity.upgrade.PrivacyActivity.ClickProxy Click);

  // Static Methods
  public static ActivityPrivacyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityPrivacyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * The deprecated overloads take an explicit binding component; the non-deprecated ones delegate
   * here with DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  public static ActivityPrivacyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (ActivityPrivacyBinding)androidx.databinding.ViewDataBinding.<ActivityPrivacyBinding>inflateInternal(inflater, R.layout.activity_privacy, root, attachToRoot, bindingComponent);
  }
  @Deprecated
  public static ActivityPrivacyBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the root comes back detached.
    return (ActivityPrivacyBinding)androidx.databinding.ViewDataBinding.<ActivityPrivacyBinding>inflateInternal(inflater, R.layout.activity_privacy, null, false, bindingComponent);
  }
  public static ActivityPrivacyBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityPrivacyBinding bind(View view, Object bindingComponent) {
    // Binds an already inflated view, naming layout activity_privacy so ViewDataBinding can match
    // it.
    return (ActivityPrivacyBinding)bind(bindingComponent, view, R.layout.activity_privacy);
  }
}
