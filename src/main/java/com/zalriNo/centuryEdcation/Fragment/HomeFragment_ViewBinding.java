/*
 * Butter Knife binding for HomeFragment. The constructor finds each required view in source, casts
 * the four tab labels to TextView and stores them in the fragment, stores id_empty and sLayout,
 * and gives the tabs and the scan layout debounced click listeners that all call onViewClicked.
 * Each clickable view is also kept in a private field so unbind can detach its listener after the
 * fragment's fields are cleared.
 */
package com.zalriNo.centuryEdcation.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.king.percent.support.PercentLinearLayout;
import com.zalriNo.centuryEdcation.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
    protected T target;

    private View recView;
    private View spoView;
    private View eduView;
    private View artView;
    private View saoView;

    public HomeFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // The description names both the field and the method, so a missing view reports
        // everything that depended on it.
        View recClick = finder.findRequiredView(source, R.id.id_rec, "field 'idRec' and method 'onViewClicked'");
        target.idRec = finder.castView(recClick, R.id.id_rec, "field 'idRec'", TextView.class);
        recView = recClick;
        // The debouncing listener filters rapid repeated clicks, so one tap selects a page once.
        recClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View spoClick = finder.findRequiredView(source, R.id.id_spo, "field 'idSpo' and method 'onViewClicked'");
        target.idSpo = finder.castView(spoClick, R.id.id_spo, "field 'idSpo'", TextView.class);
        spoView = spoClick;
        spoClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View eduClick = finder.findRequiredView(source, R.id.id_edu, "field 'idEdu' and method 'onViewClicked'");
        target.idEdu = finder.castView(eduClick, R.id.id_edu, "field 'idEdu'", TextView.class);
        eduView = eduClick;
        eduClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View artClick = finder.findRequiredView(source, R.id.id_art, "field 'idArt' and method 'onViewClicked'");
        target.idArt = finder.castView(artClick, R.id.id_art, "field 'idArt'", TextView.class);
        artView = artClick;
        artClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.id_empty = finder.findRequiredViewAsType(source, R.id.id_empty, "field 'id_empty'", TextView.class);
        target.sLayout = finder.findRequiredViewAsType(source, R.id.sLayout, "field 'sLayout'", PercentLinearLayout.class);
        // The scan layout has no field in the fragment, so only its listener is bound and the view
        // is kept solely for unbind.
        View saoClick = finder.findRequiredView(source, R.id.saoLayout, "method 'onViewClicked'");
        saoView = saoClick;
        saoClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran; a second call throws instead of touching
        // released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.idRec = null;
        target.idSpo = null;
        target.idEdu = null;
        target.idArt = null;
        target.id_empty = null;
        target.sLayout = null;

        // Removing the listeners drops their references to the fragment, so the views no longer
        // call into it.
        recView.setOnClickListener(null);
        recView = null;
        spoView.setOnClickListener(null);
        spoView = null;
        eduView.setOnClickListener(null);
        eduView = null;
        artView.setOnClickListener(null);
        artView = null;
        saoView.setOnClickListener(null);
        saoView = null;

        this.target = null;
    }
}
