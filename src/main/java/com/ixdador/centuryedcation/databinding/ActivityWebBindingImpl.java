/*
 * Connects the activity_web view tree to ActivityWebBinding. A static table maps the toolbar
 * include and the WebView to binding slots, and the constructor resolves them once and stores the
 * binding on the root view. A long of dirty bits records pending work. invalidateAll, toolbar
 * changes arriving through onFieldChange, and executeBindings set and clear these bits under the
 * binding's lock, and each rebind pass also runs the included toolbar binding.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Bit layout: 0x1 iTop, 0x2 full refresh.
 */
public class ActivityWebBindingImpl extends ActivityWebBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot table of size 3: slot 0 is the root ConstraintLayout, slot 1 the included toolbar,
        // slot 2 the WebView. setIncludes(0, ...) says that the include named layout_top_toolbar
        // inside slot 0 becomes slot 1, inflated from that layout id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_top_toolbar"},
            new int[] {1},
            new int[] {com.ixdador.centuryedcation.R.layout.layout_top_toolbar});
        // Views found only by id rather than by a binding expression; wv_content goes to slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixdador.centuryedcation.R.id.wv_content, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an array of 3, indexed as in sIncludes and
        // sViewsWithIds, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means one observed slot, id 0, which holds the included toolbar
        // binding.
        super(bindingComponent, root, 1
            , (com.ixdador.centuryedcation.databinding.LayoutTopToolbarBinding) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        // Marks the toolbar binding as contained in this one, so its rebinding is driven from this
        // binding.
        setContainedBinding(this.iTop);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag that mapBindings read on the root, leaving the view's ordinary tag
        // free.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so bind lookups on that view return it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Runs after the field initializer, so a new binding goes from all bits set to
                // just 0x2 before its first pass.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so a full refresh also reaches the included layout.
        iTop.invalidateAll();
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the bits under the same lock that invalidateAll and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending work for this binding as well.
        if (iTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 10 goes to setStates; a value of another type fails the cast with a
        // ClassCastException. Any other id returns false, telling the caller that this layout has
        // no such variable.
        if (10 == variableId) {
            setStates((com.ixdador.centuryedcation.activity.upgrade.WebActivity.WebStates) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStates(@Nullable com.ixdador.centuryedcation.activity.upgrade.WebActivity.WebStates States) {
        this.mStates = States;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the toolbar so that its observers follow the same lifecycle.
        iTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included toolbar, the single slot reserved by the field count
            // of 1.
            case 0 :
                return onChangeITop((com.ixdador.centuryedcation.databinding.LayoutTopToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeITop(com.ixdador.centuryedcation.databinding.LayoutTopToolbarBinding ITop, int fieldId) {
        // Only a whole-binding change (BR._all) sets the toolbar bit and returns true, which makes
        // the base class request a rebind. Any other field id is ignored.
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
            // Snapshot and reset happen in one locked block, so bits set by another thread after
            // the reset wait for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings as part of this pass.
        executeBindingsOn(iTop);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): iTop
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
