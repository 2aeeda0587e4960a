/*
 * Connects a TeacherActivity to its layout views and tab click handlers under Butter Knife's
 * Unbinder contract. The constructor looks up each required view in the source tree and stores it
 * into the activity's fields. For the three tabs id_spo, id_edu and id_art it also keeps the view
 * in a private field and attaches a listener that forwards to the activity's single onViewClicked.
 * unbind reverses all of this and may run only once per binding.
 */
package com.ixdador.centuryedcation.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.percent.support.PercentLinearLayout;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.widgets.MyPager;

public class TeacherActivity_ViewBinding implements Unbinder {
  private TeacherActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on the id_spo view; the other two
   * view fields do the same for id_edu and id_art.
   */
  private View view7f0901dd;

  private View view7f0901bd;

  private View view7f0901b9;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set, or
   * the required lookups throw.
   */
  public TeacherActivity_ViewBinding(TeacherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeacherActivity_ViewBinding(final TeacherActivity target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MyPager.class);
    target.sLayout = Utils.findRequiredViewAsType(source, R.id.sLayout, "field 'sLayout'", PercentLinearLayout.class);
    target.cursor = Utils.findRequiredViewAsType(source, R.id.cursor, "field 'cursor'", RelativeLayout.class);
    // Clickable tabs are fetched untyped first, so the same reference can be cast into the field
    // and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.id_spo, "field 'idSpo' and method 'onViewClicked'");
    target.idSpo = Utils.castView(view, R.id.id_spo, "field 'idSpo'", TextView.class);
    view7f0901dd = view;
    // All three tabs call the same onViewClicked with the tapped view, so the activity must tell
    // them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_edu, "field 'idEdu' and method 'onViewClicked'");
    target.idEdu = Utils.castView(view, R.id.id_edu, "field 'idEdu'", TextView.class);
    view7f0901bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_art, "field 'idArt' and method 'onViewClicked'");
    target.idArt = Utils.castView(view, R.id.id_art, "field 'idArt'", TextView.class);
    view7f0901b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherActivity target = this.target;
    // Clearing target before anything else makes a second call fail here instead of running the
    // cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.sLayout = null;
    target.cursor = null;
    target.idSpo = null;
    target.idEdu = null;
    target.idArt = null;

    // The listeners capture the activity, so they are detached from the views themselves, not only
    // dropped from these fields.
    view7f0901dd.setOnClickListener(null);
    view7f0901dd = null;
    view7f0901bd.setOnClickListener(null);
    view7f0901bd = null;
    view7f0901b9.setOnClickListener(null);
    view7f0901b9 = null;
  }
}
