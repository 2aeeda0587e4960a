/*
 * Generated ButterKnife binding that looks up downList in the fragment's view when constructed and
 * clears that field when unbind is called; unbind works only once, since it forgets the target and
 * a second call throws.
 */
package com.ixdador.centuryedcation.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdador.centuryedcation.R;

public class CopyDownLoadManagerFragment_ViewBinding implements Unbinder {
  private CopyDownLoadManagerFragment target;

  public CopyDownLoadManagerFragment_ViewBinding(CopyDownLoadManagerFragment target,
      View source) {
    this.target = target;

    target.downList = Utils.findRequiredViewAsType(source, R.id.downList, "field 'downList'", ListView.class);
  }

  @Override
  public void unbind() {
    CopyDownLoadManagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.downList = null;
  }
}
