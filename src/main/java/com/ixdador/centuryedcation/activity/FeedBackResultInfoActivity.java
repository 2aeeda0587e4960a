/*
 * Shows one feedback entry passed in the "Bean" intent extra: the user's text and, once the entry
 * is handled, the reply. If the entry is handled but not yet read, it first posts the entry id to
 * the server and builds the detail views only when that call succeeds. Otherwise it builds them at
 * once. A screen that made that call posts an empty-string event on EventBus when it is destroyed.
 * Header taps close the screen.
 */
package com.ixdador.centuryedcation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.king.percent.support.PercentLinearLayout;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.application.MyApplication;
import com.ixdador.centuryedcation.bean.FeedBackBean;
import com.zalrino.core.utils.DialogUtil;
import com.ixdador.centuryedcation.utils.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FeedBackResultInfoActivity extends BaseActivity implements HttpUtil.OnQueueComplete {

    @BindView(R.id.head_layout)
    RelativeLayout headLayout;
    @BindView(R.id.home_search)
    TextView homeSearch;
    @BindView(R.id.ltview)
    ListView ltview;
    private FeedBackBean backBean;
    private HttpUtil httpUtil;
    private boolean isFulsh;
    @BindView(R.id.tvSuggest)
    TextView tvSuggest;
    @BindView(R.id.tvKF)
    TextView tvKF;
    @BindView(R.id.tvFeedBack)
    TextView tvFeedBack;
    @BindView(R.id.feedbackLayout)
    PercentLinearLayout feedbackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feed_back__result_layout);
        ButterKnife.bind(this);
        MyApplication.getInstance().pushActivity(this);
        homeSearch.setText("详情");
        httpUtil = new HttpUtil();
        httpUtil.setComplete(this);
        backBean = (FeedBackBean) getIntent().getSerializableExtra("Bean");
        if(backBean!=null){
            // Example: isIsHandle 1 with getIsRead 0 takes the request path, while isIsHandle 0,
            // or a read entry, renders straight away. With no bean, only the title is set and
            // neither branch runs.
            if(backBean.isIsHandle()==1&&backBean.getIsRead()==0) {
                getData();
            }else {
                initView();
            }
        }

    }

    private void initView() {
        // The list is hidden and the detail panel shown. The customer-service label and the reply
        // keep their layout visibility unless the entry is handled.
        ltview.setVisibility(View.GONE);
        feedbackLayout.setVisibility(View.VISIBLE);
        if(backBean!=null){
            tvSuggest.setText(backBean.getContent());
            if(backBean.isIsHandle()==1){
                tvKF.setVisibility(View.VISIBLE);
                tvFeedBack.setVisibility(View.VISIBLE);
                tvFeedBack.setText(backBean.getHandleResult());
            }
        }

    }

    @OnClick(R.id.head_layout)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.head_layout) {
            finish();
        }
    }

    private void getData() {
        // Set before the request goes out, so the event in onDestroy fires even when the request
        // fails or the screen closes before a reply.
        isFulsh=true;
        String url = getInterfaceUrl(12,1211);
        Map<String, String> map = new HashMap<>();
        map.put("id", backBean.getFeedId()+"");
        httpUtil.postHttpQueue(this, map, url, 100, true);
    }

    @Override
    public void onCompleteSu(String result, int code) {
        DialogUtil.dismissDialog();
        // Only success reaches initView. After a failed request, the detail panel stays as the
        // layout left it.
        initView();
    }

    @Override
    public void onCompleteFail(String result, int code) {
        DialogUtil.dismissDialog();
        Elog("FeedBackActivity", "onCompleteFail => " + result);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().popActivity(this);
        // Only screens that sent the request post the event. A screen that rendered straight away
        // closes silently.
        if(isFulsh) {
            EventBus.getDefault().post("");
        }
    }
}
