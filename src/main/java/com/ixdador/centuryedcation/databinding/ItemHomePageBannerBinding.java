/*
 * Creates or attaches the binding for the home banner page layout. It exposes no view fields and
 * no variables, so its only role is to inflate item_home_page_banner, or bind an existing view of
 * it, and keep the binding tied to that root. The forms without a component pass DataBindingUtil's
 * default component and defer to the deprecated forms, which do the inflating or binding.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for a home banner page; no views are reached through it.
 */
public abstract class ItemHomePageBannerBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Passes everything to the base class; there is no view field to assign.
     */
    protected ItemHomePageBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static ItemHomePageBannerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomePageBannerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemHomePageBannerBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.item_home_page_banner, root, attachToRoot, component);
    }
    @NonNull
    public static ItemHomePageBannerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomePageBannerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemHomePageBannerBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.item_home_page_banner, null, false, component);
    }
    public static ItemHomePageBannerBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHomePageBannerBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id given here is the one the base class binds against, and the result is cast
        // to this type.
        return (ItemHomePageBannerBinding)bind(component, view, com.ixdador.centuryedcation.R.layout.item_home_page_banner);
    }
}
