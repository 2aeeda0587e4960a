/*
 * Concrete binding for activity_more_book, which nests the top toolbar's binding and accepts a
 * MoreBookStates variable. The static tables tell mapBindings where views go in a three-slot
 * array: slot 0 the root, slot 1 the included toolbar, slot 2 cl_fragment. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to iTop, so the child
 * keeps in step with this binding. setStates only stores its value and sets no dirty bit, and
 * executeBindings reads nothing from it, so changing states updates no view here.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixdador.centuryedcation.R;

public class ActivityMoreBookBindingImpl extends ActivityMoreBookBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits in the root view (slot 0); its layout_top_toolbar binding goes to slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_top_toolbar"},
            new int[] {1},
            new int[] {com.ixdador.centuryedcation.R.layout.layout_top_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_fragment, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMoreBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMoreBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 is the toolbar binding, observed as local field 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.ixdador.centuryedcation.databinding.LayoutTopToolbarBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers iTop as a child binding so that its changes reach onFieldChange and its state
        // is tied to this binding.
        setContainedBinding(this.iTop);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind flag in the mapping below.
                mDirtyFlags = 0x4L;
        }
        iTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the toolbar counts as pending for this binding as well.
        if (iTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 10 is states, the same id the person collect binding uses for its states;
        // any other id reports false.
        if (10 == variableId) {
            setStates((com.ixdador.centuryedcation.activity.upgrade.MoreBookActivity.MoreBookStates) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStates(@Nullable com.ixdador.centuryedcation.activity.upgrade.MoreBookActivity.MoreBookStates States) {
        this.mStates = States;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar needs the same owner so that any LiveData it binds follows the same
        // lifecycle.
        iTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is iTop; a property change reported by the child sets flag 0x1.
                return onChangeITop((com.ixdador.centuryedcation.databinding.LayoutTopToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeITop(com.ixdador.centuryedcation.databinding.LayoutTopToolbarBinding iTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The toolbar's pending bindings run after this binding's flags are cleared.
        executeBindingsOn(iTop);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): iTop
        flag 1 (0x2L): states
        flag 2 (0x4L): null
    flag mapping end*/
}
