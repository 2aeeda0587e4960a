/*
 * Shows one micro-course: it fetches the course details, fills the intro and chapter list, and
 * plays chapter videos through the embedded MNViderPlayer. Details arrive as request 100 through
 * HttpUtil's onCompleteSu callback. That callback sets the purchase state, replaces recordList and
 * sets up the start-play overlay. Picking a chapter runs initView, which counts the play in the
 * app-wide LogBean list and then plays a cached local file or the remote URL. onDestroy writes
 * that list to log.json, and initLog reads it back on a later start. Collecting uses request 103,
 * while sharing is driven by EventBus codes and answered through the UMShareListener callbacks.
 */
package com.ixdador.centuryedcation.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.adpter.WeKeVedioListAdpter;
import com.ixdador.centuryedcation.application.MyApplication;
import com.zalrino.core.utils.EventMessage;
import com.ixdador.centuryedcation.bean.LogBean;
import com.ixdador.centuryedcation.bean.RecentBean;
import com.ixdador.centuryedcation.bean.WeiKeInfoBean;
import com.ixdador.centuryedcation.dialog.ShareDialog;
import com.ixdador.centuryedcation.fragment.ZalriNoFragment;
import com.ixdador.centuryedcation.utils.AppConfig;
import com.zalrino.core.utils.DialogUtil;
import com.zalrino.core.utils.EventBusUtils;
import com.ixdador.centuryedcation.utils.HttpUtil;
import com.ixdador.centuryedcation.utils.KingSoftParasJson;
import com.ixdador.centuryedcation.utils.KtUtilsKt;
import com.ixdador.centuryedcation.utils.NetUtils;
import com.zalrino.digital.utils.ScreenUtil;
import com.ixdador.centuryedcation.utils.SharedPreferencesUtil;
import com.ixdador.centuryedcation.utils.ToastUtils;
import com.maning.mnvideoplayerlibrary.listener.OnCompletionListener;
import com.maning.mnvideoplayerlibrary.listener.OnNetChangeListener;
import com.maning.mnvideoplayerlibrary.listener.OnScreenOrientationListener;
import com.maning.mnvideoplayerlibrary.player.MNViderPlayer;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The type Weike vedio info activity.
 * 微课视频详情
 */
public class WeiKeVedioInfoActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        HttpUtil.OnQueueComplete, UMShareListener {

