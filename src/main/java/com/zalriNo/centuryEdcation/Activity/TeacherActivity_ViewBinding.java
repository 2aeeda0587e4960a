/*
 * Wires a TeacherActivity's views to its fields and sends clicks on three text views to its
 * onViewClicked(View) method. unbind undoes all of this. The constructor looks up each view in
 * source through the Finder, casts it and stores it on target. It also keeps the three clickable
 * views in private fields so that unbind can detach their listeners later. The binding must be
 * constructed first, and unbind may run at most once.
 */
package com.zalriNo.centuryEdcation.Activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.king.percent.support.PercentLinearLayout;
import com.zalriNo.centuryEdcation.R;
import com.zalriNo.centuryEdcation.Widgets.MyPager;

public class TeacherActivity_ViewBinding<T extends TeacherActivity> implements Unbinder {
  /**
   * Stays set until unbind clears it; that null is what makes a second unbind throw.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener on id_spo; the next two fields do the same for
   * id_edu and id_art.
   */
  private View view2131230925;

  private View view2131230893;

  private View view2131230888;

  public TeacherActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // One local is reused for each clickable view, because each view is stored in its own field
    // right after lookup.
    View view;
    target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MyPager.class);
    target.sLayout = finder.findRequiredViewAsType(source, R.id.sLayout, "field 'sLayout'", PercentLinearLayout.class);
    target.cursor = finder.findRequiredViewAsType(source, R.id.cursor, "field 'cursor'", RelativeLayout.class);
    // Uses findRequiredView and then castView rather than findRequiredViewAsType, since the uncast
    // View is also needed to keep it and attach the listener.
    view = finder.findRequiredView(source, R.id.id_spo, "field 'idSpo' and method 'onViewClicked'");
    target.idSpo = finder.castView(view, R.id.id_spo, "field 'idSpo'", TextView.class);
    view2131230925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method and pass the clicked view, so target can tell
        // which tab fired.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_edu, "field 'idEdu' and method 'onViewClicked'");
    target.idEdu = finder.castView(view, R.id.id_edu, "field 'idEdu'", TextView.class);
    view2131230893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_art, "field 'idArt' and method 'onViewClicked'");
    target.idArt = finder.castView(view, R.id.id_art, "field 'idArt'", TextView.class);
    view2131230888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewpager = null;
    target.sLayout = null;
    target.cursor = null;
    target.idSpo = null;
    target.idEdu = null;
    target.idArt = null;

    // Listeners are cleared through the stored views, because the target fields were already set
    // to null above.
    view2131230925.setOnClickListener(null);
    view2131230925 = null;
    view2131230893.setOnClickListener(null);
    view2131230893 = null;
    view2131230888.setOnClickListener(null);
    view2131230888 = null;

    this.target = null;
  }
}
