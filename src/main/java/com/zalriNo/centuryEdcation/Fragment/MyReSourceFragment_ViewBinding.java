/*
 * Fills MyReSourceFragment's listView and id_empty from the inflated layout and fails if either id
 * is absent. unbind nulls both fields and drops the fragment, so a second unbind throws.
 */
package com.zalriNo.centuryEdcation.Fragment;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalriNo.centuryEdcation.R;

public class MyReSourceFragment_ViewBinding<T extends MyReSourceFragment> implements Unbinder {
  protected T target;

  public MyReSourceFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.listView = finder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.id_empty = finder.findRequiredViewAsType(source, R.id.id_empty, "field 'id_empty'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, the fragment's view fields are null until the next bind.
    target.listView = null;
    target.id_empty = null;

    this.target = null;
  }
}
