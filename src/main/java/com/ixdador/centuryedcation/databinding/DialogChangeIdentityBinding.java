/*
 * Exposes the content text and the confirm button of dialog_change_identity as typed fields.
 * Static inflate overloads end in inflateInternal with that layout id, and bind wraps an existing
 * view of the layout. The subclass finds both views by id and passes them to the protected
 * constructor.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for the identity-change dialog: service-number text and the confirm button.
 */
public abstract class DialogChangeIdentityBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The field count of 0 comes from the subclass. sbConfirm is expected before tvContent, the
     * reverse of their slot order.
     */
    protected DialogChangeIdentityBinding(Object _bindingComponent, View _root, int _localFieldCount, com.hjq.shape.view.ShapeButton sbConfirm, android.widget.TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sbConfirm = sbConfirm;
        this.tvContent = tvContent;
    }
    @NonNull
    public final com.hjq.shape.view.ShapeButton sbConfirm;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public static DialogChangeIdentityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Default component; attachToRoot true inserts the views under root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogChangeIdentityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated form that names the component.
        return androidx.databinding.ViewDataBinding.<DialogChangeIdentityBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.dialog_change_identity, root, attachToRoot, component);
    }
    @NonNull
    public static DialogChangeIdentityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogChangeIdentityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation: no parent and no attach.
        return androidx.databinding.ViewDataBinding.<DialogChangeIdentityBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.dialog_change_identity, null, false, component);
    }
    public static DialogChangeIdentityBinding bind(@NonNull android.view.View view) {
        // Default-component lookup of the binding for view.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogChangeIdentityBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Returns the binding registered for this layout on view, cast to this type.
        return (DialogChangeIdentityBinding)bind(component, view, com.ixdador.centuryedcation.R.layout.dialog_change_identity);
    }
}
