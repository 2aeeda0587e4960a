/*
 * Binds the views of a book-detail layout into fields of BookInfoActivity and sends clicks from
 * fifteen of those views to the activity's single onViewClicked method. The constructor looks up
 * each view by resource id under a root view and casts it to the field's declared type. For each
 * clickable view it installs a debouncing listener that passes the clicked view to the activity.
 * It keeps its own references to those fifteen views so that unbind can later detach their
 * listeners. unbind works once: it nulls every activity field the constructor set and every
 * listener, and a second call throws IllegalStateException.
 */
package com.ixdador.centuryedcation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.shape.view.ShapeTextView;
import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.widgets.NoTouchRecycleView;

/**
 * Implements ButterKnife's Unbinder, so whoever creates this object owns it and must call unbind
 * exactly once, when the activity's views are no longer used.
 */
public class BookInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this object writes. It is set to null in unbind, and unbind checks
   * it to detect a repeated call.
   */
  private BookInfoActivity target;

  /**
   * Each xxxView field holds the same view that is stored in the activity field. unbind nulls the
   * activity fields first, so it needs these separate references to clear the listeners
   * afterwards.
   */
  private View imgDelView;

  private View btnView;

  private View layoutRecordView;

  private View layoutPwdView;

  private View imgCollentView;

  private View imgShareView;

  private View layoutVedioView;

  private View saoLayoutView;

  private View buyBookLayView;

  private View clDigitalBookView;

  private View clTrainingView;

  private View ibLeftView;

  private View bookMoreLayoutView;

  private View btnOnlineBuyView;

  /**
   * This is the only reference to the tvToast3 view. The activity gets no field for it, only its
   * clicks.
   */
  private View tvToast3View;

  /**
   * Uses the window's decor view as the lookup root. The activity's content view must already be
   * set, or the required lookups below throw.
   */
  public BookInfoActivity_ViewBinding(BookInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed order and stops at the first missing view or wrong type, because
   * ButterKnife's required lookups throw IllegalStateException. Fields bound before the failing
   * one stay set.
   */
  public BookInfoActivity_ViewBinding(final BookInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one call. The quoted description
    // appears only in the exception message when the id is missing or the view has a different
    // class.
    target.prlParent = Utils.findRequiredViewAsType(source, R.id.prlParent, "field 'prlParent'", PercentRelativeLayout.class);
    // Clickable views use two steps, findRequiredView and then castView, so the untyped View can
    // be kept in imgDelView and given a listener. The description names both the field and the
    // method so that a failure explains both uses.
    view = Utils.findRequiredView(source, R.id.imgDel, "field 'imgDel' and method 'onViewClicked'");
    target.imgDel = Utils.castView(view, R.id.imgDel, "field 'imgDel'", ImageView.class);
    imgDelView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances.
    // After one click it ignores further clicks on any of these views until the main thread
    // re-enables the flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same onViewClicked. The activity must tell
        // the sources apart by the passed view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.tvBookContentMore = Utils.findRequiredViewAsType(source, R.id.tvBookContentMore, "field 'tvBookContentMore'", TextView.class);
    target.moreLayout = Utils.findRequiredViewAsType(source, R.id.moreLayout, "field 'moreLayout'", PercentLinearLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", PercentRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutRecord, "field 'layoutRecord' and method 'onViewClicked'");
    target.layoutRecord = Utils.castView(view, R.id.layoutRecord, "field 'layoutRecord'", ConstraintLayout.class);
    layoutRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutPwd, "field 'layoutPwd' and method 'onViewClicked'");
    target.layoutPwd = Utils.castView(view, R.id.layoutPwd, "field 'layoutPwd'", ConstraintLayout.class);
    layoutPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgCollent, "field 'imgCollent' and method 'onViewClicked'");
    target.imgCollent = Utils.castView(view, R.id.imgCollent, "field 'imgCollent'", ImageView.class);
    imgCollentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgShare, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.imgShare, "field 'imgShare'", ImageView.class);
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutVedio, "field 'layoutVedio' and method 'onViewClicked'");
    target.layoutVedio = Utils.castView(view, R.id.layoutVedio, "field 'layoutVedio'", ConstraintLayout.class);
    layoutVedioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saoLayout, "field 'saoLayout' and method 'onViewClicked'");
    target.saoLayout = Utils.castView(view, R.id.saoLayout, "field 'saoLayout'", ConstraintLayout.class);
    saoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    target.otherLayout = Utils.findRequiredViewAsType(source, R.id.otherLayout, "field 'otherLayout'", PercentLinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvAllTime = Utils.findRequiredViewAsType(source, R.id.tvAllTime, "field 'tvAllTime'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    // Here the field name tvPrice differs from the resource id tv_Price. The error text uses the
    // field name, while the lookup uses the id.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_Price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buyBookLay, "field 'buyBookLay' and method 'onViewClicked'");
    target.buyBookLay = Utils.castView(view, R.id.buyBookLay, "field 'buyBookLay'", ConstraintLayout.class);
    buyBookLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, several ids are in snake case, for example cl_digital_book, while the fields
    // use camel case, for example clDigitalBook. A renamed id must be changed in R, while a
    // renamed field must be changed in the activity.
    view = Utils.findRequiredView(source, R.id.cl_digital_book, "field 'clDigitalBook' and method 'onViewClicked'");
    target.clDigitalBook = Utils.castView(view, R.id.cl_digital_book, "field 'clDigitalBook'", ConstraintLayout.class);
    clDigitalBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clDigitalBookPrice = Utils.findRequiredViewAsType(source, R.id.cl_digital_book_price, "field 'clDigitalBookPrice'", ConstraintLayout.class);
    target.tvDigitalBookPrice = Utils.findRequiredViewAsType(source, R.id.tv_digital_book_price, "field 'tvDigitalBookPrice'", TextView.class);
    target.tvDigitalBookDeadline = Utils.findRequiredViewAsType(source, R.id.tv_digital_book_deadline, "field 'tvDigitalBookDeadline'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_training, "field 'clTraining' and method 'onViewClicked'");
    target.clTraining = Utils.castView(view, R.id.cl_training, "field 'clTraining'", ConstraintLayout.class);
    clTrainingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_left, "field 'ibLeft' and method 'onViewClicked'");
    target.ibLeft = Utils.castView(view, R.id.ib_left, "field 'ibLeft'", ImageButton.class);
    ibLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bookImg = Utils.findRequiredViewAsType(source, R.id.bookImg, "field 'bookImg'", ImageView.class);
    target.stvEdition = Utils.findRequiredViewAsType(source, R.id.stv_edition, "field 'stvEdition'", ShapeTextView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_BookName, "field 'tvBookName'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bookMore_layout, "field 'bookMoreLayout' and method 'onViewClicked'");
    target.bookMoreLayout = Utils.castView(view, R.id.bookMore_layout, "field 'bookMoreLayout'", RelativeLayout.class);
    bookMoreLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBookContent = Utils.findRequiredViewAsType(source, R.id.tvBookContent, "field 'tvBookContent'", TextView.class);
    target.clBookMore = Utils.findRequiredViewAsType(source, R.id.clBookMore, "field 'clBookMore'", ConstraintLayout.class);
    target.recommendLayout = Utils.findRequiredViewAsType(source, R.id.recommendLayout, "field 'recommendLayout'", PercentRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_online_buy, "field 'btnOnlineBuy' and method 'onViewClicked'");
    target.btnOnlineBuy = Utils.castView(view, R.id.btn_online_buy, "field 'btnOnlineBuy'", Button.class);
    btnOnlineBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_books = Utils.findRequiredViewAsType(source, R.id.rv_books, "field 'rv_books'", NoTouchRecycleView.class);
    // The cast target is ConstraintLayout, so the tvReadBook element in the layout must be a
    // ConstraintLayout or a subclass of it, or this line throws.
    target.tvReadBook = Utils.findRequiredViewAsType(source, R.id.tvReadBook, "field 'tvReadBook'", ConstraintLayout.class);
    target.clOnlineEbookPrice = Utils.findRequiredViewAsType(source, R.id.cl_online_ebook_price, "field 'clOnlineEbookPrice'", ConstraintLayout.class);
    target.tvOnlineEbookPrice = Utils.findRequiredViewAsType(source, R.id.tv_online_ebook_price, "field 'tvOnlineEbookPrice'", TextView.class);
    // The view is bound for its click only. There is no castView call and no activity field, so
    // any View type is accepted for this id.
    view = Utils.findRequiredView(source, R.id.tvToast3, "method 'onViewClicked'");
    tvToast3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases all the bindings in two phases. First it nulls the activity's fields, then it removes
   * the click listeners and drops this object's own view references.
   */
  @Override
  public void unbind() {
    BookInfoActivity target = this.target;
    // A second call finds target already null and fails here, before it touches any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first marks the binding as used up even if a later step throws.
    this.target = null;

    // Nulling these fields removes the activity's references to its views, so the view tree is not
    // reachable through the activity after unbinding.
    target.prlParent = null;
    target.imgDel = null;
    target.tvBookContentMore = null;
    target.moreLayout = null;
    target.bodyLayout = null;
    target.btn = null;
    target.layoutRecord = null;
    target.layoutPwd = null;
    target.imgCollent = null;
    target.imgShare = null;
    target.layoutVedio = null;
    target.saoLayout = null;
    target.bottomLayout = null;
    target.otherLayout = null;
    target.tvNum = null;
    target.tvAllTime = null;
    target.tvBuy = null;
    target.tvPrice = null;
    target.buyBookLay = null;
    target.clDigitalBook = null;
    target.clDigitalBookPrice = null;
    target.tvDigitalBookPrice = null;
    target.tvDigitalBookDeadline = null;
    target.clTraining = null;
    target.ibLeft = null;
    target.bookImg = null;
    target.stvEdition = null;
    target.tvBookName = null;
    target.tvAuthor = null;
    target.bookMoreLayout = null;
    target.tvBookContent = null;
    target.clBookMore = null;
    target.recommendLayout = null;
    target.btnOnlineBuy = null;
    target.rv_books = null;
    target.tvReadBook = null;
    target.clOnlineEbookPrice = null;
    target.tvOnlineEbookPrice = null;

    // Each anonymous listener captures target. Removing the listeners means the views no longer
    // reach the activity through them. Each call relies on the constructor having completed,
    // because a partly failed constructor leaves these fields null.
    imgDelView.setOnClickListener(null);
    imgDelView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    layoutRecordView.setOnClickListener(null);
    layoutRecordView = null;
    layoutPwdView.setOnClickListener(null);
    layoutPwdView = null;
    imgCollentView.setOnClickListener(null);
    imgCollentView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    layoutVedioView.setOnClickListener(null);
    layoutVedioView = null;
    saoLayoutView.setOnClickListener(null);
    saoLayoutView = null;
    buyBookLayView.setOnClickListener(null);
    buyBookLayView = null;
    clDigitalBookView.setOnClickListener(null);
    clDigitalBookView = null;
    clTrainingView.setOnClickListener(null);
    clTrainingView = null;
    ibLeftView.setOnClickListener(null);
    ibLeftView = null;
    bookMoreLayoutView.setOnClickListener(null);
    bookMoreLayoutView = null;
    btnOnlineBuyView.setOnClickListener(null);
    btnOnlineBuyView = null;
    tvToast3View.setOnClickListener(null);
    tvToast3View = null;
  }
}
