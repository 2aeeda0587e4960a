/*
 * Gives typed access to the close button and image of the training-material image dialog layout,
 * and creates or attaches that binding. The constructor stores both views once, and the public
 * fields keep them for the binding's lifetime. The inflate and bind forms without a component pass
 * DataBindingUtil's default component to the deprecated forms. Those hand the
 * dialog_training_material_img layout id to the base class helpers, so every path yields a binding
 * for that layout.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for the training-material image dialog: the image and the close button.
 */
public abstract class DialogTrainingMaterialImgBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Passes the component, root and local field count to the base class and then keeps the two
     * views that the caller has already located in the inflated layout.
     */
    protected DialogTrainingMaterialImgBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageButton ibClose, android.widget.ImageView ivImg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibClose = ibClose;
        this.ivImg = ivImg;
    }
    @NonNull
    public final android.widget.ImageButton ibClose;
    @NonNull
    public final android.widget.ImageView ivImg;
    @NonNull
    public static DialogTrainingMaterialImgBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogTrainingMaterialImgBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation and binding are done by the base class helper, and the result is typed to this
        // class through the explicit type argument.
        return androidx.databinding.ViewDataBinding.<DialogTrainingMaterialImgBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.dialog_training_material_img, root, attachToRoot, component);
    }
    @NonNull
    public static DialogTrainingMaterialImgBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogTrainingMaterialImgBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<DialogTrainingMaterialImgBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.dialog_training_material_img, null, false, component);
    }
    /**
     * Wraps a view that already holds this layout instead of inflating a new one.
     */
    public static DialogTrainingMaterialImgBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogTrainingMaterialImgBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (DialogTrainingMaterialImgBinding)bind(component, view, com.ixdador.centuryedcation.R.layout.dialog_training_material_img);
    }
}
