/*
 * Keeps the already-scanned screen's views in step with its states and click proxy, redrawing only
 * what changed. Setters and the observable callbacks OR bits into mDirtyFlags under the object
 * lock and request a rebind. executeBindings later snapshots and clears the mask, reads the page
 * type and sort type from the states, and chooses which adapter, sort label and listeners to push
 * into the views. Page type 0 selects the book adapter and any other value the goods adapter; sort
 * type 0 selects the str_time label, otherwise str_title. Each pass re-registers the two State
 * objects, so their later changes flow back through onFieldChange.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.activity.upgrade.AlreadyScanActivity;
import com.ixdador.centuryedcation.adpter.AlreadyScanBookAdapter;
import com.ixdador.centuryedcation.adpter.PersonFiltrateConditionAdapter;
import com.zalrino.core.base.State;
import com.zalrino.core.utils.ViewAdapterKt;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Dirty bits: 0x1 pageType object changed, 0x2 sortType object changed, 0x4 states, 0x8 goods
 * adapter, 0x10 book adapter, 0x20 filter adapter, 0x40 click proxy, 0x80 full invalidation. Bits
 * 0x100 to 0x800 are set only on the local copy during a pass. The mask starts with every bit set,
 * and the constructor narrows it to 0x80 through invalidateAll.
 */
