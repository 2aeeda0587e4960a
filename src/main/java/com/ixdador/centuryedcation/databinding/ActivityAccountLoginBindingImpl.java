/*
 * Concrete binding for the account login layout, whose root ConstraintLayout has nothing bound to
 * it. The constructor maps the views, clears the root's tag, tags the root as bound and schedules
 * a first pass. A single dirty bit in mDirtyFlags records that a pass is pending, and
 * executeBindings only resets it.
 */
package com.ixdador.centuryedcation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityAccountLoginBindingImpl extends ActivityAccountLoginBinding {
	
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = null;
	}
	// views
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
	
	public ActivityAccountLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// A count of 1 means only the root view is collected into bindings, at index 0.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}
	private ActivityAccountLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Zero local fields means the layout observes no data, so onFieldChange never has anything
		// to react to.
		super(bindingComponent, root, 0
			);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	
	@Override
	public void invalidateAll() {
		synchronized(this) {
			// One bit stands for the whole layout, since there are no variables that would need
			// their own bits.
			mDirtyFlags = 0x1L;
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
		// No variable is stored, and every id is reported as handled.
		boolean variableSet = true;
		return variableSet;
	}
	
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	
	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
