/*
 * Shows the about screen, with a heading and a title made of the app name, "v" and getVersion(); a
 * tap on the header closes it. The activity is pushed onto MyApplication's stack on create and
 * popped on destroy.
 */
package com.zalriNo.centuryEdcation.Activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalriNo.centuryEdcation.Application.MyApplication;
import com.zalriNo.centuryEdcation.R;

public class AboutActivity extends BaseActivity {/*关于页面Activity*/

    TextView homeSearch;
    TextView tvTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_layout);
        // ButterKnife.bind fills homeSearch and tvTitle, so it must run before the setText calls
        // below or they hit null fields.
        ButterKnife.bind(this);
        homeSearch.setText("关于我们");
        tvTitle.setText("上教英语 v"+getVersion());

        MyApplication.getInstance().pushActivity(this);
    }

    public void onViewClicked() {
        finish();
        CheckActivityOut();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().popActivity(this);
    }
}
