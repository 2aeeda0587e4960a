/*
 * Gives typed access to a teacher-book row's cover image and title text, and creates or attaches
 * that binding for item_home_page_teacher_book. The constructor stores the two views once. The
 * forms without a component fill in DataBindingUtil's default component and call the deprecated
 * forms, which inflate or bind through the base class helpers. There are no variables, so both
 * views are set through the fields.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for a teacher-book row: cover and title, filled by the adapter.
 */
public abstract class ItemHomePageTeacherBookBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The image comes before the title in the parameter list; the concrete binding passes its
     * mapped slots in this order.
     */
    protected ItemHomePageTeacherBookBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivImg, android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImg = ivImg;
        this.tvTitle = tvTitle;
    }
    @NonNull
    public final android.widget.ImageView ivImg;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public static ItemHomePageTeacherBookBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomePageTeacherBookBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemHomePageTeacherBookBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.item_home_page_teacher_book, root, attachToRoot, component);
    }
    @NonNull
    public static ItemHomePageTeacherBookBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomePageTeacherBookBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemHomePageTeacherBookBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.item_home_page_teacher_book, null, false, component);
    }
    public static ItemHomePageTeacherBookBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHomePageTeacherBookBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds the view against the teacher-book layout id and casts the result to this type.
        return (ItemHomePageTeacherBookBinding)bind(component, view, com.ixdador.centuryedcation.R.layout.item_home_page_teacher_book);
    }
}
