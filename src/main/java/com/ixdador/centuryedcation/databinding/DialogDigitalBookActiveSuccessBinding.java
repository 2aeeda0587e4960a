/*
 * Gives the activation-success dialog a binding type with no view fields, only the root held by
 * the base class. The inflate overloads build a tree from dialog_digital_book_active_success, and
 * the bind overloads wrap an existing one. The shorter overloads supply DataBindingUtil's default
 * component to the deprecated forms.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for the activation-success dialog; it has no views of its own to reach.
 */
public abstract class DialogDigitalBookActiveSuccessBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Takes no views, so callers reach the content only through the root the base class keeps.
     */
    protected DialogDigitalBookActiveSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static DialogDigitalBookActiveSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new tree is added to root; with false, root is used only for
        // layout parameters and adding the view is left to the caller.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogDigitalBookActiveSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<DialogDigitalBookActiveSuccessBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.dialog_digital_book_active_success, root, attachToRoot, component);
    }
    @NonNull
    public static DialogDigitalBookActiveSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogDigitalBookActiveSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The null parent and false attach mean the returned root has no layout parameters yet.
        return androidx.databinding.ViewDataBinding.<DialogDigitalBookActiveSuccessBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.dialog_digital_book_active_success, null, false, component);
    }
    public static DialogDigitalBookActiveSuccessBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogDigitalBookActiveSuccessBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Casts the base bind result for the success layout id to this type.
        return (DialogDigitalBookActiveSuccessBinding)bind(component, view, com.ixdador.centuryedcation.R.layout.dialog_digital_book_active_success);
    }
}
