/*
 * Butter Knife view binding for DownPDFFragment: the constructor looks up four required views in
 * source and writes them into the target's fields, and unbind nulls those fields and drops the
 * target. Binding must happen before the fragment uses those views, and unbind may run only once.
 */
package com.zalriNo.centuryEdcation.Fragment;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.king.percent.support.PercentLinearLayout;
import com.zalriNo.centuryEdcation.R;

public class DownPDFFragment_ViewBinding<T extends DownPDFFragment> implements Unbinder {
    protected T target;

    public DownPDFFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.downList = finder.findRequiredViewAsType(source, R.id.downList, "field 'downList'", ListView.class);
        target.nImg = finder.findRequiredViewAsType(source, R.id.n_img, "field 'nImg'", ImageView.class);
        target.nTvToast = finder.findRequiredViewAsType(source, R.id.n_tvToast, "field 'nTvToast'", TextView.class);
        target.noDataLayout = finder.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", PercentLinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.downList = null;
        target.nImg = null;
        target.nTvToast = null;
        target.noDataLayout = null;

        this.target = null;
    }
}
