/*
 * Connects the views of the translate panel layout to typed fields in the superclass. The static
 * table gives each view id a slot in the array that mapBindings fills from the root view. The
 * private constructor then casts the slots in a fixed order and passes them to the superclass. No
 * variable or observable field is declared, so the dirty flag only tracks whether a first binding
 * pass is still pending.
 */
package com.zalrino.digital.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrino.digital.R;

public class PointreadLayoutTranslateBindingImpl extends PointreadLayoutTranslateBinding  {

    /**
     * No included layouts, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers index the array mapBindings fills, where slot 0 is the root view, so the
        // ids use 1 through 17. The size 18 passed in the constructor must stay above the highest
        // slot, or mapping a new id would fall outside the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scl_translate, 1);
        sViewsWithIds.put(R.id.siv_dot, 2);
        sViewsWithIds.put(R.id.tv_tips, 3);
        sViewsWithIds.put(R.id.stv_translate, 4);
        sViewsWithIds.put(R.id.iv_copy, 5);
        sViewsWithIds.put(R.id.edv_play, 6);
        sViewsWithIds.put(R.id.iv_zoom, 7);
        sViewsWithIds.put(R.id.nsv_translate_content, 8);
        sViewsWithIds.put(R.id.cl_translate_content, 9);
        sViewsWithIds.put(R.id.stv_english, 10);
        sViewsWithIds.put(R.id.cl_english_content, 11);
        sViewsWithIds.put(R.id.tv_english_content, 12);
        sViewsWithIds.put(R.id.wv_english_content, 13);
        sViewsWithIds.put(R.id.stv_chinese, 14);
        sViewsWithIds.put(R.id.cl_chinese_content, 15);
        sViewsWithIds.put(R.id.tv_chinese_content, 16);
        sViewsWithIds.put(R.id.wv_chinese_content, 17);
    }

    public PointreadLayoutTranslateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the root's view tree into an 18-slot array, then hands it to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private PointreadLayoutTranslateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass parameter order exactly; for example bindings[0],
        // the root, becomes the draggable layout edrlTranslate. A local field count of 0 means
        // nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.zalrino.digital.widget.ExtDraggableRelativeLayout) bindings[0]
            , (com.zalrino.core.widgets.ExtDraweeView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[1]
            , (com.hjq.shape.view.ShapeImageView) bindings[2]
            , (com.hjq.shape.view.ShapeTextView) bindings[14]
            , (com.hjq.shape.view.ShapeTextView) bindings[10]
            , (com.hjq.shape.view.ShapeTextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.webkit.WebView) bindings[17]
            , (android.webkit.WebView) bindings[13]
            );
        // Drops the tag left on the root view so that setRootTag can then attach this binding to
        // it.
        this.edrlTranslate.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag value means a pass has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, every id is accepted and reported as set, while nothing is
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing needs binding, so clearing the flag is the whole pass and makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
