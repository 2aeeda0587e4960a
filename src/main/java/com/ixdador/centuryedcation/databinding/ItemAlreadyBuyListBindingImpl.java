/*
 * Binds one GoodsInfo into a row. setData stores the item, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then reads six values from the item and writes them to the cover image
 * and five text views. The constructor marks everything stale with bit 0x2, so the first pass runs
 * even with no item, in which case every value is null. The setters and executeBindings share
 * mDirtyFlags under the object's lock.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdador.centuryedcation.R;

public class ItemAlreadyBuyListBindingImpl extends ItemAlreadyBuyListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // vLine carries no binding expression, so it is found by its id and stored in slot 7
        // instead of through a binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_line, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemAlreadyBuyListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 root, 1 ivImg, 2 tvTitle, 3 tvAuthor, 4 tvOrderNum, 5 tvOrderDate, 6
        // tvPrice, 7 vLine.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemAlreadyBuyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered here to match the alphabetical parameter list of the parent
        // constructor.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            );
        // vLine is skipped because it was found by id and has no binding tag to clear.
        this.ivImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvOrderDate.setTag(null);
        this.tvOrderNum.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, and it alone satisfies the 0x3 mask in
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
        // Id 5 matches the id setData passes to notifyPropertyChanged; other ids return false, and
        // a value that is not a GoodsInfo throws ClassCastException.
        if (5 == variableId) {
            setData((com.ixdador.centuryedcation.bean.GoodsInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.ixdador.centuryedcation.bean.GoodsInfo Data) {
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
            // Taken and cleared under the lock, so a setData racing with this pass sets a bit for
            // the next pass rather than being dropped.
            mDirtyFlags = 0;
        }
        com.ixdador.centuryedcation.bean.GoodsInfo data = mData;
        java.lang.String dataAuthorText = null;
        // Despite its name, this local holds only getGoodName() and ends up in tvTitle.
        java.lang.String dataGoodNameTextDataOrderNoText = null;
        java.lang.String dataTimeText = null;
        java.lang.String dataOrderNoText = null;
        java.lang.String dataCoverFileId = null;
        java.lang.String dataPriceText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all six locals stay null, so the image adapter receives null
                // and every text view gets null text.
                if (data != null) {
                    // read data.authorText
                    dataAuthorText = data.getAuthorText();
                    // read data.goodName
                    dataGoodNameTextDataOrderNoText = data.getGoodName();
                    // read data.timeText
                    dataTimeText = data.getTimeText();
                    // read data.orderNoText
                    dataOrderNoText = data.getOrderNoText();
                    // read data.coverFileId
                    dataCoverFileId = data.getCoverFileId();
                    // read data.priceText
                    dataPriceText = data.getPriceText();
                }
        }
        // Same mask as above: data (0x1) or full invalidation (0x2) redraws every view at once;
        // for example, the constructor's 0x2 passes this test.
        if ((dirtyFlags & 0x3L) != 0) {

            com.ixdador.centuryedcation.utils.ImageUtilsKt.applyAdapter(this.ivImg, dataCoverFileId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthor, dataAuthorText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderDate, dataTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderNum, dataOrderNoText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, dataPriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataGoodNameTextDataOrderNoText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
