/*
 * Wires the MP3 player activity's layout into its fields through ButterKnife. The constructor
 * looks up each view by resource id in the given source, casts it to the declared widget type and
 * stores it on the target. Twelve views also get a debouncing click listener that forwards to the
 * activity's single onViewClicked. Those twelve are kept in this object's private fields so unbind
 * can detach their listeners, clear the twenty-four target fields and drop the target, after which
 * a second unbind throws.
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
 * T is bounded by the activity type so a subclass of the activity can be bound with its own type;
 * every target field written here must stay non-private, because this same-package class assigns
 * them directly.
 */
public class PlayMp3Activity05_14_copy_ViewBinding<T extends PlayMp3Activity05_14_copy> implements Unbinder {
  /**
   * Set in the constructor and cleared only at the end of unbind; a null here is what marks the
   * bindings as already released.
   */
  protected T target;

  /**
   * Each of these View fields holds the exact view that was given a click listener, so unbind can
   * remove that listener without another lookup; they are written only in the constructor.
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
   * Every lookup is required: a missing id or a wrong widget type stops binding with a ButterKnife
   * error that quotes the description string, so the inflated layout must contain every id used
   * here. target is final because each anonymous listener below captures it.
   */
  public PlayMp3Activity05_14_copy_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.backSign = finder.findRequiredViewAsType(source, R.id.back_sign, "field 'backSign'", ImageView.class);
    View view;
    // Clickable views are found as plain View first and then cast for the field, so the same
    // instance serves both the activity field and the reference kept for unbinding.
    view = finder.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onViewClicked'");
    target.headLayout = finder.castView(view, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    headLayoutView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. Every listener in this class forwards
    // to the same onViewClicked, so the activity has to tell the sources apart by the clicked view
    // it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.homeSearch = finder.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", TextView.class);
    target.titleLayout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", PercentRelativeLayout.class);
    target.mediacontrollerTimeCurrent = finder.findRequiredViewAsType(source, R.id.mediacontroller_time_current, "field 'mediacontrollerTimeCurrent'", TextView.class);
    target.seekBar = finder.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.mediacontrollerTimeTotal = finder.findRequiredViewAsType(source, R.id.mediacontroller_time_total, "field 'mediacontrollerTimeTotal'", TextView.class);

    view = finder.findRequiredView(source, R.id.recordList, "field 'recordList' and method 'onViewClicked'");
    target.recordList = finder.castView(view, R.id.recordList, "field 'recordList'", ImageView.class);
    recordListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    view = finder.findRequiredView(source, R.id.pdfList, "field 'pdfList' and method 'onViewClicked'");
    target.pdfList = finder.castView(view, R.id.pdfList, "field 'pdfList'", ImageView.class);
    pdfListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // palySpeed, like the other views fetched with findRequiredViewAsType, gets a field but no
    // listener, so taps on it never reach onViewClicked.
    target.palySpeed = finder.findRequiredViewAsType(source, R.id.palySpeed, "field 'palySpeed'", ImageView.class);

    view = finder.findRequiredView(source, R.id.imgPlay, "field 'imgPlay' and method 'onViewClicked'");
    target.imgPlay = finder.castView(view, R.id.imgPlay, "field 'imgPlay'", ImageView.class);
    imgPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    view = finder.findRequiredView(source, R.id.imgUp, "field 'imgUp' and method 'onViewClicked'");
    target.imgUp = finder.castView(view, R.id.imgUp, "field 'imgUp'", ImageView.class);
    imgUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    view = finder.findRequiredView(source, R.id.imgNext, "field 'imgNext' and method 'onViewClicked'");
    target.imgNext = finder.castView(view, R.id.imgNext, "field 'imgNext'", ImageView.class);
    imgNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.prantLayout = finder.findRequiredViewAsType(source, R.id.prantLayout, "field 'prantLayout'", PercentRelativeLayout.class);

    view = finder.findRequiredView(source, R.id.imgDownStatus, "field 'imgDownStatus' and method 'onViewClicked'");
    target.imgDownStatus = finder.castView(view, R.id.imgDownStatus, "field 'imgDownStatus'", ImageView.class);
    imgDownStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.timeLayout = finder.findRequiredViewAsType(source, R.id.timeLayout, "field 'timeLayout'", PercentRelativeLayout.class);
    target.imgPhoto = finder.findRequiredViewAsType(source, R.id.imgPhoto, "field 'imgPhoto'", ImageView.class);

    view = finder.findRequiredView(source, R.id.imgDel, "field 'imgDel' and method 'onViewClicked'");
    target.imgDel = finder.castView(view, R.id.imgDel, "field 'imgDel'", ImageView.class);
    imgDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.listRecord = finder.findRequiredViewAsType(source, R.id.listRecord, "field 'listRecord'", ListView.class);
    target.moreLayout = finder.findRequiredViewAsType(source, R.id.moreLayout, "field 'moreLayout'", PercentLinearLayout.class);

    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.bookImg = finder.findRequiredViewAsType(source, R.id.bookImg, "field 'bookImg'", ImageView.class);
    target.palyStatus = finder.findRequiredViewAsType(source, R.id.palyStatus, "field 'palyStatus'", ImageView.class);

    view = finder.findRequiredView(source, R.id.left_layout, "field 'leftLayout' and method 'onViewClicked'");
    target.leftLayout = finder.castView(view, R.id.left_layout, "field 'leftLayout'", RelativeLayout.class);
    leftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    // right_layout and middleLayout are bound for clicks only. The activity has no field for them,
    // so rightLayoutView and middleLayoutView are the only references, and unbind has no target
    // field to clear for either.
    view = finder.findRequiredView(source, R.id.right_layout, "method 'onViewClicked'");
    rightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    view = finder.findRequiredView(source, R.id.middleLayout, "method 'onViewClicked'");
    middleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Order matters: target fields are cleared first, then each stored view loses its listener, and
   * this.target is nulled last so a repeat call hits the guard. The stored views are dereferenced
   * without null checks, because the constructor either assigns all twelve or throws.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    // Each listener captured the constructor's target directly, not this.target, so nulling the
    // field alone would not stop clicks from reaching the activity; removing the listener does.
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

    this.target = null;
  }
}
