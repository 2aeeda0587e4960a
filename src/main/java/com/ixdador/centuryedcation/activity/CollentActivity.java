/*
 * Shows the user's collected books in a grid and collected WeiKeBean items in a list, with two
 * tabs switching between them. Each list is loaded in pages of ten through HttpUtil, and the
 * current list size is used as the skip offset. Every response comes back to onCompleteSu with a
 * request code: 100 for books, 110 for WeiKeBean items, 101 for removing one book and 102 for
 * removing the checked WeiKeBean items. Several fields are shared between callbacks. type picks
 * the tab that refresh, load-more and item taps act on, isRefresh tells the result handlers
 * whether to end a refresh or a load-more, and isChange and wkChange mark management mode for each
 * tab. In WeiKeBean management mode, taps toggle checks, checkData joins the checked ids, and
 * tvSure sends them.
 */
package com.ixdador.centuryedcation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.adpter.RecommentAdpter;
import com.ixdador.centuryedcation.adpter.WeikeCollentAdpter;
import com.ixdador.centuryedcation.application.MyApplication;
import com.ixdador.centuryedcation.bean.BookBean;
import com.ixdador.centuryedcation.bean.WeiKeBean;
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
 * 书籍与微课收藏
 */
public class CollentActivity extends BaseActivity implements AdapterView.OnItemClickListener, HttpUtil.OnQueueComplete, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.right_layout)
    RelativeLayout rightLayout;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.dataGrid)
    GridView dataGrid;
    @BindView(R.id.n_img)
    ImageView nImg;
    @BindView(R.id.n_tvToast)
    TextView nTvToast;
    @BindView(R.id.noDataLayout)
    PercentLinearLayout noDataLayout;
    @BindView(R.id.tvManager)
    TextView tvManager;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.home_vedio)
    TextView homeVedio;
    @BindView(R.id.home_search)
    TextView homeSearch;
    @BindView(R.id.View1)
    View View1;
    @BindView(R.id.View2)
    View View2;
    @BindView(R.id.bottomLayout)
    PercentRelativeLayout bottomLayout;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.tvSure)
    TextView tvSure;
    /**
     * Grid adapter for books; it gets the whole list again after each change instead of per-item
     * updates.
     */
    private RecommentAdpter adpter;
    private WeikeCollentAdpter weikeCollentAdpter;
    /**
     * Position of the last tapped book. Case 101 removes whatever index is stored here when the
     * response arrives.
     */
    private int currentIndex = 0;
    /**
     * Loaded books in server order. The size also serves as the skip offset, so a refresh must
     * clear the list before fetching.
     */
    private ArrayList<BookBean> list = new ArrayList<>();
    /**
     * Loaded WeiKeBean items. Like list, the size is the paging offset, and the check flag on each
     * item holds the selection in management mode.
     */
    private ArrayList<WeiKeBean> weiKeBeans = new ArrayList<>();
    private String TAG = "CollentActivity";
    private HttpUtil httpUtil;
    //判断是否是微课点击事件 1 书 2微课
    private int type = 1;
    /**
     * Comma-joined ids of the checked WeiKeBean items, each followed by a comma, e.g. "a,b,".
     * Empty means nothing is checked, and tvSure then sends nothing.
     */
    private String WKDELID = "";
    /**
     * True for a pull-to-refresh or a first load, false for load-more. The result handlers and
     * getNoDataResult read it to decide which refresh-layout call ends the gesture and whether an
     * empty page shows the empty view or a toast.
     */
    private boolean isRefresh = true;
    /**
     * Book management mode. While true, tapping a book removes it from the collection instead of
     * opening it.
     */
    private boolean isChange;
    /**
     * WeiKeBean management mode. It is kept in step with the bottom action bar shown by changView.
     */
    private boolean wkChange;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collent_layout);
        ButterKnife.bind(this);
        MyApplication.getInstance().pushActivity(this);
        // initView has to run first, because it creates httpUtil, which getCollent uses. The
        // screen opens on the book tab.
        initView();
        getCollent();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with pushActivity in onCreate.
        MyApplication.getInstance().popActivity(this);
    }

    private void initView() {
        httpUtil = new HttpUtil();
        // Every request made through httpUtil reports back to onCompleteSu or onCompleteFail on
        // this activity.
        httpUtil.setComplete(this);
        nImg.setImageResource(R.drawable.icon_no_data);
        nTvToast.setText("空空如也~");
        rightLayout.setVisibility(View.VISIBLE);
        adpter = new RecommentAdpter(this, 5);
        dataGrid.setAdapter(adpter);
        dataGrid.setOnItemClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        homeSearch.getPaint().setFakeBoldText(true);
        // Book tab starts selected: bold title, indicator View1 shown and View2 hidden, matching
        // type = 1.
        homeVedio.setTextColor(getResources().getColor(R.color._8d8d8c));
        View1.setVisibility(View.VISIBLE);
        View2.setVisibility(View.INVISIBLE);

        weikeCollentAdpter = new WeikeCollentAdpter(this);
        listView.setAdapter(weikeCollentAdpter);
        listView.setOnItemClickListener(this);
        // The list stays hidden until the WeiKeBean tab is chosen and its data arrives.
        listView.setVisibility(View.GONE);
    }

    private void getCollent() {
        String url = getInterfaceUrl(11, 1107);
        Map<String, String> map = new HashMap<>();
        map.put("take", "10");
        // Example: with 20 books loaded, the next page asks for skip 20, take 10. After
        // list.clear() in onRefresh it asks for skip 0.
        map.put("skip", list.size() + "");
        // Request code 100 sends the response to the book branch of onCompleteSu.
        httpUtil.postHttpQueue(this, map, url, 100, true);
    }

    private void getCollentWK() {
        String url = getInterfaceUrl(11, 2006);
        Map<String, String> map = new HashMap<>();
        map.put("take", "10");
        map.put("skip", weiKeBeans.size() + "");
        // Request code 110 sends the response to the WeiKeBean branch of onCompleteSu.
        httpUtil.postHttpQueue(this, map, url, 110, true);
    }

    @OnClick({R.id.head_layout, R.id.right_layout, R.id.home_search, R.id.home_vedio, R.id.tvAll, R.id.tvSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_layout:
                finish();
                break;
            case R.id.right_layout:
                // The manage button toggles management mode for the current tab only. Entering is
                // refused with a toast when that tab has no items. Leaving puts the label back to
                // 管理. For WeiKeBean items it also slides the bottom bar in or out.
                if (type == 1) {
                    if (isChange) {
                        isChange = false;
                        tvManager.setText("管理");
                        if (list != null && list.size() > 0)
                            adpter.setChange(isChange);
                    } else {
                        if (list == null || list.size() == 0) {
                            ToastUtils.showToast(this, "没有可管理的书籍");
                            return;
                        }
                        isChange = true;
                        tvManager.setText("完成");
                        if (list != null && list.size() > 0)
                            adpter.setChange(isChange);
                    }
                } else {
                    if (wkChange) {
                        wkChange = false;
                        tvManager.setText("管理");
                        if (weiKeBeans != null && weiKeBeans.size() > 0) {
                            weikeCollentAdpter.setChange(wkChange);
                            // changView(false) also clears every check and resets WKDELID once the
                            // out animation ends.
                            changView(wkChange);
                        }
                    } else {
                        if (weiKeBeans == null || weiKeBeans.size() == 0) {
                            ToastUtils.showToast(this, "没有可管理的微课");
                            return;
                        }
                        wkChange = true;
                        tvManager.setText("完成");
                        if (weiKeBeans != null && weiKeBeans.size() > 0) {
                            weikeCollentAdpter.setChange(wkChange);
                            changView(wkChange);
                        }
                    }
                }
                break;
            case R.id.home_search:
                // Switching to the book tab refetches only when no books are loaded. Otherwise it
                // just shows the grid that already holds the data.
                type = 1;
                homeSearch.getPaint().setFakeBoldText(true);
                homeVedio.getPaint().setFakeBoldText(false);
                homeVedio.setTextColor(getResources().getColor(R.color._8d8d8c));
                homeSearch.setTextColor(getResources().getColor(R.color._383C41));
                View1.setVisibility(View.VISIBLE);
                View2.setVisibility(View.INVISIBLE);
                //数据为空重新获取
                if (list == null || list.size() == 0) {
                    isRefresh = true;
                    getCollent();
                } else {
                    dataGrid.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                }
                // A visible bottom bar means WeiKeBean management mode is on. It is turned off
                // here so the bar does not stay over the book grid.
                if (bottomLayout.getVisibility() == View.VISIBLE) {
                    wkChange = false;
                    tvManager.setText("管理");
                    if (weiKeBeans != null && weiKeBeans.size() > 0) {
                        weikeCollentAdpter.setChange(wkChange);
                        changView(wkChange);
                    }
                }

                break;
            case R.id.home_vedio:
                type = 2;
                homeVedio.setTextColor(getResources().getColor(R.color._383C41));
                homeVedio.getPaint().setFakeBoldText(true);
                homeSearch.getPaint().setFakeBoldText(false);
                homeSearch.setTextColor(getResources().getColor(R.color._8d8d8c));
                View1.setVisibility(View.INVISIBLE);
                View2.setVisibility(View.VISIBLE);
                // Same lazy load as the book tab: WeiKeBean items are fetched the first time this
                // tab is shown with an empty list.
                if (weiKeBeans == null || weiKeBeans.size() == 0) {
                    isRefresh = true;
                    getCollentWK();
                } else {
                    dataGrid.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                }
                // 修改数据状态
                if (isChange) {
                    isChange = false;
                    tvManager.setText("管理");
                    if (list != null && list.size() > 0)
                        adpter.setChange(isChange);
                }
                break;
            case R.id.tvSure:
                // Sends one request with every checked id. The result is handled in case 102.
                if (!WKDELID.equals("")) {
                    cancleWKCollent(WKDELID);
                }
                break;
            case R.id.tvAll:
                // Acts as a toggle: if allChoose is false every item is checked, otherwise every
                // item is unchecked. checkData then recomputes allChoose, WKDELID and the button
                // labels.
                if (weiKeBeans != null && weiKeBeans.size() > 0) {
                    for (int i = 0; i < weiKeBeans.size(); i++) {
                        if (!allChoose) {
                            weiKeBeans.get(i).setCheck(true);
                        } else {
                            weiKeBeans.get(i).setCheck(false);
                        }
                    }
                    weikeCollentAdpter.setData(weiKeBeans);
                    checkData();
                }
                break;
        }
    }

    /**
     * 取消书收藏
     */
    private void bookCollent(String id) {
        // Sends a single book id with isCollect 0. The reply, request code 101, removes the entry
        // at currentIndex.
        String url = getInterfaceUrl(11, 1111);
        Map<String, String> map = new HashMap<>();
        map.put("ids", id);
        map.put("isCollect", "0");
        httpUtil.postHttpQueue(this, map, url, 101, true);
    }

    /**
     * 取消微课收藏
     */
    private void cancleWKCollent(String key) {
        // key is the comma-joined string built by checkData, so one request can cover several
        // items.
        String url = getInterfaceUrl(11, 2004);
        Map<String, String> map = new HashMap<>();
        map.put("ids", key);
        map.put("isCollect", "0");
        httpUtil.postHttpQueue(this, map, url, 102, true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any item tap without a token goes to login, including taps in management mode.
        if (isEmty(MyApplication.getInstance().getToken())) {
            GoLogin();
            return;
        }
        Intent intent = new Intent();
        if (type == 1) {
            //书籍点击事件
            currentIndex = position;
            if (list == null || list.size() <= 0) {
                return;
            }
            String booID = list.get(position).getBookId();
            // In normal mode a book opens only when isPublish is 1; otherwise a toast is shown. In
            // management mode the tap sends the removal request at once, with no confirmation.
            if (!isChange) {
                if (list.get(position).getIsPublish() == 1) {
                    intent.setClass(this, BookInfoActivity.class);
                    intent.putExtra("bookID", booID);
                    startActivity(intent);
                } else {
                    ToastUtils.ToastMsg(this, "  资源已下架  ", 2);
                }
            } else {
                bookCollent(booID);
            }
        } else {
            //微课点击事件
            if (!wkChange) {
                if (weiKeBeans == null || weiKeBeans.size() <= 0 || weiKeBeans.get(position) == null) {
                    return;
                }
                String weiKeId = weiKeBeans.get(position).getWeikeId();
                if (weiKeBeans.get(position).getIsPublish() == 1) {
                    intent.setClass(this, WeiKeVedioInfoActivity.class);
                    // The detail screen reads the WeiKeBean id under the same "bookID" key that is
                    // used for books.
                    intent.putExtra("bookID", weiKeId);
                    startActivity(intent);
                } else {
                    ToastUtils.ToastMsg(this, "  资源已下架  ", 2);
                }
            } else {
                if (weiKeBeans == null || weiKeBeans.get(position) == null) {
                    return;
                }

                // In management mode a tap only flips the item's check flag. Nothing is sent until
                // tvSure is pressed.
                if (weiKeBeans.get(position).isCheck()) {
                    weiKeBeans.get(position).setCheck(false);
                } else {
                    weiKeBeans.get(position).setCheck(true);
                }
                weikeCollentAdpter.setData(weiKeBeans);
                checkData();
            }
        }
    }

    @Override
    public void onCompleteSu(String result, int requestCode) {
        // The progress dialog is closed for every request code before branching.
        DialogUtil.dismissDialog();
        switch (requestCode) {
            case 100:
                //请求收藏图书结果
                if (!isEmty(result)) {
                    ArrayList<BookBean> beans = KingSoftParasJson.getListByJson(result, BookBean.class);
                    if (beans != null && beans.size() > 0) {
                        dataGrid.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.GONE);
                        // The page is appended, not replaced. onRefresh clears list beforehand, so
                        // a refresh leaves only the new first page.
                        list.addAll(beans);
                        adpter.setData(list);
                        // Ends whichever gesture started the request. resetNoMoreData lets
                        // load-more work again after a fresh first page.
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
                        // An empty page on a refresh shows the empty view; on load-more it only
                        // shows a toast.
                        getNoDataResult();
                    }

                } else {
                    getNoDataResult();
                }

                break;
            case 101:
                //取消收藏图书
                list.remove(currentIndex);
                // When the last book is removed, the empty view is shown and management mode ends,
                // because there is nothing left to manage.
                if (list == null || list.size() == 0) {
                    noDataLayout.setVisibility(View.VISIBLE);
                    dataGrid.setVisibility(View.GONE);
                    isChange = false;
                    tvManager.setText("管理");
                    adpter.setData(list);
                    adpter.setChange(isChange);
                } else {
                    adpter.setData(list);
                }
                break;
            case 102:
                // 取消微课收藏结果
                if (weiKeBeans != null && weiKeBeans.size() > 0) {
                    for (int i = 0; i < weiKeBeans.size(); i++) {
                        if (weiKeBeans.get(i).isCheck()) {
                            // The i-- after each remove stops the next item, now shifted into slot
                            // i, from being skipped. Example: [A checked, B checked, C]. At i=0, A
                            // is removed and B moves to 0. i-- gives -1, the loop's ++ gives 0,
                            // and B is checked next.
                            weiKeBeans.remove(i);
                            i--;
                        }
                    }
                    // If every item was removed, the list reloads from skip 0 as a refresh. An
                    // empty reply then shows the empty view.
                    if (weiKeBeans == null || weiKeBeans.size() == 0) {
                        isRefresh = true;
                        getCollentWK();
                    } else {
                        weikeCollentAdpter.setData(weiKeBeans);
                    }
                    wkChange = false;
                    tvManager.setText("管理");
                    tvSure.setText("删除");
                    tvAll.setText("全不选");
                    WKDELID = "";
                    tvAll.setTextColor(getResources().getColor(R.color._383C41));
                    tvSure.setTextColor(getResources().getColor(R.color._383C41));
                    weikeCollentAdpter.setChange(wkChange);
                    // Hiding the bar through changView also clears any leftover checks when the
                    // animation ends.
                    changView(wkChange);
                }
                break;
            case 110:
                //请求微课收藏结果
                if (!isEmty(result)) {
                    // Same flow as case 100, but it shows the list instead of the grid and appends
                    // to weiKeBeans.
                    ArrayList<WeiKeBean> beans = KingSoftParasJson.getListByJson(result, WeiKeBean.class);
                    if (beans != null && beans.size() > 0) {
                        dataGrid.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.GONE);
                        weiKeBeans.addAll(beans);
                        weikeCollentAdpter.setData(weiKeBeans);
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

    // 无数据时刷新展示无数据界面，加载更多提示没有更多数据
    private void getNoDataResult() {
        // On a refresh both the grid and the list are hidden, so the empty view works for either
        // tab.
        if (isRefresh) {
            noDataLayout.setVisibility(View.VISIBLE);
            dataGrid.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();
            }
        } else {
            ToastUtils.showToast(this, "没有更多数据");
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onCompleteFail(String result, int requestCode) {
        DialogUtil.dismissDialog();
        Elog(TAG, "onCompleteFail ==> " + result);
        // The failing request could have come from either gesture, so both are ended. Calling the
        // finish method for a gesture that is not running is harmless here.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned Intent triggers a book fetch. The fetch uses skip = list.size(), so it
        // appends the next page rather than reloading.
        if (data != null) {
            getCollent();
        }

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The parameter hides the field of the same name, so the checks below use the layout
        // passed to the callback.
        isRefresh = false;
        if (type == 1) {
            // While book management mode is on, load-more is ended at once without a request.
            if (isChange && refreshLayout != null) {
                refreshLayout.finishLoadMore();
            } else {
                getCollent();
            }
        } else {
            // A visible bottom bar means WeiKeBean items are being selected. Loading more is
            // refused so the list does not change under the selection.
            if (bottomLayout.getVisibility() == View.VISIBLE) {
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                }
            } else {
                getCollentWK();
            }
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        if (type == 1) {
            if (isChange && refreshLayout != null) {
                refreshLayout.finishRefresh();
            } else {
                // Clearing first makes skip 0, so the refreshed page replaces the old data instead
                // of being appended.
                list.clear();
                getCollent();
            }
        } else {
            // Refresh is refused during selection so that the checked items and WKDELID stay
            // valid.
            if (bottomLayout.getVisibility() == View.VISIBLE) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            } else {
                weiKeBeans.clear();
                getCollentWK();
            }
        }

    }

    /**
     * 底部操作栏显示/隐藏动画
     */
    private void changView(final boolean isShow) {
        // The bar is made visible before either animation starts, so the out animation plays on a
        // visible view. The final visibility is set in onAnimationEnd.
        Animation mHiddenAction;
        if (isShow) {
            mHiddenAction = AnimationUtils.loadAnimation(this, R.anim.linerlayout_in);
        } else {
            mHiddenAction = AnimationUtils.loadAnimation(this, R.anim.linerlayout_out);
        }
        bottomLayout.setVisibility(View.VISIBLE);
        bottomLayout.startAnimation(mHiddenAction);
        mHiddenAction.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (isShow) {
                    bottomLayout.setVisibility(View.VISIBLE);
                } else {
                    // Hiding ends selection: every check flag is cleared, allChoose and WKDELID
                    // are reset, the buttons get their default text and colour, and the adapter is
                    // redrawn without checkboxes.
                    bottomLayout.setVisibility(View.GONE);
                    if (weiKeBeans != null) {
                        for (WeiKeBean bean : weiKeBeans) {
                            bean.setCheck(false);
                        }
                        tvSure.setText("删除");
                        tvAll.setText("全部选择");
                        allChoose = false;
                        WKDELID = "";
                        tvAll.setTextColor(getResources().getColor(R.color._383C41));
                        tvSure.setTextColor(getResources().getColor(R.color._383C41));
                        weikeCollentAdpter.setChange(false);
                        weikeCollentAdpter.setData(weiKeBeans);
                    }
                }
            }
        });
    }

    /**
     * 统计选中的微课并更新底部按钮状态
     */
    private void checkData() {

        // 1.编辑状态删除数据
        if (bottomLayout.getVisibility() == View.VISIBLE) {
            WKDELID = "";
            int total = 0;
            // 2.统计选中项并拼接要删除的微课id
            if (weiKeBeans != null) {
                // Example: items with ids a, b, c, where b and c are checked. This gives total 2
                // and WKDELID "b,c,".
                for (int i = 0; i < weiKeBeans.size(); i++) {
                    if (weiKeBeans.get(i).isCheck()) {
                        total += 1;
                        WKDELID += weiKeBeans.get(i).getWeikeId() + ",";
                    }
                }
            }

            // 3.多选全部操作改变状态
            if (total == weiKeBeans.size()) {
                tvAll.setTextColor(getResources().getColor(R.color._D8DADB));
                tvAll.setText("全不选");
                allChoose = true;
            } else {
                tvAll.setTextColor(getResources().getColor(R.color._2CB3ED));
                allChoose = false;
                tvAll.setText("全部选择");
            }
            // 4. 删除按钮提示
            if (total > 0) {
                // The delete label shows the count, e.g. 删除(2), and turns blue only when at least
                // one item is checked.
                tvSure.setText("删除(" + total + ")");
                tvSure.setTextColor(getResources().getColor(R.color._2CB3ED));
            } else {
                tvSure.setText("删除");
                tvSure.setTextColor(getResources().getColor(R.color._D8DADB));
            }
        }
    }

    /**
     * Written by checkData and changView; read by tvAll to decide between checking and unchecking
     * everything.
     */
    private boolean allChoose;

}
