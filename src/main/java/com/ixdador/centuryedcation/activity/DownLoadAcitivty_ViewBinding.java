/*
 * Binds a DownLoadAcitivty to its layout. The constructor finds each required view by id, stores
 * it in the activity's fields, and gives the two tab titles and the header a debouncing click
 * listener that forwards to onViewClicked. Those three views are also kept here so that unbind can
 * remove their listeners after it has nulled the activity's fields. unbind may run only once; a
 * second call throws.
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

public class DownLoadAcitivty_ViewBinding implements Unbinder {
  private DownLoadAcitivty target;

  /**
   * Kept so unbind can detach the listener from tvMp3 without a new lookup; the next two fields do
   * the same for tvPDF and the header.
   */
  private View view2131297314;

  private View view2131297318;

  private View view2131296674;

  /**
   * Searches the activity's whole decor view, so the content view must be set first.
   */
  public DownLoadAcitivty_ViewBinding(DownLoadAcitivty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong class makes binding throw here, with the field named in
   * the message.
   */
  public DownLoadAcitivty_ViewBinding(final DownLoadAcitivty target, View source) {
    this.target = target;

    View view;
    target.PDFList = Utils.findRequiredViewAsType(source, R.id.PDFList, "field 'PDFList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tvMp3, "field 'tvMp3' and method 'onViewClicked'");
    target.tvMp3 = Utils.castView(view, R.id.tvMp3, "field 'tvMp3'", TextView.class);
    view2131297314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // View1 and View2 are fetched as plain View with no cast, so any view type under those ids is
    // accepted.
    target.View1 = Utils.findRequiredView(source, R.id.View1, "field 'View1'");
    view = Utils.findRequiredView(source, R.id.tvPDF, "field 'tvPDF' and method 'onViewClicked'");
    target.tvPDF = Utils.castView(view, R.id.tvPDF, "field 'tvPDF'", TextView.class);
    view2131297318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.View2 = Utils.findRequiredView(source, R.id.View2, "field 'View2'");
    view = Utils.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onViewClicked'");
    target.headLayout = Utils.castView(view, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    view2131296674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.downList = Utils.findRequiredViewAsType(source, R.id.downList, "field 'downList'", ListView.class);
    target.nImg = Utils.findRequiredViewAsType(source, R.id.n_img, "field 'nImg'", ImageView.class);
    target.nTvToast = Utils.findRequiredViewAsType(source, R.id.n_tvToast, "field 'nTvToast'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", PercentLinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field cleared first, so a repeated call finds null
    // and throws IllegalStateException.
    DownLoadAcitivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.PDFList = null;
    target.tvMp3 = null;
    target.View1 = null;
    target.tvPDF = null;
    target.View2 = null;
    target.headLayout = null;
    target.downList = null;
    target.nImg = null;
    target.nTvToast = null;
    target.noDataLayout = null;

    view2131297314.setOnClickListener(null);
    view2131297314 = null;
    view2131297318.setOnClickListener(null);
    view2131297318 = null;
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
  }
}