    /**
     * ButterKnife.bind in onCreate fills all of these view fields, so it must run after
     * setContentView and before any of them is touched.
     */
    @BindView(R.id.vedioBG)
    ImageView vedioBG;
    @BindView(R.id.imgMp)
    ImageView imgMp;
    @BindView(R.id.mn_videoplayer)
    MNViderPlayer mnViderPlayer;
    @BindView(R.id.mnp4Layout)
    PercentRelativeLayout mnp4Layout;
    @BindView(R.id.listRecord)
    ListView listRecord;
    @BindView(R.id.tv_Price)
    TextView tvPrice;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.btnLayout)
    PercentLinearLayout btnLayout;
    @BindView(R.id.imgLayout)
    RelativeLayout imgLayout;
    @BindView(R.id.vName)
    TextView vName;
    @BindView(R.id.tv_playNum)
    TextView tvPlayNum;
    @BindView(R.id.title_layout)
    PercentRelativeLayout titleLayout;
    @BindView(R.id.back_sign)
    ImageView backSign;
    @BindView(R.id.tvList)
    TextView tvList;
    @BindView(R.id.tvJJ)
    TextView tvJJ;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.home_search)
    TextView homeSearch;
    @BindView(R.id.head_layout)
    RelativeLayout headLayout;
    @BindView(R.id.right_layout)
    RelativeLayout rightLayout;
    @BindView(R.id.imgShare)
    ImageView imgShare;
    @BindView(R.id.imgCollent)
    ImageView imgCollent;
    @BindView(R.id.right_layout1)
    RelativeLayout rightLayout1;
    @BindView(R.id.JJlayout)
    PercentRelativeLayout JJlayout;
    @BindView(R.id.img_JJ)
    ImageView imgJJ;
    @BindView(R.id.tvBookContentMore)
    TextView tvBookContentMore;
    @BindView(R.id.tvToast1)
    TextView tvToast1;
    @BindView(R.id.imgPDF)
    ImageView imgPDF;
    @BindView(R.id.pdfLayout)
    PercentRelativeLayout pdfLayout;
    @BindView(R.id.layoutToast)
    PercentRelativeLayout layoutToast;


    /**
     * Log tag passed to Log.i and Elog for player and playback messages.
     */
    private String TAG = "PlayMp4Activity";
    private boolean mShowing = false;

    /**
     * Chapter directory for the course, replaced wholesale by each successful request 100. Each
     * entry's getIsView value decides whether it may be played: 0 shows the buy-VIP toast and
     * anything else plays.
     */
    private ArrayList<WeiKeInfoBean.DirectoryBean> recordList = new ArrayList<>();
    /**
     * Index of the chosen chapter in recordList, or -1 before any choice. The play overlay sets it
     * to 0 and a list tap sets it to the tapped row, and initView reads it to pick the video.
     */
    private int playIndex = -1;
    /**
     * Last path or URL handed to the player. It is set only in playVedio.
     */
    private String currentUrl = "";

    private WeKeVedioListAdpter weKeVedioListAdpter;

    /**
     * Title of the current chapter, shown by the player beside the video.
     */
    private String name = "";
    private HttpUtil httpUtil;

    /**
     * Course id taken from the "bookID" intent extra. It is sent as weikeId and ids in requests
     * and appended to the share URL, and it is parsed as an int for the log and recent records.
     */
    private String weikeID = "";

    /**
     * Stays null until the first successful request 100, so the buy and PDF clicks do nothing
     * before the details load.
     */
    private WeiKeInfoBean weiKeInfoBean;
    /**
     * Collect flag, 0 for not collected and 1 for collected. A click flips it before request 103
     * is sent, so the request carries the new value, and onCompleteFail flips it back.
     */
    private int isCollent = 0;

    private ShareDialog shareDialog;

    private String shareUrl = "";
    /**
     * Share title, empty until the details load fills it with the course name.
     */
    private String shareName = "";
    private String shareContent = "";

    /**
     * True when the course is bought or costs nothing; it is passed on to PdfListActivity.
     */
    private boolean isBuy = false;
    /**
     * Set in every onPause and never cleared, so each resume after the first pause fetches the
     * details again.
     */
    private boolean isPause = false;
    /**
     * Screen width from ScreenUtil, used by showImg to size the intro image.
     */
    private int screenW = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weike_vedio_layout);
        ButterKnife.bind(this);
        // ScreenUtil.init must come before reading screenWidth, or screenW would not hold the
        // measured width.
        ScreenUtil.init(this);
        screenW = ScreenUtil.screenWidth;
        MyApplication.getInstance().pushActivity(this);
        // The HTTP helper and its completion listener are set up before getInfo runs, so the
        // response of request 100 reaches onCompleteSu.
        httpUtil = new HttpUtil();
        httpUtil.setComplete(this);
        homeSearch.setText("微课详情");

        weikeID = getIntent().getStringExtra("bookID");
        // The adapter is attached before getInfo so that onCompleteSu can hand it the chapter list
        // and buy state.
        weKeVedioListAdpter = new WeKeVedioListAdpter(this, 1);

        listRecord.setAdapter(weKeVedioListAdpter);
        listRecord.setOnItemClickListener(this);
        // Share link is the configured base plus the course id; the share description is fixed
        // text.
        shareUrl = AppConfig.SHAREURL + weikeID;
        shareContent = "我在示例课堂学习精彩微课视频哦，你也来看看吧。";
        // The log list is prepared before any chapter can be played, so initView finds a list to
        // update.
        initPlayer();
        initLog();
        getInfo();
        requestPermission();

        // Registration lets onReceiveEvent receive share and reload codes; onDestroy unregisters.
        EventBusUtils.register(this);
    }

    /**
     * Sets up the player for a 16:9 frame with battery and network listening, then attaches three
     * listeners: completion only logs, orientation changes show or hide the title bar, and network
     * changes show warning toasts.
     */
    private void initPlayer() {
        mnViderPlayer.setWidthAndHeightProportion(16, 9);
        mnViderPlayer.setIsNeedBatteryListen(true);
        mnViderPlayer.setIsNeedNetChangeListen(true);
        mnViderPlayer.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.i(TAG, "播放完成----");
            }
        });
        mnViderPlayer.setOnScreenOrientationListener(new OnScreenOrientationListener() {
            @Override
            public void orientation_portrait() {
                // Back in portrait the activity's title bar returns.
                titleLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void orientation_landscape() {
                // In landscape the title bar is hidden so the video gets the full screen.
                titleLayout.setVisibility(View.GONE);
            }
        });
        mnViderPlayer.setOnNetChangeListener(new OnNetChangeListener() {
            @Override
            public void onWifi(MediaPlayer mp) {
            }

            // Switching to mobile data only warns with a toast; playback continues.
            @Override
            public void onMobile(MediaPlayer mp) {
                Toast.makeText(WeiKeVedioInfoActivity.this, "请注意,当前网络状态切换为3G/4G网络", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNoAvailable(MediaPlayer mp) {
                Toast.makeText(WeiKeVedioInfoActivity.this, "当前网络不可用,检查网络设置", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * While the player is full screen, the first back press only returns it to portrait, and a
     * later press closes the activity.
     */
    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (mnViderPlayer.isFullScreen()) {
            mnViderPlayer.setOrientationPortrait();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Requests the course details with request code 100, answered in onCompleteSu or
     * onCompleteFail. It is called from onCreate, from onResume after any pause, and on event code
     * 1015.
     */
    private void getInfo() {
        String url = getInterfaceUrl(11, 2002);
        Map<String, String> params = new HashMap<>();
        params.put("weikeId", weikeID);
        httpUtil.postHttpQueue(this, params, url, 100, true);
    }


    /**
     * Loads the shared play log once per process: it reads log.json only while the app-wide list
     * is null or empty. An empty cache or a parse result that is null or empty leaves an empty
     * list, so later code always finds a non-null list.
     */
    private void initLog() {
        if (MyApplication.getInstance().getLogBeans() == null || MyApplication.getInstance().getLogBeans().size() == 0) {
            String json = ZalriNoFragment.readCacheDate(ZalriNoFragment.logPath + "/log.json");
            ArrayList<LogBean> logBeans = new ArrayList<>();
            if (isEmty(json)) {
                MyApplication.getInstance().setLogBeans(logBeans);
            } else {
                ArrayList<LogBean> beans = KingSoftParasJson.getListByJson(json, LogBean.class);
                if (beans != null && beans.size() > 0) {
                    MyApplication.getInstance().setLogBeans(beans);
                } else {
                    MyApplication.getInstance().setLogBeans(logBeans);
                }
            }
        }
    }

    private void initView() {
        if (recordList != null && recordList.get(playIndex) != null) {
            String url = ZalriNoFragment.vedioPath + "/" + recordList.get(playIndex).getVideoUrl().substring(recordList.get(playIndex).getVideoUrl().lastIndexOf("/") + 1);
            name = recordList.get(playIndex).getResName();
            LogBean logBean = new LogBean();
            logBean.setResId(recordList.get(playIndex).getResId());
            logBean.setType(2);
            logBean.setPlayCount(1);
            logBean.setBookType(1);
            // The course id must be numeric here, because it is stored as an int book id in the
            // log.
            logBean.setBookId(Integer.parseInt(weikeID));
            logBean.setDateNow(MyApplication.getDateNow());
            boolean isReplace = false;

            // The list is recreated if it was cleared, so the loop and add below never meet null.
            if (MyApplication.getInstance().getLogBeans() == null) {
                ArrayList<LogBean> beans = new ArrayList<>();
                MyApplication.getInstance().setLogBeans(beans);
            }


            // Only the first entry with the same resId for which compareDateNow() returns false
            // has its count increased. When none matches, the new entry with count 1 is added
            // below, so repeated plays of one resource usually update one entry.
            for (LogBean bean : MyApplication.getInstance().getLogBeans()) {
                if (bean.getResId().equals(recordList.get(playIndex).getResId()) && !bean.compareDateNow()) {
                    bean.setPlayCount(bean.getPlayCount() + 1);
                    isReplace = true;
                    break;
                }
            }

            if (!isReplace) {
                MyApplication.getInstance().getLogBeans().add(logBean);
            }


            // A downloaded copy is preferred, so cached chapters play without any network check.
            File file = new File(url);
            if (file.exists()) {
                Elog(TAG, "本地播放");
                playVedio(url, name);
            } else {
                if (NetUtils.netState(getApplicationContext())) {
                    // When NetUtils.is3rd is true only a toast advises wifi, and the remote video
                    // is still played.
                    if (NetUtils.is3rd(WeiKeVedioInfoActivity.this)) {
                        ToastUtils.showToastMsg(WeiKeVedioInfoActivity.this, "视频较大，建议连接WIFI观看");
                    }
                    playVedio(recordList.get(playIndex).getVideoUrl(), name);
                } else {
                    // With no network the current video is paused, so the old chapter does not
                    // keep playing under the offline toast.
                    if (mnViderPlayer.isPlaying()) {
                        mnViderPlayer.pauseVideo();
                    }
                    ToastUtils.showToast(WeiKeVedioInfoActivity.this, "网络未连接，请检查网络链接状态");
                }
            }
        }
    }

    /**
     * Before starting the player, writes a RecentBean with type 0 and this course's id to shared
     * preferences under RECENT_TYPE. An empty id is stored as 0.
     */
    private void playVedio(String url, String name) {
        Elog(TAG, "URL " + url);
        RecentBean bean = new RecentBean();
        bean.setType(0);
        bean.setBookId(!isEmty(weikeID) ? Integer.parseInt(weikeID) : 0);
        SharedPreferencesUtil.suveInfo(SharedPreferencesUtil.RECENT_TYPE, SharedPreferencesUtil.makeJson(bean));
        currentUrl = url;
        mnViderPlayer.playVideo(url, name);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on return picks up changes made elsewhere, such as a purchase finished in
        // WeiXinPayActivity.
        if (isPause) {
            getInfo();
        }

    }

    @Override
    protected void onDestroy() {
        // The player is released and nulled first; the null check in onItemClick relies on this.
        if (mnViderPlayer != null) {
            mnViderPlayer.destroyVideo();
            mnViderPlayer = null;
        }

        // The play log is written to log.json as Gson JSON, which is where initLog reads it on a
        // later start.
        if (MyApplication.getInstance().getLogBeans() != null) {
            String contact = new Gson().toJson(MyApplication.getInstance().getLogBeans());
            ZalriNoFragment.saveFile(contact, ZalriNoFragment.logPath + "/log.json");
        }
        // Removal from the application's activity stack and EventBus unregistration happen before
        // super.onDestroy.
        MyApplication.getInstance().popActivity(this);
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    /**
     * One handler serves every bound click: closing the screen, the list and intro tabs, the share
     * dialog, collecting, buying, the PDF list and the start-play overlay.
     */
    @OnClick({R.id.head_layout, R.id.tvList, R.id.tvJJ, R.id.right_layout, R.id.right_layout1, R.id.tvBuy, R.id.pdfLayout, R.id.imgMp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_layout:
                finish();
                break;
            // The two tabs are exclusive: one shows the chapter list and hides the intro, and its
            // label takes the highlight color while the other is greyed.
            case R.id.tvList:
                listRecord.setVisibility(View.VISIBLE);
                JJlayout.setVisibility(View.GONE);
                tvList.setTextColor(getResources().getColor(R.color._2CB3ED));
                tvJJ.setTextColor(getResources().getColor(R.color._383C41));
                break;
            case R.id.tvJJ:
                listRecord.setVisibility(View.GONE);
                JJlayout.setVisibility(View.VISIBLE);
                tvJJ.setTextColor(getResources().getColor(R.color._2CB3ED));
                tvList.setTextColor(getResources().getColor(R.color._383C41));
                break;
            case R.id.right_layout:
                // The share dialog is created on first use and kept, so later taps toggle the same
                // instance.
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(this);
                }
                if (shareDialog.isShowing()) {
                    shareDialog.dismiss();
                } else {
                    shareDialog.showDialog();
                }
                break;
            case R.id.right_layout1:
                // Flipping before bookCollent makes the request send the new state. For example 0
                // becomes 1, request 103 sends isCollect=1, and a failure sets it back to 0.
                if (isCollent == 0) {
                    isCollent = 1;
                } else {
                    isCollent = 0;
                }
                bookCollent();
                break;
            case R.id.tvBuy:
                if (weiKeInfoBean != null) {
                    // Payment receives the course id, type "2", the price as text and the course
                    // name.
                    Intent intent = new Intent(this, WeiXinPayActivity.class);
                    intent.putExtra("id", weikeID);
                    intent.putExtra("type", "2");
                    intent.putExtra("price", "" + weiKeInfoBean.getPrice());
                    intent.putExtra("title", weiKeInfoBean.getWeikeName());
                    startActivity(intent);
                }

                break;
            // The PDF list receives the course id, name and isBuy, so it can apply the same
            // purchase state.
            case R.id.pdfLayout:
                if (weiKeInfoBean != null) {
                    startActivity(new Intent(WeiKeVedioInfoActivity.this, PdfListActivity.class)
                            .putExtra("weikeID", weikeID)
                            .putExtra("isBuy", isBuy)
                            .putExtra("bookName", "" + weiKeInfoBean.getWeikeName())
                            .putExtra("type", 1));
                }

                break;
            // The overlay always starts from the first chapter, and only when that chapter is
            // viewable. Otherwise it shows the buy-VIP toast and leaves the overlay in place.
            case R.id.imgMp:
                if (recordList != null && recordList.size() > 0) {
                    playIndex = 0;
                    if (recordList.get(0).getIsView() == 1) {
                        imgMp.setVisibility(View.GONE);
                        vedioBG.setVisibility(View.GONE);
                        initView();
                        weKeVedioListAdpter.setPalyIndex(playIndex);
                    } else {
                        ToastUtils.showToastMsg(WeiKeVedioInfoActivity.this, "" + getResources().getString(R.string.buy_vip));
                    }
                }
                break;
        }
    }

    /**
     * A chapter with isView 0 only shows the buy-VIP toast. Otherwise the overlays are hidden, and
     * a different row is highlighted and played. The same row is replayed only when the player is
     * not already playing, so tapping the running chapter does not restart it.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (recordList.get(position).getIsView() == 0) {
            ToastUtils.showToastMsg(WeiKeVedioInfoActivity.this, "" + getResources().getString(R.string.buy_vip));
        } else {
            if (imgMp != null) {
                imgMp.setVisibility(View.GONE);
            }
            vedioBG.setVisibility(View.GONE);
            if (playIndex != position) {
                playIndex = position;
                weKeVedioListAdpter.setPalyIndex(playIndex);
                initView();
            } else {
                try {
                    if (mnViderPlayer != null && !mnViderPlayer.isPlaying()) {
                        initView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Closes the progress dialog, then handles the response by request code: 100 fills the whole
     * screen from the details, and 103 updates the collect icon.
     */
    @Override
    public void onCompleteSu(String result, int requestCode) {
        DialogUtil.dismissDialog();
        switch (requestCode) {
            case 100:
                weiKeInfoBean = (WeiKeInfoBean) KingSoftParasJson.getObjectByJson(result, WeiKeInfoBean.class);
                if (weiKeInfoBean != null) {
                    vName.setText("" + weiKeInfoBean.getWeikeName());
                    shareName = weiKeInfoBean.getWeikeName();
                    tvPlayNum.setText("播放" + weiKeInfoBean.getPlayCount());
                    // The response can arrive after the activity is closed, and Glide rejects
                    // loads for a destroyed activity, hence the check before each load.
                    if (!isDestroyed()) {
                        // The image is first loaded as a Bitmap only to learn its size; showImg
                        // then sizes imgJJ and loads the image into it.
                        Glide.with(this).asBitmap().load(weiKeInfoBean.getImg()).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                int realWidth = resource.getWidth();
                                int realHeight = resource.getHeight();
                                WeiKeVedioInfoActivity.this.showImg(realWidth, realHeight);
                            }
                        });
                    }
                    // Not bought shows the buy label and price. Bought and free hides the button
                    // and price. Bought and paid shows the bought label with the default
                    // background. The adapter receives the same bought flag.
                    if (weiKeInfoBean.getIsBuy() == 0) {
                        tvBuy.setText("立即购买");
                        tvBuy.setBackgroundResource(R.drawable.shape_tv_buy_bg);
                        tvPrice.setText("¥" + weiKeInfoBean.getPrice());
                        weKeVedioListAdpter.setBuy(false);
                    } else {
                        weKeVedioListAdpter.setBuy(true);
                        if (weiKeInfoBean.getPrice() == 0) {
                            //免费的时候隐藏
                            tvBuy.setVisibility(View.INVISIBLE);
                            tvPrice.setVisibility(View.INVISIBLE);
                        } else {
                            tvBuy.setText("已购买");
                            tvBuy.setBackgroundResource(R.drawable.shape_tv_buy_default_bg);
                        }


                    }
                    // Playable-by-purchase flag: for example isBuy 0 with price 0 gives true, and
                    // isBuy 0 with price 5 gives false.
                    isBuy = weiKeInfoBean.getIsBuy() == 1 || weiKeInfoBean.getPrice() == 0;
                    recordList = (ArrayList<WeiKeInfoBean.DirectoryBean>) weiKeInfoBean.getDirectory();
                    if (!isDestroyed()) {
                        Glide.with(this).load(weiKeInfoBean.getCoverFileUrl()).placeholder(R.drawable.img_default).into(vedioBG);
                    }
                    if (recordList != null && recordList.size() > 0) {
                        weKeVedioListAdpter.setData(recordList);
                        // Clears only the adapter's highlighted row; the playIndex field keeps its
                        // value.
                        weKeVedioListAdpter.setPalyIndex(-1);
                        // For a course not bought, the overlay shows the buy image when chapter 0
                        // is locked and the try-play image when it is viewable, at 333x115 pixels.
                        // A bought course shows the play image at 150x150. Both sizes are raw
                        // pixels, not dp.
                        if (weiKeInfoBean.getIsBuy() == 0) {

                            if (recordList.get(0).getIsView() == 0) {
                                imgMp.setBackgroundResource(R.drawable.buy);
                            } else {
                                imgMp.setBackgroundResource(R.drawable.try_play);
                            }
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(333, 115);
                            params.addRule(RelativeLayout.CENTER_IN_PARENT);
                            imgMp.setScaleType(ImageView.ScaleType.FIT_XY);
                            imgMp.setLayoutParams(params);
                        } else {
                            imgMp.setBackgroundResource(R.drawable.play_mp);
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(150, 150);
                            params.addRule(RelativeLayout.CENTER_IN_PARENT);
                            imgMp.setScaleType(ImageView.ScaleType.FIT_XY);
                            imgMp.setLayoutParams(params);
                        }

                    }
                    // Each load reopens the intro tab. Its label colors are not changed here, so
                    // they keep the last tab click.
                    JJlayout.setVisibility(View.VISIBLE);
                    listRecord.setVisibility(View.GONE);
                    tvBookContentMore.setText("" + weiKeInfoBean.getRemark());
                    tvToast1.setText("作者：" + weiKeInfoBean.getAuthor());
                    // The server's collect value replaces the local flag, so the icon reflects the
                    // stored state.
                    isCollent = weiKeInfoBean.getIsCollect();
                    if (isCollent == 0) {
                        imgCollent.setImageResource(R.drawable.icon_collect);
                    } else {
                        imgCollent.setImageResource(R.drawable.icon_store_highlight);
                    }
                }

                break;

            // The flag was already flipped before the request, so the icon just follows it, and
            // only a new collect gets the success toast.
            case 103:
                if (isCollent == 0) {
                    imgCollent.setImageResource(R.drawable.icon_collect);
                } else {
                    ToastUtils.showToast(WeiKeVedioInfoActivity.this, "收藏成功");
                    imgCollent.setImageResource(R.drawable.icon_store_highlight);
                }
                break;
        }

    }

    @Override
    public void onCompleteFail(String result, int requestCode) {
        // On failure the progress dialog is closed and a failed collect request restores the
        // previous collect flag. The views keep whatever the last successful load set.
        DialogUtil.dismissDialog();
        if (requestCode == 103) {
            isCollent = isCollent == 0 ? 1 : 0;
        }
    }

    /**
     * Sends the course id as ids and the current flag as isCollect with request code 103; the
     * result comes back to onCompleteSu or onCompleteFail.
     */
    private void bookCollent() {
        String url = getInterfaceUrl(11, 2004);
        Map<String, String> params1 = new HashMap<>();
        params1.put("ver", getVersion());
        Map<String, String> params = new HashMap<>();
        params.put("ids", weikeID);
        params.put("isCollect", "" + isCollent);
        httpUtil.postHttpQueue(this, params, url, 103, true);
    }


    /**
     * Runs on the main thread, so it may touch views. Codes 1000, 1001, 1018 and 1019 each share
     * to one SHARE_MEDIA platform, code 1015 reloads the details, and other codes are ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
        if (eventMessage != null) {
            switch (eventMessage.getCode()) {
                case 1000:
                    share(SHARE_MEDIA.QQ, shareUrl, shareName, shareContent);
                    break;
                case 1001:
                    share(SHARE_MEDIA.WEIXIN, shareUrl, shareName, shareContent);
                    break;
                case 1018:
                    share(SHARE_MEDIA.QZONE, shareUrl, shareName, shareContent);
                    break;
                case 1019:
                    share(SHARE_MEDIA.WEIXIN_CIRCLE, shareUrl, shareName, shareContent);
                    break;
                case 1015:
                    getInfo();
                    break;
            }
        }
    }

    /**
     * Builds a web share card from the link, title and description with the app logo as thumbnail.
     * This activity is the callback, so the outcome arrives in onStart, onResult, onError or
     * onCancel.
     */
    private void share(SHARE_MEDIA platform, String shareURL, String title, String desc) {
        UMWeb web = new UMWeb(shareURL);
        web.setTitle(title);//标题
        web.setDescription(desc);//描述
        web.setThumb(new UMImage(this, R.drawable.app_logo));
        new ShareAction(this)
                .withMedia(web)
                .setPlatform(platform)
                .setCallback(this)
                .share();
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // The platform is matched by its enum name; only WEIXIN_FAVORITE gets a toast on success.
        if (share_media.name().equals("WEIXIN_FAVORITE")) {
            Toast.makeText(this, share_media + " 收藏成功啦", Toast.LENGTH_SHORT).show();
        } else {
            if (share_media != SHARE_MEDIA.MORE && share_media != SHARE_MEDIA.SMS
                    && share_media != SHARE_MEDIA.EMAIL
                    && share_media != SHARE_MEDIA.FLICKR
                    && share_media != SHARE_MEDIA.FOURSQUARE
                    && share_media != SHARE_MEDIA.TUMBLR
                    && share_media != SHARE_MEDIA.POCKET
                    && share_media != SHARE_MEDIA.PINTEREST
                    && share_media != SHARE_MEDIA.INSTAGRAM
                    && share_media != SHARE_MEDIA.GOOGLEPLUS
                    && share_media != SHARE_MEDIA.YNOTE
                    && share_media != SHARE_MEDIA.EVERNOTE) {
            }
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // A failure toast is shown for every platform except those listed.
        if (share_media != SHARE_MEDIA.MORE && share_media != SHARE_MEDIA.SMS
                && share_media != SHARE_MEDIA.EMAIL
                && share_media != SHARE_MEDIA.FLICKR
                && share_media != SHARE_MEDIA.FOURSQUARE
                && share_media != SHARE_MEDIA.TUMBLR
                && share_media != SHARE_MEDIA.POCKET
                && share_media != SHARE_MEDIA.PINTEREST
                && share_media != SHARE_MEDIA.INSTAGRAM
                && share_media != SHARE_MEDIA.GOOGLEPLUS
                && share_media != SHARE_MEDIA.YNOTE
                && share_media != SHARE_MEDIA.EVERNOTE) {
            ToastUtils.ToastMsg(this, share_media + " 分享失败啦", 0);
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtils.ToastMsg(this, " 分享取消了", 0);
    }


    /**
     * From API 23 on, system settings may be written only after the user allows it on the settings
     * screen. When the app lacks that right, a dialog explains that the player needs it for
     * brightness and can open that screen for this package.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean settingsCanWrite = Settings.System.canWrite(this);
            if (!settingsCanWrite) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("视频播放调节亮度需要申请权限");
                builder.setNegativeButton("取消", null);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Request code 100 here is an activity request code and does not clash
                        // with HTTP request 100; its result goes to onActivityResult, which only
                        // forwards it to the share SDK.
                        startActivityForResult(intent, 100);
                    }

                });
                builder.show();
            }
        }
    }

    @Override
    public String getVersion() {
        return KtUtilsKt.getAppVersion();
    }

    /**
     * Fits the intro image to screenW - 80 pixels wide and keeps the aspect ratio with integer
     * math, multiplying before dividing. For example screenW 1080 and a 600x900 image give w =
     * 1000 and height = 900 * 1000 / 600 = 1500. The image is then loaded again into imgJJ.
     */
    private void showImg(int img_bookWidth, int img_bookHeight) {
        int width = img_bookWidth;
        int height = img_bookHeight;

        int w = screenW - 80;

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, height * w / width);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        imgJJ.setLayoutParams(params);
        Glide.with(this).load(weiKeInfoBean.getImg()).placeholder(R.drawable.img_default).into(imgJJ);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Status bar styling is applied on every start, so it is restored after returning from
        // another screen.
        changeStatusBarCustomer(false, R.color.vifrification);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded to UMShareAPI, so the share SDK receives results coming
        // back from the share target apps.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
