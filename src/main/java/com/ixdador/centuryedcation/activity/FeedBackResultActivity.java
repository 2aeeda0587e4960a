/*
 * Lists the user's feedback entries and opens FeedBackResultInfoActivity for the entry the user
 * taps. getData posts one request from onCreate, and upData, an EventBus subscriber for String
 * events on the main thread, posts it again. onCompleteSu parses the datas value into FeedBackBean
 * objects and gives the same list both to the adapter and to the field that click handling reads,
 * so rows and click positions stay in step.
 */
package com.ixdador.centuryedcation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.adpter.FeedBackAdp;
import com.ixdador.centuryedcation.application.MyApplication;
import com.ixdador.centuryedcation.bean.FeedBackBean;
import com.zalrino.core.utils.DialogUtil;
import com.ixdador.centuryedcation.utils.HttpUtil;
import com.ixdador.centuryedcation.utils.KingSoftParasJson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 反馈结果
 */
public class FeedBackResultActivity extends BaseActivity implements HttpUtil.OnQueueComplete {
    @BindView(R.id.head_layout)
    RelativeLayout headLayout;
    @BindView(R.id.home_search)
    TextView homeSearch;
    @BindView(R.id.ltview)
    ListView ltview;
    private FeedBackAdp feedBackAdp;
    private HttpUtil httpUtil;

    /**
     * Click positions index into this list, so on each successful parse it is replaced with the
     * same list that is passed to setData.
     */
    private ArrayList<FeedBackBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feed_back__result_layout);
        ButterKnife.bind(this);
        MyApplication.getInstance().pushActivity(this);
        homeSearch.setText("反馈结果");
        httpUtil = new HttpUtil();
        httpUtil.setComplete(this);
        feedBackAdp = new FeedBackAdp(this);
        ltview.setAdapter(feedBackAdp);
        // The list stays empty until the reply to this request arrives.
        getData();
        ltview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes list, which holds the same objects the adapter was given.
                FeedBackBean feedBackBean = list.get(position);
                Intent intent = new Intent(FeedBackResultActivity.this, FeedBackResultInfoActivity.class);
                Bundle bundle = new Bundle();
                // A null entry still starts the detail screen, but with an empty bundle and so
                // with no Bean extra.
                if (feedBackBean != null)
                    bundle.putSerializable("Bean", feedBackBean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }


    @OnClick(R.id.head_layout)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_layout:
                finish();
                break;
        }
    }

    /**
     * Any posted String triggers a reload, whatever its value; the type argument is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upData(String type) {
        getData();
    }

    private void getData() {
        //获取反馈结果列表
        String url = getInterfaceUrl(12, 1210);
        Map<String, String> params = new HashMap<>();
        params.put("content", "");
        // Code 100 is the only request this screen sends, so onCompleteSu does not check the
        // request code.
        httpUtil.postHttpQueue(this, params, url, 100, true);
    }

    /**
     * Reads the datas value as a string and parses it into FeedBackBean objects with
     * KingSoftParasJson. An empty value or a null parse result keeps the previous list and adapter
     * contents, and a JSON error is printed and otherwise ignored.
     */
    @Override
    public void onCompleteSu(String msg, int requestCode) {
        DialogUtil.dismissDialog();
        if (!isEmty(msg)) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(msg);
                String datas = jsonObject.getString("datas");
                if (!isEmty(datas)) {
                    ArrayList<FeedBackBean> feedBackBeans = KingSoftParasJson.getListByJson(datas, FeedBackBean.class);
                    if (feedBackBeans != null) {
                        list = feedBackBeans;
                        feedBackAdp.setData(feedBackBeans);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCompleteFail(String msg, int requestCode) {
        DialogUtil.dismissDialog();
        // A failure only closes the dialog and logs the message; the list keeps its old contents.
        Elog("FeedBackActivity", "onCompleteFail => " + msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the activity that onCreate pushed onto the application's activity stack.
        MyApplication.getInstance().popActivity(this);
    }
}
