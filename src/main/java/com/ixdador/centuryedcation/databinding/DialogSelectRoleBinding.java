/*
 * Holds typed handles to the role dialog's student and teacher containers and its close button,
 * with static inflate and bind entry points for dialog_select_role. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones, which do the work
 * through ViewDataBinding. The Impl subclass supplies the views through the protected constructor.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for the role dialog: student and teacher choices and the close button.
 */
public abstract class DialogSelectRoleBinding extends androidx.databinding.ViewDataBinding {

    /**
     * clStudent and clTeacher share a type, so a caller that swaps them still compiles but
     * attaches each handle to the other container.
     */
    protected DialogSelectRoleBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clStudent, androidx.constraintlayout.widget.ConstraintLayout clTeacher, android.widget.ImageButton ibClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clStudent = clStudent;
        this.clTeacher = clTeacher;
        this.ibClose = ibClose;
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clStudent;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTeacher;
    @NonNull
    public final android.widget.ImageButton ibClose;
    @NonNull
    public static DialogSelectRoleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new tree is added to root; with false, root supplies only
        // layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogSelectRoleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<DialogSelectRoleBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.dialog_select_role, root, attachToRoot, component);
    }
    @NonNull
    public static DialogSelectRoleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogSelectRoleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the returned root carries no layout parameters until it is added.
        return androidx.databinding.ViewDataBinding.<DialogSelectRoleBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.dialog_select_role, null, false, component);
    }
    public static DialogSelectRoleBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogSelectRoleBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Casts the base bind result for dialog_select_role to this type.
        return (DialogSelectRoleBinding)bind(component, view, com.ixdador.centuryedcation.R.layout.dialog_select_role);
    }
}
