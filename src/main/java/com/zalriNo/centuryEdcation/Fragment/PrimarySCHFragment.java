/*
 * Shows one school stage's textbook grid with edition and grade selectors, either paging books
 * from the server or filtering a list handed in by the caller. The constructors fill gradeList for
 * the stage. onCreateView binds the views, takes the edition list from the application cache or
 * the network, then either shows the given books or calls getData. getData posts request 100, and
 * onCompleteSu merges the parsed page into list, while request 101 fills the edition list.
 * Selector dialogs report a position to canser, which refetches from the first page, or to
 * canserOut, which filters locally; pushType and type must be set before those callbacks run
 * because they read them.
 */
package com.zalriNo.centuryEdcation.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.zalriNo.centuryEdcation.Activity.BaseActivity;
import com.zalriNo.centuryEdcation.Activity.BookAreaActivity;
import com.zalriNo.centuryEdcation.Activity.BookInfoActivity;
import com.zalriNo.centuryEdcation.Adpter.RecommentAdpter;
import com.zalriNo.centuryEdcation.Application.MyApplication;
import com.zalriNo.centuryEdcation.Bean.BookBean;
import com.zalriNo.centuryEdcation.Bean.ClassBookBean;
import com.zalriNo.centuryEdcation.Dialog.OnSureDialog;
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

/**
 * Acts as its own HTTP completion, refresh, load-more and grid-click listener, so every result
 * comes back to the methods below, told apart by request code.
 */
