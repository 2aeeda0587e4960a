/*
 * Builds a home screen of recommended content: a top image carousel, a middle promotional carousel
 * and five content areas keyed by recId 1 to 5. All requests go through one HttpUtil, and every
 * reply comes back to onCompleteSu under the integer tag passed with the request. The content
 * areas load in a fixed chain: the type list (tag 103), then filter sets titles and grid adapters,
 * then a single request for all content (tag 104). That content is grouped by recId and shown by
 * showDataOnUI. Both carousels (tags 101 and 102) load on their own, and pull-to-refresh runs the
 * type query and both carousel requests again.
 */
package com.zalriNo.centuryEdcation.Fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.zalriNo.centuryEdcation.Activity.BaseActivity;
import com.zalriNo.centuryEdcation.Activity.BookInfoActivity;
import com.zalriNo.centuryEdcation.Activity.MainActivity;
import com.zalriNo.centuryEdcation.Activity.TeacherActivity;
import com.zalriNo.centuryEdcation.Activity.WeiKeVedioInfoActivity;
import com.zalriNo.centuryEdcation.Adpter.RecommentAdpter;
import com.zalriNo.centuryEdcation.Application.MyApplication;
import com.zalriNo.centuryEdcation.Bean.BannerBean;
import com.zalriNo.centuryEdcation.Bean.BookBean;
import com.zalriNo.centuryEdcation.Bean.PropagandaDataBean;
import com.zalriNo.centuryEdcation.Bean.RecommendBean;
import com.zalriNo.centuryEdcation.Bean.RecommendTypeBean;
import com.zalriNo.centuryEdcation.R;
import com.zalriNo.centuryEdcation.Utils.AppConfig;
import com.zalriNo.centuryEdcation.Utils.DialogUtil;
import com.zalriNo.centuryEdcation.Utils.HttpUtil;
import com.zalriNo.centuryEdcation.Utils.KingSoftParasJson;
import com.zalriNo.centuryEdcation.Utils.ScreenUtil;
import com.zalriNo.centuryEdcation.Utils.ToastUtils;
import com.zalriNo.centuryEdcation.Widgets.CornerImageView;
import com.zalriNo.centuryEdcation.Widgets.MyViewPager;
import com.zalriNo.centuryEdcation.Widgets.Override_GridView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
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

public class CopyRecommendFragment extends ZalriNoFragment implements OnBannerListener, OnRefreshListener, HttpUtil.OnQueueComplete {

    /**
     * Log tag passed to Elog when a request fails.
     */
    private String TAG = "RecommendFragment";
    /**
     * Created anew in initView on each view creation; this fragment registers as its completion
     * listener, so replies arrive in onCompleteSu or onCompleteFail with the request's tag.
     */
    private HttpUtil httpUtil;
    /**
     * Receives the top banner's screen bounds in onWindowFocusChanged; it is null when the
     * no-argument constructor is used, so it is null-checked there.
     */
    private onInterceptTouchLinstener linstener;
    private View prantView;
    private Banner banner;
    /**
     * Right edge (touchX) and bottom edge (touchY) of banner_layout on screen, computed as
     * position plus size in onWindowFocusChanged.
     */
    private int touchX = 0;
    private int touchY = 0;
    private Override_GridView gridView;
    /**
     * we_course_adapter is created in initView and reused by createAdapter, which builds a new one
     * only if it is still null.
     */
    private RecommentAdpter recommentAdpter, we_course_adapter;
    private RecommentAdpter resourceAdapter;
    private RecommentAdpter teacherAdapter;
    private ArrayList<BookBean> bookList = new ArrayList<BookBean>();
    /**
     * Items of the top carousel; OnBannerClick indexes into it, so it must match the images handed
     * to the banner.
     */
    private ArrayList<BannerBean> beanArrayList = new ArrayList<BannerBean>();
    private PercentRelativeLayout banner_layout;
    //图片异步加载
    private DisplayImageOptions options;
    private ImageLoader imageLoader;
    private int index;

    private clickLinstener clickLinstener;
    /**
     * Filled in initView from the screen width: itemWidth is a third of it and itemHeight is 136
     * percent of that.
     */
    private int screenWidth = 0, itemWidth = 0, itemHeight = 0, gdHeight = 0;

    /**
     * ButterKnife sets these fields in onCreateView and clears them in onDestroyView; onCompleteSu
     * checks banner_middle_layout to tell whether the view still exists.
     */
    @BindView(R.id.banner_middle)
    Banner banner_middle;
    @BindView(R.id.banner_middle_layout)
    PercentRelativeLayout banner_middle_layout;
    private int teacher_banner_height = 0;

