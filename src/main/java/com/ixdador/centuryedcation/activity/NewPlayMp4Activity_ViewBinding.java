/*
 * Connects NewPlayMp4Activity's view fields to views found by id and wires five clickable views to
 * the activity's onViewClicked handler. The constructor looks up each view, casts it to the
 * field's type and stores it on the target; the clickable ones are also kept in private fields
 * here. unbind reverses this: it clears the target's view fields, detaches the five click
 * listeners through those kept references and drops the target. It is meant to run once, after
 * binding and before the activity is discarded.
 */
package com.ixdador.centuryedcation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.percent.support.PercentRelativeLayout;
import com.ixdador.centuryedcation.R;
import com.maning.mnvideoplayerlibrary.player.MNViderPlayer;

public class NewPlayMp4Activity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the bound views; unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private NewPlayMp4Activity target;

    /**
     * Kept only so unbind can remove the click listener from the head layout; the other four view
     * fields below play the same role for their own clickable views.
     */
    private View view2131230878;

    private View view2131231150;

    private View view2131230971;

    private View view2131230966;

    private View view2131230872;

    /**
     * Binds against the activity's window decor view, so every id is searched in the whole window
     * content; the content view must already be set, or the required lookups fail.
     */
    public NewPlayMp4Activity_ViewBinding(NewPlayMp4Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws IllegalStateException naming the field if the id is missing, so
     * a layout lacking one of these ids stops binding at that point with the earlier fields
     * already set.
     */
    public NewPlayMp4Activity_ViewBinding(final NewPlayMp4Activity target, View source) {
        this.target = target;

        target.backSign = Utils.findRequiredViewAsType(source, R.id.back_sign, "field 'backSign'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onViewClicked'");
        target.headLayout = Utils.castView(view, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
        view2131230878 = view;
        // The debouncing listener drops clicks that arrive while another debounced click is being
        // handled, and passes the clicked view so the single handler can tell the five sources
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.homeSearch = Utils.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", TextView.class);
        target.imgDownStatus = Utils.findRequiredViewAsType(source, R.id.imgDownStatus, "field 'imgDownStatus'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.right_layout, "field 'rightLayout' and method 'onViewClicked'");
        target.rightLayout = Utils.castView(view, R.id.right_layout, "field 'rightLayout'", RelativeLayout.class);
        view2131231150 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", PercentRelativeLayout.class);
        target.mnVideoplayer = Utils.findRequiredViewAsType(source, R.id.mn_videoplayer, "field 'mnVideoplayer'", MNViderPlayer.class);
        view = Utils.findRequiredView(source, R.id.imgMp, "field 'imgMp' and method 'onViewClicked'");
        target.imgMp = Utils.castView(view, R.id.imgMp, "field 'imgMp'", ImageView.class);
        view2131230971 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mnp4Layout = Utils.findRequiredViewAsType(source, R.id.mnp4Layout, "field 'mnp4Layout'", PercentRelativeLayout.class);
        target.layoutToast = Utils.findRequiredViewAsType(source, R.id.layoutToast, "field 'layoutToast'", PercentRelativeLayout.class);
        target.listRecord = Utils.findRequiredViewAsType(source, R.id.listRecord, "field 'listRecord'", ListView.class);
        view = Utils.findRequiredView(source, R.id.imgDel, "field 'imgDel' and method 'onViewClicked'");
        target.imgDel = Utils.castView(view, R.id.imgDel, "field 'imgDel'", ImageView.class);
        view2131230966 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.downTitle = Utils.findRequiredViewAsType(source, R.id.downTitle, "field 'downTitle'", PercentRelativeLayout.class);
        // The three line views are bound as plain View with no type cast.
        target.line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");
        target.toastLayout = Utils.findRequiredViewAsType(source, R.id.toastLayout, "field 'toastLayout'", PercentRelativeLayout.class);
        target.line6 = Utils.findRequiredView(source, R.id.line6, "field 'line6'");
        target.line7 = Utils.findRequiredView(source, R.id.line7, "field 'line7'");
        view = Utils.findRequiredView(source, R.id.goDowning, "field 'goDowning' and method 'onViewClicked'");
        target.goDowning = Utils.castView(view, R.id.goDowning, "field 'goDowning'", TextView.class);
        view2131230872 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vedioList = Utils.findRequiredViewAsType(source, R.id.vedioList, "field 'vedioList'", ListView.class);
        target.downLaoyt = Utils.findRequiredViewAsType(source, R.id.downLaoyt, "field 'downLaoyt'", PercentRelativeLayout.class);
    }

    @Override
    public void unbind() {
        NewPlayMp4Activity target = this.target;
        // A second unbind fails here instead of running into null references below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backSign = null;
        target.headLayout = null;
        target.homeSearch = null;
        target.imgDownStatus = null;
        target.rightLayout = null;
        target.titleLayout = null;
        target.mnVideoplayer = null;
        target.imgMp = null;
        target.mnp4Layout = null;
        target.layoutToast = null;
        target.listRecord = null;
        target.imgDel = null;
        target.downTitle = null;
        target.line5 = null;
        target.toastLayout = null;
        target.line6 = null;
        target.line7 = null;
        target.goDowning = null;
        target.vedioList = null;
        target.downLaoyt = null;

        // Listeners are detached so these views no longer hold the anonymous listeners that
        // reference the activity.
        view2131230878.setOnClickListener(null);
        view2131230878 = null;
        view2131231150.setOnClickListener(null);
        view2131231150 = null;
        view2131230971.setOnClickListener(null);
        view2131230971 = null;
        view2131230966.setOnClickListener(null);
        view2131230966 = null;
        view2131230872.setOnClickListener(null);
        view2131230872 = null;

        this.target = null;
    }
}
