/*
 * Binds a filter option layout to a BookOptionInfo held in the bindable data property. The
 * constructor keeps the option's text view, getData returns the last value stored through setData,
 * and setData is left for the concrete binding to implement. The factories inflate
 * item_more_book_option or bind an existing view of it. The component-free forms pass
 * DataBindingUtil's default component to the deprecated forms.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Binding for a filter option: the text shows data.name.
 */
public abstract class ItemMoreBookOptionBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Only the text view is passed in; the root is handled by the base class.
     */
    protected ItemMoreBookOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvText = tvText;
    }
    @NonNull
    public final android.widget.TextView tvText;
    @Bindable
    protected com.ixdador.centuryedcation.bean.BookOptionInfo mData;
    /**
     * Implementations must store the value, mark it dirty and schedule a rebind so the text
     * follows the new option.
     */
    public abstract void setData(@Nullable com.ixdador.centuryedcation.bean.BookOptionInfo Data);
    @Nullable
    public com.ixdador.centuryedcation.bean.BookOptionInfo getData() {
        return mData;
    }
    @NonNull
    public static ItemMoreBookOptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMoreBookOptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemMoreBookOptionBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.item_more_book_option, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMoreBookOptionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMoreBookOptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemMoreBookOptionBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.item_more_book_option, null, false, component);
    }
    public static ItemMoreBookOptionBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMoreBookOptionBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds against item_more_book_option and casts the result to this type.
        return (ItemMoreBookOptionBinding)bind(component, view, com.ixdador.centuryedcation.R.layout.item_more_book_option);
    }
}
