/*
 * Declares the data-binding contract for the training-materials screen. It exposes the included
 * top-toolbar binding and the content RecyclerView, holds three bindable variables (states, a list
 * adapter and a click proxy), and provides static inflate and bind factories. Each factory without
 * a component argument forwards to the deprecated overload with DataBindingUtil's default
 * component, and those pass the activity_training_materials layout id to inflateInternal or bind.
 * ActivityTrainingMaterialsBindingImpl implements the setters and, when it rebinds, hands both the
 * adapter and the proxy's item listener to the list.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Binding for the training-materials page: toolbar and the material list, whose adapter and item
 * listener come from the adapter and click variables.
 */
public abstract class ActivityTrainingMaterialsBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The subclass passes 1 as _localFieldCount, reserving local field 0 for the included toolbar
     * binding.
     */
    protected ActivityTrainingMaterialsBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ixdador.centuryedcation.databinding.LayoutTopToolbarBinding iTop, androidx.recyclerview.widget.RecyclerView rvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iTop = iTop;
        this.rvContent = rvContent;
    }
    @NonNull
    public final com.ixdador.centuryedcation.databinding.LayoutTopToolbarBinding iTop;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvContent;
    /**
     * The Impl only stores it and marks no dirty bit, so replacing it triggers no rebind.
     */
    @Bindable
    protected com.ixdador.centuryedcation.activity.upgrade.TrainingMaterialsActivity.TrainingMaterialsStates mStates;
    /**
     * Applied to rvContent in the Impl's executeBindings whenever the adapter, click or
     * full-refresh bit is dirty; it may be null.
     */
    @Bindable
    protected com.ixdador.centuryedcation.adpter.TrainingMaterialsAdapter mAdapter;
    /**
     * Supplies the onItemClickListener passed along with the adapter; when null, the listener
     * passed is null.
     */
    @Bindable
    protected com.ixdador.centuryedcation.activity.upgrade.TrainingMaterialsActivity.ClickProxy mClick;
    public abstract void setStates(@Nullable com.ixdador.centuryedcation.activity.upgrade.TrainingMaterialsActivity.TrainingMaterialsStates States);
    @Nullable
    public com.ixdador.centuryedcation.activity.upgrade.TrainingMaterialsActivity.TrainingMaterialsStates getStates() {
        return mStates;
    }
    public abstract void setAdapter(@Nullable com.ixdador.centuryedcation.adpter.TrainingMaterialsAdapter Adapter);
    @Nullable
    public com.ixdador.centuryedcation.adpter.TrainingMaterialsAdapter getAdapter() {
        return mAdapter;
    }
    public abstract void setClick(@Nullable com.ixdador.centuryedcation.activity.upgrade.TrainingMaterialsActivity.ClickProxy Click);
    @Nullable
    public com.ixdador.centuryedcation.activity.upgrade.TrainingMaterialsActivity.ClickProxy getClick() {
        return mClick;
    }
    /**
     * Uses the default binding component so callers need not pass one.
     */
    @NonNull
    public static ActivityTrainingMaterialsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTrainingMaterialsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityTrainingMaterialsBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.activity_training_materials, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, via the overload that passes null and false.
     */
    @NonNull
    public static ActivityTrainingMaterialsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTrainingMaterialsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityTrainingMaterialsBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.activity_training_materials, null, false, component);
    }
    /**
     * Binds a view already inflated from this layout, using the default component; the result is
     * cast to this type.
     */
    public static ActivityTrainingMaterialsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTrainingMaterialsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityTrainingMaterialsBinding)bind(component, view, com.ixdador.centuryedcation.R.layout.activity_training_materials);
    }
}
