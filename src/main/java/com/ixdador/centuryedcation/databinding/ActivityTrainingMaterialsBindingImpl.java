/*
 * Implements the training-materials binding with a dirty-bit scheme. setAdapter, setClick and
 * whole-object toolbar changes each set a bit in mDirtyFlags and schedule a rebind, and
 * executeBindings takes and clears the bits, passes the current adapter and item listener to
 * rvContent when needed, then rebinds the included toolbar. Every read and write of mDirtyFlags
 * happens under synchronized(this), so a bit set from another thread is not lost. The states
 * variable is only stored and affects nothing bound here.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Bit layout: 0x1 iTop, 0x2 adapter, 0x4 click, 0x8 full refresh.
 */
public class ActivityTrainingMaterialsBindingImpl extends ActivityTrainingMaterialsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: 0 the root, 1 the RecyclerView, 2 the included toolbar, registered
        // under the root at index 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_top_toolbar"},
            new int[] {2},
            new int[] {com.ixdador.centuryedcation.R.layout.layout_top_toolbar});
        // No view here is looked up by id; every bound view is found through its tag or the
        // include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityTrainingMaterialsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 3-slot array that the private
        // constructor casts into the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityTrainingMaterialsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed before slot 1 because the superclass constructor takes the toolbar
        // first and the list second; swapping them would break the casts.
        super(bindingComponent, root, 1
            , (com.ixdador.centuryedcation.databinding.LayoutTopToolbarBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Registers the toolbar as a child binding so its changes reach onFieldChange.
        setContainedBinding(this.iTop);
        // Clears the binding tag left on the list once it has been mapped.
        this.rvContent.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the full-refresh bit 0x8; executeBindings tests mask
                // 0xe, so this bit alone reapplies the adapter and listener.
                mDirtyFlags = 0x8L;
        }
        // The toolbar keeps its own dirty state, so it is invalidated separately.
        iTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if any local bit is set or the toolbar has pending bindings of
            // its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (iTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1, 3 and 10 are the BR ids for adapter, click and states; any other id returns
        // false.
        if (1 == variableId) {
            setAdapter((com.ixdador.centuryedcation.adpter.TrainingMaterialsAdapter) variable);
        }
        else if (3 == variableId) {
            setClick((com.ixdador.centuryedcation.activity.upgrade.TrainingMaterialsActivity.ClickProxy) variable);
        }
        else if (10 == variableId) {
            setStates((com.ixdador.centuryedcation.activity.upgrade.TrainingMaterialsActivity.TrainingMaterialsStates) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStates(@Nullable com.ixdador.centuryedcation.activity.upgrade.TrainingMaterialsActivity.TrainingMaterialsStates States) {
        // Only stores the value, with no dirty bit or rebind, so it has no visible effect here.
        this.mStates = States;
    }
    @Override
    public void setAdapter(@Nullable com.ixdador.centuryedcation.adpter.TrainingMaterialsAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Sets bit 0x2, then notifies BR.adapter and schedules a rebind; a null adapter is
            // accepted and passed on as null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.ixdador.centuryedcation.BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.ixdador.centuryedcation.activity.upgrade.TrainingMaterialsActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Sets bit 0x4, then notifies BR.click and schedules a rebind.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.ixdador.centuryedcation.BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes the same lifecycle owner.
        iTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed; other ids are reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeITop((com.ixdador.centuryedcation.databinding.LayoutTopToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeITop(com.ixdador.centuryedcation.databinding.LayoutTopToolbarBinding ITop, int fieldId) {
        // Only a whole-object change sets bit 0x1, which lies outside mask 0xe and so leads only
        // to the toolbar rebind.
        if (fieldId == com.ixdador.centuryedcation.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under one lock, so a bit set while binding runs stays for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdador.centuryedcation.adpter.TrainingMaterialsAdapter adapter = mAdapter;
        com.ixdador.centuryedcation.activity.upgrade.TrainingMaterialsActivity.ClickProxy click = mClick;
        // Stays null when click is null or no relevant bit is set, and is passed on as null.
        com.chad.library.adapter.base.listener.OnItemClickListener clickOnItemClickListener = null;

        // Mask 0xe is adapter 0x2, click 0x4 and full refresh 0x8. Example: after only setAdapter,
        // 0x2 & 0xe = 0x2, so applyAdapter runs with the current adapter and the current listener,
        // both sent even though only one changed; after only a toolbar change, 0x1 & 0xe = 0 and
        // the list is untouched.
        if ((dirtyFlags & 0xeL) != 0) {

                // The listener is read only when a proxy exists, so a null proxy yields a null
                // item listener.
                if (click != null) {
                    // read click.onItemClickListener
                    clickOnItemClickListener = click.getOnItemClickListener();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            com.zalrino.core.utils.ViewAdapterKt.applyAdapter(this.rvContent, adapter, null, null, null, null, null, null, null, null, null, null, clickOnItemClickListener, null, null, null, null);
        }
        // Runs the toolbar's own pending bindings on every pass, whichever local bits were set.
        executeBindingsOn(iTop);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): iTop
        flag 1 (0x2L): adapter
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
