/*
 * Shows the home screen: it inflates the main layout, binds id_empty, and puts one
 * CopyRecommendFragment into a MyPager through MyFragmentPagerAdapter. Touch points that the child
 * reports through onInterceptTouchLinstener are passed on to the pager. The clickLinstener given
 * to the constructor is handed to that child. The search box and both scan controls start
 * SearchBookActivity or MipcaActivityCapture. onCreateView must run first: initFragment fills
 * fragmentList before initView gives it to the adapter, and onWindowFocusChanged needs the bound
 * id_empty.
 */
package com.ixdador.centuryedcation.fragment;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.activity.BaseFragmentActivity;
import com.ixdador.centuryedcation.activity.MipcaActivityCapture;
import com.ixdador.centuryedcation.activity.SearchBookActivity;
import com.ixdador.centuryedcation.adpter.MyFragmentPagerAdapter;
import com.ixdador.centuryedcation.application.MyApplication;
import com.zalrino.digital.utils.ScreenUtil;
import com.ixdador.centuryedcation.widgets.MyPager;

import java.util.ArrayList;

/**
 * 首页
 */
public class HomeFragment extends ZalriNoFragment implements View.OnClickListener {

    /**
     * Bound in onCreateView and set to null by unbind in onDestroyView; onWindowFocusChanged sets
     * its height to the status bar height.
     */
    @BindView(R.id.id_empty)
    TextView id_empty;
    private View prantView;
    private ImageView img_sao;
    private String TAG = "HomeFragment";
    private TextView ed_search;

    private MyPager mViewPager;

    private int currIndex;//当前页卡编号

    private int pos = 0;//当前页卡编号
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private int screenW;
    private int offset = 0;
    /**
     * InitImage divides the screen width by this count, so with 4 tabs on a 1080 px screen the
     * offset is 1080 / 4 / 2 = 135.
     */
    private int numSize = 4;//总数
    private View tabline;
    CopyRecommendFragment copyRecommendFragment;

    /**
     * Passes each touch point that the child fragment reports on to the pager; the null check
     * covers calls that arrive before initView has found the pager.
     */
    private onInterceptTouchLinstener linstener = new onInterceptTouchLinstener() {
        @Override
        public void onInterceptPoint(int currentX, int currentY, int startX, int startY) {
            if (mViewPager != null) {
                mViewPager.setCollerXY(currentX, currentY, startX, startY);
            }
        }
    };
    /**
     * Set only by the one-argument constructor; with the no-argument constructor it stays null,
     * and null is what CopyRecommendFragment receives.
     */
    private clickLinstener clickLinstener;

    public HomeFragment() {
    }

    public HomeFragment(clickLinstener clickLinstener) {
        this.clickLinstener = clickLinstener;
    }

    /**
     * Runs only when the fragment becomes visible again. The casts throw ClassCastException unless
     * the host is a BaseFragmentActivity.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            ((BaseFragmentActivity) getActivity()).setStatusBarTxtWhite(false);
            ((BaseFragmentActivity) getActivity()).setFullScreenOrChangeBar(true);
        }
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        prantView = inflater.inflate(R.layout.main_fragment_layout, null);
        // Binding must come before initView and before any onWindowFocusChanged call, which reads
        // id_empty; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, prantView);
        // initFragment must come before initView, because initView hands fragmentList to the pager
        // adapter.
        initFragment();
        initView();
        return prantView;

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 初始化碎片数据
     */
    private void initFragment() {
        // Passes page index 0 and both listeners to the child; clearing the list first keeps it at
        // one entry if the view is created again.
        copyRecommendFragment = new CopyRecommendFragment(linstener, 0, clickLinstener);
        fragmentList.clear();
        fragmentList.add(copyRecommendFragment);

    }

    /**
     * 初始化基础控件
     */
    private void initView() {
        // ScreenUtil.init has to run before screenWidth is read, or screenW would not hold the
        // current width.
        ScreenUtil.init(getActivity());
        screenW = ScreenUtil.screenWidth;
        ed_search = (TextView) prantView.findViewById(R.id.ed_search);
        ed_search.setOnClickListener(this);
        img_sao = (ImageView) prantView.findViewById(R.id.img_sao);
        img_sao.setOnClickListener(this);
        mViewPager = (MyPager) prantView.findViewById(R.id.viewpager);
        tabline = prantView.findViewById(R.id.id_tabline);
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), fragmentList));
        mViewPager.setCurrentItem(0);//设置当前页卡
        // Records page 0 in the application object so that it matches the page just selected.
        MyApplication.getInstance().setCurrentIndex(0);
        InitImage();
    }


    /**
     * 设置滑动条的初始位置
     */
    public void InitImage() {

        // Integer division gives half the width of one of numSize equal tabs, for example 720 / 4
        // / 2 = 90.
        offset = (screenW / numSize / 2);

        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);

    }


    /**
     * Handles the two listeners set in initView; any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ed_search:
                intent = new Intent(getActivity(), SearchBookActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.img_sao:
                intent = new Intent(getActivity(), MipcaActivityCapture.class);
                getActivity().startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bindings, after which id_empty is null.
        unbinder.unbind();
    }

    /**
     * The saoLayout click comes through HomeFragment_ViewBinding rather than initView, and it
     * opens the same capture screen as img_sao.
     */
    @OnClick(R.id.saoLayout)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.saoLayout:
                Intent intent = new Intent(getActivity(), MipcaActivityCapture.class);
                getActivity().startActivity(intent);
                break;
        }
    }

    /**
     * Fragment has no such callback, so this runs only when the host calls it directly. It needs
     * id_empty bound, which holds between onCreateView and onDestroyView.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        if (copyRecommendFragment != null) {
            copyRecommendFragment.onWindowFocusChanged(hasFocus);
        }
        id_empty.setHeight(MyApplication.getStatusBarHeight(getActivity()));

    }
}
