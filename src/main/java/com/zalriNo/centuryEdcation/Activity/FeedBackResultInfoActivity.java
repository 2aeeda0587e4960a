/*
 * Shows the details of a single feedback item passed in the "Bean" extra, reusing the list
 * screen's layout with the list hidden. When the item is handled but unread, getData first posts
 * its id to the server. onCompleteSu then fills the view, and isFulsh is set so that onDestroy
 * posts an event that makes FeedBackResultActivity reload. Any other item is shown right away by
 * initView.
 */
package com.zalriNo.centuryEdcation.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.king.percent.support.PercentLinearLayout;
import com.zalriNo.centuryEdcation.Application.MyApplication;
import com.zalriNo.centuryEdcation.Bean.FeedBackBean;
import com.zalriNo.centuryEdcation.R;
import com.zalriNo.centuryEdcation.Utils.DialogUtil;
import com.zalriNo.centuryEdcation.Utils.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FeedBackResultInfoActivity extends BaseActivity implements HttpUtil.OnQueueComplete {
    TextView homeSearch;
    RelativeLayout headLayout;
    ListView ltview;
    TextView tvSuggest;
    TextView tvKF;
    TextView tvFeedBack;
    PercentLinearLayout feedbackLayout;

    private HttpUtil httpUtil;

    private boolean isFulsh = false;

    private FeedBackBean backBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the same layout as the list screen, and initView switches it to detail mode by
        // hiding ltview and showing feedbackLayout.
        setContentView(R.layout.feed_back__result_layout);
        ButterKnife.bind(this);
        MyApplication.getInstance().pushActivity(this);
        homeSearch.setText("详情");
        httpUtil = new HttpUtil();
        httpUtil.setComplete(this);
        backBean = (FeedBackBean) getIntent().getSerializableExtra("Bean");
        // If the bean is null, neither branch runs and the screen shows only the header title.
        if (backBean != null) {
            // For example, handled 1 and read 0 sends the request; handled 1 and read 1, or
            // handled 0, goes straight to initView.
            if (backBean.isIsHandle() == 1 && backBean.getIsRead() == 0) {
                getData();
            } else {
                initView();
            }
        }
    }

    private void initView() {
        ltview.setVisibility(View.GONE);
        feedbackLayout.setVisibility(View.VISIBLE);
        if (backBean != null) {
            tvSuggest.setText(backBean.getContent());
            // The reply text is set only for handled items; otherwise tvKF and tvFeedBack keep
            // their visibility from the layout.
            if (backBean.isIsHandle() == 1) {
                tvKF.setVisibility(View.VISIBLE);
                tvFeedBack.setVisibility(View.VISIBLE);
                tvFeedBack.setText(backBean.getHandleResult());
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_layout:
                finish();
                CheckActivityOut();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().popActivity(this);
        // The event is sent only when getData ran, so the list screen reloads only after a request
        // was made for this item.
        if (isFulsh) {
            EventBus.getDefault().post("");
        }
    }

    private void getData() {
        // This is set before the request, so the list reloads on close even if the request fails.
        isFulsh = true;
        String tUrl = getInterfaceUrl(12, 1211);
        Map<String, String> parames = new HashMap<String, String>();
        parames.put("id", "" + backBean.getFeedId());
        httpUtil.postHttpQueue(FeedBackResultInfoActivity.this, parames, tUrl, 100, true);
    }

    @Override
    public void onCompleteSu(String result, int Url) {
        DialogUtil.dismissDialog();
        // The response body is ignored, and the view is filled from the bean passed in through the
        // intent.
        initView();
    }

    @Override
    public void onCompleteFail(String result, int Url) {
        DialogUtil.dismissDialog();
        // On failure initView is not called, so the details stay hidden.
        Elog("FeedBackActivity", "onCompleteFail => " + result);
    }
}