    /**
     * Middle carousel items, rebuilt on every tag 101 reply; the click listener set there reads
     * this field by position.
     */
    private ArrayList<BannerBean> banner_middle_list = new ArrayList<BannerBean>();

    /**
     * These layouts and storeLayout are the click targets handled by onViewClicked.
     */
    @BindView(R.id.classLayou) PercentLinearLayout classLayou;
    @BindView(R.id.classLayou2) PercentLinearLayout classLayou2;
    @BindView(R.id.recommendLayout) PercentRelativeLayout recommendLayout;
    @BindView(R.id.scrollViewLayout) ScrollView scrollViewLayout;

    @BindView(R.id.id_special_topic) ConstraintLayout id_special_topic;
    @BindView(R.id.id_teaching_area) ConstraintLayout id_teaching_area;
    @BindView(R.id.id_we_course_layout) ConstraintLayout id_we_course_layout;
    @BindView(R.id.id_resource_layout) ConstraintLayout id_resource_layout;
    @BindView(R.id.id_teacher_layout) ConstraintLayout id_teacher_layout;
    @BindView(R.id.id_topic_head_title) TextView id_topic_head_title;
    @BindView(R.id.id_sub_teacher_tile) TextView id_sub_teacher_tile;
    @BindView(R.id.id_sub_resource_tile) TextView id_sub_resource_tile;
    @BindView(R.id.id_teaching_title) TextView id_teaching_title;
    @BindView(R.id.id_we_title) TextView id_we_title;
    @BindView(R.id.id_topic_title) TextView id_topic_title;
    @BindView(R.id.id_topic_content) TextView id_topic_content;
    @BindView(R.id.id_we_course_all) TextView id_we_course_all;

    /**
     * Pager that holds up to three grid pages of books for recId 2, with the three dot views below
     * as page indicators.
     */
    @BindView(R.id.id_teachs) MyViewPager id_teachs;
    @BindView(R.id.id_we_course) Override_GridView id_we_course;
    @BindView(R.id.id_resource) Override_GridView id_resource;

    @BindView (R.id.id_pager_point_one) View id_pager_point_one ;
    @BindView (R.id.id_pager_point_two) View id_pager_point_two ;
    @BindView (R.id.id_pager_point_three) View id_pager_point_three ;

    @BindView(R.id.id_topic_icon) CornerImageView id_topic_icon;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;

    @BindView(R.id.id_teacher_img) CornerImageView id_teacher_img;

    /**
     * Initial data handed to the recId 3 and 4 adapters in createAdapter before content arrives;
     * showDataOnUI later replaces the adapters' data with new lists.
     */
    private ArrayList<BookBean> courseList = new ArrayList<BookBean>();
    private ArrayList<BookBean> resourceList = new ArrayList<BookBean>();
    private ArrayList<BookBean> teacherList = new ArrayList<BookBean>();
    /**
     * One inflated grid page per non-empty page list, rebuilt by initPage during recId 2 handling;
     * TeachAdapter keeps its own copy of this list.
     */
    private ArrayList<View> bookView = new ArrayList<View>();

    Unbinder unbinder;  // 用于ButterKnife 注解

    /**
     * Each page list holds at most three books; the page adapters are created on first use and
     * reused on later refreshes.
     */
    private ArrayList<BookBean> pagerOne = new ArrayList<BookBean>();
    private RecommentAdpter pageOne = null;
    private ArrayList<BookBean> pagerTwo = new ArrayList<BookBean>();
    private RecommentAdpter pageTwo = null;
    private ArrayList<BookBean> pagerThree = new ArrayList<BookBean>();
    private RecommentAdpter pageThree = null;
    /**
     * Maps recId to its recommendations from the tag 104 reply; it is cleared and refilled on each
     * reply.
     */
    private HashMap<Integer, ArrayList<RecommendBean>> allRecommend;

    /**
     * Type list from the tag 103 reply; it stays null until then, and filter and getRecommendType
     * iterate it.
     */
    private ArrayList<RecommendTypeBean> recommendTypeBeans = null;

    /**
     * Stores the touch listener, an index and a click listener; the touch listener is the one
     * onWindowFocusChanged reports to.
     */
    public CopyRecommendFragment(onInterceptTouchLinstener linstener, int index, clickLinstener clickLinstener) {
        this.linstener = linstener;
        this.index = index;
        this.clickLinstener = clickLinstener;
    }

    /**
     * No-argument form; all three fields stay at their defaults.
     */
    public CopyRecommendFragment() {
    }


