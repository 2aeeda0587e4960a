/*
 * Connects the views of a CopyPlayMp3Activity layout to the activity's fields, sends clicks on
 * nine of them to its onViewClicked method, and undoes all of it in unbind. The constructor looks
 * up each id under a root view and casts it to the field's declared type. For each clickable view
 * it also keeps the view in a private field so the listener can be removed later. unbind clears
 * the target's fields first and then detaches each stored listener. It works once per binding,
 * because a second call finds target null and throws.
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

public class CopyPlayMp3Activity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which also marks the binding as
   * cleared.
   */
  private CopyPlayMp3Activity target;

  /**
   * Views that were given a click listener, one per clickable id, held only so unbind can detach
   * the listener again.
   */
  private View view2131296411;

  private View view2131296674;

  private View view2131296777;

  private View view2131296779;

  private View view2131296784;

  private View view2131296788;

  private View view2131296800;

  private View view2131297030;

  private View view2131297067;

  /**
   * Uses the window's decor view as root, so ids are searched across the whole activity window;
   * the activity's content must already be set, or the required lookups throw.
   */
  public CopyPlayMp3Activity_ViewBinding(CopyPlayMp3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws with its quoted description if the id is missing from source, so a
   * layout change that drops an id fails here rather than later with a null field.
   */
  public CopyPlayMp3Activity_ViewBinding(final CopyPlayMp3Activity target, View source) {
    this.target = target;

    View view;
    target.backSign = Utils.findRequiredViewAsType(source, R.id.back_sign, "field 'backSign'", ImageView.class);
    // A clickable view is fetched once as a plain View, then cast for the field and stored for
    // unbind, so the same instance gets the listener and later has it cleared.
    view = Utils.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onViewClicked'");
    target.headLayout = Utils.castView(view, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    view2131296674 = view;
    // Every listener forwards to the single onViewClicked, which must tell the sources apart by
    // the clicked view's id; the debouncing base class delivers each accepted click through
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.homeSearch = Utils.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", PercentRelativeLayout.class);
    target.mediacontrollerTimeCurrent = Utils.findRequiredViewAsType(source, R.id.mediacontroller_time_current, "field 'mediacontrollerTimeCurrent'", TextView.class);
    // The seek bar and the two time labels are only bound here and get no listener, so any
    // progress or time handling must be attached by the activity itself.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.mediacontrollerTimeTotal = Utils.findRequiredViewAsType(source, R.id.mediacontroller_time_total, "field 'mediacontrollerTimeTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recordList, "field 'recordList' and method 'onViewClicked'");
    target.recordList = Utils.castView(view, R.id.recordList, "field 'recordList'", ImageView.class);
    view2131297067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pdfList, "field 'pdfList' and method 'onViewClicked'");
    target.pdfList = Utils.castView(view, R.id.pdfList, "field 'pdfList'", ImageView.class);
    view2131297030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgPlay, "field 'imgPlay' and method 'onViewClicked'");
    target.imgPlay = Utils.castView(view, R.id.imgPlay, "field 'imgPlay'", ImageView.class);
    view2131296788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgUp, "field 'imgUp' and method 'onViewClicked'");
    target.imgUp = Utils.castView(view, R.id.imgUp, "field 'imgUp'", ImageView.class);
    view2131296800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgNext, "field 'imgNext' and method 'onViewClicked'");
    target.imgNext = Utils.castView(view, R.id.imgNext, "field 'imgNext'", ImageView.class);
    view2131296784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.prantLayout = Utils.findRequiredViewAsType(source, R.id.prantLayout, "field 'prantLayout'", PercentRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imgDownStatus, "field 'imgDownStatus' and method 'onViewClicked'");
    target.imgDownStatus = Utils.castView(view, R.id.imgDownStatus, "field 'imgDownStatus'", ImageView.class);
    view2131296779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.timeLayout, "field 'timeLayout'", PercentRelativeLayout.class);
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.imgPhoto, "field 'imgPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imgDel, "field 'imgDel' and method 'onViewClicked'");
    target.imgDel = Utils.castView(view, R.id.imgDel, "field 'imgDel'", ImageView.class);
    view2131296777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.listRecord = Utils.findRequiredViewAsType(source, R.id.listRecord, "field 'listRecord'", ListView.class);
    target.moreLayout = Utils.findRequiredViewAsType(source, R.id.moreLayout, "field 'moreLayout'", PercentLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.bookImg = Utils.findRequiredViewAsType(source, R.id.bookImg, "field 'bookImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before nulling the field, so the rest of the method can still clear
    // the activity's fields.
    CopyPlayMp3Activity target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's references lets the views be released with the layout; the activity
    // must not use these fields after unbind.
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

    // Listeners are removed from the stored views rather than found again by id, so this does not
    // depend on the hierarchy still holding them; each stored field is then dropped.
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
  }
}
