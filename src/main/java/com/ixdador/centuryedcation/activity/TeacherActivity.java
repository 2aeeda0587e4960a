/*
 * Shows recommended books on three swipeable pages, one per grade type, under a row of three
 * header tabs. The book list arrives through the intent built by start, and each onCreate stores
 * it in a static field. toBookBean sorts that list by seq and picks out the books of grade type 2,
 * 3 or 4 for the pages. Swiping moves the cursor under the tabs. Selecting a page, by swipe or by
 * tapping a tab, restyles the tabs and records the page index in MyApplication.
 */
package com.ixdador.centuryedcation.activity;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.king.percent.support.PercentLinearLayout;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.adpter.MyFragmentPagerAdapter;
import com.ixdador.centuryedcation.application.MyApplication;
import com.ixdador.centuryedcation.bean.BookBean;
import com.ixdador.centuryedcation.bean.RecommendBean;
import com.ixdador.centuryedcation.fragment.PrimarySCHFragment;
import com.zalrino.digital.utils.ScreenUtil;
import com.ixdador.centuryedcation.widgets.MyPager;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class TeacherActivity extends BaseFragmentActivity {
    @BindView(R.id.id_spo)
    TextView idSpo;
    @BindView(R.id.id_edu)
    TextView idEdu;
    @BindView(R.id.id_art)
    TextView idArt;
    @BindView(R.id.viewpager)
    MyPager viewpager;
    /**
     * Tab views in page order: index 0 is page 0, and so on.
     */
    private TextView[] headViews = new TextView[3];
    private int currIndex;
    @BindView(R.id.sLayout)
    PercentLinearLayout sLayout;
    private int pos = 0;
    /**
     * Number of tabs and pages; the cursor and offset calculations divide widths by it.
     */
    private int numSize = 3;

    private int offset;

    @BindView(R.id.cursor)
    RelativeLayout cursor;
    private PrimarySCHFragment primarySCHFragment;
    private PrimarySCHFragment middleSCHFragment;
    private PrimarySCHFragment highSCHFragment;
    private ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
    private MyOnPageChangeListener pageChangeListener;
    private int screenW;
    /**
     * Static, so the list is shared by every instance; each onCreate takes it from its intent.
     */
    private static ArrayList<RecommendBean> allBooks = new ArrayList<>();
    private ArrayList<BookBean> listPrimary = new ArrayList<>();
    private ArrayList<BookBean> listMiddle = new ArrayList<>();
    private ArrayList<BookBean> listHigh = new ArrayList<>();

    /**
     * The list goes in the intent, so onCreate finds it also when the system restores the screen
     * after killing the app. A null list makes the sort in toBookBean fail.
     */
    public static void start(FragmentActivity activity, ArrayList<RecommendBean> list) {
        if (activity == null) return;
        Intent intent = new Intent(activity, TeacherActivity.class);
        intent.putExtra("allBooks", list);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No saved state: pages the system restored would come back without their books
        // (PrimarySCHFragment keeps them only in a field), so they are built anew from the
        // intent's list.
        super.onCreate(null);
        setContentView(R.layout.teacher_view);
        ButterKnife.bind(this);
        // Takes the list that start stored under "allBooks"; this must come before initViews,
        // which sorts and splits it.
        allBooks = (ArrayList<RecommendBean>) getIntent().getSerializableExtra("allBooks");
        // 课本
        initViews();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied on every resume, not only when the screen is created.
        setStatusBarTxtWhite(true);
        setFullScreenOrChangeBar(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }




    /**
     * Sorts the shared list in place by ascending seq, then copies into a new BookBean each entry
     * with a non-zero relatedId and the given grade type, keeping that order. For example,
     * grade-type 3 entries with seq 5 and 1 come out as seq 1, then seq 5; an entry with relatedId
     * 0 is skipped whatever its grade. The sort is stable, so entries with equal seq keep their
     * order from the intent's list.
     */
    private ArrayList<BookBean> toBookBean(int gradType) {
        // 根据seq排序
        Collections.sort(allBooks, new Comparator<RecommendBean>() {
            @Override
            public int compare(RecommendBean o1, RecommendBean o2) {
                if (o1.getSeq() > o2.getSeq()) {
                    return 1;
                } else if (o1.getSeq() < o2.getSeq()) {
                    return -1;
                }
                return 0;
            }
        });
        ArrayList<BookBean> listBook = new ArrayList<>();
        BookBean bookBean;
        for (int i = 0; i < allBooks.size(); i++) {
            if (allBooks.get(i).getRelatedId()!=0&&allBooks.get(i).getGradeType() == gradType) {
                bookBean = new BookBean();
                bookBean.setPlayCount(String.valueOf(allBooks.get(i).getPlaycount()));
                bookBean.setCoverUrl(allBooks.get(i).getImgurl());
                bookBean.setBookName(allBooks.get(i).getTitle());
                bookBean.setBookId(String.valueOf(allBooks.get(i).getRelatedId()));
                bookBean.setRecCType(allBooks.get(i).getRecCType());
                bookBean.setPrice((int) allBooks.get(i).getPrice());
                bookBean.setGrade(allBooks.get(i).getGrade());
                bookBean.setEditionId(allBooks.get(i).getEditionId());
                listBook.add(bookBean);
            }
        }
        return listBook;
    }


    /**
     * 转BookBean，用于适配器适读数据
     */
    private void contentToBookBean() {
        // Grade types 2, 3 and 4 feed pages 1, 2 and 3 in that order; each call sorts allBooks
        // again.
        listPrimary = toBookBean(2);
        listMiddle = toBookBean(3);
        listHigh = toBookBean(4);
    }

    /**
     * 初始化各项数据
     */
    private void initViews() {
        ScreenUtil.init(this);
        screenW = ScreenUtil.screenWidth;
        pageChangeListener = new MyOnPageChangeListener();
        // Must run before the fragments are built, since they take the lists it fills.
        contentToBookBean();
            primarySCHFragment = new PrimarySCHFragment(1, listPrimary);
            // The order of adding sets the page order: the primary list is page 0, middle is page
            // 1 and high is page 2.
            fragmentList.add(primarySCHFragment);

            middleSCHFragment = new PrimarySCHFragment(2, listMiddle);
            fragmentList.add(middleSCHFragment);

            highSCHFragment = new PrimarySCHFragment(3, listHigh);
            fragmentList.add(highSCHFragment);

        headViews[0] = idSpo;
        headViews[1] = idEdu;
        headViews[2] = idArt;

        // 设置适配器
        MyFragmentPagerAdapter fragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewpager.setAdapter(fragmentPagerAdapter);
        // 设置当前viewpager的item
        viewpager.setCurrentItem(0);
        // Keeps the app-wide index in step with the starting page; onPageSelected updates it after
        // that.
        MyApplication.getInstance().setCurrentIndex(0);
        InitImage();

        // The page listener is added only later in initListener, so the first page's tab is styled
        // here.
        ChangeTextCol(0);
    }

    private void initListener() {
        // Removing first keeps the listener from being registered twice if this runs again.
        viewpager.removeOnPageChangeListener(pageChangeListener);
        viewpager.addOnPageChangeListener(pageChangeListener);
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Moves the cursor one tab width per page. With sLayout 900 px wide, position 1 and
            // 300 px of scroll, x = 1 × (900 / 3) + 300 / 3 = 400. Both divisions are on ints, so
            // any fraction is dropped.
            float curreTxIndex = position * (sLayout.getMeasuredWidth() / numSize) + positionOffsetPixels / numSize;
            // Duration 0 places the cursor at once, so it tracks the finger.
            ViewPropertyAnimator.animate(cursor).translationX(curreTxIndex).setDuration(0);
        }

        @Override
        public void onPageSelected(int arg0) {
            // Also reached when a tab tap calls setCurrentItem with a different page.
            currIndex = arg0;
            ChangeTextCol(currIndex);
            MyApplication.getInstance().setCurrentIndex(currIndex);
        }

    }

    /**
     * The selected tab turns black and bold and scales to 1.2 over 200 ms; the others return to
     * the summary colour, normal weight and scale 1.0. An index outside 0 to 2 leaves every tab
     * unselected.
     */
    public void ChangeTextCol(int index) {
        for (int i = 0; i < headViews.length; i++) {
            if (i == index) {
                headViews[i].setTextColor(getResources().getColor(R.color.black));
                headViews[i].getPaint().setFakeBoldText(true);
                ViewPropertyAnimator.animate(headViews[i]).scaleX(1.2f).setDuration(200);
                ViewPropertyAnimator.animate(headViews[i]).scaleY(1.2f).setDuration(200);
                currIndex = viewpager.getCurrentItem(); // 获得当前页的标识
            } else {
                headViews[i].getPaint().setFakeBoldText(false);
                headViews[i].setTextColor(getResources().getColor(R.color.tab_summary_text_color));
                ViewPropertyAnimator.animate(headViews[i]).scaleX(1.0f).setDuration(200);
                ViewPropertyAnimator.animate(headViews[i]).scaleY(1.0f).setDuration(200);
            }
        }

    }

    public void InitImage() {
        // Half a tab's width, e.g. 1080 px / 3 / 2 = 180 px.
        offset = screenW / numSize / 2;
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
    }

    @OnClick({R.id.id_spo, R.id.id_edu, R.id.id_art})
    public void onViewClicked(View view) {
        // Setting the page fires onPageSelected, which restyles the tabs; tapping the tab already
        // shown changes nothing.
        switch (view.getId()) {
            case R.id.id_spo:
                viewpager.setCurrentItem(0);
                break;
            case R.id.id_edu:
                viewpager.setCurrentItem(1);
                break;
            case R.id.id_art:
                viewpager.setCurrentItem(2);
                break;
        }
    }
}
