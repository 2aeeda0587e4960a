/*
 * Lists scanned books in a paged grid with pull-to-refresh and load-more. getData posts a request
 * whose skip is the current list size and whose limit is 12, and onCompleteSu either appends the
 * returned page or replaces the list, chosen by the isLoadMore flag. Refresh and the two sort
 * headers clear list and reset isLoadMore before fetching, so they start from skip 0; load-more
 * sets the flag and keeps the list. Item taps open BookInfoActivity for the tapped book.
 */
package com.ixdador.centuryedcation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.king.percent.support.PercentLinearLayout;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.adpter.RecommentAdpter;
import com.ixdador.centuryedcation.application.MyApplication;
import com.ixdador.centuryedcation.bean.BookBean;
import com.zalrino.core.utils.DialogUtil;
import com.ixdador.centuryedcation.utils.HttpUtil;
import com.ixdador.centuryedcation.utils.KingSoftParasJson;
import com.ixdador.centuryedcation.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 已扫码
 */
public class AliveActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, AdapterView.OnItemClickListener, HttpUtil.OnQueueComplete {

    private String TAG = "AliveActivity";
    @BindView(R.id.head_layout)
    RelativeLayout headLayout;
    @BindView(R.id.home_search)
    TextView homeSearch;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.noLayout)
    PercentLinearLayout noLayout;
    /**
     * Created in initView with this activity as its completion callback, so results arrive in
     * onCompleteSu or onCompleteFail.
     */
    private HttpUtil httpUtil;
    /**
     * True while a load-more page is awaited; refresh and sort clicks set it back to false. It
     * decides whether a response appends to or replaces list.
     */
    private boolean isLoadMore;
    /**
     * Holds every page loaded so far; its size is the skip offset sent with the next request.
     */
    private ArrayList<BookBean> list = new ArrayList<>();
    private RecommentAdpter adpter;
    /**
     * Sort mode: 1 sends order=date, any other value sends an empty order.
     */
    private int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alive_layout);
        ButterKnife.bind(this);
        initView();
        getData(type);
    }

    private void initView() {
        httpUtil = new HttpUtil();
        httpUtil.setComplete(this);
        homeSearch.setText("已扫码");
        adpter = new RecommentAdpter(this, 4);
        gridView.setAdapter(adpter);
        gridView.setOnItemClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    /**
     * Example: with two full pages loaded, list.size() is 24, so load-more asks for skip=24 and
     * limit=12. The parameter shadows the type field.
     */
    private void getData(int type) {
        String http = getInterfaceUrl(11, 1109);
        Map<String, String> map = new HashMap<>();
        map.put("skip", list.size() + "");
        map.put("limit", "12");
        if (type == 1) map.put("order", "date");
        else map.put("order", "");
        // Request code 101 is passed along but the callbacks do not check it.
        httpUtil.postHttpQueue(this, map, http, 101, true);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().popActivity(this);
    }

    @OnClick({R.id.head_layout, R.id.tvDate, R.id.tvName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_layout:
                finish();
                break;
            case R.id.tvDate:
                // Switching sort clears the list first so the next request asks for skip 0 rather
                // than continuing the old order's offset.
                type = 1;
                list.clear();
                isLoadMore = false;
                tvDate.setTextColor(getResources().getColor(R.color._2CB3ED));
                tvName.setTextColor(getResources().getColor(R.color._383C41));
                getData(type);
                break;
            case R.id.tvName:
                type = 2;
                list.clear();
                isLoadMore = false;
                tvName.setTextColor(getResources().getColor(R.color._2CB3ED));
                tvDate.setTextColor(getResources().getColor(R.color._383C41));
                getData(type);
                break;

        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Reads the item from the adapter rather than list; the cast assumes RecommentAdpter
        // returns BookBean items.
        BookBean bean = (BookBean) adapterView.getAdapter().getItem(i);
        if (bean != null) {
            String bookId = bean.getBookId();
            // Only a non-empty book id opens the detail screen; comType is always 0 from here.
            if (!isEmty(bookId)) {
                Intent intent = new Intent();
                intent.setClass(this, BookInfoActivity.class);
                intent.putExtra("bookID", bookId);
                intent.putExtra("comType", 0);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onCompleteSu(String result, int requestCode) {
        DialogUtil.dismissDialog();
        Elog(TAG, "result => " + result);
        // An empty body and an empty or null parsed list lead to the same two outcomes below: a
        // load-more only toasts and stops the footer, and a refresh clears the grid and shows
        // noLayout.
        if (!isEmty(result)) {
            ArrayList<BookBean> infoList = KingSoftParasJson.getListByJson(result, BookBean.class);
            if (infoList != null && infoList.size() > 0) {
                noLayout.setVisibility(View.GONE);
                if (isLoadMore) {
                    list.addAll(infoList);
                    adpter.setData(list);
                    if (refreshLayout != null) refreshLayout.finishLoadMore();
                } else {
                    // Clearing again here keeps a replace correct even though the callers already
                    // cleared list before requesting.
                    list.clear();
                    list.addAll(infoList);
                    adpter.setData(list);
                    gridView.smoothScrollToPosition(0);
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        // Re-enables load-more in case an earlier page had marked the list as
                        // exhausted.
                        refreshLayout.resetNoMoreData();
                    }
                }
            } else {
                if (isLoadMore) {
                    ToastUtils.showToast(this, "没有更多数据");
                    if (refreshLayout != null) refreshLayout.finishLoadMore();
                } else {
                    list.clear();
                    adpter.setData(list);
                    noLayout.setVisibility(View.VISIBLE);
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.resetNoMoreData();
                    }
                }
            }
        } else {
            if (isLoadMore) {
                ToastUtils.showToast(this, "没有更多数据");
                if (refreshLayout != null) refreshLayout.finishLoadMore();
            } else {
                list.clear();
                adpter.setData(list);
                noLayout.setVisibility(View.VISIBLE);
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.resetNoMoreData();
                }
            }
        }
    }

    @Override
    public void onCompleteFail(String result, int requestCode) {
        DialogUtil.dismissDialog();
        // A failed refresh or sort change has already cleared list, so the grid must match it.
        if (!isLoadMore) adpter.setData(list);
        if (refreshLayout != null) {
            // Both finish calls run because the handler does not track which gesture started the
            // request.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // list is kept, so the next request's skip is the number of items already shown.
        isLoadMore = true;
        getData(type);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        list.clear();
        isLoadMore = false;
        getData(type);
    }
}
