/*
 * Binds a screen holding an included toolbar, two text views and a view pager to a states object
 * and a click proxy. Setters and observed-field callbacks OR bits into mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the lock and recomputes only the
 * outputs whose mask they hit. Bit 0x1 is a change inside the observed download type, 0x2 a
 * toolbar change, 0x4 a new states object, 0x8 a new click proxy and 0x10 a full invalidation.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixdador.centuryedcation.R;

public class ActivityPersonDownloadBindingImpl extends ActivityPersonDownloadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots; slot 0, the root, includes layout_top_toolbar, whose binding is
        // stored at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_top_toolbar"},
            new int[] {3},
            new int[] {R.layout.layout_top_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The view pager has no expression, so its id is mapped to slot 4 only so that it can be
        // exposed as a field.
        sViewsWithIds.put(R.id.vp_page, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPersonDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the five-slot array: 0 root, 1 and 2 the
        // text views, 3 the toolbar binding, 4 the pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPersonDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 is the download type state and slot
        // 1 is the included toolbar.
        super(bindingComponent, root, 2
            , (com.ixdador.centuryedcation.databinding.LayoutTopToolbarBinding) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        // Registers the toolbar under slot 1, so its changes reach onFieldChange as localFieldId
        // 1.
        setContainedBinding(this.iTop);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags after mapping removes the markers the views were found by; the root
        // gets its own tag just below.
        this.mboundView0.setTag(null);
        this.tvAudio.setTag(null);
        this.tvPdf.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which fills every output.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only 0x10, which lies in both masks 0x15 and
                // 0x18, so the next pass recomputes selection and listeners alike.
                mDirtyFlags = 0x10L;
        }
        // The toolbar is invalidated too, because executeBindings always finishes with
        // executeBindingsOn(iTop).
        iTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding still has dirty bits or the included toolbar does.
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
        // 10 and 3 are the same ids passed to notifyPropertyChanged below; any other id returns
        // false and changes nothing.
        if (10 == variableId) {
            setStates((com.ixdador.centuryedcation.activity.upgrade.PersonDownloadActivity.PersonDownloadStates) variable);
        }
        else if (3 == variableId) {
            setClick((com.ixdador.centuryedcation.activity.upgrade.PersonDownloadActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStates(@Nullable com.ixdador.centuryedcation.activity.upgrade.PersonDownloadActivity.PersonDownloadStates States) {
        this.mStates = States;
        synchronized(this) {
            // 0x4 falls only inside the 0x15 mask, so a new states object reselects the text views
            // without touching the click listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.ixdador.centuryedcation.activity.upgrade.PersonDownloadActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x8 falls only inside the 0x18 mask, so a new click proxy rebinds listeners but not
            // selection.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included toolbar can observe lifecycle-aware data as well.
        iTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or setContainedBinding; returning
        // true makes the caller schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStatesDownloadType((com.zalrino.core.base.State<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeITop((com.ixdador.centuryedcation.databinding.LayoutTopToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatesDownloadType(com.zalrino.core.base.State<java.lang.Integer> StatesDownloadType, int fieldId) {
        // fieldId 0 is the whole-object change id; other ids on this object are ignored and return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeITop(com.ixdador.centuryedcation.databinding.LayoutTopToolbarBinding ITop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is in neither 0x15 nor 0x18, so a toolbar change only causes the
                    // final executeBindingsOn(iTop) to do work.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change arriving mid-pass sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdador.centuryedcation.activity.upgrade.PersonDownloadActivity.PersonDownloadStates States = mStates;
        com.ixdador.centuryedcation.activity.upgrade.PersonDownloadActivity.ClickProxy Click = mClick;
        boolean statesDownloadType1 = false;
        com.zalrino.core.base.State<java.lang.Integer> statesDownloadType = null;
        boolean statesDownloadTypeAudio = false;
        boolean statesDownloadTypePdf = false;
        int statesDownloadTypeInt1 = 0;
        java.lang.Integer statesDownloadTypeInt = null;
        android.view.View.OnClickListener clickClickListener = null;

        // Mask 0x15 is download type changed (0x1), states replaced (0x4) or full invalidation
        // (0x10).
        if ((dirtyFlags & 0x15L) != 0) {



                if (States != null) {
                    // read States.downloadType
                    statesDownloadType = States.getDownloadType();
                }
                // Moves the slot 0 listener onto the current download type object, or drops it
                // when states or its download type is null.
                updateRegistration(0, statesDownloadType);


                if (statesDownloadType != null) {
                    // read States.downloadType.get()
                    statesDownloadTypeInt = statesDownloadType.get();
                }


                // read safeUnbox(States.downloadType.get())
                statesDownloadTypeInt1 = androidx.databinding.ViewDataBinding.safeUnbox(statesDownloadTypeInt);


                // read (safeUnbox(States.downloadType.get())) == (0)
                statesDownloadType1 = (statesDownloadTypeInt1) == (0);
        }

        // Example: a download type of 1 gives audio false and pdf true; a null states object or
        // null value unboxes to 0 and selects audio.
        if ((dirtyFlags & 0x15L) != 0) {

                // read (safeUnbox(States.downloadType.get())) == (0) ? true : false
                statesDownloadTypeAudio = statesDownloadType1 ? true : false;
                // read (safeUnbox(States.downloadType.get())) == (1)
                statesDownloadTypePdf = (statesDownloadTypeInt1) == (1);
        }
        // Mask 0x18 is click proxy replaced (0x8) or full invalidation (0x10); a null proxy leaves
        // the listener null.
        if ((dirtyFlags & 0x18L) != 0) {



                // read Click != null
                if (Click != null) {
                    // read Click.getClickListener()
                    clickClickListener = Click.getClickListener();
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The two selections are exclusive for values 0 and 1; any other value leaves both
            // text views unselected.
            com.zalrino.core.utils.ViewAdapterKt.isSelected(this.tvAudio, statesDownloadTypeAudio);
            com.zalrino.core.utils.ViewAdapterKt.isSelected(this.tvPdf, statesDownloadTypePdf);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Both text views get the same listener, which has to tell the views apart itself.
            com.zalrino.core.utils.ViewAdapterKt.onClickCommand(this.tvAudio, clickClickListener, null, null);
            com.zalrino.core.utils.ViewAdapterKt.onClickCommand(this.tvPdf, clickClickListener, null, null);
        }
        // Runs the toolbar's own pending bindings after this layout's, on the same pass.
        executeBindingsOn(iTop);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
