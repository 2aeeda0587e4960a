/*
 * Connects a VedioInfoActivity to its layout. The constructor finds 38 views in source through the
 * Finder, casts each to its declared widget type and stores it on a target field. For 11 of those
 * views it also installs a debounced click listener that forwards the clicked View to
 * target.onViewClicked(View). Those 11 views are kept in private fields as well, because unbind
 * first nulls every target field and then needs its own references to detach the listeners. The
 * binding is constructed once, and a second unbind throws IllegalStateException.
 */
package com.zalriNo.centuryEdcation.Activity;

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
import butterknife.internal.Finder;

import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.zalriNo.centuryEdcation.R;
import com.zalriNo.centuryEdcation.Widgets.MyVideoView;

public class VedioInfoActivity_ViewBinding<T extends VedioInfoActivity> implements Unbinder {
  /**
   * Non-null from construction until the end of unbind; a null here marks the binding as already
   * released.
   */
  protected T target;

  /**
   * Each private View field holds one clickable view from the constructor and exists only so
   * unbind can set its listener to null. Adding a new clickable view needs a field here, a
   * listener below and two lines in unbind.
   */
  private View view2131231150;

  private View view2131230878;

  private View view2131231049;

  private View view2131230977;

  private View view2131231048;

  private View view2131231151;

  private View view2131231115;

  private View view2131231245;

  private View view2131231253;

  private View view2131231255;

  private View view2131230971;

