/*
 * Binds a VedioInfoActivity to the views of its video detail screen under Butter Knife's Unbinder
 * contract. The constructor fills thirty-eight activity fields from the source view tree in one
 * pass. Eleven of those views are also clickable. For each of them the view is kept in a private
 * field and given a listener that forwards to the activity's single onViewClicked. unbind clears
 * every activity field, detaches the eleven listeners and drops the stored views, and it throws if
 * it is called a second time.
 */
package com.ixdador.centuryedcation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.widgets.MyVideoView;

public class VedioInfoActivity_ViewBinding implements Unbinder {
    private VedioInfoActivity target;

    /**
     * Each of these eleven fields holds one clickable view, only so unbind can remove its
     * listener. The constructor sets them in the same order that unbind clears them.
     */
    private View view7f090336;

    private View view7f0901a2;

    private View view7f0902a7;

    private View view7f090214;

    private View view7f0902a6;

    private View view7f090337;

    private View view7f090305;

    private View view7f090417;

    private View view7f09041e;

    private View view7f090420;

    private View view7f09020e;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set.
     */
    public VedioInfoActivity_ViewBinding(VedioInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Butter Knife's required-view helpers throw on a missing or wrongly typed view. Lookups that
     * ran before such a failure stay assigned, so the activity can be left with only some of its
     * fields filled.
     */
    public VedioInfoActivity_ViewBinding(final VedioInfoActivity target, View source) {
        this.target = target;

        View view;
        // Plain typed lookups like this one fill a field and attach no listener.
        target.homeSearch = Utils.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", TextView.class);
        // Views that need a click handler are fetched untyped first, then cast into the field, so
        // the same reference can also be stored for unbind.
        view = Utils.findRequiredView(source, R.id.right_layout, "field 'rightLayout' and method 'onViewClicked'");
        target.rightLayout = Utils.castView(view, R.id.right_layout, "field 'rightLayout'", RelativeLayout.class);
        view7f090336 = view;
        // Every listener passes the tapped view to the one onViewClicked, so the activity must
        // tell the eleven clickable views apart by the view it receives. The debouncing base class
        // filters rapid repeated taps before forwarding.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", PercentRelativeLayout.class);
        // The head_layout id is also bound in TestActivity's binding. Here the view is stored into
        // headLayout as well as wired to a click.
        view = Utils.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onViewClicked'");
        target.headLayout = Utils.castView(view, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
        view7f0901a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.backSign = Utils.findRequiredViewAsType(source, R.id.back_sign, "field 'backSign'", ImageView.class);
        // The field name and the id differ: vv_play is filled from vv_dub_play. The layout must
        // keep that id on a MyVideoView.
        target.vv_play = Utils.findRequiredViewAsType(source, R.id.vv_dub_play, "field 'vv_play'", MyVideoView.class);
        // The two time labels and the seek bar are bound only as fields. This binding attaches no
        // seek or progress listener to them.
        target.mediacontroller_time_current = Utils.findRequiredViewAsType(source, R.id.mediacontroller_time_current, "field 'mediacontroller_time_current'", TextView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
        target.mediacontroller_time_total = Utils.findRequiredViewAsType(source, R.id.mediacontroller_time_total, "field 'mediacontroller_time_total'", TextView.class);
        target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", PercentLinearLayout.class);
        // Filled from mediacontroller_bottom_layout, and the view must be a PercentRelativeLayout.
        target.mediacontroller_layout = Utils.findRequiredViewAsType(source, R.id.mediacontroller_bottom_layout, "field 'mediacontroller_layout'", PercentRelativeLayout.class);
        target.pb_dub_story = Utils.findRequiredViewAsType(source, R.id.pb_dub_story, "field 'pb_dub_story'", ProgressBar.class);
        // The play/pause control must be a Button in the layout, or the cast below throws.
        view = Utils.findRequiredView(source, R.id.mediacontroller_play_pause, "field 'mediacontroller_play_pause' and method 'onViewClicked'");
        target.mediacontroller_play_pause = Utils.castView(view, R.id.mediacontroller_play_pause, "field 'mediacontroller_play_pause'", Button.class);
        view7f0902a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgPlay, "field 'imgPlay' and method 'onViewClicked'");
        target.imgPlay = Utils.castView(view, R.id.imgPlay, "field 'imgPlay'", ImageView.class);
        view7f090214 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.listRecord = Utils.findRequiredViewAsType(source, R.id.listRecord, "field 'listRecord'", ListView.class);
        // The description string names the field and the method. Butter Knife uses it in the error
        // message when the view is missing or has the wrong type.
        view = Utils.findRequiredView(source, R.id.mediacontroller_full, "field 'mediacontrollerFull' and method 'onViewClicked'");
        target.mediacontrollerFull = Utils.castView(view, R.id.mediacontroller_full, "field 'mediacontrollerFull'", ImageView.class);
        view7f0902a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgCollent = Utils.findRequiredViewAsType(source, R.id.imgCollent, "field 'imgCollent'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.right_layout1, "field 'rightLayout1' and method 'onViewClicked'");
        target.rightLayout1 = Utils.castView(view, R.id.right_layout1, "field 'rightLayout1'", RelativeLayout.class);
        view7f090337 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgShare = Utils.findRequiredViewAsType(source, R.id.imgShare, "field 'imgShare'", ImageView.class);
        target.backLayout = Utils.findRequiredViewAsType(source, R.id.backLayout, "field 'backLayout'", RelativeLayout.class);
        target.vName = Utils.findRequiredViewAsType(source, R.id.vName, "field 'vName'", TextView.class);
        // Another case where id and field differ: tv_playNum feeds tvPlayNum.
        target.tvPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_playNum, "field 'tvPlayNum'", TextView.class);
        target.imgPDF = Utils.findRequiredViewAsType(source, R.id.imgPDF, "field 'imgPDF'", ImageView.class);
        // pdfLayout is a PercentRelativeLayout container, yet it still receives the shared click
        // handler.
        view = Utils.findRequiredView(source, R.id.pdfLayout, "field 'pdfLayout' and method 'onViewClicked'");
        target.pdfLayout = Utils.castView(view, R.id.pdfLayout, "field 'pdfLayout'", PercentRelativeLayout.class);
        view7f090305 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvBuy, tvJJ and tvList are the three clickable text views that follow, each bound with
        // the same pattern.
        view = Utils.findRequiredView(source, R.id.tvBuy, "field 'tvBuy' and method 'onViewClicked'");
        target.tvBuy = Utils.castView(view, R.id.tvBuy, "field 'tvBuy'", TextView.class);
        view7f090417 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvJJ, "field 'tvJJ' and method 'onViewClicked'");
        target.tvJJ = Utils.castView(view, R.id.tvJJ, "field 'tvJJ'", TextView.class);
        view7f09041e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvList, "field 'tvList' and method 'onViewClicked'");
        target.tvList = Utils.castView(view, R.id.tvList, "field 'tvList'", TextView.class);
        view7f090420 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBookContentMore = Utils.findRequiredViewAsType(source, R.id.tvBookContentMore, "field 'tvBookContentMore'", TextView.class);
        target.JJlayout = Utils.findRequiredViewAsType(source, R.id.JJlayout, "field 'JJlayout'", PercentRelativeLayout.class);
        // Filled from the tv_Price id; the mixed case must match the layout exactly.
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_Price, "field 'tvPrice'", TextView.class);
        target.tvToast1 = Utils.findRequiredViewAsType(source, R.id.tvToast1, "field 'tvToast1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imgMp, "field 'imgMp' and method 'onViewClicked'");
        target.imgMp = Utils.castView(view, R.id.imgMp, "field 'imgMp'", ImageView.class);
        view7f09020e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutToast = Utils.findRequiredViewAsType(source, R.id.layoutToast, "field 'layoutToast'", PercentRelativeLayout.class);
        target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btnLayout, "field 'btnLayout'", PercentLinearLayout.class);
        // Untyped lookup, so any View subclass in the layout is accepted for line2.
        target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
        target.vedioBG = Utils.findRequiredViewAsType(source, R.id.vedioBG, "field 'vedioBG'", ImageView.class);
        target.mnp4Layout = Utils.findRequiredViewAsType(source, R.id.mnp4Layout, "field 'mnp4Layout'", PercentRelativeLayout.class);
        // Last lookup; img_JJ feeds imgJJ.
        target.imgJJ = Utils.findRequiredViewAsType(source, R.id.img_JJ, "field 'imgJJ'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The local copy lets this.target be cleared first while the activity fields can still be
        // nulled. A second call then finds null and throws.
        VedioInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so activity code that runs after
        // unbinding must not touch them.
        target.homeSearch = null;
        target.rightLayout = null;
        target.titleLayout = null;
        target.headLayout = null;
        target.backSign = null;
        target.vv_play = null;
        target.mediacontroller_time_current = null;
        target.seekBar = null;
        target.mediacontroller_time_total = null;
        target.timeLayout = null;
        target.mediacontroller_layout = null;
        target.pb_dub_story = null;
        target.mediacontroller_play_pause = null;
        target.imgPlay = null;
        target.listRecord = null;
        target.mediacontrollerFull = null;
        target.imgCollent = null;
        target.rightLayout1 = null;
        target.imgShare = null;
        target.backLayout = null;
        target.vName = null;
        target.tvPlayNum = null;
        target.imgPDF = null;
        target.pdfLayout = null;
        target.tvBuy = null;
        target.tvJJ = null;
        target.tvList = null;
        target.tvBookContentMore = null;
        target.JJlayout = null;
        target.tvPrice = null;
        target.tvToast1 = null;
        target.imgMp = null;
        target.layoutToast = null;
        target.btnLayout = null;
        target.line2 = null;
        target.vedioBG = null;
        target.mnp4Layout = null;
        target.imgJJ = null;

        // The listeners capture the activity, so each is removed from its view before the stored
        // reference is dropped. Otherwise a view outliving the activity could still call
        // onViewClicked.
        view7f090336.setOnClickListener(null);
        view7f090336 = null;
        view7f0901a2.setOnClickListener(null);
        view7f0901a2 = null;
        view7f0902a7.setOnClickListener(null);
        view7f0902a7 = null;
        view7f090214.setOnClickListener(null);
        view7f090214 = null;
        view7f0902a6.setOnClickListener(null);
        view7f0902a6 = null;
        view7f090337.setOnClickListener(null);
        view7f090337 = null;
        view7f090305.setOnClickListener(null);
        view7f090305 = null;
        view7f090417.setOnClickListener(null);
        view7f090417 = null;
        view7f09041e.setOnClickListener(null);
        view7f09041e = null;
        view7f090420.setOnClickListener(null);
        view7f090420 = null;
        // imgMp is the last clickable view bound and the last released. A new clickable view needs
        // its own field, constructor block and pair of lines here.
        view7f09020e.setOnClickListener(null);
        view7f09020e = null;
    }
}
