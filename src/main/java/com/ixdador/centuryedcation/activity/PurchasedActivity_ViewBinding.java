/*
 * Connects PurchasedActivity's views and its back click without reflection. The constructor looks
 * up each bound view by id, casts it, stores it in the activity's field, and attaches a click
 * listener to head_layout that forwards to onViewClicked. unbind reverses all of this.
 */
package com.ixdador.centuryedcation.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.percent.support.PercentLinearLayout;
import com.ixdador.centuryedcation.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PurchasedActivity_ViewBinding implements Unbinder {
    private PurchasedActivity target;

    private View view7f0901a2;

    public PurchasedActivity_ViewBinding(PurchasedActivity target) {
        // With no view given, the window's decor view is the search root, so setContentView must
        // already have run before binding.
        this(target, target.getWindow().getDecorView());
    }

    public PurchasedActivity_ViewBinding(final PurchasedActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
        // quoted text names the field in that error.
        target.homeSearch = Utils.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.ListView, "field 'listView'", ListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.noLayout = Utils.findRequiredViewAsType(source, R.id.noLayout, "field 'noLayout'", PercentLinearLayout.class);
        view = Utils.findRequiredView(source, R.id.head_layout, "method 'onViewClicked'");
        // Kept so that unbind can detach the listener later.
        view7f0901a2 = view;
        // DebouncingOnClickListener drops clicks that come too soon after one it has handled, so a
        // double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PurchasedActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homeSearch = null;
        target.listView = null;
        target.refreshLayout = null;
        target.noLayout = null;

        view7f0901a2.setOnClickListener(null);
        view7f0901a2 = null;
    }
}
