/*
 * Gives pages typed access to the toolbar layout's root, back button and title view, all set once
 * in the constructor, plus static factories to create it. The inflate overloads without a
 * component argument forward to the deprecated ones with DataBindingUtil's default component, and
 * those inflate layout_top_toolbar through ViewDataBinding. bind instead wraps a view that is
 * already inflated.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for the shared top toolbar: back button and title inside the root cl_parent. No variables;
 * pages fill the title and the back listener themselves.
 */
public abstract class LayoutTopToolbarBinding extends androidx.databinding.ViewDataBinding {

    protected LayoutTopToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clParent, android.widget.ImageButton ibLeft, android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        // clParent is the layout's root view itself, not a child, so listeners or tags set on it
        // apply to the whole toolbar.
        this.clParent = clParent;
        this.ibLeft = ibLeft;
        this.tvTitle = tvTitle;
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clParent;
    @NonNull
    public final android.widget.ImageButton ibLeft;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public static LayoutTopToolbarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutTopToolbarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null. With attachToRoot false it only supplies layout parameters and the
        // toolbar is not added to it.
        return androidx.databinding.ViewDataBinding.<LayoutTopToolbarBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.layout_top_toolbar, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutTopToolbarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutTopToolbarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root's layout parameters are not applied until the
        // caller adds it to a container.
        return androidx.databinding.ViewDataBinding.<LayoutTopToolbarBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.layout_top_toolbar, null, false, component);
    }
    public static LayoutTopToolbarBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutTopToolbarBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (LayoutTopToolbarBinding)bind(component, view, com.ixdador.centuryedcation.R.layout.layout_top_toolbar);
    }
}
