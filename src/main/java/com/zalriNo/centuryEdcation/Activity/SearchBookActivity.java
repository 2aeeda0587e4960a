/*
 * Runs a two-tab search screen: e-books (type 1) and micro-lessons (type 2), shown in separate
 * ListViews that share one SmartRefreshLayout. Pressing the key in the search box, or tapping a
 * tab, stores a per-tab key and posts a request through HttpUtil. The request uses what code 100
 * for books and 110 for micro-lessons. Replies come back through onCompleteSu or onCompleteFail,
 * which append results and show the matching list. Paging sends the current list size as "skip",
 * so a refresh must clear the list before requesting. The shared isRefresh flag decides which
 * spinner to stop, and whether an empty reply shows the no-data layout or a toast.
 */
package com.zalriNo.centuryEdcation.Activity;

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

import butterknife.ButterKnife;

import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.zalriNo.centuryEdcation.Adpter.SearchBookAdpter;
import com.zalriNo.centuryEdcation.Adpter.SearchWKAdpter;
import com.zalriNo.centuryEdcation.Application.MyApplication;
import com.zalriNo.centuryEdcation.Bean.ConfigBean;
import com.zalriNo.centuryEdcation.Bean.WeiKeBean;
import com.zalriNo.centuryEdcation.R;
import com.zalriNo.centuryEdcation.Utils.DialogUtil;
import com.zalriNo.centuryEdcation.Utils.HttpUtil;
import com.zalriNo.centuryEdcation.Utils.InputTools;
import com.zalriNo.centuryEdcation.Utils.KingSoftParasJson;
import com.zalriNo.centuryEdcation.Utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SearchBookActivity extends BaseActivity implements AdapterView.OnItemClickListener, HttpUtil.OnQueueComplete, OnRefreshListener, OnLoadMoreListener {
    private String TAG = "SearchBookActivity";
    /**
     * These view fields are filled by ButterKnife.bind in onCreate and stay null until then.
     */
    PercentLinearLayout noDataLayout;
    ListView ListData;
    TextView tvCanser;
    PercentRelativeLayout searchLayout;
    TextView searchBook;
    View View1;
    TextView searchVedio;
    View View2;
    ListView wkData;
    EditText edSearch;
    private HttpUtil httpUtil;
    private ConfigBean configBean;
    /**
     * Book-tab and micro-lesson-tab keys are kept apart, so each tab remembers the query its own
     * list was loaded with.
     */
    private String searchKey = "";
    private String wkKey = "";
    /**
     * Accumulated results for each tab. Their sizes drive the "skip" paging value.
     */
    private ArrayList<WeiKeBean> list = new ArrayList<>();
    private ArrayList<WeiKeBean> wkList = new ArrayList<>();
    private SearchBookAdpter searchBookAdpter;
    private SearchWKAdpter wkAdpter;
    private int type = 1;//1.电子书籍，2微课
    private CharSequence psdEditTemString;
    private int currentType = 1;//当前的type
    /**
     * Set before every request: true for a fresh search or pull-to-refresh, false for load-more.
     * The reply handlers read it, so it must be set before the request is posted.
     */
    private boolean isRefresh = true; //是否刷新。
    SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_layout);
        // Must run before any use of ListData, wkData, refreshLayout or edSearch below, since
        // binding is what assigns them.
        ButterKnife.bind(this);
        httpUtil = new HttpUtil();
        // Registers this activity so HttpUtil replies reach onCompleteSu or onCompleteFail.
        httpUtil.setComplete(this);
        // Paired with popActivity in onDestroy.
        MyApplication.getInstance().pushActivity(this);
        searchBookAdpter = new SearchBookAdpter(SearchBookActivity.this);
        ListData.setAdapter(searchBookAdpter);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        edSearch.setHintTextColor(getResources().getColor(R.color._b7b8b8));

        wkAdpter = new SearchWKAdpter(SearchBookActivity.this);

        ListData.setOnItemClickListener(this);//电子书

        wkData.setAdapter(wkAdpter);//微课
        wkData.setOnItemClickListener(this);
        initEdit();//初始化输入框
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of back is consumed, so the finish and CheckActivityOut run once per
        // press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            CheckActivityOut();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().popActivity(this);

    }

    private void searchBook(String searchKey) {
        String url = getInterfaceUrl(11, 1112);
        // With no URL, the method returns without sending a request.
        if (isEmty(url)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("key", searchKey);
        map.put("type", "1");
        // Paging offset: with 20 books loaded the next page asks for skip 20, and after
        // list.clear() it asks for 0.
        map.put("skip", list.size() + "");
        // What code 100 routes the reply to the book branch of onCompleteSu.
        httpUtil.postHttpQueue(SearchBookActivity.this, map, url, 100, false);
    }

    private void searchWK(String searchKey) {
        String url = getInterfaceUrl(11, 1112);
        if (isEmty(url)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("key", searchKey);
        map.put("type", "2");
        // Same paging rule as searchBook, but it counts wkList, and what code 110 selects the
        // micro-lesson branch.
        map.put("skip", wkList.size() + "");
        httpUtil.postHttpQueue(SearchBookActivity.this, map, url, 110, false);
    }

    /**
     * Tab clicks recolour the tab labels and underlines, set type, then either reuse or reload
     * that tab's list.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_canser:
                finish();
                CheckActivityOut();
                break;
            case R.id.searchBook:
                String searchText = edSearch.getText().toString().trim();
                type = 1;
                searchBook.setTextColor(getResources().getColor(R.color._1197fc));
                View1.setBackgroundColor(getResources().getColor(R.color._1197fc));
                searchVedio.setTextColor(getResources().getColor(R.color._b7b8b8));
                View2.setBackgroundColor(getResources().getColor(R.color._b7b8b8));
                //只有输入框的内容发生变化的时候才去刷新数据
                if (searchKey.equals(searchText)) {
                    // The key is unchanged but nothing is loaded yet, so search again from skip 0.
                    if (list == null || list.size() == 0) {
                        isRefresh = true;
                        list.clear();
                        searchBook(searchKey);
                    } else {
                        // The key is unchanged and results exist, so the book list is just shown
                        // again without a request.
                        ListData.setVisibility(View.VISIBLE);
                        wkData.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.GONE);
                    }
                } else {
                    // A new key resets paging, so the list is cleared before searchBook reads its
                    // size.
                    isRefresh = true;
                    searchKey = searchText;
                    list.clear();
                    searchBook(searchText);
                }
                break;
            case R.id.searchVedio:
                String wkSearchText = edSearch.getText().toString().trim();
                searchVedio.setTextColor(getResources().getColor(R.color._1197fc));
                View2.setBackgroundColor(getResources().getColor(R.color._1197fc));
                searchBook.setTextColor(getResources().getColor(R.color._b7b8b8));
                View1.setBackgroundColor(getResources().getColor(R.color._b7b8b8));
                type = 2;

                // Same reuse-or-reload rule as the book tab, using wkKey and wkList.
                if (wkKey.equals(wkSearchText)) {
                    if (wkList == null || wkList.size() == 0) {
                        isRefresh = true;
                        wkList.clear();
                        searchWK(wkKey);
                    } else {
                        ListData.setVisibility(View.GONE);
                        wkData.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.GONE);
                    }
                } else {
                    isRefresh = true;
                    wkKey = wkSearchText;
                    wkList.clear();
                    searchWK(wkSearchText);
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        //判断是否登陆
        if (isEmty(MyApplication.getInstance().getToken())) {
            GoLogin();
            return;
        }
        // Both ListViews share this listener, so the clicked adapter view decides which list the
        // position indexes.
        if (adapterView == ListData) {
            Intent intent = new Intent(SearchBookActivity.this, BookInfoActivity.class);
            // The book id is sent as text by string concatenation. The micro-lesson id below is
            // sent as getId returns it.
            intent.putExtra("bookID", list.get(position).getId() + "");
            intent.putExtra("comType", 0);
            startActivity(intent);
            CheckActivityIn();
        } else {
            Intent intent = new Intent();
            intent.setClass(SearchBookActivity.this, WeiKeVedioInfoActivity.class);
            intent.putExtra("bookID", wkList.get(position).getId());
            startActivity(intent);
            CheckActivityIn();
        }

    }

    @Override
    public void onCompleteSu(String result, int what) {
        DialogUtil.dismissDialog();
        switch (what) {
            case 100: //电子图书列表
                // The book branch hides the keyboard, parses WeiKeBean items and appends them.
                InputTools.HideKeyboard(edSearch);
                if (!isEmty(result)) {
                    ArrayList<WeiKeBean> weiKeBeans = KingSoftParasJson.getListByJson(result, WeiKeBean.class);
                    if (weiKeBeans != null && weiKeBeans.size() > 0) {
                        ListData.setVisibility(View.VISIBLE);
                        wkData.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.GONE);
                        // Results are appended in every case. A fresh search starts from an empty
                        // list only because callers clear it before requesting.
                        list.addAll(weiKeBeans);
                        searchBookAdpter.setData(list);
                        // After a refresh, the no-more-data state is also reset, so load-more
                        // works again for the new query.
                        if (isRefresh) {
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.resetNoMoreData();
                            }
                        } else {
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMore();
                            }
                        }
                    } else {
                        // Both an empty body and an empty parsed list count as no data.
                        getNoDataResult();
                    }
                } else {
                    getNoDataResult();
                }
                break;
            case 110: //微课列表
                // Mirror of the book branch for micro-lessons, writing to wkList and wkAdpter.
                InputTools.HideKeyboard(edSearch);
                if (!isEmty(result)) {
                    ArrayList<WeiKeBean> weiKeBeans = KingSoftParasJson.getListByJson(result, WeiKeBean.class);
                    if (weiKeBeans != null && weiKeBeans.size() > 0) {
                        ListData.setVisibility(View.GONE);
                        wkData.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.GONE);
                        wkList.addAll(weiKeBeans);
                        wkAdpter.setData(wkList);
                        if (isRefresh) {
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.resetNoMoreData();
                            }
                        } else {
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMore();
                            }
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
    public void onCompleteFail(String result, int what) {
        // On failure the lists keep their current contents; only the keyboard, dialog and the
        // active spinner are closed.
        InputTools.HideKeyboard(edSearch);
        DialogUtil.dismissDialog();
        if (refreshLayout != null) {
            if (isRefresh) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more continues with the stored key for the current tab, not the current box text,
        // so the next page matches the loaded list.
        isRefresh = false;
        if (type == 1) {//加载电子图书
            searchBook(searchKey);
        } else {
            searchWK(wkKey);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The list and adapter are emptied first, so the request asks for skip 0 and the stale
        // rows disappear while it runs.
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
        // Focuses the box and opens the soft keyboard as soon as the screen appears.
        edSearch.requestFocus();
        InputMethodManager manager = ((InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE));
        manager.showSoftInput(edSearch, 0);
        edSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // onKey fires for both key-down and key-up of code 66. The keyboard hide and empty
                // check run on each, but the search itself only runs on ACTION_DOWN.
                switch (i) {
                    case 66:
                        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(SearchBookActivity.this.getCurrentFocus().getWindowToken(),
                                        InputMethodManager.HIDE_NOT_ALWAYS);//隐藏软键盘

                        String searchText = edSearch.getText().toString().trim();
                        // Empty or whitespace-only text shows a toast and sends no request.
                        if (TextUtils.isEmpty(searchText)) {
                            ToastUtils.showToast(SearchBookActivity.this, "输入框为空，请输入");
                            return false;
                        }
                        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                            // A new search resets paging for the current tab's list and stores the
                            // key that load-more and refresh will reuse.
                            isRefresh = true;
                            currentType = type;
                            if (type == 1) {
                                searchKey = searchText;
                                list.clear();
                                searchBook(searchText);
                            } else {
                                wkKey = searchText;
                                wkList.clear();
                                searchWK(wkKey);
                            }
                        }
                        break;
                }
                // Returning false leaves the event unconsumed, so the EditText's own key handling
                // still runs.
                return false;
            }

        });
    }

    /*
    * 没有更多数据处理*/
    private void getNoDataResult() {
        //显示无数据的界面
        if (isRefresh) {
            // On a fresh search an empty reply hides both lists and shows the no-data layout.
            noDataLayout.setVisibility(View.VISIBLE);
            ListData.setVisibility(View.GONE);
            wkData.setVisibility(View.GONE);
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();//重置没有更多数据的状态
            }
        } else {
            // On load-more an empty reply keeps the loaded rows and only reports that there is
            // nothing more.
            ToastUtils.showToast(SearchBookActivity.this, "没有更多数据");
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        }
    }
}
