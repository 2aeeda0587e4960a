/*
 * Shows the user's books in a paged grid that can be sorted by date or by name. getData posts a
 * request with skip set to the current list size and limit 12, and the sort order taken from type.
 * onCompleteSu then either replaces list or appends to it, depending on isLoadMore, passes list to
 * the adapter and shows or hides noLayout. The first load, a header pull and either sort tap clear
 * list and isLoadMore so paging starts at 0; a footer pull sets isLoadMore so the next request
 * continues after the loaded items. Item taps need a login token and open BookInfoActivity.
 */
package com.ixdador.centuryedcation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.activity.BaseActivity;
import com.ixdador.centuryedcation.activity.BookInfoActivity;
import com.ixdador.centuryedcation.activity.DownLoadAcitivty;
import com.ixdador.centuryedcation.activity.NearPlayActivity;
import com.ixdador.centuryedcation.adpter.RecommentAdpter;
import com.ixdador.centuryedcation.application.MyApplication;
import com.ixdador.centuryedcation.bean.BookBean;
import com.zalrino.core.utils.DialogUtil;
import com.ixdador.centuryedcation.utils.HttpUtil;
import com.ixdador.centuryedcation.utils.KingSoftParasJson;
import com.ixdador.centuryedcation.utils.ToastUtils;
import com.ixdador.centuryedcation.widgets.Override_GridView;
import com.ixdador.centuryedcation.widgets.ScrollViewPullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyBookFragment extends ZalriNoFragment implements HttpUtil.OnQueueComplete
        , ScrollViewPullToRefreshView.OnHeaderRefreshListener, ScrollViewPullToRefreshView.OnFooterRefreshListener,
        AdapterView.OnItemClickListener {

    private String TAG = "MyBookFragment";
    private View prantView;
    private RecommentAdpter adpter;
    private ArrayList<BookBean> list = new ArrayList<>();
    private HttpUtil httpUtil;
    /**
     * True only after a footer pull. It decides whether results are appended or replace the list,
     * and whether an empty reply shows a toast or the empty layout.
     */
    private boolean isLoadMore;

    /**
     * 1 sends order "date"; any other value sends an empty order. The sort taps change it and
     * refreshes reuse it.
     */
    private int type = 1;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.dataGrid)
    Override_GridView dataGrid;
    @BindView(R.id.main_pull_refresh_view)
    ScrollViewPullToRefreshView mainPullRefreshView;
    @BindView(R.id.noLayout)
    PercentLinearLayout noLayout;
    @BindView(R.id.downLayout)
    PercentRelativeLayout downLayout;
    @BindView(R.id.nearPlayLayout)
    PercentRelativeLayout nearPlayLayout;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        prantView = inflater.inflate(R.layout.my_book_layout, null);
        unbinder = ButterKnife.bind(this, prantView);
        initView();
        return prantView;
    }


    /**
     * 初始化基础控件数据
     */
    private void initView() {
        httpUtil = new HttpUtil();
        httpUtil.setComplete(this);
        adpter = new RecommentAdpter(getActivity(), 4);
        dataGrid.setAdapter(adpter);
        dataGrid.setOnItemClickListener(this);
        mainPullRefreshView.setOnFooterRefreshListener(this);
        mainPullRefreshView.setOnHeaderRefreshListener(this);
        // The first load uses the date order with an empty list, so skip is 0.
        getData(type);
    }

    private void getData(int type) {
        String urlString = BaseActivity.getInterfaceUrl(11, 1109);
        Map<String, String> params = new HashMap<>();
        // The paging offset is the number of items already held: after two full pages list holds
        // 24, so the next footer pull asks for skip=24, limit=12. Callers that restart paging
        // clear list before calling.
        params.put("skip", list.size() + "");
        params.put("limit", 12 + "");
        if (type == 1) {
            //时间
            params.put("order", "date");
        } else {
            //名称
            params.put("order", "");
        }
        // Request code 101 is returned to onCompleteSu or onCompleteFail.
        httpUtil.postHttpQueue(getContext(), params, urlString, 101, true);
    }

    @Override
    public void onCompleteSu(String result, int requestCode) {
        DialogUtil.dismissDialog();
        // Both refresh indicators are stopped whichever one started the request. The null check
        // covers replies that arrive after onDestroyView has unbound the views.
        if (mainPullRefreshView != null) {
            mainPullRefreshView.onFooterRefreshComplete();
            mainPullRefreshView.onHeaderRefreshComplete();
        }
        Elog(TAG, "result => " + result);
        // A null noLayout means the views are already unbound, so the reply is dropped and list is
        // left as it was.
        if (noLayout == null) {
            return;
        }
        // isEmty treats null, "", "null" and "[]" as no data.
        if (isEmty(result)) {
            // For a load-more, an empty reply keeps the loaded items and only shows a toast; for a
            // fresh load, it clears the grid and shows the empty layout.
            if (isLoadMore) {
                ToastUtils.showToast(getActivity(), "没有更多数据");
            } else {
                list.clear();
                adpter.setData(list);
                noLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // A null or empty parse result is handled the same way as an empty reply.
            ArrayList<BookBean> array = KingSoftParasJson.getListByJson(result, BookBean.class);
            if (array != null && array.size() > 0) {
                noLayout.setVisibility(View.GONE);
                if (isLoadMore) {
                    list.addAll(array);
                    adpter.setData(list);
                } else {
                    // A fresh load replaces whatever list holds with this page.
                    list.clear();
                    list.addAll(array);
                    adpter.setData(list);
                }
            } else {
                if (isLoadMore) {
                    ToastUtils.showToast(getActivity(), "没有更多数据");
                } else {
                    list.clear();
                    adpter.setData(list);
                    noLayout.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * A failure only stops the indicators and logs; list, isLoadMore and the empty layout stay
     * unchanged.
     */
    @Override
    public void onCompleteFail(String result, int requestCode) {
        DialogUtil.dismissDialog();
        if (mainPullRefreshView != null) {
            mainPullRefreshView.onFooterRefreshComplete();
            mainPullRefreshView.onHeaderRefreshComplete();
        }
        Elog(TAG, "onCompleteFail => " + result);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Both sort taps restart from the first page in the chosen order, colour the chosen label
     * _2CB3ED and the other _383C41.
     */
    @OnClick({R.id.tvDate, R.id.tvName, R.id.downLayout,R.id.nearPlayLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nearPlayLayout:
                Intent intent2 = new Intent();
                intent2.setClass(getActivity(), NearPlayActivity.class);
                startActivity(intent2);
                break;
            case R.id.downLayout:
                Intent intent = new Intent();
                intent.setClass(getActivity(), DownLoadAcitivty.class);
                startActivity(intent);
                break;
            case R.id.tvName:
                type = 2;
                // list is cleared before getData so that the request goes out with skip=0.
                list.clear();
                isLoadMore = false;
                tvName.setTextColor(getActivity().getResources().getColor(R.color._2CB3ED));
                tvDate.setTextColor(getActivity().getResources().getColor(R.color._383C41));
                getData(type);
                break;
            case R.id.tvDate:
                type = 1;
                list.clear();
                isLoadMore = false;
                tvDate.setTextColor(getActivity().getResources().getColor(R.color._2CB3ED));
                tvName.setTextColor(getActivity().getResources().getColor(R.color._383C41));
                getData(type);
                break;
        }
    }

    @Override
    public void onFooterRefresh(ScrollViewPullToRefreshView view) {
        // list is kept, so skip is the current count, for example 12 after the first page.
        isLoadMore = true;
        getData(type);
    }

    @Override
    public void onHeaderRefresh(ScrollViewPullToRefreshView view) {
        // A header pull restarts paging from 0 in the current sort order.
        list.clear();
        isLoadMore = false;
        getData(type);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With no token (null, "", "null" or "[]") the login screen opens instead of the book.
        if (isEmty(MyApplication.getInstance().getToken())) {
            GoLogin();
            return;
        }
        // The book comes from the adapter at the tapped position; only a non-empty book id opens
        // the detail screen, with comType 0.
        BookBean bookBean = (BookBean) parent.getAdapter().getItem(position);
        if (bookBean != null) {
            String bookID = bookBean.getBookId();
            if (!isEmty(bookID)) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), BookInfoActivity.class);
                intent.putExtra("bookID", bookID);
                intent.putExtra("comType", 0);
                getActivity().startActivity(intent);
            }
        }
    }
}
