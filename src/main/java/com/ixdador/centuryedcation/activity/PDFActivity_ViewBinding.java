/*
 * Binds PDFActivity's head_layout and pdfview from a root view and sends debounced clicks on
 * head_layout to onViewClicked(); unbind() clears both fields and the listener.
 */
package com.ixdador.centuryedcation.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.joanzapata.pdfview.PDFView;
import com.ixdador.centuryedcation.R;

public class PDFActivity_ViewBinding implements Unbinder {
  private PDFActivity target;

  private View view2131296674;

  public PDFActivity_ViewBinding(PDFActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PDFActivity_ViewBinding(final PDFActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onViewClicked'");
    target.headLayout = Utils.castView(view, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    // Kept only so unbind() can remove the click listener later.
    view2131296674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // pdfview gets no listener, so no separate view reference is kept for it.
    target.pdfview = Utils.findRequiredViewAsType(source, R.id.pdfview, "field 'pdfview'", PDFView.class);
  }

  @Override
  public void unbind() {
    PDFActivity target = this.target;
    // target is nulled on the first call, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headLayout = null;
    target.pdfview = null;

    view2131296674.setOnClickListener(null);
    view2131296674 = null;
  }
}
