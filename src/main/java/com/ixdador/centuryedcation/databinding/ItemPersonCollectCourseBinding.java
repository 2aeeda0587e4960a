/*
 * Declares the view handles and the bindable course data for the collected-course row, plus static
 * factories that inflate or bind the item_person_collect_course layout. The factories without a
 * component fill in DataBindingUtil's default component and delegate to the deprecated overloads.
 * The concrete subclass supplies setData and the rebinding logic.
 */
package com.ixdador.centuryedcation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Binding for a collected course: cover and name from data, and the un-collect area.
 */
public abstract class ItemPersonCollectCourseBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Subclasses pass in the views they located in the inflated tree. The three fields are final
     * and are set only here.
     */
    protected ItemPersonCollectCourseBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clCollect, android.widget.ImageView ivImg, android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clCollect = clCollect;
        this.ivImg = ivImg;
        this.tvTitle = tvTitle;
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clCollect;
    @NonNull
    public final android.widget.ImageView ivImg;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Holds the course last passed to setData. getData returns it as it is, and it may be null.
     */
    @Bindable
    protected com.ixdador.centuryedcation.bean.WeCourseInfo mData;
    /**
     * The implementation stores the value and schedules a rebind, so the views change only when
     * that rebind runs.
     */
    public abstract void setData(@Nullable com.ixdador.centuryedcation.bean.WeCourseInfo Data);
    @Nullable
    public com.ixdador.centuryedcation.bean.WeCourseInfo getData() {
        return mData;
    }
    @NonNull
    public static ItemPersonCollectCourseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot false, the root only supplies layout parameters and the new row is not
     * added to it.
     */
    @NonNull
    @Deprecated
    public static ItemPersonCollectCourseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemPersonCollectCourseBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.item_person_collect_course, root, attachToRoot, component);
    }
    @NonNull
    public static ItemPersonCollectCourseBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPersonCollectCourseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemPersonCollectCourseBinding>inflateInternal(inflater, com.ixdador.centuryedcation.R.layout.item_person_collect_course, null, false, component);
    }
    /**
     * Binds an already inflated view of item_person_collect_course, using the default component.
     */
    public static ItemPersonCollectCourseBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts whatever the base bind returns for this layout id to ItemPersonCollectCourseBinding.
     */
    @Deprecated
    public static ItemPersonCollectCourseBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemPersonCollectCourseBinding)bind(component, view, com.ixdador.centuryedcation.R.layout.item_person_collect_course);
    }
}
