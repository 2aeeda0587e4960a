/*
 * Gives typed access to the toolbar include and the WebView of the activity_web layout, and
 * creates instances through static factories. Each inflate overload ends in inflateInternal with
 * R.layout.activity_web. The bind overloads attach to a view already inflated from that layout.
 * The concrete subclass fills the final fields through the protected constructor and implements
 * setStates, and getStates reads the value back from mStates.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Binding for the web page container: toolbar and the WebView. states is held but not bound.
 */
public abstract class ActivityWebBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Receives views the subclass has already resolved. _localFieldCount tells the base class how
     * many observed fields to track; the subclass passes 1, for the toolbar.
     */
    protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ixdador.centuryedcation.databinding.LayoutTopToolbarBinding iTop, android.webkit.WebView wvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iTop = iTop;
        this.wvContent = wvContent;
    }
    @NonNull
    public final com.ixdador.centuryedcation.databinding.LayoutTopToolbarBinding iTop;
    @NonNull
    public final android.webkit.WebView wvContent;
    @Bindable
    protected com.ixdador.centuryedcation.activity.upgrade.WebActivity.WebStates mStates;
    /**
     * Implemented by the subclass; after the call, getStates returns the same reference.
     */
    public abstract void setStates(@Nullable com.ixdador.centuryedcation.activity.upgrade.WebActivity.WebStates States);
    @Nullable
    public com.ixdador.centuryedcation.activity.upgrade.WebActivity.WebStates getStates() {
        // Null until setStates has been called with a value.
        return mStates;
    }
    @NonNull
    public static ActivityWebBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. When attachToRoot is true, the inflated layout is
        // added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWebBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.activity_web, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityWebBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWebBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return androidx.databinding.ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.activity_web, null, false, component);
    }
    public static ActivityWebBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWebBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds to a view inflated from activity_web and returns the binding registered for it.
        return (ActivityWebBinding)bind(component, view, com.ixdador.centuryedcation.R.layout.activity_web);
    }
}
