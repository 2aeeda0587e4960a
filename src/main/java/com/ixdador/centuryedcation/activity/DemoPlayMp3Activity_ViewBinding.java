/*
 * Wires a DemoPlayMp3Activity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and gives ten of them a debouncing click listener that
 * forwards every tap to the activity's single onViewClicked(View). Those ten clickable views are
 * also kept in this object's own fields so that unbind can detach their listeners later. unbind
 * clears the activity's fields and those listeners, and may run only once per instance; a second
 * call throws.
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

public class DemoPlayMp3Activity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled in. unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private DemoPlayMp3Activity target;

  /**
   * Each of these view fields keeps one clickable view that got a listener in the constructor, so
   * unbind can remove that listener without looking the view up again.
   */
  private View view2131296674;

  private View view2131297067;

  private View view2131297030;

  private View view2131296788;

  private View view2131296800;

  private View view2131296784;

  private View view2131296779;

  private View view2131296777;

  private View view2131296411;

  private View view2131297078;

  /**
   * Uses the window's decor view as the search root, so every id must be found somewhere in the
   * activity's whole view tree; the content view has to be set before this runs.
   */
  public DemoPlayMp3Activity_ViewBinding(DemoPlayMp3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id makes findRequiredView throw, and a view of the wrong class makes the cast throw.
   * A layout change that drops or retypes one of these views therefore fails here at bind time,
   * with the field named in the message.
   */
  public DemoPlayMp3Activity_ViewBinding(final DemoPlayMp3Activity target, View source) {
    this.target = target;

    View view;
    target.backSign = Utils.findRequiredViewAsType(source, R.id.back_sign, "field 'backSign'", ImageView.class);
    // Clickable views are fetched as plain View first, then cast, and then given their listener.
    // All ten listeners call the same onViewClicked, so the activity must tell them apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onViewClicked'");
    target.headLayout = Utils.castView(view, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    view2131296674 = view;
    // DebouncingOnClickListener ignores further clicks until the current one is handled and clicks
    // are re-enabled on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.homeSearch = Utils.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", PercentRelativeLayout.class);
    target.mediacontrollerTimeCurrent = Utils.findRequiredViewAsType(source, R.id.mediacontroller_time_current, "field 'mediacontrollerTimeCurrent'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.mediacontrollerTimeTotal = Utils.findRequiredViewAsType(source, R.id.mediacontroller_time_total, "field 'mediacontrollerTimeTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recordList, "field 'recordList' and method 'onViewClicked'");
    target.recordList = Utils.castView(view, R.id.recordList, "field 'recordList'", ImageView.class);
    view2131297067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pdfList, "field 'pdfList' and method 'onViewClicked'");
    target.pdfList = Utils.castView(view, R.id.pdfList, "field 'pdfList'", ImageView.class);
    view2131297030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgPlay, "field 'imgPlay' and method 'onViewClicked'");
    target.imgPlay = Utils.castView(view, R.id.imgPlay, "field 'imgPlay'", ImageView.class);
    view2131296788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgUp, "field 'imgUp' and method 'onViewClicked'");
    target.imgUp = Utils.castView(view, R.id.imgUp, "field 'imgUp'", ImageView.class);
    view2131296800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgNext, "field 'imgNext' and method 'onViewClicked'");
    target.imgNext = Utils.castView(view, R.id.imgNext, "field 'imgNext'", ImageView.class);
    view2131296784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.prantLayout = Utils.findRequiredViewAsType(source, R.id.prantLayout, "field 'prantLayout'", PercentRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imgDownStatus, "field 'imgDownStatus' and method 'onViewClicked'");
    target.imgDownStatus = Utils.castView(view, R.id.imgDownStatus, "field 'imgDownStatus'", ImageView.class);
    view2131296779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.timeLayout, "field 'timeLayout'", PercentRelativeLayout.class);
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.imgPhoto, "field 'imgPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imgDel, "field 'imgDel' and method 'onViewClicked'");
    target.imgDel = Utils.castView(view, R.id.imgDel, "field 'imgDel'", ImageView.class);
    view2131296777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.listRecord = Utils.findRequiredViewAsType(source, R.id.listRecord, "field 'listRecord'", ListView.class);
    target.moreLayout = Utils.findRequiredViewAsType(source, R.id.moreLayout, "field 'moreLayout'", PercentLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bookImg = Utils.findRequiredViewAsType(source, R.id.bookImg, "field 'bookImg'", ImageView.class);
    // The view with id right_layout is stored in the field relativeLayout. The field name and the
    // id differ, and both the cast message and unbind use the field name.
    view = Utils.findRequiredView(source, R.id.right_layout, "field 'relativeLayout' and method 'onViewClicked'");
    target.relativeLayout = Utils.castView(view, R.id.right_layout, "field 'relativeLayout'", RelativeLayout.class);
    view2131297078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field. The field is null before any view
    // is released, so a second call sees null and throws.
    DemoPlayMp3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all twenty-two view fields keeps the activity from holding on to its views after
    // unbinding.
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
    target.relativeLayout = null;

    // Each listener captures the target, so removing it drops the view's reference back to the
    // activity. The constructor sets every one of these fields, so none is null here.
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
    view2131297067.setOnClickListener(null);
    view2131297067 = null;
    view2131297030.setOnClickListener(null);
    view2131297030 = null;
    view2131296788.setOnClickListener(null);
    view2131296788 = null;
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
    view2131296784.setOnClickListener(null);
    view2131296784 = null;
    view2131296779.setOnClickListener(null);
    view2131296779 = null;
    view2131296777.setOnClickListener(null);
    view2131296777 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131297078.setOnClickListener(null);
    view2131297078 = null;
  }
}
