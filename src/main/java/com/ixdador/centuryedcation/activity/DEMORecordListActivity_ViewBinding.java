/*
 * Binds the record-list activity's header, title text and list view, sends header clicks to
 * onViewClicked, and clears them all in unbind, which throws if called a second time.
 */
package com.ixdador.centuryedcation.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdador.centuryedcation.R;

public class DEMORecordListActivity_ViewBinding implements Unbinder {
  private DEMORecordListActivity target;

  /**
   * The header view is kept so unbind can remove its click listener.
   */
  private View view2131296674;

  public DEMORecordListActivity_ViewBinding(DEMORecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DEMORecordListActivity_ViewBinding(final DEMORecordListActivity target, View source) {
    this.target = target;

    View view;
    // The header lookup throws with this description if the layout has no such id; the header is
    // both a field and the click source.
    view = Utils.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onViewClicked'");
    target.headLayout = Utils.castView(view, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    view2131296674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.homeSearch = Utils.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", TextView.class);
    target.RecorList = Utils.findRequiredViewAsType(source, R.id.RecorList, "field 'RecorList'", ListView.class);
  }

  @Override
  public void unbind() {
    DEMORecordListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headLayout = null;
    target.homeSearch = null;
    target.RecorList = null;

    // Detaching the listener stops clicks from reaching an activity whose bindings have been
    // cleared.
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
  }
}
