/*
 * Shows a fixed five-row menu of the user's resources and opens the matching screen for a tapped
 * row, or calls GoLogin when isEmty judges the stored token empty. onCreateView inflates the
 * layout, binds the views with ButterKnife and fills the list. It also makes id_empty as tall as
 * the status bar. onDestroyView releases that binding. When the fragment becomes visible again,
 * onHiddenChanged resets the activity's status bar text and full-screen mode.
 */
package com.ixdador.centuryedcation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.activity.AliveActivity;
import com.ixdador.centuryedcation.activity.BaseFragmentActivity;
import com.ixdador.centuryedcation.activity.CollentActivity;
import com.ixdador.centuryedcation.activity.DownManagerActivity;
import com.ixdador.centuryedcation.activity.NearPlayActivity;
import com.ixdador.centuryedcation.activity.PurchasedActivity;
import com.ixdador.centuryedcation.adpter.PersonAdapter;
import com.ixdador.centuryedcation.application.MyApplication;
import com.ixdador.centuryedcation.bean.BookBean;

import java.util.ArrayList;

public class MyReSourceFragment extends ZalriNoFragment implements AdapterView.OnItemClickListener {

    @BindView(R.id.listView)
    ListView listView;
    Unbinder unbinder;
    @BindView(R.id.id_empty)
    TextView id_empty;
    private View prantView;
    private PersonAdapter adapter;
    /**
     * Kept across view rebuilds, and refilled by initView each time.
     */
    private ArrayList<BookBean> list = new ArrayList<>();
    private int[] draw = {R.drawable.icon_activation,R.drawable.icon_order,R.drawable.nav_download};

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            ((BaseFragmentActivity)getActivity()).setStatusBarTxtWhite(false);
            ((BaseFragmentActivity)getActivity()).setFullScreenOrChangeBar(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        prantView = inflater.inflate(R.layout.my_resource_layout,null);
        // Binding has to come first: initView and the height call below both use listView and
        // id_empty, which are null until now.
        unbinder = ButterKnife.bind(this, prantView);

        initView();
        id_empty.setHeight(MyApplication.getStatusBarHeight(getActivity()));

        return prantView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void initView() {

        // initView runs for every new view, so clearing first keeps the list at five rows instead
        // of adding another five each time.
        if (list != null) {
            list.clear();
        } else {
            list = new ArrayList<BookBean>();
        }
        // The order of these rows is the contract with onItemClick: row index 0 to 4 picks the
        // activity there.
        list.add(new BookBean("已激活", "drawable://" + R.drawable.icon_activation, ""));
        list.add(new BookBean("已购买", "drawable://" + R.drawable.icon_order, ""));
        list.add(new BookBean("我的下载", "drawable://" + R.drawable.nav_download, ""));
        list.add(new BookBean("我的收藏", "drawable://" + R.drawable.collect_book, ""));
        list.add(new BookBean("最近播放", "drawable://" + R.drawable.home_near_paly, ""));

        // Only the first call creates the adapter; every new list view gets it and the click
        // listener.
        if (adapter == null) {
            adapter = new PersonAdapter(getActivity());
        }
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        adapter.setData(list);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls listView and id_empty; calling it again on the same binding would throw.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // No screen opens while logged out; the tap only leads to GoLogin.
        if (isEmty(MyApplication.getInstance().getToken())) {
            GoLogin();
        }else {
            Intent intent = new Intent();
            // position is the row index from initView, so tapping the third row (position 2,
            // "我的下载") opens DownManagerActivity.
            switch (position) {
                case 0: //---激活
                    intent.setClass(getActivity(), AliveActivity.class);
                    break;
                case 1: //---已购买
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
        }
    }
}
