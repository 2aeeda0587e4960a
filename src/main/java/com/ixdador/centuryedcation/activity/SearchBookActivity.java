/*
 * Runs a search screen with two tabs, books (type 1) and videos (type 2). Each tab has its own
 * key, result list, adapter, loading flag and list view, and both share one refresh layout. A
 * search starts from the Enter key in the text box or from a tab click. searchBook and searchWK
 * post the key, plus the current list size as a skip offset, on one queued HttpUtil tagged with
 * request code 100 or 110. Responses come back through onCompleteSu or onCompleteFail, which
 * append results, switch the visible list and close the refresh or load-more animation according
 * to isRefresh.
 */
package com.ixdador.centuryedcation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.adpter.SearchBookAdpter;
import com.ixdador.centuryedcation.adpter.SearchWKAdpter;
import com.ixdador.centuryedcation.application.MyApplication;
import com.ixdador.centuryedcation.bean.WeiKeBean;
import com.zalrino.core.utils.DialogUtil;
import com.ixdador.centuryedcation.utils.HttpUtil;
import com.ixdador.centuryedcation.utils.InputTools;
import com.ixdador.centuryedcation.utils.KingSoftParasJson;
import com.ixdador.centuryedcation.utils.ToastUtils;
import com.zalrino.core.entities.ConfigBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SearchBookActivity extends BaseActivity implements AdapterView.OnItemClickListener, HttpUtil.OnQueueComplete, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.noDataLayout)
    PercentLinearLayout noDataLayout;
    private String TAG = "SearchBookActivity";
    @BindView(R.id.ListData)
    ListView ListData;
    @BindView(R.id.tv_canser)
    TextView tvCanser;
    @BindView(R.id.search_layout)
    PercentRelativeLayout searchLayout;
    @BindView(R.id.searchBook)
    TextView searchBook;
    @BindView(R.id.View1)
    View View1;
    @BindView(R.id.searchVedio)
    TextView searchVedio;
    @BindView(R.id.View2)
    View View2;
    private CharSequence psdEditTemString;
    @BindView(R.id.ed_search)
    EditText edSearch;
    private ConfigBean configBean;
    @BindView(R.id.wkData)
    ListView wkData;
    private SearchBookAdpter searchBookAdpter;
    private SearchWKAdpter wkAdpter;
    /**
     * Holds the last key searched in each tab; a tab click compares the box text against it to
     * choose between a new search and showing the cached results. Both start empty, so clicking a
     * tab while the box is empty takes the equal-key branch, which still searches if that tab has
     * no results and nothing in flight.
     */
    private String searchKey = "";
    private String wkKey = "";
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the pages of results loaded so far. Their sizes are sent as skip, so each list may
     * only grow by appended pages or be cleared before a fresh query.
     */
    private ArrayList<WeiKeBean> list = new ArrayList<>();
    private ArrayList<WeiKeBean> wkList = new ArrayList<>();
    /**
     * 1教材
     * 2微课
     */
    private int type = 1;
    private int currentType = 1;
    /**
     * Decides how a response closes the refresh layout: true ends a refresh and resets the
     * no-more-data state, false ends a load-more. getNoDataResult also reads it to choose its
     * message.
     */
    private boolean isRefresh = true;
    private HttpUtil httpUtil;
    /**
     * Set when a request is sent and cleared on its success or failure. A tab click re-sends a
     * search only when that tab has no results and its flag is clear, so a page already in flight
     * is not requested twice.
     */
    private boolean bookLoading = false;
    private boolean wkLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_layout);
        ButterKnife.bind(this);
        httpUtil = new HttpUtil();
        // The activity is its own completion listener, so responses to both request codes arrive
        // at onCompleteSu or onCompleteFail.
        httpUtil.setComplete(this);
        // Paired with popActivity in onDestroy.
        MyApplication.getInstance().pushActivity(this);
        searchBookAdpter = new SearchBookAdpter(this);
        ListData.setAdapter(searchBookAdpter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        edSearch.setHintTextColor(getResources().getColor(R.color._b7b8b8));
        wkAdpter = new SearchWKAdpter(this);
        // Both lists share this activity as their item listener; onItemClick tells them apart by
        // the parent view.
        ListData.setOnItemClickListener(this);
        wkData.setAdapter(wkAdpter);
        wkData.setOnItemClickListener(this);
        initEdit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen directly and consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().popActivity(this);
    }

    private void searchBook(String key) {
        // Both tabs use the same interface URL; only the type parameter separates books from
        // videos.
        String path = getInterfaceUrl(11, 1112);
        // With no URL nothing is sent and bookLoading stays false, so a later tab click can retry.
        if (isEmty(path))
            return;
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("type", "1");
        // skip is the count already loaded: with 20 books in list the next page starts at 20, and
        // after a clear it is 0.
        map.put("skip", list.size() + "");
        bookLoading = true;
        // Request code 100 routes the response to the book branch of onCompleteSu.
        httpUtil.postHttpQueue(this, map, path, 100, false);
    }

    private void searchWK(String key) {
        String path = getInterfaceUrl(11, 1112);
        if (isEmty(path))
            return;
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("type", "2");
        map.put("skip", wkList.size() + "");
        wkLoading = true;
        // Request code 110 routes the response to the video branch.
        httpUtil.postHttpQueue(this, map, path, 110, false);

    }

    @OnClick({R.id.tv_canser, R.id.searchBook, R.id.searchVedio})
    public void onViewClicked(View view) {
        String key = "";
        switch (view.getId()) {
            case R.id.tv_canser:
                finish();
                break;
            case R.id.searchBook:
                key = edSearch.getText().toString().trim();
                type = 1;
                // Both labels and underlines are recoloured before any search, so the selected tab
                // shows at once.
                searchBook.setTextColor(getResources().getColor(R.color._1197fc));
                View1.setBackgroundColor(getResources().getColor(R.color._1197fc));
                searchVedio.setTextColor(getResources().getColor(R.color._b7b8b8));
                View2.setBackgroundColor(getResources().getColor(R.color._b7b8b8));
                // A changed key discards the old book results and searches from offset 0.
                // Otherwise an empty, idle list is fetched again, and an existing list is simply
                // shown.
                if (!key.equals(searchKey)) {
                    isRefresh = true;
                    searchKey = key;
                    list.clear();
                    searchBookAdpter.setData(list);
                    searchBook(key);
                } else {
                    if (!bookLoading && (list == null || list.size() == 0)) {
                        isRefresh = true;
                        list.clear();
                        searchBook(searchKey);
                    } else {
                        // Visibility is switched here because otherwise only a response would
                        // switch which list is shown.
                        ListData.setVisibility(View.VISIBLE);
                        wkData.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.searchVedio:
                key = edSearch.getText().toString().trim();
                type = 2;
                searchVedio.setTextColor(getResources().getColor(R.color._1197fc));
                View2.setBackgroundColor(getResources().getColor(R.color._1197fc));
                searchBook.setTextColor(getResources().getColor(R.color._b7b8b8));
                View1.setBackgroundColor(getResources().getColor(R.color._b7b8b8));
                if (!key.equals(wkKey)) {
                    isRefresh = true;
                    wkKey = key;
                    wkList.clear();
                    wkAdpter.setData(wkList);
                    searchWK(key);
                } else {
                    if (!wkLoading && (wkList == null || wkList.size() == 0)) {
                        isRefresh = true;
                        wkList.clear();
                        searchWK(wkKey);
                    } else {
                        ListData.setVisibility(View.GONE);
                        wkData.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opening details needs a login token; without one the user is sent to log in instead.
        if(isEmty(MyApplication.getInstance().getToken())){
            GoLogin();
            return;
        }
        // position indexes list when the book list was tapped and wkList otherwise.
        if (parent == ListData) {
            Intent intent = new Intent(this, BookInfoActivity.class);
            // The book screen receives the id as a String along with a comType of 0, while the
            // video screen below receives getId() as returned.
            intent.putExtra("bookID", "" + list.get(position).getId());
            intent.putExtra("comType", 0);
            startActivity(intent);
        } else {
            startActivity(new Intent()
                    .setClass(this, WeiKeVedioInfoActivity.class)
                    .putExtra("bookID", wkList.get(position).getId()));
        }
    }

    @Override
    public void onCompleteSu(String string, int requestCode) {
        // Any loading dialog is closed first, whatever the request code.
        DialogUtil.dismissDialog();
        switch (requestCode) {
            case 100:
                bookLoading = false;
                InputTools.HideKeyboard(edSearch);
                if (!isEmty(string)) {
                    // Each page is appended rather than replacing the list, so load-more grows the
                    // same list the next skip offset is taken from.
                    ArrayList<WeiKeBean> dataBeanList = KingSoftParasJson.getListByJson(string, WeiKeBean.class);
                    if (dataBeanList != null && dataBeanList.size() > 0) {
                        ListData.setVisibility(View.VISIBLE);
                        wkData.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.GONE);
                        list.addAll(dataBeanList);
                        searchBookAdpter.setData(list);
                        if (isRefresh) {
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.resetNoMoreData();
                            }
                        } else {
                            if (null != refreshLayout)
                                refreshLayout.finishLoadMore();
                        }
                    } else {
                        // An empty page means no results on a refresh and no more data on a
                        // load-more; getNoDataResult chooses between the two.
                        getNoDataResult();
                    }
                } else {
                    getNoDataResult();
                }
                break;
            case 110:
                wkLoading = false;
                InputTools.HideKeyboard(edSearch);
                if (!isEmty(string)) {
                    // Mirrors the book branch above, but for wkList and the video list view.
                    ArrayList<WeiKeBean> dataBeanList = KingSoftParasJson.getListByJson(string, WeiKeBean.class);
                    if (dataBeanList != null && dataBeanList.size() > 0) {
                        ListData.setVisibility(View.GONE);
                        wkData.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.GONE);
                        wkList.addAll(dataBeanList);
                        wkAdpter.setData(wkList);
                        if (isRefresh) {
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.resetNoMoreData();
                            }
                        } else {
                            if (null != refreshLayout)
                                refreshLayout.finishLoadMore();
                        }
                    } else {
                        getNoDataResult();
                    }
                } else {
                    getNoDataResult();
                }
                break;
        }

    }

    @Override
    public void onCompleteFail(String string, int requestCode) {
        // A failure clears only the failed request's flag, so a request still pending in the other
        // tab stays marked.
        InputTools.HideKeyboard(edSearch);
        DialogUtil.dismissDialog();
        if (requestCode == 100)
            bookLoading = false;
        if (requestCode == 110)
            wkLoading = false;
        if (null != refreshLayout) {
            // Passing false tells the layout the operation failed. The lists keep what they held,
            // so after a failed refresh the tab stays empty.
            if (isRefresh)
                refreshLayout.finishRefresh(false);
            else
                refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Pages with the stored key of the current tab, not the box text, so an edited but unsent
        // query does not mix into paging.
        isRefresh = false;
        if (type == 1) {
            searchBook(searchKey);
        } else {
            searchWK(wkKey);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh clears the current tab's list before the request, so skip goes out as 0 and
        // the reply replaces the old results.
        isRefresh = true;
        if (type == 1) {
            list.clear();
            searchBookAdpter.setData(list);
            searchBook(searchKey);
        } else {
            wkList.clear();
            wkAdpter.setData(wkList);
            searchWK(wkKey);
        }
    }

    private void initEdit() {
        // Focuses the box and opens the soft keyboard as soon as the screen starts.
        edSearch.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) (getSystemService(Context.INPUT_METHOD_SERVICE));
        inputMethodManager.showSoftInput(edSearch, 0);
        edSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter arrives as both a key-down and a key-up event; only ACTION_DOWN starts a
                // search, so one press sends one request.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String key = edSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(key)) {
                        ToastUtils.showToast(SearchBookActivity.this, "输入框为空，请输入");
                        return false;
                    } else {
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            isRefresh = true;
                            currentType = type;
                            // Enter searches in whichever tab is selected and always starts a
                            // fresh query from offset 0, even when the key is unchanged.
                            if (type == 1) {
                                searchKey = key;
                                list.clear();
                                searchBookAdpter.setData(list);
                                searchBook(key);
                            } else {
                                wkKey = key;
                                wkList.clear();
                                wkAdpter.setData(wkList);
                                searchWK(key);
                            }
                        }
                    }
                }
                // Returning false leaves the event to the EditText's own handling.
                return false;
            }
        });
    }

    /**
     * On a refresh, an empty answer hides both lists behind the no-data panel. On a load-more it
     * keeps the list and shows a no-more-data toast instead.
     */
    private void getNoDataResult() {
        if (isRefresh) {
            //提醒无数据
            noDataLayout.setVisibility(View.VISIBLE);
            ListData.setVisibility(View.GONE);
            wkData.setVisibility(View.GONE);
            if (null != refreshLayout) {
                // 刷新完成，将布局缓弹回初始状态
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();
            }
        } else {
            ToastUtils.showToast(this, "没有更多数据");
            if (null != refreshLayout) {
                // 将缓弹回初始状态
                refreshLayout.finishLoadMore();
            }
        }
    }
}
