/*
 * Declares the binding for the activity_phone_login layout: public fields for its containers,
 * input fields, buttons, images and text views, plus bindable click and states variables. Static
 * inflate and bind methods resolve that layout and return an instance, while subclasses implement
 * the abstract setters and perform the binding.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Every view field is final and assigned once from the constructor arguments, so the references
 * stay fixed for the binding's lifetime.
 */
public abstract class ActivityPhoneLoginBinding extends ViewDataBinding {
    /**
     * The constraint layout fields come first; the constructor takes them in this same order.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clAccount;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clAccountPsw;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clInput;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clPhoneCode;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clQq;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clWechat;
    /**
     * The four shape-styled edit text fields are exposed directly, so callers read their text from
     * the views.
     */
    @NonNull
    public final com.hjq.shape.view.ShapeEditText etAccount;
    @NonNull
    public final com.hjq.shape.view.ShapeEditText etCode;
    @NonNull
    public final com.hjq.shape.view.ShapeEditText etPassword;
    @NonNull
    public final com.hjq.shape.view.ShapeEditText etPhone;
    /**
     * The image buttons and image views are passed in right after the edit texts.
     */
    @NonNull
    public final android.widget.ImageButton ibClose;
    @NonNull
    public final android.widget.ImageButton ibPrivacyCheck;
    @NonNull
    public final android.widget.ImageView ivAccount;
    @NonNull
    public final android.widget.ImageView ivImg;
    @NonNull
    public final android.widget.ImageView ivQq;
    @NonNull
    public final android.widget.ImageView ivWechat;
    /**
     * The login button is the only shape-styled button field.
     */
    @NonNull
    public final com.hjq.shape.view.ShapeButton sbLogin;
    /**
     * The text views close the constructor's argument list and are assigned in the same order.
     */
    @NonNull
    public final android.widget.TextView tvAccount;
    @NonNull
    public final android.widget.TextView tvAccountPsw;
    @NonNull
    public final android.widget.TextView tvAgreement;
    @NonNull
    public final android.widget.TextView tvBottomTips;
    @NonNull
    public final android.widget.TextView tvGetCode;
    @NonNull
    public final android.widget.TextView tvPrivacy;
    @NonNull
    public final android.widget.TextView tvPrivacy1;
    @NonNull
    public final android.widget.TextView tvPrivacy2;
    @NonNull
    public final android.widget.TextView tvQq;
    @NonNull
    public final android.widget.TextView tvWechat;
    /**
     * Click proxy whose value a subclass binds to views; read back through getClick.
     */
    @Bindable
    protected com.ixdador.centuryedcation.activity.upgrade.PhoneLoginActivity.ClickProxy mClick;
    /**
     * States object for the screen, read back through getStates.
     */
    @Bindable
    protected com.ixdador.centuryedcation.activity.upgrade.PhoneLoginActivity.PhoneLoginStates mStates;

    /**
     * The argument order must match the subclass's super call, because each view is taken from the
     * mapped array by position.
     */
    protected ActivityPhoneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clAccount
        , androidx.constraintlayout.widget.ConstraintLayout clAccountPsw
        , androidx.constraintlayout.widget.ConstraintLayout clInput
        , androidx.constraintlayout.widget.ConstraintLayout clPhoneCode
        , androidx.constraintlayout.widget.ConstraintLayout clQq
        , androidx.constraintlayout.widget.ConstraintLayout clWechat
        , com.hjq.shape.view.ShapeEditText etAccount
        , com.hjq.shape.view.ShapeEditText etCode
        , com.hjq.shape.view.ShapeEditText etPassword
        , com.hjq.shape.view.ShapeEditText etPhone
        , android.widget.ImageButton ibClose
        , android.widget.ImageButton ibPrivacyCheck
        , android.widget.ImageView ivAccount
        , android.widget.ImageView ivImg
        , android.widget.ImageView ivQq
        , android.widget.ImageView ivWechat
        , com.hjq.shape.view.ShapeButton sbLogin
        , android.widget.TextView tvAccount
        , android.widget.TextView tvAccountPsw
        , android.widget.TextView tvAgreement
        , android.widget.TextView tvBottomTips
        , android.widget.TextView tvGetCode
        , android.widget.TextView tvPrivacy
        , android.widget.TextView tvPrivacy1
        , android.widget.TextView tvPrivacy2
        , android.widget.TextView tvQq
        , android.widget.TextView tvWechat
    ) {
        // _localFieldCount sets how many observable slots ViewDataBinding reserves for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.clAccount = clAccount;
        this.clAccountPsw = clAccountPsw;
        this.clInput = clInput;
        this.clPhoneCode = clPhoneCode;
        this.clQq = clQq;
        this.clWechat = clWechat;
        this.etAccount = etAccount;
        this.etCode = etCode;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.ibClose = ibClose;
        this.ibPrivacyCheck = ibPrivacyCheck;
        this.ivAccount = ivAccount;
        this.ivImg = ivImg;
        this.ivQq = ivQq;
        this.ivWechat = ivWechat;
        this.sbLogin = sbLogin;
        this.tvAccount = tvAccount;
        this.tvAccountPsw = tvAccountPsw;
        this.tvAgreement = tvAgreement;
        this.tvBottomTips = tvBottomTips;
        this.tvGetCode = tvGetCode;
        this.tvPrivacy = tvPrivacy;
        this.tvPrivacy1 = tvPrivacy1;
        this.tvPrivacy2 = tvPrivacy2;
        this.tvQq = tvQq;
        this.tvWechat = tvWechat;
    }
    /**
     * Abstract so the subclass can store the proxy and raise its own dirty bits.
     */
    public abstract void setClick(@Nullable com.ixdador.centuryedcation.activity.upgrade.PhoneLoginActivity.ClickProxy Click);
    @Nullable
    public com.ixdador.centuryedcation.activity.upgrade.PhoneLoginActivity.ClickProxy getClick() {
        return mClick;
    }
    /**
     * Abstract for the same reason; the getter returns the last stored value.
     */
    public abstract void setStates(@Nullable com.ixdador.centuryedcation.activity.upgrade.PhoneLoginActivity.PhoneLoginStates States);
    @Nullable
    public com.ixdador.centuryedcation.activity.upgrade.PhoneLoginActivity.PhoneLoginStates getStates() {
        return mStates;
    }
    @NonNull
    public static ActivityPhoneLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPhoneLoginBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and does not attach the result.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPhoneLoginBinding bind(@NonNull android.view.View view) {
        // Binds a view already inflated from activity_phone_login.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPhoneLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_phone_login and attaches it to root only when
        // attachToRoot is true.
        return androidx.databinding.ViewDataBinding.<ActivityPhoneLoginBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.activity_phone_login, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityPhoneLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the root unattached.
        return androidx.databinding.ViewDataBinding.<ActivityPhoneLoginBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.activity_phone_login, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ActivityPhoneLoginBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only when the view belongs to the activity_phone_login layout.
        return (ActivityPhoneLoginBinding)bind(component, view, com.ixdador.centuryedcation.R.layout.activity_phone_login);
    }
}
