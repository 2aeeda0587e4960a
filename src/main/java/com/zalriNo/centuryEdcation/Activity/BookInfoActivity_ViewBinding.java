/*
 * Connects the fields of a BookInfoActivity to views in its layout and sends clicks on fourteen of
 * those views to the activity's onViewClicked method. The constructor looks up each view by
 * resource id through the ButterKnife Finder, casts it to the field's type and stores it on the
 * target. For each clickable view it also keeps its own reference so the listener can be removed
 * later. unbind reverses this by nulling the activity fields, detaching every listener and then
 * clearing target, so it can run once per binding.
 */
package com.zalriNo.centuryEdcation.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.zalriNo.centuryEdcation.R;

/**
 * T is bounded by BookInfoActivity so the same binding also serves any subclass. The fields it
 * assigns on the target must be reachable from this package.
 */
public class BookInfoActivity_ViewBinding<T extends BookInfoActivity> implements Unbinder {
  /**
   * Non-null from the constructor until unbind finishes. unbind uses null here to detect a second
   * call.
   */
  protected T target;

  /**
   * This and the other private View fields hold the views that got click listeners, so unbind can
   * detach them. Three of them (tvToast3, buyBookLayout, right_layout) have no matching field on
   * the target and are reachable only here.
   */
  private View imgDelView;

  private View btnView;

  private View layoutRecordView;

  private View layoutPwdView;

  private View layoutVedioView;

  private View saoLayoutView;

  private View buyBookLayView;

  private View tvBuyBookView;

  private View headLayoutView;

  private View bookMoreLayoutView;

  private View right_layout1View;

  private View tvToast3View;

  private View buyBookLayoutView;

  private View rightLayoutView;

