/*
 * Shows the test layout, adds itself to MyApplication's activity tracking on creation and removes
 * itself on destruction; tapping head_layout closes it.
 */
package com.ixdador.centuryedcation.activity;

import android.os.Bundle;

import butterknife.OnClick;

import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.application.MyApplication;

public class TestActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test);
        MyApplication.getInstance().pushActivity(this);
    }

    /**
     * Takes no View, so its binding calls it without arguments.
     */
    @OnClick(R.id.head_layout)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().popActivity(this);
    }
}
