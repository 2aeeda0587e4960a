/*
 * Builds a fixed five-row menu in a ListView and, on a tap, opens the activity that matches the
 * row's position. When no token is stored, the user is sent to login first. The row order built in
 * initView must stay aligned with the switch in onItemClick. When the fragment is shown again
 * after being hidden, it asks the host, which must be a BaseFragmentActivity, to adjust the status
 * bar. A spacer view is sized to the status bar height.
 */
package com.zalriNo.centuryEdcation.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalriNo.centuryEdcation.Activity.AliveActivity;
import com.zalriNo.centuryEdcation.Activity.BaseFragmentActivity;
import com.zalriNo.centuryEdcation.Activity.CollentActivity;
import com.zalriNo.centuryEdcation.Activity.DownManagerActivity;
import com.zalriNo.centuryEdcation.Activity.NearPlayActivity;
import com.zalriNo.centuryEdcation.Activity.PurchasedActivity;
import com.zalriNo.centuryEdcation.Adpter.PersonAdapter;
import com.zalriNo.centuryEdcation.Application.MyApplication;
import com.zalriNo.centuryEdcation.Bean.BookBean;
import com.zalriNo.centuryEdcation.R;

import java.util.ArrayList;

public class MyReSourceFragment extends ZalriNoFragment implements AdapterView.OnItemClickListener {

    private View prantView;

    /**
     * Assigned by MyReSourceFragment_ViewBinding during bind and set to null by unbind in
     * onDestroyView.
     */
    ListView listView;
    TextView id_empty;

    Unbinder unbinder;

    private ArrayList<BookBean> list =new ArrayList<>();
    private int[] draw ={R.drawable.icon_activation,R.drawable.icon_order,R.drawable.nav_download};
    private PersonAdapter adapter;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to visible touches the status bar. The cast throws if the host is not a
        // BaseFragmentActivity.
        if (!hidden) {
            ((BaseFragmentActivity) getActivity()).setStatusBarTxtWhite(false);
            ((BaseFragmentActivity) getActivity()).setFullScreenOrChangeBar(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_resource_layout, null);
        unbinder = ButterKnife.bind(this, view);
        prantView=view;
        initView();
        // Sizes the spacer to the status bar height. This must run after bind, because id_empty is
        // null before it.
        id_empty.setHeight(MyApplication.getStatusBarHeight(getActivity()));
        return  prantView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void initView(){

        // The rows are rebuilt on every onCreateView, so clearing first keeps a recreated view
        // from showing each entry twice.
        if (list!=null){
           list.clear();
        }else {
           list =new ArrayList<>();
        }
        // The order of these rows fixes the positions that onItemClick maps to activities.
        list.add(new BookBean("已激活","drawable://2131165347",""));
        list.add(new BookBean("已购买","drawable://2131165367",""));
        list.add(new BookBean("我的下载","drawable://2131165445",""));
        list.add(new BookBean("我的收藏","drawable://2131165354",""));
        list.add(new BookBean("最近播放","drawable://2131165363",""));
        // The adapter survives view recreation and is attached to each new ListView.
        if (adapter==null) {
            adapter = new PersonAdapter(getActivity());
        }
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        adapter.setData(list);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Without a token, the user is sent to login and no activity is opened.
        if (isEmty(MyApplication.getInstance().getToken())){
            GoLogin();return;
        }
        Intent intent =new Intent();
        // Positions follow the row order from initView: 0 opens AliveActivity, 1
        // PurchasedActivity, 2 DownManagerActivity, 3 CollentActivity and 4 NearPlayActivity.
        switch (position){
            case 0:
                intent.setClass(getActivity(), AliveActivity.class);
                break;
            case 1:
                intent.setClass(getActivity(), PurchasedActivity.class);
                break;
            case 2:
                intent.setClass(getActivity(), DownManagerActivity.class);
                break;
            case 3:
                intent.setClass(getActivity(), CollentActivity.class);
                break;
            case 4:
                intent.setClass(getActivity(), NearPlayActivity.class);
                break;
        }
        startActivity(intent);
        CheckActivityIn();
    }
}
