package com.zalriNo.centuryEdcation.Fragment;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalriNo.centuryEdcation.R;

/**
 * Keeps the fragment from bind until unbind. The constructor writes the download list straight
 * into the target's field.
 */
public class CopyDownLoadManagerFragment_ViewBinding<T extends CopyDownLoadManagerFragment> implements Unbinder {
  protected T target;

  public CopyDownLoadManagerFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.downList = finder.findRequiredViewAsType(source, R.id.downList, "field 'downList'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.downList = null;

    this.target = null;
  }
}
