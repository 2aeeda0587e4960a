/*
 * Binds the more-books fragment layout to four variables: a states holder whose six observable
 * State fields drive titles and selected flags, two list adapters, and a click proxy that supplies
 * every listener. Each setter and each State change sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the instance lock and updates
 * only the views whose bits, or the full-refresh bit 0x400, are set. While reading the states it
 * registers each State with local ids 0 to 5, and later changes come back through onFieldChange
 * with the same ids. The constructor must call invalidateAll so that the first pass binds every
 * view.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.bean.BookOption;
import com.ixdador.centuryedcation.bean.StudyPeriod;
import com.zalrino.core.utils.ViewAdapterKt;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * The casts in onFieldChange from Object to State<String> or State<Integer> are unchecked, and
 * this annotation silences those warnings.
 */
@SuppressWarnings("unchecked")
public class FragmentMoreBookBindingImpl extends FragmentMoreBookBinding  {

    /**
     * The layout has no included layouts, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps these three view ids to slots 14, 15 and 16 of the 17-entry array that mapBindings
        // fills, so the constructor can pick them out by index: 15 and 16 become the two
        // LinearLayouts and 14 a TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 14);
        sViewsWithIds.put(R.id.l_pulldown_menu, 15);
        sViewsWithIds.put(R.id.l_study_period, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMoreBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree once and returns 17 slots, and slot 0 is the root
        // ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMoreBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed local fields, matching registration ids 0 to 5 in
        // executeBindings and onFieldChange. The views are passed in the superclass's field order,
        // which differs from slot order, so each index must stay paired with its view type.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (com.ixdador.centuryedcation.widgets.NoTouchRecycleView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[13]
            );
        // Each view located through a binding tag has its tag reset to null once it is held in a
        // field; the three id-only views are not touched.
        this.clOptions.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvBooks.setTag(null);
        this.rvOptions.setTag(null);
        this.srlContent.setTag(null);
        this.stvEdition.setTag(null);
        this.stvGrade.setTag(null);
        this.stvJunior.setTag(null);
        this.stvPeriodAll.setTag(null);
        this.stvPrimary.setTag(null);
        this.stvSenior.setTag(null);
        this.stvStudyPeriod.setTag(null);
        this.stvTerm.setTag(null);
        this.vMask.setTag(null);
        // After the binding is stored on the root, invalidateAll schedules the first full pass;
        // without it no view gets values until some setter requests a rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits, including the all-ones start value, with just 0x400. Every
                // mask tested in executeBindings contains 0x400, so the next pass recomputes and
                // applies every value.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, even a lone 0x400 after invalidateAll, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id here is the same one the matching setter passes to notifyPropertyChanged.
        // Unknown ids fall through and return false, which tells the caller the variable does not
        // belong to this layout.
        if (10 == variableId) {
            setStates((com.ixdador.centuryedcation.fragment.upgrade.MoreBookFragment.MoreBookStates) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.ixdador.centuryedcation.adpter.MoreBookItemAdapter) variable);
        }
        else if (9 == variableId) {
            setOptionAdapter((com.ixdador.centuryedcation.adpter.MoreBookOptionAdapter) variable);
        }
        else if (3 == variableId) {
            setClick((com.ixdador.centuryedcation.fragment.upgrade.MoreBookFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStates(@Nullable com.ixdador.centuryedcation.fragment.upgrade.MoreBookFragment.MoreBookStates States) {
        this.mStates = States;
        synchronized(this) {
            // Bit 0x40 is part of every states mask (0x441, 0x442, 0x444, 0x448, 0x450, 0x460), so
            // a new states object makes the next pass reread and re-register all six State fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        // requestRebind only schedules executeBindings, so the bits of several setters called in a
        // row accumulate in mDirtyFlags and are handled in one pass.
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.ixdador.centuryedcation.adpter.MoreBookItemAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x80 appears only in masks 0x680 and 0x780, so only rvBooks is rebound, together
            // with the book item listener read from click.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setOptionAdapter(@Nullable com.ixdador.centuryedcation.adpter.MoreBookOptionAdapter OptionAdapter) {
        this.mOptionAdapter = OptionAdapter;
        synchronized(this) {
            // Bit 0x100 appears only in 0x700 and 0x780, so only rvOptions and its item listener
            // are reapplied.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.ixdador.centuryedcation.fragment.upgrade.MoreBookFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x200 is in 0x600, 0x680 and 0x700, so a new click proxy reapplies the refresh,
            // load-more and click listeners and both list bindings.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings: 0 edition name, 1
        // study period name, 2 selected study period, 3 selected option, 4 grade name, 5 term
        // name. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeStatesCurrentEditionName((com.zalrino.core.base.State<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeStatesCurrentStudyPeriodName((com.zalrino.core.base.State<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeStatesSelectStudyPeriod((com.zalrino.core.base.State<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeStatesSelectOption((com.zalrino.core.base.State<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeStatesCurrentGradeName((com.zalrino.core.base.State<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeStatesCurrentTermName((com.zalrino.core.base.State<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatesCurrentEditionName(com.zalrino.core.base.State<java.lang.String> States, int fieldId) {
        // Only fieldId 0 marks the field dirty; notifications carrying any other property id
        // return false and set no bit. The five handlers below follow the same shape, each with
        // its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatesCurrentStudyPeriodName(com.zalrino.core.base.State<java.lang.String> States, int fieldId) {
        // Bit 0x2 makes the next pass refresh only the text of stvStudyPeriod.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatesSelectStudyPeriod(com.zalrino.core.base.State<java.lang.Integer> States, int fieldId) {
        // Bit 0x4 makes the next pass recompute the selected state of the four study-period views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatesSelectOption(com.zalrino.core.base.State<java.lang.Integer> States, int fieldId) {
        // Bit 0x8 makes the next pass recompute the options panel visibility and the selected
        // state of the four option views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatesCurrentGradeName(com.zalrino.core.base.State<java.lang.String> States, int fieldId) {
        // Bit 0x10 makes the next pass refresh only the text of stvGrade.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatesCurrentTermName(com.zalrino.core.base.State<java.lang.String> States, int fieldId) {
        // Bit 0x20 makes the next pass refresh only the text of stvTerm.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared inside the lock, so a change that arrives while the
        // views are being updated sets fresh bits and gets its own later pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so the whole pass works from one consistent set
        // even if a setter replaces a field meanwhile.
        com.ixdador.centuryedcation.fragment.upgrade.MoreBookFragment.MoreBookStates states = mStates;
        com.ixdador.centuryedcation.adpter.MoreBookItemAdapter adapter = mAdapter;
        com.ixdador.centuryedcation.adpter.MoreBookOptionAdapter optionAdapter = mOptionAdapter;
        com.ixdador.centuryedcation.fragment.upgrade.MoreBookFragment.ClickProxy click = mClick;
        // These defaults are applied only under the same mask that computes them, so a value that
        // was not recomputed in this pass never reaches a view.
        java.lang.String statesCurrentEditionName = null;
        int currentOptionGradeId = 0;
        int currentOptionNoneId = 0;
        int currentOptionEditionId = 0;
        int currentOptionStudyPeriodId = 0;
        int currentOptionTermId = 0;
        boolean isSelectGradeOption = false;
        java.lang.String statesCurrentStudyPeriodName = null;
        int statesSelectStudyPeriodGetValue = 0;
        int statesSelectOptionGetValue = 0;
        java.lang.String statesCurrentGradeName = null;
        java.lang.String statesCurrentTermName = null;
        boolean onOptionOptionShow = false;
        int cLOptionsVISIBLEGONE = 0;
        boolean isSelectTermOption = false;
        boolean isSelectEditionOption = false;
        boolean isSelectStudyPeriodOption = false;
        int statesSelectStudyPeriodJuniorHighIdFieldStudyPeriodId = 0;
        boolean isSelectPrimary = false;
        boolean isSelectAllStudyPeriod = false;
        boolean isSelectSeniorHigh = false;
        boolean isSelectJuniorHigh = false;

        // The BookOption ids are read under the same 0x448 mask that later compares the selected
        // option, so they are ready before those comparisons run.
        if ((dirtyFlags & 0x448L) != 0) {
                currentOptionGradeId = BookOption.Grade.getId();
                currentOptionNoneId = BookOption.NONE.getId();
                currentOptionEditionId = BookOption.Edition.getId();
                currentOptionStudyPeriodId = BookOption.StudyPeriod.getId();
                currentOptionTermId = BookOption.Term.getId();
        }
        // 0x47f covers bits 0 to 6 plus 0x400, which is any State field, the states object, or a
        // full refresh; each inner block then narrows to its own field.
        if ((dirtyFlags & 0x47fL) != 0) {


                // read states.currentEditionName
                statesCurrentEditionName = null;
                com.zalrino.core.base.State<java.lang.String> statesCurrentEditionName1 = null;
                // Example: if only currentEditionName changed, dirtyFlags is 0x1. Then 0x1 & 0x441
                // is nonzero, so this block runs, while 0x442, 0x444, 0x448, 0x450 and 0x460 all
                // test zero and their views are left untouched.
                if ((dirtyFlags & 0x441L) != 0) {

                        if (states != null) {
                            // read states.getCurrentEditionName()
                            statesCurrentEditionName1 = states.getCurrentEditionName();
                        }
                        // This runs even when states is null: registering null drops the listener
                        // on the State object previously held under id 0, so an old holder stops
                        // triggering rebinds.
                        updateRegistration(0, statesCurrentEditionName1);


                        // A null State leaves the edition text null.
                        if (statesCurrentEditionName1 != null) {
                            // read states.currentEditionName.get()
                            statesCurrentEditionName = statesCurrentEditionName1.get();
                        }
                }
                // read states.currentStudyPeriodName
                statesCurrentStudyPeriodName = null;
                com.zalrino.core.base.State<java.lang.String> statesCurrentStudyPeriodName1 = null;
                if ((dirtyFlags & 0x442L) != 0) {

                        if (states != null) {
                            // read states.getCurrentStudyPeriodName()
                            statesCurrentStudyPeriodName1 = states.getCurrentStudyPeriodName();
                        }
                        updateRegistration(1, statesCurrentStudyPeriodName1);


                        if (statesCurrentStudyPeriodName1 != null) {
                            // read states.currentStudyPeriodName.get()
                            statesCurrentStudyPeriodName = statesCurrentStudyPeriodName1.get();
                        }
                }
                // read states.selectStudyPeriod
                statesSelectStudyPeriodGetValue = 0;
                com.zalrino.core.base.State<java.lang.Integer> statesSelectStudyPeriod = null;
                if ((dirtyFlags & 0x444L) != 0) {

                        if (states != null) {
                            // read states.getSelectStudyPeriod()
                            statesSelectStudyPeriod = states.getSelectStudyPeriod();
                        }
                        // safeUnbox below turns a null State, or a null value inside it, into 0,
                        // and that 0 is then compared against the StudyPeriod ids.
                        updateRegistration(2, statesSelectStudyPeriod);


                        // read states.selectStudyPeriod.get()
                        statesSelectStudyPeriodGetValue = ViewDataBinding.safeUnbox(statesSelectStudyPeriod != null ? statesSelectStudyPeriod.get() : null);
                }
                if ((dirtyFlags & 0x448L) != 0) {

                        // read states.selectOption
                        statesSelectOptionGetValue = 0;
                        com.zalrino.core.base.State<java.lang.Integer> statesSelectOption = null;

                        if (states != null) {
                            // read states.getSelectOption()
                            statesSelectOption = states.getSelectOption();
                        }
                        // As above, a missing selectOption unboxes to 0. For value v, each
                        // isSelect flag is v equal to that BookOption id. The options panel is set
                        // to View.GONE when v equals BookOption.NONE's id and to View.VISIBLE
                        // otherwise.
                        updateRegistration(3, statesSelectOption);


                        // read states.selectOption.get()
                        statesSelectOptionGetValue = ViewDataBinding.safeUnbox(statesSelectOption != null ? statesSelectOption.get() : null);


                        // read currentOption == BookOption.Grade.getId()
                        isSelectGradeOption = (statesSelectOptionGetValue) == (currentOptionGradeId);

                        // read currentOption != BookOption.NONE.getId()
                        onOptionOptionShow = (statesSelectOptionGetValue) != (currentOptionNoneId);

                        // read currentOption == BookOption.Edition.getId()
                        isSelectEditionOption = (statesSelectOptionGetValue) == (currentOptionEditionId);

                        // read currentOption == BookOption.StudyPeriod.getId()
                        isSelectStudyPeriodOption = (statesSelectOptionGetValue) == (currentOptionStudyPeriodId);

                        // read currentOption == BookOption.Term.getId()
                        isSelectTermOption = (statesSelectOptionGetValue) == (currentOptionTermId);
                if((dirtyFlags & 0x448L) != 0) {
                    if(onOptionOptionShow) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                        // read currentOption != BookOption.NONE.getId() ? View.VISIBLE : View.GONE
                        cLOptionsVISIBLEGONE = ((onOptionOptionShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // read states.currentGradeName
                statesCurrentGradeName = null;
                com.zalrino.core.base.State<java.lang.String> statesCurrentGradeName1 = null;
                if ((dirtyFlags & 0x450L) != 0) {

                        if (states != null) {
                            // read states.getCurrentGradeName()
                            statesCurrentGradeName1 = states.getCurrentGradeName();
                        }
                        updateRegistration(4, statesCurrentGradeName1);


                        if (statesCurrentGradeName1 != null) {
                            // read states.currentGradeName.get()
                            statesCurrentGradeName = statesCurrentGradeName1.get();
                        }
                }
                // read states.currentTermName
                statesCurrentTermName = null;
                com.zalrino.core.base.State<java.lang.String> statesCurrentTermName1 = null;
                if ((dirtyFlags & 0x460L) != 0) {

                        if (states != null) {
                            // read states.getCurrentTermName()
                            statesCurrentTermName1 = states.getCurrentTermName();
                        }
                        updateRegistration(5, statesCurrentTermName1);


                        if (statesCurrentTermName1 != null) {
                            // read states.currentTermName.get()
                            statesCurrentTermName = statesCurrentTermName1.get();
                        }
                }


                // The StudyPeriod ids are read only under 0x444, because the four selected flags
                // depend only on selectStudyPeriod and the states object.
                statesSelectStudyPeriodJuniorHighIdFieldStudyPeriodId = 0;
            if ((dirtyFlags & 0x444L) != 0) {
                // read StudyPeriod.JuniorHigh.getId()
                statesSelectStudyPeriodJuniorHighIdFieldStudyPeriodId = StudyPeriod.JuniorHigh.getId();
                // read StudyPeriod.Primary.getId()
                int studyPeriodPrimaryId = StudyPeriod.Primary.getId();
                // read StudyPeriod.All.getId()
                int studyPeriodAllId = StudyPeriod.All.getId();
                // read StudyPeriod.SeniorHigh.getId()
                int studyPeriodSeniorHighId = StudyPeriod.SeniorHigh.getId();

                // read statesSelectStudyPeriodGetValue == StudyPeriod.JuniorHigh.getId()
                isSelectJuniorHigh = (statesSelectStudyPeriodGetValue) == (statesSelectStudyPeriodJuniorHighIdFieldStudyPeriodId);

                // read statesSelectStudyPeriodGetValue == StudyPeriod.Primary.getId()
                isSelectPrimary = (statesSelectStudyPeriodGetValue) == (studyPeriodPrimaryId);

                // read statesSelectStudyPeriodGetValue == StudyPeriod.All.getId()
                isSelectAllStudyPeriod = (statesSelectStudyPeriodGetValue) == (studyPeriodAllId);

                // read statesSelectStudyPeriodGetValue == StudyPeriod.SeniorHigh.getId()
                isSelectSeniorHigh = (statesSelectStudyPeriodGetValue) == (studyPeriodSeniorHighId);
            }
        }

        // The listeners start null and stay null when click is null, so a null proxy passes null
        // listeners to the view adapters below.
        OnItemClickListener adapterOnBookItemClickListener = null;
        OnLoadMoreListener clickOnLoadMoreListener = null;
        OnRefreshListener clickOnRefreshListener = null;
        View.OnClickListener clickClickListener = null;
        OnItemClickListener optionAdapterOnItemClickListener = null;

        // 0x780 covers the adapter, optionAdapter, click and full-refresh bits.
        if ((dirtyFlags & 0x780L) != 0) {



                if ((dirtyFlags & 0x600L) != 0) {
                    if (click != null) {
                        // read click.clickListener
                        clickClickListener = click.getClickListener();
                        // read click.onLoadMoreListener
                        clickOnLoadMoreListener = click.getOnLoadMoreListener();
                        // read click.onRefreshListener
                        clickOnRefreshListener = click.getOnRefreshListener();
                    }
                }
                // The book item listener is reread when the adapter changes (0x80) as well as when
                // click changes, because applyAdapter below takes the adapter and this listener
                // together.
                if ((dirtyFlags & 0x680L) != 0) {
                    if (click != null) {
                        // read click.onBookItemClickListener
                        adapterOnBookItemClickListener = click.getOnBookItemClickListener();
                    }
                }
                if ((dirtyFlags & 0x700L) != 0) {
                    if (click != null) {
                        // read click.onItemClickListener
                        optionAdapterOnItemClickListener = click.getOnItemClickListener();
                    }
                }
        }
        // This uses the same 0x448 mask as the computation above, and it sets the options panel
        // visibility and the selected state of the four option views.
        if ((dirtyFlags & 0x448L) != 0) {

            this.clOptions.setVisibility(cLOptionsVISIBLEGONE);
            ViewAdapterKt.isSelected(this.stvEdition, isSelectEditionOption);
            ViewAdapterKt.isSelected(this.stvGrade, isSelectGradeOption);
            ViewAdapterKt.isSelected(this.stvStudyPeriod, isSelectStudyPeriodOption);
            ViewAdapterKt.isSelected(this.stvTerm, isSelectTermOption);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // rvBooks gets its adapter, the click proxy's book item listener, the
            // layout_book_empty layout and the dp_4 dimension; every other argument is null.
            ViewAdapterKt.applyAdapter(this.rvBooks, adapter, null, null, null, null, com.ixdador.centuryedcation.R.layout.layout_book_empty, null, null, null, null, null, adapterOnBookItemClickListener, null, com.ixdador.centuryedcation.R.dimen.dp_4, null, null);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // rvOptions gets only its adapter and the click proxy's option item listener.
            ViewAdapterKt.applyAdapter(this.rvOptions, optionAdapter, null, null, null, null, null, null, null, null, null, null, optionAdapterOnItemClickListener, null, null, null, null);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            // The refresh and load-more listeners go to the same SmartRefreshLayout through two
            // applyAdapter overloads, chosen by listener type.
            ViewAdapterKt.applyAdapter(this.srlContent, clickOnRefreshListener);
            ViewAdapterKt.applyAdapter(this.srlContent, clickOnLoadMoreListener);
            // The single click listener from the proxy is passed to all nine clickable views,
            // vMask included.
            ViewAdapterKt.onClickCommand(this.stvEdition, clickClickListener, null, null);
            ViewAdapterKt.onClickCommand(this.stvGrade, clickClickListener, null, null);
            ViewAdapterKt.onClickCommand(this.stvJunior, clickClickListener, null, null);
            ViewAdapterKt.onClickCommand(this.stvPeriodAll, clickClickListener, null, null);
            ViewAdapterKt.onClickCommand(this.stvPrimary, clickClickListener, null, null);
            ViewAdapterKt.onClickCommand(this.stvSenior, clickClickListener, null, null);
            ViewAdapterKt.onClickCommand(this.stvStudyPeriod, clickClickListener, null, null);
            ViewAdapterKt.onClickCommand(this.stvTerm, clickClickListener, null, null);
            ViewAdapterKt.onClickCommand(this.vMask, clickClickListener, null, null);
        }
        // Each title is set only when its own State bit, the states bit or the full-refresh bit is
        // present.
        if ((dirtyFlags & 0x441L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stvEdition, statesCurrentEditionName);
        }
        if ((dirtyFlags & 0x450L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stvGrade, statesCurrentGradeName);
        }
        // Each study-period view is selected when selectStudyPeriod's value equals that view's
        // StudyPeriod id; with no value, every comparison is made against 0.
        if ((dirtyFlags & 0x444L) != 0) {

            ViewAdapterKt.isSelected(this.stvJunior, isSelectJuniorHigh);
            ViewAdapterKt.isSelected(this.stvPeriodAll, isSelectAllStudyPeriod);
            ViewAdapterKt.isSelected(this.stvPrimary, isSelectPrimary);
            ViewAdapterKt.isSelected(this.stvSenior, isSelectSeniorHigh);
        }
        if ((dirtyFlags & 0x442L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stvStudyPeriod, statesCurrentStudyPeriodName);
        }
        if ((dirtyFlags & 0x460L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stvTerm, statesCurrentTermName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): states.currentEditionName
        flag 1 (0x2L): states.currentStudyPeriodName
        flag 2 (0x4L): states.selectStudyPeriod
        flag 3 (0x8L): states.selectOption
        flag 4 (0x10L): states.currentGradeName
        flag 5 (0x20L): states.currentTermName
        flag 6 (0x40L): states
        flag 7 (0x80L): adapter
        flag 8 (0x100L): optionAdapter
        flag 9 (0x200L): click
        flag 10 (0x400L): null
        flag 11 (0x800L): onOptionOptionShow ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): onOptionOptionShow ? View.VISIBLE : View.GONE
    flag mapping end*/
}
