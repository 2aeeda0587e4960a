/*
 * Binds the person collect screen: the selected state of tvBook and tvCourse follows
 * states.collectType, and both share the listener taken from the ClickProxy. Each setter stores
 * its value, ORs in a dirty bit, notifies a property change and requests a rebind. The observable
 * collectType is registered as local field 0, so its changes set bit 0x1 through onFieldChange.
 * executeBindings copies and clears the flags under the lock, then recomputes only the groups
 * whose bits are set (0x15 for selection, 0x18 for listeners), and runs the toolbar's bindings
 * last.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixdador.centuryedcation.R;
import com.zalrino.core.base.State;
import com.zalrino.core.utils.ViewAdapterKt;

public class ActivityPersonCollectBindingImpl extends ActivityPersonCollectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The toolbar include lives in the root and fills slot 3 of the five-slot bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"layout_top_toolbar"},
            new int[] {3},
            new int[] {com.ixdador.centuryedcation.R.layout.layout_top_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only vp_page is found by id, in slot 4; the two text views fill slots 1 and 2 through
        // their binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.vp_page, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPersonCollectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPersonCollectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 is the observed collectType State, 1 is the toolbar binding.
        super(bindingComponent, root, 2
            , (com.ixdador.centuryedcation.databinding.LayoutTopToolbarBinding) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBook.setTag(null);
        this.tvCourse.setTag(null);
        setContainedBinding(this.iTop);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit; it falls inside both the 0x15 and 0x18 masks, so
                // every group is recomputed.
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
        if (iTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setStates((com.ixdador.centuryedcation.activity.upgrade.PersonCollectActivity.PersonCollectStates) variable);
        }
        else if (3 == variableId) {
            setClick((com.ixdador.centuryedcation.activity.upgrade.PersonCollectActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStates(@Nullable com.ixdador.centuryedcation.activity.upgrade.PersonCollectActivity.PersonCollectStates States) {
        this.mStates = States;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies property listeners of a states change (id 10); requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setClick(@Nullable com.ixdador.centuryedcation.activity.upgrade.PersonCollectActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        iTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the State<Integer> that executeBindings registered from
                // states.getCollectType().
                return onChangeStatesCollectType((com.zalrino.core.base.State<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeITop((com.ixdador.centuryedcation.databinding.LayoutTopToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatesCollectType(com.zalrino.core.base.State<java.lang.Integer> StatesCollectType, int fieldId) {
        // Field id 0 is the change notice used for the whole observable; any other field id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeITop(com.ixdador.centuryedcation.databinding.LayoutTopToolbarBinding iTop, int fieldId) {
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
            // Copying and clearing under the same lock the setters use keeps any bit set during
            // this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdador.centuryedcation.activity.upgrade.PersonCollectActivity.PersonCollectStates states = mStates;
        com.ixdador.centuryedcation.activity.upgrade.PersonCollectActivity.ClickProxy click = mClick;
        boolean statesCollectTypeIsBook = false;
        boolean statesCollectTypeIsCourse = false;
        View.OnClickListener clickClickListener = null;
        State<Integer> statesCollectType = null;
        Integer statesCollectTypeGet = null;

        // 0x15 is 0x1 | 0x4 | 0x10: collectType changed, states replaced, or a full rebind. For
        // example, setStates alone gives 0x4, which matches here but not the 0x18 mask, so the
        // listeners are left alone.
        if ((dirtyFlags & 0x15L) != 0) {
                if (states != null) {
                    statesCollectType = states.getCollectType();
                }
                // Registering here, even with null, drops the observer on the previous collectType
                // and watches the new one, so later changes set bit 0x1.
                updateRegistration(0, statesCollectType);

                if (statesCollectType != null) {
                    statesCollectTypeGet = statesCollectType.get();
                }
                // safeUnbox turns a null Integer into 0, so with no states or no value the book
                // tab shows as selected.
                int statesCollectTypeGetValue = ViewDataBinding.safeUnbox(statesCollectTypeGet);

                // collect type 0 selects the book tab, 1 the course tab
                statesCollectTypeIsBook = statesCollectTypeGetValue == 0;
                // Any value other than 0 or 1 leaves both tabs unselected.
                statesCollectTypeIsCourse = statesCollectTypeGetValue == 1;
        }
        // 0x18 is 0x8 | 0x10: click replaced or a full rebind.
        if ((dirtyFlags & 0x18L) != 0) {
            if (click != null) {
                // With a null ClickProxy the listener stays null and is passed on as null.
                clickClickListener = click.getClickListener();
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            ViewAdapterKt.isSelected(this.tvBook, statesCollectTypeIsBook);
            ViewAdapterKt.isSelected(this.tvCourse, statesCollectTypeIsCourse);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Both tabs get the same listener.
            ViewAdapterKt.onClickCommand(this.tvBook, clickClickListener, null, null);
            ViewAdapterKt.onClickCommand(this.tvCourse, clickClickListener, null, null);
        }
        // The toolbar's bindings run after this layout's views are updated.
        executeBindingsOn(iTop);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): states.collectType
        flag 1 (0x2L): iTop
        flag 2 (0x4L): states
        flag 3 (0x8L): click
        flag 4 (0x10L): null
    flag mapping end*/
}