public class ActivityAlreadyScanBindingImpl extends ActivityAlreadyScanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no bound expressions are mapped to fixed slots 7, 8 and 9, after
        // the tagged views in slots 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_top_bar, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.iv_sort, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The root layout and this text view have no field in the base class, so they are held here;
     * mboundView3 receives the sort title.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityAlreadyScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root for 10 views and places each at its slot in the returned array,
        // which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAlreadyScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves slot 0 for the pageType registration and slot 1 for
        // sortType. The casts pick views by array slot, for example slot 4 becomes rvFiltrate and
        // slot 5 becomes srlContent.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (com.ixdador.centuryedcation.widgets.NoTouchRecycleView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the layout tags that were used to find these views; setRootTag then ties the root
        // to this binding, so a later bind on the same view returns it.
        this.clSort.setTag(null);
        this.ibLeft.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rvContent.setTag(null);
        this.rvFiltrate.setTag(null);
        this.srlContent.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass binds every view even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing the all-ones start value. 0x80 alone
                // satisfies every mask tested in executeBindings, because each of those masks
                // includes that bit.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the setters use, so a bit set on another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps variable ids to setters. An unknown id returns false, and a value of the wrong type
        // throws ClassCastException at the cast.
        if (10 == variableId) {
            setStates((com.ixdador.centuryedcation.activity.upgrade.AlreadyScanActivity.AlreadyScanStates) variable);
        }
        else if (7 == variableId) {
            setGoodsAdapter((com.ixdador.centuryedcation.adpter.AlreadyBuyGoodsAdapter) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.ixdador.centuryedcation.adpter.AlreadyScanBookAdapter) variable);
        }
        else if (6 == variableId) {
            setFiltrateAdapter((com.ixdador.centuryedcation.adpter.PersonFiltrateConditionAdapter) variable);
        }
        else if (3 == variableId) {
            setClick((com.ixdador.centuryedcation.activity.upgrade.AlreadyScanActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is in both the page-type and sort-type masks, so replacing the states object
     * re-reads and re-registers both State fields. notifyPropertyChanged(10) uses the same id that
     * setVariable maps to states.
     */
    public void setStates(@Nullable com.ixdador.centuryedcation.activity.upgrade.AlreadyScanActivity.AlreadyScanStates States) {
        this.mStates = States;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Bit 0x8 appears in the content mask 0xdd, so a new goods adapter reapplies rvContent.
     */
    public void setGoodsAdapter(@Nullable com.ixdador.centuryedcation.adpter.AlreadyBuyGoodsAdapter GoodsAdapter) {
        this.mGoodsAdapter = GoodsAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Bit 0x10 also reapplies rvContent through mask 0xdd, but this adapter is used only while the
     * page type is 0.
     */
    public void setAdapter(@Nullable com.ixdador.centuryedcation.adpter.AlreadyScanBookAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x20 lies only in masks 0xe0 and 0xfd, so only the filter list and its item listener are
     * refreshed.
     */
    public void setFiltrateAdapter(@Nullable com.ixdador.centuryedcation.adpter.PersonFiltrateConditionAdapter FiltrateAdapter) {
        this.mFiltrateAdapter = FiltrateAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is in the click, content and filter masks, so new listeners reach the sort row,
     * back button, refresh layout and both lists.
     */
    public void setClick(@Nullable com.ixdador.centuryedcation.activity.upgrade.AlreadyScanActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the pageType State and 1 is the sortType State, matching the slots
        // passed to updateRegistration. Returning true asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStatesPageType((com.zalrino.core.base.State<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeStatesSortType((com.zalrino.core.base.State<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatesPageType(com.zalrino.core.base.State<java.lang.Integer> StatesPageType, int fieldId) {
        // Field id 0 means the whole object changed; any other id returns false, so no rebind
        // follows.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatesSortType(com.zalrino.core.base.State<java.lang.Integer> StatesSortType, int fieldId) {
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
        // Copies and clears the mask under the lock, so changes made during this pass set fresh
        // bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the variables into locals once, so the whole pass works on one consistent set of
        // values.
        AlreadyScanActivity.AlreadyScanStates states = mStates;
        BaseQuickAdapter contentAdapter = mGoodsAdapter;
        AlreadyScanBookAdapter adapter = mAdapter;
        PersonFiltrateConditionAdapter filtrateAdapter = mFiltrateAdapter;
        AlreadyScanActivity.ClickProxy click = mClick;
        boolean statesPageTypeInt0 = false;
        java.lang.String sortTitle = null;

        // Mask 0xdf covers every bit the page-type and sort-type blocks use; a change to the
        // filter adapter alone (0x20) skips both.
        if ((dirtyFlags & 0xdfL) != 0) {
            if ((dirtyFlags & 0xddL) != 0) {
                State<Integer> statesPageType = null;
                if (states != null) {
                    // read states.pageType
                    statesPageType = states.getPageType();
                }
                // Moves the slot 0 listener to the current pageType object, or clears it when
                // there is none, so later changes arrive through onFieldChange.
                updateRegistration(0, statesPageType);

                // read states.pageType.get() == 0
                statesPageTypeInt0 = ViewDataBinding.safeUnbox(statesPageType != null ? statesPageType.get() : null) == 0;
                // Bits 0x200 and 0x100 record the branch taken on the local copy only; mDirtyFlags
                // was already cleared and is not touched.
                if (statesPageTypeInt0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // Mask 0x86 means sortType changed, states was replaced, or everything was
            // invalidated.
            if ((dirtyFlags & 0x86L) != 0) {
                State<Integer> statesSortType = null;
                if (states != null) {
                    // read states.sortType
                    statesSortType = states.getSortType();
                }
                // Moves the slot 1 listener to the current sortType object, or clears it when
                // states or sortType is null.
                updateRegistration(1, statesSortType);

                // read states.sortType.get() == 0
                boolean statesSortTypeInt0 = ViewDataBinding.safeUnbox(statesSortType != null ? statesSortType.get() : null) == 0;
                // A sortType of 1 gives false, sets 0x400 and picks str_title; 0 or a missing
                // value sets 0x800 and picks str_time.
                if (statesSortTypeInt0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }

                // read states.sortType.get() == 0 ? R.string.str_time : R.string.str_title
                sortTitle = mboundView3.getResources().getString(statesSortTypeInt0 ? R.string.str_time : R.string.str_title);
            }
        }

        View.OnClickListener clickClickListener = null;
        OnLoadMoreListener clickOnLoadMoreListener = null;
        OnRefreshListener clickOnRefreshListener = null;
        OnItemClickListener clickOnItemClickListener = null;
        OnItemClickListener clickOnFiltrateItemClickListener = null;
        // Listener reads are grouped under mask 0xfd, which leaves out only the sortType bit,
        // because a sort change alone needs no listener.
        if ((dirtyFlags & 0xfdL) != 0) {
            // When click is null, each listener stays null and is still passed on to the views
            // below.
            if ((dirtyFlags & 0xc0L) != 0 && click != null) {
                clickClickListener = click.getClickListener();
                clickOnLoadMoreListener = click.getOnLoadMoreListener();
                clickOnRefreshListener = click.getOnRefreshListener();
            }
            // The item listener is fetched whenever rvContent will be reapplied, because
            // applyAdapter takes the adapter and listener together; skipping this read would pass
            // null there.
            if ((dirtyFlags & 0xddL) != 0 && click != null) {
                clickOnItemClickListener = click.getOnItemClickListener();
            }
            // The filter listener follows the same rule under mask 0xe0, matching when rvFiltrate
            // is reapplied.
            if ((dirtyFlags & 0xe0L) != 0 && click != null) {
                clickOnFiltrateItemClickListener = click.getOnFiltrateItemClickListener();
            }
        }

        // the book adapter is shown when the page type is 0, the goods adapter otherwise
        if ((dirtyFlags & 0xddL) != 0) {
            // contentAdapter starts as the goods adapter and is replaced only when the page type
            // is 0.
            if (statesPageTypeInt0) {
                contentAdapter = adapter;
            }
        }
        else {
            // When mask 0xdd is clean, rvContent is not reapplied, so this null never reaches a
            // view.
            contentAdapter = null;
        }

        // On a click change or full invalidation, the sort row and back button get the same shared
        // listener, and srlContent gets the refresh and load-more listeners.
        if ((dirtyFlags & 0xc0L) != 0) {
            ViewAdapterKt.onClickCommand(this.clSort, clickClickListener, null, null);
            ViewAdapterKt.onClickCommand(this.ibLeft, clickClickListener, null, null);
            ViewAdapterKt.applyAdapter(this.srlContent, clickOnRefreshListener);
            ViewAdapterKt.applyAdapter(this.srlContent, clickOnLoadMoreListener);
        }
        if ((dirtyFlags & 0x86L) != 0) {
            // Written only under mask 0x86, the same condition under which sortTitle was computed,
            // so a null title from a skipped block is never applied.
            TextViewBindingAdapter.setText(this.mboundView3, sortTitle);
        }
        if ((dirtyFlags & 0xddL) != 0) {
            // Passes the chosen adapter with the layout_book_empty layout, the tv_text id, the
            // str_no_content string and the item listener; the other arguments stay null.
            ViewAdapterKt.applyAdapter(this.rvContent, (BaseQuickAdapter) contentAdapter, null, null, null, null,
                    Integer.valueOf(R.layout.layout_book_empty), Integer.valueOf(R.id.tv_text),
                    Integer.valueOf(R.string.str_no_content), null, null, null, clickOnItemClickListener, null, null, null,
                    null);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // The filter list gets its own adapter and item listener, plus the dp_8 dimension
            // resource.
            ViewAdapterKt.applyAdapter(this.rvFiltrate, filtrateAdapter, null, null, null, null, null, null, null, null,
                    null, null, clickOnFiltrateItemClickListener, null, Integer.valueOf(R.dimen.dp_8), null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
