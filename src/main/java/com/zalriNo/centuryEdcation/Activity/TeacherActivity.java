/*
 * Shows recommended courses on three ViewPager pages under a row of three tabs. The RecommendBean
 * list given to start travels in the intent and is stored in the static allBooks. It is then
 * sorted by seq and split by grade type 2, 3 and 4 into BookBean lists, one for each
 * PrimarySCHFragment page. Swiping or tapping a tab changes the page. The page listener slides the
 * cursor with the scroll and, on selection, highlights the tab and records the index in
 * MyApplication.
 */
package com.zalriNo.centuryEdcation.Activity;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.king.percent.support.PercentLinearLayout;
import com.zalriNo.centuryEdcation.Adpter.MyFragmentPagerAdapter;
import com.zalriNo.centuryEdcation.Application.MyApplication;
import com.zalriNo.centuryEdcation.Bean.BookBean;
import com.zalriNo.centuryEdcation.Bean.RecommendBean;
import com.zalriNo.centuryEdcation.Fragment.PrimarySCHFragment;
import com.zalriNo.centuryEdcation.R;
import com.zalriNo.centuryEdcation.Utils.ScreenUtil;
import com.zalriNo.centuryEdcation.Widgets.MyPager;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/****************
 * 好课推荐
 ****************/

public class TeacherActivity extends BaseFragmentActivity {

    TextView idSpo;
    TextView idEdu;
    TextView idArt;
    PercentLinearLayout sLayout;
    RelativeLayout cursor;
    MyPager viewpager;
    //head
    private TextView[] headViews = new TextView[3];

    private PrimarySCHFragment primarySCHFragment;
    private PrimarySCHFragment middleSCHFragment;
    private PrimarySCHFragment highSCHFragment;
    private MyOnPageChangeListener pageChangeListener;
    private int currIndex;
    private int pos = 0;
    /**
     * The number of tabs, used as the divisor for both the cursor position and offset.
     */
    private int numSize = 3;
    private int offset;
    private int screenW;
    private ArrayList<Fragment> fragmentList =  new ArrayList<Fragment>();
    /**
     * Static and shared by every instance. Each onCreate takes it from its intent.
     */
    private static ArrayList<RecommendBean> allBooks = new ArrayList<>();
    private ArrayList<BookBean> listPrimary = new ArrayList<>();
    private ArrayList<BookBean> listMiddle = new ArrayList<>();
    private ArrayList<BookBean>  listHigh = new ArrayList<>();

