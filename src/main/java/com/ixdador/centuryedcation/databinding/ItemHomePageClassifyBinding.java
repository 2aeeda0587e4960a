/*
 * Gives typed access to a home section layout: its title, its "more" container and text, and the
 * list that holds the section's content. The constructor stores the four views once. The factories
 * inflate item_home_page_classify or bind an existing view of it, and the component-free forms
 * pass DataBindingUtil's default component to the deprecated forms that call the base class
 * helpers. The class declares no variables, so all content is set through the view fields.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for a home section: title, "more" area and the book list (the adapter reaches them by id).
 */
public abstract class ItemHomePageClassifyBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Arguments are matched by position: more container, list, more text, title; tvMore and
     * tvTitle are both TextView, so the compiler cannot catch the two being swapped.
     */
    protected ItemHomePageClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clMore, androidx.recyclerview.widget.RecyclerView rvContent, android.widget.TextView tvMore, android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clMore = clMore;
        this.rvContent = rvContent;
        this.tvMore = tvMore;
        this.tvTitle = tvTitle;
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clMore;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvContent;
    @NonNull
    public final android.widget.TextView tvMore;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public static ItemHomePageClassifyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomePageClassifyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemHomePageClassifyBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.item_home_page_classify, root, attachToRoot, component);
    }
    @NonNull
    public static ItemHomePageClassifyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomePageClassifyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemHomePageClassifyBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.item_home_page_classify, null, false, component);
    }
    public static ItemHomePageClassifyBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHomePageClassifyBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds against item_home_page_classify and casts the result to this type.
        return (ItemHomePageClassifyBinding)bind(component, view, com.ixdador.centuryedcation.R.layout.item_home_page_classify);
    }
}
