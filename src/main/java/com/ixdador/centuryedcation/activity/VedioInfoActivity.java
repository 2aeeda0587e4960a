/*
 * Shows the detail screen for one course and plays its chapters in an embedded video view. The
 * course id from the intent drives an info request (code 100), whose reply fills the price,
 * purchase, collect and intro views and the chapter list. Picking a chapter plays it from a local
 * file if one exists, else from its URL, and adds to the play counts in the log list that
 * MyApplication holds. That list is loaded from log.json at start and written back on destroy.
 * Playback UI runs through mHandler: a Timer checks buffering each second, a self-rescheduling
 * message moves the seek bar, and a delayed message hides the controls. Collect requests (code
 * 103), share events from EventBus and the fullscreen round trip (request code 1) share the same
 * fields.
 */
package com.ixdador.centuryedcation.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.adpter.WeKeVedioListAdpter;
import com.ixdador.centuryedcation.application.MyApplication;
import com.zalrino.core.utils.EventMessage;
import com.ixdador.centuryedcation.bean.LogBean;
import com.ixdador.centuryedcation.bean.WeiKeInfoBean;
import com.ixdador.centuryedcation.dialog.ShareDialog;
import com.ixdador.centuryedcation.fragment.ZalriNoFragment;
import com.ixdador.centuryedcation.utils.AppConfig;
import com.zalrino.core.utils.DialogUtil;
import com.ixdador.centuryedcation.utils.HttpUtil;
import com.ixdador.centuryedcation.utils.KingSoftParasJson;
import com.ixdador.centuryedcation.utils.NetUtils;
import com.ixdador.centuryedcation.utils.StringHelper;
import com.ixdador.centuryedcation.utils.ToastUtils;
import com.ixdador.centuryedcation.widgets.MyVideoView;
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
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类：册视频详情
 *
 */
