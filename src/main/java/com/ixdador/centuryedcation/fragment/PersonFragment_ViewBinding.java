/*
 * Fills four of PersonFragment's view fields from the inflated source view, each checked for both
 * its id and its expected class. It sets no listeners, so unbind only nulls those fields and its
 * own target reference.
 */
package com.ixdador.centuryedcation.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.king.percent.support.PercentRelativeLayout;
import com.ixdador.centuryedcation.R;

public class PersonFragment_ViewBinding implements Unbinder {
  private PersonFragment target;

  @UiThread
  public PersonFragment_ViewBinding(PersonFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the error that is raised when this id is missing or holds
    // another view type.
    target.dataList = Utils.findRequiredViewAsType(source, R.id.dataList, "field 'dataList'", ListView.class);
    target.botomLayout = Utils.findRequiredViewAsType(source, R.id.botomLayout, "field 'botomLayout'", PercentRelativeLayout.class);
    target.id_notice = Utils.findRequiredViewAsType(source, R.id.id_notice, "field 'id_notice'", ConstraintLayout.class);
    target.noticeNum = Utils.findRequiredViewAsType(source, R.id.noticeNum, "field 'noticeNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonFragment target = this.target;
    // Only the first unbind passes this check; later calls throw IllegalStateException because
    // target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataList = null;
    target.botomLayout = null;
    target.id_notice = null;
    target.noticeNum = null;
  }
}
