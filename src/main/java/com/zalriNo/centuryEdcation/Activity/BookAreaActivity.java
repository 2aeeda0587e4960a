/*
 * Shows a paged grid of books for the zone named by the "bookType" extra, titled "中考专区" when it is
 * "2" and "高考专区" otherwise. Refresh and load-more set pushType and call getData, which posts a
 * request with skip set to the number of books held and take set to 10. The reply reaches
 * onCompleteSu as request 100, which ends the refresh or load state, appends the parsed books and
 * updates the adapter and the no-data view. Tapping a book opens its details, or the login screen
 * when no token is held.
 */
package com.zalriNo.centuryEdcation.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class BookAreaActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, AdapterView.OnItemClickListener, HttpUtil.OnQueueComplete {
    private String TAG = "BookAreaActivity";
    @BindView(R.id.home_search)
    TextView homeSearch;
    @BindView(R.id.dataGrid)
    GridView dataGrid;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.n_img)
    ImageView nImg;
    @BindView(R.id.n_tvToast)
    TextView nTvToast;
    @BindView(R.id.noDataLayout)
    PercentLinearLayout noDataLayout;
    @BindView(R.id.head_layout)
    RelativeLayout headLayout;

    private RecommentAdpter adpter; //适配器

    private HttpUtil httpUtil;  //联网对象
    private int pushType = 0;//0 刷新  1加载更多
    private String bookType = ""; // 2:中考 其他:高考
    /**
     * Books loaded so far across pages; its size is the skip offset for the next page.
     */
    private ArrayList<BookBean> list = new ArrayList<>();


    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.middle_high_layout);
        ButterKnife.bind(this);

        intiView();
        getData();
        MyApplication.getInstance().pushActivity(this);
    }

    private void intiView() {
        httpUtil = new HttpUtil();
        httpUtil.setComplete(this);
        Intent intent = getIntent();
        bookType = intent.getStringExtra("bookType");

        // getStringExtra returns null when the extra is absent, so callers must always supply
        // "bookType".
        if (bookType.equals("2")) {
            homeSearch.setText("中考专区");
        } else {
            homeSearch.setText("高考专区");
        }

        nTvToast.setText("暂无书籍，敬请期待~");
        nImg.setImageResource(R.drawable.default_bookcase);

        adpter = new RecommentAdpter(this, 4);
        dataGrid.setAdapter(adpter);
        dataGrid.setOnItemClickListener(this);

        refreshLayout.setOnRefreshListener(this);//刷新监听
        refreshLayout.setOnLoadMoreListener(this);//加载监听
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BookBean book = (BookBean) parent.getAdapter().getItem(position);

        String bookID = book.getBookId();
        Intent intent;
        // With no token, as judged by isEmty, the user goes to login with "COME" set to 1 instead
        // of to the book details.
        if (isEmty(MyApplication.getInstance().getToken())) {
            intent = new Intent(this, LoginActivity.class);
            intent.putExtra("COME", 1);
        } else {
            intent = new Intent(this, BookInfoActivity.class);
            intent.putExtra("bookID", bookID);
            intent.putExtra("comType", 0);
        }
        startActivity(intent);
        CheckActivityIn();
    }


    //分页获取书籍
    private void getData() {
        // Clearing first makes a refresh ask for skip 0. A load-more with 20 books held asks for
        // skip 20, take 10.
        if (pushType == 0) {    //等于0说明是刷新
            list.clear();
        }
        String url = getInterfaceUrl(11, 1103);

        Map<String, String> params = new HashMap<>();
        params.put("bookType", bookType);
        params.put("skip", list.size() + "");
        params.put("take", "10");
        // Request id 100 is how onCompleteSu recognises this reply.
        httpUtil.postHttpQueue(BookAreaActivity.this, params, url, 100, false);
    }


    @Override
    public void onCompleteSu(String result, int id) {
        DialogUtil.dismissDialog();
        switch (id) {
            case 100:
                Elog(TAG, "result = " + result);
                // An empty reply, including "[]", on refresh empties the list and grid and shows
                // the no-data view. On load-more it only ends paging with a toast.
                if (isEmty(result)) {
                    if (pushType == 0) {                         //等于0说明是刷新
                        ToastUtils.showToast(BookAreaActivity.this, "未搜索到相关书籍！");
                        noDataLayout.setVisibility(View.VISIBLE);
                        if (list != null) {
                            list.clear();
                            adpter.setData(list);
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    } else {
                        ToastUtils.showToast(BookAreaActivity.this, "没有更多相关书籍！");
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                        }
                    }
                } else {
                    if (pushType == 0) {           //等于0说明是刷新
                        // Cleared again so the refreshed page replaces anything appended since
                        // getData cleared it.
                        if (list != null) {
                            list.clear();
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    } else {
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                        }
                    }
                    ArrayList<BookBean> listTemp = KingSoftParasJson.getListByJson(result, BookBean.class);
                    // The adapter always gets the current list, and the no-data view shows only
                    // when no books are held.
                    if (listTemp != null && listTemp.size() > 0) {
                        list.addAll(listTemp);
                    }
                    adpter.setData(list);
                    noDataLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                }
                break;
        }
    }

    @Override
    public void onCompleteFail(String result, int id) {
        DialogUtil.dismissDialog();

        // Both states are ended because a failure does not say which request kind it was. The list
        // is left unchanged.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }

    }

    @OnClick(R.id.head_layout)
    public void onViewClicked() {
        finish();
        CheckActivityOut();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with pushActivity in onCreate, so MyApplication drops this screen from its record.
        MyApplication.getInstance().popActivity(BookAreaActivity.this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Set before getData, which reads it to decide whether to clear the list.
        pushType = 1;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pushType = 0;
        getData();
    }
}
