/*
 * Plays a book's companion videos and queues them for download. The BookBean from the launching
 * intent fills two adapters over the same record list: one for playback and one for the download
 * panel. A single onItemClick serves both and picks its action from the panel's visibility.
 * Playback uses the local file when it exists and streams the record URL otherwise. A one-second
 * Timer posts message 100 to mHandler to toggle the loading spinner, while self-rescheduling
 * CHANGE_SEKKBAR_PROGRESS messages move the seek bar. Per-record play and download counts live in
 * the application-wide LogBean list, loaded from log.json on create and saved on destroy.
 */
package com.ixdador.centuryedcation.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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

import com.google.gson.Gson;
import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.adpter.RecordListAdpter;
import com.ixdador.centuryedcation.application.MyApplication;
import com.ixdador.centuryedcation.bean.BookBean;
import com.ixdador.centuryedcation.bean.DownLoadBean;
import com.ixdador.centuryedcation.bean.LogBean;
import com.ixdador.centuryedcation.fragment.ZalriNoFragment;
import com.ixdador.centuryedcation.utils.DownLoadFileUtil;
import com.ixdador.centuryedcation.utils.KingSoftParasJson;
import com.ixdador.centuryedcation.utils.NetUtils;
import com.ixdador.centuryedcation.utils.StringHelper;
import com.ixdador.centuryedcation.utils.ToastUtils;
import com.ixdador.centuryedcation.widgets.MyVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class PlayMp4Activity extends BaseActivity implements SeekBar.OnSeekBarChangeListener,
        AdapterView.OnItemClickListener, DownLoadFileUtil.onFileCompleteListener {

    /**
     * Message codes for mHandler; the spinner poll uses the literal 100 instead of a named
     * constant.
     */
    private final static int HIDE_MEDIA_CONTROLLER = 1;
    /**
     * Posted once on prepare or resume; handleMessage reposts it about once per second while the
     * video plays and no drag is in progress.
     */
    private final static int CHANGE_SEKKBAR_PROGRESS = 2;
    @BindView(R.id.right_layout)
    RelativeLayout rightLayout;
    @BindView(R.id.vv_dub_play)
    MyVideoView vv_play;
    @BindView(R.id.mediacontroller_play_pause)
    Button mediacontroller_play_pause;
    @BindView(R.id.mediacontroller_time_total)
    TextView mediacontroller_time_total;
    @BindView(R.id.mediacontroller_time_current)
    TextView mediacontroller_time_current;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.pb_dub_story)
    ProgressBar pb_dub_story;
    @BindView(R.id.mediacontroller_bottom_layout)
    PercentRelativeLayout mediacontroller_layout;
    @BindView(R.id.mediacontroller_full)
    ImageView mediacontrollerFull;
    @BindView(R.id.vedioList)
    ListView vedioList;
    @BindView(R.id.imgPlay)
    ImageView imgPlay;
    @BindView(R.id.imgDel)
    ImageView imgDel;
    @BindView(R.id.goDowning)
    TextView goDowning;
    @BindView(R.id.listRecord)
    ListView listRecord;
    @BindView(R.id.downTitle)
    PercentRelativeLayout downTitle;
    @BindView(R.id.downLaoyt)
    PercentRelativeLayout downLaoyt;
    @BindView(R.id.head_layout)
    RelativeLayout headLayout;
    @BindView(R.id.imgMp)
    ImageView imgMp;
    @BindView(R.id.layoutToast)
    PercentRelativeLayout layoutToast;
    @BindView(R.id.title_layout)
    PercentRelativeLayout titleLayout;
    @BindView(R.id.time_layout)
    PercentLinearLayout timeLayout;
    @BindView(R.id.line5)
    View line5;
    @BindView(R.id.line6)
    View line6;
    @BindView(R.id.line7)
    View line7;
    @BindView(R.id.back_sign)
    ImageView backSign;
    @BindView(R.id.home_search)
    TextView homeSearch;
    @BindView(R.id.toastLayout)
    PercentRelativeLayout toastLayout;
    private String TAG = "PlayMp4Activity";
    private final String url2 = "http://bvideo.spriteapp.cn/video/2016/0704/577a4c29e1f14_wpd.mp4";
    /**
     * Poll timer and its task are replaced on every (re)start of playback, so each start path
     * first cancels the old pair to keep only one timer posting message 100.
     */
    private TimerTask task;
    private Timer timer;
    /**
     * True while the bottom controller was shown by a touch; hide() only acts when it is set.
     */
    private boolean mShowing = false;
    /**
     * Set for the duration of a seek bar drag so setProgress and the progress loop stop
     * overwriting the user's position.
     */
    private boolean mDragging;
    /**
     * Target state of the download panel for the running animation: true means opening, false
     * means it is set GONE when the animation ends.
     */
    boolean visiable = false;
    private int videoDration;
    private View palyLayout;
    /**
     * Resume point in milliseconds; -1 means onPrepared starts from the beginning, any other value
     * is sought to before start.
     */
    private int myVideoPosition = -1;
    private RecordListAdpter adpter;
    private ArrayList<BookBean.recordBean> list = new ArrayList<>();
    private BookBean bookBean;
    /**
     * Index into list of the item being played; it must be a valid index before any
     * list.get(playIndex) call.
     */
    private int playIndex = -1;
    private int downIndex = 0;
    private RecordListAdpter downAdpter;
    /**
     * Last path or URL given to playVedio, reused for fullscreen and for reloading after returning
     * from it.
     */
    private String currentUrl = "";
    private String name = "";
    /**
     * 1 marks a purchased book; together with a zero price it unlocks every item, otherwise only
     * audition items play.
     */
    private int isBuy = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paly_vedio_layout);
        ButterKnife.bind(this);
        MyApplication.getInstance().pushActivity(this);
        // Registers for download completion callbacks; onDestroy clears the listener again with
        // null.
        DownLoadFileUtil.getInstance().setFileCompleteListener(this);
        // Creates the video directory up front so later local path checks and downloads have a
        // parent folder.
        File file = new File(ZalriNoFragment.vedioPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        homeSearch.setText("配套视频");
        palyLayout = findViewById(R.id.palyLayout);
        Intent intent = getIntent();
        bookBean = (BookBean) intent.getSerializableExtra("BookBean");
        playIndex = intent.getIntExtra("palyIndex", 0);
        adpter = new RecordListAdpter(PlayMp4Activity.this, 5);
        listRecord.setAdapter(adpter);
        listRecord.setOnItemClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        // Loads the shared log list before any playback or download can add entries to it.
        initLog();
        downAdpter = new RecordListAdpter(PlayMp4Activity.this, 2);
        vedioList.setAdapter(downAdpter);
        vedioList.setOnItemClickListener(this);
        if (bookBean != null) {
            isBuy = bookBean.getIsBuy();
            list = bookBean.getWeikes();
            // Purchased or free books show every item as unlocked in the playback list.
            if (isBuy == 1 || bookBean.getPrice() == 0) {
                adpter.setVip(true);
            } else {
                adpter.setVip(false);
            }
            if (list != null && list.size() > 0) {
                adpter.setData(list);
                downAdpter.setData(list);
                // The overlay shows the buy image when the selected item has audition flag 0 and
                // the try-play image otherwise; playback does not start here but only from an
                // overlay or list tap.
                if (list.get(playIndex).getIsAudition() == 0) {
                    imgMp.setBackgroundResource(R.drawable.buy);
                } else {
                    imgMp.setBackgroundResource(R.drawable.try_play);
                }
                // Fixed 333 by 115 pixel size, centred in the parent, with FIT_XY stretching the
                // image to it.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(333, 115);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                pb_dub_story.setVisibility(View.GONE);
                imgMp.setScaleType(ImageView.ScaleType.FIT_XY);
                imgMp.setLayoutParams(params);
            }
        }
    }

    /**
     * Fills the shared log list from log.json only when it is null or empty, so a list already
     * held in memory wins over the file.
     */
    private void initLog() {
        if (MyApplication.getInstance().getLogBeans() == null || MyApplication.getInstance().getLogBeans().size() == 0) {
            String jsonData = ZalriNoFragment.readCacheDate(ZalriNoFragment.logPath + "/log.json");
            ArrayList<LogBean> beanArrayList = new ArrayList<>();
            if (isEmty(jsonData)) {
                MyApplication.getInstance().setLogBeans(beanArrayList);
            } else {
                beanArrayList = KingSoftParasJson.getListByJson(jsonData, LogBean.class);
                // A missing or unparseable file and an empty array both end up as an empty list,
                // so later code can always add to it.
                if (beanArrayList == null || beanArrayList.size() <= 0) {
                    MyApplication.getInstance().setLogBeans(new ArrayList<LogBean>());
                } else {
                    MyApplication.getInstance().setLogBeans(beanArrayList);
                }
            }
        }

    }

    private void initView() {
        // Stops early when there is no list or the chosen entry is null.
        if (list == null || list.get(playIndex) == null) {
            return;
        }
        // Local copy path is the video folder plus the URL's last path segment, e.g. a URL ending
        // in "/x/lesson1.mp4" maps to vedioPath + "/lesson1.mp4"; the download branch builds the
        // same path.
        String path = ZalriNoFragment.vedioPath + "/" + list.get(playIndex).getRecordUrl().substring(list.get(playIndex).getRecordUrl().lastIndexOf("/") + 1);
        name = list.get(playIndex).getRecordName();
        // Reset so a new item starts at 0 ms instead of a position saved for the previous item.
        myVideoPosition = -1;
        // Stops the previous poll timer and drops pending messages before new playback, otherwise
        // two timers would post message 100 and old hide or progress messages would fire against
        // the new video.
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
        //记录日志
        LogBean logBean = new LogBean();
        logBean.setResId(list.get(playIndex).getRecordId());
        // Type 2 and book type 0 tag this as a video play entry with an initial count of 1.
        logBean.setType(2);
        logBean.setPlayCount(1);
        logBean.setBookType(0);
        logBean.setDateNow(MyApplication.getDateNow());
        if (MyApplication.getInstance().getLogBeans() == null) {
            ArrayList<LogBean> logBeen = new ArrayList<>();
            MyApplication.getInstance().setLogBeans(logBeen);
        }
        boolean isPlay = false;
        // An existing entry for the same record whose compareDateNow() returns false has its play
        // count incremented; otherwise the new entry is appended.
        for (LogBean bean : MyApplication.getInstance().getLogBeans()) {
            if (bean.getResId().equals(list.get(playIndex).getRecordId())) {
                if (!bean.compareDateNow()) {
                    bean.setPlayCount(bean.getPlayCount() + 1);
                    isPlay = true;
                    break;
                }
            }
        }
        if (!isPlay) {
            MyApplication.getInstance().getLogBeans().add(logBean);
        }
        //日志记录完毕
        if (new File(path).exists()) {
            playVedio(path);
        } else {
            if (NetUtils.netState(getApplicationContext())) {
                if (NetUtils.is3rd(this)) {
                    ToastUtils.showToastMsg(this, "视频较大，建议连接WIFI观看");
                }
                playVedio(list.get(playIndex).getRecordUrl());
            } else {
                // Offline with no local copy: fullscreen is disabled and any running video is
                // paused instead of starting a new one.
                mediacontrollerFull.setEnabled(false);
                if (vv_play.isPlaying()) {
                    vv_play.pause();
                }
                ToastUtils.showToast(this, "网络未连接，请检查网络链接状态");
            }
        }
    }

    /**
     * 播放视频
     *
     * @param url 播放地址
     */
    private void playVedio(String url) {
        currentUrl = url;
        mediacontrollerFull.setEnabled(true);
        // Starts loading the source; the prepared listener set in initListener then starts
        // playback.
        vv_play.setVideoPath(url);
        //播放线程监听
        timer = new Timer();
        // Posts message 100 every 1000 ms from now so the spinner tracks whether the view is
        // actually playing.
        task = new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(100);
            }
        };
        timer.schedule(task, 0, 1000);
        // Listeners are set again on each play so they always act on the current video.
        initListener();
    }

    private void initListener() {
        vv_play.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch toggles the controller: showing it schedules an automatic hide after
                // 2000 ms, hiding it cancels that pending hide.
                if (mediacontroller_layout.getVisibility() == View.GONE) {
                    mediacontroller_layout.setVisibility(View.VISIBLE);
                    mShowing = true;
                    if (vv_play != null) {
                        mediacontroller_play_pause.setVisibility(View.VISIBLE);
                    }
                    Message message = mHandler.obtainMessage(HIDE_MEDIA_CONTROLLER);
                    mHandler.sendMessageDelayed(message, 2000);
                } else if (mediacontroller_layout.getVisibility() == View.VISIBLE) {
                    mediacontroller_layout.setVisibility(View.GONE);
                    mShowing = false;
                    // The centre play button stays visible while paused so playback can be resumed
                    // with the controller hidden.
                    if (vv_play.isPlaying()) {
                        mediacontroller_play_pause.setVisibility(View.GONE);
                    } else if (!vv_play.isPlaying()) {
                        mediacontroller_play_pause.setVisibility(View.VISIBLE);
                    }

                    if (mHandler.hasMessages(HIDE_MEDIA_CONTROLLER)) {
                        mHandler.removeMessages(HIDE_MEDIA_CONTROLLER);
                    }
                }

                // Returning false leaves the touch event unconsumed.
                return false;
            }
        });
        vv_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion the video is rewound and the poll timer stopped, otherwise message
                // 100 would keep showing the spinner for a finished, non-playing video.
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
        vv_play.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // On error the video is rewound and the button shows the play icon; the false
                // return leaves error handling to the player's default path.
                vv_play.seekTo(0);
                mediacontroller_play_pause.setBackgroundResource(R.drawable.dub_mediacontroller_play);
                return false;
            }
        });

        vv_play.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                pb_dub_story.setVisibility(View.GONE);
                mediacontroller_time_total.setText(StringHelper.stringForTime(vv_play.getDuration()));
                // Seek bar works in per-mille of the duration, so progress 500 means halfway
                // through.
                seekBar.setMax(1000);

                // Starts the progress update loop once the duration is known.
                mHandler.sendEmptyMessage(CHANGE_SEKKBAR_PROGRESS);
                mediacontroller_play_pause.setBackgroundResource(R.drawable.dub_mediacontroller_pause);
                mediacontroller_play_pause.setVisibility(View.GONE);
                videoDration = mp.getDuration();
                // A saved position from fullscreen or an earlier session is sought to before
                // start; -1 starts at 0.
                if (myVideoPosition != -1) {
                    vv_play.seekTo(myVideoPosition);
                    vv_play.start();
                } else {
                    vv_play.start();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Teardown order: stop the timer first so no new message 100 arrives, then drop pending
        // messages and null the handler, then release the player.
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
            if (vv_play.isPlaying()) {
                vv_play.pause();
            }
            vv_play.stopPlayback();
        }
        // Persists the shared log list, including counts added in this activity, back to log.json.
        if (MyApplication.getInstance().getLogBeans() != null) {
            String logJson = new Gson().toJson(MyApplication.getInstance().getLogBeans());
            ZalriNoFragment.saveFile(logJson, ZalriNoFragment.logPath + "/log.json");
        }
        // Clears the download listener so completion callbacks no longer reach this activity.
        DownLoadFileUtil.getInstance().setFileCompleteListener(null);
        MyApplication.getInstance().popActivity(this);
        super.onDestroy();
    }

    @OnClick({R.id.head_layout, R.id.right_layout, R.id.imgPlay, R.id.mediacontroller_play_pause,
            R.id.mediacontroller_full, R.id.imgDel, R.id.goDowning, R.id.imgMp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_layout:
                finish();
                break;
            // Both the header button and the panel's close icon toggle the download panel.
            case R.id.right_layout:
            case R.id.imgDel:
                changView();
                break;
            case R.id.imgMp:
                // The overlay always plays the first item, and only when that item is an audition
                // item; otherwise the purchase message is shown.
                if (list != null && list.size() > 0) {
                    playIndex = 0;
                    if (list.get(0).getIsAudition() == 1) {
                        imgMp.setVisibility(View.GONE);
                        initView();
                        adpter.setPalyIndex(playIndex);
                        Message message = mHandler.obtainMessage(HIDE_MEDIA_CONTROLLER);
                        mHandler.sendMessageDelayed(message, 2000);
                    } else {
                        ToastUtils.showToastMsg(this, getResources().getString(R.string.buy_vip) + "");
                    }
                }
                break;
            case R.id.mediacontroller_play_pause:
            case R.id.imgPlay:
                // Taps are ignored while the spinner shows, i.e. while the video is loading or
                // stalled.
                if (pb_dub_story.getVisibility() == View.VISIBLE) {
                    return;
                }
                // The poll timer is stopped on pause and recreated on resume, so the spinner does
                // not appear for a deliberate pause.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                if (task != null) {
                    task.cancel();
                    task = null;
                }
                if (vv_play != null) {
                    if (vv_play.isPlaying()) {
                        vv_play.pause();
                        // Removing pending progress messages stops the seek bar loop until
                        // playback restarts.
                        mHandler.removeMessages(CHANGE_SEKKBAR_PROGRESS);

                        mediacontroller_play_pause.setBackgroundResource(R.drawable.dub_mediacontroller_play);
                        imgPlay.setBackgroundResource(R.drawable.dub_mediacontroller_play);
                        mediacontroller_play_pause.setVisibility(View.VISIBLE);

                    } else {
                        vv_play.start();
                        mHandler.sendEmptyMessage(CHANGE_SEKKBAR_PROGRESS);
                        mediacontroller_play_pause.setBackgroundResource(R.drawable.dub_mediacontroller_pause);
                        imgPlay.setBackgroundResource(R.drawable.dub_mediacontroller_pause);
                        mediacontroller_play_pause.setVisibility(View.GONE);
                        timer = new Timer();
                        task = new TimerTask() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(100);
                            }
                        };
                        timer.schedule(task, 0, 1000);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "视频加载中", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.goDowning:
                // Opens MainActivity with extra num 1 and closes this screen.
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("num", 1);
                startActivity(intent);
                finish();
                break;
            case R.id.mediacontroller_full:
                //点击全屏
                if (vv_play.isPlaying()) {
                    vv_play.pause();
                    videoDration = vv_play.getDuration();
                }
                Intent intent1 = new Intent(this, FullScreenActivity.class);
                intent1.putExtra("path", currentUrl);
                myVideoPosition = vv_play.getCurrentPosition();
                intent1.putExtra("time", myVideoPosition);
                intent1.putExtra("name", name);
                startActivityForResult(intent1, 1);
                break;
            default:
                break;
        }
    }


    /**
     * Called two seconds after the controller is shown; the centre button stays visible only while
     * paused.
     */
    public void hide() {
        //隐藏控制面板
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
     * Returns the current position in ms, or 0 without touching the bar while dragging or without
     * a view.
     */
    private int setProgress() {
        if (vv_play == null || mDragging) {
            return 0;
        }
        int position = vv_play.getCurrentPosition();
        int duration = vv_play.getDuration();
        if (seekBar != null) {
            if (duration > 0) {
                // use long to avoid overflow
                long pos = 1000L * position / duration;
                seekBar.setProgress((int) pos);
            }
        }

        if (mediacontroller_time_current != null)
            mediacontroller_time_current.setText(StringHelper.stringForTime(position));
        return position;
    }

    // 更新进度
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int pos;
            switch (msg.what) {
                case HIDE_MEDIA_CONTROLLER:
                    hide();
                    break;
                case CHANGE_SEKKBAR_PROGRESS:
                    pos = setProgress();
                    // Reposts so the next update lands on the next whole second, e.g. pos 2350 ms
                    // reposts after 1000 - 350 = 650 ms; the loop stops while dragging or paused.
                    if (!mDragging && vv_play.isPlaying()) {
                        msg = obtainMessage(CHANGE_SEKKBAR_PROGRESS);
                        sendMessageDelayed(msg, 1000 - (pos % 1000));
                    }
                    break;
                case 100:
                    // Spinner is visible whenever the video is not playing while the poll timer
                    // runs.
                    if (!vv_play.isPlaying()) {
                        pb_dub_story.setVisibility(View.VISIBLE);
                    } else {
                        pb_dub_story.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Converts per-mille back to ms for the time label, e.g. progress 250 of a 120000 ms video
        // shows 30000 ms; this runs for user drags and for setProgress updates alike.
        long newposition = (long) vv_play.getDuration() * progress / 1000L;
        mediacontroller_time_current.setText(StringHelper.stringForTime((int) newposition));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Pauses playback and the update loop during the drag so the label follows the thumb
        // instead of the video.
        mDragging = true;
        mHandler.removeMessages(CHANGE_SEKKBAR_PROGRESS);

        if (vv_play != null && vv_play.isPlaying()) {
            vv_play.pause();
        }
    }


    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mDragging = false;
        // 求出当前Seekbar的进度（千分比）
        int progress = seekBar.getProgress();
        // 求出当前视频的总时常，单位毫秒。
        long duration = vv_play.getDuration();
        if (vv_play != null) {
            if (!vv_play.isPlaying())
                vv_play.start();
            // Seeks to the same per-mille share of the duration and restarts the progress loop.
            vv_play.seekTo((int) (duration * progress / 1000L));
        }
        mHandler.sendEmptyMessage(CHANGE_SEKKBAR_PROGRESS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request and result codes are not checked; any returned data with a "time" extra sets the
        // resume point, falling back to the previous one and clamping negatives to 0.
        if (data != null) {
            myVideoPosition = data.getIntExtra("time", myVideoPosition);
            if (myVideoPosition < 0) {
                myVideoPosition = 0;
            }
            if (vv_play != null) {
                // Reloads the current source and seeks to the returned position; myVideoPosition
                // stays set, so onPrepared seeks to it as well.
                vv_play.stopPlayback();
                vv_play.setVideoPath(currentUrl);
                vv_play.requestFocus();
                vv_play.start();
                vv_play.seekTo(myVideoPosition);
            }
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 下载面板打开时点击列表项为下载，否则为播放
        if (downLaoyt.getVisibility() != View.VISIBLE) {
            // Tapping the item that is already playing does nothing; any other allowed tap
            // restarts playback from the start of that item.
            if (!(playIndex == position && vv_play.isPlaying())) {
                // Playable when the book is purchased, free, or the item is an audition item.
                if (isBuy == 1 || bookBean.getPrice() == 0 || list.get(position).getIsAudition() == 1) {
                    if (imgMp != null) {
                        imgMp.setVisibility(View.GONE);
                    }
                    playIndex = position;
                    adpter.setPalyIndex(playIndex);
                    initView();
                    Message message = mHandler.obtainMessage(HIDE_MEDIA_CONTROLLER);
                    mHandler.sendMessageDelayed(message, 2000);
                } else {
                    ToastUtils.showToastMsg(this, getResources().getString(R.string.buy_vip) + "");
                }
            }
        } else {
            downIndex = position;
            DownLoadBean bean = new DownLoadBean();
            bean.setName(bookBean.getBookName() + ":" + list.get(downIndex).getRecordName());
            bean.setFileID(list.get(downIndex).getRecordId());
            bean.setPlayIndex(downIndex);
            bean.setFilePath(ZalriNoFragment.vedioPath + "/" + list.get(downIndex).getRecordUrl().substring(list.get(downIndex).getRecordUrl().lastIndexOf("/") + 1));
            bean.setLoadPath(list.get(downIndex).getRecordUrl());
            bean.setBookID(bookBean.getBookId());
            // When checkDownStatus returns false, the item is queued and its download count
            // logged; otherwise the code reports why it is not queued.
            if (!DownLoadFileUtil.getInstance().checkDownStatus(bean)) {
                //增加下载日志记录
                LogBean bean1 = new LogBean();
                bean1.setResId(list.get(downIndex).getRecordId());
                bean1.setType(2);
                bean1.setDownCount(1);
                bean1.setDateNow(MyApplication.getDateNow());
                if (MyApplication.getInstance().getLogBeans() == null) {
                    ArrayList<LogBean> logBeen = new ArrayList<>();
                    MyApplication.getInstance().setLogBeans(logBeen);
                }
                boolean isYes = false;
                for (LogBean bean2 : MyApplication.getInstance().getLogBeans()) {
                    if (bean2.getResId().equals(list.get(downIndex).getRecordId())) {
                        // Same merge rule as the play log: an entry whose compareDateNow() returns
                        // false has its download count incremented, else a new entry is added.
                        if (!bean2.compareDateNow()) {
                            bean2.setDownCount(bean2.getDownCount() + 1);
                            isYes = true;
                            break;
                        }
                    }
                }
                if (!isYes) {
                    MyApplication.getInstance().getLogBeans().add(bean1);
                }
                //下载日志记录完毕
                bean.setStatus(3);
                DownLoadFileUtil.getInstance().addTask(bean);
                ToastUtils.showToast(this, "已添加下载任务");
                list.get(position).setDownStart(1);
                downAdpter.setData(list);
            } else {
                // A finished file marks the item with downStart 2, the same state the completion
                // callback sets; a partial file ending in ".mp4.temp" only gets a notice.
                String filename = ZalriNoFragment.vedioPath + "/" + list.get(downIndex).getRecordUrl().substring(list.get(downIndex).getRecordUrl().lastIndexOf("/") + 1);
                String fileTemp = ZalriNoFragment.vedioPath + "/" + list.get(downIndex).getRecordUrl().substring(list.get(downIndex).getRecordUrl().lastIndexOf("/") + 1) + ".mp4.temp";
                File file = new File(filename);
                if (file.exists()) {
                    ToastUtils.showToast(this, "该视频已经下载过了");
                    list.get(position).setDownStart(2);
                    downAdpter.setData(list);
                } else if (new File(fileTemp).exists()) {
                    ToastUtils.showToast(this, "下载任务已存在");
                }
            }
        }
    }


    private void changView() {
        // Direction follows current visibility: visible means closing, anything else means
        // opening.
        if (downLaoyt.getVisibility() == View.VISIBLE) {
            visiable = false;
        } else {
            visiable = true;
        }
        Animation animation;
        if (visiable) {
            animation = AnimationUtils
                    .loadAnimation(PlayMp4Activity.this, R.anim.linerlayout_in);
        } else {
            animation = AnimationUtils.loadAnimation(PlayMp4Activity.this,
                    R.anim.linerlayout_out);
        }
        // The panel is made visible before animating so the closing animation is seen; it is
        // hidden only when that closing animation ends.
        downLaoyt.setVisibility(View.VISIBLE);
        downLaoyt.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!visiable)
                    downLaoyt.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onCompleteListener(Intent intent) {
        if (intent != null) {
            DownLoadBean bean = (DownLoadBean) intent.getSerializableExtra("bean");
            if (bean != null) {
                try {
                    if (bookBean != null && list != null && list.size() > 0 && String.valueOf(bookBean.getBookId()).equals(String.valueOf(bean.getBookID()))) {
                        // Only a download of this book marks its item, and an index outside the list
                        // is ignored. The try block keeps a failed update from propagating out of
                        // the completion callback.
                        if (bean.getPlayIndex() >= 0 && bean.getPlayIndex() < list.size()) {
                            list.get(bean.getPlayIndex()).setDownStart(2);
                            downAdpter.setData(list);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }
}