    @SuppressLint("NewApi")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        getUserVisibleHint();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the returned view is handed back to the framework as the
        // fragment's root.
        prantView = inflater.inflate(R.layout.recommend_fragment_layout, null);
        // Binding must come before initView, because initView uses bound fields such as
        // refreshLayout, id_we_course_all and id_teachs.
        unbinder = ButterKnife.bind(this, prantView);
        initView();
        // An empty bookList starts the type query chain; otherwise the existing list is shown
        // again without a request.
        if (null == bookList || bookList.size() == 0) {
            // 先获取推荐类型
            queryRecommendType();
        } else {
            recommentAdpter.setData(bookList);
        }

        // Both carousel requests run beside the type chain, and their replies may arrive in any
        // order because each one is told apart by its tag.
        getBanner();
        requestBanner();

        // Default images that stay shown until Glide loads the type pictures in showDataOnUI.
        id_topic_icon.setImageDrawable(getResources().getDrawable(R.drawable.img_default));
        id_teacher_img.setImageDrawable(getResources().getDrawable(R.drawable.teacher_banner));
        return prantView;
    }

    /**
     * Fragment has no such framework callback, so this runs only when it is called explicitly. For
     * example, a banner at left 0, top 200, 1080 wide and 400 high reports (0, 200, 1080, 600). It
     * then resizes the topic image, which needs the views to be laid out already.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        int[] pros = new int[2];
        if (banner_layout != null) {
            banner_layout.getLocationOnScreen(pros);
            int left = pros[0];
            int top = pros[1];
            touchX = banner_layout.getWidth() + left;
            touchY = banner_layout.getHeight() + top;
            if (linstener != null) {
                linstener.onInterceptPoint(pros[0], pros[1], touchX, touchY);
            }
            measureTopic();
        }
    }

    // 动态设置图片
    // <editor-fold defaultstate="collapsed" desc="动态设置图片">
    private void measureTopic() {
        // Sets the height from the laid-out width at a ratio of 1.33, e.g. width 400 gives 400 /
        // 1.33 = 300.75, truncated to 300. Before layout getWidth is 0, which would give height 0.
        if (id_topic_icon != null) {
            int width = id_topic_icon.getWidth();
            ViewGroup.LayoutParams vg = id_topic_icon.getLayoutParams();
            vg.height = (int) (width / 1.33);
            id_topic_icon.setLayoutParams(vg);
            id_topic_icon.requestLayout();
        }
    }
    // </editor-fold>

    private void initView() {
        httpUtil = new HttpUtil();
        httpUtil.setComplete(this);
        // For a 1080 pixel screen, itemWidth is 360 and itemHeight is 360 * 136 / 100 = 489 in
        // integer math.
        ScreenUtil.init(getActivity());
        screenWidth = ScreenUtil.screenWidth;
        itemWidth = screenWidth / 3;
        itemHeight = itemWidth * 136 / 100;
        refreshLayout.setOnRefreshListener(this);

        imageLoader = MyApplication.initImageLoader(getActivity());
        // Options used by MyLoader for carousel images: the default drawable while loading, for an
        // empty URI and on failure; memory and disk caching; corners rounded by 5; and RGB_565,
        // which uses 2 bytes per pixel instead of 4.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.img_default)
                .showImageForEmptyUri(R.drawable.img_default)
                .showImageOnFail(R.drawable.img_default)
                .cacheInMemory()
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .displayer(new RoundedBitmapDisplayer(5))
                .cacheOnDisc()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        banner = prantView.findViewById(R.id.banner);
        banner_layout = prantView.findViewById(R.id.banner_layout);

        // The second argument picks an adapter mode inside RecommentAdpter; the grids here use 0
        // and the micro-course grid uses 7.
        recommentAdpter = new RecommentAdpter(getActivity(), 0);
        we_course_adapter = new RecommentAdpter(getActivity(), 7);
        gridView = prantView.findViewById(R.id.Search_gridView);
        gridView.setAdapter(recommentAdpter);
        gridView.setOnItemClickListener(itemClickListener);

        // Casts the host to MainActivity, so this fragment must be hosted by MainActivity or the
        // click throws ClassCastException.
        id_we_course_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)getActivity()).onBottom(R.id.id_tab_rb_b);
            }
        });

        // 监听ViewPager 的改变
        id_teachs.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        showPoint(R.id.id_pager_point_one) ;
                        break;
                    case 1:
                        showPoint(R.id.id_pager_point_two) ;
                        break;
                    case 2:
                        showPoint(R.id.id_pager_point_three) ;
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Shared by the search grid, the recId 3 and 4 grids and every pager page grid. It reads the
     * item from the adapter of the grid that was clicked, so one listener serves all of them. An
     * empty token, or the token "test", sends the user to login before anything opens.
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (isEmty(MyApplication.getInstance().getToken()) || "test".equals(MyApplication.getInstance().getToken())) {
                GoLogin();
                return;
            }
            BookBean bookBean = (BookBean) parent.getAdapter().getItem(position);
            jump(bookBean);
            CheckActivityIn();
        }
    };

    /**
     * Builds matching image and title lists, with every title empty, from the cover URLs. Style 1
     * and indicator gravity 6 are the banner library's integer settings. The delay is 10000 ms, so
     * the carousel turns every 10 seconds. This fragment is set as the click listener; the middle
     * carousel replaces it after this call.
     */
    private void initBanner(Banner banner,ArrayList<BannerBean> beanArrayList) {
        ArrayList<String> images = new ArrayList<String>();
        ArrayList<String> titles = new ArrayList<String>();
        for (BannerBean bean : beanArrayList) {
            images.add(bean.getCover());
            titles.add("");
        }
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new MyLoader());
        //设置图片集合
        banner.setImages(images);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置标题集合（当banner样式有显示title时）
        banner.setBannerTitles(titles);
        //设置轮播时间与自动轮播
        banner.setDelayTime(10000);
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(6).setOnBannerListener(this).start();
    }

    // 查询首页推荐类型
    private void queryRecommendType() {
        // Skips the request when the fragment has no activity or the activity is closing, since
        // the request needs an activity context.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // GET with an empty parameter map; the reply returns under tag 103 and starts the content
        // chain.
        String url = BaseActivity.getInterfaceUrl(11, AppConfig.RECOMMEND_TYPE);
        Map map = new HashMap();
        httpUtil.getHttpQueue(getActivity(), map, url, 103, false);
    }

    // banner 图片加载器
    private class MyLoader extends com.youth.banner.loader.ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            String picPath = (String) path;
            imageLoader.displayImage((String) picPath, imageView, options);
        }
    }

    //课堂海报
    @OnClick({R.id.classLayou, R.id.classLayou2, R.id.storeLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.classLayou:
                // jumpToMarket comes from the base fragment and is given a package name string.
                jumpToMarket("com.rj.syslearning", null);
                break;
            case R.id.classLayou2:
                //配置的海报
                jumpToMarket("cn.dictcn.android.digitize.sjwj_dckxxft_27200", null);
                break;
            case R.id.storeLayout:
                // 将该app注册到微信
                IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), AppConfig.APP_ID);
                WXLaunchMiniProgram.Req launchMiniProgramReq = new WXLaunchMiniProgram.Req();
                launchMiniProgramReq.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始Id
                launchMiniProgramReq.path = "pages/home/feature/index?alias=3Sz2mwOoQB";
                launchMiniProgramReq.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_RELEASE; // 0 线上版本  1 开发版   2 体验版
                api.sendReq(launchMiniProgramReq);

                break;
            default:
                break;
        }
    }

    /**
     * Writes each area's heading from its type bean; only recId 1 also gets body text, and recIds
     * other than 1 to 5 are ignored.
     */
    private void showArea(final RecommendTypeBean typeBean) {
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

    @Override
    public void onCompleteSu(String json, int type) {
        // Shared cleanup runs first, even when the view is gone: scroll to top, stop the refresh
        // spinner and close the dialog.
        if (null != scrollViewLayout) {
            scrollViewLayout.scrollTo(0,0);
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        DialogUtil.dismissDialog();
        // The view is gone, so bound fields are null. onCreateView requests everything again.
        if (banner_middle_layout == null) {
            return;
        }
        switch (type) {
            case 101:
                DialogUtil.dismissDialog();
                try {
                    // Each element is turned back into a string and parsed on its own into a
                    // PropagandaDataBean.
                    JSONArray array = new JSONArray(json);
                    banner_middle_list.clear();
                    PropagandaDataBean data;
                    // Items with typeId 1 or 2 are kept only when status is true. Every other type is
                    // dropped.
                    for (int i = 0; i < array.length(); i++) {
                        data = (PropagandaDataBean) KingSoftParasJson.getObjectByJson(array.get(i).toString(), PropagandaDataBean.class);
                        if (data.isStatus() && (data.getTypeId() == 1 || data.getTypeId() == 2)) {
                            BannerBean bannerBean = new BannerBean();
                            bannerBean.setUrl(data.getJumpCon());
                            bannerBean.setCover(data.getImgUrl());
                            bannerBean.setProId(data.getProId());
                            banner_middle_list.add(bannerBean);
                        }
                    }

                    // 没有数据隐藏该banner
                    if (0 == banner_middle_list.size()) {
                        banner_middle_layout.setVisibility(View.GONE);
                        return;
                    }

                    banner_middle_layout.setVisibility(View.VISIBLE);
                    // Sorts by proId, largest first; proIds 5, 9, 2 come out as 9, 5, 2.
                    Collections.sort(banner_middle_list, new Comparator<BannerBean>() {
                        @Override
                        public int compare(BannerBean bannerBean1, BannerBean bannerBean2) {
                            if (bannerBean1.getProId() > bannerBean2.getProId()) {
                                return -1;
                            } else if (bannerBean1.getProId() < bannerBean2.getProId()) {
                                return 1;
                            }
                            return 0;
                        }
                    });
                    initBanner(banner_middle, banner_middle_list);
                    // Replaces the listener that initBanner set, so clicks on this carousel index
                    // banner_middle_list instead of the top carousel's list.
                    banner_middle.setOnBannerListener(
                            new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {
                                    onBannerClick(banner_middle_list, position);
                                }
                            });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case 102:
                // 顶部轮播图
                ArrayList<BannerBean> bannerList = KingSoftParasJson.getListByJson(json, BannerBean.class);
                // A null or empty reply leaves beanArrayList and the top carousel as they were.
                if ((bannerList != null) && (bannerList.size() > 0)) {
                    beanArrayList = bannerList;
                    initBanner(banner, beanArrayList);
                }
                break;
            case 103:
                // 获取推荐类型，然后获取数据
                recommendTypeBeans = KingSoftParasJson.getListByJson(json, RecommendTypeBean.class);
                filter();
                break;
            case 104:
                // 一次性获取首页所有类型
                if (allRecommend == null) {
                    allRecommend = new HashMap<Integer, ArrayList<RecommendBean>>();
                }
                allRecommend.clear();
                ArrayList<RecommendBean> types = KingSoftParasJson.getListByJson(json, RecommendBean.class);
                for (int i = 0; i < types.size(); i++) {
                    int recId = types.get(i).getRecId();
                    if (allRecommend.containsKey(recId)) {
                        ArrayList<RecommendBean> book = allRecommend.get(recId);
                        book.add(types.get(i));
                    } else {
                        ArrayList<RecommendBean> book = new ArrayList<RecommendBean>();
                        book.add(types.get(i));
                        allRecommend.put(recId, book);
                    }
                }
                // An exception while filling the areas is printed, and areas already filled keep
                // their content.
                try {
                    showDataOnUI();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Does the same cleanup as a success but leaves every list and view as it was.
     */
    @Override
    public void onCompleteFail(String error, int type) {
        Elog(TAG, "onCompleteFail " + error);
        if (null != scrollViewLayout) {
            scrollViewLayout.scrollTo(0, 0);
        }
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
        }
        DialogUtil.dismissDialog();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        queryRecommendType();
        getBanner();
        requestBanner();
    }

    private void onBannerClick(ArrayList<BannerBean> banner_middle_list, int position) {
        if (banner_middle_list == null || banner_middle_list.size() <= 0) {
            return;
        }
        String url = banner_middle_list.get(position).getUrl();
        if (isEmty(url)) {
            return;
        }
        if (url.startsWith("sjyy")) {
            try {
                if (url.startsWith("sjyy://book")) {
                    // Without a question mark indexOf gives -1, so substring(0) keeps the whole
                    // URL.
                    String s = url.substring(url.indexOf("?") + 1);
                    String bookId = s.replace("bookId=", "");
                    if (isEmty(bookId)) {
                        return;
                    }
                    // On this path only an empty token sends the user to login.
                    if (isEmty(MyApplication.getInstance().getToken())) {
                        GoLogin();
                        return;
                    }
                    Intent intent = new Intent(getActivity(), BookInfoActivity.class);
                    intent.putExtra("bookID", "" + bookId);
                    intent.putExtra("comType", 0);
                    getActivity().startActivity(intent);
                    CheckActivityIn();
                } else if (url.startsWith("sjyy://weike")) {
                    String s = url.substring(url.indexOf("?") + 1);
                    String wKId = s.replace("weikeId=", "");
                    if (isEmty(wKId)) {
                        return;
                    }
                    if (isEmty(MyApplication.getInstance().getToken())) {
                        GoLogin();
                        return;
                    }
                    Intent intent = new Intent(getActivity(), WeiKeVedioInfoActivity.class);
                    intent.putExtra("bookID", "" + wKId);
                    getActivity().startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // Any failure to open the URI, such as no activity to handle it, is caught and
                // printed.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void OnBannerClick(int position) {
        onBannerClick(beanArrayList, position);
    }

    /**
     * POST with bookId "0" under tag 100.
     */
    private void getRecommendBook() {

        String url = BaseActivity.getInterfaceUrl(11, 1102);  // 推荐课程
        Elog(TAG, "URL =>" + url);
        Map map = new HashMap();
        map.put("bookId", "0");
        httpUtil.postHttpQueue(getActivity(), map, url, 100, false);
    }

    /**
     * POST with bookId "0"; the reply comes back as tag 102 and fills the top carousel.
     */
    private void getBanner() {
        String url = BaseActivity.getInterfaceUrl(12, 1209);
        Map map = new HashMap();
        map.put("bookId", "0");
        httpUtil.postHttpQueue(getActivity(), map, url, 102, false);
    }

    // 获取中部宣传位数据
    private void requestBanner() {
        // GET with the app version as "ver"; the reply comes back as tag 101 and fills the middle
        // carousel.
        String url = BaseActivity.getInterfaceUrl(11, AppConfig.PROPAGANDA_CODE);
        Map map = new HashMap();
        map.put("ver", httpUtil.getVersion(getActivity()));
        httpUtil.getHttpQueue(getActivity(), map, url, 101, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; replies that arrive afterwards meet a null banner_middle_layout
        // in onCompleteSu and stop there.
        unbinder.unbind();
    }

    /**
     * Runs in two passes over allRecommend. The first shows only the areas with a recId in the
     * reply and hides the rest. The second fills each area inside runOnUiThread, which runs the
     * work on the main thread, right away if already there.
     */
    private void showDataOnUI() {
        boolean specialTopic = false;
        boolean teachingArea = false;
        boolean weArea = false;
        boolean resourceArea = false;
        boolean teacherArea = false;
        for (Map.Entry<Integer, ArrayList<RecommendBean>> entry : allRecommend.entrySet()) {
            switch (entry.getKey()) {
                // 专题
                case 1:
                    specialTopic = true;
                    break;
                case 2:  // 空中课程
                    teachingArea = true;
                    break;
                case 3:
                    weArea = true;
                    break;
                case 4:
                    resourceArea = true;
                    break;
                case 5:
                    teacherArea = true;
                    break;
            }
        }
        id_special_topic.setVisibility(specialTopic ? View.VISIBLE : View.GONE);
        id_teaching_area.setVisibility(teachingArea ? View.VISIBLE : View.GONE);
        id_we_course_layout.setVisibility(weArea ? View.VISIBLE : View.GONE);
        id_resource_layout.setVisibility(resourceArea ? View.VISIBLE : View.GONE);
        id_teacher_layout.setVisibility(teacherArea ? View.VISIBLE : View.GONE);
        for (Map.Entry<Integer, ArrayList<RecommendBean>> entry : allRecommend.entrySet()) {
            final ArrayList<RecommendBean> recommend = entry.getValue();
            int type = entry.getKey();
            switch (type) {
                // 专题
                case 1:
                    // The topic area uses only the first item in reply order. Its type picture is
                    // found by getRecommendType(1), which matches on getType.
                    if (recommend.size() > 0) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                RecommendTypeBean typeBean = getRecommendType(1);
                                if (typeBean != null) {
                                    Glide.with(getActivity()).load(typeBean.getRecPicUrl())
                                            .asBitmap().placeholder(R.drawable.img_default).into((id_topic_icon));
                                }
                                id_topic_title.setText(recommend.get(0).getTitle());
                                // 绑定数据，供事件触发
                                id_special_topic.setTag(recommend.get(0));
                                // 设置监听
                                id_special_topic.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        RecommendBean recommend = (RecommendBean) v.getTag();
                                        // toBookBean drops items whose relatedId is 0, so such a
                                        // topic gives an empty list and a toast instead of a jump.
                                        ArrayList<BookBean> book = toBookBean(Arrays.asList(recommend));
                                        if (book.size() > 0) {
                                            jump(book.get(0));
                                        } else {
                                            ToastUtils.showToast(getActivity(), getString(R.string.book_info_error));
                                        }
                                    }
                                });
                            }
                        });
                    }
                    break;
                // 空中课程
                case 2:
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Books come sorted by seq and are split by position: 0 to 2 on page
                            // one, 3 to 5 on page two, 6 to 8 on page three, and later ones are
                            // left out. Seven books give pages of 3, 3 and 1.
                            ArrayList<BookBean> books = toBookBean(recommend);
                            // 清空进行重新添加
                            pagerOne.clear();
                            pagerTwo.clear();
                            pagerThree.clear();
                            bookView.clear();
                            for (int i = 0; i < books.size(); i++) {
                                if (i < 3) {
                                    pagerOne.add(books.get(i));
                                } else if (i < 6) {
                                    pagerTwo.add(books.get(i));
                                } else if (i < 9) {
                                    pagerThree.add(books.get(i));
                                }
                            }
                            if (null == pageOne) {
                                pageOne = new RecommentAdpter(getContext(), 0);
                            }
                            pageOne.setData(pagerOne);
                            // Only non-empty pages get a view, and pages fill in order, so
                            // bookView holds pages one, two, three as a prefix.
                            if (pagerOne.size() > 0) initPage(pageOne);

                            if (null == pageTwo) {
                                pageTwo = new RecommentAdpter(getContext(), 0);
                            }
                            pageTwo.setData(pagerTwo);
                            if (pagerTwo.size() > 0) initPage(pageTwo);

                            if (null == pageThree) {
                                pageThree = new RecommentAdpter(getContext(), 0);
                            }
                            pageThree.setData(pagerThree);
                            if (pagerThree.size() > 0) initPage(pageThree);


                            // A new adapter is set when the pager's child count differs from the
                            // new page count; otherwise the existing adapter is given the new
                            // pages and notified.
                            if (id_teachs.getAdapter() != null) {
                                if (id_teachs.getChildCount() != bookView.size()) {
                                    id_teachs.setAdapter(new TeachAdapter(bookView));
                                } else {
                                    ((TeachAdapter) id_teachs.getAdapter()).setData(bookView);
                                }
                            } else {
                                id_teachs.setAdapter(new TeachAdapter(bookView));
                            }


                            // Dot two and dot three are shown only when their pages exist; with
                            // any books at all, dot one is selected.
                            if (pagerOne.size() > 0) {
                                showPoint(R.id.id_pager_point_one);
                                id_pager_point_one.setVisibility(View.VISIBLE);
                            } else {
                                id_pager_point_one.setVisibility(View.GONE);
                            }
                            id_pager_point_two.setVisibility((pagerTwo.size() > 0) ? View.VISIBLE : View.GONE);
                            id_pager_point_three.setVisibility((pagerThree.size() > 0) ? View.VISIBLE : View.GONE);
                        }
                    });

                    break;
                // 微课程
                case 3:
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (we_course_adapter != null) {
                                // The list goes through toBookBean, so items are ordered by seq
                                // and those with relatedId 0 are dropped.
                                we_course_adapter.setData(toBookBean(recommend));
                            }
                        }
                    });
                    break;
                // 推荐资源，最多显示6个
                case 4:
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Fills nothing if createAdapter has not run for recId 4; filter
                                // runs createAdapter before the content request, so it normally
                                // exists.
                                if (resourceAdapter != null) {
                                    ArrayList<BookBean> books = toBookBean(recommend);
                                    // Keeps the first six by seq; eight books become six.
                                    if (books.size() > 6) {
                                        ArrayList<BookBean> newBooks = new ArrayList<BookBean>();
                                        for (int i = 0; i < books.size(); i++) {
                                            if (i < 6) {
                                                newBooks.add(books.get(i));
                                            }
                                        }
                                        books = newBooks;
                                    }
                                    resourceAdapter.setData(books);
                                }
                            } catch (Exception e) {

                            }
                        }
                    });
                    break;
                // 老师介绍
                case 5:
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The teacher picture comes from the type bean whose getType is 2, and
                            // the click listener is set only when that bean exists;
                            // TeacherActivity is given the raw, unsorted recId 5 list.
                            RecommendTypeBean typeBean = getRecommendType(2);
                            if (typeBean != null) {
                                Glide.with(getActivity()).load(typeBean.getRecPicUrl())
                                        .asBitmap().placeholder(R.drawable.teacher_banner).into((id_teacher_img));
                                id_teacher_img.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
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
     * Selects the dot whose id matches and deselects the other two, so at most one dot is
     * selected.
     */
    private void showPoint(int id) {
        id_pager_point_one.setSelected(id == id_pager_point_one.getId());
        id_pager_point_two.setSelected(id == id_pager_point_two.getId());
        id_pager_point_three.setSelected(id == id_pager_point_three.getId());
    }

    /**
     * Inflates one grid page, attaches the given adapter and the shared item click listener, and
     * appends it to bookView; call order sets page order.
     */
    private void initPage(RecommentAdpter adpter) {
        PercentRelativeLayout bookLayout = (PercentRelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.grid_view_page, null);
        Override_GridView gridView = (Override_GridView) bookLayout.findViewById(R.id.id_grid_view);
        gridView.setOnItemClickListener(itemClickListener);
        gridView.setAdapter(adpter);
        bookView.add(bookLayout);
    }

    /**
     * Sorts the given list in place by seq, smallest first, so the lists in allRecommend are
     * reordered too. Items with relatedId 0 are skipped, and the cast to int drops any fractional
     * part of the price, e.g. 9.9 becomes 9.
     */
    private ArrayList<BookBean> toBookBean(List<RecommendBean> book) {
        Collections.sort(book, new Comparator<RecommendBean>() {
            @Override
            public int compare(RecommendBean o1, RecommendBean o2) {
                if (o1.getSeq() > o2.getSeq()) {
                    return 1;
                } else if (o1.getSeq() < o2.getSeq()) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });
        ArrayList<BookBean> books = new ArrayList<BookBean>();
        for (int i = 0; i < book.size(); i++) {
            if (book.get(i).getRelatedId() != 0) {
                BookBean bookBean = new BookBean();
                bookBean.setPlayCount(String.valueOf(book.get(i).getPlaycount()));
                bookBean.setCoverUrl(book.get(i).getImgurl());
                bookBean.setBookName(book.get(i).getTitle());
                bookBean.setBookId(String.valueOf(book.get(i).getRelatedId()));
                bookBean.setRecCType(book.get(i).getRecCType());
                bookBean.setPrice((int) book.get(i).getPrice());
                books.add(bookBean);
            }
        }
        return books;
    }

    // 获取各区域内容
    private void distributeRequest(RecommendTypeBean typeBean) {
        // Puts the type's recId into the "{recId}" placeholder and tags the request recId + 200,
        // so recId 3 gives tag 203.
        String url = BaseActivity.getInterfaceUrl(11, AppConfig.RECOMMEND_CONTENT);
        Map map = new HashMap();
        // 替换请求类型
        url = url.replace("{recId}", String.valueOf(typeBean.getRecId()));
        httpUtil.getHttpQueue(getActivity(), map, url, typeBean.getRecId() + 200, false);
    }

    /**
     * recCType 0 opens WeiKeVedioInfoActivity; any other value opens BookInfoActivity with comType
     * 0. Both pass the id as "bookID".
     */
    private void jump(BookBean data) {
        String bookId = data.getBookId();
        if (0 == data.getRecCType()) {  // 点播课程
            Intent intent = new Intent(getActivity(), WeiKeVedioInfoActivity.class);
            intent.putExtra("bookID", bookId);
            getActivity().startActivity(intent);
        } else {  // 直播课程
            Intent intent = new Intent(getActivity(), BookInfoActivity.class);
            intent.putExtra("bookID", "" + bookId);
            intent.putExtra("comType", 0);
            getActivity().startActivity(intent);
        }
    }

    // 生成adapter
    private void createAdapter(RecommendTypeBean typeBean) {
        switch (typeBean.getRecId()) {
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

    // 获取推荐类型
    private RecommendTypeBean getRecommendType(int recId) {
        for (int i = 0; i < recommendTypeBeans.size(); i++) {
            if (recommendTypeBeans.get(i).getType() == recId) {
                return recommendTypeBeans.get(i);
            }
        }
        return null;
    }

    /**
     * Holds a shallow copy of the page views, so clearing bookView in showDataOnUI does not change
     * what this adapter reports until setData gives it the new list.
     */
    private class TeachAdapter extends PagerAdapter {
        private ArrayList<View> bookView = null;

        public TeachAdapter(ArrayList<View> bookView) {
            this.bookView = (ArrayList<View>) bookView.clone();
        }

        public void setData(ArrayList<View> bookView) {
            this.bookView = (ArrayList<View>) bookView.clone();
            this.notifyDataSetChanged();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page view itself is the key object, so isViewFromObject can match by identity.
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
        public boolean isViewFromObject(View v, Object obj) {
            if (v == obj) {
                return true;
            }
            return false;
        }
    }

    // 解析数据类型，获取内容
    private void filter() {
        // 首页类型，1: 推荐专题  2：核心课程  3：推荐微课 4：推荐资源 5：老师介绍
        for (int i = 0; i < recommendTypeBeans.size(); i++) {
            showArea(recommendTypeBeans.get(i));
            createAdapter(recommendTypeBeans.get(i));
        }
        queryAllContent();
    }

    // 查询所有内容
    private void queryAllContent() {
        // GET with an empty parameter map; the reply returns as tag 104 and is grouped by recId in
        // onCompleteSu.
        String url = BaseActivity.getInterfaceUrl(11, AppConfig.RECOMMEND_ALL_CONTENT);
        Map map = new HashMap();
        httpUtil.getHttpQueue(getActivity(), map, url, 104, false);
    }
}
