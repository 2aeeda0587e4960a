/*
 * Hosts a four-page home screen made of a pager with one recommend page and three school-level
 * pages, a row of four tab labels, and a cursor view that follows scrolling. onCreateView inflates
 * the layout, binds views through Butter Knife, builds the child fragment list and then wires the
 * pager, in that order, because the label array reads the bound fields and the adapter reads the
 * list. Tab clicks and page swipes both end in ChangeTextCol, which restyles the labels, and the
 * selected index is also stored in the application object.
 */
package com.zalriNo.centuryEdcation.Fragment;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.king.percent.support.PercentLinearLayout;
import com.zalriNo.centuryEdcation.Activity.BaseFragmentActivity;
import com.zalriNo.centuryEdcation.Activity.MipcaActivityCapture;
import com.zalriNo.centuryEdcation.Activity.SearchBookActivity;
import com.zalriNo.centuryEdcation.Adpter.MyFragmentPagerAdapter;
import com.zalriNo.centuryEdcation.Application.MyApplication;
import com.zalriNo.centuryEdcation.R;
import com.zalriNo.centuryEdcation.Utils.ScreenUtil;
import com.zalriNo.centuryEdcation.Widgets.MyPager;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.ArrayList;

public class HomeFragment extends ZalriNoFragment implements View.OnClickListener {
    private TextView rec;
    private TextView ed_search;
    private ImageView img_sao;
    CopyRecommendFragment copyRecommendFragment;
    private PrimarySCHFragment primarySCHFragment;
    private PrimarySCHFragment middleSCHFragment;
    private PrimarySCHFragment highSCHFragment;
    private View prantView;
    private MyPager mViewPager;
    private RelativeLayout image;
    private String TAG = "HomeFragment";
    private int pos = 0;
    private View tabline;
    private int currIndex;//当前页卡编号
    private int offset;
    private int screenW;
    private int numSize = 4;
    private ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
    private TextView[] textView2 = new TextView[4];

    /**
     * Handed to the recommend page so it can report two coordinate pairs, which go unchanged to
     * the pager; the null check covers calls made before initView has created the pager.
     */
    private onInterceptTouchLinstener linstener = new onInterceptTouchLinstener() {
        @Override
        public void onInterceptPoint(int xD, int yD, int xU, int yU) {
            if (mViewPager != null) {
                mViewPager.setCollerXY(xD, yD, xU, yU);
            }
        }
    };
    private ZalriNoFragment.clickLinstener clickLinstener;

    /**
     * When the fragment becomes visible again, asks the host for non-white status bar text and its
     * full-screen mode; the casts require the host to be a BaseFragmentActivity.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            ((BaseFragmentActivity) getActivity()).setStatusBarTxtWhite(false);
            ((BaseFragmentActivity) getActivity()).setFullScreenOrChangeBar(true);
        }
    }

    public HomeFragment() {
    }

    public HomeFragment(ZalriNoFragment.clickLinstener clickLinstener) {
        this.clickLinstener = clickLinstener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        prantView = inflater.inflate(R.layout.main_fragment_layout, null);
        // Binding must come before initView, which copies the bound tab labels into textView2; the
        // returned unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, prantView);
        initFragment();
        initView();
        return prantView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void initFragment() {
        // Cleared first so a recreated view does not append a second set of pages; page 0 is the
        // recommend page and pages 1 to 3 get level arguments 1, 2 and 3, one per tab label.
        fragmentList.clear();
        copyRecommendFragment = new CopyRecommendFragment(linstener, 0, clickLinstener);
        fragmentList.add(copyRecommendFragment);
        primarySCHFragment = new PrimarySCHFragment(1);
        fragmentList.add(primarySCHFragment);
        middleSCHFragment = new PrimarySCHFragment(2);
        fragmentList.add(middleSCHFragment);
        highSCHFragment = new PrimarySCHFragment(3);
        fragmentList.add(highSCHFragment);
    }

    private void initView() {
        ScreenUtil.init(getActivity());
        screenW = ScreenUtil.screenWidth;

        ed_search = (TextView) prantView.findViewById(R.id.ed_search);
        ed_search.setOnClickListener(this);
        img_sao = (ImageView) prantView.findViewById(R.id.img_sao);
        img_sao.setOnClickListener(this);
        rec = (TextView) prantView.findViewById(R.id.id_rec);
        mViewPager = (MyPager) prantView.findViewById(R.id.viewpager);
        tabline = prantView.findViewById(R.id.id_tabline);
        // Array index equals page index, so ChangeTextCol and onViewClicked use the same numbers.
        textView2[0] = idRec;
        textView2[1] = idSpo;
        textView2[2] = idEdu;
        textView2[3] = idArt;

        mViewPager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), fragmentList));
        mViewPager.setCurrentItem(0);
        // The shared index is set here by hand because the page change listener is attached only
        // afterwards and so does not see this first selection.
        MyApplication.getInstance().setCurrentIndex(0);

        mViewPager.setOnPageChangeListener(new MyOnPageChangeListener());
        InitImage();
        ChangeTextCol(0);
    }

    /**
     * Computes offset as half a tab width: a 1080-pixel screen gives 1080 / 4 = 270, then 270 / 2
     * = 135.
     */
    public void InitImage() {
        image = (RelativeLayout) prantView.findViewById(R.id.cursor);
        offset = (screenW / numSize) / 2;//动画图片偏移量
        Matrix matrix = new Matrix();

        matrix.postTranslate(offset, 0);
    }

