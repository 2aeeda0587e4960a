/*
 * Connects WeiKeVedioInfoActivity's view fields to views in its layout, routes eight clickable
 * views to its single onViewClicked handler, and undoes all of it in unbind. The two-argument
 * constructor does the work: each lookup resolves an id under the given root and assigns the
 * activity field. Each clickable view is also kept in a private field so unbind can later detach
 * its listener. unbind must run after the constructor and at most once, because a second call
 * throws.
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
import com.king.percent.support.PercentRelativeLayout;
import com.ixdador.centuryedcation.R;
import com.maning.mnvideoplayerlibrary.player.MNViderPlayer;

public class WeiKeVedioInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null and uses that null as its already-cleared
   * guard.
   */
  private WeiKeVedioInfoActivity target;

  /**
   * Clickable views are kept apart from the activity's own fields because unbind nulls those
   * fields first and still needs these references to remove the listeners.
   */
  private View headLayoutClickView;
  private View rightLayout1ClickView;
  private View rightLayoutClickView;
  private View imgMpClickView;
  private View pdfLayoutClickView;
  private View tvBuyClickView;
  private View tvJJClickView;
  private View tvListClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must be set
   * before this runs or the required lookups find nothing and fail.
   */
  public WeiKeVedioInfoActivity_ViewBinding(WeiKeVedioInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id ends binding with an error whose text includes the
   * quoted description, and a view of the wrong class fails the cast the same way. Because
   * assignments run in order, such a failure leaves earlier fields set and later ones untouched.
   */
  public WeiKeVedioInfoActivity_ViewBinding(final WeiKeVedioInfoActivity target, View source) {
    this.target = target;

    View view;
    target.backSign = Utils.findRequiredViewAsType(source, R.id.back_sign, "field 'backSign'", ImageView.class);
    // Found as a plain View first so the same reference serves both the typed field and the
    // listener below.
    view = Utils.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onViewClicked'");
    target.headLayout = Utils.castView(view, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    headLayoutClickView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled. Every clickable view here forwards to the same onViewClicked, which has to tell
    // them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeSearch = Utils.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", TextView.class);
    target.imgCollent = Utils.findRequiredViewAsType(source, R.id.imgCollent, "field 'imgCollent'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.right_layout1, "field 'rightLayout1' and method 'onViewClicked'");
    target.rightLayout1 = Utils.castView(view, R.id.right_layout1, "field 'rightLayout1'", RelativeLayout.class);
    rightLayout1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.imgShare, "field 'imgShare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.right_layout, "field 'rightLayout' and method 'onViewClicked'");
    target.rightLayout = Utils.castView(view, R.id.right_layout, "field 'rightLayout'", RelativeLayout.class);
    rightLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", PercentRelativeLayout.class);
    // The player is bound like any other view; nothing here starts or stops it.
    target.mnViderPlayer = Utils.findRequiredViewAsType(source, R.id.mn_videoplayer, "field 'mnViderPlayer'", MNViderPlayer.class);
    target.vedioBG = Utils.findRequiredViewAsType(source, R.id.vedioBG, "field 'vedioBG'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imgMp, "field 'imgMp' and method 'onViewClicked'");
    target.imgMp = Utils.castView(view, R.id.imgMp, "field 'imgMp'", ImageView.class);
    imgMpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mnp4Layout = Utils.findRequiredViewAsType(source, R.id.mnp4Layout, "field 'mnp4Layout'", PercentRelativeLayout.class);
    target.vName = Utils.findRequiredViewAsType(source, R.id.vName, "field 'vName'", TextView.class);
    target.tvPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_playNum, "field 'tvPlayNum'", TextView.class);
    target.imgPDF = Utils.findRequiredViewAsType(source, R.id.imgPDF, "field 'imgPDF'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pdfLayout, "field 'pdfLayout' and method 'onViewClicked'");
    target.pdfLayout = Utils.castView(view, R.id.pdfLayout, "field 'pdfLayout'", PercentRelativeLayout.class);
    pdfLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_Price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvBuy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    tvBuyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutToast = Utils.findRequiredViewAsType(source, R.id.layoutToast, "field 'layoutToast'", PercentRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvJJ, "field 'tvJJ' and method 'onViewClicked'");
    target.tvJJ = Utils.castView(view, R.id.tvJJ, "field 'tvJJ'", TextView.class);
    tvJJClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvList, "field 'tvList' and method 'onViewClicked'");
    target.tvList = Utils.castView(view, R.id.tvList, "field 'tvList'", TextView.class);
    tvListClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btnLayout, "field 'btnLayout'", PercentLinearLayout.class);
    // Bound without a cast, so a view of any class with this id is accepted.
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.tvToast1 = Utils.findRequiredViewAsType(source, R.id.tvToast1, "field 'tvToast1'", TextView.class);
    target.tvBookContentMore = Utils.findRequiredViewAsType(source, R.id.tvBookContentMore, "field 'tvBookContentMore'", TextView.class);
    target.imgJJ = Utils.findRequiredViewAsType(source, R.id.img_JJ, "field 'imgJJ'", ImageView.class);
    target.JJlayout = Utils.findRequiredViewAsType(source, R.id.JJlayout, "field 'JJlayout'", PercentRelativeLayout.class);
    target.listRecord = Utils.findRequiredViewAsType(source, R.id.listRecord, "field 'listRecord'", ListView.class);
    target.imgLayout = Utils.findRequiredViewAsType(source, R.id.imgLayout, "field 'imgLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field so the rest of the method can still
    // reach the activity.
    WeiKeVedioInfoActivity target = this.target;
    // The first call leaves target null, so a second unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once bindings are cleared.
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

    // Removing each listener breaks the link from the view back to the activity held by its
    // anonymous listener.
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
  }
}
