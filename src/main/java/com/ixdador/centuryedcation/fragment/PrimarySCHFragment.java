/*
 * Shows a grid of books for one school stage and lets the user narrow it by edition and grade
 * through two OnSureDialog pickers. In normal mode, getData posts paged requests through HttpUtil.
 * onCompleteSu then merges each reply into list, which feeds RecommentAdpter. When a book list is
 * handed to the constructor, resourceOut switches the fragment to filtering that list in memory
 * through filterList. Pull-to-refresh and load-more set pushType before calling getData, and the
 * reply handler reads pushType to decide whether to replace or append. The request builder, the
 * local filter and the dialog callbacks all share editionID and gradeID, where "-1" means no
 * filter.
 */
package com.ixdador.centuryedcation.fragment;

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
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.activity.BaseActivity;
import com.ixdador.centuryedcation.activity.BookAreaActivity;
import com.ixdador.centuryedcation.activity.BookInfoActivity;
import com.ixdador.centuryedcation.adpter.RecommentAdpter;
import com.ixdador.centuryedcation.application.MyApplication;
import com.ixdador.centuryedcation.bean.BookBean;
import com.ixdador.centuryedcation.bean.ClassBookBean;
import com.ixdador.centuryedcation.dialog.OnSureDialog;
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
 * The fragment is its own refresh, load-more, grid-click and HttpUtil completion listener, so
 * every network reply arrives in onCompleteSu or onCompleteFail, told apart by request code.
 */
public class PrimarySCHFragment extends ZalriNoFragment implements OnRefreshListener, OnLoadMoreListener, AdapterView.OnItemClickListener, HttpUtil.OnQueueComplete {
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
    @BindView(R.id.n_img)
    ImageView nImg;
    @BindView(R.id.n_tvToast)
    TextView nTvToast;
    @BindView(R.id.noDataLayout)
    PercentLinearLayout noDataLayout;
    @BindView(R.id.dataGrid)
    GridView dataGrid;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private View prantView;
    private RecommentAdpter adpter;
    Unbinder unbinder;
    private HttpUtil httpUtil;
    /**
     * Selects the stage: 1, 2 and 3 choose the primary, middle and high grade names in the
     * constructors. The request sends it plus one as stage, and pages 2 and 3 keep a zone entry at
     * the head of list.
     */
    private int pageIndex;
    /**
     * Tells which picker is open, 1 for edition and 2 for grade. onViewClicked sets it, and the
     * shared dialog callbacks read it to know which list the chosen position indexes.
     */
    private int type;
    private boolean isVisi;
    /**
     * Books currently held. In resourceOut mode this is the caller's own list and is never
     * refetched.
     */
    private ArrayList<BookBean> list = new ArrayList<>();
    private ArrayList<ClassBookBean> editionList = new ArrayList<>();
    private ArrayList<ClassBookBean> gradeList = new ArrayList<>();
    private OnSureDialog verDialog;
    private OnSureDialog claDialog;
    /**
     * 0 means refresh, so getData clears list and the reply replaces it. 1 means load more, so the
     * reply is appended.
     */
    private int pushType = 0;
    /**
     * "-1" means no filter. The same value marks the catch-all entry at index 0 of both picker
     * lists.
     */
    private String editionID = "-1", gradeID = "-1";
    /**
     * True only when books come through the constructor; it routes picks to local filtering and
     * makes getData skip the network.
     */
    private boolean resourceOut = false;

