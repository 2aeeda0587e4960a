/*
 * Inflates the vedio_fragment_layout resource as this fragment's view and binds it with
 * ButterKnife, keeping the returned Unbinder so the bindings can be released when the view is
 * destroyed. The class registers itself for refresh, load-more, list item click and HTTP queue
 * result callbacks. onCreateView calls initView once, after binding, so setup code there can rely
 * on the bound fields.
 */
package com.zalriNo.centuryEdcation.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalriNo.centuryEdcation.Bean.BookBean;
import com.zalriNo.centuryEdcation.R;
import com.zalriNo.centuryEdcation.Utils.HttpUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class CollentFragment extends ZalriNoFragment implements OnRefreshListener, OnLoadMoreListener, AdapterView.OnItemClickListener, HttpUtil.OnQueueComplete {
    Unbinder unbinder;
    private View prantView;
    private HttpUtil httpUtil;
    private ArrayList<BookBean> list = new ArrayList<BookBean>();
    private boolean isRefresh = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null parent means the root's layout attributes are not resolved against container; the
        // fragment framework attaches the returned view itself.
        prantView = inflater.inflate(R.layout.vedio_fragment_layout, null);
        unbinder = ButterKnife.bind(this, prantView);
        this.initView();
        return prantView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView; unbinder is only assigned there, so this
        // relies on onCreateView having completed.
        unbinder.unbind();
    }

    private void initView() {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onCompleteFail(String string, int requestType) {
    }

    @Override
    public void onCompleteSu(String string, int requestType) {
    }

}
