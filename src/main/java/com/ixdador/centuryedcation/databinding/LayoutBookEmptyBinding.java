/*
 * Declares the typed handle for the empty-list layout: a final reference to its text view, set
 * once by the constructor, plus static factories that inflate the layout or bind an existing view.
 * Each overload without a component argument passes DataBindingUtil's default component to the
 * deprecated form, which does the work through ViewDataBinding.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for the empty-list view: its text.
 */
public abstract class LayoutBookEmptyBinding extends androidx.databinding.ViewDataBinding {

    protected LayoutBookEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvText) {
        super(_bindingComponent, _root, _localFieldCount);
        // The view comes from the subclass, which casts it from the array slot mapped to tv_text.
        this.tvText = tvText;
    }
    @NonNull
    public final android.widget.TextView tvText;
    @NonNull
    public static LayoutBookEmptyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutBookEmptyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the parent only supplies layout parameters, and the inflated
        // root is not added to it.
        return androidx.databinding.ViewDataBinding.<LayoutBookEmptyBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.layout_book_empty, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutBookEmptyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutBookEmptyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent, so the root gets no parent layout parameters.
        return androidx.databinding.ViewDataBinding.<LayoutBookEmptyBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.layout_book_empty, null, false, component);
    }
    public static LayoutBookEmptyBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutBookEmptyBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id tells the binding framework which binding class to build for the given
        // view, and the result is cast to this type.
        return (LayoutBookEmptyBinding)bind(component, view, com.ixdador.centuryedcation.R.layout.layout_book_empty);
    }
}
