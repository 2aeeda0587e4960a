/*
 * Connects a PDFActivity to its views. The constructor looks up the required head_layout and
 * pdfview views, stores them in the activity's fields, and makes head_layout clicks call the
 * activity's no-argument onViewClicked(). unbind undoes all of this and can run only once per
 * binding, because a second call finds target null and throws.
 */
package com.zalriNo.centuryEdcation.Activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.joanzapata.pdfview.PDFView;
import com.zalriNo.centuryEdcation.R;

public class PDFActivity_ViewBinding<T extends PDFActivity> implements Unbinder {
  protected T target;

  /**
   * The header view is kept here because unbind clears target.headLayout before it still has to
   * remove this view's listener.
   */
  private View headLayoutView;

  public PDFActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onViewClicked'");
    target.headLayout = finder.castView(view, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    headLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.pdfview = finder.findRequiredViewAsType(source, R.id.pdfview, "field 'pdfview'", PDFView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headLayout = null;
    target.pdfview = null;

    headLayoutView.setOnClickListener(null);
    headLayoutView = null;

    this.target = null;
  }
}
