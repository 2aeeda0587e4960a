/*
 * Connects DownManagerActivity's annotated view fields and its click handler to the views in the
 * activity's layout, and undoes that wiring in unbind. The constructor finds each required view
 * and stores it on the target. It gives the two tab labels and head_layout a debouncing listener
 * that calls onViewClicked, and it keeps those three clickable views so unbind can detach their
 * listeners later.
 */
package com.ixdador.centuryedcation.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.widgets.MyPager;

public class DownManagerActivity_ViewBinding implements Unbinder {
    private DownManagerActivity target;

    private View view7f090422;
    private View view7f090426;
    /**
     * head_layout is bound only for its click, so this field is the binding's sole reference to
     * it.
     */
    private View view7f0901a2;

    public DownManagerActivity_ViewBinding(DownManagerActivity target) {
        // Searches from the window's decor view, so any view in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public DownManagerActivity_ViewBinding(final DownManagerActivity target, View source) {
        this.target = target;

        View view;
        // Throws an exception naming this field and method if the layout has no view with this id.
        view = Utils.findRequiredView(source, R.id.tvMp3, "field 'tvMp3' and method 'onViewClicked'");
        target.tvMp3 = Utils.castView(view, R.id.tvMp3, "field 'tvMp3'", TextView.class);
        view7f090422 = view;
        // The debouncing listener drops further clicks that arrive before the main thread has
        // finished with the first one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.View1 = Utils.findRequiredView(source, R.id.View1, "field 'View1'");
        view = Utils.findRequiredView(source, R.id.tvPDF, "field 'tvPDF' and method 'onViewClicked'");
        target.tvPDF = Utils.castView(view, R.id.tvPDF, "field 'tvPDF'", TextView.class);
        view7f090426 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.View2 = Utils.findRequiredView(source, R.id.View2, "field 'View2'");
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MyPager.class);
        view = Utils.findRequiredView(source, R.id.head_layout, "method 'onViewClicked'");
        view7f0901a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DownManagerActivity target = this.target;
        // unbind may run only once; a second call throws because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMp3 = null;
        target.View1 = null;
        target.tvPDF = null;
        target.View2 = null;
        target.viewpager = null;

        // Removing the listeners drops the activity reference that the anonymous listeners
        // captured.
        view7f090422.setOnClickListener(null);
        view7f090422 = null;
        view7f090426.setOnClickListener(null);
        view7f090426 = null;
        view7f0901a2.setOnClickListener(null);
        view7f0901a2 = null;
    }
}
