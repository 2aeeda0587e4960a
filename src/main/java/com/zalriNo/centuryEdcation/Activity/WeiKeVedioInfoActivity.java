/*
 * Shows one micro-lesson: it loads the lesson's details from the server, shows its intro, price
 * and chapter list, and plays the chosen chapter's video from a local file when one exists,
 * otherwise from the network. onCreate starts the details request through HttpUtil, and
 * onCompleteSu fills recordList and the screen from the answer. List and button clicks then pick
 * playIndex and call initView, which records a play in the app-wide log list before calling
 * playVedio. That log list lives on MyApplication and is shared with other screens: initLog loads
 * it from log.json on disk and onDestroy writes it back. Share and refresh requests arrive as
 * EventBus messages on the main thread, and the share SDK reports back through the UMShareListener
 * callbacks.
 */
package com.zalriNo.centuryEdcation.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.zalriNo.centuryEdcation.Adpter.WeKeVedioListAdpter;
import com.zalriNo.centuryEdcation.Application.MyApplication;
import com.zalriNo.centuryEdcation.Bean.EventMessage;
import com.zalriNo.centuryEdcation.Bean.LogBean;
import com.zalriNo.centuryEdcation.Bean.RecentBean;
import com.zalriNo.centuryEdcation.Bean.WeiKeInfoBean;
import com.zalriNo.centuryEdcation.Dialog.ShareDialog;
import com.zalriNo.centuryEdcation.Fragment.ZalriNoFragment;
import com.zalriNo.centuryEdcation.R;
import com.zalriNo.centuryEdcation.Utils.AppConfig;
import com.zalriNo.centuryEdcation.Utils.DialogUtil;
import com.zalriNo.centuryEdcation.Utils.EventBusUtils;
import com.zalriNo.centuryEdcation.Utils.HttpUtil;
import com.zalriNo.centuryEdcation.Utils.KingSoftParasJson;
import com.zalriNo.centuryEdcation.Utils.NetUtils;
import com.zalriNo.centuryEdcation.Utils.ScreenUtil;
import com.zalriNo.centuryEdcation.Utils.SharedPreferencesUtil;
import com.zalriNo.centuryEdcation.Utils.ToastUtils;
import com.maning.mnvideoplayerlibrary.listener.OnCompletionListener;
import com.maning.mnvideoplayerlibrary.listener.OnNetChangeListener;
import com.maning.mnvideoplayerlibrary.listener.OnScreenOrientationListener;
import com.maning.mnvideoplayerlibrary.player.MNViderPlayer;
import com.umeng.analytics.MobclickAgent;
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

public class WeiKeVedioInfoActivity extends BaseActivity implements AdapterView.OnItemClickListener, HttpUtil.OnQueueComplete, UMShareListener {

    private String TAG = "PlayMp4Activity";

    @BindView(R.id.home_search)
    TextView homeSearch;
    @BindView(R.id.head_layout)
    RelativeLayout headLayout;
    @BindView(R.id.vedioBG)
    ImageView vedioBG;
    @BindView(R.id.mnViderPlayer)
    MNViderPlayer mnViderPlayer;
    @BindView(R.id.imgMp)
    ImageView imgMp;
    @BindView(R.id.mnp4Layout)
    PercentRelativeLayout mnp4Layout;
    @BindView(R.id.vName)
    TextView vName;
    @BindView(R.id.tvBuy)
    TextView tvBuy;

