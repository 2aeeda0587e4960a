/*
 * Offers the message text and the left and right buttons of dialog_ask_for_guardian_opinion as
 * typed fields. Every inflate overload ends in inflateInternal with that layout id, and the bind
 * overloads return the binding of an already inflated view. The subclass resolves the three views
 * and passes them to the protected constructor, which stores them once.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for the guardian-consent dialog: message and two buttons.
 */
public abstract class DialogAskForGuardianOpinionBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The observed-field count arrives from the subclass as 0. The three views come in the order
     * left button, right button, message.
     */
    protected DialogAskForGuardianOpinionBinding(Object _bindingComponent, View _root, int _localFieldCount, com.hjq.shape.view.ShapeButton sbLeft, com.hjq.shape.view.ShapeButton sbRight, android.widget.TextView tvMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sbLeft = sbLeft;
        this.sbRight = sbRight;
        this.tvMessage = tvMessage;
    }
    @NonNull
    public final com.hjq.shape.view.ShapeButton sbLeft;
    @NonNull
    public final com.hjq.shape.view.ShapeButton sbRight;
    @NonNull
    public final android.widget.TextView tvMessage;
    @NonNull
    public static DialogAskForGuardianOpinionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Default-component variant; with attachToRoot false, root only serves as the parent for
        // layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogAskForGuardianOpinionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Overload with an explicit component, marked deprecated.
        return androidx.databinding.ViewDataBinding.<DialogAskForGuardianOpinionBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.dialog_ask_for_guardian_opinion, root, attachToRoot, component);
    }
    @NonNull
    public static DialogAskForGuardianOpinionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogAskForGuardianOpinionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and nothing is attached; the caller places the root view.
        return androidx.databinding.ViewDataBinding.<DialogAskForGuardianOpinionBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.dialog_ask_for_guardian_opinion, null, false, component);
    }
    public static DialogAskForGuardianOpinionBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogAskForGuardianOpinionBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Returns the binding held for view under this layout, cast to the abstract type.
        return (DialogAskForGuardianOpinionBinding)bind(component, view, com.ixdador.centuryedcation.R.layout.dialog_ask_for_guardian_opinion);
    }
}
