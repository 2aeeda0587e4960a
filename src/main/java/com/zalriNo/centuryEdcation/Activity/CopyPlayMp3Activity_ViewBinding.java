/*
 * Butter Knife view binding for CopyPlayMp3Activity. The constructor looks up each required view
 * in source through the Finder, casts it to its field type and assigns it onto the target. For
 * nine of those views it also attaches a DebouncingOnClickListener that forwards to
 * target.onViewClicked, and keeps the view in a private field. unbind then nulls every target
 * field, detaches those nine listeners and drops the target. Bind once and unbind once: a second
 * unbind throws.
 */
package com.zalriNo.centuryEdcation.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.zalriNo.centuryEdcation.R;

/**
 * T lets a subclass of CopyPlayMp3Activity reuse this binding, because every assignment goes
 * through the generic target.
 */
public class CopyPlayMp3Activity_ViewBinding<T extends CopyPlayMp3Activity> implements Unbinder {
    /**
     * Holds the bound activity until unbind; a null value means the bindings are already cleared.
     */
    protected T target;

    /**
     * This and the eight fields below keep the clicked views only so that unbind can remove their
     * listeners; the target fields alone are not enough, because unbind nulls those first.
     */
    private View view2131230878;

    private View view2131231144;

    private View view2131231116;

    private View view2131230977;

    private View view2131230990;

    private View view2131230973;

    private View view2131230968;

    private View view2131230966;

    private View view2131230795;

    /**
     * Precondition: source must contain every id listed here, or the Finder throws and uses the
     * quoted description in its error message.
     */
    public CopyPlayMp3Activity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.backSign = finder.findRequiredViewAsType(source, R.id.back_sign, "field 'backSign'", ImageView.class);
        // Reused for each view that needs both a field and a click listener, since the listener
        // must be set on the uncast View.
        View view;
        // Finding and casting are split here, unlike findRequiredViewAsType, so the raw view stays
        // available for the listener and the field below.
        view = finder.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onViewClicked'");
        target.headLayout = finder.castView(view, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
        view2131230878 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All nine listeners call the same onViewClicked, so the activity must tell the
                // views apart by their id; the debouncing base class suppresses rapid repeat
                // clicks.
                target.onViewClicked(clickedView);
            }
        });
        // Views with no click handler are found and cast in one call and are not kept in this
        // class.
        target.homeSearch = finder.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", TextView.class);
        target.titleLayout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", PercentRelativeLayout.class);
        target.mediacontrollerTimeCurrent = finder.findRequiredViewAsType(source, R.id.mediacontroller_time_current, "field 'mediacontrollerTimeCurrent'", TextView.class);
        target.seekBar = finder.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
        target.mediacontrollerTimeTotal = finder.findRequiredViewAsType(source, R.id.mediacontroller_time_total, "field 'mediacontrollerTimeTotal'", TextView.class);
        view = finder.findRequiredView(source, R.id.recordList, "field 'recordList' and method 'onViewClicked'");
        target.recordList = finder.castView(view, R.id.recordList, "field 'recordList'", ImageView.class);
        view2131231144 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.pdfList, "field 'pdfList' and method 'onViewClicked'");
        target.pdfList = finder.castView(view, R.id.pdfList, "field 'pdfList'", ImageView.class);
        view2131231116 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.imgPlay, "field 'imgPlay' and method 'onViewClicked'");
        target.imgPlay = finder.castView(view, R.id.imgPlay, "field 'imgPlay'", ImageView.class);
        view2131230977 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.imgUp, "field 'imgUp' and method 'onViewClicked'");
        target.imgUp = finder.castView(view, R.id.imgUp, "field 'imgUp'", ImageView.class);
        view2131230990 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.imgNext, "field 'imgNext' and method 'onViewClicked'");
        target.imgNext = finder.castView(view, R.id.imgNext, "field 'imgNext'", ImageView.class);
        view2131230973 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.prantLayout = finder.findRequiredViewAsType(source, R.id.prantLayout, "field 'prantLayout'", PercentRelativeLayout.class);
        view = finder.findRequiredView(source, R.id.imgDownStatus, "field 'imgDownStatus' and method 'onViewClicked'");
        target.imgDownStatus = finder.castView(view, R.id.imgDownStatus, "field 'imgDownStatus'", ImageView.class);
        view2131230968 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.timeLayout = finder.findRequiredViewAsType(source, R.id.timeLayout, "field 'timeLayout'", PercentRelativeLayout.class);
        target.imgPhoto = finder.findRequiredViewAsType(source, R.id.imgPhoto, "field 'imgPhoto'", ImageView.class);
        view = finder.findRequiredView(source, R.id.imgDel, "field 'imgDel' and method 'onViewClicked'");
        target.imgDel = finder.castView(view, R.id.imgDel, "field 'imgDel'", ImageView.class);
        view2131230966 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.listRecord = finder.findRequiredViewAsType(source, R.id.listRecord, "field 'listRecord'", ListView.class);
        target.moreLayout = finder.findRequiredViewAsType(source, R.id.moreLayout, "field 'moreLayout'", PercentLinearLayout.class);
        view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        target.btn = finder.castView(view, R.id.btn, "field 'btn'", Button.class);
        view2131230795 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // bookImg is the last lookup; if an earlier required view is missing, construction stops
        // before this point.
        target.bookImg = finder.findRequiredViewAsType(source, R.id.bookImg, "field 'bookImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a double unbind, which would otherwise fail with a NullPointerException
        // on the listener fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the activity's view fields lets the views be collected even if the activity
        // object outlives its layout.
        target.backSign = null;
        target.headLayout = null;
        target.homeSearch = null;
        target.titleLayout = null;
        target.mediacontrollerTimeCurrent = null;
        target.seekBar = null;
        target.mediacontrollerTimeTotal = null;
        target.recordList = null;
        target.pdfList = null;
        target.imgPlay = null;
        target.imgUp = null;
        target.imgNext = null;
        target.prantLayout = null;
        target.imgDownStatus = null;
        target.timeLayout = null;
        target.imgPhoto = null;
        target.imgDel = null;
        target.listRecord = null;
        target.moreLayout = null;
        target.btn = null;
        target.bookImg = null;

        // Each listener captures target, so clearing it stops a retained view from keeping the
        // activity reachable.
        view2131230878.setOnClickListener(null);
        view2131230878 = null;
        view2131231144.setOnClickListener(null);
        view2131231144 = null;
        view2131231116.setOnClickListener(null);
        view2131231116 = null;
        view2131230977.setOnClickListener(null);
        view2131230977 = null;
        view2131230990.setOnClickListener(null);
        view2131230990 = null;
        view2131230973.setOnClickListener(null);
        view2131230973 = null;
        view2131230968.setOnClickListener(null);
        view2131230968 = null;
        view2131230966.setOnClickListener(null);
        view2131230966 = null;
        view2131230795.setOnClickListener(null);
        view2131230795 = null;

        // Cleared last, so the guard above only reports "already cleared" after a full unbind has
        // run.
        this.target = null;
    }
}
