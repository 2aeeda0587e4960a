/*
 * Serves as the typed handle on a home-page book cell. The constructor stores the cover image,
 * title text and version text views, and the static factories inflate item_home_page_book or bind
 * an existing view of it. The non-deprecated inflate and bind forms supply DataBindingUtil's
 * default component and delegate to the deprecated forms, which call the base class helpers with
 * this layout's id. No variables are declared, so any value shown in these views has to be set on
 * the fields directly.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for a book cell: cover, version label and title, filled by the adapters.
 */
public abstract class ItemHomePageBookBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Parameters are matched by position in the order image, title, version; title and version are
     * both TextView, so passing them swapped would still compile but put each text in the other
     * view.
     */
    protected ItemHomePageBookBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivImg, android.widget.TextView tvTitle, android.widget.TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImg = ivImg;
        this.tvTitle = tvTitle;
        this.tvVersion = tvVersion;
    }
    @NonNull
    public final android.widget.ImageView ivImg;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvVersion;
    @NonNull
    public static ItemHomePageBookBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomePageBookBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemHomePageBookBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.item_home_page_book, root, attachToRoot, component);
    }
    @NonNull
    public static ItemHomePageBookBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomePageBookBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemHomePageBookBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.item_home_page_book, null, false, component);
    }
    public static ItemHomePageBookBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHomePageBookBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Ties the existing view to this layout's id and casts the result to this type.
        return (ItemHomePageBookBinding)bind(component, view, com.ixdador.centuryedcation.R.layout.item_home_page_book);
    }
}
