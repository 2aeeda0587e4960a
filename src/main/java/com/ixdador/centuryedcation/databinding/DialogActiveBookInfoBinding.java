/*
 * Holds typed references to the five views of dialog_active_book_info: the name text, the image,
 * the RecyclerView, and the cancel and confirm buttons. Static inflate overloads route to
 * inflateInternal with that layout id, and the bind overloads wrap a view already inflated from
 * it. The subclass maps the views by id and hands them to the protected constructor in parameter
 * order, so that order must match its casts.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for the activation confirm dialog: book name, cover, resource list and two buttons.
 */
public abstract class DialogActiveBookInfoBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Parameter order is fixed: the subclass passes slot 2 as ivImg, slot 3 as rvContent, slots 4
     * and 5 as the buttons, and slot 1 as tvName.
     */
    protected DialogActiveBookInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivImg, androidx.recyclerview.widget.RecyclerView rvContent, com.hjq.shape.view.ShapeButton sbCancel, com.hjq.shape.view.ShapeButton sbConfirm, android.widget.TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImg = ivImg;
        this.rvContent = rvContent;
        this.sbCancel = sbCancel;
        this.sbConfirm = sbConfirm;
        this.tvName = tvName;
    }
    @NonNull
    public final android.widget.ImageView ivImg;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvContent;
    @NonNull
    public final com.hjq.shape.view.ShapeButton sbCancel;
    @NonNull
    public final com.hjq.shape.view.ShapeButton sbConfirm;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public static DialogActiveBookInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot decides whether the views are added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogActiveBookInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated form that takes the component; it is the target of the overload above.
        return androidx.databinding.ViewDataBinding.<DialogActiveBookInfoBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.dialog_active_book_info, root, attachToRoot, component);
    }
    @NonNull
    public static DialogActiveBookInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogActiveBookInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, leaving placement of the root view to the
        // caller.
        return androidx.databinding.ViewDataBinding.<DialogActiveBookInfoBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.dialog_active_book_info, null, false, component);
    }
    public static DialogActiveBookInfoBinding bind(@NonNull android.view.View view) {
        // Looks up the binding using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogActiveBookInfoBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Fetches the binding registered for view under this layout id and casts it to the
        // abstract type.
        return (DialogActiveBookInfoBinding)bind(component, view, com.ixdador.centuryedcation.R.layout.dialog_active_book_info);
    }
}
