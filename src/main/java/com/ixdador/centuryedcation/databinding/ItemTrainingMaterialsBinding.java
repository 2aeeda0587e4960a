/*
 * Exposes the image, title and divider views of the item_training_materials layout, with static
 * factories that inflate or bind it. No bindable variable is declared, so callers fill these views
 * themselves. The factories without a component pass DataBindingUtil's default component to the
 * deprecated overloads.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for a training-material row: type icon, title and divider, filled by the adapter.
 */
public abstract class ItemTrainingMaterialsBinding extends androidx.databinding.ViewDataBinding {

    /**
     * All three view fields are final and are assigned only here, from the views the subclass
     * found.
     */
    protected ItemTrainingMaterialsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivImg, android.widget.TextView tvTitle, android.view.View vLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImg = ivImg;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
    }
    @NonNull
    public final android.widget.ImageView ivImg;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * vLine is typed as a plain View, so without a cast only View-level properties such as
     * visibility can be set through it.
     */
    @NonNull
    public final android.view.View vLine;
    @NonNull
    public static ItemTrainingMaterialsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot false, the root only supplies layout parameters, and the inflated row is
     * not added to it.
     */
    @NonNull
    @Deprecated
    public static ItemTrainingMaterialsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemTrainingMaterialsBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.item_training_materials, root, attachToRoot, component);
    }
    @NonNull
    public static ItemTrainingMaterialsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTrainingMaterialsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemTrainingMaterialsBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.item_training_materials, null, false, component);
    }
    /**
     * Binds an already inflated view of item_training_materials, using the default component.
     */
    public static ItemTrainingMaterialsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts whatever the base bind returns for this layout id to ItemTrainingMaterialsBinding.
     */
    @Deprecated
    public static ItemTrainingMaterialsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemTrainingMaterialsBinding)bind(component, view, com.ixdador.centuryedcation.R.layout.item_training_materials);
    }
}
