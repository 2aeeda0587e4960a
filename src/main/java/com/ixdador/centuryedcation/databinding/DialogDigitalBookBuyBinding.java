/*
 * Holds typed handles to the buy dialog's title, close, activate and buy views, and offers static
 * inflate and bind entry points for dialog_digital_book_buy. The overloads without a component
 * argument use DataBindingUtil's default component and forward to the deprecated ones, which call
 * the ViewDataBinding helpers. The Impl subclass finds the views and feeds them to the protected
 * constructor.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for the digital-book buy (and trial) dialog: title, close, activate and buy buttons.
 */
public abstract class DialogDigitalBookBuyBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Fields take the arguments in this order. sbActive and sbBuy are both ShapeButton, so a
     * caller that swaps them still compiles but crosses the two buttons.
     */
    protected DialogDigitalBookBuyBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageButton ibClose, com.hjq.shape.view.ShapeButton sbActive, com.hjq.shape.view.ShapeButton sbBuy, android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibClose = ibClose;
        this.sbActive = sbActive;
        this.sbBuy = sbBuy;
        this.tvTitle = tvTitle;
    }
    @NonNull
    public final android.widget.ImageButton ibClose;
    @NonNull
    public final com.hjq.shape.view.ShapeButton sbActive;
    @NonNull
    public final com.hjq.shape.view.ShapeButton sbBuy;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public static DialogDigitalBookBuyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added to root; with false, the call only borrows
        // root's layout parameters and leaves attaching to the caller.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogDigitalBookBuyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<DialogDigitalBookBuyBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.dialog_digital_book_buy, root, attachToRoot, component);
    }
    @NonNull
    public static DialogDigitalBookBuyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogDigitalBookBuyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and does not attach, so the returned view has no layout parameters yet.
        return androidx.databinding.ViewDataBinding.<DialogDigitalBookBuyBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.dialog_digital_book_buy, null, false, component);
    }
    public static DialogDigitalBookBuyBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogDigitalBookBuyBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Casts the base bind result for the buy layout id to this type.
        return (DialogDigitalBookBuyBinding)bind(component, view, com.ixdador.centuryedcation.R.layout.dialog_digital_book_buy);
    }
}
