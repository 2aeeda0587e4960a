/*
 * Binds the views of a PlayMp3Activity05_14_copy layout to that activity's fields and sends clicks
 * on twelve of them to the activity's single onViewClicked method. The constructor finds every
 * view by resource id in a source view, casts it to the field's type and stores it on the
 * activity. Each clickable view gets a debouncing listener, and the view is also kept here so that
 * unbind can detach that listener later. The activity's fields are valid only between construction
 * and unbind. unbind may be called once only.
 */
package com.ixdador.centuryedcation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.ixdador.centuryedcation.R;

public class PlayMp3Activity05_14_copy_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this object fills; unbind sets it to null, and that null is how a second
   * unbind call is detected and rejected.
   */
  private PlayMp3Activity05_14_copy target;

  /**
   * Each of the View fields below holds one clickable view only so unbind can remove its listener;
   * for right_layout and middleLayout, which have no activity field, these are the only references
   * kept.
   */
  private View headLayoutView;

  private View recordListView;

  private View pdfListView;

  private View imgPlayView;

  private View imgUpView;

  private View imgNextView;

  private View imgDownStatusView;

  private View imgDelView;

  private View btnView;

  private View leftLayoutView;

  private View rightLayoutView;

  private View middleLayoutView;

  /**
   * Uses the window's decor view as the search root, so it only works once the activity's content
   * view is set; before that every required lookup fails and throws.
   */
  public PlayMp3Activity05_14_copy_ViewBinding(PlayMp3Activity05_14_copy target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding order follows the layout ids one by one, and any lookup that fails throws at once,
   * leaving the activity's earlier fields set and later ones unset.
   */
  public PlayMp3Activity05_14_copy_ViewBinding(final PlayMp3Activity05_14_copy target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent under source or the
    // view is not an ImageView; the quoted text only names the field in that error message.
    target.backSign = Utils.findRequiredViewAsType(source, R.id.back_sign, "field 'backSign'", ImageView.class);
    View view;
    // Clickable views are found first as plain View so the same reference can be cast for the
    // field and also stored for listener removal.
    view = Utils.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onViewClicked'");
    target.headLayout = Utils.castView(view, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    headLayoutView = view;
    // The DebouncingOnClickListener drops further clicks on any debounced view until a re-enable
    // step posted to the main thread has run, so two quick taps on different controls yield one
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same handler, so onViewClicked must tell sources apart by
        // the clicked view's id; a new clickable id needs a case there as well as a listener here.
        target.onViewClicked(p0);
      }
    });
    target.homeSearch = Utils.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", PercentRelativeLayout.class);
    target.mediacontrollerTimeCurrent = Utils.findRequiredViewAsType(source, R.id.mediacontroller_time_current, "field 'mediacontrollerTimeCurrent'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.mediacontrollerTimeTotal = Utils.findRequiredViewAsType(source, R.id.mediacontroller_time_total, "field 'mediacontrollerTimeTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recordList, "field 'recordList' and method 'onViewClicked'");
    target.recordList = Utils.castView(view, R.id.recordList, "field 'recordList'", ImageView.class);
    recordListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pdfList, "field 'pdfList' and method 'onViewClicked'");
    target.pdfList = Utils.castView(view, R.id.pdfList, "field 'pdfList'", ImageView.class);
    pdfListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.palySpeed = Utils.findRequiredViewAsType(source, R.id.palySpeed, "field 'palySpeed'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imgPlay, "field 'imgPlay' and method 'onViewClicked'");
    target.imgPlay = Utils.castView(view, R.id.imgPlay, "field 'imgPlay'", ImageView.class);
    imgPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgUp, "field 'imgUp' and method 'onViewClicked'");
    target.imgUp = Utils.castView(view, R.id.imgUp, "field 'imgUp'", ImageView.class);
    imgUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgNext, "field 'imgNext' and method 'onViewClicked'");
    target.imgNext = Utils.castView(view, R.id.imgNext, "field 'imgNext'", ImageView.class);
    imgNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // prantLayout, timeLayout, imgPhoto and similar views are bound without listeners; they are
    // display-only as far as this binding is concerned.
    target.prantLayout = Utils.findRequiredViewAsType(source, R.id.prantLayout, "field 'prantLayout'", PercentRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imgDownStatus, "field 'imgDownStatus' and method 'onViewClicked'");
    target.imgDownStatus = Utils.castView(view, R.id.imgDownStatus, "field 'imgDownStatus'", ImageView.class);
    imgDownStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.timeLayout, "field 'timeLayout'", PercentRelativeLayout.class);
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.imgPhoto, "field 'imgPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imgDel, "field 'imgDel' and method 'onViewClicked'");
    target.imgDel = Utils.castView(view, R.id.imgDel, "field 'imgDel'", ImageView.class);
    imgDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listRecord = Utils.findRequiredViewAsType(source, R.id.listRecord, "field 'listRecord'", ListView.class);
    target.moreLayout = Utils.findRequiredViewAsType(source, R.id.moreLayout, "field 'moreLayout'", PercentLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bookImg = Utils.findRequiredViewAsType(source, R.id.bookImg, "field 'bookImg'", ImageView.class);
    target.palyStatus = Utils.findRequiredViewAsType(source, R.id.palyStatus, "field 'palyStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.left_layout, "field 'leftLayout' and method 'onViewClicked'");
    target.leftLayout = Utils.castView(view, R.id.left_layout, "field 'leftLayout'", RelativeLayout.class);
    leftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // right_layout is looked up for its click only: the activity gets no field for it, so code in
    // the activity cannot reach it through this binding.
    view = Utils.findRequiredView(source, R.id.right_layout, "method 'onViewClicked'");
    rightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // middleLayout, like right_layout, is bound for its click alone and kept only in
    // middleLayoutView.
    view = Utils.findRequiredView(source, R.id.middleLayout, "method 'onViewClicked'");
    middleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlayMp3Activity05_14_copy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so that a repeat call fails fast instead of touching nulled
    // view fields.
    this.target = null;

    target.backSign = null;
    target.headLayout = null;
    target.homeSearch = null;
    target.titleLayout = null;
    target.mediacontrollerTimeCurrent = null;
    target.seekBar = null;
    target.mediacontrollerTimeTotal = null;
    target.recordList = null;
    target.pdfList = null;
    target.palySpeed = null;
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
    target.palyStatus = null;
    target.leftLayout = null;

    // Each anonymous listener captures target, so a view that outlives the activity would keep it
    // reachable; setting the listener to null breaks that link before the stored view is dropped.
    headLayoutView.setOnClickListener(null);
    headLayoutView = null;
    recordListView.setOnClickListener(null);
    recordListView = null;
    pdfListView.setOnClickListener(null);
    pdfListView = null;
    imgPlayView.setOnClickListener(null);
    imgPlayView = null;
    imgUpView.setOnClickListener(null);
    imgUpView = null;
    imgNextView.setOnClickListener(null);
    imgNextView = null;
    imgDownStatusView.setOnClickListener(null);
    imgDownStatusView = null;
    imgDelView.setOnClickListener(null);
    imgDelView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    leftLayoutView.setOnClickListener(null);
    leftLayoutView = null;
    rightLayoutView.setOnClickListener(null);
    rightLayoutView = null;
    middleLayoutView.setOnClickListener(null);
    middleLayoutView = null;
  }
}
