/*
 * Concrete binding for the catalogue item, which holds no variables of its own and mainly keeps
 * the included subitem binding in step with itself. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass on to iNosub, so invalidating, checking, scoping
 * to a lifecycle or running a pass on this binding covers the nested one too. The dirty state is
 * one long, read and written under this object's monitor.
 */
package com.zalrino.digital.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrino.digital.BR;
import com.zalrino.digital.R;

public class DigitalBookAudioCatalogueItemBindingImpl extends DigitalBookAudioCatalogueItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table has 3 slots, the same count passed to mapBindings.
        sIncludes =
            new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The root (slot 0) holds one include: the subitem layout, whose binding mapBindings
        // places in slot 1.
        sIncludes.setIncludes(0
            , new java.lang.String[] {"digital_book_audio_catalogue_subitem"}
            , new int[] {1}
            , new int[] {R.layout.digital_book_audio_catalogue_subitem});
        sViewsWithIds = new android.util.SparseIntArray();
        // The title takes slot 2, the last of the three slots 0 to 2.
        sViewsWithIds.put(R.id.tv_title, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public DigitalBookAudioCatalogueItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DigitalBookAudioCatalogueItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the nested binding as onFieldChange shows.
        super(bindingComponent, root, 1
            , (com.zalrino.digital.databinding.DigitalBookAudioCatalogueSubitemBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Links iNosub to this binding as its containing binding.
        setContainedBinding(this.iNosub);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit; the nested binding is invalidated as well, so both
                // rebind.
                mDirtyFlags = 0x2L;
        }
        iNosub.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the nested one has unrun work.
        if (iNosub.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the nested binding the same lifecycle owner, so both follow the same lifecycle.
        iNosub.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the nested subitem binding.
        switch (localFieldId) {
            case 0 :
                return onChangeINosub((com.zalrino.digital.databinding.DigitalBookAudioCatalogueSubitemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeINosub(com.zalrino.digital.databinding.DigitalBookAudioCatalogueSubitemBinding INosub, int fieldId) {
        // Only a whole-object change (BR._all) marks 0x1; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing of its own is bound, so after clearing the flags the pass only runs the nested
        // binding's pending work through executeBindingsOn.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(iNosub);
    }
    /* flag mapping
        flag 0 (0x1L): iNosub
        flag 1 (0x2L): null
    flag mapping end*/
}
