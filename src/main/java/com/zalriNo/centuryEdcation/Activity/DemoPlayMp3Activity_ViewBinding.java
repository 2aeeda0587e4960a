/*
 * Looks up the views of a DemoPlayMp3Activity through the Finder and stores each one in the
 * activity's matching field. Ten of those views also get debouncing click listeners, and every
 * listener forwards to the activity's single onViewClicked method. The constructor does all of
 * this binding in one pass. unbind reverses it: it nulls the activity's fields, detaches the
 * listeners through the view references kept here, and then drops the target. Because target is
 * cleared at the end, a second unbind call throws IllegalStateException.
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
 * T is bounded by DemoPlayMp3Activity so the constructor can write that activity's view fields and
 * call its onViewClicked directly.
 */
public class DemoPlayMp3Activity_ViewBinding<T extends DemoPlayMp3Activity> implements Unbinder {
  /**
   * Doubles as the bound or unbound flag: it is non-null from construction until unbind sets it to
   * null.
   */
  protected T target;

  /**
   * Each private View field keeps one clickable view so unbind can remove its listener even after
   * the activity's own field has been nulled.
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

  private View view2131231150;

  public DemoPlayMp3Activity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The quoted description is what ButterKnife puts into the exception it throws when the
    // required view is missing or has the wrong type.
    target.backSign = finder.findRequiredViewAsType(source, R.id.back_sign, "field 'backSign'", ImageView.class);
    // Views with a click handler are fetched untyped first, so the same View can be both cast into
    // the activity field and kept here for the listener.
    view = finder.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onViewClicked'");
    target.headLayout = finder.castView(view, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    view2131230878 = view;
    // A DebouncingOnClickListener ignores further clicks until the current one has been
    // dispatched, which stops a fast double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler calls the same method, so the activity must tell the views apart by the id
        // of p0.
        target.onViewClicked(p0);
      }
    });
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
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pdfList, "field 'pdfList' and method 'onViewClicked'");
    target.pdfList = finder.castView(view, R.id.pdfList, "field 'pdfList'", ImageView.class);
    view2131231116 = view;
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
    view = finder.findRequiredView(source, R.id.imgUp, "field 'imgUp' and method 'onViewClicked'");
    target.imgUp = finder.castView(view, R.id.imgUp, "field 'imgUp'", ImageView.class);
    view2131230990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgNext, "field 'imgNext' and method 'onViewClicked'");
    target.imgNext = finder.castView(view, R.id.imgNext, "field 'imgNext'", ImageView.class);
    view2131230973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have no click handler go straight through findRequiredViewAsType and are not kept
    // in a private field.
    target.prantLayout = finder.findRequiredViewAsType(source, R.id.prantLayout, "field 'prantLayout'", PercentRelativeLayout.class);
    view = finder.findRequiredView(source, R.id.imgDownStatus, "field 'imgDownStatus' and method 'onViewClicked'");
    target.imgDownStatus = finder.castView(view, R.id.imgDownStatus, "field 'imgDownStatus'", ImageView.class);
    view2131230968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timeLayout = finder.findRequiredViewAsType(source, R.id.timeLayout, "field 'timeLayout'", PercentRelativeLayout.class);
    target.imgPhoto = finder.findRequiredViewAsType(source, R.id.imgPhoto, "field 'imgPhoto'", ImageView.class);
    view = finder.findRequiredView(source, R.id.imgDel, "field 'imgDel' and method 'onViewClicked'");
    target.imgDel = finder.castView(view, R.id.imgDel, "field 'imgDel'", ImageView.class);
    view2131230966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listRecord = finder.findRequiredViewAsType(source, R.id.listRecord, "field 'listRecord'", ListView.class);
    target.moreLayout = finder.findRequiredViewAsType(source, R.id.moreLayout, "field 'moreLayout'", PercentLinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'", Button.class);
    view2131230795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bookImg = finder.findRequiredViewAsType(source, R.id.bookImg, "field 'bookImg'", ImageView.class);
    // The id here is right_layout while the field is relativeLayout, so the description names the
    // field to make a lookup failure traceable.
    view = finder.findRequiredView(source, R.id.right_layout, "field 'relativeLayout' and method 'onViewClicked'");
    target.relativeLayout = finder.castView(view, R.id.right_layout, "field 'relativeLayout'", RelativeLayout.class);
    view2131231150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read into a local once, so the null check and all the nulling below act on the
    // same activity.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields releases its view references; the activity must not touch
    // these fields after unbind.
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

    // Setting the listener to null cuts the link from each view to its anonymous listener, and
    // through it to the captured target.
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
    view2131231150.setOnClickListener(null);
    view2131231150 = null;

    // Cleared last, so a repeated unbind fails at the check above instead of calling
    // setOnClickListener on views that are already null.
    this.target = null;
  }
}
