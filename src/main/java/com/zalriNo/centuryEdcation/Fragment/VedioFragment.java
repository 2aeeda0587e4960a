/*
 * Shows a paged grid of WeiKeBean items fetched from the server and filtered by a stage
 * (editionID) and a grade (gradeID), each picked from an OnSureDialog list. Refresh, load-more and
 * filter changes all call getData, which sends take=10 and skip=list.size(). HttpUtil then calls
 * back onCompleteSu or onCompleteFail, and both read the shared isRefresh flag to decide whether
 * the response replaces the list or is appended to it. VedioFragment_ViewBinding fills the view
 * fields when onCreateView binds and sets them to null in onDestroyView, so the callbacks check
 * them for null. Picking a different stage rebuilds gradeList in place through initClassList.
 */
package com.zalriNo.centuryEdcation.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.zalriNo.centuryEdcation.Activity.BaseActivity;
import com.zalriNo.centuryEdcation.Activity.BaseFragmentActivity;
import com.zalriNo.centuryEdcation.Activity.WeiKeVedioInfoActivity;
import com.zalriNo.centuryEdcation.Adpter.VedioAdpter;
import com.zalriNo.centuryEdcation.Application.MyApplication;
import com.zalriNo.centuryEdcation.Bean.ClassBookBean;
import com.zalriNo.centuryEdcation.Bean.WeiKeBean;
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

public class VedioFragment extends ZalriNoFragment implements OnRefreshListener, OnLoadMoreListener, AdapterView.OnItemClickListener, HttpUtil.OnQueueComplete {


    /**
     * Static, so every instance in the process shares it. Only the first initView after the class
     * loads calls autoRefresh, and later instances skip that call.
     */
    private static boolean isFirstEnter = true;
    /**
     * These view fields are package-private because VedioFragment_ViewBinding assigns them
     * directly. They are null before onCreateView and after onDestroyView.
     */
    TextView tvXueduan;
    PercentRelativeLayout xueduanLayout;
    TextView tvClass;
    TextView tvToast;
    PercentRelativeLayout classLayout;
    PercentRelativeLayout headLayout;
    GridView gridView;
    SmartRefreshLayout refreshLayout;
    /**
     * True while the pending request is a refresh or a filter change, so the response replaces the
     * list. False for load-more, so the response is appended. Nothing resets it after a response
     * arrives.
     */
    private boolean isRefresh = false;
    /**
     * Records which dialog was opened last: 1 for the stage list and 2 for the grade list.
     * canser.Post uses it to tell which list its position indexes.
     */
    int type = 0;
    private View prantView;
    private OnSureDialog verDialog;
    private OnSureDialog claDialog;
    /**
     * The default "0" equals the id of editionList position 0. initClassList(0) also resets
     * gradeID to "0".
     */
    private String editionID = "0";
    private String gradeID = "0";
    /**
     * Holds the position of the last stage passed to initClassList. Post compares against it, so
     * picking the same stage again keeps the current grade list and gradeID.
     */
    private int chooseIndex = 0;
    private HttpUtil httpUtil;
    private ArrayList<ClassBookBean> editionList = new ArrayList<>();
    private ArrayList<ClassBookBean> gradeList = new ArrayList<>();
    /**
     * Holds the items loaded so far. Its size is the skip offset of the next page, so it must be
     * cleared before any request that should start from the first page.
     */
    private ArrayList<WeiKeBean> list = new ArrayList<>();
    PercentLinearLayout noLayout;
    private VedioAdpter adpter;
    TextView id_empty;
    Unbinder unbinder;

