/*
 * Shows a paged grid of BookBean items with pull-to-refresh and load-more, sorted either by date
 * or with an empty order value, chosen by tapping one of two header labels. Every fetch goes
 * through getData, which sends the current list size as the skip offset, and HttpUtil reports the
 * reply through onCompleteSu or onCompleteFail. The shared fields list, isLoadMore and type decide
 * what a reply means. Callers that want a fresh first page clear list and reset isLoadMore before
 * calling getData, while load-more keeps list so the next page starts after it. Tapping a book
 * opens BookInfoActivity.
 */
package com.zalriNo.centuryEdcation.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.king.percent.support.PercentLinearLayout;
import com.zalriNo.centuryEdcation.Adpter.RecommentAdpter;
import com.zalriNo.centuryEdcation.Application.MyApplication;
import com.zalriNo.centuryEdcation.Bean.BookBean;
import com.zalriNo.centuryEdcation.R;
import com.zalriNo.centuryEdcation.Utils.DialogUtil;
import com.zalriNo.centuryEdcation.Utils.HttpUtil;
import com.zalriNo.centuryEdcation.Utils.KingSoftParasJson;
import com.zalriNo.centuryEdcation.Utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AliveActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, AdapterView.OnItemClickListener, HttpUtil.OnQueueComplete {
    RelativeLayout headLayout;
    TextView homeSearch;
    TextView tvDate;
    TextView tvName;
    GridView gridView;
    SmartRefreshLayout refreshLayout;
    PercentLinearLayout noLayout;
    private RecommentAdpter adpter;
    private String TAG = "AliveActivity";
    /**
     * Every item loaded so far; its size is the skip of the next request, so clearing it sends
     * paging back to the first page.
     */
    private ArrayList<BookBean> list = new ArrayList<>();
    private HttpUtil httpUtil;
    /**
     * True while the pending request is a load-more, so its reply is appended; it stays true until
     * a refresh or sort tap sets it to false.
     */
    private boolean isLoadMore;
    /**
     * 1 sends order "date" and any other value sends an empty order; only the sort taps change it.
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
        // Registers this activity for the request callbacks; this must happen before the first
        // getData in onCreate.
        httpUtil.setComplete(this);
        homeSearch.setText("已激活");
        adpter = new RecommentAdpter(this, 4);
        gridView.setAdapter(adpter);
        gridView.setOnItemClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    /**
     * Receives the header and both sort labels through the binding. A sort tap clears list and
     * isLoadMore before fetching, so the request goes out with skip 0, and moves the highlight
     * color onto the tapped label.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_layout:
                finish();
                CheckActivityOut();
                break;
            case R.id.tvDate:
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


    /**
     * Requests a page of 12 starting at list.size(); for example, after two full pages skip is 24.
     * The one request sent in this class uses flag 101.
     */
    private void getData(int type) {
        String url = getInterfaceUrl(11, 1109);
        Map<String, String> map = new HashMap<>();
        map.put("skip", list.size() + "");
        map.put("limit", "12");
        if (type == 1) {
            map.put("order", "date");
        } else {
            map.put("order", "");
        }
        httpUtil.postHttpQueue(this, map, url, 101, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().popActivity(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is cast to BookBean; a null item or an empty bookID opens nothing.
        Object obj = parent.getAdapter().getItem(position);
        if (obj != null) {
            BookBean bookBean = (BookBean) obj;
            String bookID = bookBean.getBookId();
            if (!isEmty(bookID)) {
                Intent intent = new Intent();
                intent.setClass(this, BookInfoActivity.class);
                intent.putExtra("bookID", bookID);
                intent.putExtra("comType", 0);
                startActivity(intent);
                CheckActivityIn();
            }
        }
    }

    @Override
    public void onCompleteSu(String result, int flag) {
        DialogUtil.dismissDialog();
        Elog(TAG, "result => " + result);
        if (!isEmty(result)) {
            ArrayList<BookBean> resultList = KingSoftParasJson.getListByJson(result, BookBean.class);
            if (resultList != null && resultList.size() > 0) {
                noLayout.setVisibility(View.GONE);
                if (isLoadMore) {
                    list.addAll(resultList);
                    adpter.setData(list);
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                    }
                } else {
                    // Clearing again here makes this path replace list, never append to it,
                    // whatever list held.
                    list.clear();
                    list.addAll(resultList);
                    adpter.setData(list);
                    gridView.smoothScrollToPosition(0);
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        // resetNoMoreData lets load-more work again after a fresh first page.
                        refreshLayout.resetNoMoreData();
                    }
                }
            } else {
                if (isLoadMore) {
                    ToastUtils.showToast(this, "没有更多数据");
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                    }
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
            // An empty body is handled the same way as an empty parsed list.
            if (isLoadMore) {
                ToastUtils.showToast(this, "没有更多数据");
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                }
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
    public void onCompleteFail(String result, int flag) {
        DialogUtil.dismissDialog();
        // Both are finished because the failed request may have come from a refresh or a
        // load-more. A failed refresh or sort change has already cleared list, so the grid must
        // match it.
        if (!isLoadMore) adpter.setData(list);
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // list is kept, so the next skip continues after the items already shown.
        isLoadMore = true;
        getData(type);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Clearing list first makes getData send skip 0.
        list.clear();
        isLoadMore = false;
        getData(type);
    }
}