    /**
     * Uses the given books as the full data set and builds gradeList from the teacher grade names
     * of the chosen stage. Grade ids start at 2, 8 or 11 for pages 1, 2 and 3, so on page 2 the
     * first name gets id "8" and the second "9". The catch-all entry with id "-1" is inserted at
     * index 0 after the loop, so real grades sit one position later in the picker. A pageIndex
     * outside 1 to 3 leaves gradeList empty.
     */
    public PrimarySCHFragment(int pageIndex,ArrayList<BookBean> in) {
        // This keeps a reference to the caller's list rather than a copy, so filterList works on
        // that same list.
        this.list = in;
        this.resourceOut = true;
        this.pageIndex = pageIndex;
        ClassBookBean cb = new ClassBookBean();
        cb.setName("全部年级");
        cb.setId("-1");
        if (pageIndex == 1) {
            String[] mlist = primaryListTeacher;
            for (int i=0;i<mlist.length;i++) {
                ClassBookBean cb2 = new ClassBookBean();
                cb2.setName(mlist[i]);
                cb2.setId((i+2)+"");
                gradeList.add(cb2);
            }
            gradeList.add(0,cb);
        }else if (pageIndex == 2) {
            String[] mlist = middleListTeacher;
            for (int i=0;i<mlist.length;i++) {
                ClassBookBean cb2 = new ClassBookBean();
                cb2.setName(mlist[i]);
                cb2.setId((i+8)+"");
                gradeList.add(cb2);
            }
            gradeList.add(0,cb);
        } else if (pageIndex == 3) {
            String[] mlist = highListTeacher;
            for (int i=0;i<mlist.length;i++) {
                ClassBookBean cb2 = new ClassBookBean();
                cb2.setName(mlist[i]);
                cb2.setId((i+11)+"");
                gradeList.add(cb2);
            }
            gradeList.add(0,cb);
        }
    }

    /**
     * Builds the grade list the same way from the regular grade names. resourceOut stays false, so
     * books come from the server.
     */
    public PrimarySCHFragment(int pageIndex) {
        this.pageIndex = pageIndex;
        ClassBookBean cb = new ClassBookBean();
        cb.setName("全部年级");
        cb.setId("-1");
        if (pageIndex == 1) {
            String[] mlist = primaryList;
            for (int i=0;i<mlist.length;i++) {
                ClassBookBean cb2 = new ClassBookBean();
                cb2.setName(mlist[i]);
                cb2.setId((i+2)+"");
                gradeList.add(cb2);
            }
            gradeList.add(0,cb);
        }else if (pageIndex == 2) {
            String[] mlist = middleList;
            for (int i=0;i<mlist.length;i++) {
                ClassBookBean cb2 = new ClassBookBean();
                cb2.setName(mlist[i]);
                cb2.setId((i+8)+"");
                gradeList.add(cb2);
            }
            gradeList.add(0,cb);
        } else if (pageIndex == 3) {
            String[] mlist = highList;
            for (int i=0;i<mlist.length;i++) {
                ClassBookBean cb2 = new ClassBookBean();
                cb2.setName(mlist[i]);
                cb2.setId((i+11)+"");
                gradeList.add(cb2);
            }
            gradeList.add(0,cb);
        }
    }

    /**
     * Android recreates fragments through a public no-argument constructor. An instance made this
     * way has pageIndex 0 and an empty gradeList.
     */
    public PrimarySCHFragment() {
    }

