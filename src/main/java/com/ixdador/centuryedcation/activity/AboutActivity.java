/*
 * Shows an about screen: onCreate inflates about_layout, binds views through ButterKnife, sets the
 * header text and a version title, loads the logo, and registers the activity with MyApplication,
 * which onDestroy undoes. Taps on the header close the screen and taps on the tv_icp text open a
 * web page.
 */
package com.ixdador.centuryedcation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.application.MyApplication;
import com.ixdador.centuryedcation.utils.ImageUtilsKt;
import com.ixdador.centuryedcation.utils.KtUtilsKt;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.img_about)
    ImageView imgAbout;
    @BindView(R.id.home_search)
    TextView homeSearch;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_icp)
    TextView tvIcp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_layout);
        // Must run after setContentView so the bound views exist; the fields used below are null
        // until it runs.
        ButterKnife.bind(this);
        homeSearch.setText("关于我们");
        tvTitle.setText("上教英语 v" + getVersion());
        // getDimension returns pixels as a float and the cast truncates it, so 27.5 becomes 27.
        ImageUtilsKt.loadImage(imgAbout, R.drawable.app_logo, ImageView.ScaleType.FIT_XY, (int)getResources().getDimension(R.dimen.dp_10), R.drawable.app_logo);
        MyApplication.getInstance().pushActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().popActivity(this);
    }

    @OnClick({R.id.head_layout, R.id.tv_icp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_layout:
                finish();
                break;
            case R.id.tv_icp:
                KtUtilsKt.openNewWeb(this, "https://beian.miit.gov.cn", false);
                break;
        }
    }
}