    /**
     * Fills editionList with one entry per allClassList name and uses the position as the id, so
     * position 3 gets "3". Because of this, editionID always holds a position string. Both lists
     * are created at their declarations, so both empty checks pass during construction.
     */
    public VedioFragment() {
        if (editionList == null || editionList.size() == 0) {
            for (int i = 0; i < allClassList.length; i++) {
                ClassBookBean bean = new ClassBookBean();
                bean.setName("" + allClassList[i]);
                bean.setId("" + i);
                editionList.add(bean);
            }
        }
        // Grade ids are not positions. For example, i=0 gives "-1", i=5 gives "5", i=8 gives "16",
        // i=12 gives "14", i=13 gives "11", and the last entry gives "15".
        if (gradeList == null || gradeList.size() == 0) {
            addAllGrades();
        }
    }

    /**
     * Appends one entry per allGradList name to gradeList without clearing it first.
     * initClassList(0) therefore clears the list before calling this, so entries are not doubled.
     */
    private void addAllGrades() {
        for (int i = 0; i < allGradList.length; i++) {
            ClassBookBean bean = new ClassBookBean();
            bean.setName("" + allGradList[i]);
            if (i <= 11) {//小初高1-12年级获取下标要-1
                if (i == 8) {
                    bean.setId("16");
                } else {
                    // Positions 1 to 7 keep their own number as the id. Positions 9 to 11 drop by
                    // one, so i=10 gives "9".
                    bean.setId("" + (i > 0 && i < 8 ? i : i - 1));
                }
            } else {//托幼和大学获取下标要-2
                if (i == 12) {
                    bean.setId("14");
                } else if (i == allGradList.length - 1) {
                    bean.setId("15");
                } else {
                    // Entries between position 12 and the last one shift down by two, so i=14
                    // gives "12".
                    bean.setId("" + (i - 2));
                }

            }
            gradeList.add(bean);
        }
    }


    /**
     * Each time the fragment becomes visible again, this reapplies the status-bar settings. The
     * host must be a BaseFragmentActivity, otherwise the casts throw ClassCastException.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            ((BaseFragmentActivity) getActivity()).setStatusBarTxtWhite(false);
            ((BaseFragmentActivity) getActivity()).setFullScreenOrChangeBar(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so the container's layout params are not
        // applied to the root view.
        prantView = inflater.inflate(R.layout.vedio_fragment_layout, null);
        // Binding must happen before initView and the id_empty call, because both use the bound
        // fields. The returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(VedioFragment.this, prantView);
        initView();
        // Sets id_empty to the status bar height, which reserves that space at the top of the
        // layout.
        id_empty.setHeight(MyApplication.getStatusBarHeight(getActivity()));

        return prantView;
    }

    /**
     * Points HttpUtil's callbacks at this fragment, attaches the adapter and listeners, and then
     * sends the first page request directly. isRefresh is still false here unless a refresh
     * callback has already run, so the first response is normally appended to the empty list.
     */
    private void initView() {

        httpUtil = new HttpUtil();
        httpUtil.setComplete(this);
        adpter = new VedioAdpter(getActivity());
        gridView.setAdapter(adpter);
        gridView.setOnItemClickListener(this);
        if(isFirstEnter) {
           isFirstEnter = false;
            refreshLayout.autoRefresh();
        }
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        tvToast.setText("暂无微课");
        getData();
        // Ends any refresh indicator and clears the no-more-data state right away, without waiting
        // for the response.
        refreshLayout.finishRefresh();
        refreshLayout.resetNoMoreData();

    }

    /**
     * Requests the next page. take is fixed at 10 and skip is the number of items already held, so
     * with 20 items loaded the request asks for items 20 to 29, and after list.clear() skip is 0.
     * The result arrives in onCompleteSu or onCompleteFail with request code 103.
     */
    private void getData() {
        String path = BaseActivity.getInterfaceUrl(11, 2001);

        Map<String, String> paras = new HashMap<>();
        paras.put("ver", getVersion());
        Map<String, String> params = new HashMap<>();
        params.put("take", "" + "10");
        params.put("skip", "" + list.size());
        params.put("stage", "" + editionID);
        params.put("grade", "" + gradeID);
        httpUtil.postHttpQueue(getActivity(), params, path, 103, false);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets every bound view to null. This is why the response callbacks check
        // refreshLayout, noLayout and gridView before using them.
        unbinder.unbind();
    }

