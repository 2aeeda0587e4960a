/*
 * Declares the icon and text handles and the bindable recent-menu entry for the
 * item_person_recent_list row, plus static factories that inflate or bind that layout. Factories
 * without a component pass DataBindingUtil's default component to the deprecated overloads. The
 * concrete subclass implements setData and copies the entry's drawable and name into the views.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Binding for a recent-menu entry: icon and name from data.
 */
public abstract class ItemPersonRecentListBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Both view fields are final and are assigned only here, from the views the subclass located.
     */
    protected ItemPersonRecentListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivImg, android.widget.TextView tvText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImg = ivImg;
        this.tvText = tvText;
    }
    @NonNull
    public final android.widget.ImageView ivImg;
    @NonNull
    public final android.widget.TextView tvText;
    /**
     * Holds the last entry given to setData. getData returns it unchanged, and it may be null.
     */
    @Bindable
    protected com.ixdador.centuryedcation.bean.PersonRecentInfo mData;
    /**
     * The implementation stores the entry and schedules a rebind, so the views change only when
     * that pass runs.
     */
    public abstract void setData(@Nullable com.ixdador.centuryedcation.bean.PersonRecentInfo Data);
    @Nullable
    public com.ixdador.centuryedcation.bean.PersonRecentInfo getData() {
        return mData;
    }
    @NonNull
    public static ItemPersonRecentListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot false, the root only supplies layout parameters, and the row is not added
     * to it.
     */
    @NonNull
    @Deprecated
    public static ItemPersonRecentListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemPersonRecentListBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.item_person_recent_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemPersonRecentListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPersonRecentListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemPersonRecentListBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.item_person_recent_list, null, false, component);
    }
    /**
     * Binds an existing view of item_person_recent_list, using the default component.
     */
    public static ItemPersonRecentListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts whatever the base bind returns for this layout id to ItemPersonRecentListBinding.
     */
    @Deprecated
    public static ItemPersonRecentListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemPersonRecentListBinding)bind(component, view, com.ixdador.centuryedcation.R.layout.item_person_recent_list);
    }
}
