/*
 * Binds the book main screen's views to a MainStates holder and a ClickProxy. Setters and
 * onFieldChange only record what changed, as bits in mDirtyFlags, and then ask for a rebind.
 * executeBindings later takes a snapshot of those bits and clears them. It reads only the State
 * values whose bits are set, re-registers observation of each State it reads, and writes the
 * values into the matching views. Every access to mDirtyFlags is guarded by this object's lock,
 * because changes can arrive while a binding pass is running.
 */
package com.zalrino.digital.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrino.core.utils.ViewAdapterKt;
import com.zalrino.digital.BR;
import com.zalrino.digital.R;

public class DigitalBookMainActivityBindingImpl extends DigitalBookMainActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the cover container is listed by id, and it lands in slot 10 of the bindings array.
        // The other bound views are found by mapBindings through their layout tags, which the
        // constructor clears afterwards.
        sViewsWithIds.put(R.id.cl_book_cover, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DigitalBookMainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, covering slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DigitalBookMainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the local field count. It matches the five observable State slots (0 to 4) that
        // executeBindings registers through updateRegistration.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the marker tags lets the views' tags be used for other purposes after the views
        // have been located.
        this.ibClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sclAnimation.setTag(null);
        this.sclAudio.setTag(null);
        this.sclCourseware.setTag(null);
        this.sclEbook.setTag(null);
        this.sdvBookCover.setTag(null);
        this.tvBookDesc.setTag(null);
        this.tvBookDescExpand.setTag(null);
        this.tvBookName.setTag(null);
        setRootTag(root);
        // The first bind is scheduled here, so the views are filled even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit. Each mask tested in executeBindings (0xa1, 0xa2,
                // 0xa4, 0xa8, 0xb0, 0xc0) contains 0x80, so this single bit refreshes every view
                // and every listener.
                mDirtyFlags = 0x80L;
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

    /**
     * Dispatches on the BR id and casts to the expected type, so a value of the wrong type throws
     * ClassCastException. An unknown id returns false without storing anything.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.states == variableId) {
            setStates((com.zalrino.digital.pages.MainActivity.MainStates) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.zalrino.digital.pages.MainActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 0x20 is part of all five State masks: 0xa1, for example, is 0x80 | 0x20 | 0x1. Swapping in a
     * new states object therefore re-reads and re-registers every State field.
     */
    public void setStates(@Nullable com.zalrino.digital.pages.MainActivity.MainStates States) {
        this.mStates = States;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.states);
        super.requestRebind();
    }
    /**
     * 0x40 appears only in mask 0xc0, so a new click proxy reapplies the listeners and leaves the
     * text and image bindings alone.
     */
    public void setClick(@Nullable com.zalrino.digital.pages.MainActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings: 0 is
        // bookDesc, 1 bookCoverUrl, 2 descMaxLines, 3 bookName, 4 descIsExpand. Any other slot
        // returns false, so no rebind happens.
        switch (localFieldId) {
            case 0 :
                return onChangeStatesBookDesc((com.zalrino.core.base.State<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeStatesBookCoverUrl((com.zalrino.core.base.State<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeStatesDescMaxLines((com.zalrino.core.base.State<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeStatesBookName((com.zalrino.core.base.State<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeStatesDescIsExpand((com.zalrino.core.base.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) counts. It sets bit 0x1, and the true result makes the
     * base class request a rebind. Any other fieldId is ignored.
     */
    private boolean onChangeStatesBookDesc(com.zalrino.core.base.State<java.lang.String> StatesBookDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the cover URL, on bit 0x2.
     */
    private boolean onChangeStatesBookCoverUrl(com.zalrino.core.base.State<java.lang.String> StatesBookCoverUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the maximum line count, on bit 0x4.
     */
    private boolean onChangeStatesDescMaxLines(com.zalrino.core.base.State<java.lang.Integer> StatesDescMaxLines, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the book name, on bit 0x8.
     */
    private boolean onChangeStatesBookName(com.zalrino.core.base.State<java.lang.String> StatesBookName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the expand flag, on bit 0x10.
     */
    private boolean onChangeStatesDescIsExpand(com.zalrino.core.base.State<java.lang.Boolean> StatesDescIsExpand, int fieldId) {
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
        // The flags are copied and zeroed under the lock. A change that arrives during this pass
        // sets fresh bits and is handled on the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String statesBookDescGet = null;
        int statesDescMaxLinesGetSafeUnbox = 0;
        java.lang.Integer statesDescMaxLinesGet = null;
        java.lang.String statesBookCoverUrlGet = null;
        com.zalrino.core.base.State<java.lang.String> statesBookDesc = null;
        boolean statesDescIsExpandGetSafeUnbox = false;
        com.zalrino.core.base.State<java.lang.String> statesBookCoverUrl = null;
        com.zalrino.core.base.State<java.lang.Integer> statesDescMaxLines = null;
        java.lang.String statesBookNameGet = null;
        com.zalrino.core.base.State<java.lang.Boolean> statesDescIsExpand = null;
        com.zalrino.core.base.State<java.lang.String> statesBookName = null;
        java.lang.Boolean statesDescIsExpandGet = null;
        com.zalrino.digital.pages.MainActivity.MainStates states = mStates;
        com.zalrino.digital.pages.MainActivity.ClickProxy click = mClick;
        android.view.View.OnClickListener clickGetClickListener = null;
        java.lang.String statesDescIsExpandGetJavaLangObjectNullTvBookDescExpandAndroidStringStrCollapseTvBookDescExpandAndroidStringStrExpand = null;

        // 0xbf covers bits 0 to 5 plus 0x80, but not the click bit 0x40. A change to the click
        // proxy alone therefore skips reading states entirely.
        if ((dirtyFlags & 0xbfL) != 0) {


            // Example: a bookDesc change sets only 0x1. Since 0x1 & 0xa1 is nonzero, only this
            // block and the tvBookDesc text update run, while the other groups' masks test false.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (states != null) {
                        // read states.bookDesc
                        statesBookDesc = states.getBookDesc();
                    }
                    // This runs even when statesBookDesc is null, so that slot 0 stops observing
                    // the previous State object.
                    updateRegistration(0, statesBookDesc);


                    // A null states object or State leaves the text value null.
                    if (statesBookDesc != null) {
                        // read states.bookDesc.get()
                        statesBookDescGet = statesBookDesc.get();
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (states != null) {
                        // read states.bookCoverUrl
                        statesBookCoverUrl = states.getBookCoverUrl();
                    }
                    updateRegistration(1, statesBookCoverUrl);


                    if (statesBookCoverUrl != null) {
                        // read states.bookCoverUrl.get()
                        statesBookCoverUrlGet = statesBookCoverUrl.get();
                    }
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (states != null) {
                        // read states.descMaxLines
                        statesDescMaxLines = states.getDescMaxLines();
                    }
                    updateRegistration(2, statesDescMaxLines);


                    if (statesDescMaxLines != null) {
                        // read states.descMaxLines.get()
                        statesDescMaxLinesGet = statesDescMaxLines.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(states.descMaxLines.get())
                    statesDescMaxLinesGetSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(statesDescMaxLinesGet);
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (states != null) {
                        // read states.bookName
                        statesBookName = states.getBookName();
                    }
                    updateRegistration(3, statesBookName);


                    if (statesBookName != null) {
                        // read states.bookName.get()
                        statesBookNameGet = statesBookName.get();
                    }
            }
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (states != null) {
                        // read states.descIsExpand
                        statesDescIsExpand = states.getDescIsExpand();
                    }
                    updateRegistration(4, statesDescIsExpand);


                    if (statesDescIsExpand != null) {
                        // read states.descIsExpand.get()
                        statesDescIsExpandGet = statesDescIsExpand.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(states.descIsExpand.get())
                    statesDescIsExpandGetSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(statesDescIsExpandGet);
                // Bits 0x200 and 0x100 record which branch of the label choice applies. They are
                // set in the local copy only and are not written back to mDirtyFlags.
                if((dirtyFlags & 0xb0L) != 0) {
                    if(statesDescIsExpandGetSafeUnbox) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(states.descIsExpand.get()) ? @string/digital_book_str_collapse : @string/digital_book_str_expand
                    statesDescIsExpandGetJavaLangObjectNullTvBookDescExpandAndroidStringStrCollapseTvBookDescExpandAndroidStringStrExpand = ((statesDescIsExpandGetSafeUnbox) ? (tvBookDescExpand.getResources().getString(R.string.digital_book_str_collapse)) : (tvBookDescExpand.getResources().getString(R.string.digital_book_str_expand)));
            }

        }
        // A null click proxy leaves the listener null, and the null is still passed to the views
        // below.
        if ((dirtyFlags & 0xc0L) != 0) {

                if (click != null) {
                    // read click.getClickListener()
                    clickGetClickListener = click.getClickListener();
                }
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // One listener is shared by the close button, the four section containers and the
            // expand toggle, so telling the clicks apart is left to the listener.
            ViewAdapterKt.onClickCommand(this.ibClose, clickGetClickListener, null, null);
            ViewAdapterKt.onClickCommand(this.sclAnimation, clickGetClickListener, null, null);
            ViewAdapterKt.onClickCommand(this.sclAudio, clickGetClickListener, null, null);
            ViewAdapterKt.onClickCommand(this.sclCourseware, clickGetClickListener, null, null);
            ViewAdapterKt.onClickCommand(this.sclEbook, clickGetClickListener, null, null);
            ViewAdapterKt.onClickCommand(this.tvBookDescExpand, clickGetClickListener, null, null);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            com.zalrino.core.utils.ViewAdapterKt.applyAdapter(this.sdvBookCover, statesBookCoverUrlGet);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookDesc, statesBookDescGet);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            // Example: descMaxLines holding 3 limits the description to 3 lines, and the toggle's
            // text is bound separately from the flag.
            this.tvBookDesc.setMaxLines(statesDescMaxLinesGetSafeUnbox);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookDescExpand, statesDescIsExpandGetJavaLangObjectNullTvBookDescExpandAndroidStringStrCollapseTvBookDescExpandAndroidStringStrExpand);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookName, statesBookNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): states.bookDesc
        flag 1 (0x2L): states.bookCoverUrl
        flag 2 (0x4L): states.descMaxLines
        flag 3 (0x8L): states.bookName
        flag 4 (0x10L): states.descIsExpand
        flag 5 (0x20L): states
        flag 6 (0x40L): click
        flag 7 (0x80L): null
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(states.descIsExpand.get())
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(states.descIsExpand.get())
    flag mapping end*/
}
