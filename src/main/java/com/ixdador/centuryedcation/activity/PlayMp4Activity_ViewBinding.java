/*
 * Binds the views of a PlayMp4Activity layout, including a MyVideoView, seek bar, time labels and
 * lists, to the activity's fields. Clicks on eight of them all go to the activity's single
 * onViewClicked. The constructor looks each view up by resource id under a source view, casts it
 * and assigns it, and it keeps the clickable views here for unbind. unbind nulls the activity's
 * fields, removes the listeners and then refuses a second call.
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

public class PlayMp4Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind; a null value marks the bindings as already
   * cleared.
   */
  private PlayMp4Activity target;

  /**
   * The View fields below exist only so unbind can detach the listener of each clickable view;
   * non-clickable views are not kept here.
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
   * Searches the window's decor view, so the activity's layout must already be set or the first
   * required lookup throws IllegalStateException.
   */
  public PlayMp4Activity_ViewBinding(PlayMp4Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing or has the wrong type, and binding stops there with
   * the remaining fields left unset.
   */
  public PlayMp4Activity_ViewBinding(final PlayMp4Activity target, View source) {
    this.target = target;

    target.homeSearch = Utils.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.right_layout, "field 'rightLayout' and method 'onViewClicked'");
    target.rightLayout = Utils.castView(view, R.id.right_layout, "field 'rightLayout'", RelativeLayout.class);
    rightLayoutView = view;
    // Debounced listener: after one click on any debounced view, further clicks are ignored until
    // the main thread runs a posted re-enable step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight clickable views route here, so onViewClicked must branch on the clicked view's
        // id.
        target.onViewClicked(p0);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", PercentRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onViewClicked'");
    target.headLayout = Utils.castView(view, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    headLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.backSign = Utils.findRequiredViewAsType(source, R.id.back_sign, "field 'backSign'", ImageView.class);
    // Field and id names differ here: vv_play is filled from vv_dub_play and must be a MyVideoView
    // or the cast fails.
    target.vv_play = Utils.findRequiredViewAsType(source, R.id.vv_dub_play, "field 'vv_play'", MyVideoView.class);
    target.mediacontroller_time_current = Utils.findRequiredViewAsType(source, R.id.mediacontroller_time_current, "field 'mediacontroller_time_current'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.mediacontroller_time_total = Utils.findRequiredViewAsType(source, R.id.mediacontroller_time_total, "field 'mediacontroller_time_total'", TextView.class);
    // timeLayout is bound from time_layout as a PercentLinearLayout, and mediacontroller_layout on
    // the next line comes from mediacontroller_bottom_layout.
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", PercentLinearLayout.class);
    target.mediacontroller_layout = Utils.findRequiredViewAsType(source, R.id.mediacontroller_bottom_layout, "field 'mediacontroller_layout'", PercentRelativeLayout.class);
    target.pb_dub_story = Utils.findRequiredViewAsType(source, R.id.pb_dub_story, "field 'pb_dub_story'", ProgressBar.class);
    // The play/pause control is a Button, so the cast for this field fails if the layout uses
    // another widget for this id.
    view = Utils.findRequiredView(source, R.id.mediacontroller_play_pause, "field 'mediacontroller_play_pause' and method 'onViewClicked'");
    target.mediacontroller_play_pause = Utils.castView(view, R.id.mediacontroller_play_pause, "field 'mediacontroller_play_pause'", Button.class);
    mediacontrollerPlayPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgPlay, "field 'imgPlay' and method 'onViewClicked'");
    target.imgPlay = Utils.castView(view, R.id.imgPlay, "field 'imgPlay'", ImageView.class);
    imgPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listRecord = Utils.findRequiredViewAsType(source, R.id.listRecord, "field 'listRecord'", ListView.class);
    target.vedioList = Utils.findRequiredViewAsType(source, R.id.vedioList, "field 'vedioList'", ListView.class);
    target.downLaoyt = Utils.findRequiredViewAsType(source, R.id.downLaoyt, "field 'downLaoyt'", PercentRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mediacontroller_full, "field 'mediacontrollerFull' and method 'onViewClicked'");
    target.mediacontrollerFull = Utils.castView(view, R.id.mediacontroller_full, "field 'mediacontrollerFull'", ImageView.class);
    mediacontrollerFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutToast = Utils.findRequiredViewAsType(source, R.id.layoutToast, "field 'layoutToast'", PercentRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imgDel, "field 'imgDel' and method 'onViewClicked'");
    target.imgDel = Utils.castView(view, R.id.imgDel, "field 'imgDel'", ImageView.class);
    imgDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.downTitle = Utils.findRequiredViewAsType(source, R.id.downTitle, "field 'downTitle'", PercentRelativeLayout.class);
    // findRequiredView without a type yields a plain View, so line5, line6 and line7 need no cast
    // and only fail when the id is absent.
    target.line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");
    target.toastLayout = Utils.findRequiredViewAsType(source, R.id.toastLayout, "field 'toastLayout'", PercentRelativeLayout.class);
    target.line6 = Utils.findRequiredView(source, R.id.line6, "field 'line6'");
    target.line7 = Utils.findRequiredView(source, R.id.line7, "field 'line7'");
    // goDowning is a TextView but still gets a debounced click listener like the image controls.
    view = Utils.findRequiredView(source, R.id.goDowning, "field 'goDowning' and method 'onViewClicked'");
    target.goDowning = Utils.castView(view, R.id.goDowning, "field 'goDowning'", TextView.class);
    goDowningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgMp, "field 'imgMp' and method 'onViewClicked'");
    target.imgMp = Utils.castView(view, R.id.imgMp, "field 'imgMp'", ImageView.class);
    imgMpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlayMp4Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared so a second unbind throws rather than repeating the
    // work on views already released.
    this.target = null;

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

    // Each removed listener held a reference to the activity through its captured target, so
    // clearing it stops the views from keeping the activity alive.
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
  }
}
