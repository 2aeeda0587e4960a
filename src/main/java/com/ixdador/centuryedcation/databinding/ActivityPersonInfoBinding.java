/*
 * Declares the binding for the activity_person_info layout: public fields for the head, identity,
 * telephone and username rows, the included toolbar and the text views, plus bindable click,
 * utility and states variables. Static inflate and bind methods resolve the layout resource and
 * return an instance, and subclasses implement the abstract setters.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Fields are assigned once in the constructor from the mapped view array and are never reassigned.
 */
public abstract class ActivityPersonInfoBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clHead;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clIdentity;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTelephone;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clUsername;
    /**
     * Binding of the included toolbar layout, exposed so callers can reach its views.
     */
    @NonNull
    public final com.ixdador.centuryedcation.databinding.LayoutTopToolbarBinding iTop;
    @NonNull
    public final android.widget.ImageView ivHead;
    @NonNull
    public final android.widget.TextView tvIdentity;
    @NonNull
    public final android.widget.TextView tvTelephone;
    @NonNull
    public final android.widget.TextView tvUsername;
    @Bindable
    protected com.ixdador.centuryedcation.activity.upgrade.PersonInfoActivity.ClickProxy mClick;
    /**
     * Held only so the variable can be set and read back; the subclass binding code calls isLogin
     * statically rather than through this field.
     */
    @Bindable
    protected com.ixdador.centuryedcation.utils.KtUtilsKt mKtUtils;
    /**
     * States object whose observed user info drives the text and visibility bindings.
     */
    @Bindable
    protected com.ixdador.centuryedcation.activity.upgrade.PersonInfoActivity.PersonInfoStates mStates;

    /**
     * _localFieldCount is the number of observable slots the subclass registers, passed on to
     * ViewDataBinding.
     */
    protected ActivityPersonInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clHead
        , androidx.constraintlayout.widget.ConstraintLayout clIdentity
        , androidx.constraintlayout.widget.ConstraintLayout clTelephone
        , androidx.constraintlayout.widget.ConstraintLayout clUsername
        , com.ixdador.centuryedcation.databinding.LayoutTopToolbarBinding iTop
        , android.widget.ImageView ivHead
        , android.widget.TextView tvIdentity
        , android.widget.TextView tvTelephone
        , android.widget.TextView tvUsername
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clHead = clHead;
        this.clIdentity = clIdentity;
        this.clTelephone = clTelephone;
        this.clUsername = clUsername;
        this.iTop = iTop;
        this.ivHead = ivHead;
        this.tvIdentity = tvIdentity;
        this.tvTelephone = tvTelephone;
        this.tvUsername = tvUsername;
    }
    /**
     * Implementations store the value and decide which dirty bits, if any, to raise.
     */
    public abstract void setClick(@Nullable com.ixdador.centuryedcation.activity.upgrade.PersonInfoActivity.ClickProxy Click);
    @Nullable
    public com.ixdador.centuryedcation.activity.upgrade.PersonInfoActivity.ClickProxy getClick() {
        return mClick;
    }
    public abstract void setKtUtils(@Nullable com.ixdador.centuryedcation.utils.KtUtilsKt KtUtils);
    @Nullable
    public com.ixdador.centuryedcation.utils.KtUtilsKt getKtUtils() {
        return mKtUtils;
    }
    public abstract void setStates(@Nullable com.ixdador.centuryedcation.activity.upgrade.PersonInfoActivity.PersonInfoStates States);
    @Nullable
    public com.ixdador.centuryedcation.activity.upgrade.PersonInfoActivity.PersonInfoStates getStates() {
        return mStates;
    }
    @NonNull
    public static ActivityPersonInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPersonInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent; the caller attaches the root view itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPersonInfoBinding bind(@NonNull android.view.View view) {
        // Binds an existing view hierarchy already inflated from activity_person_info.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPersonInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the activity_person_info resource and returns the binding for
        // its root; with attachToRoot true the view is added to root.
        return androidx.databinding.ViewDataBinding.<ActivityPersonInfoBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.activity_person_info, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityPersonInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the root's layout params are not resolved against any
        // parent.
        return androidx.databinding.ViewDataBinding.<ActivityPersonInfoBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.activity_person_info, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ActivityPersonInfoBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The result is cast to this type, so the view must come from the activity_person_info
        // layout.
        return (ActivityPersonInfoBinding)bind(component, view, com.ixdador.centuryedcation.R.layout.activity_person_info);
    }
}
