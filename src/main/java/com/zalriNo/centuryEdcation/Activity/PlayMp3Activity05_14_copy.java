/*
 * Plays the audio records of one book and keeps the playback screen in step. onCreate only binds
 * views and registers listeners; the first window focus runs initLog and initView, which read the
 * BookBean and start index from the Intent, fill the record list and call PlayMp3. PlayMp3 checks
 * that the record may be played, writes the recent-play entries and a play-count log, then hands a
 * local file path or a cache-proxy URL to Play. Play prepares the shared MediaPlayer
 * asynchronously, and once it is prepared a Handler message loop refreshes the seek bar and time
 * text about once a second. The state shared by the click handlers and callbacks is playIndex,
 * list, isBuy, playType and speed, and the log beans held by MyApplication are written to log.json
 * in onDestroy.
 */
package com.zalriNo.centuryEdcation.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.google.gson.Gson;
import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.zalriNo.centuryEdcation.Adpter.RecordListAdpter;
import com.zalriNo.centuryEdcation.Application.MyApplication;
import com.zalriNo.centuryEdcation.Bean.BookBean;
import com.zalriNo.centuryEdcation.Bean.DownLoadBean;
import com.zalriNo.centuryEdcation.Bean.EventMessage;
import com.zalriNo.centuryEdcation.Bean.LogBean;
import com.zalriNo.centuryEdcation.Fragment.ZalriNoFragment;
import com.zalriNo.centuryEdcation.R;
import com.zalriNo.centuryEdcation.Utils.DialogUtil;
import com.zalriNo.centuryEdcation.Utils.DownLoadFileUtil;
import com.zalriNo.centuryEdcation.Utils.HttpUtil;
import com.zalriNo.centuryEdcation.Utils.KingSoftParasJson;
import com.zalriNo.centuryEdcation.Utils.NetUtils;
import com.zalriNo.centuryEdcation.Utils.SharedPreferencesUtil;
import com.zalriNo.centuryEdcation.Utils.StringHelper;
import com.zalriNo.centuryEdcation.Utils.ToastUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The activity is its own listener for record list taps, seek bar drags, finished downloads, HTTP
 * queue results and proxy cache progress, and every one of these callbacks works on the same
 * playIndex and list.
 */
public class PlayMp3Activity05_14_copy extends BaseActivity implements AdapterView.OnItemClickListener, SeekBar.OnSeekBarChangeListener, DownLoadFileUtil.onFileCompleteListener, HttpUtil.OnQueueComplete, CacheListener {

