/*
 * Binds DownLoadManagerFragment's four views from its inflated layout and later releases them. The
 * constructor runs from ButterKnife.bind in onCreateView and looks up each view by id and type,
 * and ButterKnife throws if a view is missing or mistyped. unbind, called in onDestroyView, nulls
 * the view fields and the target.
 */
package com.ixdador.centuryedcation.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.king.percent.support.PercentLinearLayout;
import com.ixdador.centuryedcation.R;

public class DownLoadManagerFragment_ViewBinding implements Unbinder {
  private DownLoadManagerFragment target;

  public DownLoadManagerFragment_ViewBinding(DownLoadManagerFragment target, View source) {
    this.target = target;

    target.downList = Utils.findRequiredViewAsType(source, R.id.downList, "field 'downList'", ListView.class);
    target.nImg = Utils.findRequiredViewAsType(source, R.id.n_img, "field 'nImg'", ImageView.class);
    target.nTvToast = Utils.findRequiredViewAsType(source, R.id.n_tvToast, "field 'nTvToast'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", PercentLinearLayout.class);
  }

  @Override
  public void unbind() {
    DownLoadManagerFragment target = this.target;
    // Calling unbind twice throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.downList = null;
    target.nImg = null;
    target.nTvToast = null;
    target.noDataLayout = null;
  }
}
