/*
 * Concrete binding for the audio page that turns the states object and the click proxy into view
 * updates. Bits in mDirtyFlags record what changed: the two variables (0x4, 0x8), the two
 * observable State fields reached through states (0x1, 0x2), and a catch-all bit 0x10 set by
 * invalidateAll. executeBindings takes and clears the flags under the lock, then recomputes only
 * the groups whose masks overlap them: the visibility of one panel, the cover image, and the click
 * listener on four controls. The State objects are registered in slots 0 and 1 during a pass, so
 * onFieldChange hears when their values later change and sets the matching bit.
 */
package com.zalrino.digital.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrino.digital.BR;
import com.zalrino.digital.R;

public class DigitalBookAudioActivityBindingImpl extends DigitalBookAudioActivityBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that no expression touches take slots 7 to 19; slots 1 to 6 belong to views with
        // expressions and are found without this table. The size of 20 is one more than the
        // highest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_content, 7);
        sViewsWithIds.put(R.id.cl_top_bar, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.cl_book_cover, 10);
        sViewsWithIds.put(R.id.nsv_content, 11);
        sViewsWithIds.put(R.id.s_mask, 12);
        sViewsWithIds.put(R.id.cl_subsections, 13);
        sViewsWithIds.put(R.id.tv_select_subsection, 14);
        sViewsWithIds.put(R.id.elv_content, 15);
        sViewsWithIds.put(R.id.s_bottom, 16);
        sViewsWithIds.put(R.id.tv_current_time, 17);
        sViewsWithIds.put(R.id.tv_total_time, 18);
        sViewsWithIds.put(R.id.sb_progress, 19);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The panel at slot 3, whose visibility follows states.isDataLoaded; it has no public field.
     */
    @NonNull
    private final com.hjq.shape.layout.ShapeConstraintLayout mboundView3;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x10.
     */
    private long mDirtyFlags = -1L;

    public DigitalBookAudioActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DigitalBookAudioActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: slot 0 for states.isDataLoaded and slot 1 for states.bookCoverUrl.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.zalrino.core.widgets.NonScrollableExpandableListView) bindings[15]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.Space) bindings[16]
            , (android.widget.Space) bindings[12]
            , (android.widget.SeekBar) bindings[19]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the tags on the views that carry expressions, once each has been captured.
        this.ibBack.setTag(null);
        this.ivLast.setTag(null);
        this.ivNext.setTag(null);
        this.ivPlay.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.hjq.shape.layout.ShapeConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.sdvBookCover.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 is enough, because every group mask (0x17, 0x15, 0x16, 0x18)
                // contains it, so the next pass recomputes everything.
                mDirtyFlags = 0x10L;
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
        // Dispatches on the BR id; any other id leaves variableSet false, telling the caller that
        // this layout has no such variable.
        if (BR.states == variableId) {
            setStates((com.zalrino.digital.pages.AudioPlayActivity.AudioPlayStates) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.zalrino.digital.pages.AudioPlayActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStates(@Nullable com.zalrino.digital.pages.AudioPlayActivity.AudioPlayStates States) {
        // Bit 0x4 is in both the visibility mask and the cover mask, so a new states object causes
        // both State fields to be read and registered again.
        this.mStates = States;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that the property changed, then schedules a pass.
        notifyPropertyChanged(BR.states);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.zalrino.digital.pages.AudioPlayActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x8 affects only the listener group (mask 0x18).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration during executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeStatesIsDataLoaded((com.zalrino.core.base.State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeStatesBookCoverUrl((com.zalrino.core.base.State<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatesIsDataLoaded(com.zalrino.core.base.State<java.lang.Boolean> StatesIsDataLoaded, int fieldId) {
        // Only a change reported for the whole value (BR._all) counts; any other field id returns
        // false, and no pass is scheduled. Example: a change to isDataLoaded sets 0x1, and in the
        // next pass 0x1 & 0x15 is nonzero while 0x1 & 0x16 is zero, so only the visibility is
        // recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatesBookCoverUrl(com.zalrino.core.base.State<java.lang.String> StatesBookCoverUrl, int fieldId) {
        // Bit 0x2 drives only the cover group.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while the pass
        // runs sets new bits and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrino.core.base.State<java.lang.Boolean> statesIsDataLoaded = null;
        java.lang.String statesBookCoverUrlStateGetValue = null;
        com.zalrino.digital.pages.AudioPlayActivity.AudioPlayStates states = mStates;
        com.zalrino.digital.pages.AudioPlayActivity.ClickProxy click = mClick;
        int statesIsDataLoadedViewVISIBLEViewGONE = 0;
        com.zalrino.core.base.State<java.lang.String> statesBookCoverUrl = null;
        java.lang.Boolean statesIsDataLoadedGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxStatesIsDataLoadedGet = false;

        // 0x17 covers states, both State fields and the catch-all, so any of them leads into the
        // reads of states.
        if ((dirtyFlags & 0x17L) != 0) {


            // Visibility group: states (0x4), isDataLoaded (0x1) or the catch-all.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (states != null) {
                        // read states.isDataLoaded
                        statesIsDataLoaded = states.isDataLoaded();
                    }
                // Listens to the current isDataLoaded object in slot 0 in place of any earlier
                // one; a null value leaves the slot with nothing to observe.
                updateRegistration(0, statesIsDataLoaded);


                    // If states or its isDataLoaded is null, the Boolean stays null and safeUnbox
                    // turns it into false, so the panel ends up GONE.
                    if (statesIsDataLoaded != null) {
                        // read states.isDataLoaded.get()
                        statesIsDataLoadedGet = statesIsDataLoaded.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(states.isDataLoaded.get())
                    androidxDatabindingViewDataBindingSafeUnboxStatesIsDataLoadedGet = androidx.databinding.ViewDataBinding.safeUnbox(statesIsDataLoadedGet);
                if((dirtyFlags & 0x15L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxStatesIsDataLoadedGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(states.isDataLoaded.get()) ? View.VISIBLE : View.GONE
                    statesIsDataLoadedViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxStatesIsDataLoadedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Cover group: states (0x4), bookCoverUrl (0x2) or the catch-all.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (states != null) {
                        // read states.bookCoverUrl
                        statesBookCoverUrl = states.getBookCoverUrl();
                    }
                // Same registration as slot 0, for the cover URL object in slot 1.
                updateRegistration(1, statesBookCoverUrl);


                    // With no states or no URL object, the URL stays null and is passed to
                    // applyAdapter as null.
                    if (statesBookCoverUrl != null) {
                        // read states.bookCoverUrl.get()
                        statesBookCoverUrlStateGetValue = statesBookCoverUrl.get();
                    }
            }
        }
        // Stays null unless a click proxy has been set.
        android.view.View.OnClickListener clickClickListener = null;
        if ((dirtyFlags & 0x18L) != 0) {



                if (click != null) {
                    // read click.clickListener
                    clickClickListener = click.getClickListener();
                }
        }
        // The same listener object goes to all four controls, so that listener has to work out
        // which view was clicked.
        if ((dirtyFlags & 0x18L) != 0) {

            com.zalrino.core.utils.ViewAdapterKt.onClickCommand(this.ibBack, clickClickListener, null, null);
            com.zalrino.core.utils.ViewAdapterKt.onClickCommand(this.ivLast, clickClickListener, null, null);
            com.zalrino.core.utils.ViewAdapterKt.onClickCommand(this.ivNext, clickClickListener, null, null);
            com.zalrino.core.utils.ViewAdapterKt.onClickCommand(this.ivPlay, clickClickListener, null, null);
        }
        // The panel's visibility is written only when its own group is dirty.
        if ((dirtyFlags & 0x15L) != 0) {

            this.mboundView3.setVisibility(statesIsDataLoadedViewVISIBLEViewGONE);
        }
        // The cover is reloaded only when states, the URL field or the catch-all changed.
        if ((dirtyFlags & 0x16L) != 0) {

            com.zalrino.core.utils.ViewAdapterKt.applyAdapter(this.sdvBookCover, statesBookCoverUrlStateGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): states.isDataLoaded
        flag 1 (0x2L): states.bookCoverUrl
        flag 2 (0x4L): states
        flag 3 (0x8L): click
        flag 4 (0x10L): null
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(states.isDataLoaded.get())? View.VISIBLE : View.GONE
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(states.isDataLoaded.get())? View.VISIBLE : View.GONE
    flag mapping end*/
}