public class VedioInfoActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener, AdapterView.OnItemClickListener, HttpUtil.OnQueueComplete, UMShareListener {
    /**
     * Message codes for mHandler: 1 hides the bottom controller bar and 2 refreshes the seek bar
     * and time label. The buffering check uses the literal 100, which differs from both.
     */
    private static final int HIDE_MEDIA_CONTROLLER = 1;
    private static final int CHANGE_SEKKBAR_PROGRESS = 2;
    @BindView(R.id.backLayout)
    RelativeLayout backLayout;
    @BindView(R.id.vedioBG)
    ImageView vedioBG;
    @BindView(R.id.imgMp)
    ImageView imgMp;
    @BindView(R.id.imgPDF)
    ImageView imgPDF;
    @BindView(R.id.imgShare)
    ImageView imgShare;
    @BindView(R.id.vv_dub_play)
    MyVideoView vv_play;
    @BindView(R.id.mediacontroller_play_pause)
    Button mediacontroller_play_pause;// 播放，暂停，重播按钮
    @BindView(R.id.mediacontroller_time_current)
    TextView mediacontroller_time_current;
    @BindView(R.id.mediacontroller_time_total)
    TextView mediacontroller_time_total;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.pb_dub_story)
    ProgressBar pb_dub_story;
    @BindView(R.id.home_search)
    TextView homeSearch;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.vName)
    TextView vName;
    @BindView(R.id.btnLayout)
    PercentLinearLayout btnLayout;
    @BindView(R.id.mnp4Layout)
    PercentRelativeLayout mnp4Layout;
    @BindView(R.id.tv_Price)
    TextView tvPrice;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.imgCollent)
    ImageView imgCollent;
    @BindView(R.id.mediacontroller_full)
    ImageView mediacontrollerFull;
    @BindView(R.id.mediacontroller_bottom_layout)
    PercentRelativeLayout mediacontroller_layout;
    /**
     * True once a touch has shown the controller bar; hide() changes the views only while this is
     * set, and always clears it.
     */
    private boolean mShowing = false;
    /**
     * Milliseconds; -1 means start at the beginning. onPrepared seeks here when it is set, and the
     * fullscreen hand-off and its result update it.
     */
    private int myVideoPosition = -1;//播放过程中退出当前时间
    private WeKeVedioListAdpter weKeVedioListAdpter;
    private String TAG = "PlayMp4Activity";
    /**
     * Replaced by the directory list from each info reply; its indexes match the list rows, so
     * onItemClick uses the row position directly.
     */
    private ArrayList<WeiKeInfoBean.DirectoryBean> recordList = new ArrayList<>();
    /**
     * Index into recordList of the chapter now loaded, -1 until one is chosen; onItemClick
     * compares against it to decide whether to reload.
     */
    private int playIndex = -1;
    @BindView(R.id.imgPlay)
    ImageView imgPlay;
    /**
     * Path or URL last given to the video view; while it is empty the fullscreen button does
     * nothing.
     */
    private String currentUrl = "";
    @BindView(R.id.img_JJ)
    ImageView imgJJ;
    @BindView(R.id.tv_playNum)
    TextView tvPlayNum;
    @BindView(R.id.title_layout)
    PercentRelativeLayout titleLayout;
    @BindView(R.id.head_layout)
    RelativeLayout headLayout;
    @BindView(R.id.right_layout)
    RelativeLayout rightLayout;
    @BindView(R.id.time_layout)
    PercentLinearLayout timeLayout;
    @BindView(R.id.JJlayout)
    PercentRelativeLayout JJlayout;
    @BindView(R.id.tvToast1)
    TextView tvToast1;
    @BindView(R.id.layoutToast)
    PercentRelativeLayout layoutToast;
    @BindView(R.id.tvBookContentMore)
    TextView tvBookContentMore;
    @BindView(R.id.listRecord)
    ListView listRecord;
    @BindView(R.id.tvJJ)
    TextView tvJJ;
    @BindView(R.id.tvList)
    TextView tvList;
    @BindView(R.id.back_sign)
    ImageView backSign;
    @BindView(R.id.right_layout1)
    RelativeLayout rightLayout1;
    private HttpUtil httpUtil;
    private String name = "";
    private String weikeID = "";
    private WeiKeInfoBean weiKeInfoBean;
    /**
     * Duration in milliseconds, recorded on prepare and when pausing for fullscreen.
     */
    private int videoDration;
    /**
     * 0 for not collected, 1 for collected. The click handler flips it before request 103 is sent,
     * and onCompleteFail flips it back if that request fails.
     */
    private int isCollent = 0;
    private ShareDialog shareDialog;
    private String shareUrl = "";//分享网址
    private String shareName = "";//分享标题
    private String shareContent = ""; //分享内容
    /**
     * True when the course is bought or its price is 0; passed on to PdfListActivity.
     */
    private boolean isBuy = false;
    /**
     * True while the user drags the seek bar, so setProgress leaves the thumb alone and the
     * refresh loop stops rescheduling.
     */
    private boolean mDragging;
    /**
     * Set by the first onPause and never cleared, so every later onResume reloads the course info.
     */
    private boolean isPause = false;
    /**
     * Created with no looper argument while the activity is built on the main thread, so every
     * message is handled on the UI thread where views may be touched.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                // Posted once a second by the Timer. The spinner shows whenever the view is not
                // playing while the timer runs, such as during prepare or buffering.
                case 100:
                    // 显示或者隐藏缓冲布局
                    if (vv_play.isPlaying()) {
                        pb_dub_story.setVisibility(View.GONE);
                    } else {
                        pb_dub_story.setVisibility(View.VISIBLE);
                    }
                    break;
                case HIDE_MEDIA_CONTROLLER:
                    hide();
                    break;
                case CHANGE_SEKKBAR_PROGRESS:
                    // Reschedules itself to land on the next whole second of playback. For
                    // example, at pos 3250 ms the delay is 1000 - 250 = 750 ms. The loop ends once
                    // the user drags or playback stops, and onPrepared, the play button and
                    // onStopTrackingTouch restart it.
                    int pos = setProgress();
                    if (!mDragging && vv_play.isPlaying()) {
                        msg = obtainMessage(CHANGE_SEKKBAR_PROGRESS);
                        sendMessageDelayed(msg, 1000 - (pos % 1000));
                    }
                    break;
                default:
                    break;
            }
        }

        ;
    };
    /**
     * Timer and task are created together and each stop site cancels and nulls both, so a fresh
     * pair can be made on the next play.
     */
    private Timer timer;
    private TimerTask task = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up each annotated
        // view by id in that layout.
        setContentView(R.layout.book_vedio_layout);
        ButterKnife.bind(this);
        // Paired with popActivity in onDestroy.
        MyApplication.getInstance().pushActivity(this);
        httpUtil = new HttpUtil();
        // Replies to postHttpQueue calls come back to onCompleteSu or onCompleteFail with the
        // request code passed in.
        httpUtil.setComplete(this);
        homeSearch.setText("微课详情");//视频详情
        // This course id is used for the info, collect, pay and PDF screens and the share link.
        weikeID = getIntent().getStringExtra("bookID");//微课ID
        weKeVedioListAdpter = new WeKeVedioListAdpter(this, 1);
        listRecord.setAdapter(weKeVedioListAdpter);
        listRecord.setOnItemClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        shareUrl = AppConfig.SHAREURL + weikeID;
        shareContent = "我在上教英语学习精彩微课视频哦，你也来看看吧。";
        // Loads the cached play log before the info request, so the shared list exists before any
        // chapter can be played.
        initLog();
        getInfo();
    }

    private void getInfo() {
        // The reply is handled by case 100 in onCompleteSu.
        String url = getInterfaceUrl(11, 2002);
        Map<String, String> p = new HashMap<>();
        p.put("weikeId", weikeID);
        Elog(TAG, "url " + url);
        httpUtil.postHttpQueue(this, p, url, 100, true);
    }

    @BindView(R.id.pdfLayout)
    PercentRelativeLayout pdfLayout;

    private void initLog() {
        // Reads log.json only when the shared list is null or empty, so a list already filled in
        // this process is kept. An empty file or one that parses to nothing leaves an empty list,
        // so later code can add to it.
        if (!(MyApplication.getInstance().getLogBeans() != null && MyApplication.getInstance().getLogBeans().size() != 0)) {
            String str = ZalriNoFragment.readCacheDate(ZalriNoFragment.logPath + "/log.json");
            ArrayList<LogBean> logBeans = new ArrayList<>();
            if (isEmty(str)) {
                MyApplication.getInstance().setLogBeans(logBeans);
            } else {
                ArrayList<LogBean> bookLogBeans = (ArrayList<LogBean>) KingSoftParasJson.getListByJson(str, LogBean.class);
                if (bookLogBeans != null && bookLogBeans.size() > 0) {
                    MyApplication.getInstance().setLogBeans(bookLogBeans);
                } else {
                    MyApplication.getInstance().setLogBeans(logBeans);
                }
            }
        }
    }

    /**
     * 加载数据
     */
    private void initView() {
        // The local copy is looked for under vedioPath with the last path segment of the video
        // URL. For example, a URL ending in "a/b/c1.mp4" maps to vedioPath + "/c1.mp4".
        if (recordList != null &&
                recordList.get(playIndex) != null) {
            String videoPath = ZalriNoFragment.vedioPath;
            String vpath = videoPath + "/" + recordList.get(playIndex).getVideoUrl().substring(
                    recordList.get(playIndex).getVideoUrl().lastIndexOf("/") + 1);
            name = recordList.get(playIndex).getResName();
            // A newly chosen chapter starts from 0 rather than from a position saved for an
            // earlier one.
            myVideoPosition = -1;
            // Stops the previous buffering poll and pending messages first; otherwise the old
            // timer keeps posting 100 while playVedio starts a second one.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (task != null) {
                task.cancel();
                task = null;
            }
            if (mHandler != null) {
                mHandler.removeMessages(100);
                mHandler.removeMessages(HIDE_MEDIA_CONTROLLER);
                mHandler.removeMessages(CHANGE_SEKKBAR_PROGRESS);
            }
            // Entry for this chapter with one play and today's date, added only if no existing
            // entry is updated.
            LogBean logBean = new LogBean();
            logBean.setResId(recordList.get(playIndex).getResId());
            logBean.setType(2);
            logBean.setPlayCount(1);
            logBean.setBookType(1);
            logBean.setDateNow(MyApplication.getDateNow());
            // The first entry with the same resId for which compareDateNow() returns false gets
            // its count raised by one; if none is found, the new entry is appended.
            boolean isFind = false;
            if (MyApplication.getInstance().getLogBeans() == null) {
                ArrayList<LogBean> logBeans = new ArrayList<>();
                MyApplication.getInstance().setLogBeans(logBeans);
            }
            for (LogBean bean : MyApplication.getInstance().getLogBeans()) {
                if (bean.getResId().equals(recordList.get(playIndex).getResId())) {
                    if (!bean.compareDateNow()) {
                        bean.setPlayCount(bean.getPlayCount() + 1);
                        isFind = true;
                        break;
                    }
                }
            }
            if (!isFind) {
                MyApplication.getInstance().getLogBeans().add(logBean);
            }

            // The local file is used first. Otherwise the URL is streamed if a network is
            // connected, with a size warning toast when NetUtils.is3rd reports true. With no
            // network, fullscreen is disabled and any playback is paused.
            if (new File(vpath).exists()) {//如果本地存在
                Elog(TAG, "本地播放");
                playVedio(vpath);
            } else {
                if (NetUtils.netState(getApplicationContext())) {
                    if (NetUtils.is3rd(this)) {
                        ToastUtils.showToastMsg(this, "视频较大，建议连接WIFI观看");
                    }
                    playVedio(recordList.get(playIndex).getVideoUrl());//视频播放路径
                } else {
                    mediacontrollerFull.setEnabled(false);
                    if (vv_play.isPlaying()) {
                        vv_play.pause();
                    }
                    ToastUtils.showToast(this, "网络未连接，请检查网络链接状态");
                }
            }
        }
    }


    private void playVedio(String url) {
        Elog(TAG, "URL " + url);
        // Kept so fullscreen and onActivityResult can reload the same source.
        this.currentUrl = url;
        mediacontrollerFull.setEnabled(true);
        vv_play.setVideoPath(url);
        // Timer runs on its own thread, so it only posts message 100 and mHandler does the view
        // work on the main thread; period 1000 ms, first run at once.
        timer = new Timer();
        //配置一个timertask
        task = new TimerTask() {
            @Override
            public void run() {
                //2:发送一个消息
                mHandler.sendEmptyMessage(100);
            }
        };
        //3:将timertask交给timer
        timer.schedule(task, 0, 1000);
        // Listeners are set again on each play; each setter replaces the one set before.
        initListener();
    }

    private void initListener() {
        // Each touch toggles the controller bar. Showing it schedules a hide after 2000 ms, and
        // hiding it by touch drops that pending hide. Returning false lets the event go on to the
        // view's own handling.
        vv_play.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int y = (int) event.getRawY();
                int x = (int) event.getRawX();
                Elog(TAG, "onTouch -> X = " + x + "; y = " + y);
                if (mediacontroller_layout.getVisibility() == View.GONE) {
                    mediacontroller_layout.setVisibility(View.VISIBLE);
                    mShowing = true;
                    if (vv_play != null) {
                        mediacontroller_play_pause.setVisibility(View.VISIBLE);
                    }
                    Message msg = mHandler.obtainMessage(HIDE_MEDIA_CONTROLLER);
                    mHandler.sendMessageDelayed(msg, 2000);
                } else if (mediacontroller_layout.getVisibility() == View.VISIBLE) {
                    mediacontroller_layout.setVisibility(View.GONE);
                    mShowing = false;
                    if (vv_play.isPlaying()) {
                        mediacontroller_play_pause.setVisibility(View.GONE);
                    } else if (!vv_play.isPlaying()) {
                        mediacontroller_play_pause.setVisibility(View.VISIBLE);
                    }
                    if (mHandler.hasMessages(HIDE_MEDIA_CONTROLLER))
                        mHandler.removeMessages(HIDE_MEDIA_CONTROLLER);
                }
                return false;
            }
        });
        // Rewinds to 0 and shows the play button. It also stops the buffering poll so the spinner
        // isn't shown for a finished video. The progress loop ends by itself because isPlaying is
        // now false.
        vv_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Elog(TAG, "setOnCompletionListener come");
                vv_play.seekTo(0);
                seekBar.setProgress(0);
                mediacontroller_play_pause.setBackgroundResource(R.drawable.dub_mediacontroller_play);
                mediacontroller_play_pause.setVisibility(View.VISIBLE);
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                if (task != null) {
                    task.cancel();
                    task = null;
                }
            }
        });
        // Rewinds and shows the play icon; returning false marks the error as not handled by this
        // listener.
        vv_play.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                vv_play.seekTo(0);
                mediacontroller_play_pause.setBackgroundResource(R.drawable.dub_mediacontroller_play);
                Elog(TAG, "MediaPlayer Error");
                return false;
            }
        });
        // Once the source is ready, hides the spinner, shows the total time, starts the progress
        // loop and starts playback, seeking first to a saved position if there is one.
        vv_play.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(final MediaPlayer mp) {
                Elog(TAG, "setOnPreparedListener come");
                pb_dub_story.setVisibility(View.GONE);
                mediacontroller_time_total.setText(StringHelper.stringForTime(vv_play.getDuration()));
                // Progress is in thousandths of the duration; for example, 30000 ms into a 120000
                // ms video gives 250.
                seekBar.setMax(1000);
                mHandler.sendEmptyMessage(CHANGE_SEKKBAR_PROGRESS);
                mediacontroller_play_pause.setBackgroundResource(R.drawable.dub_mediacontroller_pause);
                mediacontroller_play_pause.setVisibility(View.GONE);
                videoDration = mp.getDuration();
                if (myVideoPosition != -1) {
                    vv_play.seekTo(myVideoPosition);
                    vv_play.start();
                } else
                    vv_play.start();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks that the screen has gone to the background, so onResume reloads the info.
        isPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads price, purchase and collect state each time the screen returns from the
        // background.
        if (isPause) {
            getInfo();
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped before mHandler is cleared, and pending messages are removed so
        // none run against a destroyed screen.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (mHandler != null) {
            mHandler.removeMessages(100);
            mHandler.removeMessages(HIDE_MEDIA_CONTROLLER);
            mHandler.removeMessages(CHANGE_SEKKBAR_PROGRESS);
            mHandler = null;
        }
        if (vv_play != null) {
            if (vv_play.isPlaying())
                vv_play.pause();
            vv_play.stopPlayback();
        }
        // Writes the play-count list to log.json as JSON; initLog reads it back on the next start.
        if (MyApplication.getInstance().getLogBeans() != null) {
            String str = new Gson().toJson(MyApplication.getInstance().getLogBeans());
            ZalriNoFragment.saveFile(str, ZalriNoFragment.logPath + "/log.json");
        }
        MyApplication.getInstance().popActivity(this);
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
        super.onDestroy();
    }

    @OnClick({R.id.imgMp, R.id.pdfLayout, R.id.imgPlay, R.id.mediacontroller_full, R.id.tvList, R.id.tvJJ, R.id.tvBuy, R.id.head_layout, R.id.right_layout1, R.id.mediacontroller_play_pause, R.id.right_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mediacontroller_play_pause:
            case R.id.imgPlay:
                // Taps are ignored while the buffering spinner is showing.
                if (pb_dub_story.getVisibility() != View.VISIBLE) {

                    // The poll is stopped on both branches; the resume branch creates a new timer.
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    if (task != null) {
                        task.cancel();
                        task = null;
                    }
                    // 切换成暂停视频
                    if (vv_play != null) {
                        if (vv_play.isPlaying()) {
                            vv_play.pause();
                            //更新文本
                            mHandler.removeMessages(CHANGE_SEKKBAR_PROGRESS);
                            mediacontroller_play_pause.setBackgroundResource(R.drawable.dub_mediacontroller_play);
                            imgPlay.setBackgroundResource(R.drawable.dub_mediacontroller_play);
                            mediacontroller_play_pause.setVisibility(View.VISIBLE);
                        } else {
                            // 切换成播放视频
                            vv_play.start();
                            //更新文本
                            mHandler.sendEmptyMessage(CHANGE_SEKKBAR_PROGRESS);
                            mediacontroller_play_pause.setBackgroundResource(R.drawable.dub_mediacontroller_pause);
                            imgPlay.setBackgroundResource(R.drawable.dub_mediacontroller_pause);
                            mediacontroller_play_pause.setVisibility(View.GONE);
                            timer = new Timer();
                            //配置一个timertask
                            task = new TimerTask() {
                                @Override
                                public void run() {
                                    //2:发送一个消息
                                    mHandler.sendEmptyMessage(100);
                                }
                            };
                            //3:将timertask交给timer
                            timer.schedule(task, 0, 1000);

                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "视频加载中", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.imgMp:
                // Starts the first chapter only if its isView is 1; otherwise shows the buy_vip
                // string.
                if (recordList != null && recordList.size() > 0) {
                    playIndex = 0;
                    if (recordList.get(0).getIsView() == 1) {
                        imgMp.setVisibility(View.GONE);
                        vedioBG.setVisibility(View.GONE);
                        initView();
                        weKeVedioListAdpter.setPalyIndex(playIndex);
                        Message msg = mHandler.obtainMessage(HIDE_MEDIA_CONTROLLER);
                        mHandler.sendMessageDelayed(msg, 2000);
                    } else {
                        ToastUtils.showToastMsg(this, "" + getResources().getString(R.string.buy_vip));
                    }
                }
                break;
            case R.id.mediacontroller_full:
                // Pauses and records the position so the fullscreen screen can continue from it;
                // request code 1 is matched in onActivityResult.
                if (vv_play.isPlaying()) {
                    vv_play.pause();
                    videoDration = vv_play.getDuration();
                }
                if (!currentUrl.equals("")) {
                    Intent intent = new Intent(this, FullScreenActivity.class);
                    intent.putExtra("path", currentUrl);
                    myVideoPosition = vv_play.getCurrentPosition();
                    intent.putExtra("time", myVideoPosition);
                    intent.putExtra("name", name);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.pdfLayout:
                // Opens the PDF list only after the info reply has arrived, passing the purchase
                // state.
                if (weiKeInfoBean != null)
                    startActivity(new Intent(this, PdfListActivity.class).
                            putExtra("weikeID", weikeID).
                            putExtra("isBuy", isBuy).
                            putExtra("bookName", weiKeInfoBean.getWeikeName() + "").
                            putExtra("type", 1));
                break;
            case R.id.head_layout:
                finish();
                break;
            case R.id.tvBuy:
                if (weiKeInfoBean != null) {
                    // Opens the pay screen with type "2" and the price as a string.
                    Intent intent = new Intent(this, WeiXinPayActivity.class);
                    intent.putExtra("id", weikeID);
                    intent.putExtra("type", "2");
                    intent.putExtra("price", weiKeInfoBean.getPrice() + "");
                    intent.putExtra("title", weiKeInfoBean.getWeikeName());
                    startActivity(intent);
                }
                break;
            case R.id.right_layout:
                // The share dialog is made on first use and reused; each tap toggles it.
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(this);
                }
                if (shareDialog.isShowing()) {
                    shareDialog.dismiss();
                } else
                    shareDialog.showDialog();
                break;
            case R.id.right_layout1:
                // Flips the collect flag before the request so bookCollent sends the new value;
                // onCompleteFail reverts it.
                if (isCollent == 0) {
                    isCollent = 1;
                } else {
                    isCollent = 0;
                }
                bookCollent();
                break;
            case R.id.tvJJ:
                // Switches between the chapter list tab and the intro tab, colouring the active
                // label.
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

    /**
     * Run by HIDE_MEDIA_CONTROLLER 2000 ms after the bar is shown. The play button stays visible
     * only while the video is not playing.
     */
    public void hide() {
        if (mShowing) {
            mediacontroller_layout.setVisibility(View.GONE);
            if (vv_play != null) {
                if (vv_play.isPlaying()) {
                    mediacontroller_play_pause.setVisibility(View.GONE);
                } else if (!vv_play.isPlaying()) {
                    mediacontroller_play_pause.setVisibility(View.VISIBLE);
                }
            }
        }
        mShowing = false;
    }

    /**
     * Returns the playback position in milliseconds, which the handler uses for its next delay;
     * returns 0 while dragging or with no view.
     */
    private int setProgress() {
        if (vv_play == null || mDragging) {
            return 0;
        }

        int position = vv_play.getCurrentPosition();
        int duration = vv_play.getDuration();
        if (seekBar != null) {
            // Before preparation the duration may be 0 or less, so the bar is left alone and only
            // the time label is set.
            if (duration > 0) {
                // use long to avoid overflow
                long pos = 1000L * position / duration;
                seekBar.setProgress((int) pos);
            }
        }
        if (mediacontroller_time_current != null) {
            mediacontroller_time_current.setText(StringHelper.stringForTime(position));
        }

        return position;
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for user drags and for setProgress updates alike, turning thousandths back into
        // milliseconds for the label. For example, progress 250 of a 120000 ms video shows 30000
        // ms.
        long duration = vv_play.getDuration();
        long newposition = (duration * progress) / 1000L;

        mediacontroller_time_current.setText(StringHelper.stringForTime((int) newposition));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Pauses and stops the refresh loop so the thumb follows the finger rather than playback.
        mDragging = true;
        mHandler.removeMessages(CHANGE_SEKKBAR_PROGRESS);
        if (vv_play != null && vv_play.isPlaying()) {
            vv_play.pause();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekbar) {
        mDragging = false;
        // Converts the released thumb to milliseconds, seeks there, ensures playback runs, then
        // restarts the progress loop.
        int progress = seekbar.getProgress();
        long duration = vv_play.getDuration();
        if (vv_play != null) {
            if (!vv_play.isPlaying()) {
                vv_play.start();
            }
            long newposition = (duration * progress) / 1000L;
            vv_play.seekTo((int) newposition);
        }
        mHandler.sendEmptyMessage(CHANGE_SEKKBAR_PROGRESS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the share SDK so its share callbacks can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Result from fullscreen: takes the returned "time", keeps the previous value if absent,
        // and clamps negatives to 0. It then reloads currentUrl and seeks to that position.
        if (requestCode == 1 && data != null) {
            myVideoPosition = data.getIntExtra("time", myVideoPosition);
            Elog(TAG, "onActivityResult " + myVideoPosition);
            if (myVideoPosition < 0) {
                myVideoPosition = 0;
            }
            if (vv_play != null) {
                Elog(TAG, "TIME = > " + videoDration);
                vv_play.stopPlayback();
                vv_play.setVideoPath(currentUrl);
                vv_play.requestFocus();
                vv_play.start();
                vv_play.seekTo(myVideoPosition);
            } else {
                Elog(TAG, "onActivityResult 22 ");
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Elog(TAG, "onItemClick " + playIndex + ";position = " + i);
        // A chapter with isView 0 can't be played; a toast shows the buy_vip string.
        if (recordList.get(i).getIsView() == 0) {
            ToastUtils.showToastMsg(this, "" + getResources().getString(R.string.buy_vip));
        } else {

            if (imgMp != null) {
                imgMp.setVisibility(View.GONE);
            }
            vedioBG.setVisibility(View.GONE);
            // A different chapter reloads and plays at once. Tapping the current chapter reloads
            // it only when it is not playing, so a chapter that is playing isn't restarted.
            if (playIndex != i) {
                playIndex = i;
                weKeVedioListAdpter.setPalyIndex(i);
                initView();
                Message msg = mHandler.obtainMessage(HIDE_MEDIA_CONTROLLER);
                mHandler.sendMessageDelayed(msg, 2000);
            } else {
                try {
                    if (vv_play != null && !vv_play.isPlaying()) {
                        initView();
                        Message msg = mHandler.obtainMessage(HIDE_MEDIA_CONTROLLER);
                        mHandler.sendMessageDelayed(msg, 2000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


        }
    }

    @Override
    public void onCompleteSu(String response, int code) {
        // Closes the loading dialog before handling any reply code.
        DialogUtil.dismissDialog();
        switch (code) {
            case 100:
                // A reply that doesn't parse leaves the screen unchanged.
                weiKeInfoBean = (WeiKeInfoBean) KingSoftParasJson.getObjectByJson(response, WeiKeInfoBean.class);
                if (weiKeInfoBean != null) {
                    vName.setText("" + weiKeInfoBean.getWeikeName());
                    shareName = weiKeInfoBean.getWeikeName();
                    tvPlayNum.setText("播放" + weiKeInfoBean.getPlayCount());
                    if (!isDestroyed()) {
                        Glide.with(this).load(weiKeInfoBean.getImg()).placeholder(R.drawable.img_default).into(imgJJ);
                    }
                    // Not bought: the buy label and the price are shown. Bought and free: both are
                    // hidden. Bought with a price: a bought label is shown.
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
                    // The course counts as bought when it is paid for or costs 0.
                    if (weiKeInfoBean.getIsBuy() == 1 || weiKeInfoBean.getPrice() == 0) {
                        isBuy = true;
                    } else {
                        isBuy = false;
                    }

                    // Replaces the chapter list on each reload, and the list rows drop their
                    // highlighted row.
                    recordList = (ArrayList<WeiKeInfoBean.DirectoryBean>) weiKeInfoBean.getDirectory();
                    if (!isDestroyed()) {
                        Glide.with(this).load(weiKeInfoBean.getCoverFileUrl()).placeholder(R.drawable.img_default).into(vedioBG);
                    }
                    if (recordList != null && recordList.size() > 0) {
                        weKeVedioListAdpter.setData(recordList);
                        weKeVedioListAdpter.setPalyIndex(-1);
                        // Not bought: the overlay shows a buy or a try-play image, depending on
                        // the first chapter's isView, sized 333 by 115 pixels. Bought: a 150 by
                        // 150 play image. Both are centred.
                        if (weiKeInfoBean.getIsBuy() == 0) {
                            if (recordList.get(0).getIsView() == 0) {
                                imgMp.setBackgroundResource(R.drawable.buy);
                            } else {
                                imgMp.setBackgroundResource(R.drawable.try_play);
                            }
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(333, 115);
                            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                            pb_dub_story.setVisibility(View.GONE);
                            imgMp.setScaleType(ImageView.ScaleType.FIT_XY);
                            imgMp.setLayoutParams(layoutParams);
                        } else {

                            imgMp.setBackgroundResource(R.drawable.play_mp);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(150, 150);
                            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                            pb_dub_story.setVisibility(View.GONE);
                            imgMp.setScaleType(ImageView.ScaleType.FIT_XY);
                            imgMp.setLayoutParams(layoutParams);
                        }
                    }
                    // Each reload shows the intro tab and hides the chapter list.
                    JJlayout.setVisibility(View.VISIBLE);
                    listRecord.setVisibility(View.GONE);
                    tvBookContentMore.setText(weiKeInfoBean.getRemark() + "");
                    tvToast1.setText("作者：" + weiKeInfoBean.getAuthor());
                    // The collect flag and icon are taken from the server.
                    isCollent = weiKeInfoBean.getIsCollect();
                    if (isCollent == 0) {
                        imgCollent.setImageResource(R.drawable.icon_collect);
                    } else {
                        imgCollent.setImageResource(R.drawable.icon_store_highlight);

                    }
                }
                break;
            // The icon follows isCollent, which was already flipped before the request; the
            // success toast is shown only when the course is now collected.
            case 103:
                if (isCollent == 0) {
                    imgCollent.setImageResource(R.drawable.icon_collect);
                } else {
                    ToastUtils.showToast(this, "收藏成功");
                    imgCollent.setImageResource(R.drawable.icon_store_highlight);
                }
                break;
        }

    }

    @Override
    public void onCompleteFail(String response, int code) {
        DialogUtil.dismissDialog();
        // Only a failed collect request is undone; the icon was never changed, so it still matches
        // the restored flag.
        if (code == 103) {
            isCollent = isCollent == 0 ? 1 : 0;
        }
    }

    private void bookCollent() {
        // Sends the course id and the new collect value; the reply is handled by case 103.
        String url = getInterfaceUrl(11, 2004);
        Map<String, String> pp = new HashMap<>();
        pp.put("ver", getVersion());
        Map<String, String> p = new HashMap<>();
        p.put("ids", weikeID);
        p.put("isCollect", isCollent + "");
        httpUtil.postHttpQueue(this, p, url, 103, true);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
        // Codes 1000, 1001, 1019 and 1018 share to SHARE_MEDIA.QQ, WEIXIN, WEIXIN_CIRCLE and QZONE
        // in turn; 1015 reloads the course info.
        if (eventMessage != null) {
            switch (eventMessage.getCode()) {
                case 1000:
                    share(SHARE_MEDIA.QQ, shareUrl, shareName, shareContent);
                    break;
                case 1001:
                    share(SHARE_MEDIA.WEIXIN, shareUrl, shareName, shareContent);
                    break;
                case 1019:
                    share(SHARE_MEDIA.WEIXIN_CIRCLE, shareUrl, shareName, shareContent);
                    break;
                case 1018:
                    share(SHARE_MEDIA.QZONE, shareUrl, shareName, shareContent);
                    break;
                case 1015:
                    getInfo();
                    break;
            }

        }
    }

    //分享开始
    private void share(SHARE_MEDIA share_media, String url, String title, String content) {

        // Shares a web link with the course name as title, the fixed text as description and the
        // app logo as thumbnail; this activity receives the result callbacks.
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setDescription(content);//描述
        web.setThumb(new UMImage(this, R.drawable.app_logo));  //缩略图
        new ShareAction(this).withMedia(web)
                .setPlatform(share_media)
                .setCallback(this)
                .share();
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {

        // A toast is shown only for the WEIXIN_FAVORITE target.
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

        // A failure toast is shown for every target except those listed.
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
            ToastUtils.ToastMsg(this, share_media + " 分享失败啦", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        // Every cancelled share shows the same toast, whatever the target.
        ToastUtils.ToastMsg(this, " 分享取消了", Toast.LENGTH_SHORT);
    }
}
