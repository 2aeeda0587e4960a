/*
 * Shows a recommendation tab: a pull-to-refresh scroll view holding an auto-playing image banner,
 * a titled grid of recommended books and three shortcut tiles. onCreateView binds the views,
 * builds the adapter and image options in initView, then queues POST requests through one
 * HttpUtil. Their results come back to onCompleteSu or onCompleteFail and are told apart by
 * request code: 100 for the book column and 102 for the banner. The parsed banner and book lists
 * are kept in fields, so a slide or grid click can look up its book id or link, and a recreated
 * view reuses books already loaded. Pulling the header sends both requests again.
 */
package com.zalriNo.centuryEdcation.Fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.zalriNo.centuryEdcation.Activity.BaseActivity;
import com.zalriNo.centuryEdcation.Activity.BookInfoActivity;
import com.zalriNo.centuryEdcation.Adpter.RecommentAdpter;
import com.zalriNo.centuryEdcation.Application.MyApplication;
import com.zalriNo.centuryEdcation.Bean.BannerBean;
import com.zalriNo.centuryEdcation.Bean.BookBean;
import com.zalriNo.centuryEdcation.R;
import com.zalriNo.centuryEdcation.Utils.DialogUtil;
import com.zalriNo.centuryEdcation.Utils.HttpUtil;
import com.zalriNo.centuryEdcation.Utils.KingSoftParasJson;
import com.zalriNo.centuryEdcation.Utils.SharedPreferencesUtil;
import com.zalriNo.centuryEdcation.Widgets.Override_GridView;
import com.zalriNo.centuryEdcation.Widgets.ScrollViewPullToRefreshView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 推荐页
 */

public class RecommendFragment extends ZalriNoFragment implements OnBannerListener, ScrollViewPullToRefreshView.OnHeaderRefreshListener, HttpUtil.OnQueueComplete {

    private String TAG = "RecommendFragment";
    private View prantView;
    private Banner banner;
    private PercentRelativeLayout banner_layout;
    private HttpUtil httpUtil;
    private Override_GridView gridView;
    private RecommentAdpter recommentAdpter;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    ScrollView scrollViewLayout;
    ScrollViewPullToRefreshView mainPullRefreshView;
    private TextView tv_tile;

    PercentLinearLayout classLayou, classLayou2, classLayou3;

    Unbinder unbinder;
    /**
     * Right and bottom screen edges of the banner area, set in onWindowFocusChanged.
     */
    private int touchX = 0, touchY = 0;

    /**
     * Filled in initBanner with one cover URL per banner entry, and list_title with a blank title
     * for each, so both lists match beanArrayList index for index.
     */
    private ArrayList<String> listAD = new ArrayList<>();
    private ArrayList<String> list_title = new ArrayList<>();
    /**
     * Outlives the view, because the fragment instance keeps it, so onCreateView can refill a new
     * adapter without sending another request.
     */
    private ArrayList<BookBean> bookList = new ArrayList<>();
    private ArrayList<BannerBean> beanArrayList = new ArrayList<>();
    /**
     * Set from the response's columnName. It falls back to the default title whenever it is empty.
     */
    private String recommentName = "";

    /**
     * This constructor leaves linstener and clickLinstener null. onWindowFocusChanged then skips
     * reporting the banner rectangle to linstener.
     */
    public RecommendFragment() {
    }

    private ZalriNoFragment.onInterceptTouchLinstener linstener;
    private int index;
    private ZalriNoFragment.clickLinstener clickLinstener;