    /**
     * VedioFragment_ViewBinding wires this click handler to both filter layouts. Each dialog is
     * created on first use and reused after that, and a tap while a dialog is showing dismisses
     * it. type is set first so that Post reads the right list.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.xueduan_Layout:
                type = 1;
                if (verDialog == null) {
                    verDialog = new OnSureDialog(getActivity(), canser, editionList);
                }
                if (verDialog.isShowing()) {
                    verDialog.dismiss();
                } else {
                    verDialog.showDialog(1, 1, tvXueduan.getText().toString());
                }
                break;
            case R.id.class_Layout:
                type = 2;
                if (claDialog == null) {
                    claDialog = new OnSureDialog(getActivity(), canser, gradeList);
                }
                if (claDialog.isShowing()) {
                    claDialog.dismiss();
                } else {
                    claDialog.showDialog(2, 1, tvClass.getText().toString(), gradeList);
                }
                break;

        }
    }

    /**
     * Asks for the page that follows the items already held, and the response is appended.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        isRefresh = false;
        getData();
    }

    /**
     * Clearing the list first makes getData send skip=0, and isRefresh makes the response replace
     * the adapter data.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isRefresh = true;
        list.clear();
        getData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // An empty token sends the user to login before anything else. The bounds check then
        // ignores a click on a position the list no longer holds, for example after a refresh has
        // cleared it.
        String book = MyApplication.getInstance().getToken();
        if (isEmty(book)) {
            GoLogin();
            return;
        }
        if (list == null || position >= list.size()) {
            return;
        }

        Intent intent = new Intent(getActivity(), WeiKeVedioInfoActivity.class);
        intent.putExtra("bookID", "" + list.get(position).getWeikeId());
        getActivity().startActivity(intent);
    }

    /**
     * Receives the position chosen in either dialog. In both cases it sets isRefresh, clears the
     * list and fetches from skip 0 with the new filter. Cancel does nothing, so the filters stay
     * as they were.
     */
    private ZalriNoFragment.PostOrCanser canser = new ZalriNoFragment.PostOrCanser() {
        @Override
        public void Post(int position) {
            switch (type) {
                case 1:
                    isRefresh = true;
                    editionID = editionList.get(position).getId();
                    tvXueduan.setText(editionList.get(position).getName());

                    // Only a different stage rebuilds gradeList. Going from position 0 to 2 calls
                    // initClassList(2), which sets gradeID to "-1" and shows the first primaryList
                    // name. Picking the same stage again keeps the chosen grade.
                    if (position != chooseIndex) {
                        initClassList(position);
                    }
                    list.clear();
                    getData();
                    break;
                case 2:
                    isRefresh = true;
                    gradeID = gradeList.get(position).getId();
                    tvClass.setText(gradeList.get(position).getName());
                    list.clear();
                    getData();
                    break;

            }
        }

        @Override
        public void Canser() {

        }
    };


