/*
 * Shows the user's purchased goods in a pull-to-refresh list and opens the matching detail screen
 * on tap. Pages are fetched with a skip offset equal to the current list size. onRefresh clears
 * the list and sets isLoadMore false, while onLoadMore keeps the list and sets the flag true.
 * onCompleteSu reads that flag to replace or append the results and to end the matching refresh
 * indicator. The list field is the one data source shared by the adapter and the click handler, so
 * positions in onItemClick index into it.
 */
package com.zalriNo.centuryEdcation.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.king.percent.support.PercentLinearLayout;
import com.zalriNo.centuryEdcation.Adpter.PurchasedAdpter;
import com.zalriNo.centuryEdcation.Application.MyApplication;
import com.zalriNo.centuryEdcation.Bean.BookBean;
import com.zalriNo.centuryEdcation.Bean.GoodsBean;
import com.zalriNo.centuryEdcation.R;
import com.zalriNo.centuryEdcation.Utils.AppConfig;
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

public class PurchasedActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener,HttpUtil.OnQueueComplete, AdapterView.OnItemClickListener{

    //定义TAG值
    private String TAG = "PurchasedActivity";

    //绑定控件
    TextView homeSearch;
    ListView listView;
    SmartRefreshLayout refreshLayout;
    PercentLinearLayout noLayout;

    //定义数据适配器
    private PurchasedAdpter adpter;
    //数据源
    private ArrayList<GoodsBean> list;
    //定义网络请求类
    private HttpUtil httpUtil;
    /**
     * True while the pending request is a load-more page. onLoadMore and onRefresh set it, and
     * onCompleteSu reads it to choose between appending and replacing. It starts false, so the
     * first getData from onCreate is handled as a refresh.
     */
    private boolean isLoadMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.purchased_layout);
        // Binding must run before initView, which uses homeSearch, listView and refreshLayout;
        // until then those fields are null.
        ButterKnife.bind(this);
        // Created before getData so that list.size() gives a skip of 0 for the first page.
        list = new ArrayList<>();
        initView();
        getData();
    }

    //初始化控件
    private void initView() {
        httpUtil = new HttpUtil();
        // Routes request results back to onCompleteSu and onCompleteFail of this activity.
        httpUtil.setComplete(this);
        homeSearch.setText("已购买");
        adpter = new PurchasedAdpter(this);
        listView.setAdapter(adpter);
        listView.setOnItemClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    //请求数据接口
    private void getData() {
        String url = getInterfaceUrl(11, 3005);
        Map<String, String> params = new HashMap<>();
        // Offset paging: with 20 goods already shown, a load-more sends skip=20, and after
        // onRefresh clears the list it sends skip=0.
        params.put("skip", list.size() + "");
        httpUtil.postHttpQueue(this, params, url, 101, true);
    }

    //activity销毁 移除当前Activity
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().popActivity(this);
    }

    //网络请求成功回调
    @Override
    public void onCompleteSu(String json, int flag) {
        DialogUtil.dismissDialog();
        // An empty body is handled like a body for which getListByJson yields null or no items. On
        // a load-more, '没有更多数据' is shown and the current rows are kept; on a refresh, the rows are
        // cleared and noLayout is shown.
        if (!isEmty(json)) {
            ArrayList<GoodsBean> li = KingSoftParasJson.getListByJson(json, GoodsBean.class);
            if (li != null && li.size() > 0) {
                noLayout.setVisibility(View.GONE);
                if (isLoadMore) {
                    list.addAll(li);
                    adpter.setData(list);
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                    }
                } else {
                    // Clearing before addAll makes a refresh replace the rows rather than
                    // duplicate them, and the scroll brings the first new item into view.
                    list.clear();
                    list.addAll(li);
                    adpter.setData(list);
                    listView.smoothScrollToPosition(0);
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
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
                    }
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
                }
            }
        }
    }

    //网络请求失败回调
    @Override
    public void onCompleteFail(String error, int flag) {
        DialogUtil.dismissDialog();
        // The request type is not tracked here, so both indicators are finished to end whichever
        // one is running; the list itself is left as it was.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    //SmartRefreshLayout加载更多监听
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isLoadMore = true;
        getData();
    }

    //SmartRefreshLayout下拉刷新监听
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clearing first both empties the screen and makes getData send skip=0.
        list.clear();
        adpter.setData(list);
        isLoadMore = false;
        getData();
    }

    //绑定控件 点击事件监听
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_layout:
                finish();
                CheckActivityOut();
                break;
            default:
                break;
        }
    }

    //ListView监听事件
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        // Without a token the user is sent to login instead of opening any item.
        if (isEmty(MyApplication.getInstance().getToken())) {
            GoLogin();
        } else {
            if (list != null && list.get(position) != null) {
                // An item whose isPublish is 0 only shows a toast and opens nothing.
                if(list.get(position).getIsPublish() == 0){
                    ToastUtils.ToastMsg(this,"资源已下架",2);
                    return;
                }
                // The type picks the target: 1 opens BookInfoActivity with the goods id as bookID,
                // 3 opens the e-book page in WebViewActivity, and any other value opens
                // WeiKeVedioInfoActivity.
                if (list.get(position).getType() == 1) {
                    startActivity(new Intent(this, BookInfoActivity.class).putExtra("bookID", list.get(position).getGoodId() + ""));
                    CheckActivityIn();
                } else if (list.get(position).getType() == 3) {
                    BookBean bean = new BookBean();
                    bean.setBookId(list.get(position).getGoodId() + "");
                    bean.setEbookId(list.get(position).getEbookId());
                    bean.setBookName(list.get(position).getGoodName());
                    Intent intent = new Intent(this,WebViewActivity.class);
                    // The page URL carries ebookId, bookId and the current token as query
                    // parameters, and the BookBean travels alongside as an extra.
                    intent.putExtra("url",AppConfig.SHARE_IP + "/h5/e-book.html?ebookId=" + bean.getEbookId() + "&bookId=" + bean.getBookId() + "&token=" + MyApplication.getInstance().getToken());
                    intent.putExtra("isCome",true);
                    intent.putExtra("bookBean",bean);
                    intent.putExtra("isEBook",true);
                    intent.putExtra("title",bean.getBookName());
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, WeiKeVedioInfoActivity.class).putExtra("bookID", list.get(position).getGoodId() + ""));
                    CheckActivityIn();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 1 and RESULT_OK calls getData again. That request uses the
        // current list size as skip, and the current isLoadMore flag decides how the reply is
        // applied.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            getData();
        }
    }

    //设置activity状态栏颜色 字体颜色
    @Override
    protected void onStart() {
        super.onStart();
        changeStatusBarCustomer(false, R.color.vifrification);
    }
}