    private String TAG = "PlayMp3Activity";
    @BindView(R.id.imgPlay)
    ImageView imgPlay;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.tv_number)
    TextView mediacontrollerTimeTotal;
    @BindView(R.id.dsb_progress_bar_1)
    SeekBar seekBar;
    @BindView(R.id.imgPhoto)
    ImageView imgPhoto;
    @BindView(R.id.left_layout)
    RelativeLayout leftLayout;
    @BindView(R.id.listRecord)
    ListView listRecord;
    @BindView(R.id.middleLayout)
    PercentRelativeLayout timeLayout;
    PercentRelativeLayout titleLayout;
    @BindView(R.id.bookImg)
    ImageView bookImg;
    /**
     * Shown in bookImg when message 1 arrives, and recycled and cleared in onDestroy.
     */
    private Bitmap currentBitmap;
    @BindView(R.id.imgDownStatus)
    ImageView imgDownStatus;
    @BindView(R.id.tv_number_short)
    TextView mediacontrollerTimeCurrent;
    /**
     * Message code for the seek bar refresh loop. The literal 2 used in onDestroy and in the
     * play/pause click refers to this same message.
     */
    private static final int CHANGE_SEKKBAR_PROGRESS = 2;
    @BindView(R.id.pdfList)
    ImageView pdfList;
    @BindView(R.id.recordList)
    ImageView recordList;
    @BindView(R.id.imgUp)
    ImageView imgUp;
    @BindView(R.id.imgNext)
    ImageView imgNext;
    @BindView(R.id.head_layout)
    RelativeLayout headLayout;
    @BindView(R.id.homeSearch)
    TextView homeSearch;
    @BindView(R.id.imgDel)
    ImageView imgDel;
    @BindView(R.id.moreLayout)
    PercentLinearLayout moreLayout;
    @BindView(R.id.prantLayout)
    PercentRelativeLayout prantLayout;
    @BindView(R.id.palyStatus)
    ImageView palyStatus;
    @BindView(R.id.palySpeed)
    ImageView palySpeed;
    @BindView(R.id.backSign)
    ImageView backSign;
    //播放器
    private MediaPlayer mediaPlayer;
    private DisplayImageOptions options;
    //图片加载对象
    private ImageLoader imageLoader;
    private HttpUtil httpUtil;
    private RecordListAdpter adpter;
    //播放的下标
    private int playIndex = 0;
    /**
     * Replaced by bookBean.getRecords() in initView. Its entries are looked up by playIndex
     * throughout.
     */
    private ArrayList<BookBean.recordBean> list = new ArrayList<>();
    private BookBean bookBean;
    private String imgPath = "";
    private String bookID;
    private HttpProxyCacheServer proxy;
    /**
     * True while the user holds the seek bar thumb. It stops the refresh loop from rescheduling,
     * and it makes setProgress return 0 without moving the bar.
     */
    private boolean mDragging;
    /**
     * Set by the left_layout click and read in onCompletion. 0 stops at the end of a record, 1
     * repeats the current record, 2 moves on through the whole book and wraps to the first record.
     */
    private int playType = 0;
    int scaleRatio = 12;

    /**
     * Runs on the main looper so it can touch views. Message 1 shows currentBitmap, and message
     * CHANGE_SEKKBAR_PROGRESS refreshes the progress and reschedules itself.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Elog(TAG, "图片解析完成");
                    if (currentBitmap != null) {
                        try {
                            bookImg.setImageBitmap(currentBitmap);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // If setting the bitmap throws, the cover is loaded from its URL into
                            // the same view instead.
                            imageLoader.displayImage(bookBean.getCoverUrl(), bookImg, options);
                        }
                    }
                    break;
                case CHANGE_SEKKBAR_PROGRESS:
                    int pos = setProgress();
                    // The loop only continues while playing and not dragging. Otherwise it stays
                    // stopped until onPrepared, the play click, onStopTrackingTouch or
                    // changeplayerSpeed sends the message again. For example, at position 3400 ms
                    // the delay is 1000 - 400 = 600 ms, so the next refresh lands on 4000 ms.
                    if (!mDragging && mediaPlayer.isPlaying()) {
                        // 在下一个整秒时再次刷新进度
                        sendMessageDelayed(obtainMessage(CHANGE_SEKKBAR_PROGRESS), 1000 - pos % 1000);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_mp3_layout);
        // Binding must happen before anything reads the view fields. Every later use of those
        // views comes after this point.
        ButterKnife.bind(this);
        MyApplication.getInstance().pushActivity(this);
        // Sends finished downloads to onCompleteListener. onDestroy sets the listener back to
        // null.
        DownLoadFileUtil.getInstance().setFileCompleteListener(this);
        // PlayMp3 uses this proxy to stream records that are not stored locally.
        proxy = MyApplication.getProxy(PlayMp3Activity05_14_copy.this);

    }

    /**
     * 初始化日志
     */
    private void initLog() {
        // Loads the logs from log.json only when the application has no log beans in memory yet.
        // An empty file or an empty parse result gives an empty list, so the later add calls never
        // meet a null list.
        if (MyApplication.getInstance().getLogBeans() == null || MyApplication.getInstance().getLogBeans().size() == 0) {
            String s = ZalriNoFragment.readCacheDate(ZalriNoFragment.logPath + "/log.json");
            ArrayList<LogBean> list = new ArrayList<>();
            if (isEmty(s)) {
                MyApplication.getInstance().setLogBeans(list);
            } else {
                ArrayList listByJson = KingSoftParasJson.getListByJson(s, LogBean.class);
                if (listByJson != null && listByJson.size() > 0) {
                    MyApplication.getInstance().setLogBeans(listByJson);
                } else {
                    MyApplication.getInstance().setLogBeans(list);
                }
            }

        }
    }

    private void initView() {
        // The results of queued requests come back to onCompleteSu and onCompleteFail.
        httpUtil = new HttpUtil();
        httpUtil.setComplete(this);
        palyStatus.setBackgroundResource(R.drawable.icon_rececle3);
        palySpeed.setBackgroundResource(R.drawable.icon_speed3);
        // The player is created here rather than in onCreate, so mediaPlayer stays null until the
        // first window focus. The play click shows a "loading" toast for that case.
        mediaPlayer = new MediaPlayer();
        imageLoader = MyApplication.initImageLoader(this);
        // Uses the default image while loading, for an empty URI and on failure, draws it with
        // corner radius 5, caches it in memory and on disc, and decodes it as RGB_565 to save
        // memory.
        options = new DisplayImageOptions.Builder().
                showImageOnLoading(R.drawable.img_default)
                .showImageForEmptyUri(R.drawable.img_default)
                .showImageOnFail(R.drawable.img_default)
                .cacheInMemory()
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .displayer(new RoundedBitmapDisplayer(5))
                .cacheOnDisc()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        adpter=new RecordListAdpter(this,1);
        listRecord.setAdapter(adpter);
        listRecord.setOnItemClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        Intent intent = getIntent();
        // The extra key is "palyIndex", and the sender must use exactly the same key. If it is
        // missing, playback starts at the first record.
        playIndex = intent.getIntExtra("palyIndex", 0);
        bookBean = (BookBean) intent.getSerializableExtra("BookBean");
        if (bookBean != null) {
            // A purchase (isBuy == 1) or a price of 0 unlocks every record. The adapter is told
            // this through setVip so it can mark the list to match.
            isBuy=bookBean.getIsBuy();
            if (isBuy == 1||bookBean.getPrice()==0) {
                adpter.setVip(true);
            } else {
                adpter.setVip(false);
            }
            bookID = bookBean.getBookId();
            imgPath = bookBean.getCoverUrl();
            imageLoader.displayImage(bookBean.getCoverUrl(), imgPhoto, options);
            getBitMap();
            list=bookBean.getRecords();
            if (list != null && list.size() > 0) {
                // The index from the Intent is used directly as the position in the record list.
                homeSearch.setText(list.get(playIndex).getRecordName());
                adpter.setPalyIndex(playIndex);
                adpter.setData(list);
                // Sets the download icon for the current record before playback starts.
                changeView();
                PlayMp3();
            }
            // Runs whenever a book is present, even when it has no records.
            addCount();
        }
    }

    private void addCount() {
        // The request is queued with code 101. Its result only dismisses the dialog in
        // onCompleteSu or onCompleteFail.
        String url = getInterfaceUrl(11, 1110);
        Map<String, String> maps = new HashMap<>();
        maps.put("bookId", bookID);
        httpUtil.postHttpQueue(this, maps, url, 101, false);
    }

    /**
     * Stores one JSON object under RECENT_TYPE holding the index, the type "2" and the serialized
     * book. Each call overwrites the entry from the previous call.
     */
    private void saveRecent() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("playIndex", String.valueOf(playIndex));
        maps.put("type", "2");
        maps.put("bookBean", SharedPreferencesUtil.makeJson(bookBean));
        JSONObject object = new JSONObject(maps);
        SharedPreferencesUtil.suveInfo(SharedPreferencesUtil.RECENT_TYPE, object.toString());
    }

    /**
     * Makes sure the heavy setup in onWindowFocusChanged runs only on the first gain of focus.
     */
    private boolean isFlag = false;
    private int isBuy = 0;

    /**
     * 0.99f is the value the speed cycle treats as normal speed. The exact float comparisons in
     * the speed click work because only the literals 0.99f, 1.2f and 0.8f are ever assigned.
     */
    float speed = 0.99f;

    /**
     * Called on start, on previous/next, on a list tap and on completion when the whole book
     * loops. Callers set playIndex first, and they unregister the cache listener before calling.
     */
    private void PlayMp3() {
        if (list == null) {
            return;
        }
        if (list.get(playIndex) == null) {
            return;
        }
        try {
            saveRecent();
            String palyPath = ZalriNoFragment.recordPath;
            // The local file name is the last path segment of the record URL. For example,
            // ".../audio/lesson1.mp3" becomes recordPath + "/lesson1.mp3". The download click and
            // changeView derive the same path.
            String localPath = palyPath + "/" + list.get(playIndex).getRecordUrl().substring(list.get(playIndex).getRecordUrl().lastIndexOf("/") + 1);
            String playUrl = "";
            playUrl += list.get(playIndex).getRecordUrl();
            // A record may be played if the book is bought, the book is free, the record is an
            // audition record, or the file is already downloaded. In any other case only a toast
            // is shown and the current playback goes on.
            if (isBuy == 1||bookBean.getPrice()==0||list.get(playIndex).getIsAudition() == 1||new File(localPath).exists()) {
                saveLocalPaly();
                homeSearch.setText(list.get(playIndex).getRecordName());
                LogBean logBean = new LogBean();
                logBean.setResId(list.get(playIndex).getRecordId());
                logBean.setType(1);
                logBean.setPlayCount(1);
                logBean.setBookType(0);
                // A bookId that is not numeric throws here. The outer catch then prints the error
                // and skips playback of the record.
                logBean.setBookId(Integer.parseInt(bookBean.getBookId()));
                logBean.setDateNow(MyApplication.getDateNow());
                if (MyApplication.getInstance().getLogBeans() == null) {
                    ArrayList<LogBean> list = new ArrayList<>();
                    MyApplication.getInstance().setLogBeans(list);
                }
                boolean addlog = false;
                // Only the first bean with the same resource id is checked. If its
                // compareDateNow() is false, its play count goes up and no new bean is added;
                // otherwise logBean is appended.
                for (LogBean bena : MyApplication.getInstance().getLogBeans()) {
                    if (bena.getResId().equals(list.get(playIndex).getRecordId())) {
                        if (!bena.compareDateNow()) {
                            bena.setPlayCount(bena.getPlayCount() + 1);
                            addlog = true;
                            break;
                        }
                    }
                }
                if (!addlog) {
                    MyApplication.getInstance().getLogBeans().add(logBean);
                }
                // A local file is already complete, so the secondary progress is set to its full
                // value of 1000.
                if (new File(localPath).exists()) {
                    Play(localPath);
                    if (seekBar != null) {

                        seekBar.setSecondaryProgress(1000);
                    }
                } else {
                    // Registers for cache progress on this URL so that onCacheAvailable fills the
                    // secondary bar while the record streams.
                    proxy.registerCacheListener(this, playUrl);
                    String proxyUrl = proxy.getProxyUrl(playUrl);
                    // An already cached URL shows a full buffer bar. Otherwise the bar starts at 0
                    // and grows through onCacheAvailable.
                    boolean b = proxy.isCached(playUrl);
                    if (b) {
                        if (seekBar != null) {

                            seekBar.setSecondaryProgress(1000);
                        }
                    } else {
                        if (seekBar != null) {
                            seekBar.setSecondaryProgress(0);
                        }
                    }
                    Play(proxyUrl);
                }
            } else {
                ToastUtils.showToastMsg(PlayMp3Activity05_14_copy.this,""+getResources().getString(R.string.buy_vip));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The progress dialog covers initLog and initView. Both run synchronously on the main
        // thread.
        if (hasFocus&&!isFlag) {
            isFlag = true;
            DialogUtil.showProgressDialog(PlayMp3Activity05_14_copy.this);
            initLog();
            initView();
            DialogUtil.dismissDialog();
        }
    }

    /**
     * Loads the cover blurred with radius 50 into bookImg as the screen background. It does
     * nothing once the activity is destroyed or when there is no book.
     */
    private void getBitMap() {
        if (isDestroyed()) {
            return;
        }
        if (bookBean == null) {
            return;
        }
        Glide.with(this)
                .load(bookBean.getCoverUrl())
                .bitmapTransform(new BlurTransformation(this, 50))
                .placeholder(R.drawable.img_default)
                .into(bookImg);

    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The refresh messages are removed before the player is released, so a message that is
        // still pending cannot reach a released player.
        super.onDestroy();
        if (handler != null) {
            handler.removeMessages(1);
            handler.removeMessages(2);
            handler = null;
        }
        if (currentBitmap != null) {
            currentBitmap.recycle();
            currentBitmap = null;
        }
        if (mediaPlayer != null) {
            // Playback is stopped only when it is running, but the player is released in every
            // case.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (MyApplication.getInstance().getLogBeans() != null) {
            // Persists every play and download count so that initLog can reload them the next time
            // the screen opens.
            ZalriNoFragment.saveFile(new Gson().toJson(MyApplication.getInstance().getLogBeans()), ZalriNoFragment.logPath + "/log.json");
        }
        MyApplication.getInstance().popActivity(this);
        DownLoadFileUtil.getInstance().setFileCompleteListener(null);
        // Drops the cache progress listener that PlayMp3 registered for the last URL.
        MyApplication.getProxy(this).unregisterCacheListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        changeStatusBarCustomer(false, R.color.notvifrification1);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.imgUp, R.id.backSign, R.id.head_layout, R.id.imgPlay, R.id.pdfList, R.id.imgDownStatus, R.id.recordList, R.id.imgNext, R.id.imgDel, R.id.left_layout, R.id.right_layout, R.id.middleLayout, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_layout:
                finish();
                // Closes the screen, then calls CheckActivityOut from BaseActivity.
                CheckActivityOut();
                break;
            case R.id.right_layout:
            case R.id.imgDownStatus:

                // The lock applies to an unbought, paid book unless the record is an audition
                // record. Unlike PlayMp3, a file that is already downloaded does not unlock this
                // path.
                if (isBuy == 0&&bookBean.getPrice()>0) {
                    if (list.get(playIndex).getIsAudition() == 0) {
                        ToastUtils.showToastMsg(PlayMp3Activity05_14_copy.this, "" + getResources().getString(R.string.buy_vip));
                        return;
                    }
                }
                // The bean carries the same local path that PlayMp3 checks, so a finished download
                // is played from disk from then on.
                DownLoadBean filebeanTemp = new DownLoadBean();
                filebeanTemp.setName(bookBean.getBookName()+":"+list.get(playIndex).getRecordName());
                filebeanTemp.setFileID(list.get(playIndex).getRecordId());
                filebeanTemp.setPlayIndex(playIndex);
                filebeanTemp.setFilePath(ZalriNoFragment.recordPath + "/" + list.get(playIndex).getRecordUrl().substring(list.get(playIndex).getRecordUrl().lastIndexOf("/") + 1));
                filebeanTemp.setLoadPath(list.get(playIndex).getRecordUrl());
                filebeanTemp.setBookID(bookBean.getBookId());
                // When checkDownStatus returns false, a new task with status 3 is added. When it
                // returns true, only the existing files are checked.
                boolean isExit = DownLoadFileUtil.getInstance().checkDownStatus(filebeanTemp);
                if (!isExit) {
                    filebeanTemp.setStatus(3);
                    // Having no network, or having no Wi-Fi while the Wi-Fi-only setting is on,
                    // only shows a warning. The task is still added below.
                    if (NetUtils.isNetworkAvailable(PlayMp3Activity05_14_copy.this)) {
                        if (MyApplication.getInstance().isWIFI()) {
                            boolean isWifi = com.artifex.mupdf.viewer.utils.NetUtils.isWifi(PlayMp3Activity05_14_copy.this);
                            if (!isWifi) {
                                ToastUtils.ToastMsg(PlayMp3Activity05_14_copy.this, getResources().getString(R.string.set_wifi), 2);
                            }
                        }

                    } else {
                        ToastUtils.ToastMsg(PlayMp3Activity05_14_copy.this, getResources().getString(R.string.net_err), 2);
                    }
                    DownLoadFileUtil.getInstance().addTask(filebeanTemp);
                    imgDownStatus.setImageResource(R.drawable.icon_downloading);
                    LogBean logBean = new LogBean();
                    logBean.setResId(list.get(playIndex).getRecordId());
                    logBean.setType(1);
                    logBean.setDownCount(1);
                    logBean.setDateNow(MyApplication.getDateNow());
                    if (MyApplication.getInstance().getLogBeans() == null) {
                        ArrayList<LogBean> list = new ArrayList<>();
                        MyApplication.getInstance().setLogBeans(list);
                    }
                    boolean addlog = false;
                    // Same counting rule as the play log in PlayMp3, but it raises downCount
                    // instead.
                    for (LogBean bena : MyApplication.getInstance().getLogBeans()) {
                        if (bena.getResId().equals(list.get(playIndex).getRecordId())) {
                            if (!bena.compareDateNow()) {
                                bena.setDownCount(bena.getDownCount() + 1);
                                addlog = true;
                                break;
                            }
                        }
                    }
                    if (!addlog) {
                        MyApplication.getInstance().getLogBeans().add(logBean);
                    }
                } else {
                    String palypath = ZalriNoFragment.recordPath + "/" + list.get(playIndex).getRecordUrl().substring(list.get(playIndex).getRecordUrl().lastIndexOf("/") + 1);
                    // The partial file name adds ".mp3.temp" to the final name. For example,
                    // "lesson1.mp3" gives "lesson1.mp3.mp3.temp".
                    String temp = ZalriNoFragment.recordPath + "/" + list.get(playIndex).getRecordUrl().substring(list.get(playIndex).getRecordUrl().lastIndexOf("/") + 1) + ".mp3.temp";
                    if (new File(palypath).exists()) {
                        ToastUtils.showToast(this, "该音频已经下载过了");
                        imgDownStatus.setImageResource(R.drawable.icon_down_finish);
                        return;
                    } else if (new File(temp).exists()) {
                        imgDownStatus.setImageResource(R.drawable.icon_down_stop);
                        ToastUtils.showToast(this, "下载任务已存在");
                    }
                }
                break;
            case R.id.imgUp:
                // Has no effect on the first record. The clamp below only guards against a
                // negative index.
                if (playIndex > 0) {
                    playIndex -= 1;
                    if (playIndex < 0) {
                        playIndex = 0;
                    }
                    adpter.setPalyIndex(playIndex);
                    if (list != null && list.size() > 0) {
                        // The listener for the old URL is removed, and PlayMp3 registers a new one
                        // for the new URL.
                        MyApplication.getProxy(PlayMp3Activity05_14_copy.this).unregisterCacheListener(PlayMp3Activity05_14_copy.this);
                        PlayMp3();
                        changeView();
                    }
                }
                break;
            case R.id.imgNext:
                if (list != null && list.size() > 0) {
                    // On the last record the index goes up and is clamped back. For example, with
                    // 5 records index 4 becomes 5, is clamped to 4, and the last record is played
                    // again.
                    if (playIndex < list.size()) {
                        playIndex += 1;
                        if (playIndex >= list.size()) {
                            playIndex = list.size() - 1;
                        }
                        adpter.setPalyIndex(playIndex);
                        MyApplication.getProxy(PlayMp3Activity05_14_copy.this).unregisterCacheListener(PlayMp3Activity05_14_copy.this);
                        PlayMp3();
                        changeView();
                    }
                }
                break;
            case R.id.btn:
            case R.id.imgDel:
                // btn and imgDel slide the record panel out, and recordList slides it in.
                changView(false);
                break;
            case R.id.recordList:
                changView(true);
                break;
            case R.id.imgPlay:
                //播放暂停
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        handler.removeMessages(2);
                        imgPlay.setBackgroundResource(R.drawable.play_stop);
                    } else if (!mediaPlayer.isPlaying()) {
                        mediaPlayer.start();
                        saveToRecent();
                        handler.sendEmptyMessage(2);
                        imgPlay.setBackgroundResource(R.drawable.play_start);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "音频加载中", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.left_layout:
                String playTypeMag="";
                // Cycles 0 → 1 → 2 → 0, showing a toast with the new mode each time.
                if (playType == 0) {
                    //单个循环
                    playType = 1;
                    palyStatus.setBackgroundResource(R.drawable.icon_rececle);
                    playTypeMag="单个循环";
                } else if (playType == 1) {
                    //  全书循环
                    playType = 2;
                    palyStatus.setBackgroundResource(R.drawable.icon_rececle2);
                    playTypeMag="全书循环";
                } else if (playType == 2) {
                    //  单个播放
                    playType = 0;
                    palyStatus.setBackgroundResource(R.drawable.icon_rececle3);
                    playTypeMag="单个播放";
                }
                ToastUtils.ToastMsg(PlayMp3Activity05_14_copy.this,playTypeMag,2);
                break;
            case R.id.middleLayout:
                String speedStr="";
                // Cycles 0.99 → 1.2 → 0.8 → 0.99 and applies the new speed at once.
                if (speed==0.99f){
                    speed=1.2f;
                    palySpeed.setBackgroundResource(R.drawable.icon_speed2);
                    speedStr="1.2倍速率播放";
                }else if (speed==1.2f){
                    speed=0.8f;
                    speedStr="0.8倍速率播放";
                    palySpeed.setBackgroundResource(R.drawable.icon_speed1);
                }else if (speed==0.8f){
                    speed=0.99f;
                    speedStr="原速播放";
                    palySpeed.setBackgroundResource(R.drawable.icon_speed3);
                }
                changeplayerSpeed(speed);
                ToastUtils.showToastMsg(PlayMp3Activity05_14_copy.this,speedStr);
                break;
            case R.id.pdfList:
                // The answer sheet has no audition exception. An unbought, paid book is always
                // refused here.
                if (isBuy == 0&&bookBean.getPrice()>0) {
                     ToastUtils.showToastMsg(PlayMp3Activity05_14_copy.this, "" + getResources().getString(R.string.buy_vip));
                    return;

                }
                  if (bookBean != null) {
                      if (isEmty(bookBean.getAnswerUrl())){
                          ToastUtils.showToast(this,"暂无录音答案");
                          return;
                      }
                      DownLoadBean downBean = new DownLoadBean();
                      downBean.setName(bookBean.getBookName()+":"+list.get(playIndex).getRecordName());
                      downBean.setFileID(list.get(playIndex).getRecordId());
                      downBean.setPlayIndex(playIndex);
                      downBean.setFilePath(ZalriNoFragment.recordPath + "/" + list.get(playIndex).getRecordUrl().substring(list.get(playIndex).getRecordUrl().lastIndexOf("/") + 1));
                      downBean.setLoadPath(list.get(playIndex).getRecordUrl());
                      downBean.setBookID(bookBean.getBookId());
                      // The bean is passed with status 4 to openPDF together with the answer URL.
                      downBean.setStatus(4);
                      openPDF(bookBean.getAnswerUrl(), false, downBean);
                  } else {
                      ToastUtils.showToast(this, "缓存数据丢失");
                  }

                break;
            default:
                break;
        }
    }

    //设置音频播放速度，但是不要在6.0以下使用
    public void changeplayerSpeed(float speed) {
        if (mediaPlayer == null) {
            return;
        }
        // Runs only on API level 23 and above. On other versions the speed is not changed and a toast is
        // shown instead.
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                // Changes the speed of the player in place. onPrepared applies the same field
                // value again, so later records keep the chosen speed.
                mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
                // The refresh loop is restarted and the icon shows the playing state. Exceptions,
                // such as calling this on a player that is not ready, are printed and ignored.
                handler.sendEmptyMessage(2);
                imgPlay.setBackgroundResource(R.drawable.play_start);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.showToast(this, "对不起请升级手机系统至Android6.0及以上后再使用");
        }
    }

    //动画显示
    private void changView(final boolean visiable) {
        // Slides the record panel in or out. It is not the same method as changeView, which sets
        // the download icon.
        Animation animation;
        if (visiable) {
            animation = AnimationUtils.loadAnimation(this, R.anim.linerlayout_in);
        } else {
            animation = AnimationUtils.loadAnimation(this, R.anim.linerlayout_out);
        }
        // The panel is made visible before either animation runs, so the slide-out is also
        // visible. It is set to GONE only when the slide-out ends.
        moreLayout.setVisibility(View.VISIBLE);
        moreLayout.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (!visiable) {
                    btn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (visiable) {
                    btn.setVisibility(View.VISIBLE);
                } else {
                    moreLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Uses the same unlock rule as the download click. Unlike PlayMp3, it does not accept a
        // file that is already downloaded.
        if (isBuy == 1||bookBean.getPrice()==0||list.get(position).getIsAudition() == 1) {
            adpter.setPalyIndex(position);
            changView(false);
            // playIndex must be set before changeView and PlayMp3, because both read it.
            playIndex = position;
            changeView();
            MyApplication.getProxy(PlayMp3Activity05_14_copy.this).unregisterCacheListener(PlayMp3Activity05_14_copy.this);
            PlayMp3();
        } else {
            ToastUtils.showToastMsg(PlayMp3Activity05_14_copy.this, "" + getResources().getString(R.string.buy_vip));
        }
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Turns the 0–1000 bar value into milliseconds. For example, a duration of 180000 ms at
        // progress 250 gives 45000 ms. The long multiplication avoids int overflow.
        long time = (long) mediaPlayer.getDuration() * progress / 1000;
        mediacontrollerTimeCurrent.setText(StringHelper.stringForTime((int) time));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the refresh loop and pauses so the bar does not jump while it is being dragged.
        mDragging = true;
        if (handler != null)
            handler.removeMessages(CHANGE_SEKKBAR_PROGRESS);
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Playback is started before the seek, and onSeekComplete starts it again. The target is
        // the duration times the progress divided by 1000.
        mDragging = false;
        int progress = seekBar.getProgress();
        if (mediaPlayer != null) {


            long duration = mediaPlayer.getDuration();
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
            mediaPlayer.seekTo((int) (duration * progress / 1000));

        }
        if (handler != null) {
            handler.sendEmptyMessage(CHANGE_SEKKBAR_PROGRESS);
        }
    }

    /**
     * Always called with a file path or a proxy URL built in PlayMp3.
     */
    private void Play(String path) {
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                mediaPlayer.stop();
            }
            // reset returns the player to the idle state, which setDataSource requires whether the
            // player is playing, paused or finished.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {

                    return false;
                }
            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    // The chosen speed is applied before start, so a new record plays at the speed
                    // last selected.
                    if (Build.VERSION.SDK_INT >= 23) {
                        try {
                            player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    player.start();
                    mediacontrollerTimeTotal.setText(StringHelper.stringForTime(player.getDuration()));
                    // A maximum of 1000 makes every progress value a per-mille of the duration.
                    // setProgress, onCacheAvailable and the seek handlers all use this scale.
                    seekBar.setMax(1000);
                    handler.sendEmptyMessage(CHANGE_SEKKBAR_PROGRESS);
                }
            });
            mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(MediaPlayer player) {
                    player.start();
                }
            });
            //监听播放完毕事件
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // With playType 0 nothing happens, and the player stays at the end of the
                    // record.
                    if (playType == 1) {
                        //单个循环
                        mp.seekTo(0);
                        mp.start();
                    } else if (playType == 2) {
                        //  全书循环
                        playIndex += 1;
                        // Wraps around. With 5 records, finishing index 4 moves to index 0.
                        if (playIndex >= list.size()) {
                            playIndex = 0;
                        }
                        adpter.setPalyIndex(playIndex);
                        MyApplication.getProxy(PlayMp3Activity05_14_copy.this).unregisterCacheListener(PlayMp3Activity05_14_copy.this);
                        PlayMp3();
                        changeView();
                    }
                }
            });
            //监听播放错误消息
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {

                    return false;
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the current position so the Handler can line up its next refresh with the whole
     * second. It returns 0 when there is no player or while dragging.
     */
    private int setProgress() {
        if (mediaPlayer == null || mDragging) {
            return 0;
        }
        int position = mediaPlayer.getCurrentPosition();
        int duration = mediaPlayer.getDuration();
        if (seekBar != null) {
            if (duration > 0) {
                // use long to avoid overflow
                long pos = 1000L * position / duration;
                seekBar.setProgress((int) pos);
            }
        }

        if (mediacontrollerTimeCurrent != null) {
            // The time text is only updated when a duration is known.
            if (duration != 0) {
                mediacontrollerTimeCurrent.setText(StringHelper.stringForTime(position));
            }
        }
        return position;
    }

    @Override
    public void onCompleteListener(Intent intent) {
        if (intent != null) {
            DownLoadBean off = (DownLoadBean) intent.getSerializableExtra("bean");
            if (off != null) {
                // The finished icon is shown only when the completed download belongs to this book
                // and to the record being played now.
                if (off.getPlayIndex() == playIndex && bookID != null && bookID.equals(off.getBookID())) {
                    imgDownStatus.setImageResource(R.drawable.icon_down_finish);
                }
            }
        }
    }

    /**
     * Chooses the icon from the files on disk: the final file means finished, the ".mp3.temp" file
     * means paused, and no file means not yet downloaded.
     */
    private void changeView() {
        String palypath = ZalriNoFragment.recordPath + "/" + list.get(playIndex).getRecordUrl().substring(list.get(playIndex).getRecordUrl().lastIndexOf("/") + 1);
        String temp = ZalriNoFragment.recordPath + "/" + list.get(playIndex).getRecordUrl().substring(list.get(playIndex).getRecordUrl().lastIndexOf("/") + 1) + ".mp3.temp";
        if (new File(palypath).exists()) {
            imgDownStatus.setImageResource(R.drawable.icon_down_finish);
        } else if (new File(temp).exists()) {
            imgDownStatus.setImageResource(R.drawable.icon_down_stop);
        } else {
            imgDownStatus.setImageResource(R.drawable.icon_down_load);
        }
    }

    @Override
    public void onCompleteSu(String data, int code) {
        // Both results only dismiss the dialog, and the returned data is not used.
        DialogUtil.dismissDialog();

    }

    @Override
    public void onCompleteFail(String data, int code) {
        DialogUtil.dismissDialog();
    }

    private void saveToRecent() {

    }

    /**
     * Keeps a most-recent-first list of at most 20 played records in the nearPlay cache file. Any
     * failure while reading or writing is printed and ignored.
     */
    private void saveLocalPaly() {
        try {
            ArrayList<DownLoadBean> saveList = new ArrayList<>();
            String data = ZalriNoFragment.readCacheDate(ZalriNoFragment.nearPlay);
            if (!isEmty(data)) {
                saveList = KingSoftParasJson.getListByJson(data, DownLoadBean.class);
            }
            if (saveList == null) {
                saveList = new ArrayList<>();
            }
            DownLoadBean bean = new DownLoadBean();
            bean.setBookID(bookID);
            bean.setFileID(list.get(playIndex).getRecordId());
            bean.setName(bookBean.getBookName()+":"+list.get(playIndex).getRecordName());
            bean.setPlayIndex(playIndex);
            if (saveList.size() > 0) {
                for (int i = 0; i < saveList.size(); i++) {
                    // An older entry for the same record is removed first, so each record appears
                    // only once.
                    if (saveList.get(i).getFileID().equals(list.get(playIndex).getRecordId())) {
                        saveList.remove(i);
                        break;
                    }
                }
            // If the list is empty after the removal, a plain add gives the same result as
            // inserting at the front.
            if (saveList.size() > 0) {
                saveList.add(0, bean);
            }else {
                saveList.add(bean);

            }
            } else {
                saveList.add(bean);
            }
            //只保存近20条记录
            if (saveList.size() > 20) {
                int size = 20;
                // Removes index 20 again and again until 20 entries remain. For example, 21
                // entries lose the oldest one, which sits at the end.
                while (size < saveList.size()) {
                    saveList.remove(size);
                }
            }
            saveFile(new Gson().toJson(saveList), ZalriNoFragment.nearPlay);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCacheAvailable(File file, String url, int percentsAvailable) {
        if (seekBar != null) {
            // Maps the 0–100 cache percentage onto the 0–1000 bar. For example, 37% gives 370.
            seekBar.setSecondaryProgress(percentsAvailable * 10);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
   public void onReceiveEvent(EventMessage eventMessage) {
         // Only events with code 1916 are handled. They show whether the network is now connected
         // or disconnected, and every other code is ignored.
         if (eventMessage.getCode()==1916){
             if (NetUtils.netState(getApplicationContext())){
                 ToastUtils.showToast(PlayMp3Activity05_14_copy.this,"网络连接");
             }else {
                 ToastUtils.showToast(PlayMp3Activity05_14_copy.this,"网络已断开");

             }
         }
    }
}