    /**
     * Stores the touch listener that receives the banner's screen rectangle and the click listener
     * that onCompleteSu calls after the first book list loads.
     */
    public RecommendFragment(ZalriNoFragment.onInterceptTouchLinstener linstener, int index, ZalriNoFragment.clickLinstener clickLinstener1) {
        this.linstener = linstener;
        this.index = index;
        this.clickLinstener = clickLinstener1;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onCreateView runs, prantView is null and tv_tile is not found yet, so the title
        // update waits until a view exists.
        if (getUserVisibleHint() && prantView != null) {
            if (isEmty(recommentName)) {
                recommentName = "新书推荐";
            }
            tv_tile.setText(recommentName);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds before initView because initView calls mainPullRefreshView, which only
        // the binding assigns; reversing the two would throw a NullPointerException.
        prantView = inflater.inflate(R.layout.recommend_layout, null);
        unbinder = ButterKnife.bind(this, prantView);
        initView();
        // Skips the book request when books from an earlier view of this fragment are still held.
        // The banner is always requested again.
        if (bookList == null || bookList.size() == 0) {
            getRecommendBook();
        } else {
            recommentAdpter.setData(bookList);
        }
        getBanner();
        return prantView;
    }

    /**
     * Reports the banner's screen rectangle as left, top, right, bottom. For example, if the
     * layout sits at (0, 200) and is 1080 by 400, it passes (0, 200, 1080, 600) to both the
     * listener and the pull-to-refresh view.
     */
    public void onWindowFocusChanged() {
        int[] location = new int[2];
        if (banner_layout != null) {
            banner_layout.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            touchX = x + banner_layout.getWidth();
            touchY = y + banner_layout.getHeight();
            if (linstener != null)
                linstener.onInterceptPoint(x, y, touchX, touchY);
            if (mainPullRefreshView != null)
                mainPullRefreshView.setCollerXY(x, y, touchX, touchY);
        }
    }

    private void initView() {
        httpUtil = new HttpUtil();
        // Routes every queued response back to this fragment's onCompleteSu and onCompleteFail.
        httpUtil.setComplete(this);
        mainPullRefreshView.setFootFresh(true);
        mainPullRefreshView.setOnHeaderRefreshListener(this);

        imageLoader = MyApplication.initImageLoader(getActivity());
        // Uses one placeholder for loading, empty URL and failure, and draws corners with a radius
        // of 5. It caches in memory and on disc, and RGB_565 stores 2 bytes per pixel instead of
        // the 4 of ARGB_8888.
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

        tv_tile = (TextView) prantView.findViewById(R.id.tv_tile);
        banner = (Banner) prantView.findViewById(R.id.banner);
        banner_layout = (PercentRelativeLayout) prantView.findViewById(R.id.banner_layout);
        recommentAdpter = new RecommentAdpter(getActivity(), 0);
        gridView = (Override_GridView) prantView.findViewById(R.id.Search_gridView);
        gridView.setAdapter(recommentAdpter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's items are BookBean objects, so the clicked book's id is read
                // straight from the adapter. This needs no index into bookList.
                BookBean bookBean = (BookBean) parent.getAdapter().getItem(position);
                String bookId = bookBean.getBookId();
                Intent intent = new Intent(getActivity(), BookInfoActivity.class);
                intent.putExtra("bookID", bookId + "");
                intent.putExtra("comType", 0);
                getActivity().startActivity(intent);
                CheckActivityIn();
            }
        });
        if (isEmty(recommentName)) {
            recommentName = "新书推荐";
        }
        tv_tile.setText(recommentName);
    }


    private void initBanner() {
        // Builds new lists each time, so a refresh replaces the slides instead of appending to
        // them.
        listAD = new ArrayList<String>();
        list_title = new ArrayList<String>();

        for (BannerBean bean : beanArrayList) {
            listAD.add(bean.getCover());
            list_title.add("");
        }

        banner.setBannerStyle(1);
        banner.setImageLoader(new MyLoader());
        banner.setImages(listAD);
        banner.setBannerAnimation(Transformer.Default);
        banner.setBannerTitles(list_title);
        // A delay of 10000 ms between slides.
        banner.setDelayTime(10000);
        banner.isAutoPlay(true);
        // Registers this fragment as the slide click listener. The click position then indexes
        // beanArrayList, in the same order used to build listAD.
        banner.setIndicatorGravity(6).setOnBannerListener(this).start();

    }


    private void getBanner() {
        String url = BaseActivity.getInterfaceUrl(12, 1209);
        Map<String, String> querMap = new HashMap<String, String>();
        querMap.put("bookId", "0");
        // Request code 102 routes the answer to the banner branch of onCompleteSu.
        httpUtil.postHttpQueue(getActivity(), querMap, url, 102, false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null. The callbacks below check those views for null
        // because a response can arrive after the view is gone.
        unbinder.unbind();
    }


    @Override
    public void onHeaderRefresh(ScrollViewPullToRefreshView view) {
        // Sends both requests again. onCompleteSu or onCompleteFail ends the refresh animation
        // once each answer arrives.
        getRecommendBook();
        getBanner();
    }

    public void onViewClicked(View view) {
        // Reached through the ViewBinding's click listeners on the three tiles. The first two pass
        // a package name to jumpToMarket; the third opens a web page with ACTION_VIEW.
        switch (view.getId()) {
            case R.id.classLayou:
                jumpToMarket("com.shqg.syslearning", null);
                break;
            case R.id.classLayou2:
                jumpToMarket("cn.dictcn.android.digitize.sjwj_dckxxft_27200", null);
                break;
            case R.id.classLayou3:
                Uri uri = Uri.parse("https://kebenju.hulalaedu.com/");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onCompleteSu(String result, int requestCode) {
        if (scrollViewLayout != null)
            scrollViewLayout.scrollTo(0, 0);
        if (mainPullRefreshView != null) {
            // Both header and footer completion are signalled, whichever one started the load.
            mainPullRefreshView.onHeaderRefreshComplete();
            mainPullRefreshView.onFooterRefreshComplete();
        }
        DialogUtil.dismissDialog();
        Elog(TAG, "onCompleteSu " + result);
        switch (requestCode) {
            case 100:
                if (!isEmty(result)) {
                    try {
                        JSONObject jsonobject = new JSONObject(result);
                        // getString throws JSONException when columnName or books is missing. The
                        // catch below logs it and leaves the current list on screen.
                        recommentName = jsonobject.getString("columnName");
                        tv_tile.setText(recommentName);
                        // An empty books value leaves bookList and the grid as they were.
                        if (isEmty(jsonobject.getString("books"))) break;
                        bookList = KingSoftParasJson.getListByJson(jsonobject.getString("books"), BookBean.class);
                        if (bookList != null && bookList.size() > 0) {
                            recommentAdpter.setData(bookList);
                            // clickLinstener is only called when a non-empty list arrives and the
                            // "ISCOME" status is false.
                            if (!SharedPreferencesUtil.getStatus("ISCOME") && clickLinstener != null) {
                                clickLinstener.click();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Elog(TAG, e.toString());
                    }
                }
                break;

            case 102:
                // An empty result keeps beanArrayList, so the old slides stay shown and clickable.
                ArrayList<BannerBean> bannerList = KingSoftParasJson.getListByJson(result, BannerBean.class);
                if (bannerList != null && bannerList.size() > 0) {
                    beanArrayList = bannerList;
                    initBanner();
                }
                break;
        }
    }

    @Override
    public void onCompleteFail(String result, int requestCode) {
        Elog(TAG, "onCompleteFail " + result);
        if (scrollViewLayout != null)
            scrollViewLayout.scrollTo(0, 0);
        if (mainPullRefreshView != null) {
            mainPullRefreshView.onHeaderRefreshComplete();
            mainPullRefreshView.onFooterRefreshComplete();
        }
        DialogUtil.dismissDialog();
    }

    @Override
    public void OnBannerClick(int position) {
        Elog(TAG, "点击了 " + position);
        if (beanArrayList != null && beanArrayList.size() > 0) {
            String url = beanArrayList.get(position).getUrl();
            if (isEmty(url)) return;
            if (url.startsWith("sjyy")) {
                try { //获取书本id
                    int index = url.indexOf("?");
                    String query = url.substring(index + 1);
                    url = query.replace("bookId=", "");
                    if (!isEmty(url)) {
                        Intent intent = new Intent(getActivity(), BookInfoActivity.class);
                        intent.putExtra("bookID", url + "");
                        intent.putExtra("comType", 0);
                        getActivity().startActivity(intent);
                        CheckActivityIn();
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


    //推荐书籍
    private void getRecommendBook() {
        String url = BaseActivity.getInterfaceUrl(11, 1102);
        Elog(TAG, "URL =>" + url);
        Map<String, String> querMap = new HashMap<String, String>();
        querMap.put("bookId", "0");
        // Request code 100 selects the book column branch of onCompleteSu.
        httpUtil.postHttpQueue(getActivity(), querMap, url, 100, false);
    }


    /**
     * Connects the banner library's loader to the shared ImageLoader and options. It casts path to
     * String because listAD holds only URL strings.
     */
    private class MyLoader extends com.youth.banner.loader.ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            String url = (String) path;
            imageLoader.displayImage(url, imageView, options);
        }
    }

}
