/*
 * Binds the three views of DEMORecordListActivity. Only the head layout gets a debounced click
 * listener, which forwards to onViewClicked and is kept in a field so that unbind can detach it.
 * unbind nulls the activity's fields, removes that listener and drops the target. Calling it a
 * second time throws.
 */
package com.zalriNo.centuryEdcation.Activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalriNo.centuryEdcation.R;

public class DEMORecordListActivity_ViewBinding<T extends DEMORecordListActivity> implements Unbinder {
    protected T target;

    private View view2131230878;

    public DEMORecordListActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // A missing or wrongly typed view throws during construction, naming the field and method
        // in the message.
        view = finder.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onViewClicked'");
        target.headLayout = finder.castView(view, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
        view2131230878 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.homeSearch = finder.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", TextView.class);
        target.RecorList = finder.findRequiredViewAsType(source, R.id.RecorList, "field 'RecorList'", ListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.headLayout = null;
        target.homeSearch = null;
        target.RecorList = null;

        // Removes the listener that captures target, so the view no longer keeps the activity
        // reachable.
        view2131230878.setOnClickListener(null);
        view2131230878 = null;

        this.target = null;
    }
}
