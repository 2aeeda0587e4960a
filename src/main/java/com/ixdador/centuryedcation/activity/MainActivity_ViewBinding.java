/*
 * Finds MainActivity's first tab TextView under a root view at construction and nulls it again on
 * unbind; the one-argument constructor uses the window's decor view as that root.
 */
package com.ixdador.centuryedcation.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdador.centuryedcation.R;

/**
 * Binds MainActivity's one @BindView field, the first bottom tab.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws at construction when the id is absent or the view is not a
    // TextView, so layout changes show up here.
    target.id_tab_rb_a = Utils.findRequiredViewAsType(source, R.id.id_tab_rb_a, "field 'id_tab_rb_a'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_tab_rb_a = null;
  }
}
