package com.zalrino.digital.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrino.digital.BR;

/**
 * Binds the animation list screen: the back button gets click.clickListener, the refresh layout
 * click.onRefreshListener, and the list is shown once states.isDataLoaded is true.
 */
public class DigitalBookAnimationActivityBindingImpl extends DigitalBookAnimationActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 (back, refresh layout, list) carry expressions and are found by their
        // binding_N tags; no view is looked up by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DigitalBookAnimationActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DigitalBookAnimationActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0 is states.isDataLoaded.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.ibBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvContent.setTag(null);
        this.srlContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks used by executeBindings (0xb and 0xc).
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        if (BR.states == variableId) {
            setStates((com.zalrino.digital.pages.AnimationActivity.AnimationStates) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.zalrino.digital.pages.AnimationActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStates(@Nullable com.zalrino.digital.pages.AnimationActivity.AnimationStates States) {
        this.mStates = States;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.states);
        super.requestRebind();
    }
    public void setClick(@Nullable com.zalrino.digital.pages.AnimationActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatesIsDataLoaded((com.zalrino.core.base.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatesIsDataLoaded(com.zalrino.core.base.State<java.lang.Boolean> StatesIsDataLoaded, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrino.digital.pages.AnimationActivity.AnimationStates states = mStates;
        com.zalrino.digital.pages.AnimationActivity.ClickProxy click = mClick;
        com.zalrino.core.base.State<java.lang.Boolean> statesIsDataLoaded = null;
        java.lang.Boolean statesIsDataLoadedGet = null;
        int statesIsDataLoadedViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener clickClickListener = null;
        com.scwang.smart.refresh.layout.listener.OnRefreshListener clickOnRefreshListener = null;

        // 0xb: states.isDataLoaded (0x1), states (0x2) or a full rebind (0x8).
        if ((dirtyFlags & 0xbL) != 0) {
                if (states != null) {
                    // read states.isDataLoaded
                    statesIsDataLoaded = states.isDataLoaded();
                }
                updateRegistration(0, statesIsDataLoaded);
                if (statesIsDataLoaded != null) {
                    // read states.isDataLoaded.get()
                    statesIsDataLoadedGet = statesIsDataLoaded.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(states.isDataLoaded.get()) ? View.VISIBLE : View.GONE
                statesIsDataLoadedViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(statesIsDataLoadedGet) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0xc: click (0x4) or a full rebind (0x8).
        if ((dirtyFlags & 0xcL) != 0) {
                if (click != null) {
                    // read click.clickListener
                    clickClickListener = click.getClickListener();
                    // read click.onRefreshListener
                    clickOnRefreshListener = click.getOnRefreshListener();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            com.zalrino.core.utils.ViewAdapterKt.onClickCommand(this.ibBack, clickClickListener, null, null);
            // The adapter takes a non-null listener, so a null click leaves the last one set.
            if (clickOnRefreshListener != null) {
                com.zalrino.core.utils.ViewAdapterKt.applyAdapter(this.srlContent, clickOnRefreshListener);
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.rvContent.setVisibility(statesIsDataLoadedViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): states.isDataLoaded
        flag 1 (0x2L): states
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
