/*
 * Implements the binding for the person-download layout by recording which inputs changed as bits
 * in mDirtyFlags. On the next rebind pass it pushes the adapter and the click proxy's item
 * listener into rvContent, along with an empty-view setup. setAdapter and setClick set a bit,
 * notify observers and request a rebind. executeBindings takes and clears the bits under the same
 * lock, then applies the list setup once if any relevant bit is on.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixdador.centuryedcation.R;
import com.zalrino.core.utils.ViewAdapterKt;

public class FragmentPersonDownloadBindingImpl extends FragmentPersonDownloadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout has no included layouts and no views found only by id,
        // so mapBindings fills just the tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPersonDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the ConstraintLayout root and slot 1 is the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentPersonDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixdador.centuryedcation.widgets.NoTouchRecycleView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the binding markers left on the views once they have been
        // mapped.
        this.mboundView0.setTag(null);
        this.rvContent.setTag(null);
        setRootTag(root);
        // Marks everything stale so the first rebind pass configures the list even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; 0x8 is the full-invalidation bit, and 0x8 & 0xe is
                // non-zero, so executeBindings applies the list.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and again after each
            // setAdapter or setClick.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each branch dispatches to the setter for that id; adapter and click use the same ids
        // they pass to notifyPropertyChanged (1 and 3). An unknown id returns false, and a value
        // of the wrong type throws ClassCastException.
        if (10 == variableId) {
            setStates((com.ixdador.centuryedcation.fragment.upgrade.PersonDownloadFragment.PersonDownloadStates) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.ixdador.centuryedcation.adpter.PersonDownloadAdapter) variable);
        }
        else if (3 == variableId) {
            setClick((com.ixdador.centuryedcation.fragment.upgrade.PersonDownloadFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStates(@Nullable com.ixdador.centuryedcation.fragment.upgrade.PersonDownloadFragment.PersonDownloadStates States) {
        // Only stored: executeBindings never reads mStates, so no dirty bit is set and no rebind
        // is requested.
        this.mStates = States;
    }
    @Override
    public void setAdapter(@Nullable com.ixdador.centuryedcation.adpter.PersonDownloadAdapter Adapter) {
        this.mAdapter = Adapter;
        // The lock pairs with the read-and-clear in executeBindings, so a bit set during a pass
        // survives for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        // Schedules executeBindings rather than running it, so several setter calls in a row are
        // applied in one pass.
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.ixdador.centuryedcation.fragment.upgrade.PersonDownloadFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound (local field count 0), so there is never a change to
        // report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside the lock means setters running concurrently mark the next
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdador.centuryedcation.adpter.PersonDownloadAdapter adapter = mAdapter;
        com.ixdador.centuryedcation.fragment.upgrade.PersonDownloadFragment.ClickProxy click = mClick;
        OnItemClickListener clickOnItemClickListener = null;
        // 0xe covers adapter (0x2), click (0x4) and full invalidation (0x8). After setClick alone
        // the flags are 0x4 and the list is reconfigured, while bit 0x1 alone would skip this
        // block.
        if ((dirtyFlags & 0xeL) != 0) {
            // With a null click proxy the listener stays null and is passed as null; the adapter
            // is passed even when it is null.
            if (click != null) {
                // read click.onItemClickListener
                clickOnItemClickListener = click.getOnItemClickListener();
            }
            // empty view: layout_book_empty with str_no_content shown in tv_text
            ViewAdapterKt.applyAdapter(this.rvContent, adapter, null, null, null, null,
                    Integer.valueOf(R.layout.layout_book_empty), Integer.valueOf(R.id.tv_text),
                    Integer.valueOf(R.string.str_no_content), null, null, null, clickOnItemClickListener, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): states
        flag 1 (0x2L): adapter
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