  /**
   * source is the object the Finder searches for views by id. Every lookup is a required one: if
   * an id is absent from the inflated layout, the Finder throws and the quoted description names
   * the field or method in the error. Nothing is optional here.
   */
  public BookInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, because the raw View is kept
    // for unbind while the typed cast goes to the target.
    View view;
    // Clickable views are found first and cast second, not with findRequiredViewAsType, because
    // the same uncast View is also needed for the listener and the private field.
    view = finder.findRequiredView(source, R.id.imgDel, "field 'imgDel' and method 'onViewClicked'");
    target.imgDel = finder.castView(view, R.id.imgDel, "field 'imgDel'", ImageView.class);
    imgDelView = view;
    // The debouncing listener drops a click that arrives while an earlier click from any such
    // listener is still being handled. A fast double tap therefore calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener in this constructor forwards to this single method with the view that was
        // clicked. onViewClicked must tell them apart, for example by the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    // Views that only need a field are found and cast in one call. A view of the wrong class in
    // the layout fails here with the description in the message.
    target.tvBookContentMore = finder.findRequiredViewAsType(source, R.id.tvBookContentMore, "field 'tvBookContentMore'", TextView.class);
    target.moreLayout = finder.findRequiredViewAsType(source, R.id.moreLayout, "field 'moreLayout'", PercentLinearLayout.class);
    target.bodyLayout = finder.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", PercentRelativeLayout.class);
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.noDataLayout = finder.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", PercentRelativeLayout.class);
    view = finder.findRequiredView(source, R.id.layoutRecord, "field 'layoutRecord' and method 'onViewClicked'");
    target.layoutRecord = finder.castView(view, R.id.layoutRecord, "field 'layoutRecord'", PercentLinearLayout.class);
    layoutRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutPwd, "field 'layoutPwd' and method 'onViewClicked'");
    target.layoutPwd = finder.castView(view, R.id.layoutPwd, "field 'layoutPwd'", PercentLinearLayout.class);
    layoutPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgCollent = finder.findRequiredViewAsType(source, R.id.imgCollent, "field 'imgCollent'", ImageView.class);
    target.imgVedio = finder.findRequiredViewAsType(source, R.id.imgVedio, "field 'imgVedio'", ImageView.class);
    target.tvVedio = finder.findRequiredViewAsType(source, R.id.tvVedio, "field 'tvVedio'", TextView.class);
    view = finder.findRequiredView(source, R.id.layoutVedio, "field 'layoutVedio' and method 'onViewClicked'");
    target.layoutVedio = finder.castView(view, R.id.layoutVedio, "field 'layoutVedio'", PercentLinearLayout.class);
    layoutVedioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.saoLayout, "field 'saoLayout' and method 'onViewClicked'");
    target.saoLayout = finder.castView(view, R.id.saoLayout, "field 'saoLayout'", PercentLinearLayout.class);
    saoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.bottomLayout = finder.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", PercentLinearLayout.class);
    target.otherLayout = finder.findRequiredViewAsType(source, R.id.otherLayout, "field 'otherLayout'", PercentLinearLayout.class);
    target.tvNum = finder.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvAllTime = finder.findRequiredViewAsType(source, R.id.tvAllTime, "field 'tvAllTime'", TextView.class);
    target.tvBuy = finder.findRequiredViewAsType(source, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    // The layout id tv_Price differs from the field name tvPrice. Binding follows the id, so
    // renaming either one means updating this line and the matching line in unbind.
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_Price, "field 'tvPrice'", TextView.class);
    view = finder.findRequiredView(source, R.id.buyBookLay, "field 'buyBookLay' and method 'onViewClicked'");
    target.buyBookLay = finder.castView(view, R.id.buyBookLay, "field 'buyBookLay'", PercentLinearLayout.class);
    buyBookLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tvBuyBook, "field 'tvBuyBook' and method 'onViewClicked'");
    target.tvBuyBook = finder.castView(view, R.id.tvBuyBook, "field 'tvBuyBook'", TextView.class);
    tvBuyBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The id head_layout is bound to the field headLayout, so the id spelling and the field name
    // are not the same.
    view = finder.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onViewClicked'");
    target.headLayout = finder.castView(view, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    headLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.bookImg = finder.findRequiredViewAsType(source, R.id.bookImg, "field 'bookImg'", ImageView.class);
    target.tvBookName = finder.findRequiredViewAsType(source, R.id.tv_BookName, "field 'tvBookName'", TextView.class);
    target.tvAuthor = finder.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    view = finder.findRequiredView(source, R.id.bookMore_layout, "field 'bookMoreLayout' and method 'onViewClicked'");
    target.bookMoreLayout = finder.castView(view, R.id.bookMore_layout, "field 'bookMoreLayout'", RelativeLayout.class);
    bookMoreLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvBookContent = finder.findRequiredViewAsType(source, R.id.tvBookContent, "field 'tvBookContent'", TextView.class);
    target.gallery = finder.findRequiredViewAsType(source, R.id.gallery, "field 'gallery'", Gallery.class);
    target.tvRecord = finder.findRequiredViewAsType(source, R.id.tvRecord, "field 'tvRecord'", TextView.class);
    target.imgRecord = finder.findRequiredViewAsType(source, R.id.imgRecord, "field 'imgRecord'", ImageView.class);
    target.imgpwd = finder.findRequiredViewAsType(source, R.id.imgpwd, "field 'imgpwd'", ImageView.class);
    target.tvPwd = finder.findRequiredViewAsType(source, R.id.tvPwd, "field 'tvPwd'", TextView.class);
    // id_ebook is used both as the layout id and as the field name.
    target.id_ebook = finder.findRequiredViewAsType(source, R.id.id_ebook, "field 'id_ebook'", PercentLinearLayout.class);
    view = finder.findRequiredView(source, R.id.right_layout1, "field 'right_layout1' and method 'onViewClicked'");
    target.right_layout1 = finder.castView(view, R.id.right_layout1, "field 'right_layout1'", RelativeLayout.class);
    right_layout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvReadBook = finder.findRequiredViewAsType(source, R.id.tvReadBook, "field 'tvReadBook'", TextView.class);
    // tvToast3 is bound only for its click, so there is no target field to set. The description
    // names only the method.
    view = finder.findRequiredView(source, R.id.tvToast3, "method 'onViewClicked'");
    tvToast3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // buyBookLayout is a different id from buyBookLay above, and it is also bound only for clicks.
    view = finder.findRequiredView(source, R.id.buyBookLayout, "method 'onViewClicked'");
    buyBookLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // right_layout has only a listener, while right_layout1 above also has a field.
    view = finder.findRequiredView(source, R.id.right_layout, "method 'onViewClicked'");
    rightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Meant to be called once when the activity's views are no longer needed. Afterwards any
   * activity code that reads these fields gets null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of nulling fields twice or
    // calling setOnClickListener on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field drops the activity's references to its views, so the view tree can
    // be garbage collected after unbind.
    target.imgDel = null;
    target.tvBookContentMore = null;
    target.moreLayout = null;
    target.bodyLayout = null;
    target.btn = null;
    target.noDataLayout = null;
    target.layoutRecord = null;
    target.layoutPwd = null;
    target.imgCollent = null;
    target.imgVedio = null;
    target.tvVedio = null;
    target.layoutVedio = null;
    target.saoLayout = null;
    target.bottomLayout = null;
    target.otherLayout = null;
    target.tvNum = null;
    target.tvAllTime = null;
    target.tvBuy = null;
    target.tvPrice = null;
    target.buyBookLay = null;
    target.tvBuyBook = null;
    target.headLayout = null;
    target.bookImg = null;
    target.tvBookName = null;
    target.tvAuthor = null;
    target.bookMoreLayout = null;
    target.tvBookContent = null;
    target.gallery = null;
    target.tvRecord = null;
    target.imgRecord = null;
    target.imgpwd = null;
    target.tvPwd = null;
    target.id_ebook = null;
    target.right_layout1 = null;
    target.tvReadBook = null;

    // Each listener is an anonymous class that captures target. Removing it stops the views from
    // keeping the activity reachable and stops clicks from reaching onViewClicked after unbinding.
    imgDelView.setOnClickListener(null);
    imgDelView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    layoutRecordView.setOnClickListener(null);
    layoutRecordView = null;
    layoutPwdView.setOnClickListener(null);
    layoutPwdView = null;
    layoutVedioView.setOnClickListener(null);
    layoutVedioView = null;
    saoLayoutView.setOnClickListener(null);
    saoLayoutView = null;
    buyBookLayView.setOnClickListener(null);
    buyBookLayView = null;
    tvBuyBookView.setOnClickListener(null);
    tvBuyBookView = null;
    headLayoutView.setOnClickListener(null);
    headLayoutView = null;
    bookMoreLayoutView.setOnClickListener(null);
    bookMoreLayoutView = null;
    right_layout1View.setOnClickListener(null);
    right_layout1View = null;
    tvToast3View.setOnClickListener(null);
    tvToast3View = null;
    buyBookLayoutView.setOnClickListener(null);
    buyBookLayoutView = null;
    rightLayoutView.setOnClickListener(null);
    rightLayoutView = null;

    // target is cleared last, after every field and listener has been handled. This null is what
    // makes a repeated unbind throw.
    this.target = null;
  }
}
