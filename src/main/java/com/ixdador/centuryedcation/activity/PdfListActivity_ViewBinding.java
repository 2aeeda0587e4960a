/*
 * Binds fifteen views of PdfListActivity from a root view and wires five of them, leftLayout,
 * right_layout, tvAll, tvSure and head_layout, to onViewClicked(View). That method switches on the
 * clicked view's id. Each clickable view is also kept in a numbered field so unbind() can detach
 * its listener. unbind() then nulls every bound field and may be called only once.
 */
package com.ixdador.centuryedcation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.ixdador.centuryedcation.R;

public class PdfListActivity_ViewBinding implements Unbinder {
  private PdfListActivity target;

  private View view2131296894;

  private View view2131297329;

  private View view2131297295;

  private View view2131297078;

  private View view2131296674;

  public PdfListActivity_ViewBinding(PdfListActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PdfListActivity_ViewBinding(final PdfListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the tree, and the description string goes into
    // that error message.
    view = Utils.findRequiredView(source, R.id.leftLayout, "field 'leftLayout' and method 'onViewClicked'");
    target.leftLayout = Utils.castView(view, R.id.leftLayout, "field 'leftLayout'", RelativeLayout.class);
    view2131296894 = view;
    // DebouncingOnClickListener drops a second click delivered before its posted re-enable runs,
    // so a double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the switch on getId() picks the right branch.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_layout, "field 'rightLayout' and method 'onViewClicked'");
    target.rightLayout = Utils.castView(view, R.id.right_layout, "field 'rightLayout'", LinearLayout.class);
    view2131297078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAll, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tvAll, "field 'tvAll'", TextView.class);
    view2131297295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tvSure, "field 'tvSure'", TextView.class);
    view2131297329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one step; these views get no listener, so no view
    // reference is kept for them.
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", PercentRelativeLayout.class);
    target.RecorListDown = Utils.findRequiredViewAsType(source, R.id.RecorListDown, "field 'RecorListDown'", ListView.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.dataLayout, "field 'dataLayout'", PercentRelativeLayout.class);
    target.nImg = Utils.findRequiredViewAsType(source, R.id.n_img, "field 'nImg'", ImageView.class);
    target.nTvToast = Utils.findRequiredViewAsType(source, R.id.n_tvToast, "field 'nTvToast'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", PercentLinearLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    target.tvToast = Utils.findRequiredViewAsType(source, R.id.tvToast, "field 'tvToast'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onViewClicked'");
    target.headLayout = Utils.castView(view, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    view2131296674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeSearch = Utils.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", TextView.class);
    target.RecorList = Utils.findRequiredViewAsType(source, R.id.RecorList, "field 'RecorList'", ListView.class);
  }

  @Override
  public void unbind() {
    PdfListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so any later unbind() call throws.
    this.target = null;

    target.leftLayout = null;
    target.rightLayout = null;
    target.tvAll = null;
    target.tvSure = null;
    target.bottomLayout = null;
    target.RecorListDown = null;
    target.dataLayout = null;
    target.nImg = null;
    target.nTvToast = null;
    target.noDataLayout = null;
    target.titleName = null;
    target.tvToast = null;
    target.headLayout = null;
    target.homeSearch = null;
    target.RecorList = null;

    // Removing each listener drops the anonymous listener that captured target, so the views no
    // longer reach the activity.
    view2131296894.setOnClickListener(null);
    view2131296894 = null;
    view2131297078.setOnClickListener(null);
    view2131297078 = null;
    view2131297295.setOnClickListener(null);
    view2131297295 = null;
    view2131297329.setOnClickListener(null);
    view2131297329 = null;
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
  }
}
