/*
 * Shows a paged grid of books fetched from the server, with pull-to-refresh, load-more and a sort
 * toggle between date order and an empty order value. initView connects the HttpUtil callbacks to
 * this fragment and sends the first request. getData builds the skip, limit and order body, and
 * onCompleteSu either appends to or replaces the shared list, depending on isLoadMore. A header
 * refresh or a sort tap clears the list and resets isLoadMore before requesting, so its skip is 0;
 * a footer refresh keeps the list, so skip continues from its size. Tapping a book opens its
 * detail screen only when a login token is stored.
 */
package com.zalriNo.centuryEdcation.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.zalriNo.centuryEdcation.Activity.BaseActivity;
import com.zalriNo.centuryEdcation.Activity.BookInfoActivity;
import com.zalriNo.centuryEdcation.Activity.DownLoadAcitivty;
import com.zalriNo.centuryEdcation.Activity.NearPlayActivity;
import com.zalriNo.centuryEdcation.Adpter.RecommentAdpter;
import com.zalriNo.centuryEdcation.Application.MyApplication;
import com.zalriNo.centuryEdcation.Bean.BookBean;
import com.zalriNo.centuryEdcation.R;
import com.zalriNo.centuryEdcation.Utils.DialogUtil;
import com.zalriNo.centuryEdcation.Utils.HttpUtil;
import com.zalriNo.centuryEdcation.Utils.KingSoftParasJson;
import com.zalriNo.centuryEdcation.Utils.ToastUtils;
import com.zalriNo.centuryEdcation.Widgets.Override_GridView;
import com.zalriNo.centuryEdcation.Widgets.ScrollViewPullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyBookFragment extends ZalriNoFragment implements HttpUtil.OnQueueComplete,
        ScrollViewPullToRefreshView.OnHeaderRefreshListener,
        ScrollViewPullToRefreshView.OnFooterRefreshListener,
        AdapterView.OnItemClickListener{

    private View prantView;

    private String TAG =MyBookFragment.class.getSimpleName();

    /**
     * The view fields below are assigned by MyBookFragment_ViewBinding during ButterKnife.bind and
     * set back to null by unbind in onDestroyView, so any callback that runs after that must
     * null-check them.
     */
    PercentLinearLayout noLayout;
    PercentRelativeLayout downLayout;
    PercentRelativeLayout nearPlayLayout;
    TextView tvDate;
    TextView tvName;
    Override_GridView dataGrid;
    ScrollViewPullToRefreshView mainPullRefreshView;
    Unbinder unbinder;

    private RecommentAdpter adpter;

    /**
     * Holds the books shown so far. Its size is sent as the skip offset, so clearing it before a
     * request restarts paging at 0.
     */
    private ArrayList<BookBean> list=new ArrayList<>();

    /**
     * A value of 1 sends order=date. Any other value, such as the 2 set by the name tab, sends an
     * empty order.
     */
    private int type=1;  //排序

    /**
     * Set to true only by a footer refresh, and it stays true until a header refresh or a sort tap
     * resets it. It decides whether a successful response is appended to the list or replaces it.
     */
    private boolean isLoadMore=false; //是否加载更多
    private HttpUtil httpUtil;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_book_layout, null);
        // Binding must come before initView, because initView uses dataGrid and
        // mainPullRefreshView.
        unbinder = ButterKnife.bind(this, view);
        prantView=view;
        initView();
        return  prantView;
    }

    private void initView(){
        httpUtil =new HttpUtil();
        // Responses to every request this fragment sends come back through onCompleteSu or
        // onCompleteFail.
        httpUtil.setComplete(this);
        adpter =new RecommentAdpter(getActivity(),4);
        dataGrid.setAdapter(adpter);
        dataGrid.setOnItemClickListener(this);
        mainPullRefreshView.setOnFooterRefreshListener(this);
        mainPullRefreshView.setOnHeaderRefreshListener(this);
        getData(type);
    }

    private void getData(int type){
        String myBook =BaseActivity.getInterfaceUrl(11,1109);
        Map<String, String> map=new HashMap<>();
        // Offset paging: with 24 books already loaded, a load-more sends skip=24 and limit=12,
        // which asks for the third page.
        map.put("skip",""+list.size());
        map.put("limit", "12");
        if (type==1){
            map.put("order", "date");
        }else {
            map.put("order", "");
        }
        // Request code 101 is passed along, but neither callback branches on it.
        httpUtil.postHttpQueue(getContext(), map, myBook, 101,true);
    }

    @Override
    public void onCompleteSu(String result, int requestCode) {

        // Both refresh indicators are stopped whichever gesture started the request. The null
        // check covers a response that arrives after onDestroyView.
        DialogUtil.dismissDialog();
        if (mainPullRefreshView!=null) {
            mainPullRefreshView.onFooterRefreshComplete();
            mainPullRefreshView.onHeaderRefreshComplete();
        }
        Elog(TAG,"result => "+result);
        // unbind clears noLayout, so null here means the view is gone, and the list and adapter
        // are left untouched.
        if (noLayout==null) {
            return;
        }
        // When the parsed page has books, it is appended when loading more and replaces the list
        // otherwise. An empty result, or a null or empty parse, shows a toast when loading more;
        // otherwise it clears the grid and shows the empty layout.
        if (!isEmty(result)){
            ArrayList<BookBean> listByJson = KingSoftParasJson.getListByJson(result, BookBean.class);
            if (listByJson!=null && listByJson.size()>0) {
                noLayout.setVisibility(View.GONE);
                if (isLoadMore) {
                   list.addAll(listByJson);
                    adpter.setData(list);
                } else {
                   list.clear();
                    list.addAll(listByJson);
                    adpter.setData(list);
                }
            }else {
                if (isLoadMore){
                    ToastUtils.showToast(getActivity(),"没有更多数据");
                }else {
                   list.clear();
                    adpter.setData(list);
                    noLayout.setVisibility(View.VISIBLE);
                }
            }
        }else {
            if (isLoadMore){
                ToastUtils.showToast(getActivity(),"没有更多数据");
            }else {
               list.clear();
                adpter.setData(list);
                noLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onCompleteFail(String result, int requestCode) {
        // A failure only stops the dialog and the refresh indicators. The list, the adapter and
        // isLoadMore stay as they were.
        DialogUtil.dismissDialog();
        if (mainPullRefreshView!=null) {
            mainPullRefreshView.onFooterRefreshComplete();
            mainPullRefreshView.onHeaderRefreshComplete();
        }
        Elog(TAG,"onCompleteFail => "+result);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields and click listeners set by the binding. Calling unbind a second
        // time throws.
        unbinder.unbind();
    }

    /**
     * Reached through the debounced click listeners that MyBookFragment_ViewBinding sets on the
     * two layouts and the two sort labels.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.downLayout:
                Intent dowanLoadIntent =new Intent();
                dowanLoadIntent.setClass(getActivity(), DownLoadAcitivty.class);
                startActivity(dowanLoadIntent);
                CheckActivityIn();
                break;
            case R.id.nearPlayLayout:
                Intent nearPlayIntent =new Intent();
                nearPlayIntent.setClass(getActivity(), NearPlayActivity.class);
                startActivity(nearPlayIntent);
                CheckActivityIn();
                break;
            case R.id.tvDate:
                // Switching the sort restarts paging: the cleared list makes skip 0, and
                // isLoadMore=false makes the response replace the grid. The two colors mark the
                // selected tab.
                type=1;
               list.clear();
                isLoadMore=false;
                tvDate.setTextColor(getActivity().getResources().getColor(R.color._2CB3ED));
                tvName.setTextColor(getActivity().getResources().getColor(R.color._383C41));
                getData(type);
                break;
            case R.id.tvName:
                type=2;
               list.clear();
                isLoadMore=false;
                tvName.setTextColor(getActivity().getResources().getColor(R.color._2CB3ED));
                tvDate.setTextColor(getActivity().getResources().getColor(R.color._383C41));
                getData(type);
                break;
        }
    }

    @Override
    public void onFooterRefresh(ScrollViewPullToRefreshView view) {
        // Keeps the list, so the next skip equals the number of books already shown.
        isLoadMore=true;
        getData(type);
    }

    @Override
    public void onHeaderRefresh(ScrollViewPullToRefreshView view) {
       // Clearing before getData makes the request's skip 0.
       list.clear();
        isLoadMore=false;
        getData(type);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Without a token, the user is sent to login and the tap is ignored.
        if (isEmty(MyApplication.getInstance().getToken())){
            GoLogin();return;
        }
        // The item is read from the grid's adapter and cast to BookBean. A null item or an empty
        // book id does nothing.
        BookBean item = (BookBean) parent.getAdapter().getItem(position);
        if (item!=null){
            String bookID =item.getBookId();
            if (!isEmty(bookID)){
                Intent intent =new Intent();
                intent.setClass(getActivity(), BookInfoActivity.class);
                // The detail screen receives the book id and a fixed comType of 0.
                intent.putExtra("bookID",bookID);
                intent.putExtra("comType",0);
                getActivity().startActivity(intent);
                CheckActivityIn();
            }
        }
    }
}
