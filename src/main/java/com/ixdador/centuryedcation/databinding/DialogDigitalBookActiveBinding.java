/*
 * Holds typed handles to the activation dialog's views and offers static ways to get an instance.
 * The inflate overloads build a new tree from dialog_digital_book_active, and the bind overloads
 * wrap a view already built from it. The non-deprecated overloads fetch DataBindingUtil's default
 * component and delegate to the deprecated overload that takes a component explicitly. The Impl
 * subclass locates the views and calls the protected constructor.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for the digital-book activation dialog: prompt, code input with clear button, error tips
 * and the activate button.
 */
public abstract class DialogDigitalBookActiveBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Arguments are stored as given, so callers must keep this parameter order. The two
     * ImageButtons share a type, as do the two TextViews, so a swap would compile and cross the
     * handles.
     */
    protected DialogDigitalBookActiveBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clActiveTips, android.widget.EditText etInput, android.widget.ImageButton ibClear, android.widget.ImageButton ibClose, com.hjq.shape.view.ShapeButton sbActive, android.widget.TextView tvText, android.widget.TextView tvTipsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clActiveTips = clActiveTips;
        this.etInput = etInput;
        this.ibClear = ibClear;
        this.ibClose = ibClose;
        this.sbActive = sbActive;
        this.tvText = tvText;
        this.tvTipsText = tvTipsText;
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clActiveTips;
    @NonNull
    public final android.widget.EditText etInput;
    @NonNull
    public final android.widget.ImageButton ibClear;
    @NonNull
    public final android.widget.ImageButton ibClose;
    @NonNull
    public final com.hjq.shape.view.ShapeButton sbActive;
    @NonNull
    public final android.widget.TextView tvText;
    @NonNull
    public final android.widget.TextView tvTipsText;
    @NonNull
    public static DialogDigitalBookActiveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogDigitalBookActiveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<DialogDigitalBookActiveBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.dialog_digital_book_active, root, attachToRoot, component);
    }
    @NonNull
    public static DialogDigitalBookActiveBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogDigitalBookActiveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<DialogDigitalBookActiveBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.dialog_digital_book_active, null, false, component);
    }
    /**
     * Uses the default component; the overload below casts the base result to this type.
     */
    public static DialogDigitalBookActiveBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogDigitalBookActiveBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (DialogDigitalBookActiveBinding)bind(component, view, com.ixdador.centuryedcation.R.layout.dialog_digital_book_active);
    }
}
