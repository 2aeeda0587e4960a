/*
 * Binds the already-active screen: a book list and a refresh layout fed from a MoreBookItemAdapter
 * and a ClickProxy, plus an included toolbar. setAdapter and setClick store the value, set a dirty
 * bit and request a rebind. executeBindings then reapplies the list only when the adapter, the
 * proxy or everything changed, and the refresh listeners only when the proxy or everything
 * changed. The toolbar is the single observed field, and its bindings run at the end of each pass.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAlreadyActiveBindingImpl extends ActivityAlreadyActiveBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the refresh layout, 2 the list and 3 the layout_top_toolbar
        // include inside the root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_top_toolbar"},
            new int[] {3},
            new int[] {com.ixdador.centuryedcation.R.layout.layout_top_toolbar});
        // This layout has no id-only views, so no id map is needed.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAlreadyActiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAlreadyActiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single observed field is the toolbar binding, at local id 0.
        super(bindingComponent, root, 1
            , (com.ixdador.centuryedcation.databinding.LayoutTopToolbarBinding) bindings[3]
            , (com.ixdador.centuryedcation.widgets.NoTouchRecycleView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        setContainedBinding(this.iTop);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvBooks.setTag(null);
        this.srlContent.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass wires up the list and the refresh layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks, 0xe and 0xc, so every view block reruns.
                mDirtyFlags = 0x8L;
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
        if (iTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 3 match adapter and click; any other id returns false.
        if (1 == variableId) {
            setAdapter((com.ixdador.centuryedcation.adpter.MoreBookItemAdapter) variable);
        }
        else if (3 == variableId) {
            setClick((com.ixdador.centuryedcation.activity.upgrade.AlreadyActiveActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.ixdador.centuryedcation.adpter.MoreBookItemAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // The adapter bit 0x2 belongs only to mask 0xe, so a new adapter rebinds the list but
            // leaves the refresh listeners alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.ixdador.centuryedcation.activity.upgrade.AlreadyActiveActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // The click bit 0x4 is in both masks, because the proxy provides the item listener and
            // both refresh-layout listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        iTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the toolbar is registered, so any other local id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeITop((com.ixdador.centuryedcation.databinding.LayoutTopToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeITop(com.ixdador.centuryedcation.databinding.LayoutTopToolbarBinding ITop, int fieldId) {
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
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock; bits set during the pass trigger a later
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdador.centuryedcation.adpter.MoreBookItemAdapter adapter = mAdapter;
        com.ixdador.centuryedcation.activity.upgrade.AlreadyActiveActivity.ClickProxy click = mClick;

        if ((dirtyFlags & 0xeL) != 0) {
            // Worked case: after setAdapter alone the flags are 0x2. Since 0x2 & 0xe is nonzero
            // the list is reapplied, and since 0x2 & 0xc is zero the refresh layout is skipped. A
            // null proxy passes null as the item listener.
            com.zalrino.core.utils.ViewAdapterKt.applyAdapter(this.rvBooks, adapter, null, null, null, null, (java.lang.Integer) (com.ixdador.centuryedcation.R.layout.layout_book_empty), (java.lang.Integer) (com.ixdador.centuryedcation.R.id.tv_text), (java.lang.Integer) (com.ixdador.centuryedcation.R.string.str_no_active_content), null, null, null, click != null ? click.getOnItemClickListener() : null, null, (java.lang.Integer) (com.ixdador.centuryedcation.R.dimen.dp_4), null, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Refresh and load-more listeners go in separate calls; each is null when no proxy is
            // set.
            com.zalrino.core.utils.ViewAdapterKt.applyAdapter(this.srlContent, click != null ? click.getOnRefreshListener() : null);
            com.zalrino.core.utils.ViewAdapterKt.applyAdapter(this.srlContent, click != null ? click.getOnLoadMoreListener() : null);
        }
        // The toolbar's pending bindings run last, in the same pass.
        executeBindingsOn(iTop);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
