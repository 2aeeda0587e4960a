/*
 * Binds OnLinePDFActivity's head layout, search text and PDF view through a ButterKnife Finder,
 * sends head layout clicks to onViewClicked, and unbind clears them again.
 */
package com.zalriNo.centuryEdcation.Activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.github.barteksc.pdfviewer.PDFView;
import com.zalriNo.centuryEdcation.R;

public class OnLinePDFActivity_ViewBinding<T extends OnLinePDFActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the head layout's click listener.
     */
    private View view2131230878;

    /**
     * Each required lookup throws if the id is missing from source.
     */
    public OnLinePDFActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        view = finder.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onViewClicked'");
        target.headLayout = finder.castView(view, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
        view2131230878 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler takes no arguments, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
        target.homeSearch = finder.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", TextView.class);
        target.pdfview = finder.findRequiredViewAsType(source, R.id.pdfview, "field 'pdfview'", PDFView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Bindings can be cleared once; a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.headLayout = null;
        target.homeSearch = null;
        target.pdfview = null;

        view2131230878.setOnClickListener(null);
        view2131230878 = null;

        this.target = null;
    }
}
