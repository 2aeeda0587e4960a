/*
 * Shows a paged grid of WeiKeBean items filtered by a study period and a grade, which are picked
 * from a drop-down option list under two header tabs. Every fetch goes through getData, which
 * sends take 10 and skip equal to the current list size. onCompleteSu then replaces or appends to
 * the list depending on isRefresh, which each trigger (pull to refresh, load more, option click)
 * sets before calling getData. The option click handler updates the selected flags in studyPeriods
 * or grades, relabels the tabs, clears the list and fetches again. Tapping a grid item opens
 * WeiKeVedioInfoActivity when a token exists and starts login otherwise.
 */
package com.ixdador.centuryedcation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.activity.BaseActivity;
import com.ixdador.centuryedcation.activity.BaseFragmentActivity;
import com.ixdador.centuryedcation.activity.WeiKeVedioInfoActivity;
import com.ixdador.centuryedcation.adpter.MoreBookOptionAdapter;
import com.ixdador.centuryedcation.adpter.VedioAdpter;
import com.ixdador.centuryedcation.application.MyApplication;
import com.ixdador.centuryedcation.bean.BookOption;
import com.ixdador.centuryedcation.bean.BookOptionInfo;
import com.ixdador.centuryedcation.bean.Grade;
import com.ixdador.centuryedcation.bean.StudyPeriod;
import com.ixdador.centuryedcation.bean.WeiKeBean;
import com.zalrino.core.utils.DialogUtil;
import com.ixdador.centuryedcation.utils.HttpUtil;
import com.ixdador.centuryedcation.utils.KingSoftParasJson;
import com.ixdador.centuryedcation.utils.KtUtilsKt;
import com.ixdador.centuryedcation.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VedioFragment extends ZalriNoFragment implements OnRefreshListener, OnLoadMoreListener, AdapterView.OnItemClickListener, HttpUtil.OnQueueComplete {
    /**
     * Static, so it is shared by every instance for the life of the process: only the first
     * fragment created ever calls autoRefresh.
     */
    private static boolean isFirstEnter = true;
    private View prantView;
    /**
     * True means the next successful page replaces list and finishes a refresh; false means it is
     * appended and finishes a load-more. The response handlers read it, so it must be set before
     * getData is called.
     */
    private boolean isRefresh = false;
    private VedioAdpter adpter;
    @BindView(R.id.id_empty)
    TextView id_empty;
    @BindView(R.id.head_Layout)
    PercentRelativeLayout headLayout;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.noLayout)
    PercentLinearLayout noLayout;
    private HttpUtil httpUtil;
    /**
     * Set only when a tab opens the options panel. In the option click handler, 1 applies the
     * click to studyPeriods and any other value, including the initial 0, applies it to grades.
     */
    int type = 0;//选择类型： 1.学段  2.年级
    @BindView(R.id.stv_study_period)
    TextView stvStudyPeriod;
    @BindView(R.id.stv_grade)
    TextView stvGrade;

    private int chooseIndex = 0;
    @BindView(R.id.tvToast)
    TextView tvToast;
    Unbinder unbinder;
    @BindView(R.id.cl_options)
    ConstraintLayout clOptions;
    @BindView(R.id.rv_options)
    RecyclerView rvOptions;
    @BindView(R.id.v_mask)
    View vMask;

    /**
     * Holds every item loaded so far. Its size is the skip offset for the next page, and its
     * indices match grid positions in onItemClick.
     */
    private ArrayList<WeiKeBean> list = new ArrayList<>();

    /**
     * Returns the first study period flagged selected, or element 0 when none is. It throws on an
     * empty list because get(0) runs before the loop.
     */
    private BookOptionInfo getEdition() {
        BookOptionInfo bookOptionInfo = studyPeriods.get(0);
        for (BookOptionInfo item : studyPeriods) {
            if (item.isSelected()){
                bookOptionInfo = item;
                break;
            }
        }
        return bookOptionInfo;
    }

    /**
     * Same lookup over grades. Because grades is replaced when the study period changes, the
     * fallback is element 0 of the new list.
     */
    private BookOptionInfo getGrade() {
        BookOptionInfo bookOptionInfo = grades.get(0);
        for (BookOptionInfo item : grades) {
            if (item.isSelected()){
                bookOptionInfo = item;
                break;
            }
        }
        return bookOptionInfo;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs each time the fragment becomes visible again and reapplies the status bar style on
        // the host, which must be a BaseFragmentActivity or the cast fails.
        if (!hidden) {
            ((BaseFragmentActivity) getActivity()).setStatusBarTxtWhite(false);
            ((BaseFragmentActivity) getActivity()).setFullScreenOrChangeBar(true);
        }
    }

    private MoreBookOptionAdapter optionAdapter;
    /**
     * Both option lists are built when the fragment is constructed, before onCreateView. grades
     * starts as the set returned for id 0.
     */
    private List<BookOptionInfo> studyPeriods = KtUtilsKt.getStudyPeriods();
    private List<BookOptionInfo> grades = KtUtilsKt.getGrades(0);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        prantView = inflater.inflate(R.layout.vedio_fragment_layout, null);
        unbinder = ButterKnife.bind(this, prantView);
        initView();
        // id_empty is sized to the status bar height so the header content sits below the bar.
        id_empty.setHeight(MyApplication.getStatusBarHeight(getActivity()));
        return prantView;
    }

    private void initView() {
        httpUtil = new HttpUtil();
        httpUtil.setComplete(this);
        adpter = new VedioAdpter(getActivity());
        gridView.setAdapter(adpter);
        gridView.setOnItemClickListener(this);
        if (isFirstEnter) {
            isFirstEnter = false;
            refreshLayout.autoRefresh();
        }

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        tvToast.setText("暂无微课");
        optionAdapter = new MoreBookOptionAdapter();
        rvOptions.setAdapter(optionAdapter);
        // i is the clicked position in whichever list setList last gave the adapter, so type must
        // match what the panel is showing.
        optionAdapter.setOnItemClickListener((adapter, view, i) -> {
            if (type == 1) {
                // Keeps exactly one entry selected: each entry's flag becomes true only when its
                // index equals i.
                for (int j = 0; j < studyPeriods.size(); j++) {
                    studyPeriods.get(j).setSelected(j == i);
                }
                isRefresh = true;
                // The All entry shows the category description on the tab instead of its own name;
                // the grade branch below does the same.
                if(studyPeriods.get(i).getId() == StudyPeriod.All.getId()){
                    stvStudyPeriod.setText(BookOption.StudyPeriod.getDescription());
                }else{
                    stvStudyPeriod.setText(studyPeriods.get(i).getName());
                }

                // The grade list is rebuilt for the chosen period. getGrade then finds no
                // selection in the fresh list (unless getGrades marks one), so the grade tab falls
                // back to its first entry.
                grades = KtUtilsKt.getGrades(studyPeriods.get(i).getId());
                if(getGrade().getId() == Grade.All.getId()){
                    stvGrade.setText(BookOption.Grade.getDescription());
                }else{
                    stvGrade.setText(getGrade().getName());
                }
            } else {
                for (int j = 0; j < grades.size(); j++) {
                    grades.get(j).setSelected(j == i);
                }
                isRefresh = true;

                if(grades.get(i).getId() == Grade.All.getId()){
                    stvGrade.setText(BookOption.Grade.getDescription());
                }else{
                    stvGrade.setText(grades.get(i).getName());
                }
            }
            // Both tabs are deselected so the next tab tap reads as "closed" and reopens the
            // panel.
            stvGrade.setSelected(false);
            stvStudyPeriod.setSelected(false);
            // Clearing first makes getData send skip 0. For example, after 30 items the new filter
            // would otherwise start at 30.
            list.clear();
            getData();
            clOptions.setVisibility(View.GONE);
        });
        getData();
        refreshLayout.finishRefresh();
        refreshLayout.resetNoMoreData();
    }

    private void getData() {
        String url = BaseActivity.getInterfaceUrl(11, 2001);
        Map<String, String> header = new HashMap<>();
        header.put("ver", getVersion());
        Map<String, String> param = new HashMap<>();
        param.put("take", "10");
        // Offset paging. For example, after two full pages of 10, skip is "20" and the next
        // response is appended.
        param.put("skip", list.size() + "");
        param.put("stage", getEdition().getId() + "");
        param.put("grade", getGrade().getId() + "");
        // Request code 103 is passed through, but onCompleteSu and onCompleteFail handle every
        // code the same way.
        httpUtil.postHttpQueue(getActivity(), param, url, 103, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, which is why the response callbacks null-check
        // refreshLayout, gridView and noLayout.
        unbinder.unbind();
    }

    @OnClick({R.id.stv_grade, R.id.stv_study_period, R.id.v_mask})
    public void onViewClicked(View view) {
        // A tab's selected state tracks whether the panel is open for it. Opening one tab
        // deselects the other and loads its list into the adapter, and tapping an open tab closes
        // the panel.
        switch (view.getId()) {
            case R.id.stv_grade:
                stvStudyPeriod.setSelected(false);
                if (!view.isSelected()) {
                    type = 2;
                    clOptions.setVisibility(View.VISIBLE);
                    optionAdapter.setList(grades);
                } else {
                    clOptions.setVisibility(View.GONE);
                }
                view.setSelected(!view.isSelected());
                break;
            case R.id.stv_study_period:
                stvGrade.setSelected(false);
                if (!view.isSelected()) {
                    type = 1;
                    clOptions.setVisibility(View.VISIBLE);
                    optionAdapter.setList(studyPeriods);
                } else {
                    clOptions.setVisibility(View.GONE);
                }
                view.setSelected(!view.isSelected());
                break;
            // The mask behind the panel closes it and resets both tabs without changing any
            // selection.
            case R.id.v_mask:
                stvGrade.setSelected(false);
                stvStudyPeriod.setSelected(false);
                clOptions.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Appends: skip is the current list size, so the next 10 items are requested.
        isRefresh = false;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears list so skip is 0 and the first page is fetched again.
        isRefresh = true;
        list.clear();
        getData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // No token sends the user to login instead of opening the item.
        if (isEmty(MyApplication.getInstance().getToken())) {
            GoLogin();
        } else {
            // Guards against a position beyond the loaded items, for example after list was
            // cleared but the grid has not yet been updated.
            if (null != list && position < list.size()) {
                Intent intent = new Intent(getActivity(), WeiKeVedioInfoActivity.class);
                intent.putExtra("bookID", list.get(position).getWeikeId() + "");
                getActivity().startActivity(intent);
            }
        }
    }

    @Override
    public void onCompleteSu(String result, int requestCode) {
        DialogUtil.dismissDialog();
        if (!isEmty(result)) {
            ArrayList<WeiKeBean> weiKeBeanList = KingSoftParasJson.getListByJson(result, WeiKeBean.class);
            // A non-empty page hides the empty layout in both the append and replace cases.
            if (null != weiKeBeanList && weiKeBeanList.size() > 0) {
                if (noLayout != null) noLayout.setVisibility(View.GONE);
                if (!isRefresh) {
                    list.addAll(weiKeBeanList);
                    adpter.setData(list);
                    if (null != refreshLayout) refreshLayout.finishLoadMore();
                } else {
                    list.clear();
                    list.addAll(weiKeBeanList);
                    adpter.setData(list);
                    // After a replace the grid is scrolled back to the top so the new first page
                    // is visible.
                    if (gridView != null) gridView.smoothScrollToPosition(0);
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.resetNoMoreData();
                    }
                }

            } else {
                // An empty page on load-more means the end was reached; on a refresh it means the
                // filter has no items, so the empty layout is shown.
                if (!isRefresh) {
                    ToastUtils.showToast(getActivity(), "没有更多数据");
                    if (refreshLayout != null) refreshLayout.finishLoadMore();
                } else {
                    list.clear();
                    adpter.setData(list);
                    if (noLayout != null) noLayout.setVisibility(View.VISIBLE);
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.resetNoMoreData();
                    }
                }
            }
        } else {
            // An empty response string is handled exactly like an empty page.
            if (!isRefresh) {
                ToastUtils.showToast(getActivity(), "没有更多数据");
                if (refreshLayout != null) refreshLayout.finishLoadMore();
            } else {
                list.clear();
                adpter.setData(list);
                if (noLayout != null) noLayout.setVisibility(View.VISIBLE);
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.resetNoMoreData();
                }
            }
        }
    }

    @Override
    public void onCompleteFail(String result, int requestCode) {
        // The dialog is dismissed and the refresh/load-more indicator is finished.
        DialogUtil.dismissDialog();
        // list is left unchanged, so a retried load-more requests the same skip offset.
        if (refreshLayout != null) {
            if (isRefresh) refreshLayout.finishRefresh();
            else refreshLayout.finishLoadMore();
        }
    }

}
