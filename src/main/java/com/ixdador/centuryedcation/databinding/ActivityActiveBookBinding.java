/*
 * Typed binding for the activity_active_book layout. Final fields hold the views found at
 * inflation, and three bindable variables carry a state holder, a click proxy and a book list
 * adapter. The abstract setters for those variables are left to a concrete subclass, while the
 * getters here only read the protected fields. The static inflate and bind factories pass the
 * layout id to the data binding runtime, so callers receive the concrete subclass cast to this
 * type. The short overloads fill in the default binding component.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdador.centuryedcation.R;

public abstract class ActivityActiveBookBinding extends ViewDataBinding {
	
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout clActive;
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout clActiveTips;
	@NonNull
	public final com.hjq.shape.view.ShapeEditText etInput;
	/**
	 * This is the binding of an included toolbar layout rather than a plain view, so the toolbar's
	 * views are reached through its own fields.
	 */
	@NonNull
	public final com.ixdador.centuryedcation.databinding.LayoutTopToolbarBinding iTop;
	@NonNull
	public final android.widget.ImageButton ibClear;
	@NonNull
	public final android.widget.ImageView ivTipsImg;
	@NonNull
	public final com.ixdador.centuryedcation.widgets.NoTouchRecycleView rvBooks;
	@NonNull
	public final com.hjq.shape.view.ShapeButton sbConfirm;
	@NonNull
	public final com.scwang.smart.refresh.layout.SmartRefreshLayout srlContent;
	@NonNull
	public final TextView tvAlreadyActive;
	@NonNull
	public final TextView tvTipsText;
	/**
	 * Protected so that the concrete subclass can assign it; mClick and mAdapter follow the same
	 * pattern.
	 */
	@Bindable
	protected com.ixdador.centuryedcation.activity.upgrade.ActiveBookActivity.ActiveBookStates mStates;
	@Bindable
	protected com.ixdador.centuryedcation.activity.upgrade.ActiveBookActivity.ClickProxy mClick;
	@Bindable
	protected com.ixdador.centuryedcation.adpter.MoreBookItemAdapter mAdapter;
	
	/**
	 * Receives views that are already located and stores them unchanged; only the component, root
	 * and local field count go to ViewDataBinding.
	 */
	protected ActivityActiveBookBinding(Object _bindingComponent, View _root,
			int _localFieldCount,
			androidx.constraintlayout.widget.ConstraintLayout clActive,
			androidx.constraintlayout.widget.ConstraintLayout clActiveTips,
			com.hjq.shape.view.ShapeEditText etInput,
			com.ixdador.centuryedcation.databinding.LayoutTopToolbarBinding iTop,
			android.widget.ImageButton ibClear,
			android.widget.ImageView ivTipsImg,
			com.ixdador.centuryedcation.widgets.NoTouchRecycleView rvBooks,
			com.hjq.shape.view.ShapeButton sbConfirm,
			com.scwang.smart.refresh.layout.SmartRefreshLayout srlContent,
			TextView tvAlreadyActive,
			TextView tvTipsText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.clActive = clActive;
		this.clActiveTips = clActiveTips;
		this.etInput = etInput;
		this.iTop = iTop;
		this.ibClear = ibClear;
		this.ivTipsImg = ivTipsImg;
		this.rvBooks = rvBooks;
		this.sbConfirm = sbConfirm;
		this.srlContent = srlContent;
		this.tvAlreadyActive = tvAlreadyActive;
		this.tvTipsText = tvTipsText;
	}
	
	/**
	 * The implementing subclass decides how each new value reaches the views, and all three
	 * setters accept null.
	 */
	public abstract void setStates(@Nullable com.ixdador.centuryedcation.activity.upgrade.ActiveBookActivity.ActiveBookStates states);
	public abstract void setClick(@Nullable com.ixdador.centuryedcation.activity.upgrade.ActiveBookActivity.ClickProxy click);
	public abstract void setAdapter(@Nullable com.ixdador.centuryedcation.adpter.MoreBookItemAdapter adapter);
	/**
	 * Returns the field as it stands, which is null until something assigns it.
	 */
	public com.ixdador.centuryedcation.activity.upgrade.ActiveBookActivity.ActiveBookStates getStates() {
		return mStates;
	}
	public com.ixdador.centuryedcation.activity.upgrade.ActiveBookActivity.ClickProxy getClick() {
		return mClick;
	}
	public com.ixdador.centuryedcation.adpter.MoreBookItemAdapter getAdapter() {
		return mAdapter;
	}
	
	@NonNull
	public static ActivityActiveBookBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	
	/**
	 * Following LayoutInflater rules, attachToParent true adds the inflated root to root. When it
	 * is false, root, if given, only supplies layout parameters.
	 */
	@NonNull
	public static ActivityActiveBookBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToParent) {
		return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
	}
	
	@Deprecated
	public static ActivityActiveBookBinding inflate(LayoutInflater inflater,
			ViewGroup parent, boolean attachToParent, Object bindingComponent) {
		return (ActivityActiveBookBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_active_book, parent, attachToParent, bindingComponent);
	}
	
	/**
	 * The view must be the root of an inflated activity_active_book layout, because the runtime
	 * matches it by that layout id.
	 */
	@NonNull
	public static ActivityActiveBookBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	
	@Deprecated
	public static ActivityActiveBookBinding bind(View view,
			Object bindingComponent) {
		return (ActivityActiveBookBinding)bind(bindingComponent, view, R.layout.activity_active_book);
	}
	
	@Deprecated
	public static ActivityActiveBookBinding inflate(LayoutInflater inflater,
			Object bindingComponent) {
		// With a null parent and no attach, the root's layout_ attributes are not applied.
		return (ActivityActiveBookBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_active_book, null, false, bindingComponent);
	}
}
