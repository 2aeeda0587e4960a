/*
 * Binds the video detail screen's views into fields of a WeiKeVedioInfoActivity and routes its
 * clicks back to that activity. The constructor looks up each view by resource id in the given
 * source, casts it to the field's declared type and assigns it. Eight of those views also get a
 * debounced click listener that forwards to target.onViewClicked, and those views are kept in
 * private fields. unbind reverses all of this, can run only once per binding, and leaves the
 * target's view fields null.
 */
package com.zalriNo.centuryEdcation.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.zalriNo.centuryEdcation.R;
import com.maning.mnvideoplayerlibrary.player.MNViderPlayer;

/**
 * T may be WeiKeVedioInfoActivity or a subclass; every field written below must be visible from
 * this package for the assignments to compile.
 */
public class WeiKeVedioInfoActivity_ViewBinding<T extends WeiKeVedioInfoActivity> implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as cleared, which unbind checks first.
   */
  protected T target;

  /**
   * Each of these ClickView fields keeps a view that received a listener, only so that unbind can
   * detach that listener later.
   */
  private View headLayoutClickView;

  private View rightLayout1ClickView;

  private View rightLayoutClickView;

  private View imgMpClickView;

  private View pdfLayoutClickView;

  private View tvBuyClickView;

  private View tvJJClickView;

  private View tvListClickView;

  public WeiKeVedioInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing
    // from the layout or the view is not an ImageView, so dropping back_sign from the layout
    // breaks construction instead of leaving the field null.
    target.backSign = finder.findRequiredViewAsType(source, R.id.back_sign, "field 'backSign'", ImageView.class);
    View view;
    // Clickable views take two steps: findRequiredView fetches the raw view once, castView checks
    // its type for the field, and the same instance is reused for the listener and the unbind
    // reference.
    view = finder.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onViewClicked'");
    target.headLayout = finder.castView(view, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    headLayoutClickView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick; every
    // listener here forwards to the same onViewClicked, which has to tell the sources apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeSearch = finder.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", TextView.class);
    target.imgCollent = finder.findRequiredViewAsType(source, R.id.imgCollent, "field 'imgCollent'", ImageView.class);
    view = finder.findRequiredView(source, R.id.right_layout1, "field 'rightLayout1' and method 'onViewClicked'");
    target.rightLayout1 = finder.castView(view, R.id.right_layout1, "field 'rightLayout1'", RelativeLayout.class);
    rightLayout1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgShare = finder.findRequiredViewAsType(source, R.id.imgShare, "field 'imgShare'", ImageView.class);
    view = finder.findRequiredView(source, R.id.right_layout, "field 'rightLayout' and method 'onViewClicked'");
    target.rightLayout = finder.castView(view, R.id.right_layout, "field 'rightLayout'", RelativeLayout.class);
    rightLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleLayout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", PercentRelativeLayout.class);
    // The video player is bound like any other view; nothing in this class starts, pauses or
    // releases it.
    target.mnViderPlayer = finder.findRequiredViewAsType(source, R.id.mn_videoplayer, "field 'mnViderPlayer'", MNViderPlayer.class);
    target.vedioBG = finder.findRequiredViewAsType(source, R.id.vedioBG, "field 'vedioBG'", ImageView.class);
    view = finder.findRequiredView(source, R.id.imgMp, "field 'imgMp' and method 'onViewClicked'");
    target.imgMp = finder.castView(view, R.id.imgMp, "field 'imgMp'", ImageView.class);
    imgMpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mnp4Layout = finder.findRequiredViewAsType(source, R.id.mnp4Layout, "field 'mnp4Layout'", PercentRelativeLayout.class);
    target.vName = finder.findRequiredViewAsType(source, R.id.vName, "field 'vName'", TextView.class);
    target.tvPlayNum = finder.findRequiredViewAsType(source, R.id.tv_playNum, "field 'tvPlayNum'", TextView.class);
    target.imgPDF = finder.findRequiredViewAsType(source, R.id.imgPDF, "field 'imgPDF'", ImageView.class);
    view = finder.findRequiredView(source, R.id.pdfLayout, "field 'pdfLayout' and method 'onViewClicked'");
    target.pdfLayout = finder.castView(view, R.id.pdfLayout, "field 'pdfLayout'", PercentRelativeLayout.class);
    pdfLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_Price, "field 'tvPrice'", TextView.class);
    view = finder.findRequiredView(source, R.id.tvBuy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = finder.castView(view, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    tvBuyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutToast = finder.findRequiredViewAsType(source, R.id.layoutToast, "field 'layoutToast'", PercentRelativeLayout.class);
    view = finder.findRequiredView(source, R.id.tvJJ, "field 'tvJJ' and method 'onViewClicked'");
    target.tvJJ = finder.castView(view, R.id.tvJJ, "field 'tvJJ'", TextView.class);
    tvJJClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvList, "field 'tvList' and method 'onViewClicked'");
    target.tvList = finder.castView(view, R.id.tvList, "field 'tvList'", TextView.class);
    tvListClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnLayout = finder.findRequiredViewAsType(source, R.id.btnLayout, "field 'btnLayout'", PercentLinearLayout.class);
    // line2 is fetched without a type argument, so the field receives a plain View and no cast
    // check is made.
    target.line2 = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.tvToast1 = finder.findRequiredViewAsType(source, R.id.tvToast1, "field 'tvToast1'", TextView.class);
    target.tvBookContentMore = finder.findRequiredViewAsType(source, R.id.tvBookContentMore, "field 'tvBookContentMore'", TextView.class);
    target.imgJJ = finder.findRequiredViewAsType(source, R.id.img_JJ, "field 'imgJJ'", ImageView.class);
    target.JJlayout = finder.findRequiredViewAsType(source, R.id.JJlayout, "field 'JJlayout'", PercentRelativeLayout.class);
    target.listRecord = finder.findRequiredViewAsType(source, R.id.listRecord, "field 'listRecord'", ListView.class);
    target.imgLayout = finder.findRequiredViewAsType(source, R.id.imgLayout, "field 'imgLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local so the null check and the clearing below act on one reference.
    T target = this.target;
    // A repeated unbind call ends here, because the last step below sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After these assignments, any later use of these fields by the activity sees null rather than
    // a view from the old layout.
    target.backSign = null;
    target.headLayout = null;
    target.homeSearch = null;
    target.imgCollent = null;
    target.rightLayout1 = null;
    target.imgShare = null;
    target.rightLayout = null;
    target.titleLayout = null;
    target.mnViderPlayer = null;
    target.vedioBG = null;
    target.imgMp = null;
    target.mnp4Layout = null;
    target.vName = null;
    target.tvPlayNum = null;
    target.imgPDF = null;
    target.pdfLayout = null;
    target.tvPrice = null;
    target.tvBuy = null;
    target.layoutToast = null;
    target.tvJJ = null;
    target.tvList = null;
    target.btnLayout = null;
    target.line2 = null;
    target.tvToast1 = null;
    target.tvBookContentMore = null;
    target.imgJJ = null;
    target.JJlayout = null;
    target.listRecord = null;
    target.imgLayout = null;

    // Listeners are removed before the references are dropped; otherwise the views would keep
    // anonymous listeners that capture target and could still call onViewClicked after unbind.
    headLayoutClickView.setOnClickListener(null);
    headLayoutClickView = null;
    rightLayout1ClickView.setOnClickListener(null);
    rightLayout1ClickView = null;
    rightLayoutClickView.setOnClickListener(null);
    rightLayoutClickView = null;
    imgMpClickView.setOnClickListener(null);
    imgMpClickView = null;
    pdfLayoutClickView.setOnClickListener(null);
    pdfLayoutClickView = null;
    tvBuyClickView.setOnClickListener(null);
    tvBuyClickView = null;
    tvJJClickView.setOnClickListener(null);
    tvJJClickView = null;
    tvListClickView.setOnClickListener(null);
    tvListClickView = null;

    // Clearing target last makes any further unbind throw instead of running again on stale
    // fields.
    this.target = null;
  }
}
