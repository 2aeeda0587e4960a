/*
 * Builds a scrolling recommendation page with a top banner, a middle promotional banner and five
 * recommendation sections (topic, a paged teaching area, a micro-course grid, a resource grid and
 * a teacher image), all filled from asynchronous HTTP responses. Each request goes through one
 * HttpUtil queue with an integer code (101 middle banner, 102 top banner, 103 recommendation
 * types, 104 all recommendation content), and every success returns to onCompleteSu, which
 * dispatches on that code. Order matters: the type list from 103 must arrive first, because its
 * handler sets section titles, creates the grid adapters and only then sends 104. The 104 content,
 * grouped by recId into allRecommend, decides which sections are visible and what they hold. Item,
 * banner and shortcut clicks lead to detail activities, a view intent, jumpToMarket or a WeChat
 * mini program launch.
 */
package com.ixdador.centuryedcation.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.activity.BaseActivity;
import com.ixdador.centuryedcation.activity.BookInfoActivity;
import com.ixdador.centuryedcation.activity.MainActivity;
import com.ixdador.centuryedcation.activity.TeacherActivity;
import com.ixdador.centuryedcation.activity.WeiKeVedioInfoActivity;
import com.ixdador.centuryedcation.adpter.RecommentAdpter;
import com.ixdador.centuryedcation.application.MyApplication;
import com.ixdador.centuryedcation.bean.BannerBean;
import com.ixdador.centuryedcation.bean.BookBean;
import com.ixdador.centuryedcation.bean.PropagandaDataBean;
import com.ixdador.centuryedcation.bean.RecommendBean;
import com.ixdador.centuryedcation.bean.RecommendTypeBean;
import com.ixdador.centuryedcation.utils.AppConfig;
import com.zalrino.core.utils.DialogUtil;
import com.ixdador.centuryedcation.utils.HttpUtil;
import com.ixdador.centuryedcation.utils.KingSoftParasJson;
import com.zalrino.digital.utils.ScreenUtil;
import com.ixdador.centuryedcation.utils.ToastUtils;
import com.ixdador.centuryedcation.widgets.CornerImageView;
import com.ixdador.centuryedcation.widgets.MyViewPager;
import com.ixdador.centuryedcation.widgets.Override_GridView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Acts as the top banner's click listener, the pull-to-refresh listener and the completion
 * callback for every HTTP request it sends.
 */
public class CopyRecommendFragment extends ZalriNoFragment implements OnBannerListener, OnRefreshListener, HttpUtil.OnQueueComplete {