    @Override
    public void onClick(View v) {
        // Both the search box and the scan icon open an activity and then apply the slide-in
        // transition, which must follow startActivity to affect that launch.
        switch (v.getId()) {
            case R.id.ed_search:
                Intent intetn2 = new Intent(getActivity(), SearchBookActivity.class);
                getActivity().startActivity(intetn2);
                CheckActivityIn();
                break;
            case R.id.img_sao:
                Intent intent = new Intent(getActivity(), MipcaActivityCapture.class);
                getActivity().startActivity(intent);
                CheckActivityIn();
                break;
        }
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        /**
         * Places the cursor at the tab position plus a quarter of the drag offset, with integer
         * division. Example: width 1080, page 1 and 540 pixels dragged give 1 * 270 + 135 = 405.
         * Duration 0 makes the move immediate.
         */
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
            float x = arg0 * (sLayout.getMeasuredWidth() / numSize) + arg2 / numSize;
            ViewPropertyAnimator.animate(image).translationX(x).setDuration(0);
        }

        /**
         * Fires for swipes and for setCurrentItem calls from tab clicks, so both routes restyle
         * the labels and update the shared index.
         */
        @Override
        public void onPageSelected(int arg0) {
            currIndex = arg0;
            ChangeTextCol(arg0);
            MyApplication.getInstance().setCurrentIndex(currIndex);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Click target for the four tab labels and the scan layout, wired by the generated binding;
     * tab ids map to pages 0 to 3.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_rec:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.id_spo:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.id_edu:
                mViewPager.setCurrentItem(2);
                break;
            case R.id.id_art:
                mViewPager.setCurrentItem(3);
                break;
            case R.id.saoLayout:
                Intent intent = new Intent(getActivity(), MipcaActivityCapture.class);
                getActivity().startActivity(intent);
                CheckActivityIn();
                break;
        }
    }

    /**
     * Passes the focus change to the recommend page, then sizes the blank id_empty view to the
     * status bar height; this needs the views to still be bound.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        if (copyRecommendFragment != null) {
            copyRecommendFragment.onWindowFocusChanged(hasFocus);
        }
        id_empty.setHeight(MyApplication.getStatusBarHeight(getActivity()));
    }

    /**
     * Shows the label at index id in black, bold and scaled to 1.2 over 200 ms, and resets the
     * others to the summary colour at scale 1.0. An id outside 0 to 3 leaves every label
     * unselected.
     */
    public void ChangeTextCol(int id) {
        for (int i = 0; i < textView2.length; i++) {
            if (i == id) {
                textView2[i].setTextColor(getResources().getColor(R.color.black));
                textView2[i].getPaint().setFakeBoldText(true);
                ViewPropertyAnimator.animate(textView2[i]).scaleX(1.2f).setDuration(200);
                ViewPropertyAnimator.animate(textView2[i]).scaleY(1.2f).setDuration(200);
                currIndex = mViewPager.getCurrentItem();
            } else {
                textView2[i].getPaint().setFakeBoldText(false);
                textView2[i].setTextColor(getResources().getColor(R.color.tab_summary_text_color));
                ViewPropertyAnimator.animate(textView2[i]).scaleX(1.0f).setDuration(200);
                ViewPropertyAnimator.animate(textView2[i]).scaleY(1.0f).setDuration(200);
            }
        }
    }

    /**
     * Package-private so the generated HomeFragment_ViewBinding can assign them; they hold views
     * only between binding and onDestroyView.
     */
    TextView idRec;
    TextView idSpo;
    TextView idEdu;
    TextView idArt;
    TextView id_empty;
    PercentLinearLayout sLayout;
    Unbinder unbinder;
}
