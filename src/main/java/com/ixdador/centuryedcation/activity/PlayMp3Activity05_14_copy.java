/*
 * Plays a book's audio records one at a time with a single MediaPlayer, taking the book and the
 * starting index from the launching Intent. Setup waits for the first window focus, which loads
 * the app-wide play log, builds the views and starts the record at playIndex. PlayMp3 checks
 * whether the record may be played, updates the near-play list and the daily log counts, then
 * hands Play either the downloaded file or a caching proxy URL for the online file. Play resets
 * the player and installs listeners that start playback, drive the seek bar through the
 * main-thread Handler and act on playType when a track ends. Progress, drag seeking and cache
 * buffering all share one 0–1000 seek-bar scale, and onDestroy releases the player and writes the
 * shared log list back to log.json.
 */
package com.ixdador.centuryedcation.activity;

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
import com.bumptech.glide.request.RequestOptions;
import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.google.gson.Gson;
import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.adpter.RecordListAdpter;
import com.ixdador.centuryedcation.application.MyApplication;
import com.ixdador.centuryedcation.bean.BookBean;
import com.ixdador.centuryedcation.bean.DownLoadBean;
import com.zalrino.core.utils.EventMessage;
import com.ixdador.centuryedcation.bean.LogBean;
import com.ixdador.centuryedcation.bean.ResourceType;
import com.ixdador.centuryedcation.fragment.ZalriNoFragment;
import com.zalrino.core.utils.DialogUtil;
import com.ixdador.centuryedcation.utils.DownLoadFileUtil;
import com.ixdador.centuryedcation.utils.HttpUtil;
import com.ixdador.centuryedcation.utils.ImageUtilsKt;
import com.ixdador.centuryedcation.utils.KingSoftParasJson;
import com.ixdador.centuryedcation.utils.NetUtils;
import com.ixdador.centuryedcation.utils.SharedPreferencesUtil;
import com.ixdador.centuryedcation.utils.StringHelper;
import com.ixdador.centuryedcation.utils.ToastUtils;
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
 * Receives list item clicks, seek-bar drags, download-finished callbacks, HTTP queue results and
 * proxy cache progress, and routes each of them into the shared playback state held in the fields
 * below.
 */