    @Override
    public void onCompleteSu(String data, int requestCode) {
        DialogUtil.dismissDialog();
        if (!isEmty(data)) {
            ArrayList<WeiKeBean> templist = KingSoftParasJson.getListByJson(data, WeiKeBean.class);
            if (templist == null || templist.size() <= 0) {
                if (!isRefresh) {
                    ToastUtils.showToast(getActivity(), "没有更多数据");
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                    }
                } else {
                    list.clear();
                    adpter.setData(list);
                    if (noLayout != null) {
                        noLayout.setVisibility(View.VISIBLE);
                    }
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        // resetNoMoreData lets load-more run again after a refresh.
                        refreshLayout.resetNoMoreData();
                    }

                }
            } else {
                if (noLayout != null) {
                    noLayout.setVisibility(View.GONE);
                }
                if (!isRefresh) {
                    list.addAll(templist);
                    adpter.setData(list);
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                    }
                } else {
                    list.clear();
                    list.addAll(templist);
                    adpter.setData(list);
                    if (gridView != null) {
                        gridView.smoothScrollToPosition(0);
                    }


                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.resetNoMoreData();
                    }

                }
            }
        } else {
            if (!isRefresh) {
                ToastUtils.showToast(getActivity(), "没有更多数据");
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                }

            } else {
                list.clear();
                adpter.setData(list);
                if (noLayout != null) {
                    noLayout.setVisibility(View.VISIBLE);
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.resetNoMoreData();
                }
            }
        }

    }

    @Override
    public void onCompleteFail(String explan, int requestCode) {
        DialogUtil.dismissDialog();
        if (refreshLayout != null) {
            if (isRefresh) {
                refreshLayout.finishRefresh(false);
            } else {
                refreshLayout.finishLoadMore(false);
            }
        }

    }


    /**
     * Rebuilds gradeList in place for the given stage position and resets gradeID and tvClass to
     * the new list's first choice. chooseIndex is updated even for positions without a case, and
     * those positions leave the list unchanged. Post reads grade ids by dialog position, so this
     * list must match what the grade dialog shows.
     */
    private void initClassList(int index) {
        // Only case 1 uses this bean. The loops create a new bean for each entry so that every
        // list slot holds its own object.
        ClassBookBean bean = new ClassBookBean();
        chooseIndex = index;
        switch ( index) {
            // "All" stage: ids match those built in the constructor, and gradeID resets to "0".
            case 0:
                if (gradeList != null) {
                    gradeList.clear();
                }
                addAllGrades();

                gradeID = "0";
                tvClass.setText("全部年级");
                break;
            case 1:
                if (gradeList != null) {
                    gradeList.clear();
                }
                bean.setName("学前");
                bean.setId("1");
                gradeList.add(bean);
                gradeID = "1";
                tvClass.setText("学前");
                break;
            case 2:
                if (gradeList != null) {
                    gradeList.clear();
                }
                for (int i = 0; i < primaryList.length; i++) {
                    bean = new ClassBookBean();
                    bean.setName("" + primaryList[i]);
                    if (i == 0) {
                        bean.setId("-1");
                    } else if (i == primaryList.length - 1) {
                        bean.setId("16");
                    } else {
                        // For example, i=1 gives "2" and i=3 gives "4".
                        bean.setId("" + (i + 1));
                    }

                    gradeList.add(bean);

                }
                gradeID = "-1";
                tvClass.setText("" + primaryList[0]);
                break;
            case 3:
                if (gradeList != null) {
                    gradeList.clear();
                }
                for (int i = 0; i < middleList.length; i++) {
                    bean = new ClassBookBean();
                    bean.setName("" + middleList[i]);
                    if (i == 0) {
                        bean.setId("-1");
                    } else if (i == middleList.length - 1) {
                        bean.setId("14");
                    } else {
                        // For example, i=1 gives "8" and i=2 gives "9".
                        bean.setId("" + (i + 7));
                    }
                    gradeList.add(bean);
                }
                gradeID = "-1";
                tvClass.setText("" + middleList[0]);
                break;
            case 4:
                if (gradeList != null) {
                    gradeList.clear();
                }
                for (int i = 0; i < highList.length; i++) {
                    bean = new ClassBookBean();
                    bean.setName("" + highList[i]);
                    if (i == 0) {
                        bean.setId("-1");
                    } else if (i == middleList.length - 1) {
                        bean.setId("15");
                    } else {
                        // For example, i=1 gives "11" and i=2 gives "12".
                        bean.setId("" + (i + 10));
                    }

                    gradeList.add(bean);
                }
                gradeID = "-1";
                tvClass.setText("" + highList[0]);
                break;


        }

    }
}