  /**
   * Every lookup is required: a missing id, or a view that cannot be cast to the requested class,
   * makes the Finder throw. The quoted description appears in that error, so the layout must
   * contain every id used below.
   */
  public VedioInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Views with no click handler are fetched and cast in a single call and stored only on target.
    target.homeSearch = finder.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", TextView.class);
    // The description names both the field and the method, because this view is both stored on
    // target and wired to onViewClicked.
    view = finder.findRequiredView(source, R.id.right_layout, "field 'rightLayout' and method 'onViewClicked'");
    target.rightLayout = finder.castView(view, R.id.right_layout, "field 'rightLayout'", RelativeLayout.class);
    view2131231150 = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier debounced
    // click is still pending, across all such listeners, until the main thread runs again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same method with itself as the argument, so target must
        // tell them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.titleLayout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", PercentRelativeLayout.class);
    view = finder.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onViewClicked'");
    target.headLayout = finder.castView(view, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    view2131230878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.backSign = finder.findRequiredViewAsType(source, R.id.back_sign, "field 'backSign'", ImageView.class);
    // The field name differs from the id it reads, vv_dub_play; renaming either side means
    // updating this pair together.
    target.vv_play = finder.findRequiredViewAsType(source, R.id.vv_dub_play, "field 'vv_play'", MyVideoView.class);
    // The time labels and seekBar are only stored here; this class attaches no listener to them.
    target.mediacontroller_time_current = finder.findRequiredViewAsType(source, R.id.mediacontroller_time_current, "field 'mediacontroller_time_current'", TextView.class);
    target.seekBar = finder.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.mediacontroller_time_total = finder.findRequiredViewAsType(source, R.id.mediacontroller_time_total, "field 'mediacontroller_time_total'", TextView.class);
    target.timeLayout = finder.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", PercentLinearLayout.class);
    // The field mediacontroller_layout is filled from the id mediacontroller_bottom_layout, not
    // from an id of the same name.
    target.mediacontroller_layout = finder.findRequiredViewAsType(source, R.id.mediacontroller_bottom_layout, "field 'mediacontroller_layout'", PercentRelativeLayout.class);
    target.pb_dub_story = finder.findRequiredViewAsType(source, R.id.pb_dub_story, "field 'pb_dub_story'", ProgressBar.class);
    // Cast to Button, so any other widget type at mediacontroller_play_pause makes castView throw
    // during binding.
    view = finder.findRequiredView(source, R.id.mediacontroller_play_pause, "field 'mediacontroller_play_pause' and method 'onViewClicked'");
    target.mediacontroller_play_pause = finder.castView(view, R.id.mediacontroller_play_pause, "field 'mediacontroller_play_pause'", Button.class);
    view2131231049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgPlay, "field 'imgPlay' and method 'onViewClicked'");
    target.imgPlay = finder.castView(view, R.id.imgPlay, "field 'imgPlay'", ImageView.class);
    view2131230977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ListView is only stored here; no adapter or item listener is set in this class.
    target.listRecord = finder.findRequiredViewAsType(source, R.id.listRecord, "field 'listRecord'", ListView.class);
    view = finder.findRequiredView(source, R.id.mediacontroller_full, "field 'mediacontrollerFull' and method 'onViewClicked'");
    target.mediacontrollerFull = finder.castView(view, R.id.mediacontroller_full, "field 'mediacontrollerFull'", ImageView.class);
    view2131231048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgCollent = finder.findRequiredViewAsType(source, R.id.imgCollent, "field 'imgCollent'", ImageView.class);
    view = finder.findRequiredView(source, R.id.right_layout1, "field 'rightLayout1' and method 'onViewClicked'");
    target.rightLayout1 = finder.castView(view, R.id.right_layout1, "field 'rightLayout1'", RelativeLayout.class);
    view2131231151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgShare = finder.findRequiredViewAsType(source, R.id.imgShare, "field 'imgShare'", ImageView.class);
    target.backLayout = finder.findRequiredViewAsType(source, R.id.backLayout, "field 'backLayout'", RelativeLayout.class);
    target.vName = finder.findRequiredViewAsType(source, R.id.vName, "field 'vName'", TextView.class);
    // The id is tv_playNum while the field is tvPlayNum; the binding depends on this exact id
    // spelling.
    target.tvPlayNum = finder.findRequiredViewAsType(source, R.id.tv_playNum, "field 'tvPlayNum'", TextView.class);
    target.imgPDF = finder.findRequiredViewAsType(source, R.id.imgPDF, "field 'imgPDF'", ImageView.class);
    // pdfLayout is both a stored field and a click target, cast to PercentRelativeLayout rather
    // than a plain RelativeLayout.
    view = finder.findRequiredView(source, R.id.pdfLayout, "field 'pdfLayout' and method 'onViewClicked'");
    target.pdfLayout = finder.castView(view, R.id.pdfLayout, "field 'pdfLayout'", PercentRelativeLayout.class);
    view2131231115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvBuy, tvJJ and tvList are consecutive clickable TextViews; each gets its own listener and
    // its own private field for unbind.
    view = finder.findRequiredView(source, R.id.tvBuy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = finder.castView(view, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    view2131231245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvJJ, "field 'tvJJ' and method 'onViewClicked'");
    target.tvJJ = finder.castView(view, R.id.tvJJ, "field 'tvJJ'", TextView.class);
    view2131231253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvList, "field 'tvList' and method 'onViewClicked'");
    target.tvList = finder.castView(view, R.id.tvList, "field 'tvList'", TextView.class);
    view2131231255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBookContentMore = finder.findRequiredViewAsType(source, R.id.tvBookContentMore, "field 'tvBookContentMore'", TextView.class);
    target.JJlayout = finder.findRequiredViewAsType(source, R.id.JJlayout, "field 'JJlayout'", PercentRelativeLayout.class);
    // The field tvPrice reads the id tv_Price.
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_Price, "field 'tvPrice'", TextView.class);
    target.tvToast1 = finder.findRequiredViewAsType(source, R.id.tvToast1, "field 'tvToast1'", TextView.class);
    // imgMp is the last clickable view; its stored reference is the final listener cleared in
    // unbind.
    view = finder.findRequiredView(source, R.id.imgMp, "field 'imgMp' and method 'onViewClicked'");
    target.imgMp = finder.castView(view, R.id.imgMp, "field 'imgMp'", ImageView.class);
    view2131230971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutToast = finder.findRequiredViewAsType(source, R.id.layoutToast, "field 'layoutToast'", PercentRelativeLayout.class);
    target.btnLayout = finder.findRequiredViewAsType(source, R.id.btnLayout, "field 'btnLayout'", PercentLinearLayout.class);
    // line2 is fetched without a cast, so target.line2 receives the plain View.
    target.line2 = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.vedioBG = finder.findRequiredViewAsType(source, R.id.vedioBG, "field 'vedioBG'", ImageView.class);
    target.mnp4Layout = finder.findRequiredViewAsType(source, R.id.mnp4Layout, "field 'mnp4Layout'", PercentRelativeLayout.class);
    // The field imgJJ reads the id img_JJ, the last lookup, so a failure here surfaces only after
    // all earlier views were already bound.
    target.imgJJ = finder.findRequiredViewAsType(source, R.id.img_JJ, "field 'imgJJ'", ImageView.class);
  }

  /**
   * Undoes the constructor in two steps: first every view field on target is set to null, then
   * every listener is detached through the private fields.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeated call, which would otherwise hit the already-nulled private view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each target field leaves the activity with no view references once unbinding is
    // done.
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

    // Each listener is removed through the reference kept at construction, since the matching
    // target fields are already null, and the reference is then dropped as well.
    view2131231150.setOnClickListener(null);
    view2131231150 = null;
    view2131230878.setOnClickListener(null);
    view2131230878 = null;
    view2131231049.setOnClickListener(null);
    view2131231049 = null;
    view2131230977.setOnClickListener(null);
    view2131230977 = null;
    view2131231048.setOnClickListener(null);
    view2131231048 = null;
    view2131231151.setOnClickListener(null);
    view2131231151 = null;
    view2131231115.setOnClickListener(null);
    view2131231115 = null;
    view2131231245.setOnClickListener(null);
    view2131231245 = null;
    view2131231253.setOnClickListener(null);
    view2131231253 = null;
    view2131231255.setOnClickListener(null);
    view2131231255 = null;
    view2131230971.setOnClickListener(null);
    view2131230971 = null;

    // Clearing target last makes unbind a one-shot call; the guard at its top relies on this.
    this.target = null;
  }
}