    @BindView(R.id.btnLayout)
    PercentLinearLayout btnLayout;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.backSign)
    ImageView backSign;
    @BindView(R.id.titleLayout)
    PercentRelativeLayout titleLayout;
    @BindView(R.id.imgJJ)
    ImageView imgJJ;
    @BindView(R.id.tvBookContentMore)
    TextView tvBookContentMore;
    @BindView(R.id.JJlayout)
    PercentRelativeLayout JJlayout;
    @BindView(R.id.listRecord)
    ListView listRecord;
    @BindView(R.id.tvJJ)
    TextView tvJJ;
    @BindView(R.id.right_layout)
    RelativeLayout rightLayout;
    @BindView(R.id.imgPDF)
    ImageView imgPDF;
    @BindView(R.id.pdfLayout)
    PercentRelativeLayout pdfLayout;
    @BindView(R.id.right_layout1)
    RelativeLayout rightLayout1;
    @BindView(R.id.tvPlayNum)
    TextView tvPlayNum;
    @BindView(R.id.tvList)
    TextView tvList;
    @BindView(R.id.imgShare)
    ImageView imgShare;
    @BindView(R.id.imgCollent)
    ImageView imgCollent;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.img_layout)
    RelativeLayout imgLayout;
    @BindView(R.id.tvToast1)
    TextView tvToast1;
    @BindView(R.id.layoutToast)
    PercentRelativeLayout layoutToast;
    private boolean mShowing = false;
    private boolean mDragging;
    private HttpUtil httpUtil;
    private ArrayList<WeiKeInfoBean.DirectoryBean> recordList = new ArrayList<>();
    /**
     * Index into recordList of the chapter being played; -1 means none is picked yet, which is
     * also what the adapter is told after each details load.
     */
    private int playIndex = -1;
    private WeKeVedioListAdpter weKeVedioListAdpter;
    /**
     * Set by playVedio to the address last handed to the player, either a local file path or the
     * chapter's remote URL.
     */
    private String currentUrl = "";
    private String name = "";
    /**
     * Lesson id taken from the "bookID" intent extra; it is sent with each request, appended to
     * the share link, and parsed as an int for the log and recent-play entries.
     */
    private String weikeID = "";
    private ShareDialog shareDialog;
    private WeiKeInfoBean weiKeInfoBean;
    /**
     * Collect flag as the server uses it, 0 or 1; a tap flips it before the request is sent, and
     * onCompleteFail flips it back.
     */
    private int isCollent = 0;
    private String shareUrl = "";
    private String shareName = "";
    private String shareContent = "";
    /**
     * True when the lesson is bought or its price is 0; set only in the details handler and passed
     * on to PdfListActivity.
     */
    private boolean isBuy = false;
    /**
     * Screen width in pixels, read once in onCreate; showImg uses it to size the intro picture.
     */
    private int screenW = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weike_vedio_layout);
        // Views must be bound here, before any later step in onCreate touches a bound field.
        ButterKnife.bind(this);
        ScreenUtil.init(WeiKeVedioInfoActivity.this);
        screenW = ScreenUtil.screenWidth;
        MyApplication.getInstance().pushActivity(this);
        // The HttpUtil is created and given this activity as its callback before getInfo runs, so
        // both onCompleteSu and onCompleteFail land on this activity.
        httpUtil = new HttpUtil();
        httpUtil.setComplete(this);
        homeSearch.setText("微课详情");
        // Read before shareUrl is built and before getInfo, since both use the id.
        weikeID = getIntent().getStringExtra("bookID");
        MobclickAgent.onEvent(WeiKeVedioInfoActivity.this, "zalrino_weike");
        // Rows are drawn from the adapter's own copy of the data, which onCompleteSu supplies
        // through setData once the details arrive.
        weKeVedioListAdpter = new WeKeVedioListAdpter(WeiKeVedioInfoActivity.this, 1);
        listRecord.setAdapter(weKeVedioListAdpter);
        listRecord.setOnItemClickListener(this);
        shareUrl = AppConfig.SHAREURL + weikeID;
        shareContent = "我在上教英语学习精彩微课视频哦，你也来看看吧。";
        initPlayer();
        // The log list is loaded before any chapter can be played, so initView appends to or
        // updates the entries already on disk.
        initLog();
        getInfo();
        requestPermission();
        // Registered here and unregistered in onDestroy, so share and refresh events reach
        // onReceiveEvent only while this screen exists.
        EventBusUtils.register(this);
    }


    //初始化视频播放器
    private void initPlayer() {
        // The player is sized to a 16:9 frame, for example 1080 px wide gives 607 px high after
        // integer division.
        mnViderPlayer.setWidthAndHeightProportion(16, 9);
        //开启电池广播监听
        mnViderPlayer.setIsNeedBatteryListen(true);
        mnViderPlayer.setIsNeedNetChangeListen(true);
        mnViderPlayer.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.i(TAG, "播放完成----");
            }
        });
        // The title bar is hidden in landscape so the full-screen video is not covered, and shown
        // again when the player returns to portrait.
        mnViderPlayer.setOnScreenOrientationListener(new OnScreenOrientationListener() {
            @Override
            public void orientation_landscape() {
                titleLayout.setVisibility(View.GONE);
            }

            @Override
            public void orientation_portrait() {
                titleLayout.setVisibility(View.VISIBLE);
            }
        });
        // The wifi callback does nothing; only moving to mobile data or losing the network shows a
        // long toast.
        mnViderPlayer.setOnNetChangeListener(new OnNetChangeListener() {
            @Override
            public void onWifi(MediaPlayer mp) {
            }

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


    @Override
    public void onBackPressed() {
        //如果是全屏
        if (mnViderPlayer.isFullScreen()) {
            mnViderPlayer.setOrientationPortrait();
            return;
        }
        super.onBackPressed();
    }

    /**
     * 获取微课详细信息
     */
    private void getInfo() {
        // The same details request is made at start, on each resume after a pause, and when event
        // 1015 arrives; every answer is handled under mark 100.
        String date = getInterfaceUrl(11, 2002);
        Map<String, String> map = new HashMap<>();
        map.put("weikeId", weikeID);
        //post队列请求
        httpUtil.postHttpQueue(WeiKeVedioInfoActivity.this, map, date, 100, true);
    }

    /**
     * 读取本地磁盘的日志记录
     */
    private void initLog() {
        // The disk file is read only when the app-wide list is null or empty, so a list already
        // filled in memory by another screen is kept as it is.
        if (MyApplication.getInstance().getLogBeans() == null || MyApplication.getInstance().getLogBeans().size() == 0) {
            String logJson = ZalriNoFragment.readCacheDate(ZalriNoFragment.logPath + "/log.json");
            ArrayList<LogBean> logBeans = new ArrayList<>();
            // A missing or empty file, or JSON that parses to nothing, still leaves an empty
            // non-null list, so later code can iterate and add without a null check.
            if (isEmty(logJson)) {
                MyApplication.getInstance().setLogBeans(logBeans);
            } else {//日志总记录
                ArrayList<LogBean> listByJson = KingSoftParasJson.getListByJson(logJson, LogBean.class);
                if (listByJson != null && listByJson.size() > 0) {
                    MyApplication.getInstance().setLogBeans(listByJson);
                } else {
                    MyApplication.getInstance().setLogBeans(logBeans);
                }
            }

        }
    }


    /**
     * 根据实际情况读取播放地址，播放视频
     */
    private void initView() {
        // Callers set playIndex to a valid position before calling, either 0 from the play button
        // or a clicked row.
        if (recordList == null) return;
        if (recordList.get(playIndex) == null) return;
        String path = ZalriNoFragment.vedioPath;
        String url = recordList.get(playIndex).getVideoUrl();
        // The local file name is the last path segment of the video URL, so a URL ending in
        // /lesson1.mp4 is looked for as vedioPath + "/lesson1.mp4".
        String video = path + "/" + url.substring(recordList.get(playIndex).getVideoUrl().lastIndexOf("/") + 1);
        name = recordList.get(playIndex).getResName();
        //记录日志实体类
        LogBean bean = new LogBean();
        bean.setResId(recordList.get(playIndex).getResId());
        bean.setType(2);
        bean.setPlayCount(1);
        bean.setBookType(1);
        // parseInt requires weikeID to be a numeric string here, unlike playVedio, which treats an
        // empty id as 0.
        bean.setBookId(Integer.parseInt(weikeID));
        bean.setDateNow(MyApplication.getDateNow());

        // The list is recreated if it is missing, so the loop and the add below always have a list
        // to work on.
        if (MyApplication.getInstance().getLogBeans() == null) {
            ArrayList<LogBean> logBeans = new ArrayList<>();
            MyApplication.getInstance().setLogBeans(logBeans);
        }

        boolean isInLogBeans = false;

        // The loop stops at the first entry with the same resId whose compareDateNow is false and
        // adds one to its count. In every other case the flag is false when the loop ends, and the
        // new bean with count 1 is added below.
        for (LogBean logBean : MyApplication.getInstance().getLogBeans()) {
            //记录播放时间、播放次数
            if (logBean.getResId().equals(recordList.get(playIndex).getResId())) {
                isInLogBeans = true;
                if (logBean.compareDateNow()) {
                    isInLogBeans = false;
                } else {
                    logBean.setPlayCount(logBean.getPlayCount() + 1);
                    break;
                }
            } else {
                isInLogBeans = false;
            }
        }

        if (!isInLogBeans) {
            MyApplication.getInstance().getLogBeans().add(bean);
        }

        // A downloaded copy is played first and needs no network; only without one is the network
        // state checked.
        if (new File(video).exists()) {
            Elog(TAG, "本地播放");
            playVedio(video, name);
        } else {
            if (NetUtils.netState(getApplicationContext())) {
                // On mobile data the remote video still plays, after a toast suggesting wifi.
                if (NetUtils.is3rd(WeiKeVedioInfoActivity.this))
                    ToastUtils.showToastMsg(WeiKeVedioInfoActivity.this, "视频较大，建议连接WIFI观看");
                playVedio(recordList.get(playIndex).getVideoUrl(), name);
            } else {//网络不可用
                // With no network and no local file, any video still playing is paused and nothing
                // new starts.
                if (mnViderPlayer.isPlaying()) {
                    mnViderPlayer.pauseVideo();
                }
                ToastUtils.showToast(WeiKeVedioInfoActivity.this, "网络未连接，请检查网络链接状态");

            }
        }
    }

    /**
     * 播放视频
     *
     * @param url
     * @param videoName
     */
    private void playVedio(String url, String videoName) {
        Elog(TAG, "URL " + url);
        // Before each play, a recent entry of type 0 with this lesson id, or 0 when the id is
        // empty, is saved under RECENT_TYPE in SharedPreferences.
        RecentBean bean = new RecentBean();
        bean.setType(0);
        bean.setBookId(isEmty(weikeID) ? 0 : Integer.parseInt(weikeID));
        SharedPreferencesUtil.suveInfo(SharedPreferencesUtil.RECENT_TYPE, SharedPreferencesUtil.makeJson(bean));
        currentUrl = url;
        mnViderPlayer.playVideo(url, videoName);
    }

    /**
     * 退后台
     */
    private boolean isPause = false;

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
    }

    /**
     * 进入页面
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The first onResume after onCreate skips the request, because onCreate has already sent
        // it.
        if (isPause) {
            //每次进入微课列表刷新数据
            getInfo();
        }
    }

    @Override
    protected void onDestroy() {
        // The player is destroyed and the field set to null; onItemClick checks for null before
        // using it.
        if (mnViderPlayer != null) {
            mnViderPlayer.destroyVideo();
            mnViderPlayer = null;
        }
        // The log list, with any plays added in initView, is written back to the same log.json
        // file that initLog reads.
        if (MyApplication.getInstance().getLogBeans() != null) {
            Gson gson = new Gson();
            String result = gson.toJson(MyApplication.getInstance().getLogBeans());
            ZalriNoFragment.saveFile(result, ZalriNoFragment.logPath + "/log.json");
        }
        MyApplication.getInstance().popActivity(this);
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.head_layout, R.id.imgMp, R.id.pdfLayout, R.id.right_layout, R.id.right_layout1, R.id.tvBuy, R.id.tvJJ, R.id.tvList})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_layout:
                finish();
                break;
            case R.id.imgMp:
                // The big play button always starts the first chapter, and only when that
                // chapter's isView is 1; otherwise it shows the buy message.
                if (recordList != null && recordList.size() > 0) {
                    playIndex = 0;
                    if (recordList.get(0).getIsView() == 1) {
                        imgMp.setVisibility(View.GONE);
                        vedioBG.setVisibility(View.GONE);
                        initView();
                        weKeVedioListAdpter.setPalyIndex(playIndex);
                    } else {
                        ToastUtils.showToastMsg(WeiKeVedioInfoActivity.this, getResources().getString(R.string.buy_vip));
                    }
                }
                break;
            case R.id.pdfLayout:
                // Both the PDF list and the buy page need the loaded details, so these taps do
                // nothing until the first answer has arrived.
                if (weiKeInfoBean == null) return;
                startActivity(new Intent(this, PdfListActivity.class)
                        .putExtra("weikeID", weikeID)
                        .putExtra("isBuy", isBuy)
                        .putExtra("bookName", "" + weiKeInfoBean.getWeikeName())
                        .putExtra("type", 1));
                break;
            case R.id.right_layout:
                // The share dialog is built on first use and then toggled: a tap while it is
                // showing closes it.
                if (shareDialog == null) shareDialog = new ShareDialog(this);
                if (shareDialog.isShowing()) shareDialog.dismiss();
                else shareDialog.showDialog();
                break;
            case R.id.right_layout1:
                // The flag is flipped before the request, so bookCollent sends the new wanted
                // state, for example 0 becomes 1 when collecting.
                if (isCollent == 0) isCollent = 1;
                else isCollent = 0;
                bookCollent();
                break;
            case R.id.tvBuy:
                if (weiKeInfoBean == null) return;
                Intent intent = new Intent(WeiKeVedioInfoActivity.this, WeiXinPayActivity.class);
                intent.putExtra("id", weikeID);
                intent.putExtra("type", "2");
                intent.putExtra("price", "" + weiKeInfoBean.getPrice());
                intent.putExtra("title", weiKeInfoBean.getWeikeName());
                startActivity(intent);
                break;
            case R.id.tvJJ:
                // The intro and list tabs show one of the two panels and set the active tab's text
                // colour while resetting the other.
                listRecord.setVisibility(View.GONE);
                JJlayout.setVisibility(View.VISIBLE);
                tvJJ.setTextColor(getResources().getColor(R.color._2CB3ED));
                tvList.setTextColor(getResources().getColor(R.color._383C41));
                break;
            case R.id.tvList:
                listRecord.setVisibility(View.VISIBLE);
                JJlayout.setVisibility(View.GONE);
                tvList.setTextColor(getResources().getColor(R.color._2CB3ED));
                tvJJ.setTextColor(getResources().getColor(R.color._383C41));
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A locked chapter, with isView 0, only shows the buy message and leaves the current video
        // playing.
        if (recordList.get(position).getIsView() == 0) {
            ToastUtils.showToastMsg(WeiKeVedioInfoActivity.this, getResources().getString(R.string.buy_vip));
        } else {
            if (imgMp != null) imgMp.setVisibility(View.GONE);
            vedioBG.setVisibility(View.GONE);
            // Picking a new row moves the highlight and starts that chapter. Tapping the current
            // row restarts it only when the player is not playing, so a tap while playing changes
            // nothing.
            if (this.playIndex != position) {
                this.playIndex = position;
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


    @Override
    public void onCompleteSu(String result, int mark) {
        // Any dialog from DialogUtil is dismissed first, whatever the mark.
        DialogUtil.dismissDialog();
        switch (mark) {
            case 100://详情
                // If the result cannot be parsed, nothing on screen changes and the earlier
                // weiKeInfoBean is replaced by null.
                weiKeInfoBean = (WeiKeInfoBean) KingSoftParasJson.getObjectByJson(result, WeiKeInfoBean.class);
                if (weiKeInfoBean != null) {

                    vName.setText("" + weiKeInfoBean.getWeikeName());
                    shareName = weiKeInfoBean.getWeikeName();

                    tvPlayNum.setText("播放" + weiKeInfoBean.getPlayCount());
                    if (!isDestroyed()) {
                        // The intro image is loaded once as a bitmap only to learn its size;
                        // showImg then loads it a second time into imgJJ at a size scaled to the
                        // screen width.
                        Glide.with(this).load(weiKeInfoBean.getImg()).asBitmap().into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                int width = resource.getWidth();
                                int height = resource.getHeight();
                                showImg(width, height);
                            }
                        });
                    }

                    // Three states: not bought shows the buy label and price; bought with price 0
                    // hides both; bought with a price shows the bought label.
                    if (weiKeInfoBean.getIsBuy() == 0) {
                        tvBuy.setText("立即购买");
                        tvBuy.setBackgroundResource(R.drawable.shape_tv_buy_bg);
                        tvPrice.setText("¥" + weiKeInfoBean.getPrice());
                        weKeVedioListAdpter.setBuy(false);
                    } else {
                        weKeVedioListAdpter.setBuy(true);
                        if (weiKeInfoBean.getPrice() == 0) {
                            tvBuy.setVisibility(View.INVISIBLE);
                            tvPrice.setVisibility(View.INVISIBLE);
                        } else {
                            tvBuy.setText("已购买");
                            tvBuy.setBackgroundResource(R.drawable.shape_tv_buy_default_bg);
                        }
                    }

                    // Free lessons count as bought for isBuy even when getIsBuy is 0.
                    if (weiKeInfoBean.getIsBuy() == 1 || weiKeInfoBean.getPrice() == 0) {
                        isBuy = true;
                    } else {
                        isBuy = false;
                    }

                    // The chapter list is replaced on every load, including the reload on resume,
                    // and the adapter highlight is reset to -1 while playIndex keeps its old
                    // value.
                    recordList = (ArrayList<WeiKeInfoBean.DirectoryBean>) weiKeInfoBean.getDirectory();
                    if (!isDestroyed()) {
                        Glide.with(this).load(weiKeInfoBean.getCoverFileUrl())
                                .placeholder(R.drawable.img_default).into(vedioBG);
                    }
                    if (recordList != null && recordList.size() > 0) {
                        weKeVedioListAdpter.setData(recordList);
                        weKeVedioListAdpter.setPalyIndex(-1);
                        // A lesson that is not bought gets a wide 333 by 115 px button, showing
                        // the buy image when the first chapter is locked and the try image when it
                        // is viewable; a bought lesson gets a 150 by 150 px play button.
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
                    // Each load switches back to the intro panel and hides the chapter list.
                    JJlayout.setVisibility(View.VISIBLE);
                    listRecord.setVisibility(View.GONE);

                    tvBookContentMore.setText("" + weiKeInfoBean.getRemark());
                    tvToast1.setText("作者：" + weiKeInfoBean.getAuthor());
                    // The server's collect state replaces any local value and sets the icon.
                    isCollent = weiKeInfoBean.getIsCollect();
                    if (isCollent == 0) {
                        imgCollent.setImageResource(R.drawable.icon_collect);
                    } else {
                        imgCollent.setImageResource(R.drawable.icon_store_highlight);
                    }
                }
                break;
            case 103://收藏
                // On success isCollent already holds the state that was sent, so 0 shows the plain
                // icon and 1 shows the highlighted icon with a toast.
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
    public void onCompleteFail(String error, int mark) {
        DialogUtil.dismissDialog();
        // A failed collect request flips the flag back, so it again matches the icon, which was
        // never changed.
        if (mark == 103) isCollent = isCollent == 0 ? 1 : 0;
    }

    private void bookCollent() {
        String date = getInterfaceUrl(11, 2004);
        Map<String, String> head = new HashMap<>();
        head.put("ver", getVersion());
        Map<String, String> map = new HashMap<>();
        map.put("ids", weikeID);
        // The flag goes out as the string "0" or "1".
        map.put("isCollect", isCollent + "");
        //post队列请求
        httpUtil.postHttpQueue(WeiKeVedioInfoActivity.this, map, date, 103, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onReceiveEvent(EventMessage message) {
        if (message == null) return;
        // Codes 1000, 1001, 1018 and 1019 share the lesson link to a platform as the cases show,
        // and 1015 reloads the details; any other code is ignored.
        switch (message.getCode()) {
            case 1000://qq
                share(SHARE_MEDIA.QQ, shareUrl, shareName, shareContent);
                break;
            case 1001:
                share(SHARE_MEDIA.WEIXIN, shareUrl, shareName, shareContent);
                break;
            case 1018://Zone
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

    private void share(SHARE_MEDIA media, String url, String title, String content) {
        // The share is a web link whose title is the lesson name; before the details have loaded,
        // shareName is still empty.
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setDescription(content);//描述
        web.setThumb(new UMImage(WeiKeVedioInfoActivity.this, R.drawable.share_logo));
        // Results arrive through onResult, onError and onCancel on this activity.
        new ShareAction(this).withMedia(web).setPlatform(media).setCallback(this).share();
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // The favourite target is matched by its enum name, and only it gets a toast here.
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
        // A failure toast is shown only for targets outside the listed set; failures from those
        // targets pass without a message.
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
            ToastUtils.ToastMsg(WeiKeVedioInfoActivity.this, share_media + " 分享失败啦", 0);
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtils.ToastMsg(WeiKeVedioInfoActivity.this, " 分享取消了", 0);
    }

    private void requestPermission() {
        // Settings.System.canWrite exists only from API 23, and the warning dialog about
        // brightness control is shown only when the app cannot yet write system settings.
        if (Build.VERSION.SDK_INT >= 23) {
            boolean b = Settings.System.canWrite(this);
            if (!b) {
                //弹出警告框
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle("提示");
                dialog.setMessage("视频播放调节亮度需要申请权限");
                //设置取消按钮
                dialog.setNegativeButton("取消", null);
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //使用Intent去请求权限
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The result of request code 100 reaches onActivityResult, which only
                        // passes results on to the share SDK.
                        startActivityForResult(intent, 100);
                    }
                });
                dialog.show();
            }
        }
    }

    @Override
    public String getVersion() {
        PackageManager packageManager = getPackageManager();
        String versionName = "";
        try {
            // If the package lookup fails, the empty string is returned.
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    private void showImg(int width, int height) {
        int imgHeight = 0;
        int wid = screenW - 80;
        // The width is screenW minus 80 px and the height keeps the image's aspect ratio: screenW
        // 1080 gives 1000, and an 800 by 400 image becomes 1000 by 500.
        imgHeight = height * wid / width;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(wid, imgHeight);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        imgJJ.setLayoutParams(params);
        Glide.with(WeiKeVedioInfoActivity.this).load(weiKeInfoBean.getImg())
                .placeholder(R.drawable.img_default).into(imgJJ);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The status bar colour is set on each start, including each return from another activity.
        changeStatusBarCustomer(false, R.color.vifrification);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK needs the activity result to finish a share that was sent to another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
