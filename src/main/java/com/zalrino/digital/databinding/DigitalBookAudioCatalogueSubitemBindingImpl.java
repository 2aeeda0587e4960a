/*
 * Builds the audio row binding from an inflated tree. mapBindings fills a six-slot array with the
 * root at 0 and the five views listed in sViewsWithIds at slots 1 to 5, and the constructor
 * reorders them into the parent's parameters. The single dirty bit, set by invalidateAll, only
 * marks a pending rebind, which executeBindings completes by clearing it.
 */
package com.zalrino.digital.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrino.digital.R;

/**
 * The root (slot 0, clItem) is found by its tag; the other views by id. No variables, so
 * binding only clears the pending flag.
 */
public class DigitalBookAudioCatalogueSubitemBindingImpl extends DigitalBookAudioCatalogueSubitemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot indexes, not ids: the constructor casts slot 1 to ImageView, 2 to TextView, 3 to
        // ConstraintLayout, 4 to ExtDraweeView and 5 to ImageView, so a change here must match
        // those casts.
        sViewsWithIds.put(R.id.iv_trumpet, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.cl_end, 3);
        sViewsWithIds.put(R.id.edv_play, 4);
        sViewsWithIds.put(R.id.iv_lock, 5);
    }

    public DigitalBookAudioCatalogueSubitemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root plus five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DigitalBookAudioCatalogueSubitemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zalrino.core.widgets.ExtDraweeView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // There is no separate root field, since the root is already held as clItem, so its tag is
        // cleared through that field.
        this.clItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit is all the rebind does.
            mDirtyFlags = 0;
        }
        // Nothing in this layout is bound to an expression.
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
