/*
 * Holds typed handles to the teenager-protection dialog's two buttons, with static inflate and
 * bind entry points for dialog_teenagers_protect_plan. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, which call the ViewDataBinding
 * helpers. The Impl subclass supplies the buttons through the protected constructor.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for the teenager-protection dialog: its two buttons.
 */
public abstract class DialogTeenagersProtectPlanBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Both buttons are ShapeButton, so a caller that swaps the arguments still compiles but leaves
     * sbLeft on the right button.
     */
    protected DialogTeenagersProtectPlanBinding(Object _bindingComponent, View _root, int _localFieldCount, com.hjq.shape.view.ShapeButton sbLeft, com.hjq.shape.view.ShapeButton sbRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sbLeft = sbLeft;
        this.sbRight = sbRight;
    }
    @NonNull
    public final com.hjq.shape.view.ShapeButton sbLeft;
    @NonNull
    public final com.hjq.shape.view.ShapeButton sbRight;
    @NonNull
    public static DialogTeenagersProtectPlanBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added to root; with false, root is used only for
        // layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogTeenagersProtectPlanBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<DialogTeenagersProtectPlanBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.dialog_teenagers_protect_plan, root, attachToRoot, component);
    }
    @NonNull
    public static DialogTeenagersProtectPlanBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogTeenagersProtectPlanBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root has no layout parameters yet.
        return androidx.databinding.ViewDataBinding.<DialogTeenagersProtectPlanBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.dialog_teenagers_protect_plan, null, false, component);
    }
    public static DialogTeenagersProtectPlanBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogTeenagersProtectPlanBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Casts the base bind result for this layout id to this type.
        return (DialogTeenagersProtectPlanBinding)bind(component, view, com.ixdador.centuryedcation.R.layout.dialog_teenagers_protect_plan);
    }
}
