/*
 * Binds a collected-book row layout to a BookInfo held in the bindable data property. The
 * constructor keeps the collect container, the cover image and the title text, and the static
 * factories inflate item_person_collect_book or bind an existing view of it. getData returns
 * whatever setData last stored, and setData itself is left to a concrete subclass. The forms
 * without a component pass DataBindingUtil's default component to the deprecated forms that call
 * the base class helpers.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Binding for a collected book: cover and title from data, and the un-collect area.
 */
public abstract class ItemPersonCollectBookBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Arguments are matched by position in the order collect container, image, title, and each is
     * kept unchanged in its final field.
     */
    protected ItemPersonCollectBookBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clCollect, android.widget.ImageView ivImg, android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clCollect = clCollect;
        this.ivImg = ivImg;
        this.tvTitle = tvTitle;
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clCollect;
    @NonNull
    public final android.widget.ImageView ivImg;
    @NonNull
    public final android.widget.TextView tvTitle;
    @Bindable
    protected com.ixdador.centuryedcation.bean.BookInfo mData;
    /**
     * A subclass must store the value here and arrange a rebind so the cover and title follow the
     * new book.
     */
    public abstract void setData(@Nullable com.ixdador.centuryedcation.bean.BookInfo Data);
    @Nullable
    public com.ixdador.centuryedcation.bean.BookInfo getData() {
        return mData;
    }
    @NonNull
    public static ItemPersonCollectBookBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPersonCollectBookBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemPersonCollectBookBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.item_person_collect_book, root, attachToRoot, component);
    }
    @NonNull
    public static ItemPersonCollectBookBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPersonCollectBookBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemPersonCollectBookBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.item_person_collect_book, null, false, component);
    }
    public static ItemPersonCollectBookBinding bind(@NonNull android.view.View view) {
        // Fills in DataBindingUtil's default component and binds the existing view through the
        // deprecated form.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPersonCollectBookBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds against item_person_collect_book and casts the result to this type.
        return (ItemPersonCollectBookBinding)bind(component, view, com.ixdador.centuryedcation.R.layout.item_person_collect_book);
    }
}
