/*
 * Shows the list of feedback items fetched from the server and opens one item's detail screen when
 * it is tapped. onCreate binds the views, registers this activity as the HttpUtil callback,
 * attaches the adapter and calls getData to post the request. onCompleteSu parses the "datas"
 * array into FeedBackBean objects and gives the same list to the adapter and the list field, so a
 * tapped row's position picks the matching bean. upData calls getData again, so any String event
 * delivered to it reloads the list.
 */
package com.zalriNo.centuryEdcation.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalriNo.centuryEdcation.Adpter.FeedBackAdp;
import com.zalriNo.centuryEdcation.Application.MyApplication;
import com.zalriNo.centuryEdcation.Bean.FeedBackBean;
import com.zalriNo.centuryEdcation.R;
import com.zalriNo.centuryEdcation.Utils.DialogUtil;
import com.zalriNo.centuryEdcation.Utils.HttpUtil;
import com.zalriNo.centuryEdcation.Utils.KingSoftParasJson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class FeedBackResultActivity extends BaseActivity implements HttpUtil.OnQueueComplete{
    TextView homeSearch;
    RelativeLayout headLayout;
    ListView ltview;

    private HttpUtil httpUtil;

    private FeedBackAdp feedBackAdp;

    /**
     * Starts empty and is replaced only when a parse succeeds, so it always holds the same items
     * the adapter shows.
     */
    private ArrayList<FeedBackBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feed_back__result_layout);
        // Must run before homeSearch and ltview are used, because those fields are null until the
        // binding fills them.
        ButterKnife.bind(this);
        MyApplication.getInstance().pushActivity(this);
        homeSearch.setText("反馈结果");
        httpUtil = new HttpUtil();
        // Responses to postHttpQueue come back through onCompleteSu and onCompleteFail on this
        // activity.
        httpUtil.setComplete(this);
        feedBackAdp = new FeedBackAdp(this);
        ltview.setAdapter(feedBackAdp);
        getData();
        ltview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Valid because list and the adapter data are the same ArrayList, so the row
                // position indexes the bean shown in that row.
                FeedBackBean bean = list.get(position);
                Intent intent = new Intent(FeedBackResultActivity.this,FeedBackResultInfoActivity.class);
                Bundle bundle = new Bundle();
                // If the bean is null the "Bean" extra is left out, and the detail screen then
                // reads null and shows only its header.
                if(bean != null){
                    bundle.putSerializable("Bean",bean);
                }
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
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
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upData(String str) {
        getData();
    }

    private void getData() {
        String tUrl = getInterfaceUrl(12,1210);
        Map<String , String> parames = new HashMap<String,String>();
        parames.put("content","");
        // The result arrives in onCompleteSu or onCompleteFail rather than being returned here.
        httpUtil.postHttpQueue(FeedBackResultActivity.this, parames, tUrl, 100, true);
    }

    @Override
    public void onCompleteSu(String result, int Url) {
        // The dialog is dismissed before any checks, so it closes even when the result is empty or
        // cannot be parsed.
        DialogUtil.dismissDialog();
        // An empty response returns early and leaves the list currently shown unchanged.
        if(isEmty(result)) return;
        JSONObject json;
        try {
            json = new JSONObject(result);
            // getString throws if "datas" is missing, and the catch below then leaves the old list
            // in place.
            String strList = json.getString("datas");
            if (!isEmty(strList)) {
                ArrayList<FeedBackBean> tList = KingSoftParasJson.getListByJson(strList, FeedBackBean.class);
                if (tList != null) {
                    // The list field and the adapter are given the same tList, which keeps click
                    // positions in step with the rows.
                    list = tList;
                    feedBackAdp.setData(tList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCompleteFail(String result, int Url) {
        DialogUtil.dismissDialog();
        // A failure is only logged, so the previous list stays on screen.
        Elog("FeedBackActivity","onCompleteFail => "+result);
    }
}
