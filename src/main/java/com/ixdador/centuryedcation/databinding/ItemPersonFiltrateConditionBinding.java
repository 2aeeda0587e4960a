/*
 * Holds the single text view of the item_person_filtrate_condition layout and offers static
 * factories to inflate or bind it. No bindable data is declared, so whatever the text shows is set
 * directly on tvText by the caller. Factories without a component use DataBindingUtil's default
 * component and delegate to the deprecated overloads.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for a filter chip; the adapter fills its text and selection.
 */
public abstract class ItemPersonFiltrateConditionBinding extends androidx.databinding.ViewDataBinding {

    /**
     * tvText is final and is set only here, from the view the subclass found.
     */
    protected ItemPersonFiltrateConditionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvText = tvText;
    }
    /**
     * Callers write into this view directly. Nothing in the binding ever updates it.
     */
    @NonNull
    public final android.widget.TextView tvText;
    @NonNull
    public static ItemPersonFiltrateConditionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot false, the root only supplies layout parameters, and the inflated view is
     * not attached to it.
     */
    @NonNull
    @Deprecated
    public static ItemPersonFiltrateConditionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemPersonFiltrateConditionBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.item_person_filtrate_condition, root, attachToRoot, component);
    }
    @NonNull
    public static ItemPersonFiltrateConditionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPersonFiltrateConditionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemPersonFiltrateConditionBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.item_person_filtrate_condition, null, false, component);
    }
    /**
     * Binds an already inflated view of this layout, using the default component.
     */
    public static ItemPersonFiltrateConditionBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts whatever the base bind returns for this layout id to
     * ItemPersonFiltrateConditionBinding.
     */
    @Deprecated
    public static ItemPersonFiltrateConditionBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemPersonFiltrateConditionBinding)bind(component, view, com.ixdador.centuryedcation.R.layout.item_person_filtrate_condition);
    }
}
