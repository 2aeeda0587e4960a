/*
 * Declares the delete-button and title handles and the bindable download entry for the
 * item_person_download row, with static factories that inflate or bind that layout. Factories
 * without a component use DataBindingUtil's default component and delegate to the deprecated
 * overloads. The concrete subclass implements setData.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Binding for a downloaded file: its name from data, and the delete button.
 */
public abstract class ItemPersonDownloadBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Both view fields are final and are filled only here, from the views the subclass located.
     */
    protected ItemPersonDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivDelete, android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDelete = ivDelete;
        this.tvTitle = tvTitle;
    }
    @NonNull
    public final android.widget.ImageView ivDelete;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Holds the last entry given to setData. getData returns it unchanged, possibly null.
     */
    @Bindable
    protected com.ixdador.centuryedcation.bean.DownLoadBean mData;
    /**
     * The implementation writes only the entry's name into the title. ivDelete gets no bound value
     * from the data.
     */
    public abstract void setData(@Nullable com.ixdador.centuryedcation.bean.DownLoadBean Data);
    @Nullable
    public com.ixdador.centuryedcation.bean.DownLoadBean getData() {
        return mData;
    }
    @NonNull
    public static ItemPersonDownloadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot false, the root only provides layout parameters, and the inflated row is
     * not added to it.
     */
    @NonNull
    @Deprecated
    public static ItemPersonDownloadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemPersonDownloadBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.item_person_download, root, attachToRoot, component);
    }
    @NonNull
    public static ItemPersonDownloadBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPersonDownloadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemPersonDownloadBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.item_person_download, null, false, component);
    }
    /**
     * Binds an existing view of this layout, using the default component.
     */
    public static ItemPersonDownloadBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPersonDownloadBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemPersonDownloadBinding)bind(component, view, com.ixdador.centuryedcation.R.layout.item_person_download);
    }
}
