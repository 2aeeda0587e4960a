/*
 * Binds the MP4 player activity's views by resource id through ButterKnife. The constructor finds
 * and casts each view, stores twenty-seven of them on the target, and gives eight a debouncing
 * click listener that forwards to the activity's onViewClicked. Those eight views are also held in
 * private fields. unbind clears the target fields, removes the eight listeners and drops the
 * target, so a second unbind throws IllegalStateException.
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

/**
 * T may be a subclass of the activity, and each target field assigned here must stay non-private
 * in the same package for the direct writes to compile.
 */
public class PlayMp4Activity_ViewBinding<T extends PlayMp4Activity> implements Unbinder {
  /**
   * Non-null from construction until the end of unbind; null means the bindings were already
   * released.
   */
  protected T target;

  /**
   * These eight fields reference the clickable views and exist only so unbind can detach their
   * listeners.
   */
  private View rightLayoutView;

  private View headLayoutView;

  private View mediacontrollerPlayPauseView;

  private View imgPlayView;

  private View mediacontrollerFullView;

  private View imgDelView;

  private View goDowningView;

  private View imgMpView;

  /**
   * A missing id or a view of the wrong class stops binding with ButterKnife's error naming the
   * quoted field, so every id used here must exist in whichever layout the activity inflates.
   */
  public PlayMp4Activity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.homeSearch = finder.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", TextView.class);
    View view;
    // Like every clickable view here, right_layout is fetched as View and then cast, so the field
    // and rightLayoutView share one instance.
    view = finder.findRequiredView(source, R.id.right_layout, "field 'rightLayout' and method 'onViewClicked'");
    target.rightLayout = finder.castView(view, R.id.right_layout, "field 'rightLayout'", RelativeLayout.class);
    rightLayoutView = view;
    // Each listener forwards to the single onViewClicked with the clicked view, so that method
    // must dispatch on the view; the debouncing base class swallows rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleLayout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", PercentRelativeLayout.class);

    view = finder.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onViewClicked'");
    target.headLayout = finder.castView(view, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    headLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.backSign = finder.findRequiredViewAsType(source, R.id.back_sign, "field 'backSign'", ImageView.class);
    // Field names do not follow the ids: vv_play comes from vv_dub_play, timeLayout from
    // time_layout and mediacontroller_layout from mediacontroller_bottom_layout. Renaming a layout
    // id means editing the id here, not the field.
    target.vv_play = finder.findRequiredViewAsType(source, R.id.vv_dub_play, "field 'vv_play'", MyVideoView.class);
    target.mediacontroller_time_current = finder.findRequiredViewAsType(source, R.id.mediacontroller_time_current, "field 'mediacontroller_time_current'", TextView.class);
    target.seekBar = finder.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.mediacontroller_time_total = finder.findRequiredViewAsType(source, R.id.mediacontroller_time_total, "field 'mediacontroller_time_total'", TextView.class);
    target.timeLayout = finder.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", PercentLinearLayout.class);
    target.mediacontroller_layout = finder.findRequiredViewAsType(source, R.id.mediacontroller_bottom_layout, "field 'mediacontroller_layout'", PercentRelativeLayout.class);
    target.pb_dub_story = finder.findRequiredViewAsType(source, R.id.pb_dub_story, "field 'pb_dub_story'", ProgressBar.class);

    view = finder.findRequiredView(source, R.id.mediacontroller_play_pause, "field 'mediacontroller_play_pause' and method 'onViewClicked'");
    target.mediacontroller_play_pause = finder.castView(view, R.id.mediacontroller_play_pause, "field 'mediacontroller_play_pause'", Button.class);
    mediacontrollerPlayPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    view = finder.findRequiredView(source, R.id.imgPlay, "field 'imgPlay' and method 'onViewClicked'");
    target.imgPlay = finder.castView(view, R.id.imgPlay, "field 'imgPlay'", ImageView.class);
    imgPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.listRecord = finder.findRequiredViewAsType(source, R.id.listRecord, "field 'listRecord'", ListView.class);
    target.vedioList = finder.findRequiredViewAsType(source, R.id.vedioList, "field 'vedioList'", ListView.class);
    target.downLaoyt = finder.findRequiredViewAsType(source, R.id.downLaoyt, "field 'downLaoyt'", PercentRelativeLayout.class);

    view = finder.findRequiredView(source, R.id.mediacontroller_full, "field 'mediacontrollerFull' and method 'onViewClicked'");
    target.mediacontrollerFull = finder.castView(view, R.id.mediacontroller_full, "field 'mediacontrollerFull'", ImageView.class);
    mediacontrollerFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutToast = finder.findRequiredViewAsType(source, R.id.layoutToast, "field 'layoutToast'", PercentRelativeLayout.class);

    view = finder.findRequiredView(source, R.id.imgDel, "field 'imgDel' and method 'onViewClicked'");
    target.imgDel = finder.castView(view, R.id.imgDel, "field 'imgDel'", ImageView.class);
    imgDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.downTitle = finder.findRequiredViewAsType(source, R.id.downTitle, "field 'downTitle'", PercentRelativeLayout.class);
    // line5, line6 and line7 are taken as plain View with no cast, so any widget type in the
    // layout satisfies them.
    target.line5 = finder.findRequiredView(source, R.id.line5, "field 'line5'");
    target.toastLayout = finder.findRequiredViewAsType(source, R.id.toastLayout, "field 'toastLayout'", PercentRelativeLayout.class);
    target.line6 = finder.findRequiredView(source, R.id.line6, "field 'line6'");
    target.line7 = finder.findRequiredView(source, R.id.line7, "field 'line7'");

    view = finder.findRequiredView(source, R.id.goDowning, "field 'goDowning' and method 'onViewClicked'");
    target.goDowning = finder.castView(view, R.id.goDowning, "field 'goDowning'", TextView.class);
    goDowningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    view = finder.findRequiredView(source, R.id.imgMp, "field 'imgMp' and method 'onViewClicked'");
    target.imgMp = finder.castView(view, R.id.imgMp, "field 'imgMp'", ImageView.class);
    imgMpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears all twenty-seven target fields, then the eight listeners, then the target, in that
   * order. The stored views are dereferenced without checks because the constructor assigns all
   * eight before returning.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
    target.vedioList = null;
    target.downLaoyt = null;
    target.mediacontrollerFull = null;
    target.layoutToast = null;
    target.imgDel = null;
    target.downTitle = null;
    target.line5 = null;
    target.toastLayout = null;
    target.line6 = null;
    target.line7 = null;
    target.goDowning = null;
    target.imgMp = null;

    // The listeners captured the constructor's target, so removing them is what actually stops
    // clicks from reaching the activity after unbinding.
    rightLayoutView.setOnClickListener(null);
    rightLayoutView = null;
    headLayoutView.setOnClickListener(null);
    headLayoutView = null;
    mediacontrollerPlayPauseView.setOnClickListener(null);
    mediacontrollerPlayPauseView = null;
    imgPlayView.setOnClickListener(null);
    imgPlayView = null;
    mediacontrollerFullView.setOnClickListener(null);
    mediacontrollerFullView = null;
    imgDelView.setOnClickListener(null);
    imgDelView = null;
    goDowningView.setOnClickListener(null);
    goDowningView = null;
    imgMpView.setOnClickListener(null);
    imgMpView = null;

    // Cleared last so that the guard above rejects any further unbind.
    this.target = null;
  }
}
