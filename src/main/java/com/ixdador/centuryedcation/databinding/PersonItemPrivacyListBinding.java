/*
 * Typed handle for the privacy list row layout. It exposes no views, only the root and the binding
 * machinery inherited from ViewDataBinding. Its static factories inflate person_item_privacy_list
 * or bind an existing view. Each overload without a component falls back to DataBindingUtil's
 * default component and forwards to the deprecated form that does the work.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for a privacy list row; no views are reached through it.
 */
public abstract class PersonItemPrivacyListBinding extends androidx.databinding.ViewDataBinding {

    protected PersonItemPrivacyListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // Only forwards to ViewDataBinding: with no id-tagged views there are no fields to set.
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static PersonItemPrivacyListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PersonItemPrivacyListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Delegates to ViewDataBinding.inflateInternal, which builds the generated implementation
        // for this layout id.
        return androidx.databinding.ViewDataBinding.<PersonItemPrivacyListBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.person_item_privacy_list, root, attachToRoot, component);
    }
    @NonNull
    public static PersonItemPrivacyListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PersonItemPrivacyListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the row is returned detached. The caller must add it to a
        // container to show it.
        return androidx.databinding.ViewDataBinding.<PersonItemPrivacyListBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.person_item_privacy_list, null, false, component);
    }
    public static PersonItemPrivacyListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PersonItemPrivacyListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (PersonItemPrivacyListBinding)bind(component, view, com.ixdador.centuryedcation.R.layout.person_item_privacy_list);
    }
}
