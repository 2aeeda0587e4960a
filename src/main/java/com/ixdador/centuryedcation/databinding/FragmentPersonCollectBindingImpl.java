/*
 * Binds the collection page's list and refresh layout to a states holder, two list adapters and a
 * click proxy. The observed pageType State chooses the adapter: a value of 0 selects the book
 * adapter, and any other value selects the course adapter. Setters and pageType changes OR bits
 * into mDirtyFlags and request a rebind; executeBindings copies and clears the flags under the
 * lock, then re-applies the chosen adapter with an empty-state layout, and re-applies the refresh
 * and load-more listeners when the click proxy changes. A single local field slot (0) tracks
 * pageType.
 */
package com.ixdador.centuryedcation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class FragmentPersonCollectBindingImpl extends FragmentPersonCollectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because no view is located by id; the three views are found through their binding
        // tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentPersonCollectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: root 0, the refresh layout at 1 and the list at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentPersonCollectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: slot 0, which observes the pageType State.
        super(bindingComponent, root, 1
            , (com.ixdador.centuryedcation.widgets.NoTouchRecycleView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        // The root ConstraintLayout is held privately, because it takes no bindings beyond having
        // its tag cleared.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvContent.setTag(null);
        this.srlContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 lies in both masks used below (0x3f and 0x30), so it forces every block
                // to run.
                mDirtyFlags = 0x20L;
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
        // Routes by variable id; an unknown id changes nothing and returns false.
        if (10 == variableId) {
            setStates((com.ixdador.centuryedcation.fragment.upgrade.PersonCollectFragment.PersonCollectStates) variable);
        }
        else if (4 == variableId) {
            setCourseAdapter((com.ixdador.centuryedcation.adpter.CollectWeCourseAdapter) variable);
        }
        else if (2 == variableId) {
            setBookAdapter((com.ixdador.centuryedcation.adpter.CollectBookAdapter) variable);
        }
        else if (3 == variableId) {
            setClick((com.ixdador.centuryedcation.fragment.upgrade.PersonCollectFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is in 0x3f but not in 0x30, so a new states holder re-picks the adapter without
     * re-applying the refresh listeners.
     */
    public void setStates(@Nullable com.ixdador.centuryedcation.fragment.upgrade.PersonCollectFragment.PersonCollectStates States) {
        this.mStates = States;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Bit 0x4 only re-runs the adapter choice, so swapping the course adapter takes effect only
     * when pageType is not 0.
     */
    public void setCourseAdapter(@Nullable com.ixdador.centuryedcation.adpter.CollectWeCourseAdapter CourseAdapter) {
        this.mCourseAdapter = CourseAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Bit 0x8 likewise matters on screen only while pageType is 0.
     */
    public void setBookAdapter(@Nullable com.ixdador.centuryedcation.adpter.CollectBookAdapter BookAdapter) {
        this.mBookAdapter = BookAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in both masks, because the click proxy supplies the item-click listener as well
     * as the refresh and load-more listeners.
     */
    public void setClick(@Nullable com.ixdador.centuryedcation.fragment.upgrade.PersonCollectFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, so any other id returns false and asks for
                // no rebind.
                return onChangeStatesPageType((com.zalrino.core.base.State<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatesPageType(com.zalrino.core.base.State<java.lang.Integer> States_PageType, int fieldId) {
        // Only a change to the whole object (fieldId 0) marks pageType dirty.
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
        // Taking the flags under the lock and clearing them lets changes made during binding
        // schedule the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdador.centuryedcation.fragment.upgrade.PersonCollectFragment.PersonCollectStates states = mStates;
        com.ixdador.centuryedcation.adpter.CollectWeCourseAdapter courseAdapter = mCourseAdapter;
        boolean valueEquals = false;
        java.lang.Integer statesPageTypeGet = null;
        com.ixdador.centuryedcation.adpter.CollectBookAdapter bookAdapter = mBookAdapter;
        int androidxDatabindingViewDataBindingSafeUnboxStatesPageTypeGet = 0;
        com.ixdador.centuryedcation.fragment.upgrade.PersonCollectFragment.ClickProxy click = mClick;
        BaseQuickAdapter bookAdapterOrCourseAdapter = null;
        com.zalrino.core.base.State<java.lang.Integer> states_pageType = null;

        // Mask 0x3f covers every input bit plus the full-rebind bit, so any setter or pageType
        // change re-reads pageType and re-applies the list adapter.
        if ((dirtyFlags & 0x3fL) != 0) {



                    if (states != null) {
                        // read states.pageType
                        states_pageType = states.getPageType();
                    }
                // Points slot 0 at the current pageType State; when states is null, null is passed
                // and no object is observed.
                updateRegistration(0, states_pageType);


                    // A missing or null pageType unboxes to 0, so it selects the book adapter. For
                    // example, 0 or null gives bookAdapter, and 1 gives courseAdapter.
                    if (states_pageType != null) {
                        // read states.pageType.get()
                        statesPageTypeGet = states_pageType.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(states.pageType.get())
                    androidxDatabindingViewDataBindingSafeUnboxStatesPageTypeGet = androidx.databinding.ViewDataBinding.safeUnbox(statesPageTypeGet);


                    // read (androidx.databinding.ViewDataBinding.safeUnbox(states.pageType.get())) == (0)
                    valueEquals = (androidxDatabindingViewDataBindingSafeUnboxStatesPageTypeGet) == (0);
                if((dirtyFlags & 0x3fL) != 0) {
                    if(valueEquals) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }

        // If the chosen adapter has not been set yet, null is passed to applyAdapter.
        if ((dirtyFlags & 0x3fL) != 0) {

                // read (androidx.databinding.ViewDataBinding.safeUnbox(states.pageType.get())) == (0) ? bookAdapter : courseAdapter
                bookAdapterOrCourseAdapter = ((valueEquals) ? (bookAdapter) : (courseAdapter));
        }
        if ((dirtyFlags & 0x3fL) != 0) {

            // The list gets the chosen adapter, an empty view inflated from layout_book_empty
            // whose tv_text shows str_no_content, and the proxy's item-click listener (null when
            // there is no proxy).
            com.zalrino.core.utils.ViewAdapterKt.applyAdapter(this.rvContent, bookAdapterOrCourseAdapter, null, null, null, null, com.ixdador.centuryedcation.R.layout.layout_book_empty, com.ixdador.centuryedcation.R.id.tv_text, com.ixdador.centuryedcation.R.string.str_no_content, null, null, null, click != null ? click.getOnItemClickListener() : null, null, null, null, null);
        }
        // Mask 0x30 limits this block to a click-proxy change or a full rebind; with no proxy,
        // null refresh and load-more listeners are passed.
        if ((dirtyFlags & 0x30L) != 0) {

            com.zalrino.core.utils.ViewAdapterKt.applyAdapter(this.srlContent, click != null ? click.getOnRefreshListener() : null);
            com.zalrino.core.utils.ViewAdapterKt.applyAdapter(this.srlContent, click != null ? click.getOnLoadMoreListener() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): states.pageType
        flag 1 (0x2L): states
        flag 2 (0x4L): courseAdapter
        flag 3 (0x8L): bookAdapter
        flag 4 (0x10L): click
        flag 5 (0x20L): null
        flag 6 (0x40L): states.pageType.get() == 0 is false
        flag 7 (0x80L): states.pageType.get() == 0 is true
    flag mapping end*/
}
