/*
 * Shows a paged grid of books for the area named by the "bookType" extra, fetched through
 * HttpUtil's queue with request code 100. onCreate binds views, sets up the adapter and listeners,
 * then asks for the first page. Refresh sets pushType to 0 and load-more sets it to 1 before
 * calling getData, and the response callback reads pushType again to choose between replacing and
 * appending and which animation to finish. The shared list is both the adapter's data and the
 * source of the skip offset. Tapping a book opens BookInfoActivity, or PhoneLoginActivity when no
 * token is held.
 */
package com.ixdador.centuryedcation.activity;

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
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.activity.upgrade.PhoneLoginActivity;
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
 * 中考/高考专区书籍列表
 */
public class BookAreaActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, AdapterView.OnItemClickListener, HttpUtil.OnQueueComplete {

    @BindView(R.id.n_img)
    ImageView nImg;
    @BindView(R.id.n_tvToast)
    TextView nTvToast;
    @BindView(R.id.head_layout)
    RelativeLayout headLayout;
    @BindView(R.id.home_search)
    TextView homeSearch;
    @BindView(R.id.dataGrid)
    GridView dataGrid;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.noDataLayout)
    PercentLinearLayout noDataLayout;

    private String TAG = "BookAreaActivity";

    /**
     * 0 means first page or refresh, which replaces the list; 1 means load more, which appends. It
     * must be set before getData because the response handler depends on it.
     */
    private int pushType = 0;
    /**
     * Taken from the "bookType" extra; "2" selects the 中考 title and any other value the 高考 title,
     * and it is sent unchanged in each request.
     */
    private String bookType = "";//类型
    private RecommentAdpter adpter;

    private HttpUtil httpUtil;

    /**
     * Holds every loaded book; its size becomes the next request's skip.
     */
    private ArrayList<BookBean> list = new ArrayList<BookBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.middle_high_layout);
        ButterKnife.bind(this);
        intiView();
        getData();

        MyApplication.getInstance().pushActivity(this);
    }

    private void intiView() {
        httpUtil = new HttpUtil();
        // Routes both request callbacks, onCompleteSu and onCompleteFail, back to this activity.
        httpUtil.setComplete(this);
        bookType = getIntent().getStringExtra("bookType");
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
        refreshLayout.setOnRefreshListener(this);  //刷新
        refreshLayout.setOnLoadMoreListener(this);//加载
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the bean from the grid's adapter, so it matches what is displayed.
        BookBean bean = (BookBean) parent.getAdapter().getItem(position);
        Intent _ii;
        // The token check uses isEmty, so a token stored as "null" or "[]" also goes to login. The
        // login intent carries COME=1, and the info intent carries bookID and comType 0.
        if (isEmty(MyApplication.getInstance().getToken())) {
            _ii = new Intent(BookAreaActivity.this, PhoneLoginActivity.class);
            _ii.putExtra("COME", 1);
        } else {
            _ii = new Intent(BookAreaActivity.this, BookInfoActivity.class);
            _ii.putExtra("bookID", bean.getBookId());
            _ii.putExtra("comType", 0);
        }
        startActivity(_ii);
    }

    private void getData() {
        // Clearing first makes skip "0" on a refresh. On load more, skip is the current count:
        // with 10 books held, skip "10" and take "10" request books 11 to 20.
        if (pushType == 0) {
            list.clear();
        }
        String url = getInterfaceUrl(11, 1103);
        Map<String, String> map = new HashMap<String, String>();
        map.put("bookType", bookType);
        map.put("skip", "" + list.size());
        map.put("take", "10");
        // Request code 100 is the one onCompleteSu handles.
        httpUtil.postHttpQueue(this, map, url, 100, false);
    }

    @Override
    public void onCompleteSu(String _strResponse, int requestCode) {
        // The dialog is dismissed first in both callbacks, whatever the result.
        DialogUtil.dismissDialog();
        switch (requestCode) {
            case 100:
                Elog(TAG, "result = " + _strResponse);
                // An empty response on refresh shows the no-data layout and empties the grid. On
                // load more it only reports that there is nothing further and keeps the current
                // books.
                if (isEmty(_strResponse)) {
                    if (pushType == 0) {
                        ToastUtils.showToast(this, "未搜索到相关书籍！");
                        noDataLayout.setVisibility(View.VISIBLE);
                        if (list != null) {
                            list.clear();
                            adpter.setData(list);
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }

                    } else {
                        ToastUtils.showToast(this, "没有更多相关书籍！");
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                        }
                    }
                } else {
                    if (pushType == 0) {
                        // Clearing again here means a refresh result replaces the books instead of
                        // being added to them.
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

                    // The parsed list can be null or empty, and then nothing is appended.
                    ArrayList<BookBean> _list = KingSoftParasJson.getListByJson(_strResponse, BookBean.class);
                    // The adapter always gets the current list, and the no-data view shows only
                    // when no books are held.
                    if (_list != null && _list.size() > 0) {
                        list.addAll(_list);
                    }
                    adpter.setData(list);
                    noDataLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                }
                break;
        }

    }

    @Override
    public void onCompleteFail(String _strResponse, int requestCode) {
        DialogUtil.dismissDialog();
        // Both animations are finished because the failure path does not check which one was
        // pending. The list and grid keep their previous contents.
        if (refreshLayout!=null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }

    }

    @OnClick(R.id.head_layout)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the pushActivity call in onCreate.
        MyApplication.getInstance().popActivity(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pushType = 1;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pushType = 0;
        getData();
    }
}
