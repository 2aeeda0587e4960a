/*
 * Declares the data-binding contract for the system-permission screen. It exposes the camera row,
 * the included top-toolbar binding and the switch as final view fields, holds two bindable
 * variables (a states object and a click proxy), and provides static inflate and bind factories.
 * Each factory without a component argument forwards to the deprecated overload with
 * DataBindingUtil's default component, and those pass the activity_system_permission layout id to
 * inflateInternal or bind. The abstract setters are implemented by
 * ActivitySystemPermissionBindingImpl, which reads these fields when it rebinds.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Binding for the system-permission page: toolbar, the mini-program switch and the camera row
 * (its click goes to click.clickListener).
 */
public abstract class ActivitySystemPermissionBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The subclass passes 1 as _localFieldCount, reserving one observable local field, index 0,
     * for the included toolbar binding.
     */
    protected ActivitySystemPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clCamera, com.ixdador.centuryedcation.databinding.LayoutTopToolbarBinding iTop, androidx.appcompat.widget.SwitchCompat sWeixinProgram) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clCamera = clCamera;
        this.iTop = iTop;
        this.sWeixinProgram = sWeixinProgram;
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clCamera;
    @NonNull
    public final com.ixdador.centuryedcation.databinding.LayoutTopToolbarBinding iTop;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat sWeixinProgram;
    /**
     * Set through setStates; the Impl only stores it, marking no dirty bit, so replacing it
     * triggers no rebind.
     */
    @Bindable
    protected com.ixdador.centuryedcation.activity.upgrade.PersonSystemPermActivity.PersonInfoStates mStates;
    /**
     * Its clickListener is read in the Impl's executeBindings and attached to clCamera.
     */
    @Bindable
    protected com.ixdador.centuryedcation.activity.upgrade.PersonSystemPermActivity.ClickProxy mClick;
    public abstract void setStates(@Nullable com.ixdador.centuryedcation.activity.upgrade.PersonSystemPermActivity.PersonInfoStates States);
    @Nullable
    public com.ixdador.centuryedcation.activity.upgrade.PersonSystemPermActivity.PersonInfoStates getStates() {
        return mStates;
    }
    public abstract void setClick(@Nullable com.ixdador.centuryedcation.activity.upgrade.PersonSystemPermActivity.ClickProxy Click);
    @Nullable
    public com.ixdador.centuryedcation.activity.upgrade.PersonSystemPermActivity.ClickProxy getClick() {
        return mClick;
    }
    /**
     * Uses the default binding component so callers need not pass one.
     */
    @NonNull
    public static ActivitySystemPermissionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySystemPermissionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivitySystemPermissionBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.activity_system_permission, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, via the overload that passes null and false.
     */
    @NonNull
    public static ActivitySystemPermissionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySystemPermissionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivitySystemPermissionBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.activity_system_permission, null, false, component);
    }
    /**
     * Binds a view already inflated from this layout, using the default component; the result is
     * cast to this type.
     */
    public static ActivitySystemPermissionBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySystemPermissionBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivitySystemPermissionBinding)bind(component, view, com.ixdador.centuryedcation.R.layout.activity_system_permission);
    }
}