    /**
     * Filters list in memory for resourceOut mode. With both ids at "-1" the whole list is shown.
     * Otherwise a book is kept when it matches every id that is not "-1". For example, editionID
     * "3" with gradeID "-1" keeps books whose getEditionId is 3 in any grade, while setting both
     * requires both to match. Ids are compared as strings, so the numeric getters are turned into
     * text first.
     */
    private void filterList() {
        if ("-1".equals(editionID) && "-1".equals(gradeID)) {
            showData(list);
            return;
        } else {
            ArrayList<BookBean> nlist = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                if ((editionID.equals(String.valueOf(list.get(i).getEditionId())) && gradeID.equals("-1")) ||
                        (editionID.equals("-1") && gradeID.equals(String.valueOf(list.get(i).getGrade()))) ||
                        gradeID.equals(String.valueOf(list.get(i).getGrade())) && editionID.equals(String.valueOf(list.get(i).getEditionId()))) {
                    nlist.add(list.get(i));
                }
            }
            showData(nlist);
        }
    }

    /**
     * Shows the empty-state panel when the list is empty, then hands the list to the adapter. The
     * null check covers calls after onDestroyView has cleared the bound views.
     */
    private void showData(ArrayList<BookBean> datalist) {
        if (noDataLayout != null) {
            if (datalist.size() == 0) {
                noDataLayout.setVisibility(View.VISIBLE);
            } else
                noDataLayout.setVisibility(View.GONE);
        }
        adpter.setData(datalist);
    }


    /**
     * Records the visibility hint in isVisi, so getData shows its progress dialog only for a
     * visible page.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.getUserVisibleHint()) {
            isVisi = true;
        } else {
            isVisi = false;
        }
    }

    /**
     * Runs on each view creation. It binds views, builds the adapter and listeners, syncs the
     * filter ids with the label text, then loads editions and books. Because list outlives the
     * view, a recreated view shows the held books without a new request.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        prantView = inflater.inflate(R.layout.primary_school_layout, null);
        // Binding must come before initView, which writes to the bound views.
        unbinder = ButterKnife.bind(this, prantView);
        initView();
        gez();
        // Editions are requested only when neither this fragment nor MyApplication holds them. The
        // reply to code 101 stores them in MyApplication for other instances.
        if (editionList == null || editionList.size() == 0) {
            if (MyApplication.getInstance().getEditionBean() == null) {
                getEditionList();
            } else {
                editionList = MyApplication.getInstance().getEditionBean();
            }
        }
        if (list == null || list.size() == 0) {
            getData();
        } else {
            showData(list);
        }
        return prantView;
    }

    /**
     * Resets gradeID and editionID to "-1" when the labels show the all-grades or all-versions
     * text, keeping the ids in step with what the user sees.
     */
    private void gez() {
        if (getString(R.string.all_grades).equals(tvClass.getText().toString())) {
            gradeID = "-1";
        }
        if (getString(R.string.all_versions).equals(tvVersion.getText().toString())) {
            editionID = "-1";
        }
    }


    /**
     * Sets up the empty-state panel, the HttpUtil whose replies come back to this fragment, the
     * grid and refresh listeners, and the grade dialog. The dialog gets canserOut in resourceOut
     * mode so picks filter locally; otherwise it gets canser so picks refetch.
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
     * Builds the book request and queues it under code 100. In resourceOut mode nothing is fetched
     * and only the refresh and load-more animations are stopped. A refresh clears list first, so
     * skip becomes 0 and the first page is requested again.
     */
    private void getData() {
        if(resourceOut) {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
            return;
        }
        if (pushType == 0) {
            list.clear();
        }
        String url = BaseActivity.getInterfaceUrl(11, 1103);
        Map<String, String> heard = new HashMap<>();
        heard.put("ver", getVersion());
        heard.put("token", "APP_SECRET_PLACEHOLDER");
        Map<String, String> parms = new HashMap<>();
        parms.put("bookType", "1");
        // stage is pageIndex plus one, so page 2 sends "3".
        parms.put("stage", (pageIndex + 1) + "");
        parms.put("edition", editionID + "");
        parms.put("grade", gradeID + "");
        // skip counts only server books. On pages other than 1, a head entry with book id "-1" is
        // the zone link, so it is left out of the count. For example, a page-2 list holding that
        // entry and 11 books sends skip 11.
        parms.put("skip", (pageIndex != 1 && !list.isEmpty() && "-1".equals(list.get(0).getBookId()) ? list.size() - 1 : list.size()) + "");
        // Page 1 always takes 12. On other pages a refresh takes 11 because the zone entry fills
        // the twelfth cell, while load more takes 12.
        if (pageIndex == 1)
            parms.put("take", "12");
        else {
            if (pushType == 0)
                parms.put("take", "11");
            else
                parms.put("take", "12");
        }
        httpUtil.postHttpQueue(getActivity(), parms, url, 100, false);
        // The progress dialog appears only when this page is visible and is also the application's
        // current page.
        if (isVisi) {
            if (pageIndex == MyApplication.getInstance().getCurrentIndex()) {
                DialogUtil.showProgressDialog(getActivity());
            }
        }
    }

    /**
     * Requests edition names under code 101; the reply builds the edition picker.
     */
    private void getEditionList() {
        String url = BaseActivity.getInterfaceUrl(11, 1105);
        Map<String, String> heard = new HashMap<>();
        heard.put("ver", getVersion());
        heard.put("token", "APP_SECRET_PLACEHOLDER");
        Map<String, String> parms = new HashMap<>();
        parms.put("bookType", "1");
        httpUtil.postHttpQueue(getActivity(), parms, url, 101, false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        pushType = 1;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pushType = 0;
        getData();
    }

    /**
     * Dismisses the progress dialog, then handles the reply by request code. For code 100, an
     * empty reply on refresh resets the page: page 1 shows the empty panel, and pages 2 and 3 show
     * only their zone entry. An empty reply on load more just shows a toast. A non-empty reply on
     * refresh rebuilds list with the zone entry first; on both paths the parsed books are then
     * appended.
     */
    @Override
    public void onCompleteSu(String mData, int dataType) {
        DialogUtil.dismissDialog();
        switch (dataType) {
            case 100:
                if (isEmty(mData)){
                    if (pushType == 0) {
                        if (pageIndex == 1) {
                            if (noDataLayout != null)
                                noDataLayout.setVisibility(View.VISIBLE);
                            if (list != null) {
                                list.clear();
                                adpter.setData(list);
                            }
                        } else {
                            if (list != null) {
                                list.clear();
                            }
                            // The zone entry uses book id "-1". onItemClick turns that id into a
                            // jump to BookAreaActivity, and getData leaves it out of skip.
                            BookBean gkb = new BookBean();
                            if (pageIndex == 2) {
                                gkb.setBookName("中考专区");
                                gkb.setBookId("-1");
                                gkb.setCoverUrl("drawable://2131231110");
                            } else if (pageIndex == 3) {
                                gkb.setBookName("高考专区");
                                gkb.setBookId("-1");
                                gkb.setCoverUrl("drawable://2131231109");
                            }
                            this.list.add(gkb);
                            adpter.setData(list);
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    } else {
                        ToastUtils.showToast(getActivity(), "没有更多相关书籍！");
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                        }
                    }
                }else{
                    if (pushType == 0) {
                        if (list != null) {
                            list.clear();
                        }
                        BookBean gkb = new BookBean();
                        if (pageIndex == 2) {
                            gkb.setBookName("中考专区");
                            gkb.setBookId("-1");
                            gkb.setCoverUrl("drawable://2131231110");
                            list.add(gkb);
                        } else if (pageIndex == 3) {
                            gkb.setBookName("高考专区");
                            gkb.setBookId("-1");
                            gkb.setCoverUrl("drawable://2131231109");
                            list.add(gkb);
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    } else {
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                        }
                    }
                    // Parsed books go after the zone entry. A null or empty parse result leaves
                    // the adapter untouched.
                    ArrayList<BookBean> nlist = (ArrayList<BookBean>) KingSoftParasJson.getListByJson(mData, BookBean.class);
                    if (nlist != null && nlist.size() > 0) {
                        list.addAll(nlist);
                        adpter.setData(list);
                    }
                    if (noDataLayout != null)
                        noDataLayout.setVisibility(View.GONE);
                }
                break;
            // Caches the server editions in MyApplication, then puts the all-versions entry with
            // id "-1" at index 0 to match the picker's catch-all convention. The dialog is built
            // here only while an activity is attached; otherwise onViewClicked builds it on first
            // tap.
            case 101:
                editionList = (ArrayList<ClassBookBean>) KingSoftParasJson.getListByJson(mData, ClassBookBean.class);
                if (editionList != null) {
                    MyApplication.getInstance().setEditionBean(editionList);
                    ClassBookBean data = new ClassBookBean();
                    data.setName("全部版本");
                    data.setId("-1");
                    editionList.add(0, data);
                    if (getActivity() != null)
                        verDialog = new OnSureDialog(getActivity(), resourceOut ? canserOut : canser, editionList);
                }
                break;
        }
    }

    /**
     * On any failure, both refresh states are ended so the pull indicators stop. list and the
     * adapter keep their previous contents.
     */
    @Override
    public void onCompleteFail(String mData, int dataType) {
        DialogUtil.dismissDialog();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Requires a token, or goes to login. A book id of "-1" marks the zone entry and opens
     * BookAreaActivity with pageIndex as bookType, e.g. "2". Any other non-empty id opens
     * BookInfoActivity with that id and comType 0.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (isEmty(MyApplication.getInstance().getToken())) {
            GoLogin();
            return;
        }
        BookBean item = (BookBean) parent.getAdapter().getItem(position);
        if (item != null) {
            String name = item.getBookId();
            if (!isEmty(name)) {
                Intent intent = new Intent();
                if (name.equals("-1")) {
                    String type = pageIndex + "";
                    intent.setClass(getActivity(), BookAreaActivity.class);
                    intent.putExtra("bookType", type);
                    getActivity().startActivity(intent);
                } else {
                    intent.setClass(getActivity(), BookInfoActivity.class);
                    intent.putExtra("bookID", name);
                    intent.putExtra("comType", 0);
                    getActivity().startActivity(intent);
                }
            }
        }
    }

    /**
     * Clears the bound view fields. Network callbacks that arrive later rely on the null checks
     * for noDataLayout and refreshLayout.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();


    }

    /**
     * Picker callback for resourceOut mode. It stores the chosen id and label for the picker named
     * by type, then filters list locally. position indexes editionList or gradeList directly, with
     * the catch-all at 0.
     */
    private PostOrCanser canserOut= new PostOrCanser() {
        @Override
        public void Post(int position) {
            switch (type) {
                case 1:
                    pushType = 0;
                    editionID = editionList.get(position).getId();
                    tvVersion.setText(editionList.get(position).getName());
                    filterList();
                    break;
                case 2:
                    pushType = 0;
                    gradeID = gradeList.get(position).getId();
                    tvClass.setText(gradeList.get(position).getName());
                    filterList();
                    break;
            }
        }

        @Override
        public void Canser() {

        }
    };

    /**
     * Picker callback for server mode. It keeps the same bookkeeping, but sets pushType 0 so
     * getData clears list and requests the first page with the new filters.
     */
    private PostOrCanser canser = new PostOrCanser() {
        @Override
        public void Post(int position) {
            switch (type) {
                case 1:
                    pushType = 0;
                    editionID = editionList.get(position).getId();
                    tvVersion.setText(editionList.get(position).getName());
                    getData();
                    break;
                case 2:
                    pushType = 0;
                    gradeID = gradeList.get(position).getId();
                    tvClass.setText(gradeList.get(position).getName());
                    getData();
                    break;
            }
        }

        @Override
        public void Canser() {

        }
    };

    /**
     * The label and its surrounding layout open the same picker, and a tap while it is open closes
     * it. type is set before showing, so the shared callback reads the right list. The edition
     * dialog is built lazily because editions may arrive after the view; without an attached
     * activity it is not shown.
     */
    @OnClick({R.id.tv_version, R.id.verLayout, R.id.tv_class, R.id.clsLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_version:
            case R.id.verLayout:
                type = 1;
                if (verDialog == null) {
                    if (getActivity() != null)
                        verDialog = new OnSureDialog(getActivity(), resourceOut ? canserOut : canser, editionList);
                }
                if (verDialog == null) return;
                if (verDialog.isShowing()) {
                    verDialog.dismiss();
                    return;
                }
                verDialog.showDialog(1, 1, tvVersion.getText().toString());
                break;
            case R.id.tv_class:
            case R.id.clsLayout:
                type = 2;
                if(claDialog==null) {
                    claDialog = new OnSureDialog(getActivity(), resourceOut ? canserOut : canser, gradeList);
                }
                if(claDialog.isShowing()) {
                    claDialog.dismiss();
                    return;
                }
                claDialog.showDialog(2,1,tvClass.getText().toString());
                break;
        }
    }

}
