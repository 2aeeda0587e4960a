/*
 * Concrete binding for the main reading screen. It maps the layout's views and four included
 * layouts (purchase window, translate panel, top bar, loading layout) into slots and wires them to
 * the superclass fields. Setters, observer callbacks and invalidation set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes a snapshot of the flags, recomputes visibilities
 * from states.isDataLoaded() when the relevant bits are set, and runs the nested bindings in the
 * same pass. invalidateAll, hasPendingBindings and setLifecycleOwner each cover the four nested
 * bindings as well as this one.
 */
package com.zalrino.digital.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrino.digital.BR;
import com.zalrino.digital.R;
import com.zalrino.digital.ebook.ui.PointreadMainActivity;

public class PointreadMainActivityBindingImpl extends PointreadMainActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 15 slots as the array passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // Includes inside the view in slot 0 (the root) go to slots 8 and 9. The next call puts
        // the includes inside slot 1 (layout1) into slots 6 and 7. Array positions pair layout
        // name, slot and layout resource.
        sIncludes.setIncludes(0, 
            new String[] {"digital_book_purchase_window", "pointread_layout_translate"},
            new int[] {8, 9},
            new int[] {R.layout.digital_book_purchase_window,
                R.layout.pointread_layout_translate});
        sIncludes.setIncludes(1, 
            new String[] {"pointread_layout_top_bar", "common_loading_layout"},
            new int[] {6, 7},
            new int[] {R.layout.pointread_layout_top_bar,
                com.zalrino.core.R.layout.common_loading_layout});
        // Only slots 3 to 5 and 10 to 14 come from ids. Slots 0 to 2 are filled by mapBindings
        // from the layout itself, and slots 6 to 9 hold the included bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mode_layout, 3);
        sViewsWithIds.put(R.id.catalogue_list, 4);
        sViewsWithIds.put(R.id.catalogue_img, 5);
        sViewsWithIds.put(R.id.rvp_reading_page, 10);
        sViewsWithIds.put(R.id.tv_diandu_translate, 11);
        sViewsWithIds.put(R.id.ib_reading_play, 12);
        sViewsWithIds.put(R.id.sb_translate_collapse, 13);
        sViewsWithIds.put(R.id.v_reference, 14);
    }
    // views
    @NonNull
    private final com.king.percent.support.PercentRelativeLayout mboundView0;
    /**
     * Its visibility follows the loaded state, together with modeLayout.
     */
    @NonNull
    private final com.king.percent.support.PercentRelativeLayout mboundView2;

    public PointreadMainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 must exceed every slot number used in both tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PointreadMainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 matches the five localFieldId cases handled in onFieldChange.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            , (com.zalrino.digital.databinding.PointreadLayoutTranslateBinding) bindings[9]
            , (com.zalrino.digital.databinding.DigitalBookPurchaseWindowBinding) bindings[8]
            , (android.widget.ImageButton) bindings[12]
            , (com.king.percent.support.PercentRelativeLayout) bindings[1]
            , (com.zalrino.core.databinding.CommonLoadingLayoutBinding) bindings[7]
            , (android.view.View) bindings[3]
            , (com.zalrino.digital.databinding.PointreadLayoutTopBarBinding) bindings[6]
            , (com.zalrino.digital.ebook.PointreadPageWidget) bindings[10]
            , (com.hjq.shape.view.ShapeButton) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[14]
            );
        // Registers each nested binding with this one so that executeBindingsOn below can run them
        // in the same pass.
        setContainedBinding(this.iTranslate);
        setContainedBinding(this.iVipWindow);
        this.layout1.setTag(null);
        setContainedBinding(this.loadingLayout);
        this.mboundView0 = (com.king.percent.support.PercentRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.king.percent.support.PercentRelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.rlReadingTopBar);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x80 and invalidates the nested bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 lies inside the mask 0xa1 (0x80 | 0x20 | 0x1), so a full invalidation
                // always recomputes the visibilities.
                mDirtyFlags = 0x80L;
        }
        // The nested bindings are invalidated too, so every one of them is rebound in the next
        // pass.
        rlReadingTopBar.invalidateAll();
        loadingLayout.invalidateAll();
        iVipWindow.invalidateAll();
        iTranslate.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any flag set or any nested binding reports pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rlReadingTopBar.hasPendingBindings()) {
            return true;
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        if (iVipWindow.hasPendingBindings()) {
            return true;
        }
        if (iTranslate.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. A value of the wrong type for a known id fails at the cast.
        if (BR.states == variableId) {
            setStates((PointreadMainActivity.EbookStates) variable);
        }
        else if (BR.click == variableId) {
            setClick((PointreadMainActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStates(@Nullable PointreadMainActivity.EbookStates States) {
        this.mStates = States;
        synchronized(this) {
            // Bit 0x20 is in the 0xa1 mask, so replacing states forces isDataLoaded to be read
            // again and re-registered.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.states);
        super.requestRebind();
    }
    public void setClick(@Nullable PointreadMainActivity.ClickProxy Click) {
        // Only stores the value: no flag is set and no rebind is requested, since executeBindings
        // never reads mClick.
        this.mClick = Click;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to each nested binding so that they all observe against the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        rlReadingTopBar.setLifecycleOwner(lifecycleOwner);
        loadingLayout.setLifecycleOwner(lifecycleOwner);
        iVipWindow.setLifecycleOwner(lifecycleOwner);
        iTranslate.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId maps to one dirty bit: 0 gives 0x1, 1 gives 0x2, 2 gives 0x4, 3 gives
        // 0x8 and 4 gives 0x10. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStatesIsDataLoaded((com.zalrino.core.base.State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLoadingLayout((com.zalrino.core.databinding.CommonLoadingLayoutBinding) object, fieldId);
            case 2 :
                return onChangeRlReadingTopBar((com.zalrino.digital.databinding.PointreadLayoutTopBarBinding) object, fieldId);
            case 3 :
                return onChangeITranslate((com.zalrino.digital.databinding.PointreadLayoutTranslateBinding) object, fieldId);
            case 4 :
                return onChangeIVipWindow((com.zalrino.digital.databinding.DigitalBookPurchaseWindowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatesIsDataLoaded(com.zalrino.core.base.State<java.lang.Boolean> StatesIsDataLoaded, int fieldId) {
        // Only a whole-object change (BR._all) sets the flag; any other field id returns false and
        // causes no rebind. The nested-binding handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingLayout(com.zalrino.core.databinding.CommonLoadingLayoutBinding LoadingLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRlReadingTopBar(com.zalrino.digital.databinding.PointreadLayoutTopBarBinding RlReadingTopBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeITranslate(com.zalrino.digital.databinding.PointreadLayoutTranslateBinding ITranslate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIVipWindow(com.zalrino.digital.databinding.DigitalBookPurchaseWindowBinding IVipWindow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and clears it under the lock, so that bits set by a setter after this
        // point trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrino.digital.ebook.ui.PointreadMainActivity.EbookStates states = mStates;
        int statesIsDataLoadedViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxStatesIsDataLoadedGetViewVISIBLEViewGONE = 0;
        com.zalrino.core.base.State<java.lang.Boolean> statesIsDataLoaded = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxStatesIsDataLoadedGet = false;

        // The mask 0xa1 covers three cases: isDataLoaded changed (0x1), states replaced (0x20), or
        // a full invalidation (0x80).
        if ((dirtyFlags & 0xa1L) != 0) {
            // With states null, statesIsDataLoaded stays null.
            if(states != null) {
                // read states.isDataLoaded()
                statesIsDataLoaded = states.isDataLoaded();
            }
            // Observes the current State object in slot 0, or drops the observation when it is
            // null, so its changes come back through onFieldChange case 0.
            updateRegistration(0, statesIsDataLoaded);

            // read androidx.databinding.ViewDataBinding.safeUnbox(states.isDataLoaded().get())
            androidxDatabindingViewDataBindingSafeUnboxStatesIsDataLoadedGet = androidx.databinding.ViewDataBinding.safeUnbox(statesIsDataLoaded != null ? statesIsDataLoaded.get() : null);
            if((dirtyFlags & 0xa1L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxStatesIsDataLoadedGet) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(states.isDataLoaded().get()) ? View.GONE : View.VISIBLE
            androidxDatabindingViewDataBindingSafeUnboxStatesIsDataLoadedGetViewVISIBLEViewGONE = (androidxDatabindingViewDataBindingSafeUnboxStatesIsDataLoadedGet) ? View.GONE : View.VISIBLE;
            // read androidx.databinding.ViewDataBinding.safeUnbox(states.isDataLoaded().get()) ? View.VISIBLE : View.GONE
            statesIsDataLoadedViewVISIBLEViewGONE = (androidxDatabindingViewDataBindingSafeUnboxStatesIsDataLoadedGet) ? View.VISIBLE : View.GONE;
        }
        // Uses the same mask, so a pass triggered only by nested bits such as 0x2 leaves these
        // views untouched.
        if ((dirtyFlags & 0xa1L) != 0) {
            this.loadingLayout.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxStatesIsDataLoadedGetViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(statesIsDataLoadedViewVISIBLEViewGONE);
            this.modeLayout.setVisibility(statesIsDataLoadedViewVISIBLEViewGONE);
        }
        // Runs any pending bindings of the nested layouts as part of this pass.
        executeBindingsOn(rlReadingTopBar);
        executeBindingsOn(loadingLayout);
        executeBindingsOn(iVipWindow);
        executeBindingsOn(iTranslate);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): states.isDataLoaded()
        flag 1 (0x2L): loadingLayout
        flag 2 (0x4L): rlReadingTopBar
        flag 3 (0x8L): iTranslate
        flag 4 (0x10L): iVipWindow
        flag 5 (0x20L): states
    flag mapping end*/
}
