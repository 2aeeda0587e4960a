/*
 * Shows a screen whose view is inflated from a layout and bound with ButterKnife, and registers
 * itself as the refresh, load-more, list-item-click and HTTP-completion listener. The view is
 * built in onCreateView and its bindings are released in onDestroyView; the remaining callbacks
 * have empty bodies.
 */
package com.ixdador.centuryedcation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.bean.BookBean;
import com.ixdador.centuryedcation.utils.HttpUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class CollentFragment extends ZalriNoFragment implements OnRefreshListener, OnLoadMoreListener, AdapterView.OnItemClickListener, HttpUtil.OnQueueComplete {

    private View prantView;
    private ArrayList<BookBean> list=new ArrayList<>();
    private boolean isRefresh=false;
    private HttpUtil httpUtil;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Passing null as the parent means the root's XML layout parameters are not resolved
        // against the container; the fragment framework attaches the returned view itself.
        prantView=inflater.inflate(R.layout.vedio_fragment_layout,null);
        // The Unbinder is kept because onDestroyView needs it to clear the bindings, and initView
        // runs only after binding so bound views are already set.
        unbinder= ButterKnife.bind(this,prantView);
        initView();
        return prantView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initView() {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

    }

    @Override
    public void onCompleteSu(String result, int order) {

    }

    @Override
    public void onCompleteFail(String result, int order) {

    }
}
