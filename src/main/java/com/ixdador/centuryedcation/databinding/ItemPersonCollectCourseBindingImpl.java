/*
 * Binds a collected course to a row holding an image, a title and a collect area. setData stores
 * the course and raises a dirty bit, then requests a rebind. The rebind snapshots and clears the
 * bits under this object's lock, reads the cover URL and the course name, and writes them into the
 * image and text views. Every read and write of the bits is synchronized on this instance.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Bit layout: 0x1 data, 0x2 full refresh.
 */
public class ItemPersonCollectCourseBindingImpl extends ItemPersonCollectCourseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // cl_collect is mapped by id into slot 3 of a four-slot array. The root sits at 0, and the
        // bound image and title sit at 1 and 2.
        sViewsWithIds.put(com.ixdador.centuryedcation.R.id.cl_collect, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemPersonCollectCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPersonCollectCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the mapping tags on the bound views and the root before setRootTag ties this
        // binding to the root view.
        this.ivImg.setTag(null);
        this.tvTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Sets the bits to exactly 0x2, which the 0x3 test in executeBindings treats as a full
     * refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
     * Id 5 is routed to setData, and every other id returns false. A non-null object that is not a
     * WeCourseInfo throws a ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setData((com.ixdador.centuryedcation.bean.WeCourseInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Assigning mData before raising 0x1 ensures that a pass triggered by the bit reads this
     * course. Null is allowed.
     */
    @Override
    public void setData(@Nullable com.ixdador.centuryedcation.bean.WeCourseInfo Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ixdador.centuryedcation.BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so a setData during the pass
        // re-raises its bit rather than being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdador.centuryedcation.bean.WeCourseInfo data = mData;
        java.lang.String dataCoverUrl = null;
        java.lang.String dataWeikeName = null;

        // Example: setData leaves 0x1, and 0x1 & 0x3 = 1, so the pass refreshes. invalidateAll
        // leaves 0x2, and 0x2 & 0x3 = 2, which also refreshes. Null data sends null for both the
        // URL and the name.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.coverUrl
                    dataCoverUrl = data.getCoverUrl();
                }
                if (data != null) {
                    // read data.weikeName
                    dataWeikeName = data.getWeikeName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.ixdador.centuryedcation.utils.ImageUtilsKt.applyAdapter(this.ivImg, dataCoverUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataWeikeName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