    @BindView(R.id.scrollViewLayout)
    ScrollView scrollViewLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.banner_middle)
    Banner banner_middle;
    @BindView(R.id.id_teaching_title)
    TextView id_teaching_title;
    @BindView(R.id.id_sub_resource_tile)
    TextView id_sub_resource_tile;
    @BindView(R.id.id_sub_teacher_tile)
    TextView id_sub_teacher_tile;
    @BindView(R.id.id_we_title)
    TextView id_we_title;
    @BindView(R.id.recommendLayout)
    PercentRelativeLayout recommendLayout;
    @BindView(R.id.id_we_course)
    Override_GridView id_we_course;
    @BindView(R.id.id_we_course_all)
    TextView id_we_course_all;
    @BindView(R.id.id_resource)
    Override_GridView id_resource;
    @BindView(R.id.id_teachs)
    MyViewPager id_teachs;
    @BindView(R.id.id_special_topic)
    ConstraintLayout id_special_topic;
    @BindView(R.id.id_topic_icon)
    CornerImageView id_topic_icon;
    @BindView(R.id.id_topic_head_title)
    TextView id_topic_head_title;
    @BindView(R.id.id_topic_title)
    TextView id_topic_title;
    @BindView(R.id.id_topic_content)
    TextView id_topic_content;
    @BindView(R.id.id_teacher_img)
    CornerImageView id_teacher_img;
    @BindView(R.id.id_we_course_layout)
    ConstraintLayout id_we_course_layout;
    @BindView(R.id.id_teaching_area_new)
    ConstraintLayout id_teaching_area;
    @BindView(R.id.id_resource_layout)
    ConstraintLayout id_resource_layout;
    @BindView(R.id.id_teacher_layout)
    ConstraintLayout id_teacher_layout;
    @BindView(R.id.id_pager_point_one)
    View id_pager_point_one;
    @BindView(R.id.id_pager_point_two)
    View id_pager_point_two;
    @BindView(R.id.id_pager_point_three)
    View id_pager_point_three;
    @BindView(R.id.banner_middle_layout)
    PercentRelativeLayout banner_middle_layout;
    /**
     * Returned by ButterKnife.bind; onDestroyView releases the bindings through it.
     */
    Unbinder unbinder;
    @BindView(R.id.classLayou)
    PercentLinearLayout classLayou;
    @BindView(R.id.classLayou2)
    PercentLinearLayout classLayou2;
    private String TAG = "RecommendFragment";
    /**
     * Looked up with findViewById in initView rather than bound; onWindowFocusChanged measures its
     * position on screen.
     */
    private PercentRelativeLayout banner_layout;
    /**
     * Bottom-right screen corner of banner_layout, computed in onWindowFocusChanged and passed to
     * the intercept listener.
     */
    private int touchX = 0, touchY = 0;
    /**
     * If this holds books when the view is created, they are shown directly in the search grid and
     * the recommendation-type request is skipped.
     */
    private ArrayList<BookBean> bookList = new ArrayList<>();
    private ZalriNoFragment.clickLinstener clickListener;
    private RecommentAdpter recommentAdpter;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    private Banner banner;
    /**
     * Items behind the top banner; replaced only by a non-empty 102 response, and OnBannerClick
     * indexes into it by position.
     */
    private ArrayList<BannerBean> beanArrayList = new ArrayList<>();
    private Override_GridView gridView;
    private HttpUtil httpUtil;

    /**
     * Stored from the three-argument constructor.
     */
    private int index;
    private ZalriNoFragment.onInterceptTouchLinstener linstener;
    /**
     * Filled in initView from ScreenUtil; itemWidth is a third of the screen width and itemHeight
     * is 136 percent of that.
     */
    private int screenWidth = 0;
    private int itemWidth = 0;
    private int itemHeight = 0;
    private int gdHeight = 0;
    private int teacher_banner_height = 0;
    private View prantView;
    /**
     * Items behind the middle banner, rebuilt on every 101 response and sorted by proId, highest
     * first.
     */
    private ArrayList<BannerBean> banner_middle_list = new ArrayList<>();
    /**
     * Initial data for the micro-course and resource adapters when createAdapter builds them.
     */
    private ArrayList<BookBean> courseList = new ArrayList<>();
    private ArrayList<BookBean> resourceList = new ArrayList<>();
    private ArrayList<BookBean> teacherList = new ArrayList<>();
    private RecommentAdpter we_course_adapter, teacherAdapter, resourceAdapter;
    /**
     * Pages for the teaching pager, one per non-empty group, so it holds between zero and three
     * views.
     */
    private ArrayList<View> bookView = new ArrayList<>();
    /**
     * The teaching items are split into groups of three: pagerOne holds items 0 to 2, pagerTwo 3
     * to 5 and pagerThree 6 to 8, each backed by its own adapter that is created once and then
     * reused.
     */
    private ArrayList<BookBean> pagerOne = new ArrayList<>();
    private RecommentAdpter pageOne = null;
    private ArrayList<BookBean> pagerTwo = new ArrayList<>();
    private RecommentAdpter pageTwo = null;
    private ArrayList<BookBean> pagerThree = new ArrayList<>();
    private RecommentAdpter pageThree = null;
    /**
     * Recommendation content grouped by recId; rebuilt from scratch on each 104 response.
     */
    private HashMap<Integer, ArrayList<RecommendBean>> allRecommend;
    /**
     * Set from the 103 response; getRecommendType and filter iterate it, so they must run only
     * after that response has arrived.
     */
    private ArrayList<RecommendTypeBean> recommendTypeBeans = null;

    public CopyRecommendFragment() {
    }

    /**
     * The intercept listener is later given the banner's screen rectangle from
     * onWindowFocusChanged.
     */
    public CopyRecommendFragment(ZalriNoFragment.onInterceptTouchLinstener onInterceptTouchLinstener, int index, ZalriNoFragment.clickLinstener clickListener) {
        this.linstener = onInterceptTouchLinstener;
        this.index = index;
        this.clickListener = clickListener;

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisibleToUser = getUserVisibleHint();

    }

    /**
     * Inflates without a parent, binds the views and runs initView, which must come before any
     * adapter or request use. It then requests data, and the default images stay in place until
     * Glide replaces them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        prantView = inflater.inflate(R.layout.recommend_fragment_layout, null);
        unbinder = ButterKnife.bind(this, prantView);
        initView();
        // With cached books the grid is refilled at once; otherwise the type request starts the
        // 103 to 104 chain.
        if (null != bookList && bookList.size() != 0) {
            recommentAdpter.setData(bookList);
        } else {
            queryRecommendType();
        }
        // Both banners are requested every time the view is created, independently of the
        // recommendation chain.
        getBanner();
        requestBanner();
        id_topic_icon.setImageDrawable(getResources().getDrawable(R.drawable.img_default));
        id_teacher_img.setImageDrawable(getResources().getDrawable(R.drawable.teacher_banner));
        return prantView;
    }




    /**
     * Not a fragment callback, so it runs only when called from outside. It reports
     * banner_layout's on-screen rectangle; for example, a banner at (0, 200) sized 1080 by 400
     * gives (0, 200, 1080, 600). It then resizes the topic image, which by then has a measured
     * width.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        int[] locaction = new int[2];
        if (null != banner_layout) {
            banner_layout.getLocationOnScreen(locaction);
            int startX = locaction[0];
            int startY = locaction[1];
            touchX = startX + banner_layout.getWidth();
            touchY = startY + banner_layout.getHeight();
            if (linstener != null) {
                linstener.onInterceptPoint(startX, startY, touchX, touchY);
            }
            measureTopic();
        }
    }



    /**
     * Sets the topic image height to its width divided by 1.33; for example, width 400 gives
     * 300.75, truncated to 300. Before layout the width is 0, so the height would become 0.
     */
    private void measureTopic() {
       if (null!=id_topic_icon){
           double resetWidth= id_topic_icon.getWidth()/1.33;
           ViewGroup.LayoutParams layoutParams= id_topic_icon.getLayoutParams();
           layoutParams.height=(int)resetWidth;
           id_topic_icon.setLayoutParams(layoutParams);
           id_topic_icon.requestLayout();
       }
    }

    /**
     * Creates the HTTP helper and registers this fragment as its callback before any request is
     * sent. For example, a 1080 px screen gives itemWidth 360 and itemHeight 360 * 136 / 100 =
     * 489.
     */
    private void initView() {
        httpUtil = new HttpUtil();
        httpUtil.setComplete(this);
        ScreenUtil.init(getActivity());
        screenWidth = ScreenUtil.screenWidth;
        itemWidth = screenWidth / 3;
        itemHeight = itemWidth * 136 / 100;
        refreshLayout.setOnRefreshListener(this);
        // The image-loader options show img_default while loading, for an empty URI and on
        // failure, cache in memory and on disc, round corners by 5 and decode as RGB_565 to halve
        // memory per pixel.
        imageLoader = MyApplication.initImageLoader(getActivity());
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.img_default)
                .showImageForEmptyUri(R.drawable.img_default)
                .showImageOnFail(R.drawable.img_default)
                .cacheInMemory()
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .displayer(new RoundedBitmapDisplayer(5))
                .cacheOnDisc()
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        banner = prantView.findViewById(R.id.banner);
        banner_layout = prantView.findViewById(R.id.banner_layout);
        recommentAdpter = new RecommentAdpter(getActivity(), 0);
        // Created here so that createAdapter finds it already present and showDataOnUI's null
        // check passes for section 3.
        we_course_adapter = new RecommentAdpter(getActivity(), 7);
        gridView = prantView.findViewById(R.id.Search_gridView);
        gridView.setAdapter(recommentAdpter);
        gridView.setOnItemClickListener(itemClickListener);
        // The cast assumes the host activity is MainActivity; it switches the bottom tab to
        // id_tab_rb_b.
        id_we_course_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).onBottom(R.id.id_tab_rb_b);
            }
        });
        // Keeps the three page dots in step with the teaching pager; only positions 0 to 2 have
        // dots, and any other position leaves the selection unchanged.
        id_teachs.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        showPoint(R.id.id_pager_point_one);
                        break;
                    case 1:
                        showPoint(R.id.id_pager_point_two);
                        break;
                    case 2:
                        showPoint(R.id.id_pager_point_three);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Builds the image URL list from each item's cover in list order, so a banner position matches
     * the index into the same list. Glide loads each image with img_default as placeholder. This
     * fragment is set as the click listener before start, and the middle banner replaces that
     * listener afterwards.
     */
    private void initBanner(Banner banner, ArrayList<BannerBean> banner_middle_list) {
        List<String> bannerImageList = new ArrayList<>();
        List<String> bannerTitles = new ArrayList<>();
        for (BannerBean bean : banner_middle_list) {
            bannerImageList.add(bean.getCover());
            bannerTitles.add("");
        }
        banner.setAdapter(new BannerImageAdapter<String>(bannerImageList) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                Glide.with(holder.itemView).load(data).placeholder(R.drawable.img_default).into(holder.imageView);
            }
        });
        banner.setIndicator(new CircleIndicator(getContext()));
        banner.setIndicatorGravity(1).setOnBannerListener(this).start();
    }

    /**
     * Sends nothing when the fragment is detached or its activity is finishing; the response under
     * code 103 continues the chain in filter.
     */
    private void queryRecommendType() {
        if (null != getActivity()) {
            if (!getActivity().isFinishing()) {
                String url = BaseActivity.getInterfaceUrl(11, AppConfig.RECOMMEND_TYPE);
                Map<String, String> map = new HashMap<>();
                httpUtil.getHttpQueue(getActivity(), map, url, 103, false);
            }
        }

    }



    /**
     * Sends the app version as "ver"; the response under code 101 fills the middle banner.
     */
    private void requestBanner() {
        String url = BaseActivity.getInterfaceUrl(11, AppConfig.PROPAGANDA_CODE);
        Map<String, String> map = new HashMap<>();
        map.put("ver", httpUtil.getVersion(getActivity()));
        httpUtil.getHttpQueue(getActivity(), map, url, 101, false);
    }

    /**
     * Maps recId 1 to 5 onto the section headers, with only the topic section also taking
     * descriptive content; any other recId is ignored.
     */
    private void showArea(RecommendTypeBean typeBean) {
        switch (typeBean.getRecId()) {
            case 1:
                id_topic_head_title.setText(typeBean.getRecName());
                id_topic_content.setText(typeBean.getRecContent());
                break;
            case 2:
                id_teaching_title.setText(typeBean.getRecName());
                break;
            case 3:
                id_we_title.setText(typeBean.getRecName());
                break;
            case 4:
                id_sub_resource_tile.setText(typeBean.getRecName());
                break;
            case 5:
                id_sub_teacher_tile.setText(typeBean.getRecName());
                break;

        }
    }


    /**
     * First pass: a section is visible only if its recId is a key in allRecommend, even when its
     * list is empty. Second pass: fills each present section on the UI thread. If getActivity() is
     * null, runOnUiThread throws, and onCompleteSu catches it around this call.
     */
    private void showDataOnUI() {
        boolean showSpecial = false;
        boolean showTeach = false;
        boolean showCourse = false;
        boolean showResouce = false;
        boolean showTeacher = false;
        for (Map.Entry<Integer, ArrayList<RecommendBean>> entrySet : allRecommend.entrySet()) {
            int elm = entrySet.getKey();
            switch (elm) {
                case 1:
                    showSpecial = true;
                    break;
                case 2:
                    showTeach = true;
                    break;
                case 3:
                    showCourse = true;
                    break;
                case 4:
                    showResouce = true;
                    break;
                case 5:
                    showTeacher = true;
                    break;
            }
        }
        id_special_topic.setVisibility(showSpecial ? View.VISIBLE : View.GONE);
        id_teaching_area.setVisibility(showTeach ? View.VISIBLE : View.GONE);
        id_we_course_layout.setVisibility(showCourse ? View.VISIBLE : View.GONE);
        id_resource_layout.setVisibility(showResouce ? View.VISIBLE : View.GONE);
        id_teacher_layout.setVisibility(showTeacher ? View.VISIBLE : View.GONE);

        for (Map.Entry<Integer, ArrayList<RecommendBean>> entrySet : allRecommend.entrySet()) {
            final ArrayList<RecommendBean> recommend = entrySet.getValue();
            int elm = entrySet.getKey();
            switch (elm) {
                case 1://专题
                    if (recommend.size() > 0) {
                        // The topic image is looked up by type 1 through getRecommendType, while
                        // the title and click target come from the first content item, which
                        // toBookBean has not yet sorted at this point.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                final RecommendTypeBean itemsp = getRecommendType(1);
                                if (itemsp != null) {
                                    Glide.with(getActivity()).asBitmap().load(itemsp.getRecPicUrl()).placeholder(R.drawable.img_default).into(id_topic_icon);
                                }
                                id_topic_title.setText(recommend.get(0).getTitle());
                                id_special_topic.setTag(recommend.get(0));
                                id_special_topic.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The tagged item goes through the same conversion as
                                        // other lists; a relatedId of 0 is filtered out and yields
                                        // an empty list, which leads to the error toast.
                                        RecommendBean bean = (RecommendBean) v.getTag();
                                        ArrayList<BookBean> data = toBookBean(Arrays.asList(bean));
                                        if (data.size() > 0) {
                                            jump(data.get(0));
                                        } else {
                                            ToastUtils.showToast(getActivity(), getString(R.string.book_info_error));
                                        }
                                    }
                                });
                            }
                        });
                    }
                    break;
                case 2://教学专区
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Splits the sorted items into pages of three; for example, 7 items
                            // give groups of 3, 3 and 1, and anything past the ninth item is
                            // dropped.
                            ArrayList<BookBean> data = toBookBean(recommend);
                            pagerOne.clear();
                            pagerTwo.clear();
                            pagerThree.clear();
                            // Cleared so that pages from a previous response are not kept when
                            // initPage appends the new ones.
                            bookView.clear();
                            for (int i = 0; i < data.size(); i++) {
                                if (i < 3) {
                                    pagerOne.add(data.get(i));
                                } else if (i < 6) {
                                    pagerTwo.add(data.get(i));
                                } else if (i < 9) {
                                    pagerThree.add(data.get(i));
                                }
                            }
                            if (pageOne == null) {
                                pageOne = new RecommentAdpter(getContext(), 0);
                            }
                            pageOne.setData(pagerOne);
                            // A page is built only for a non-empty group, so bookView order always
                            // follows group order with no gaps.
                            if (pagerOne.size() > 0) {
                                initPage(pageOne);
                            }
                            if (pageTwo == null) {
                                pageTwo = new RecommentAdpter(getContext(), 0);
                            }
                            pageTwo.setData(pagerTwo);
                            if (pagerTwo.size() > 0) {
                                initPage(pageTwo);
                            }
                            if (pageThree == null) {
                                pageThree = new RecommentAdpter(getContext(), 0);
                            }
                            pageThree.setData(pagerThree);
                            if (pagerThree.size() > 0) {
                                initPage(pageThree);
                            }
                            // A new adapter is installed when the pager's child count differs from
                            // the new page count; otherwise the existing one receives the cloned
                            // list and is notified.
                            if (id_teachs.getAdapter() != null) {
                                if (id_teachs.getChildCount() != bookView.size()) {
                                    id_teachs.setAdapter(new TeachAdapter(bookView));
                                } else {
                                    ((TeachAdapter) id_teachs.getAdapter()).setData(bookView);
                                }
                            } else {
                                id_teachs.setAdapter(new TeachAdapter(bookView));
                            }
                            // Each dot is shown only when its group has items; the first dot is
                            // also selected whenever page one exists.
                            if (pagerOne.size() > 0) {
                                showPoint(R.id.id_pager_point_one);
                                id_pager_point_one.setVisibility(View.VISIBLE);
                            } else {
                                id_pager_point_one.setVisibility(View.GONE);
                            }
                            if (pagerTwo.size() > 0) {
                                id_pager_point_two.setVisibility(View.VISIBLE);
                            } else {
                                id_pager_point_two.setVisibility(View.GONE);
                            }
                            if (pagerThree.size() > 0) {
                                id_pager_point_three.setVisibility(View.VISIBLE);
                            } else {
                                id_pager_point_three.setVisibility(View.GONE);
                            }

                        }
                    });
                    break;
                case 3://微课资源
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (we_course_adapter != null) {
                                // toBookBean sorts the list in place by seq and drops items whose
                                // relatedId is 0.
                                we_course_adapter.setData(toBookBean(recommend));
                            }
                        }
                    });
                    break;
                case 4://资源
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (resourceAdapter != null) {
                                    ArrayList<BookBean> data = toBookBean(recommend);
                                    // Caps the resource grid at six items; for example, 10
                                    // converted items become the first 6 in seq order. Any
                                    // exception here is swallowed, so the grid keeps its old data.
                                    if (data.size() > 6) {//最多展示6个item
                                        ArrayList<BookBean> subData = new ArrayList<>();
                                        for (int j = 0; j < data.size(); j++) {
                                            if (j < 6) {
                                                subData.add(data.get(j));
                                            }
                                        }
                                        data = subData;
                                    }
                                    resourceAdapter.setData(data);
                                }
                            } catch (Exception e) {

                            }

                        }
                    });
                    break;
                case 5://选中教师
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The teacher banner is looked up by type 2, not by recId 5; without a
                            // match, neither the image nor the click handler is set.
                            RecommendTypeBean item = getRecommendType(2);
                            if (null != item) {
                                Glide.with(getActivity()).asBitmap().load(item.getRecPicUrl()).placeholder(R.drawable.teacher_banner).into(id_teacher_img);
                                id_teacher_img.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Passes the raw content list for this section, not the
                                        // converted BookBean list.
                                        TeacherActivity.start(getActivity(), recommend);
                                    }
                                });
                            }
                        }
                    });

                    break;
            }
        }

    }

    /**
     * Marks as selected only the dot whose view id equals the given id and clears the other two.
     */
    private void showPoint(int id) {
        id_pager_point_one.setSelected(id == id_pager_point_one.getId());
        id_pager_point_two.setSelected(id == id_pager_point_two.getId());
        id_pager_point_three.setSelected(id == id_pager_point_three.getId());
    }


    /**
     * Shared by the search grid, the teaching pages and the micro-course and resource grids. An
     * empty token or the token "test" sends the user to login instead of opening the item; each
     * adapter must therefore return BookBean items.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (isEmty(MyApplication.getInstance().getToken()) || "test".equals(MyApplication.getInstance().getToken())){// 无登录状态或者以临时身份登录
                GoLogin();
                return;
            }
            BookBean bookBean = (BookBean) parent.getAdapter().getItem(position);
            jump(bookBean);
        }
    };

    /**
     * Inflates a fresh grid page, attaches the given adapter and the shared click listener, and
     * appends the page to bookView, so the order of calls fixes the page order.
     */
    private void initPage(RecommentAdpter adpter) {
        PercentRelativeLayout layout = (PercentRelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.grid_view_page, null);
        final Override_GridView gridView = layout.findViewById(R.id.id_grid_view);
        gridView.setOnItemClickListener(itemClickListener);
        gridView.setAdapter(adpter);
        bookView.add(layout);
    }

    /**
     * Sorts the passed list in place by seq in ascending order, so lists held in allRecommend stay
     * reordered afterwards. It then copies each item with a non-zero relatedId into a new
     * BookBean; the (int) cast on price drops any fractional part, and ids and play counts are
     * stored as strings.
     */
    private ArrayList<BookBean> toBookBean(List<RecommendBean> viewList) {
        Collections.sort(viewList, new Comparator<RecommendBean>() {//按顺序排序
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
        ArrayList<BookBean> data = new ArrayList<>();
        for (int i = 0; i < viewList.size(); i++) {
            if (viewList.get(i).getRelatedId() != 0) {//过滤空数据
                BookBean book = new BookBean();
                book.setPlayCount(String.valueOf(viewList.get(i).getPlaycount()));
                book.setCoverUrl(viewList.get(i).getImgurl());
                book.setBookName(viewList.get(i).getTitle());
                book.setBookId(String.valueOf(viewList.get(i).getRelatedId()));
                book.setRecCType(viewList.get(i).getRecCType());
                book.setPrice((int) viewList.get(i).getPrice());
                data.add(book);
            }
        }
        return data;
    }
    /**
     * Substitutes the type's recId into the {recId} slot of the content URL and uses recId + 200
     * as the request code; for example, recId 3 gives code 203.
     */
    private void distributeRequest(RecommendTypeBean item) {
        String url = BaseActivity.getInterfaceUrl(11, AppConfig.RECOMMEND_CONTENT);
        Map<String, String> map = new HashMap<>();
        url = url.replace("{recId}", String.valueOf(item.getRecId()));
        httpUtil.getHttpQueue(getActivity(), map, url, item.getRecId() + 200, false);

    }

    /**
     * recCType 0 opens the micro-course detail screen; any other value opens the book detail
     * screen with comType 0. Both pass the id under the extra "bookID".
     */
    private void jump(BookBean bookBean) {
        String bookId = bookBean.getBookId();
        if (bookBean.getRecCType() == 0) {//微课
            Intent weikeInfoActivity = new Intent(getActivity(), WeiKeVedioInfoActivity.class);
            weikeInfoActivity.putExtra("bookID", bookId);
            getActivity().startActivity(weikeInfoActivity);
        } else {//教材
            Intent bookInfoActivity = new Intent(getActivity(), BookInfoActivity.class);
            bookInfoActivity.putExtra("bookID", "" + bookId);
            bookInfoActivity.putExtra("comType", 0);
            getActivity().startActivity(bookInfoActivity);
        }
    }

    /**
     * Only recId 3 and 4 have grid sections, so they alone get adapters. Each adapter is attached
     * once here, and later 104 content only calls setData on it.
     */
    private void createAdapter(RecommendTypeBean item) {

        switch (item.getRecId()) {
            case 3:
                if (we_course_adapter == null) {
                    we_course_adapter = new RecommentAdpter(getActivity(), 7);
                }
                we_course_adapter.setData(courseList);
                id_we_course.setAdapter(we_course_adapter);
                id_we_course.setOnItemClickListener(itemClickListener);
                break;
            case 4:
                if (resourceAdapter == null) {
                    resourceAdapter = new RecommentAdpter(getActivity(), 0);
                }
                resourceAdapter.setData(resourceList);
                id_resource.setAdapter(resourceAdapter);
                id_resource.setOnItemClickListener(itemClickListener);
                break;
        }
    }



    /**
     * Matches on getType(), not getRecId(), and returns the first match or null when none exists.
     */
    private RecommendTypeBean getRecommendType(int elm) {
        for (int i = 0; i < recommendTypeBeans.size(); i++) {
            if (recommendTypeBeans.get(i).getType() == elm) {
                return recommendTypeBeans.get(i);
            }
        }
        return null;
    }

    /**
     * Titles and adapters are set up for every type before the content request is sent, so the
     * setData calls in showDataOnUI find the grid adapters attached.
     */
    private void filter() {
        for (int i = 0; i < recommendTypeBeans.size(); i++) {
            showArea(recommendTypeBeans.get(i));
            createAdapter(recommendTypeBeans.get(i));
        }
        queryAllContent();
    }

    /**
     * Requests the content of all sections in one call; its response under code 104 is grouped by
     * recId.
     */
    private void queryAllContent() {
        String url = BaseActivity.getInterfaceUrl(11, AppConfig.RECOMMEND_ALL_CONTENT);
        Map<String, String> map = new HashMap<>();
        httpUtil.getHttpQueue(getActivity(), map, url, 104, false);

    }


    /**
     * POSTs bookId "0"; the list returned under code 102 fills the top banner.
     */
    private void getBanner() {
        String url = BaseActivity.getInterfaceUrl(12, 1209);
        Map<String, String> map = new HashMap<>();
        map.put("bookId", "0");
        httpUtil.postHttpQueue(getActivity(), map, url, 102, false);
    }


    /**
     * After unbind the bound fields are null, which is why onCompleteSu stops early when
     * scrollViewLayout is null for late responses.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Every success scrolls to the top, ends any running refresh and dismisses the dialog; when
     * the view is already destroyed, no data is applied.
     */
    @Override
    public void onCompleteSu(String json, int REQUEST) {
        if (scrollViewLayout != null) {
            scrollViewLayout.scrollTo(0, 0);
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        DialogUtil.dismissDialog();
        if (scrollViewLayout == null) {
            return;
        }
        switch (REQUEST) {

            case 102:
                // An empty or unparsable list leaves the previous top banner and its click data
                // untouched.
                ArrayList<BannerBean> bannerList = KingSoftParasJson.getListByJson(json, BannerBean.class);
                if (null != bannerList && bannerList.size() > 0) {
                    beanArrayList = bannerList;
                    initBanner(banner, beanArrayList);
                }
                break;
            case 101://广告图
                DialogUtil.dismissDialog();
                try {
                    JSONArray array = new JSONArray(json);
                    banner_middle_list.clear();
                    for (int i = 0; i < array.length(); i++) {
                        PropagandaDataBean bean = (PropagandaDataBean) KingSoftParasJson.getObjectByJson(array.get(i).toString(), PropagandaDataBean.class);
                        // Keeps only entries whose status is true and whose typeId is 1 or 2; when
                        // none remain, the middle banner area is hidden and nothing else is done.
                        if (bean.isStatus() && (bean.getTypeId() == 1 || bean.getTypeId() == 2)) {
                            BannerBean bannerBean = new BannerBean();
                            bannerBean.setUrl(bean.getJumpCon());
                            bannerBean.setCover(bean.getImgUrl());
                            bannerBean.setProId(bean.getProId());
                            banner_middle_list.add(bannerBean);
                        }

                    }
                    if (banner_middle_list.size() == 0) {
                        banner_middle_layout.setVisibility(View.GONE);
                        return;
                    }
                    banner_middle_layout.setVisibility(View.VISIBLE);
                    // Sorts by proId with the highest first; for example, ids 3, 7, 5 become 7, 5,
                    // 3.
                    Collections.sort(banner_middle_list, new Comparator<BannerBean>() {
                        @Override
                        public int compare(BannerBean o1, BannerBean o2) {
                            if (o1.getProId() > o2.getProId()) {
                                return -1;
                            } else if (o1.getProId() < o2.getProId()) {
                                return 1;
                            }
                            return 0;
                        }
                    });
                    initBanner(banner_middle, banner_middle_list);
                    // Replaces the listener set in initBanner so that middle-banner clicks index
                    // banner_middle_list rather than the top banner's list.
                    banner_middle.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            onBannerClick(banner_middle_list, position);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 103:
                // Parsing the types must come before filter, because filter reads
                // recommendTypeBeans and then sends the content request.
                recommendTypeBeans = KingSoftParasJson.getListByJson(json, RecommendTypeBean.class);
                filter();
                break;

            case 104:
                // Groups items by recId in arrival order; for example, recIds 3, 1, 3 give {1:
                // [second], 3: [first, third]}. The map is reused and cleared so sections missing
                // from the new response disappear.
                if (allRecommend == null) {
                    allRecommend = new HashMap<>();
                }
                allRecommend.clear();
                ArrayList<RecommendBean> items = KingSoftParasJson.getListByJson(json, RecommendBean.class);
                for (int i = 0; i < items.size(); i++) {
                    int recID = items.get(i).getRecId();
                    if (allRecommend.containsKey(recID)) {
                        allRecommend.get(recID).add(items.get(i));
                    } else {
                        ArrayList<RecommendBean> recommendBeans = new ArrayList<>();
                        recommendBeans.add(items.get(i));
                        allRecommend.put(recID, recommendBeans);
                    }
                }
                // Exceptions from filling the sections are logged and otherwise ignored, leaving
                // whatever was already shown.
                try {
                    showDataOnUI();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    /**
     * Logs the failure and does the same cleanup as a success, but leaves the previous data and
     * views in place.
     */
    @Override
    public void onCompleteFail(String json, int REQUEST) {
        Elog(TAG, "onCompleteFail " + json);
        if (scrollViewLayout != null) {
            scrollViewLayout.scrollTo(0, 0);
        }

        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        DialogUtil.dismissDialog();
    }

    /**
     * The content request is not sent directly here; it follows from the 103 response through
     * filter.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        queryRecommendType();
        getBanner();
        requestBanner();
    }


    /**
     * Keeps a shallow copy of the page list, so the fragment clearing and rebuilding bookView does
     * not change the pages until setData is called. The same View objects are shared, and
     * isViewFromObject compares by identity.
     */
    private class TeachAdapter extends PagerAdapter {
        private ArrayList<View> bookView = null;

        public TeachAdapter(ArrayList<View> view) {
            bookView = (ArrayList<View>) view.clone();
        }

        public void setData(ArrayList<View> bookView) {
            this.bookView = (ArrayList<View>) bookView.clone();
            notifyDataSetChanged();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the stored page itself, so each page view must not already have another parent.
            container.addView(bookView.get(position));
            return bookView.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return bookView.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return (view == object);
        }
    }

    private void onBannerClick(ArrayList<BannerBean> dataList, int position) {
        if (dataList != null && dataList.size() > 0) {
            String url = dataList.get(position).getUrl();

            if (isEmty(url)) {
                return;
            }
            if (url.startsWith("sjyy")) {
                try {
                    if (url.startsWith("sjyy://book")) {
                        url = url.substring(url.indexOf("?") + 1).replace("bookId=", "");
                        if (isEmty(url)) {
                            return;
                        }
                        if (isEmty(MyApplication.getInstance().getToken())){// 无登录状态
                            GoLogin();
                            return;
                        }
                        Intent book_Info = new Intent(getActivity(), BookInfoActivity.class);
                        book_Info.putExtra("bookID", "" + url);
                        book_Info.putExtra("comType", 0);
                        getActivity().startActivity(book_Info);
                    } else if (url.startsWith("sjyy://weike")) {
                        // Same id extraction as the book case, but removes "weikeId=" and opens
                        // the micro-course screen.
                        url = url.substring(url.indexOf("?") + 1).replace("weikeId=", "");
                        if (isEmty(url)) {
                            return;
                        }
                        if (isEmty(MyApplication.getInstance().getToken())){// 无登录状态
                            GoLogin();
                            return;
                        }
                        Intent weike = new Intent(getActivity(), WeiKeVedioInfoActivity.class);
                        weike.putExtra("bookID", "" + url);
                        getActivity().startActivity(weike);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {

                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }


    /**
     * Top-banner clicks resolve against beanArrayList, the data last shown in the top banner.
     */
    @Override
    public void OnBannerClick(Object data, int position) {
        onBannerClick(beanArrayList, position);
    }

    /**
     * ButterKnife routes clicks on the listed ids here. The two class tiles pass fixed package
     * names to jumpToMarket, and the store tile builds a WeChat request that opens the release
     * version of a mini program at the given path.
     */
    @OnClick({R.id.classLayou, R.id.classLayou2, R.id.storeLayout, 2131296491, 2131296492})
    public void onViewClicked(View view) {
       switch (view.getId()){
           case R.id.classLayou:
               jumpToMarket("com.rj.syslearning",null);
               break;
           case R.id.classLayou2:
               jumpToMarket("cn.dictcn.android.digitize.sjwj_dckxxft_27200",null);
               break;
           case R.id.storeLayout:
               String userName="MINI_PROGRAM_ID_PLACEHOLDER";//原始ID
               String path = "pages/home/feature/index?alias=3Sz2mwOoQB";//拉起小程序时要跳转的页面路径（示例：pages/index/index）
               String APP_ID = AppConfig.APP_ID;
               IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), APP_ID);
               WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
               req.userName = userName; // 填小程序原始id
               req.path = path;////拉起小程序页面的可带参路径，不填默认拉起小程序首页
               req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
               api.sendReq(req);
               break;
       }
    }

    /**
     * POSTs bookId "0" under request code 100 and logs the URL it uses.
     */
    private void getRecommendBook() {
        String url = BaseActivity.getInterfaceUrl(11, 1102);
        Elog(TAG, "URL =>" + url);
        Map<String, String> map = new HashMap<>();
        map.put("bookId", "0");
        httpUtil.postHttpQueue(getActivity(), map, url, 100, false);
    }

}