    /**
     * A null act starts nothing.
     */
    public static void start(FragmentActivity act,ArrayList<RecommendBean> bookBean) {
        if (act==null){
            return;
        }
        // The list goes in the intent, so onCreate finds it also when the system restores the
        // screen after killing the app.
        act.startActivity(new Intent(act,TeacherActivity.class).putExtra("allBooks",bookBean));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No saved state: pages the system restored would come back without their books
        // (PrimarySCHFragment keeps them only in a field), so they are built anew from the
        // intent's list.
        super.onCreate(null);
        setContentView(R.layout.teacher_view);
        ButterKnife.bind(this);
        // Replaces the shared static list with this intent's list before initViews builds the
        // pages from it.
        allBooks = (ArrayList<RecommendBean>) getIntent().getSerializableExtra("allBooks");
        initViews();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setStatusBarTxtWhite(true);
        setFullScreenOrChangeBar(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void contentToBookBean(){

        // Grade types 2, 3 and 4 feed pages 0, 1 and 2 respectively.
        listPrimary = toBookBean(2);
        listMiddle = toBookBean(3);
        listHigh = toBookBean(4);
    }

    private ArrayList<BookBean> toBookBean(int shcType){
        // Sorts the shared static list in place by ascending seq, so the filtered result keeps
        // that order.
        Collections.sort(allBooks, new Comparator<RecommendBean>() {
            @Override
            public int compare(RecommendBean o1, RecommendBean o2) {
                if (o1.getSeq() > o2.getSeq()) {
                    return 1;
                }
                if (o1.getSeq() < o2.getSeq()) {
                    return -1;
                }
                return 0;
            }
        });

        ArrayList<BookBean>  list = new ArrayList<>();
        for (int i = 0; i <allBooks.size() ; i++) {
            // Skips entries whose relatedId is 0 and keeps only those of the requested grade type.
            // For example, with seqs 5, 1, 3 and grade types 2, 2, 3, type 2 yields the seq 1
            // entry and then the seq 5 entry.
            if (allBooks.get(i).getRelatedId()!=0&&allBooks.get(i).getGradeType()==shcType) {
                BookBean bean = new BookBean();
                bean.setPlayCount(String.valueOf(allBooks.get(i).getPlaycount()));
                bean.setCoverUrl(allBooks.get(i).getImgurl());
                bean.setBookName(allBooks.get(i).getTitle());
                bean.setBookId(String.valueOf(allBooks.get(i).getRelatedId()));
                bean.setRecCType(allBooks.get(i).getRecCType());
                bean.setPrice((int) allBooks.get(i).getPrice());
                bean.setGrade(allBooks.get(i).getGrade());
                bean.setEditionId(allBooks.get(i).getEditionId());
                list.add(bean);
            }
        }
        return list;
    }

    private void initViews(){
        // ScreenUtil must be initialised before its screenWidth is read.
        ScreenUtil.init(this);
        screenW = ScreenUtil.screenWidth;
        pageChangeListener = new MyOnPageChangeListener();

        // Must come before the fragments are created, because they receive these lists.
        contentToBookBean();


        primarySCHFragment = new PrimarySCHFragment(1,listPrimary);
        fragmentList.add(primarySCHFragment);
        middleSCHFragment = new PrimarySCHFragment(2,listMiddle);
        fragmentList.add(middleSCHFragment);
        highSCHFragment = new PrimarySCHFragment(3,listHigh);
        fragmentList.add(highSCHFragment);

        //adapter和viewpager
        headViews[0] = idSpo;
        headViews[1] = idEdu;
        headViews[2] = idArt;
        // Page order follows fragmentList, matching the tab order in headViews.
        viewpager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
        viewpager.setCurrentItem(0);
        MyApplication.getInstance().setCurrentIndex(0);

        InitImage();
        //设置文本颜色
        ChangeTextCol(0);
    }

    private void initListener() {
        // Removing before adding keeps the listener from being registered twice.
        viewpager.removeOnPageChangeListener(pageChangeListener);
        viewpager.addOnPageChangeListener(pageChangeListener);
    }


    //顶部标签颜色变换
    /**
     * setting color of current head
     */
    public void ChangeTextCol(int pos) {
        // The selected tab turns black and fake-bold and scales to 1.2 over 200 ms. The others go
        // back to the summary colour, normal weight and scale 1.
        for (int i = 0; i < headViews.length; i++) {
            if(i == pos) {
                headViews[i].setTextColor(getResources().getColor(R.color.black));

                headViews[i].getPaint().setFakeBoldText(true);
                ViewPropertyAnimator.animate(headViews[i]).scaleX(1.2f).setDuration(200);
                ViewPropertyAnimator.animate(headViews[i]).scaleY(1.2f).setDuration(200);
                // Taken from the pager's current item rather than from pos.
                currIndex = viewpager.getCurrentItem();
            }else {
                headViews[i].getPaint().setFakeBoldText(false);
                headViews[i].setTextColor(getResources().getColor(R.color.tab_summary_text_color));
                ViewPropertyAnimator.animate(headViews[i]).scaleX(1f).setDuration(200);
                ViewPropertyAnimator.animate(headViews[i]).scaleY(1f).setDuration(200);
            }
        }
    }



    //底部横线初始位置
    /**
     * set init place of cursor
     */
    public void InitImage() {

        // Half the width of one tab, using integer division: on a 1080-pixel screen, 1080 / 3 / 2
        // = 180.
        offset = screenW / numSize / 2;
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
    }

    //顶部标签点击事件
    /**
     * onclick
     * @param v TextView
     */
    public void onViewClicked(View v) {
        // Tapping a tab only moves the pager; the highlight and saved index change through
        // onPageSelected.
        switch (v.getId()){
            case R.id.id_spo:
                //小学
                viewpager.setCurrentItem(0);
                break;
            case R.id.id_edu:
                //中学
                viewpager.setCurrentItem(1);
                break;
            case R.id.id_art:
                //高中
                viewpager.setCurrentItem(2);
                break;
        }
    }

    public class MyOnPageChangeListener implements
            ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            //根据viewpager滚动百分比计算下标的偏移量
            float tagerX = (sLayout.getMeasuredWidth()/ numSize * position)+(positionOffsetPixels /  numSize);

            // A duration of 0 makes the cursor jump to tagerX, so it follows the finger frame by
            // frame.
            ViewPropertyAnimator.animate(cursor).translationX(tagerX).setDuration(0);
        }

        @Override
        public void onPageSelected(int position) {
           currIndex = position;
            ChangeTextCol(position);
            // Stores the visible page index in the application, as initViews does for page 0.
            MyApplication.getInstance().setCurrentIndex(position);
        }
    }

}
