/*
 * Binds VedioFragment's view fields to views found by id in the inflated layout, and routes clicks
 * on the two tabs and the mask to onViewClicked. The constructor looks up and casts each required
 * view and keeps the three clickable ones. unbind nulls every bound field, detaches those
 * listeners, and may run only once.
 */
package com.ixdador.centuryedcation.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.ixdador.centuryedcation.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class VedioFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a second unbind finds it null and throws.
     */
    private VedioFragment target;

    /**
     * These three are kept only so unbind can remove their click listeners.
     */
    private View stvStudyPeriodView;
    private View stvGradeView;
    private View vMaskView;

    public VedioFragment_ViewBinding(VedioFragment target, View source) {
        this.target = target;

        View view;

        // Throws if the id is missing from the layout; the description text names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.stv_study_period, "field 'stvStudyPeriod' and method 'onViewClicked'");
        target.stvStudyPeriod = Utils.castView(view, R.id.stv_study_period, "field 'stvStudyPeriod'", TextView.class);
        stvStudyPeriodView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not open and
        // immediately close the options panel.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View View) {
                target.onViewClicked(View);
            }
        });

        view = Utils.findRequiredView(source, R.id.stv_grade, "field 'stvGrade' and method 'onViewClicked'");
        target.stvGrade = Utils.castView(view, R.id.stv_grade, "field 'stvGrade'", TextView.class);
        stvGradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View View) {
                target.onViewClicked(View);
            }
        });

        // Finds and casts in one step; a wrong view type fails here rather than later in the
        // fragment.
        target.tvToast = Utils.findRequiredViewAsType(source, R.id.tvToast, "field 'tvToast'", TextView.class);
        target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_Layout, "field 'headLayout'", PercentRelativeLayout.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.noLayout = Utils.findRequiredViewAsType(source, R.id.noLayout, "field 'noLayout'", PercentLinearLayout.class);
        target.id_empty = Utils.findRequiredViewAsType(source, R.id.id_empty, "field 'id_empty'", TextView.class);
        target.clOptions = Utils.findRequiredViewAsType(source, R.id.cl_options, "field 'clOptions'", ConstraintLayout.class);
        target.rvOptions = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'rvOptions'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.v_mask, "field 'vMask' and method 'onViewClicked'");
        // Stored as a plain View, so no cast is needed.
        target.vMask = view;
        vMaskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View View) {
                target.onViewClicked(View);
            }
        });
    }

    @Override
    public void unbind() {
        VedioFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null, so its late network callbacks must check
        // them before use.
        target.stvStudyPeriod = null;
        target.stvGrade = null;
        target.tvToast = null;
        target.headLayout = null;
        target.gridView = null;
        target.refreshLayout = null;
        target.noLayout = null;
        target.id_empty = null;
        target.clOptions = null;
        target.rvOptions = null;
        target.vMask = null;

        // Removing the listeners drops the views' references to the fragment through the click
        // callbacks.
        stvStudyPeriodView.setOnClickListener(null);
        stvStudyPeriodView = null;
        stvGradeView.setOnClickListener(null);
        stvGradeView = null;
        vMaskView.setOnClickListener(null);
        vMaskView = null;
    }
}
