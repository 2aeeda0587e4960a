/*
 * Binds the privacy screen: one ClickProxy listener is attached to five views, and the included
 * top toolbar is carried as a child binding. The toolbar is declared in sIncludes and registered
 * with setContainedBinding. It is kept in step by forwarding invalidateAll, hasPendingBindings,
 * the lifecycle owner and each bind pass to it. Bits in mDirtyFlags decide when the listener is
 * re-applied: 0x4 for a new click proxy and 0x8 for a full rebind; a toolbar change marks 0x1.
 */
package com.ixdador.centuryedcation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixdador.centuryedcation.R;
import com.zalrino.core.utils.ViewAdapterKt;

/**
 * DataBinder 实现，视图绑定
 */
public class ActivityPrivacyBindingImpl extends ActivityPrivacyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot array has 7 entries. The root layout (index 0) includes layout_top_toolbar,
        // whose binding lands in slot 6. No views are kept by id alone, so sViewsWithIds is null.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_top_toolbar"},
            new int[] {6},
            new int[] {R.layout.layout_top_toolbar});
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPrivacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    // dirty flag
    private long mDirtyFlags = -1;
    private ActivityPrivacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the single observed field: slot 0 watches the toolbar binding iTop.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.ixdador.centuryedcation.databinding.LayoutTopToolbarBinding) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.clAgreement.setTag(null);
        this.clPrivacy.setTag(null);
        this.clScanExport.setTag(null);
        this.clSystemPermission.setTag(null);
        // Makes this binding the toolbar binding's parent, so rebind requests from the toolbar go
        // through this one.
        setContainedBinding(this.iTop);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAbstract.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to 0x8, which the 0xc mask in executeBindings includes. The
                // toolbar is invalidated as well, so both sides rebind.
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
        // Pending work in the toolbar binding also counts as pending here.
        if (iTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Same numeric routing as the phone login binding: 10 to setStates, 3 to setClick,
        // otherwise false.
        if (10 == variableId) {
            setStates((com.ixdador.centuryedcation.activity.upgrade.PrivacyActivity.PrivacySates) variable);
        }
        else if (3 == variableId) {
            setClick((com.ixdador.centuryedcation.activity.upgrade.PrivacyActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStates(com.ixdador.centuryedcation.activity.upgrade.PrivacyActivity.PrivacySates States) {
        // Only stores the holder; no dirty bit or rebind is requested, and executeBindings reads
        // nothing from it.
        this.mStates = States;
    }

    @Override
    public void setClick(com.ixdador.centuryedcation.activity.upgrade.PrivacyActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read the listener from the new proxy.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the toolbar binding.
        this.iTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeITop((com.ixdador.centuryedcation.databinding.LayoutTopToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Marks 0x1 only for fieldId 0 from the toolbar binding and returns true; other field ids are
     * ignored with false.
     */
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.ixdador.centuryedcation.activity.upgrade.PrivacyActivity.ClickProxy click = mClick;
        android.view.View.OnClickListener clickClickListener = null;

        // 0xc is the click bit plus the full-rebind bit. With a null proxy, a null listener is
        // handed to all five views.
        if ((dirtyFlags & 0xcL) != 0) {


                if (click != null) {
                    // read click.getClickListener()
                    clickClickListener = click.getClickListener();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewAdapterKt.onClickCommand(this.clAgreement, clickClickListener, null, null);
            ViewAdapterKt.onClickCommand(this.clPrivacy, clickClickListener, null, null);
            ViewAdapterKt.onClickCommand(this.clScanExport, clickClickListener, null, null);
            ViewAdapterKt.onClickCommand(this.clSystemPermission, clickClickListener, null, null);
            ViewAdapterKt.onClickCommand(this.tvAbstract, clickClickListener, null, null);
        }
        // Runs the toolbar's pending bindings at the end of every pass, whether or not any bit of
        // this binding was dirty.
        executeBindingsOn(iTop);
    }
}