public class PlayMp3Activity05_14_copy extends BaseActivity implements  AdapterView.OnItemClickListener, SeekBar.OnSeekBarChangeListener, DownLoadFileUtil.onFileCompleteListener, HttpUtil.OnQueueComplete, CacheListener {
    private String TAG = "PlayMp3Activity";
    private MediaPlayer mediaPlayer;
    /**
     * Index into list of the record now selected. It starts from the "palyIndex" extra, the
     * previous and next buttons keep it inside the list, and it wraps to 0 in whole-book loop
     * mode.
     */
    private int playIndex = 0;
    @BindView(R.id.left_layout)
    RelativeLayout leftLayout;
    @BindView(R.id.title_layout)
    PercentRelativeLayout titleLayout;
    @BindView(R.id.listRecord)
    ListView listRecord;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.palyStatus)
    ImageView palyStatus;
    @BindView(R.id.palySpeed)
    ImageView palySpeed;
    @BindView(R.id.imgPhoto)
    ImageView imgPhoto;
    @BindView(R.id.head_layout)
    RelativeLayout headLayout;
    @BindView(R.id.back_sign)
    ImageView backSign;
    @BindView(R.id.home_search)
    TextView homeSearch;
    @BindView(R.id.recordList)
    ImageView recordList;
    @BindView(R.id.mediacontroller_time_current)
    TextView mediacontrollerTimeCurrent;
    @BindView(R.id.mediacontroller_time_total)
    TextView mediacontrollerTimeTotal;
    @BindView(R.id.pdfList)
    ImageView pdfList;
    @BindView(R.id.imgNext)
    ImageView imgNext;
    @BindView(R.id.imgPlay)
    ImageView imgPlay;
    @BindView(R.id.imgUp)
    ImageView imgUp;
    @BindView(R.id.imgDel)
    ImageView imgDel;
    @BindView(R.id.imgDownStatus)
    ImageView imgDownStatus;
    @BindView(R.id.prantLayout)
    PercentRelativeLayout prantLayout;
    @BindView(R.id.timeLayout)
    PercentRelativeLayout timeLayout;
    @BindView(R.id.moreLayout)
    PercentLinearLayout moreLayout;
    @BindView(R.id.bookImg)
    ImageView bookImg;
    @BindView(R.id.btn)
    Button btn;
    private ArrayList<BookBean.recordBean> list = new ArrayList<>();
    /**
     * True while the user holds the seek-bar thumb. setProgress and the tick loop skip their
     * updates so that they do not move the thumb under the finger.
     */
    private boolean mDragging;
    /**
     * The Handler's message code for a progress tick. The Handler also handles code 1, and
     * onDestroy removes both codes.
     */
    private static final int CHANGE_SEKKBAR_PROGRESS = 2;
    private DisplayImageOptions options;
    private ImageLoader imageLoader;
    private String imgPath = "";
    private String bookID;
    private Bitmap currentBitmap;
    /**
     * Proxy from MyApplication that turns an online URL into a local URL, so the audio is cached
     * to disk while it streams.
     */
    private HttpProxyCacheServer proxy;

    private int playType = 0;   //0 单个播放，1.单个循环，2.全书循环
    private RecordListAdpter adpter;
    private BookBean bookBean;
    private HttpUtil httpUtil;
    int scaleRatio = 12;
    /**
     * Set on the first window focus so that initLog and initView run only once.
     */
    private boolean isFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_mp3_layout);
        ButterKnife.bind(this);
        MyApplication.getInstance().pushActivity(this);
        // Registers this activity as the download-finished listener; onDestroy clears it again
        // with null.
        DownLoadFileUtil.getInstance().setFileCompleteListener(this);
        proxy = MyApplication.getProxy(this);
    }

    /**
     * Fills the app-wide log list from log.json only when that list is null or empty, so entries
     * already in memory are kept. If the file is empty or parses to nothing, an empty list is set
     * instead, so after this call getLogBeans is not null.
     */
    private void initLog() {
        if ((null == MyApplication.getInstance().getLogBeans()) || MyApplication.getInstance().getLogBeans().size() == 0) {
            String bookBeans = ZalriNoFragment.readCacheDate(ZalriNoFragment.logPath + "/log.json");
            ArrayList<LogBean> bookBeanArrayList = new ArrayList<>();
            if (!isEmty(bookBeans)) {
                ArrayList<LogBean> tempList = KingSoftParasJson.getListByJson(bookBeans, LogBean.class);
                if ((null != tempList) && tempList.size() > 0) {
                    MyApplication.getInstance().setLogBeans(tempList);
                } else {
                    MyApplication.getInstance().setLogBeans(bookBeanArrayList);
                }
            } else {
                MyApplication.getInstance().setLogBeans(bookBeanArrayList);
            }
        }

    }

    /**
     * The marker for normal speed. The middle button cycles it 0.99 → 1.2 → 0.8 → 0.99. The ==
     * tests there only work because these same float literals are the only values ever assigned.
     */
    float speed = 0.99f;

    /**
     * Builds the player, the image options and the list adapter, then reads the "palyIndex" and
     * "BookBean" extras. Nothing else happens when the book is absent. Playback starts only when
     * the book has at least one record, but addCount runs for any book that is present.
     */
    private void initView() {
        httpUtil = new HttpUtil();
        httpUtil.setComplete(this);
        palyStatus.setBackgroundResource(R.drawable.icon_rececle3);
        palySpeed.setBackgroundResource(R.drawable.icon_speed3);
        // One player serves the activity's whole life; Play resets it and reuses it for each
        // track.
        mediaPlayer = new MediaPlayer();
        imageLoader = MyApplication.initImageLoader(this);
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.img_default)   //设置图片在下载期间显示的图片
                .showImageForEmptyUri(R.drawable.img_default)//设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.img_default)  //设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory()//设置下载的图片是否缓存在内存中
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)//设置图片缩放方式
                .displayer(new RoundedBitmapDisplayer(5))//设置显示圆角图片
                .cacheOnDisc().bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        adpter = new RecordListAdpter(this, 1);
        listRecord.setAdapter(adpter);
        listRecord.setOnItemClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        Intent intent = getIntent();
        // The extra key is spelled "palyIndex", and the sender must use that same key. Its value
        // is used directly as a list index, so it must lie within the record list.
        playIndex = intent.getIntExtra("palyIndex", 0);
        bookBean = (BookBean) intent.getSerializableExtra("BookBean");
        if (bookBean != null) {
            isBuy=bookBean.getIsBuy();
            // With Type1 permission the adapter is put into VIP mode; otherwise it is not.
            if (bookBean.isResourceHasPermission(ResourceType.Type1)) {
                adpter.setVip(true);
            } else {
                adpter.setVip(false);
            }
            bookID = bookBean.getBookId();
            imgPath = bookBean.getCoverUrl();
            ImageUtilsKt.loadImage(imgPhoto,bookBean.getCoverUrl(), ImageView.ScaleType.FIT_XY, 0,R.drawable.img_book_cover_default);
            getBitMap();
            list = bookBean.getRecords();
            if (null != list && list.size() > 0) {
                homeSearch.setText(list.get(playIndex).getRecordName());
                adpter.setPalyIndex(playIndex);
                adpter.setData(list);
                // The download icon is set for the chosen record before playback is started.
                changeView();
                PlayMp3();
            }
            addCount();
        }
    }

    /**
     * Posts the book id to the URL that getInterfaceUrl builds, under request code 101. The reply
     * reaches onCompleteSu or onCompleteFail, and both of them only close the dialog.
     */
    private void addCount() {
        String addDownUrl = getInterfaceUrl(11, 1110);
        Map<String, String> params = new HashMap<>();
        params.put("bookId", bookID);
        httpUtil.postHttpQueue(this, params, addDownUrl, 101, false);
    }

    /**
     * Stores one JSON object under RECENT_TYPE holding playIndex, type "2" and the serialized
     * book. PlayMp3 calls it on every track change, so the stored value always names the latest
     * record.
     */
    private void saveRecent() {
        HashMap<String, String> mapx = new HashMap<>();
        mapx.put("playIndex", String.valueOf(playIndex));
        mapx.put("type", "2");
        mapx.put("bookBean", SharedPreferencesUtil.makeJson(bookBean));
        JSONObject jsonObject = new JSONObject(mapx);
        //参数说明：属性名、属性值
        SharedPreferencesUtil.suveInfo(SharedPreferencesUtil.RECENT_TYPE, jsonObject.toString());
    }

    private int isBuy = 0;

    /**
     * Plays list[playIndex] only if the book has Type1 permission, or the record has audition flag
     * 1, or its file is already downloaded; otherwise it shows the buy-VIP toast. Any exception
     * thrown inside is caught and printed, and then nothing is played.
     */
    private void PlayMp3() {
        if (null != list && list.get(playIndex) != null) {
            try {
                saveRecent();
                // The local path is recordPath plus the URL's last path segment; for example,
                // ".../a/unit1.mp3" becomes recordPath + "/unit1.mp3".
                String palyUrl = ZalriNoFragment.recordPath + "/" + list.get(playIndex).getRecordUrl().substring(list.get(playIndex).getRecordUrl().lastIndexOf("/") + 1);
                String onlineUrl = "" + list.get(playIndex).getRecordUrl();
                if (bookBean.isResourceHasPermission(ResourceType.Type1) || list.get(playIndex).getIsAudition() == 1 || (new File(palyUrl)).exists()) {
                    saveLocalPaly();
                    homeSearch.setText(list.get(playIndex).getRecordName());
                    boolean isHaving = false;
                    LogBean bean = new LogBean();
                    bean.setResId(list.get(playIndex).getRecordId());
                    bean.setType(1);
                    bean.setPlayCount(1);
                    bean.setBookType(0);
                    // bookId must parse as an int. A non-numeric id throws NumberFormatException,
                    // which the catch below handles, so that call plays nothing.
                    bean.setBookId(Integer.parseInt(bookBean.getBookId()));
                    bean.setDateNow(MyApplication.getDateNow());
                    if (null == MyApplication.getInstance().getLogBeans()) {
                        ArrayList<LogBean> bookBeanArrayList = new ArrayList<>();
                        MyApplication.getInstance().setLogBeans(bookBeanArrayList);
                    }
                    // Looks for a log entry with the same resource id for which compareDateNow
                    // returns false, and adds one to its playCount. If no entry matches, the new
                    // bean starts with a count of 1.
                    for (LogBean beanTemp : MyApplication.getInstance().getLogBeans()) {
                        if (beanTemp.getResId().equals(list.get(playIndex).getRecordId()) && !beanTemp.compareDateNow()) {
                            beanTemp.setPlayCount(beanTemp.getPlayCount() + 1);
                            isHaving = true;
                            break;
                        }
                    }
                    if (!isHaving) {
                        MyApplication.getInstance().getLogBeans().add(bean);
                    }
                    // A downloaded file takes priority over streaming. A secondary progress of
                    // 1000 fills the whole buffer bar on the 0–1000 scale.
                    if ((new File(palyUrl)).exists()) {
                        Play(palyUrl);
                        if (null != seekBar) {
                            seekBar.setSecondaryProgress(1000);
                        }
                    } else {
                        // Registers for cache progress on this URL so that onCacheAvailable can
                        // fill the buffer bar. Every caller that changes records unregisters
                        // first, so only the current URL reports.
                        proxy.registerCacheListener(this, onlineUrl);
                        String proxyUrl = proxy.getProxyUrl(onlineUrl);
                        // If the file is already fully cached the buffer bar is shown full;
                        // otherwise it starts at 0 and onCacheAvailable fills it as data arrives.
                        if (proxy.isCached(onlineUrl)) {
                            if (null != seekBar) {
                                seekBar.setSecondaryProgress(1000);
                            }
                        } else {
                            if (null != seekBar) {
                                seekBar.setSecondaryProgress(0);
                            }
                        }
                        Play(proxyUrl);
                    }
                } else {
                    ToastUtils.showToastMsg(this, getResources().getString(R.string.buy_vip) + "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only the first gain of focus runs setup, with a progress dialog shown around it; later
        // focus changes do nothing.
        if (hasFocus && !isFlag) {
            isFlag = true;
            DialogUtil.showProgressDialog(this);
            initLog();
            initView();
            DialogUtil.dismissDialog();
        }
    }

    /**
     * Loads the cover through Glide with a blur of radius 50 into the background image. The call
     * returns early if the activity is destroyed, because Glide rejects loads for a destroyed
     * activity.
     */
    private void getBitMap() {
        if (isDestroyed() || null == bookBean) return;
        Glide.with(this).load(bookBean.getCoverUrl()).apply(RequestOptions.bitmapTransform(new BlurTransformation(50))).placeholder(R.drawable.img_default).into(bookImg);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes both message codes before dropping the Handler, so that no queued tick runs
        // after teardown.
        if (null != handler) {
            handler.removeMessages(1);
            handler.removeMessages(2);
            handler = null;
        }
        if (null != currentBitmap) {
            currentBitmap.recycle();
            currentBitmap = null;
        }
        // The player is paused and stopped only if it is still playing, then always released and
        // set to null.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                mediaPlayer.stop();

            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Writes the whole log list as JSON to log.json, which initLog reads back the next time
        // the activity opens.
        if (null != MyApplication.getInstance().getLogBeans()) {
            Gson gson = new Gson();
            String json = gson.toJson(MyApplication.getInstance().getLogBeans());
            ZalriNoFragment.saveFile(json, ZalriNoFragment.logPath + "/log.json");
        }
        MyApplication.getInstance().popActivity(this);
        DownLoadFileUtil.getInstance().setFileCompleteListener(null);
        // Removes this activity as a cache listener so that the proxy stops calling it.
        MyApplication.getProxy(this).unregisterCacheListener(this);

    }

    /**
     * Runs on the main looper so that it can touch views. A tick updates progress and then
     * schedules the next tick for the next whole second of playback: at position 2350 ms the delay
     * is 1000 - 350 = 650 ms. The loop stops while the user drags or while the player is paused,
     * and every start path sends a new tick.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            int pos;
            switch (msg.what) {
                case CHANGE_SEKKBAR_PROGRESS:
                    pos = setProgress();
                    if (!mDragging && mediaPlayer.isPlaying()) {
                        msg = obtainMessage(CHANGE_SEKKBAR_PROGRESS);
                        sendMessageDelayed(msg, 1000 - pos % 1000);
                    }
                    break;
                // Shows currentBitmap in the background image. If that throws, it falls back to
                // loading the cover with ImageLoader and the rounded options.
                case 1:
                    BaseActivity.Elog(TAG, "图片解析完成");
                    if (null != currentBitmap) {
                        try {
                            bookImg.setImageBitmap(currentBitmap);
                        } catch (Exception e) {
                            e.printStackTrace();
                            imageLoader.displayImage(bookBean.getCoverUrl(), bookImg, options);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected void onStart() {
        super.onStart();
        changeStatusBarCustomer(false, R.color.notvifrification1);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @OnClick({R.id.head_layout, R.id.recordList, R.id.pdfList, R.id.imgNext, R.id.imgPlay, R.id.imgUp, R.id.imgDel,R.id.imgDownStatus, R.id.left_layout, R.id.right_layout, R.id.middleLayout, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Cycles playType 0 → 1 → 2 → 0, changes the mode icon and shows a toast naming the
            // mode. onCompletion reads the new value when the current track ends.
            case R.id.left_layout:
                String typeMsg="";
                if(playType==0){
                    playType=1;
                    palyStatus.setBackgroundResource(R.drawable.icon_rececle);
                    typeMsg="单个循环";
                }else if(playType==1){
                    playType=2;
                    palyStatus.setBackgroundResource(R.drawable.icon_rececle2);
                    typeMsg="全书循环";
                }else if(playType==2){
                    playType=0;
                    palyStatus.setBackgroundResource(R.drawable.icon_rececle3);
                    typeMsg="单个播放";
                }
                ToastUtils.ToastMsg(this,typeMsg,2);
                break;
            // Both the overlay button and the delete icon hide the record panel.
            case R.id.btn:
            case R.id.imgDel:
                changView(false);
                break;
            case R.id.right_layout:
            case R.id.imgDownStatus:
                // The same play rule as in PlayMp3, minus the local-file case. Without Type1
                // permission, a record with audition flag 0 cannot be downloaded.
                if (!bookBean.isResourceHasPermission(ResourceType.Type1) && list.get(playIndex).getIsAudition() == 0) {
                    ToastUtils.showToastMsg(this, getResources().getString(R.string.buy_vip) + "");
                    return;
                }
                DownLoadBean bean = new DownLoadBean();
                bean.setName(bookBean.getBookName() + ":" + list.get(playIndex).getRecordName());
                bean.setFileID(list.get(playIndex).getRecordId());
                bean.setPlayIndex(playIndex);
                bean.setFilePath(ZalriNoFragment.recordPath + "/" + list.get(playIndex).getRecordUrl().substring(list.get(playIndex).getRecordUrl().lastIndexOf("/") + 1));
                bean.setLoadPath(list.get(playIndex).getRecordUrl());
                bean.setBookID(bookBean.getBookId());
                // checkDownStatus decides whether a task already exists for this record. Only when
                // it does not is a new task with status 3 queued.
                boolean isHasDown = DownLoadFileUtil.getInstance().checkDownStatus(bean);
                if (!isHasDown) {
                    bean.setStatus(3);
                    // Network problems only produce warnings. The task is added anyway, with a
                    // Wi-Fi warning when the app is set to Wi-Fi only and the device is not on
                    // Wi-Fi.
                    if (NetUtils.isNetworkAvailable(this)) {
                        if (MyApplication.getInstance().isWIFI() && !com.artifex.mupdf.viewer.utils.NetUtils.isWifi(PlayMp3Activity05_14_copy.this)) {
                            ToastUtils.ToastMsg(PlayMp3Activity05_14_copy.this, getResources().getString(R.string.set_wifi), 2);
                        }
                    } else {
                        ToastUtils.ToastMsg(this, getResources().getString(R.string.net_err), 2);

                    }
                    DownLoadFileUtil.getInstance().addTask(bean);
                    imgDownStatus.setImageResource(R.drawable.icon_downloading);
                    boolean isHaving = false;
                    LogBean logBean = new LogBean();
                    logBean.setResId(list.get(playIndex).getRecordId());
                    logBean.setType(1);
                    logBean.setDownCount(1);
                    logBean.setDateNow(MyApplication.getDateNow());
                    if (null == MyApplication.getInstance().getLogBeans()) {
                        ArrayList<LogBean> bookBeanArrayList = new ArrayList<>();
                        MyApplication.getInstance().setLogBeans(bookBeanArrayList);
                    }
                    // Matches a log entry in the same way as the play path, but adds one to
                    // downCount instead.
                    for (LogBean beanTemp : MyApplication.getInstance().getLogBeans()) {
                        if (beanTemp.getResId().equals(list.get(playIndex).getRecordId()) && !beanTemp.compareDateNow()) {
                            beanTemp.setDownCount(beanTemp.getDownCount() + 1);
                            isHaving = true;
                            break;
                        }
                    }
                    if (!isHaving) {
                        MyApplication.getInstance().getLogBeans().add(logBean);
                    }
                } else {
                    // The partial file takes its name from the full file name with ".mp3.temp"
                    // added; for example, "unit1.mp3" becomes "unit1.mp3.mp3.temp". A finished
                    // file shows the finished icon, and a partial file shows the paused icon.
                    String filePath = ZalriNoFragment.recordPath + "/" + list.get(playIndex).getRecordUrl().substring(list.get(playIndex).getRecordUrl().lastIndexOf("/") + 1);
                    String tempFile = ZalriNoFragment.recordPath + "/" + list.get(playIndex).getRecordUrl().substring(list.get(playIndex).getRecordUrl().lastIndexOf("/") + 1) + ".mp3.temp";
                    if (new File(filePath).exists()) {
                        ToastUtils.showToast(this, "该音频已经下载过了");
                        imgDownStatus.setImageResource(R.drawable.icon_down_finish);
                    } else if (new File(tempFile).exists()) {
                        imgDownStatus.setImageResource(R.drawable.icon_down_stop);
                        ToastUtils.showToast(this, "下载任务已存在");
                    }
                }
                break;
            case R.id.middleLayout:
                String tempStr="";
                // The speed is applied at once through changeplayerSpeed. onPrepared applies it
                // again for each new track.
                if(speed==0.99f){
                    speed=1.2f;
                    palySpeed.setBackgroundResource(R.drawable.icon_speed2);
                    tempStr="1.2倍速率播放";
                }else if(speed==1.2f){
                    speed=0.8f;
                    palySpeed.setBackgroundResource(R.drawable.icon_speed1);
                    tempStr="0.8倍速率播放";
                }else if(speed==0.8f){
                    speed=0.99f;
                    palySpeed.setBackgroundResource(R.drawable.icon_speed3);
                    tempStr="原速播放";
                }
                changeplayerSpeed(speed);
                ToastUtils.showToastMsg(this, tempStr);
                break;
            case R.id.head_layout:
                finish();
                break;
            case R.id.imgUp:
                // Goes back one record only when one exists. The cache listener for the old URL is
                // removed before PlayMp3 registers the new one.
                if (playIndex > 0) {
                    playIndex--;
                    if (playIndex < 0) {
                        playIndex = 0;
                    }
                    adpter.setPalyIndex(playIndex);
                    if (null != list && list.size() > 0) {
                        MyApplication.getProxy(this).unregisterCacheListener(this);
                        PlayMp3();
                        changeView();
                    }
                }
                break;
            case R.id.imgNext:
                // Moves forward but stops at the last record. With 5 records and index 4, the
                // index becomes 5 and is clamped back to 4, so record 4 plays again from the
                // start.
                if (null != list && list.size() > 0 && playIndex < list.size()) {
                    playIndex++;
                    if (playIndex >= list.size()) {
                        playIndex = list.size() - 1;
                    }
                    adpter.setPalyIndex(playIndex);
                    MyApplication.getProxy(this).unregisterCacheListener(this);
                    PlayMp3();
                    changeView();
                }
                break;
            case R.id.imgPlay:
                // Toggles between play and pause. Pausing removes the pending tick and resuming
                // sends a new one. A null player, possible before setup has run, only produces a
                // toast.
                if (null != mediaPlayer) {
                    if (mediaPlayer.isPlaying()) {
                        //暂停音乐
                        mediaPlayer.pause();
                        handler.removeMessages(CHANGE_SEKKBAR_PROGRESS);
                        imgPlay.setBackgroundResource(R.drawable.play_stop);
                    } else {
                        if (!mediaPlayer.isPlaying()) {
                            mediaPlayer.start();
                            saveToRecent();
                            handler.sendEmptyMessage(CHANGE_SEKKBAR_PROGRESS);
                            imgPlay.setBackgroundResource(R.drawable.play_start);
                        }
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "音频加载中", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.pdfList:
                // The answer PDF needs Type1 permission. When answerUrl is empty a toast says
                // there is none; otherwise openPDF receives a bean for the current record with
                // status 4.
                if (!bookBean.isResourceHasPermission(ResourceType.Type1)) {
                    ToastUtils.showToastMsg(this, getResources().getString(R.string.buy_vip) + "");
                    return;
                }
                if (null != bookBean) {
                    if (isEmty(bookBean.getAnswerUrl())) {
                        ToastUtils.showToast(this, "暂无录音答案");
                    } else {
                        DownLoadBean beanPdf = new DownLoadBean();
                        beanPdf.setName(bookBean.getBookName() + ":" + list.get(playIndex).getRecordName());
                        beanPdf.setFileID(list.get(playIndex).getRecordId());
                        beanPdf.setPlayIndex(playIndex);
                        beanPdf.setFilePath(ZalriNoFragment.recordPath + "/" + list.get(playIndex).getRecordUrl().substring(list.get(playIndex).getRecordUrl().lastIndexOf("/") + 1));
                        beanPdf.setLoadPath(list.get(playIndex).getRecordUrl());
                        beanPdf.setBookID(bookBean.getBookId());
                        beanPdf.setStatus(4);
                        openPDF(bookBean.getAnswerUrl(), false, beanPdf);
                    }
                } else {
                    ToastUtils.showToast(this, "缓存数据丢失");
                }
                break;
            case R.id.recordList:
                changView(true);
                break;
        }
    }

    /**
     * Sets the speed on the live player on API 23 and above, then shows the playing icon and
     * restarts the tick loop. Exceptions from setPlaybackParams are caught and printed. Older
     * systems only get a toast.
     */
    public void changeplayerSpeed(float playerSpeed) {
        if (null == mediaPlayer) return;
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(playerSpeed));
                handler.sendEmptyMessage(CHANGE_SEKKBAR_PROGRESS);
                imgPlay.setBackgroundResource(R.drawable.play_start);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.showToast(this, "对不起请升级手机系统至Android6.0及以上后再使用");
        }
    }

    /**
     * Slides the record panel in or out. The panel is made visible first so that the hiding
     * animation can also be seen. When hiding, the overlay button goes away at the start and the
     * panel becomes GONE at the end; when showing, the button appears at the end.
     */
    private void changView(boolean isShow) {
        Animation animation;
        if (isShow) {
            animation = AnimationUtils.loadAnimation(this, R.anim.linerlayout_in);
        } else {
            animation = AnimationUtils.loadAnimation(this, R.anim.linerlayout_out);
        }
        moreLayout.setVisibility(View.VISIBLE);
        moreLayout.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (!isShow) {
                    btn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (isShow) {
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
        // Uses the same play rule as PlayMp3, minus the local-file case. The tapped position
        // becomes playIndex, the panel closes, the download icon is refreshed and the record
        // plays; a locked record only shows the buy-VIP toast.
        if (bookBean.isResourceHasPermission(ResourceType.Type1) || list.get(position).getIsAudition() == 1) {
            adpter.setPalyIndex(position);
            changView(false);
            playIndex = position;
            changeView();
            MyApplication.getProxy(this).unregisterCacheListener(this);
            PlayMp3();
        } else {
            ToastUtils.showToastMsg(this, getResources().getString(R.string.buy_vip) + "");
        }

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Turns the 0–1000 progress into a time for the current-time label. With a duration of
        // 200000 ms and progress 250, it shows 50000 ms. It runs both for drags and for
        // setProgress updates.
        long duration = (long) mediaPlayer.getDuration();
        long newposition = (duration * progress) / 1000L;
        mediacontrollerTimeCurrent.setText(StringHelper.stringForTime((int) newposition));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the ticks and pauses the player so that nothing moves the thumb while the user
        // drags it.
        mDragging = true;
        if (null != handler) {
            handler.removeMessages(CHANGE_SEKKBAR_PROGRESS);
        }

        if (null != mediaPlayer && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mDragging = false;
        long duration;
        long newposition;
        // Starts the player if it is not playing, even if it was paused before the drag, then
        // seeks to progress/1000 of the duration. onSeekComplete starts it again, and a new tick
        // resumes the progress updates.
        int barProgress = seekBar.getProgress();
        if (mediaPlayer != null) {
            duration = mediaPlayer.getDuration();
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
            newposition = (duration * barProgress) / 1000L;
            mediaPlayer.seekTo((int) newposition);
        }

        if (handler != null) {
            handler.sendEmptyMessage(CHANGE_SEKKBAR_PROGRESS);
        }

    }

    /**
     * Stops the player if it is playing, then resets it to the idle state so that setDataSource is
     * allowed. It prepares asynchronously, so playback begins in onPrepared. The player was
     * created on the main thread, so its callbacks come through the main looper after this method
     * returns, and listeners set after prepareAsync are still in place when they fire.
     */
    private void Play(String palyUrl) {
        try {
            if (mediaPlayer.isPlaying()) {
                //暂停音乐
                mediaPlayer.pause();
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.setDataSource(palyUrl);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    return false;
                }
            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // The chosen speed is reapplied to every new track, but only on API level
                    // 23 and above.
                    if (android.os.Build.VERSION.SDK_INT >= 23) {
                        try {
                            mp.setPlaybackParams(new PlaybackParams().setSpeed(speed));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Playback starts as soon as the track is prepared. The total-time label, the
                    // bar maximum and the first tick are set here because the duration is only
                    // known from this point.
                    mp.start();
                    mediacontrollerTimeTotal.setText(StringHelper.stringForTime(mp.getDuration()));
                    // 1000 is the shared scale used by setProgress, onProgressChanged and the
                    // cache secondary progress.
                    seekBar.setMax(1000);
                    handler.sendEmptyMessage(CHANGE_SEKKBAR_PROGRESS);
                }
            });
            mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(final MediaPlayer mp) {
                    // Every finished seek resumes playback, whether the seek came from a drag or
                    // from loop mode.
                    mp.start();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(final MediaPlayer mp) {
                    // Mode 0 only shows the stopped icon. Mode 1 rewinds and plays the same track
                    // again. Mode 2 moves to the next record and wraps: with 3 records, index 2
                    // becomes 3 and wraps to 0.
                    if (playType == 0) {  //单个播放完成，状态切换为播放
                        imgPlay.setBackgroundResource(R.drawable.play_stop);
                    } else if (playType == 1) { //循环当前播放
                        mp.seekTo(0);
                        mp.start();
                    } else if (playType == 2) {
                        playIndex++;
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
            // Returning false makes the MediaPlayer call the completion listener after an error,
            // so a failed track follows the playType rules just like a finished one.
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
     * Returns the position in ms, which the tick uses to line up with whole seconds, or 0 when
     * there is no player or a drag is in progress. Progress is worked out in long and skipped when
     * the duration is not positive; for example, position 60000 of 240000 gives 1000*60000/240000
     * = 250.
     */
    private int setProgress() {
        if (mediaPlayer == null || mDragging) {
            return 0;
        }
        int position = mediaPlayer.getCurrentPosition();
        int duration = mediaPlayer.getDuration();
        if (seekBar != null) {
            if (duration > 0) {
                long pos = 1000L * position / duration;
                seekBar.setProgress((int) pos);
            }
        }
        if (mediacontrollerTimeCurrent != null) {
            if (duration != 0) {
                mediacontrollerTimeCurrent.setText(StringHelper.stringForTime(position));
            }
        }
        return position;
    }

    /**
     * Chooses one of three download icons for the current record: a finished file, a partial
     * ".mp3.temp" file, or neither.
     */
    private void changeView() {
        String isDownUrl = ZalriNoFragment.recordPath + "/" + list.get(playIndex).getRecordUrl().substring(list.get(playIndex).getRecordUrl().lastIndexOf("/") + 1);
        String tempFile = ZalriNoFragment.recordPath + "/" + list.get(playIndex).getRecordUrl().substring(list.get(playIndex).getRecordUrl().lastIndexOf("/") + 1) + ".mp3.temp";
        if (new File(isDownUrl).exists()) {
            imgDownStatus.setImageResource(R.drawable.icon_down_finish);
        } else if (new File(tempFile).exists()) {
            imgDownStatus.setImageResource(R.drawable.icon_down_stop);
        } else {
            imgDownStatus.setImageResource(R.drawable.icon_down_load);
        }
    }

    @Override
    public void onCompleteListener(Intent intent) {//下载完成
        if (null != intent) {
            DownLoadBean bean = (DownLoadBean) intent.getSerializableExtra("bean");
            // Only a finished download for the record now selected changes the icon, matched by
            // book and playIndex.
            if (null != bean && bean.getPlayIndex() == playIndex && bookID != null && bookID.equals(bean.getBookID())) {
                imgDownStatus.setImageResource(R.drawable.icon_down_finish);
            }
        }
    }

    @Override
    public void onCompleteSu(String returnStringJson, int type) {
        DialogUtil.dismissDialog();
    }

    @Override
    public void onCompleteFail(String returnStringJson, int type) {
        DialogUtil.dismissDialog();
    }

    /**
     * Keeps a newest-first list of up to 20 played records in the nearPlay file. The first entry
     * with the same file id is removed, the current record is put at the front and the list is
     * trimmed. A read or parse failure is caught, and then nothing is saved.
     */
    private void saveLocalPaly() {
        try {
            ArrayList<DownLoadBean> localPlay = new ArrayList<>();
            String nearPlay = ZalriNoFragment.readCacheDate(ZalriNoFragment.nearPlay);
            if (!isEmty(nearPlay)) {
                localPlay = KingSoftParasJson.getListByJson(nearPlay, DownLoadBean.class);
            }
            if (null == localPlay) {
                localPlay = new ArrayList<>();
            }
            //建立新的数据
            DownLoadBean bookTemp = new DownLoadBean();
            bookTemp.setBookID(bookID);
            bookTemp.setFileID(list.get(playIndex).getRecordId());
            bookTemp.setName(bookBean.getBookName() + ":" + list.get(playIndex).getRecordName());
            bookTemp.setPlayIndex(playIndex);

            if (localPlay.size() > 0) {
                for (int i = 0; i < localPlay.size(); i++) {
                    if (localPlay.get(i).getFileID().equals(list.get(playIndex).getRecordId())) {
                        localPlay.remove(i);
                        break;
                    }
                }
                if (localPlay.size() > 0) {
                    localPlay.add(0, bookTemp);
                } else {
                    localPlay.add(bookTemp);
                }
            } else {
                localPlay.add(bookTemp);
            }
            //只保留最新20条数据

            int index = 20;
            if (localPlay.size() > index) {
                while (index < localPlay.size()) {
                    localPlay.remove(index);
                }
            }
            Gson gson1 = new Gson();
            String json = gson1.toJson(localPlay);
            saveFile(json, ZalriNoFragment.nearPlay);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
        if (null != seekBar) {
            seekBar.setSecondaryProgress(percentsAvailable * 10);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMsg) {
        if (eventMsg.getCode() == 1916) {
            if (NetUtils.netState(getApplicationContext())) {
                ToastUtils.showToast(this, "网络连接");
            } else {
                ToastUtils.showToast(this, "网络已断开");
            }
        }
    }

    private void saveToRecent() {

    }

}
