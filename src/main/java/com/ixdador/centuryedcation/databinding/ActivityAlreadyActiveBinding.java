/*
 * Declares the view fields and bindable variables of the activity_already_active layout, along
 * with static factories that create a binding for it. inflate and bind look up the concrete
 * binding through the layout id. Callers supply the MoreBookItemAdapter and the
 * AlreadyActiveActivity ClickProxy through abstract setters, and the getters return whatever was
 * last set, or null before that.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ActivityAlreadyActiveBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Views arrive already located, and these final fields are never reassigned. _localFieldCount
     * sizes the observer slots in the base class.
     */
    protected ActivityAlreadyActiveBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ixdador.centuryedcation.databinding.LayoutTopToolbarBinding iTop, com.ixdador.centuryedcation.widgets.NoTouchRecycleView rvBooks, com.scwang.smart.refresh.layout.SmartRefreshLayout srlContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iTop = iTop;
        this.rvBooks = rvBooks;
        this.srlContent = srlContent;
    }
    public final com.ixdador.centuryedcation.databinding.LayoutTopToolbarBinding iTop;
    public final com.ixdador.centuryedcation.widgets.NoTouchRecycleView rvBooks;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout srlContent;
    @Bindable
    protected com.ixdador.centuryedcation.adpter.MoreBookItemAdapter mAdapter;
    @Bindable
    protected com.ixdador.centuryedcation.activity.upgrade.AlreadyActiveActivity.ClickProxy mClick;
    public com.ixdador.centuryedcation.activity.upgrade.AlreadyActiveActivity.ClickProxy getClick() {
        return mClick;
    }
    public com.ixdador.centuryedcation.adpter.MoreBookItemAdapter getAdapter() {
        return mAdapter;
    }
    public abstract void setAdapter(@Nullable com.ixdador.centuryedcation.adpter.MoreBookItemAdapter Adapter);
    public abstract void setClick(@Nullable com.ixdador.centuryedcation.activity.upgrade.AlreadyActiveActivity.ClickProxy Click);
    @NonNull
    public static ActivityAlreadyActiveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAlreadyActiveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityAlreadyActiveBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.activity_already_active, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAlreadyActiveBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAlreadyActiveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout is inflated unattached: null root and attachToRoot false.
        return androidx.databinding.ViewDataBinding.<ActivityAlreadyActiveBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.activity_already_active, null, false, component);
    }
    public static ActivityAlreadyActiveBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAlreadyActiveBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Works on a view already inflated from activity_already_active. The result is cast, so
        // the view must come from this layout.
        return (ActivityAlreadyActiveBinding)bind(component, view, com.ixdador.centuryedcation.R.layout.activity_already_active);
    }
}
