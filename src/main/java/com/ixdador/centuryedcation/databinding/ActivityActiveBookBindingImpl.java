/*
 * Keeps the views of the active-book screen in step with an ActiveBookStates holder, a
 * MoreBookItemAdapter and a ClickProxy. Setters and observed State changes set bits in mDirtyFlags
 * and ask for a rebind. executeBindings then takes a snapshot of those bits and rewrites only the
 * views whose inputs changed. The states object supplies three observable State fields: the
 * activation result, the message and the clear-button flag. Each is registered under its own local
 * id, so onFieldChange can map a change back to a single bit. The included toolbar binding iTop is
 * invalidated, given the lifecycle owner and executed along with this one.
 */
package com.ixdador.centuryedcation.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.activity.upgrade.ActiveBookActivity;
import com.ixdador.centuryedcation.adpter.MoreBookItemAdapter;
import com.ixdador.centuryedcation.bean.ActiveResultType;
import com.zalrino.core.base.State;
import com.zalrino.core.utils.ViewAdapterKt;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class ActivityActiveBookBindingImpl extends ActivityActiveBookBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots. Slot 9 inside the root layout (index 0) is filled by the
        // layout_top_toolbar include, which mapBindings turns into its own binding object.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_top_toolbar"},
            new int[] {9},
            new int[] {com.ixdador.centuryedcation.R.layout.layout_top_toolbar});
        // Views that carry an id but no binding expression go in slots 10 and 11, so the
        // constructor can pass them to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixdador.centuryedcation.R.id.cl_active, 10);
        sViewsWithIds.put(com.ixdador.centuryedcation.R.id.tv_already_active, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityActiveBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityActiveBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable fields this binding tracks: activeSate, iTop,
        // activeMsg and inputClearVisiable, which are local ids 0 to 3 in onFieldChange. Each cast
        // takes the view from the slot that mapBindings assigned to it.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.hjq.shape.view.ShapeEditText) bindings[4]
            , (com.ixdador.centuryedcation.databinding.LayoutTopToolbarBinding) bindings[9]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.ixdador.centuryedcation.widgets.NoTouchRecycleView) bindings[8]
            , (com.hjq.shape.view.ShapeButton) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            );
        // Tags on the mapped views are reset to null once the views are held in fields.
        this.clActiveTips.setTag(null);
        this.etInput.setTag(null);
        setContainedBinding(this.iTop);
        this.ibClear.setTag(null);
        this.ivTipsImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvBooks.setTag(null);
        this.sbConfirm.setTag(null);
        this.srlContent.setTag(null);
        this.tvTipsText.setTag(null);
        setRootTag(root);
        // Starts with every expression dirty, so the first executeBindings fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask tested in executeBindings, so the next pass
                // recomputes every view. The initial all-ones value is replaced here during
                // construction.
                mDirtyFlags = 0x80L;
        }
        // The toolbar include keeps its own flags, so it has to be invalidated separately.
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
        // Pending work in the included toolbar also counts, since executeBindings runs it too.
        if (iTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 10, 1 and 3 select states, adapter and click. Any other id returns false,
        // telling the caller that the variable does not belong to this layout.
        if (10 == variableId) {
            setStates((com.ixdador.centuryedcation.activity.upgrade.ActiveBookActivity.ActiveBookStates) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.ixdador.centuryedcation.adpter.MoreBookItemAdapter) variable);
        }
        else if (3 == variableId) {
            setClick((com.ixdador.centuryedcation.activity.upgrade.ActiveBookActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStates(@Nullable com.ixdador.centuryedcation.activity.upgrade.ActiveBookActivity.ActiveBookStates States) {
        this.mStates = States;
        synchronized(this) {
            // 0x10 is in all three states masks (0x91, 0x94, 0x98), because a new holder may
            // supply different State objects to read and observe.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.ixdador.centuryedcation.adpter.MoreBookItemAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x20 appears only in mask 0xe0, so a new adapter touches just the book list.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.ixdador.centuryedcation.activity.upgrade.ActiveBookActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x40 is in both 0xc0 and 0xe0, so a new proxy rewires the clear and confirm buttons,
            // the refresh layout and the list's item clicks.
            mDirtyFlags |= 0x40L;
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
        // Maps a change from a registered observable, identified by the local id passed to
        // updateRegistration, to its dirty bit. Returning true tells the base class that a rebind
        // is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeStatesActiveSate((com.zalrino.core.base.State<com.ixdador.centuryedcation.bean.ActiveResultType>) object, fieldId);
            case 1 :
                return onChangeITop((com.ixdador.centuryedcation.databinding.LayoutTopToolbarBinding) object, fieldId);
            case 2 :
                return onChangeStatesActiveMsg((com.zalrino.core.base.State<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeStatesInputClearVisiable((com.zalrino.core.base.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatesActiveSate(com.zalrino.core.base.State<com.ixdador.centuryedcation.bean.ActiveResultType> StatesActiveSate, int fieldId) {
        // Only a change reported with field id 0 sets the bit; any other field id is ignored and
        // returns false.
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
    private boolean onChangeStatesActiveMsg(com.zalrino.core.base.State<java.lang.String> StatesActiveMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatesInputClearVisiable(com.zalrino.core.base.State<java.lang.Boolean> StatesInputClearVisiable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. A change that arrives while views are being
        // updated then sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals, so every block in this pass sees the same objects
        // even if a setter runs meanwhile.
        ActiveBookActivity.ActiveBookStates states = mStates;
        MoreBookItemAdapter adapter = mAdapter;
        ActiveBookActivity.ClickProxy click = mClick;
        java.lang.String statesInputTips = null;
        int etInputTextColor = 0;
        Drawable ivTipsImgBackground = null;
        int tvTipsTextColor = 0;
        int clActiveTipsVisibility = 0;
        int statesInputClearVisiableVisibilityVISIBLEVisibilityGONE = 0;
        java.lang.String statesActiveMsgGet = null;

        // 0x9d is the union of the three states masks, so no State is read when only the adapter,
        // the click proxy or the toolbar changed.
        if ((dirtyFlags & 0x9dL) != 0) {
            if ((dirtyFlags & 0x91L) != 0) {
                State<ActiveResultType> statesActiveSate = null;
                if (states != null) {
                    // read states.activeSate
                    statesActiveSate = states.getActiveSate();
                }
                // Registers the current State, or null, under id 0, so later changes to it arrive
                // through onFieldChange and the previously registered one is no longer watched.
                updateRegistration(0, statesActiveSate);
                ActiveResultType statesActiveSateGet = null;
                if (statesActiveSate != null) {
                    // read states.activeSate.get()
                    statesActiveSateGet = statesActiveSate.get();
                }
                // Worked cases. Error gives the plain hint, _F0836F for input and tip text,
                // icon_tips_wrong and visible tips. Success gives the continue hint, _333333 input
                // text, _4DB983 tip text and icon_tips_right. NONE hides clActiveTips. A null
                // value matches none of the three and falls back to the plain hint, _333333,
                // _4DB983, the right icon and visible tips.
                boolean statesActiveSateIsSuccess = statesActiveSateGet == ActiveResultType.Success;
                boolean statesActiveSateIsError = statesActiveSateGet == ActiveResultType.Error;
                boolean statesActiveSateIsNone = statesActiveSateGet == ActiveResultType.NONE;
                if(statesActiveSateIsSuccess) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
                if(statesActiveSateIsError) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                }
                if(statesActiveSateIsNone) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }

                statesInputTips = etInput.getResources().getString(statesActiveSateIsSuccess ? R.string.active_book_input_continue_tips : R.string.active_book_input_tips);
                etInputTextColor = statesActiveSateIsError ? getColorFromResource(etInput, R.color._F0836F) : getColorFromResource(etInput, R.color._333333);
                ivTipsImgBackground = AppCompatResources.getDrawable(ivTipsImg.getContext(), statesActiveSateIsError ? R.drawable.icon_tips_wrong : R.drawable.icon_tips_right);
                tvTipsTextColor = statesActiveSateIsError ? getColorFromResource(tvTipsText, R.color._F0836F) : getColorFromResource(tvTipsText, R.color._4DB983);
                // Only NONE hides the tips container; any other value, null included, shows it.
                clActiveTipsVisibility = statesActiveSateIsNone ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x94L) != 0) {
                State<java.lang.String> statesActiveMsg = null;
                if (states != null) {
                    // read states.activeMsg
                    statesActiveMsg = states.getActiveMsg();
                }
                updateRegistration(2, statesActiveMsg);
                if (statesActiveMsg != null) {
                    // read states.activeMsg.get()
                    statesActiveMsgGet = statesActiveMsg.get();
                }
            }
            if ((dirtyFlags & 0x98L) != 0) {
                State<java.lang.Boolean> statesInputClearVisiable = null;
                if (states != null) {
                    // read states.inputClearVisiable
                    statesInputClearVisiable = states.getInputClearVisiable();
                }
                updateRegistration(3, statesInputClearVisiable);
                // read states.inputClearVisiable.get()
                boolean statesInputClearVisiableGet = ViewDataBinding.safeUnbox(statesInputClearVisiable != null ? statesInputClearVisiable.get() : null);
                if(statesInputClearVisiableGet) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
                statesInputClearVisiableVisibilityVISIBLEVisibilityGONE = statesInputClearVisiableGet ? View.VISIBLE : View.GONE;
            }
        }
        View.OnClickListener clickOnClickConfirmClickJavaLangObjectNull = null;
        OnLoadMoreListener clickOnLoadMoreListenerJavaLangObjectNull = null;
        OnRefreshListener clickOnRefreshListenerJavaLangObjectNull = null;
        OnItemClickListener clickOnItemClickJavaLangObjectNullOnItemClickListenerJavaLangObjectNull = null;

        if ((dirtyFlags & 0xe0L) != 0) {
                // The proxy's three listeners are read only when click or everything changed. The
                // item listener is read whenever this block runs, because the list is also rebound
                // for adapter changes.
                if ((dirtyFlags & 0xc0L) != 0 && click != null) {
                    // read click.clickListener
                    clickOnClickConfirmClickJavaLangObjectNull = click.getClickListener();
                    // read click.onLoadMoreListener
                    clickOnLoadMoreListenerJavaLangObjectNull = click.getOnLoadMoreListener();
                    // read click.onRefreshListener
                    clickOnRefreshListenerJavaLangObjectNull = click.getOnRefreshListener();
                }
                if (click != null) {
                    // read click.onItemClickListener
                    clickOnItemClickJavaLangObjectNullOnItemClickListenerJavaLangObjectNull = click.getOnItemClickListener();
                }
        }
        // Each block writes its views only when its bits are set, using the values computed above;
        // views in unset blocks are left untouched.
        if ((dirtyFlags & 0x91L) != 0) {
            this.clActiveTips.setVisibility(clActiveTipsVisibility);
            this.etInput.setHint(statesInputTips);
            this.etInput.setTextColor(etInputTextColor);
            ViewBindingAdapter.setBackground(this.ivTipsImg, ivTipsImgBackground);
            this.tvTipsText.setTextColor(tvTipsTextColor);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            this.ibClear.setVisibility(statesInputClearVisiableVisibilityVISIBLEVisibilityGONE);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The clear button and the confirm button get the same listener from the proxy, so any
            // distinction between the two is left to that listener.
            ViewAdapterKt.onClickCommand(this.ibClear, clickOnClickConfirmClickJavaLangObjectNull, null, null);
            ViewAdapterKt.onClickCommand(this.sbConfirm, clickOnClickConfirmClickJavaLangObjectNull, null, null);
            // Refresh and load-more listeners are applied in two separate calls on the same
            // refresh layout. A null proxy passes null for both.
            ViewAdapterKt.applyAdapter(this.srlContent, clickOnRefreshListenerJavaLangObjectNull);
            ViewAdapterKt.applyAdapter(this.srlContent, clickOnLoadMoreListenerJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // The list receives the adapter, the item-click listener, the empty layout
            // layout_book_empty whose tv_text is given str_no_active_content, and the dp_4
            // dimension; the other slots are null.
            ViewAdapterKt.applyAdapter(this.rvBooks, adapter, null, null, null, null, (java.lang.Integer) (R.layout.layout_book_empty), (java.lang.Integer) (R.id.tv_text), (java.lang.Integer) (R.string.str_no_active_content), null, null, null, clickOnItemClickJavaLangObjectNullOnItemClickListenerJavaLangObjectNull, null, (java.lang.Integer) (R.dimen.dp_4), null, null);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            // The text is set even when it is null, because statesActiveMsgGet stays null if
            // states or activeMsg is missing.
            TextViewBindingAdapter.setText(this.tvTipsText, statesActiveMsgGet);
        }
        // Runs pending toolbar bindings in the same pass, after this layout's own views.
        executeBindingsOn(iTop);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
