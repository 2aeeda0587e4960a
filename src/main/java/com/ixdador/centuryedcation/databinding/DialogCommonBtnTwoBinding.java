/*
 * Gives typed access to the title, the content text, and the left and right buttons of
 * dialog_common_btn_two. All inflate overloads finish in inflateInternal with that layout id, and
 * the bind overloads return the binding of a view already inflated from it. A concrete subclass
 * supplies the four views through the protected constructor.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for the common two-button dialog: title, content and two buttons.
 */
public abstract class DialogCommonBtnTwoBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The views are stored once into final fields in the order given. _localFieldCount goes to the
     * base class as the number of observed fields.
     */
    protected DialogCommonBtnTwoBinding(Object _bindingComponent, View _root, int _localFieldCount, com.hjq.shape.view.ShapeButton sbLeft, com.hjq.shape.view.ShapeButton sbRight, android.widget.TextView tvContent, android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sbLeft = sbLeft;
        this.sbRight = sbRight;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }
    @NonNull
    public final com.hjq.shape.view.ShapeButton sbLeft;
    @NonNull
    public final com.hjq.shape.view.ShapeButton sbRight;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public static DialogCommonBtnTwoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Default component; root is the intended parent, and attachToRoot decides whether the
        // views are added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCommonBtnTwoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated variant with an explicit component, called by the overload above.
        return androidx.databinding.ViewDataBinding.<DialogCommonBtnTwoBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.dialog_common_btn_two, root, attachToRoot, component);
    }
    @NonNull
    public static DialogCommonBtnTwoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Single-argument form: default component, no parent, not attached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCommonBtnTwoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The caller must add the returned root view to a container itself.
        return androidx.databinding.ViewDataBinding.<DialogCommonBtnTwoBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.dialog_common_btn_two, null, false, component);
    }
    public static DialogCommonBtnTwoBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogCommonBtnTwoBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Looks up the binding for view under dialog_common_btn_two and casts it to this type.
        return (DialogCommonBtnTwoBinding)bind(component, view, com.ixdador.centuryedcation.R.layout.dialog_common_btn_two);
    }
}
