/*
 * Connects FeedBackActivity's annotated view fields to its layout and attaches debouncing click
 * listeners that call onViewClicked for head_layout, commit and right_layout. Each of those three
 * views is also kept in a field here so unbind can remove its listener. unbind sets every field it
 * filled on the activity to null and clears target, so it can run only once.
 */
package com.ixdador.centuryedcation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.percent.support.PercentLinearLayout;
import com.ixdador.centuryedcation.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
    private FeedBackActivity target;

    /**
     * The head_layout, commit and right_layout views, in that order, held only so unbind can
     * detach their listeners.
     */
    private View view7f0901a2;
    private View view7f0900f4;
    private View view7f090336;

    public FeedBackActivity_ViewBinding(FeedBackActivity target) {
        // Searches from the decor view, the root of the whole window, so views anywhere in the
        // content layout are found.
        this(target, target.getWindow().getDecorView());
    }

    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        this.target = target;

        View view;
        // A view that is both a field and a click target is looked up once, cast to the field's
        // type, and then given its listener.
        view = Utils.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onViewClicked'");
        // castView throws, naming the field, if the view found is not a RelativeLayout.
        target.headLayout = Utils.castView(view, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
        view7f0901a2 = view;
        // DebouncingOnClickListener drops clicks that arrive before its posted reset runs on the
        // main thread, so two taps handled in the same main-loop pass call onViewClicked only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Fields without a click handler use findRequiredViewAsType, which finds and casts the
        // view in one call.
        target.homeSearch = Utils.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", TextView.class);
        target.feedbackEdt = Utils.findRequiredViewAsType(source, R.id.feedback_edt, "field 'feedbackEdt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
        target.commit = Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
        view7f0900f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvManager = Utils.findRequiredViewAsType(source, R.id.tvManager, "field 'tvManager'", TextView.class);
        view =  Utils.findRequiredView(source, R.id.right_layout, "field 'rightLayout' and method 'onViewClicked'");
        target.rightLayout = Utils.castView(view, R.id.right_layout, "field 'rightLayout'", RelativeLayout.class);
        view7f090336 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvEmial = Utils.findRequiredViewAsType(source, R.id.tvEmial, "field 'tvEmial'", TextView.class);
        target.emialLayout = Utils.findRequiredViewAsType(source, R.id.emialLayout, "field 'emialLayout'", PercentLinearLayout.class);
        target.tvQQ = Utils.findRequiredViewAsType(source, R.id.tvQQ, "field 'tvQQ'", TextView.class);
        target.qqLayout = Utils.findRequiredViewAsType(source, R.id.qqLayout, "field 'qqLayout'", PercentLinearLayout.class);
        target.imgToast = Utils.findRequiredViewAsType(source, R.id.imgToast, "field 'imgToast'", ImageView.class);
    }

    @Override
    public void unbind() {
        FeedBackActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headLayout = null;
        target.homeSearch = null;
        target.feedbackEdt = null;
        target.commit = null;
        target.tvManager = null;
        target.rightLayout = null;
        target.tvEmial = null;
        target.emialLayout = null;
        target.tvQQ = null;
        target.qqLayout = null;
        target.imgToast = null;

        // Removing the listeners drops the reference to the activity that each anonymous listener
        // captured.
        view7f0901a2.setOnClickListener(null);
        view7f0901a2 = null;
        view7f0900f4.setOnClickListener(null);
        view7f0900f4 = null;
        view7f090336.setOnClickListener(null);
        view7f090336 = null;
    }
}
