/*
 * Binds one BookInfo into a row. setData stores the book, sets dirty bit 0x1 and requests a
 * rebind, and executeBindings then writes the book's cover image URL to ivImg and its title to
 * tvTitle. Bit 0x2 marks a full invalidation and is set by the constructor, so the first pass runs
 * even with no book and writes nulls. The dirty flags are read and written only under the object's
 * lock.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdador.centuryedcation.R;

public class ItemAlreadyScanListBindingImpl extends ItemAlreadyScanListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // vLine has no binding expression, so it is found by id into slot 3 rather than by tag.
        sViewsWithIds.put(R.id.v_line, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemAlreadyScanListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root, 1 ivImg, 2 tvTitle, 3 vLine.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAlreadyScanListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        // Only tagged views are cleared; vLine was found by id.
        this.ivImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2, which alone passes the 0x3 mask in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the same id setData notifies; other ids return false, and a value that is not a
        // BookInfo throws ClassCastException.
        if (5 == variableId) {
            setData((com.ixdador.centuryedcation.bean.BookInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.ixdador.centuryedcation.bean.BookInfo Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing here, inside the lock, means a setData arriving during this pass sets a
            // fresh bit and triggers another pass.
            mDirtyFlags = 0;
        }
        com.ixdador.centuryedcation.bean.BookInfo data = mData;
        java.lang.String dataBookTitle = null;
        java.lang.String dataCoverImageUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // If data is null, both locals stay null and are passed on as null to the image
                // adapter and to setText.
                if (data != null) {
                    // read data.bookTitle
                    dataBookTitle = data.getBookTitle();
                    // read data.coverImageUrl
                    dataCoverImageUrl = data.getCoverImageUrl();
                }
        }
        // Either a new book (0x1) or a full invalidation (0x2) rewrites both views; there is no
        // per-field bit, so the two views are always written together.
        if ((dirtyFlags & 0x3L) != 0) {

            com.ixdador.centuryedcation.utils.ImageUtilsKt.applyAdapter(this.ivImg, dataCoverImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataBookTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
