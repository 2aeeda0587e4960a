/*
 * Shows the signed-in user's purchased goods as a pull-to-refresh, load-more list, and opens a
 * detail screen that depends on the item's type when a row is tapped. getData posts a paged
 * request through HttpUtil. The reply comes back to onCompleteSu or onCompleteFail, because
 * initView registers this activity with setComplete. The isLoadMore flag is set by onRefresh or
 * onLoadMore before each request, and both the request and the reply handler read it to decide
 * whether to append to list or replace it. list is the one source for both the adapter and item
 * clicks.
 */
package com.ixdador.centuryedcation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.king.percent.support.PercentLinearLayout;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.adpter.PurchasedAdpter;
import com.ixdador.centuryedcation.application.MyApplication;
import com.ixdador.centuryedcation.bean.BookBean;
import com.ixdador.centuryedcation.bean.GoodsBean;
import com.ixdador.centuryedcation.utils.AppConfig;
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
 * Implements every listener interface itself, so the refresh layout, the list view and HttpUtil
 * all call back into this one object.
 */
public class PurchasedActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, HttpUtil.OnQueueComplete, AdapterView.OnItemClickListener {
    private String TAG = "PurchasedActivity";
    @BindView(R.id.home_search)
    TextView homeSearch;
    @BindView(R.id.ListView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.noLayout)
    PercentLinearLayout noLayout;
    private PurchasedAdpter adpter;
    private HttpUtil httpUtil;
    /**
     * Its value when the reply arrives decides whether the results are appended or replace the
     * list.
     */
    private boolean isLoadMore;

    /**
     * Holds the items shown so far, in server order. The adapter is given this same list through
     * setData, and onItemClick indexes into it by row position.
     */
    private ArrayList<GoodsBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.purchased_layout);
        ButterKnife.bind(this);
        // initView must run first, because it creates httpUtil, which getData uses.
        initView();
        getData();
    }

    private void initView() {
        httpUtil = new HttpUtil();
        httpUtil.setComplete(this);
        homeSearch.setText("已购买");
        adpter = new PurchasedAdpter(this);
        listView.setAdapter(adpter);
        listView.setOnItemClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    private void getData() {
        String interfaceUrl = getInterfaceUrl(11, 3005);
        Map<String, String> map = new HashMap<>();
        // skip is the number of items already held, so it works as the page offset. For example,
        // with 20 items loaded, the next request sends skip=20. A request that is not a load-more
        // replaces the list, so it sends skip=0.
        map.put("skip", (isLoadMore ? list.size() : 0) + "");
        // The reply arrives later in onCompleteSu or onCompleteFail. Neither one reads the request
        // number.
        httpUtil.postHttpQueue(this, map, interfaceUrl, 101, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().popActivity(this);
    }

    @Override
    public void onCompleteSu(String json, int num) {
        // Closed on every reply path, before the data is examined.
        DialogUtil.dismissDialog();
        // An empty body is handled the same way as an empty parsed list further down. A load-more
        // keeps the list and only reports that there is no more data. A refresh clears the list
        // and shows noLayout.
        if (isEmty(json)) {
            if (isLoadMore) {
                ToastUtils.showToast(PurchasedActivity.this, "没有更多数据");
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                }
            } else {
                list.clear();
                adpter.setData(list);
                noLayout.setVisibility(View.VISIBLE);
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }

        } else {
            // A null or empty parse result falls through to the no-more-data branch below.
            ArrayList<GoodsBean> goodsBeans = (ArrayList<GoodsBean>) KingSoftParasJson.getListByJson(json, GoodsBean.class);
            if (goodsBeans != null && goodsBeans.size() > 0) {
                noLayout.setVisibility(View.GONE);
                if (isLoadMore) {
                    // Appends for paging. For example, 20 items held plus 10 returned gives 30
                    // rows, and the next load-more sends skip=30.
                    list.addAll(goodsBeans);
                    adpter.setData(list);
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                    }
                } else {
                    list.clear();
                    list.addAll(goodsBeans);
                    adpter.setData(list);
                    //刷新后定位到顶部
                    listView.smoothScrollToPosition(0);
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                    }

                }

            } else {
                //没有更多数据
                if (isLoadMore) {
                    ToastUtils.showToast(PurchasedActivity.this, "没有更多数据");
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                    }
                } else {
                    list.clear();
                    adpter.setData(list);
                    noLayout.setVisibility(View.VISIBLE);
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                    }
                }

            }
        }
    }

    @Override
    public void onCompleteFail(String msg, int num) {
        DialogUtil.dismissDialog();
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Set before getData so that the request sends the current list size as skip.
        isLoadMore = true;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The list is kept until the response arrives; with isLoadMore false, getData sends
        // offset 0.
        isLoadMore = false;
        getData();
    }

    @OnClick(R.id.head_layout)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_layout:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //未登录
        if (isEmty(MyApplication.getInstance().getToken())) {
            // Runs before any row is read, so a tap while signed out never opens a detail screen.
            GoLogin();
            return;
        }
        if (list == null || list.get(position) == null) {
            return;
        }


        // An isPublish value of 0 blocks every type: a withdrawn item opens nothing and only shows
        // a toast.
        if (list.get(position).getIsPublish() == 0) {
            ToastUtils.ToastMsg(this, "资源已下架", 2);
            return;
        }
        //书籍详情
        if (list.get(position).getType() == 1) {
            // Routing is by type. Type 1 opens the book detail, type 3 opens the e-book page in a
            // WebView, and any other value falls through to the video detail screen at the end.
            startActivity(new Intent(this, BookInfoActivity.class)
                    .putExtra("bookID", "" + list.get(position).getGoodId())
            );
            return;
        }

        if (list.get(position).getType() == 3) {
            // This BookBean only carries the goods id (as a string), the e-book id and the name
            // into the intent.
            BookBean bookBean = new BookBean();

            bookBean.setBookId(list.get(position).getGoodId() + "");
            bookBean.setEbookId(list.get(position).getEbookId());
            bookBean.setBookName(list.get(position).getGoodName());

            Intent intent = new Intent(this, WebViewActivity.class);
            // The page URL carries the e-book id, the book id and the session token as query
            // parameters. For example, ebookId E, bookId B and token T give SHARE_IP +
            // /h5/e-book.html?ebookId=E&bookId=B&token=T.
            intent.putExtra("url", AppConfig.SHARE_IP + "/h5/e-book.html?ebookId=" + bookBean.getEbookId() + "&bookId=" + bookBean.getBookId() + "&token=" + MyApplication.getInstance().getToken());
            intent.putExtra("isCome", true);
            intent.putExtra("bookBean", bookBean);
            intent.putExtra("isEBook", true);
            intent.putExtra("title", bookBean.getBookName());
            startActivity(intent);
            return;
        }
        // Reached for every type other than 1 and 3.
        startActivity(new Intent(this, WeiKeVedioInfoActivity.class).putExtra("bookID", "" + list.get(position).getGoodId()));


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // isLoadMore is not reset here, so the reload uses the offset of whichever mode ran last:
        // 0 after a refresh, or list.size() after a load-more.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                getData();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Applied on every start rather than once in onCreate, so it is set again each time the
        // activity comes back into view.
        changeStatusBarCustomer(true, R.color._ffffff);
    }
}
