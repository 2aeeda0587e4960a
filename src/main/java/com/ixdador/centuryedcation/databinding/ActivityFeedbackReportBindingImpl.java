/*
 * Keeps the feedback screen's views in line with its states and click proxy, and drives the
 * included toolbar binding alongside its own. Setters and the phoneNum observer OR bits into
 * mDirtyFlags and request a rebind. executeBindings then snapshots and clears the mask, shows the
 * phone number text in mboundView3, and gives both ConstraintLayouts the proxy's click listener.
 * Invalidation, pending-binding checks, the lifecycle owner and each binding pass are forwarded to
 * iTop, so the toolbar updates together with this screen.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrino.core.base.State;

/**
 * Dirty bits: 0x1 phoneNum object changed, 0x2 toolbar binding changed, 0x4 states, 0x8 click
 * proxy, 0x10 full invalidation.
 */
public class ActivityFeedbackReportBindingImpl extends ActivityFeedbackReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Declares one include under view 0, the root: the layout_top_toolbar include is bound at
        // slot 4, which the constructor casts to LayoutTopToolbarBinding. IncludedLayouts(5) is
        // sized for the five slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_top_toolbar"},
            new int[] {4},
            new int[] {com.ixdador.centuryedcation.R.layout.layout_top_toolbar});
        // There are no id-only views, so all five slots come from tagged views and the include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityFeedbackReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are the feedback and report rows, and slot 4 is the toolbar binding. A
        // local field count of 2 covers slot 0 for phoneNum and slot 1 for iTop.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.ixdador.centuryedcation.databinding.LayoutTopToolbarBinding) bindings[4]
            );
        this.clFeedback.setTag(null);
        this.clReport.setTag(null);
        // Links iTop to this binding as its container before any pass runs.
        setContainedBinding(this.iTop);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone satisfies both masks 0x15 and 0x18, and the toolbar is invalidated
                // too, so a full reset redraws it.
                mDirtyFlags = 0x10L;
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
        // The screen counts as pending while the toolbar has work, even when this mask is zero.
        if (iTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only states (10) and click (3) exist here; any other id returns false.
        if (10 == variableId) {
            setStates((com.ixdador.centuryedcation.activity.upgrade.FeedbackReportActivity.FeedbackReportStates) variable);
        }
        else if (3 == variableId) {
            setClick((com.ixdador.centuryedcation.activity.upgrade.FeedbackReportActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is in mask 0x15, so a new states object re-reads and re-registers phoneNum.
     */
    public void setStates(@Nullable com.ixdador.centuryedcation.activity.upgrade.FeedbackReportActivity.FeedbackReportStates States) {
        this.mStates = States;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in mask 0x18 only, so a new proxy updates both click targets but not the text.
     */
    public void setClick(@Nullable com.ixdador.centuryedcation.activity.upgrade.FeedbackReportActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the toolbar's observers follow the same lifecycle as this
        // screen.
        super.setLifecycleOwner(lifecycleOwner);
        this.iTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the phoneNum State registered in executeBindings; slot 1 handles changes
        // reported for the toolbar binding.
        switch (localFieldId) {
            case 0 :
                return onChangeStatesPhoneNum((com.zalrino.core.base.State<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeITop((com.ixdador.centuryedcation.databinding.LayoutTopToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatesPhoneNum(com.zalrino.core.base.State<java.lang.String> StatesPhoneNum, int fieldId) {
        // Only field id 0, meaning the whole object, marks the bit; other ids return false and
        // cause no rebind.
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
            // Snapshots and clears the mask under the lock, so bits set mid-pass trigger another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String statesPhoneNumMData = null;
        State<String> statesPhoneNum = null;
        com.ixdador.centuryedcation.activity.upgrade.FeedbackReportActivity.FeedbackReportStates states = mStates;
        android.view.View.OnClickListener clickClickListener = null;
        com.ixdador.centuryedcation.activity.upgrade.FeedbackReportActivity.ClickProxy click = mClick;

        // Mask 0x15 means phoneNum changed, states was replaced, or everything was invalidated.
        if ((dirtyFlags & 0x15L) != 0) {


                if (states != null) {
                    // read states.phoneNum
                    statesPhoneNum = states.getPhoneNum();
                }
                // Slot 0 follows the current phoneNum object, or is cleared when states or
                // phoneNum is null; in that case the text stays null.
                updateRegistration(0, statesPhoneNum);


                if (statesPhoneNum != null) {
                    // read states.phoneNum.mData
                    statesPhoneNumMData = statesPhoneNum.get();
                }
        }
        // Mask 0x18 means click was replaced or everything was invalidated; a null proxy leaves
        // the listener null.
        if ((dirtyFlags & 0x18L) != 0) {

                if (click != null) {
                    // read click.clickListener
                    clickClickListener = click.getClickListener();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // Both rows receive the same listener instance taken from the proxy.
                com.zalrino.core.utils.ViewAdapterKt.onClickCommand(this.clFeedback, clickClickListener, null, null);
                com.zalrino.core.utils.ViewAdapterKt.onClickCommand(this.clReport, clickClickListener, null, null);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Applied under the same mask as the read, so a skipped read never blanks the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, statesPhoneNumMData);
        }
        // Runs the toolbar's pending bindings at the end of every pass, even when this screen's
        // own mask was empty.
        executeBindingsOn(iTop);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