public class PrimarySCHFragment extends ZalriNoFragment implements OnRefreshListener, OnLoadMoreListener,
        AdapterView.OnItemClickListener, HttpUtil.OnQueueComplete {
    private String TAG = "PrimarySCHFragment";
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.verLayout)
    PercentRelativeLayout verLayout;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.clsLayout)
    PercentRelativeLayout clsLayout;
    @BindView(R.id.Layout)
    PercentRelativeLayout Layout;
    @BindView(R.id.noDataLayout)
    PercentLinearLayout noDataLayout;
    @BindView(R.id.n_img)
    ImageView nImg;
    @BindView(R.id.n_tvToast)
    TextView nTvToast;
    @BindView(R.id.dataGrid)
    GridView dataGrid;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, which nulls the bound
     * view fields; later callbacks check refreshLayout and noDataLayout for null for that reason.
     */
    Unbinder unbinder;

    /**
     * Books backing the grid; after a refresh on pages 2 and 3, index 0 is a zone entry whose book
     * id is "-1", which getData's skip and onItemClick both treat specially.
     */
    private ArrayList<BookBean> list = new ArrayList<>();

    /**
     * gradeList, and editionList once request 101 returns, keep an "all" entry with id "-1" at
     * position 0, so a dialog's position indexes straight into them and position 0 clears that
     * filter.
     */
    private ArrayList<ClassBookBean> editionList = new ArrayList<>();
    private ArrayList<ClassBookBean> gradeList = new ArrayList<>();
    private View prantView;
    private RecommentAdpter adpter;
    // 0为刷新 1为下拉加载
    private int pushType = 0;
    private HttpUtil httpUtil;
    //  -1 代表全部
    private String editionID = "-1";
    private String gradeID = "-1";
    // 当前弹出的选择框 1为版本 2为年级
    private int type;
    /**
     * Stage selector 1, 2 or 3: it picks the grade names and id offsets in the constructors, is
     * sent to the server as stage pageIndex + 1, and decides whether a zone entry is shown.
     */
    private int pageIndex;
    private OnSureDialog verDialog;
    private OnSureDialog claDialog;
    //  区分当前的Fragment是否被展示
    private boolean isVisi;
    // 书籍列表由外部传入时只在本地筛选，不再请求网络
    private boolean resourceOut = false;

    /**
     * Used when the caller already holds the books: resourceOut makes getData only stop the
     * refresh indicators, and selections filter this list locally.
     */
    public PrimarySCHFragment(int pageIndex, ArrayList<BookBean> lis) {
        this.list = lis;
        this.resourceOut = true;
        this.pageIndex = pageIndex;
        ClassBookBean b11 = new ClassBookBean();
        b11.setName("全部年级");
        b11.setId(-1 + "");
        // Any pageIndex other than 1, 2 or 3 leaves gradeList empty.
        switch (pageIndex) {

            case 1:
                // Grade ids continue across stages: the first name gets id 2 on page 1, 8 on page
                // 2 and 11 on page 3, so the second middle-school name is id 9.
                for (int i = 0; i < primaryListTeacher.length; i++) {
                    ClassBookBean bb = new ClassBookBean();
                    bb.setName(primaryListTeacher[i]);
                    bb.setId((i + 2) + "");
                    gradeList.add(bb);
                }
                // Inserted after the loop so the "all grades" entry with id -1 sits at position 0
                // and the numbered grades follow it.
                gradeList.add(0, b11);
                break;
            case 2:
                for (int i = 0; i < middleListTeacher.length; i++) {
                    ClassBookBean bb = new ClassBookBean();
                    bb.setName(middleListTeacher[i]);
                    bb.setId((i + 8) + "");
                    gradeList.add(bb);
                }
                gradeList.add(0, b11);
                break;
            case 3:
                for (int i = 0; i < highListTeacher.length; i++) {
                    ClassBookBean bb = new ClassBookBean();
                    bb.setName(highListTeacher[i]);
                    bb.setId((i + 11) + "");
                    gradeList.add(bb);
                }
                gradeList.add(0, b11);
                break;
        }

    }

    /**
     * Network-backed variant: same grade ids as the other constructor, but names come from
     * primaryList, middleList and highList, and resourceOut stays false.
     */
    public PrimarySCHFragment(int pageIndex) {

        this.pageIndex = pageIndex;
        ClassBookBean b11 = new ClassBookBean();
        b11.setName("全部年级");
        b11.setId(-1 + "");
        switch (pageIndex) {
            case 1:
                for (int i = 0; i < primaryList.length; i++) {
                    ClassBookBean bb = new ClassBookBean();
                    bb.setName(primaryList[i]);
                    bb.setId((i + 2) + "");
                    gradeList.add(bb);
                }
                gradeList.add(0, b11);
                break;
            case 2:
                for (int i = 0; i < middleList.length; i++) {
                    ClassBookBean bb = new ClassBookBean();
                    bb.setName(middleList[i]);
                    bb.setId((i + 8) + "");
                    gradeList.add(bb);
                }
                gradeList.add(0, b11);
                break;
            case 3:
                for (int i = 0; i < highList.length; i++) {
                    ClassBookBean bb = new ClassBookBean();
                    bb.setName(highList[i]);
                    bb.setId((i + 11) + "");
                    gradeList.add(bb);
                }
                gradeList.add(0, b11);
                break;
        }
    }

    /**
     * Leaves pageIndex at 0 and gradeList empty, so no grade choices are offered and stage 1 would
     * be requested.
     */
    public PrimarySCHFragment() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(getUserVisibleHint()) {
            isVisi = true;
        } else {
            isVisi = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the bound views must exist before initView and gez touch
        // them.
        prantView = inflater.inflate(R.layout.primary_school_layout, null);
        unbinder = ButterKnife.bind(this, prantView);

        initView();
        // gez runs after initView so the label texts from the layout decide whether the ids start
        // as "-1".
        gez();

        // Editions come from the application cache when another page already fetched them;
        // otherwise request 101 is posted, and its reply builds verDialog.
        if (editionList == null || editionList.size() == 0) {
            if (MyApplication.getInstance().getEditionBean() == null) {
                getEditionList();
            } else {
                editionList = MyApplication.getInstance().getEditionBean();
            }
        }
        // A list handed to the constructor is shown as is; an empty one triggers getData, which in
        // resourceOut mode only stops the indicators.
        if (list == null || list.size() == 0) {
            getData();
        } else {
            showData(list);
        }
        return prantView;
    }

    private void gez() {
        // Resets a filter id to "-1" whenever its label shows the "all" string, keeping the ids in
        // step with what the user sees.
        if (getString(R.string.all_grades).equals(tvClass.getText().toString())) {

            gradeID = "-1";
        }
        if (getString(R.string.all_versions).equals(tvVersion.getText().toString())) {

            editionID = "-1";
        }
    }

    /**
     * Sets up the empty-state view, HTTP helper, grid adapter and refresh listeners; claDialog can
     * be built now because the constructor already filled gradeList, while verDialog waits for
     * editions.
     */
    private void initView() {
        nTvToast.setText("暂无书籍，敬请期待~");
        httpUtil = new HttpUtil();
        httpUtil.setComplete(this);
        nImg.setImageResource(R.drawable.default_bookcase);
        adpter = new RecommentAdpter(getActivity(), 4);
        dataGrid.setAdapter(adpter);
        dataGrid.setOnItemClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        claDialog = new OnSureDialog(getActivity(), resourceOut ? canserOut : canser, gradeList);
    }

    /**
     * Requests one page of books for the current stage and filters: pushType 0 starts over from
     * skip 0, and pushType 1 appends.
     */
    private void getData() {
        // A caller-supplied list is never paged from the server, so the pull gesture is simply
        // ended.
        if (resourceOut){
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
            return;
        }
        if (pushType == 0) {
            // Clearing before skip is computed makes a refresh start at skip 0.
            list.clear();
        }
        String url = BaseActivity.getInterfaceUrl(11, 1103);
        Map<String, String> header = new HashMap<>();
        header.put("ver", getVersion());
        header.put("token", "YOUR_APP_TOKEN");
        Map<String, String> params = new HashMap<>();
        params.put("bookType", "1");
        params.put("stage", (pageIndex + 1) + "");
        params.put("edition", editionID + "");// 版本 key（-1表示全部）
        params.put("grade", gradeID + "");// 年级 key（-1表示全部）
        // skip counts only server books, so the zone entry added after a refresh on pages 2 and 3
        // is left out.
        int skip = list.size();
        // Example: after a refresh on page 2 the list holds the zone entry plus 11 books, size 12,
        // so skip becomes 11 and the next page starts after the 11th server book.
        if (skip > 0 && "-1".equals(list.get(0).getBookId())) {
            skip--;
        }
        params.put("skip", skip + "");
        // Page 1 always takes 12; pages 2 and 3 take 11 on refresh because the zone entry fills
        // the twelfth cell, then 12 per load-more.
        if (pageIndex == 1) {
            params.put("take", "12");
        } else {
            if (pushType == 0) {
                params.put("take", "11");
            } else {
                params.put("take", "12");
            }
        }
        // Request code 100 routes the reply to the book branch of onCompleteSu.
        httpUtil.postHttpQueue(getActivity(), params, url, 100, false);
        //  只在当前可见的页面显示加载框
        if(isVisi && pageIndex == MyApplication.getInstance().getCurrentIndex()) {
            DialogUtil.showProgressDialog(getActivity());
        }
    }

    /**
     * Fetches the edition choices; code 101 makes onCompleteSu cache them in the application and
     * build verDialog.
     */
    private void getEditionList() {
        String url = BaseActivity.getInterfaceUrl(11, 1105);
        Map<String, String> header = new HashMap<>();
        header.put("ver", getVersion());
        header.put("token", "YOUR_APP_TOKEN");
        Map<String, String> params = new HashMap<>();
        params.put("bookType", "1");
        httpUtil.postHttpQueue(getActivity(), params, url, 101, false);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pushType must be set before getData; onCompleteSu reads it again to choose append or
        // replace and which indicator to stop.
        pushType = 1;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh restarts from the first page, because getData clears list before computing skip.
        pushType = 0;
        getData();
    }


    @Override
    public void onCompleteSu(String result, int requestCode) {
        DialogUtil.dismissDialog();
        switch (requestCode) {
            case 100:
                // An empty reply on refresh means no books match: page 1 shows the empty-state
                // layout, and pages 2 and 3 show only the zone entry. On load-more it means the
                // end was reached.
                if (isEmty(result)) {
                    if (pushType == 0) {
                        if (pageIndex == 1) {
                            if (noDataLayout != null)
                                noDataLayout.setVisibility(View.VISIBLE);
                            if (list != null) {
                                list.clear();
                                adpter.setData(list);
                            }
                        } else {
                            if (list != null)
                                list.clear();
                            BookBean b = new BookBean();
                            if (pageIndex == 2) {
                                b.setBookName("中考专区");
                                b.setBookId("-1");
                                b.setCoverUrl("drawable://" + R.drawable.zhongkao);
                            } else if (pageIndex == 3) {
                                b.setBookName("高考专区");
                                b.setBookId("-1");
                                b.setCoverUrl("drawable://" + R.drawable.gaokao);
                            }

                            list.add(b);
                            adpter.setData(list);
                        }
                        if (refreshLayout != null)
                            refreshLayout.finishRefresh();
                    } else {
                        ToastUtils.showToast(getActivity(), "没有更多相关书籍！");
                        if (refreshLayout != null)
                            refreshLayout.finishLoadMore();
                    }
                    // Returning here skips the parse below, so an empty load-more leaves the
                    // current books in place.
                    return;
                }
                // On refresh the old books are dropped and pages 2 and 3 put the zone entry first,
                // which is why getData asks for 11 and leaves it out of skip.
                if (pushType == 0) {
                    if (list != null)
                        list.clear();
                    BookBean b = new BookBean();
                    if (pageIndex == 2) {
                        b.setBookName("中考专区");
                        b.setBookId("-1");
                        b.setCoverUrl("drawable://" + R.drawable.zhongkao);
                        list.add(b);
                    } else if (pageIndex == 3) {
                        b.setBookName("高考专区");
                        b.setBookId("-1");
                        b.setCoverUrl("drawable://" + R.drawable.gaokao);
                        list.add(b);
                    }
                    if (refreshLayout != null)
                        refreshLayout.finishRefresh();
                } else {
                    if (refreshLayout != null)
                        refreshLayout.finishLoadMore();
                }

                // Parsed books are appended after whatever the branch above left, so a load-more
                // keeps earlier pages and a refresh puts them after the zone entry.
                ArrayList<BookBean> list1 = (ArrayList<BookBean>) KingSoftParasJson.getListByJson(result,
                        BookBean.class);
                if (list1 != null && list1.size() > 0) {
                    list.addAll(list1);
                    adpter.setData(list);
                }
                // Hidden even when parsing yields nothing, since the reply itself was not empty.
                if (noDataLayout != null)
                    noDataLayout.setVisibility(View.GONE);
                break;
            case 101:
                // The parsed editions are cached in the application before the "all versions"
                // entry with id -1 is put at position 0 for the dialog.
                editionList = (ArrayList<ClassBookBean>) KingSoftParasJson.getListByJson(result,
                        ClassBookBean.class);
                if (editionList != null) {
                    MyApplication.getInstance().setEditionBean(editionList);
                    ClassBookBean b1 = new ClassBookBean();
                    b1.setName("全部版本");
                    b1.setId(-1 + "");
                    editionList.add(0, b1);
                    // The fragment may have been detached while the request ran; verDialog then
                    // stays null, and onViewClicked builds it later.
                    if (getActivity() != null) {
                        verDialog = new OnSureDialog(getActivity(), resourceOut ? canserOut : canser, editionList);
                    }
                }
                break;
        }
    }

    @Override
    public void onCompleteFail(String content, int requestCode) {
        DialogUtil.dismissDialog();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Local filtering for resourceOut mode: with both ids "-1" the whole list is shown; otherwise
     * a book stays if it matches every filter that is not "-1".
     */
    private void filterList() {
        if ("-1".equals(editionID) && "-1".equals(gradeID)){
            showData(list);
            return;
        }
        ArrayList<BookBean> lis = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Numeric ids are compared as strings. Example: edition "5" with grade "-1" keeps
            // every book whose getEditionId is 5, and edition "5" with grade "9" keeps only books
            // matching both.
            if ((editionID.equals(String.valueOf(list.get(i).getEditionId())) && gradeID.equals("-1"))
                    || (editionID.equals("-1")  && gradeID.equals(String.valueOf(list.get(i).getGrade())))
                    || (gradeID.equals(String.valueOf(list.get(i).getGrade()))  && editionID.equals(String.valueOf(list.get(i).getEditionId())))) {
                lis.add(list.get(i));
            }
        }
        showData(lis);
    }

    /**
     * Used by the local paths; an empty result shows the empty-state layout, and noDataLayout is
     * checked because unbind nulls it.
     */
    private void showData(ArrayList<BookBean> data){
        if (noDataLayout != null) {
            if (data.size() == 0)
                noDataLayout.setVisibility(View.VISIBLE);
            else
                noDataLayout.setVisibility(View.GONE);
        }
        adpter.setData(data);
    }

    /**
     * 点击Gridview中每项的时候会回调该方法
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Without a stored token every click goes to login instead of opening anything.
        if (isEmty(MyApplication.getInstance().getToken())) {
            GoLogin();
            return;
        }
        // The item comes from the adapter, so it matches what is drawn even when filterList passed
        // a subset.
        BookBean data = (BookBean) parent.getAdapter().getItem(position);
        Intent in = new Intent();
        if (data != null) {
            String bookId = data.getBookId();

            if (!isEmty(bookId)) {
                // The zone entry opens the area page and passes pageIndex as bookType, which is 2
                // or 3 since only those pages add the entry.
                if (bookId.equals("-1")) {
                    String bType = (pageIndex) + "";
                    in.setClass(getActivity(), BookAreaActivity.class);
                    in.putExtra("bookType", bType);
                    getActivity().startActivity(in);
                    CheckActivityIn();
                    return;
                }
                // Any other book opens its detail page by id, with comType 0.
                in.setClass(getActivity(), BookInfoActivity.class);
                in.putExtra("bookID", bookId);
                in.putExtra("comType", 0);
                getActivity().startActivity(in);
                CheckActivityIn();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views and removes the selector click listeners; HTTP replies that arrive
        // afterwards rely on the null checks above.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_version, R.id.verLayout, R.id.tv_class, R.id.clsLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_version:
            case R.id.verLayout:
                type = 1;
                // verDialog is built here when request 101 has not returned yet or the editions
                // came from the cache; without an activity the tap does nothing.
                if (verDialog == null) {
                    if (getActivity() != null)
                        verDialog = new OnSureDialog(getActivity(), resourceOut ? canserOut : canser, editionList);
                }
                if(verDialog != null) {
                    if (verDialog.isShowing()) {
                        verDialog.dismiss();
                    } else {
                        verDialog.showDialog(1, 1, tvVersion.getText().toString());
                    }
                }
                break;
            case R.id.tv_class:
            case R.id.clsLayout:
                type = 2;
                // Normally built in initView; this covers a null dialog.
                if (claDialog == null) {
                    claDialog = new OnSureDialog(getActivity(), resourceOut ? canserOut : canser, gradeList);
                }
                if (claDialog.isShowing()) {
                    claDialog.dismiss();
                } else {
                    claDialog.showDialog(2, 1, tvClass.getText().toString());
                }
                break;
        }
    }

    /**
     * Network-mode selection handler: it stores the chosen id, updates the label and refetches
     * from the first page with pushType 0. Positions must come from the same list the dialog was
     * built with, or get(c) throws.
     */
    private PostOrCanser canser = new PostOrCanser() {

        @Override
        public void Post(int c) {
            switch (type) {
                case 1:
                    pushType = 0;
                    editionID = editionList.get(c).getId();
                    tvVersion.setText(editionList.get(c).getName());
                    getData();
                    break;
                case 2:
                    pushType = 0;
                    gradeID = gradeList.get(c).getId();
                    tvClass.setText(gradeList.get(c).getName());
                    getData();
                    break;
            }

        }

        @Override
        public void Canser() {

        }
    };

    /**
     * Used when resourceOut is true: same bookkeeping as canser, but it filters the caller's list
     * through filterList instead of requesting.
     */
    private PostOrCanser canserOut = new PostOrCanser() {

        @Override
        public void Post(int c) {
            switch (type) {
                case 1:
                    pushType = 0;
                    editionID = editionList.get(c).getId();
                    tvVersion.setText(editionList.get(c).getName());
                    filterList();
                    break;
                case 2:
                    pushType = 0;
                    gradeID = gradeList.get(c).getId();
                    tvClass.setText(gradeList.get(c).getName());
                    filterList();
                    break;
            }

        }

        @Override
        public void Canser() {

        }
    };


}
