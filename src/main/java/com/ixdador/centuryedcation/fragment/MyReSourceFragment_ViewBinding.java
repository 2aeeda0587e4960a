/*
 * Looks up listView and id_empty in the inflated view and stores them in MyReSourceFragment's
 * fields. unbind nulls both and lets go of the fragment. A missing or mistyped view makes the
 * constructor fail, and a second unbind throws IllegalStateException.
 */
package com.ixdador.centuryedcation.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdador.centuryedcation.R;

public class MyReSourceFragment_ViewBinding implements Unbinder {
    private MyReSourceFragment target;


    @UiThread
    public MyReSourceFragment_ViewBinding(MyReSourceFragment target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.id_empty = Utils.findRequiredViewAsType(source, R.id.id_empty, "field 'id_empty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyReSourceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated unbind stops at the guard above.
        this.target = null;

        target.listView = null;
        target.id_empty = null;

    }
}
