/*
 * Shows the test layout, registers itself with the MyApplication instance while alive, and
 * finishes when onViewClicked runs.
 */
package com.zalriNo.centuryEdcation.Activity;

import android.os.Bundle;

import com.zalriNo.centuryEdcation.Application.MyApplication;
import com.zalriNo.centuryEdcation.R;

public class TestActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test);
        MyApplication.getInstance().pushActivity(this);
    }

    public void onViewClicked() {
        finish();
        CheckActivityOut();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the pushActivity call in onCreate, so each instance is handed back once it is
        // destroyed.
        MyApplication.getInstance().popActivity(this);
    }
}
