/*
 * Gives typed access to the activity_account_login layout through static factories that either
 * inflate the layout or attach to a view that is already inflated. Each short overload supplies
 * the default binding component and forwards to a deprecated overload that takes one explicitly.
 * That overload hands the layout id to the data binding runtime, which builds the concrete
 * subclass, and the factory casts the result to this type.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdador.centuryedcation.R;

/**
 * Declares no view fields or variables of its own, so callers get only what ViewDataBinding itself
 * provides, such as the root view.
 */
public abstract class ActivityAccountLoginBinding extends ViewDataBinding {
	
	protected ActivityAccountLoginBinding(Object _bindingComponent, View _root,
			int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}
	
	public static ActivityAccountLoginBinding inflate(LayoutInflater inflater,
			ViewGroup parent, boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}
	
	@Deprecated
	public static ActivityAccountLoginBinding inflate(LayoutInflater inflater,
			ViewGroup parent, boolean attachToParent, Object bindingComponent) {
		return (ActivityAccountLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_login, parent, attachToParent, bindingComponent);
	}
	
	public static ActivityAccountLoginBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	
	@Deprecated
	public static ActivityAccountLoginBinding inflate(LayoutInflater inflater,
			Object bindingComponent) {
		// A null parent with attach set to false inflates the root detached, so its layout_
		// attributes have no parent to be resolved against.
		return (ActivityAccountLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_login, null, false, bindingComponent);
	}
	
	public static ActivityAccountLoginBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	
	@Deprecated
	public static ActivityAccountLoginBinding bind(View view,
			Object bindingComponent) {
		return (ActivityAccountLoginBinding)bind(bindingComponent, view, R.layout.activity_account_login);
	}
}
