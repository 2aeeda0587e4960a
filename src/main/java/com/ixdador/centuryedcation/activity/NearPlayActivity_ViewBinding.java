/*
 * Binds the views of a NearPlayActivity layout to the activity's fields and routes clicks on the
 * header layout and on tvAllDel to the activity's onViewClicked. The constructor looks up each
 * view by id under a source view, and the one-argument form uses the window's decor view, so the
 * layout must already be set. unbind later drops those references and the click listeners, and may
 * run only once.
 */
package com.ixdador.centuryedcation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.percent.support.PercentLinearLayout;
import com.ixdador.centuryedcation.R;

public class NearPlayActivity_ViewBinding implements Unbinder {
  private NearPlayActivity target;

  /**
   * Kept so that unbind can detach the listener from this same view after the target's fields have
   * been cleared.
   */
  private View view2131296674;

  private View view2131297296;

  public NearPlayActivity_ViewBinding(NearPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NearPlayActivity_ViewBinding(final NearPlayActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.downList = Utils.findRequiredViewAsType(source, R.id.downList, "field 'downList'", ListView.class);
    target.nImg = Utils.findRequiredViewAsType(source, R.id.n_img, "field 'nImg'", ImageView.class);
    target.nTvToast = Utils.findRequiredViewAsType(source, R.id.n_tvToast, "field 'nTvToast'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", PercentLinearLayout.class);
    // The description names both the field and the method, so a missing id fails with a message
    // that says which binding needed it.
    view = Utils.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onViewClicked'");
    target.headLayout = Utils.castView(view, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    view2131296674 = view;
    // Both clickable views forward to the same activity method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAllDel, "field 'tvAllDel' and method 'onViewClicked'");
    target.tvAllDel = Utils.castView(view, R.id.tvAllDel, "field 'tvAllDel'", TextView.class);
    view2131297296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NearPlayActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching views that were
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.downList = null;
    target.nImg = null;
    target.nTvToast = null;
    target.noDataLayout = null;
    target.headLayout = null;
    target.tvAllDel = null;

    view2131296674.setOnClickListener(null);
    view2131296674 = null;
    view2131297296.setOnClickListener(null);
    view2131297296 = null;
  }
}
