/*
 * Plays a book's video lessons in an embedded player and queues lessons for download from a
 * sliding panel. onCreate reads the BookBean and start index from the intent, fills two adapters
 * from one record list and picks the start overlay by permission. Tapping the overlay or a row
 * sets playIndex and calls initView, which counts the play in the application's shared log list
 * and plays a local copy if present, else the URL when online. onItemClick serves both lists, the
 * download utility reports finished files to onCompleteListener, and onDestroy saves the log list
 * to the log.json that initLog reads.
 */
package com.ixdador.centuryedcation.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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

import com.google.gson.Gson;
import com.king.percent.support.PercentRelativeLayout;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.adpter.RecordListAdpter;
import com.ixdador.centuryedcation.application.MyApplication;
import com.ixdador.centuryedcation.bean.BookBean;
import com.ixdador.centuryedcation.bean.DownLoadBean;
import com.ixdador.centuryedcation.bean.LogBean;
import com.ixdador.centuryedcation.bean.ResourceType;
import com.ixdador.centuryedcation.fragment.ZalriNoFragment;
import com.ixdador.centuryedcation.utils.DownLoadFileUtil;
import com.ixdador.centuryedcation.utils.KingSoftParasJson;
import com.ixdador.centuryedcation.utils.NetUtils;
import com.ixdador.centuryedcation.utils.ToastUtils;
import com.maning.mnvideoplayerlibrary.listener.OnCompletionListener;
import com.maning.mnvideoplayerlibrary.listener.OnNetChangeListener;
import com.maning.mnvideoplayerlibrary.listener.OnScreenOrientationListener;
import com.maning.mnvideoplayerlibrary.player.MNViderPlayer;

import java.io.File;
import java.util.ArrayList;

public class NewPlayMp4Activity extends BaseActivity implements AdapterView.OnItemClickListener, DownLoadFileUtil.onFileCompleteListener {
    private String TAG = "PlayMp4Activity";
    @BindView(R.id.mn_videoplayer)
    MNViderPlayer mnVideoplayer;
    @BindView(R.id.back_sign)
    ImageView backSign;
    @BindView(R.id.home_search)
    TextView homeSearch;
    @BindView(R.id.right_layout)
    RelativeLayout rightLayout;
    @BindView(R.id.head_layout)
    RelativeLayout headLayout;
    @BindView(R.id.title_layout)
    PercentRelativeLayout titleLayout;
    @BindView(R.id.listRecord)
    ListView listRecord;
    @BindView(R.id.line5)
    View line5;
    @BindView(R.id.line6)
    View line6;
    @BindView(R.id.line7)
    View line7;
    @BindView(R.id.layoutToast)
    PercentRelativeLayout layoutToast;
    @BindView(R.id.toastLayout)
    PercentRelativeLayout toastLayout;
    @BindView(R.id.mnp4Layout)
    PercentRelativeLayout mnp4Layout;

    private boolean mDragging;
    private boolean mShowing = false;
    /**
     * Direction of the panel animation in changView: true while opening, false while closing, and
     * read again when the animation ends.
     */
    boolean visiable = false;
    private RecordListAdpter adpter;
    private int myVideoPosition = -1;

    @BindView(R.id.vedioList)
    ListView vedioList;
    @BindView(R.id.downTitle)
    PercentRelativeLayout downTitle;
    @BindView(R.id.imgDel)
    ImageView imgDel;
    @BindView(R.id.downLaoyt)
    PercentRelativeLayout downLaoyt;
    @BindView(R.id.goDowning)
    TextView goDowning;
    @BindView(R.id.imgDownStatus)
    ImageView imgDownStatus;
    @BindView(R.id.imgMp)
    ImageView imgMp;
    private BookBean bookBean;
    private int videoDration;
    /**
     * Replaced in onCreate by the book's getWeikes() result, which may be null; the same list
     * object backs both adapters and carries the download marks.
     */
    private ArrayList<BookBean.recordBean> list = new ArrayList<>();
    /**
     * Index into list of the lesson chosen for playback, read from the "palyIndex" extra with
     * default 0, then reset to 0 by the overlay and to the row position by list taps.
     */
    private int playIndex = -1;
    private RecordListAdpter downAdpter;
    /**
     * Row last tapped while the download panel was open; onItemClick sets it equal to position.
     */
    private int downIndex = 0;
    private String currentUrl = "";
    private String name = "";
    private int isBuy = 0;
    private View palyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_paly_vedio_layout);
        ButterKnife.bind(this);
        MyApplication.getInstance().pushActivity(this);
        // Registers this activity with the shared download utility; onDestroy sets the listener
        // back to null so the utility holds no reference to a finished activity.
        DownLoadFileUtil.getInstance().setFileCompleteListener(this);
        // Makes sure the video directory exists, with any missing parents, before paths under it
        // are checked or handed to downloads.
        if (!new File(ZalriNoFragment.vedioPath).exists()) {
            new File(ZalriNoFragment.vedioPath).mkdirs();
        }
        homeSearch.setText("配套视频");

        palyLayout = findViewById(R.id.palyLayout);

        Intent intent = getIntent();
        bookBean = (BookBean) intent.getSerializableExtra("BookBean");
        playIndex = intent.getIntExtra("palyIndex", 0);

        // Both adapters show the same records, listRecord for playback and vedioList inside the
        // download panel, and both report taps to onItemClick.
        adpter = new RecordListAdpter(this, 5);
        listRecord.setAdapter(adpter);
        listRecord.setOnItemClickListener(this);

        // Loads the saved log before any play or download can add entries to it.
        initLog();

        downAdpter = new RecordListAdpter(this, 2);
        vedioList.setAdapter(downAdpter);
        vedioList.setOnItemClickListener(this);
        if (bookBean != null) {
            isBuy = bookBean.getIsBuy();
            list = bookBean.getWeikes();
            if (bookBean.isResourceHasPermission(ResourceType.Type2)) {
                adpter.setVip(true);
            } else {
                adpter.setVip(false);
            }
            if (list != null && list.size() > 0) {
                adpter.setData(list);
                downAdpter.setData(list);
                // With Type2 permission the overlay is a 150 by 150 pixel play button centred in
                // its parent; without it the overlay is a 333 by 115 pixel banner, chosen by
                // whether the lesson at playIndex has getIsAudition 1 (try) or 0 (buy).
                if (bookBean.isResourceHasPermission(ResourceType.Type2)) {
                    imgMp.setBackgroundResource(R.drawable.play_mp);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(150, 150);
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    imgMp.setScaleType(ImageView.ScaleType.FIT_XY);
                    imgMp.setLayoutParams(params);
                } else {
                    //有可能只能试听第一个
                    if (list.get(playIndex).getIsAudition() == 0) {
                        imgMp.setBackgroundResource(R.drawable.buy);
                    } else {
                        //试听
                        imgMp.setBackgroundResource(R.drawable.try_play);
                    }
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(333, 115);
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    imgMp.setScaleType(ImageView.ScaleType.FIT_XY);
                    imgMp.setLayoutParams(params);
                }


            }

        }
        // initPlayer only configures the player; nothing plays until the overlay or a row is
        // tapped.
        initPlayer();
        requestPermission();
    }

    @Override
    public void onBackPressed() {
        // While the player is full screen, Back first returns it to portrait instead of leaving
        // the activity.
        if (mnVideoplayer.isFullScreen()) {
            mnVideoplayer.setOrientationPortrait();
            return;
        }
        super.onBackPressed();
    }

    private void initPlayer() {
        // Keeps the player view at a 16:9 ratio.
        mnVideoplayer.setWidthAndHeightProportion(16, 9);

        //设置显示电池状态的监听
        mnVideoplayer.setIsNeedBatteryListen(true);
        //设置显示网络变化的监听
        mnVideoplayer.setIsNeedNetChangeListen(true);


        // Completion only logs; the next lesson is not started from here.
        mnVideoplayer.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                Log.i(TAG, "播放完成----");
            }
        });

        // The title bar is hidden in landscape and shown again in portrait.
        mnVideoplayer.setOnScreenOrientationListener(new OnScreenOrientationListener() {
            @Override
            public void orientation_portrait() {
                titleLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void orientation_landscape() {
                titleLayout.setVisibility(View.GONE);
            }
        });

        // Only a switch to mobile data or a loss of network shows a toast; switching to Wi-Fi is
        // silent.
        mnVideoplayer.setOnNetChangeListener(new OnNetChangeListener() {
            @Override
            public void onWifi(MediaPlayer mediaPlayer) { //网络变化的监听
            }

            @Override
            public void onMobile(MediaPlayer mediaPlayer) { //网络变化的监听
                Toast.makeText(NewPlayMp4Activity.this, "请注意,当前网络状态切换为3G/4G网络", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNoAvailable(MediaPlayer mediaPlayer) { //网络变化的监听
                Toast.makeText(NewPlayMp4Activity.this, "当前网络不可用,检查网络设置", Toast.LENGTH_LONG).show();
            }
        });
    }


    private void requestPermission() {
        // On API 23 and later, changing the screen brightness needs write-settings permission,
        // which the user grants on a system screen; older versions skip the prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(this)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("视频播放调节亮度需要申请权限");
                builder.setNegativeButton("取消", null);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Opens this app's page in the write-settings screen with request code
                        // 100; Cancel closes the dialog without asking again.
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                                Uri.parse("package:" + getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivityForResult(intent, 100);
                    }
                });
                builder.show();
            }
        }
    }

    /**
     * Fills the application-wide log list only when it is null or empty, so a list already in
     * memory is never replaced by the file. Empty cached text, or JSON that parses to null or to
     * no entries, still sets an empty list so later code can add to it.
     */
    private void initLog() {
        if (MyApplication.getInstance().getLogBeans() == null || MyApplication.getInstance().getLogBeans().size() == 0) {
            String logPathJSON = ZalriNoFragment.readCacheDate(ZalriNoFragment.logPath + "/log.json");
            ArrayList<LogBean> dataList = new ArrayList<>();
            if (isEmty(logPathJSON)) {//为空情况
                MyApplication.getInstance().setLogBeans(dataList);
            } else {
                ArrayList<LogBean> jsonList = KingSoftParasJson.getListByJson(logPathJSON, LogBean.class);
                if (jsonList != null && jsonList.size() > 0) {
                    MyApplication.getInstance().setLogBeans(jsonList);
                } else {
                    MyApplication.getInstance().setLogBeans(dataList);
                }
            }
        }
    }

    /**
     * Starts playback of list[playIndex] and counts the play. It returns early when list or that
     * entry is null; playIndex must already lie inside the list.
     */
    private void initView() {
        if (list == null || list.get(playIndex) == null) {
            return;
        }

        // The local file name is the URL's last path segment: a URL ending in "a/b/lesson1.mp4"
        // maps to vedioPath + "/lesson1.mp4", and a URL without "/" gives lastIndexOf -1, so the
        // whole URL is used.
        String localPath = ZalriNoFragment.vedioPath + "/" + list.get(playIndex).getRecordUrl().substring(list.get(playIndex).getRecordUrl().lastIndexOf("/") + 1);
        name = list.get(playIndex).getRecordName();
        //log上报
        LogBean entity = new LogBean();
        entity.setResId(list.get(playIndex).getRecordId());
        entity.setType(2);
        entity.setPlayCount(1);
        entity.setBookType(0);
        entity.setDateNow(MyApplication.getDateNow());

        // An existing entry with the same resource id whose compareDateNow() is false gets its
        // playCount raised by one instead of a new entry being added. For example, a second play
        // of a record logged with count 1 leaves one entry with count 2.
        boolean isAdd = false;
        // Guards against a null list so that the loop and the add below can run.
        if (MyApplication.getInstance().getLogBeans() == null) {
            ArrayList<LogBean> dataList = new ArrayList<>();
            MyApplication.getInstance().setLogBeans(dataList);
        }
        for (LogBean model : MyApplication.getInstance().getLogBeans()) {
            if (model.getResId().equals(list.get(playIndex).getRecordId())) {
                //存在并且为同一天
                if (!model.compareDateNow()) {
                    model.setPlayCount(model.getPlayCount() + 1);
                    isAdd = true;
                    break;
                }
            }
        }
        if (!isAdd) {
            MyApplication.getInstance().getLogBeans().add(entity);
        }
        // A downloaded copy is played before any network check.
        if (new File(localPath).exists()) {
            playVedio(localPath, name);
            return;
        }

        // When online it warns on mobile data (is3rd) but still streams; when offline it pauses
        // any current video and shows a toast, so playIndex has changed although nothing new
        // plays.
        if (NetUtils.netState(getApplicationContext())) {
            if (NetUtils.is3rd(this)) {
                ToastUtils.showToastMsg(this, "视频较大，建议连接WIFI观看");
            }
            playVedio(list.get(playIndex).getRecordUrl(), name);
        } else {
            if (mnVideoplayer.isPlaying()) {
                mnVideoplayer.pauseVideo();
            }
            ToastUtils.showToast(this, "网络未连接，请检查网络链接状态");

        }

    }

    /**
     * Every call to the player in this class goes through here, so currentUrl holds the last path
     * or URL that was handed to it.
     */
    private void playVedio(String url, String title) {
        Elog(TAG, "URL " + url);
        currentUrl = url;
        mnVideoplayer.playVideo(url, title);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * The player is released and nulled first. The log list is then serialised with Gson to
     * log.json under logPath, the file initLog reads, so counts survive the activity. The download
     * listener is cleared before the activity leaves the application's stack.
     */
    @Override
    protected void onDestroy() {
        if (mnVideoplayer != null) {
            mnVideoplayer.destroyVideo();
            mnVideoplayer = null;
        }
        if (MyApplication.getInstance().getLogBeans() != null) {
            ZalriNoFragment.saveFile(new Gson().toJson(MyApplication.getInstance().getLogBeans()), ZalriNoFragment.logPath + "/log.json");
        }
        DownLoadFileUtil.getInstance().setFileCompleteListener(null);
        MyApplication.getInstance().popActivity(this);
        super.onDestroy();
    }

    /**
     * Dispatches by view id: right_layout and imgDel both toggle the download panel, and goDowning
     * opens MainActivity with num 1 and closes this screen.
     */
    @OnClick({R.id.head_layout, R.id.right_layout, R.id.imgDel, R.id.goDowning,R.id.imgMp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_layout:
                finish();
                break;
            case R.id.right_layout:
            case R.id.imgDel:
                changView();
                break;
            case R.id.goDowning:
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("num", 1);
                startActivity(intent);
               finish();
                break;
            // The overlay always starts from the first lesson. With Type2 permission it plays;
            // otherwise it plays only when that lesson's getIsAudition is 1, and any other value
            // shows the buy-VIP toast and leaves the overlay in place.
            case R.id.imgMp:
                if (list != null && list.size() > 0) {
                    playIndex = 0;
                    if (bookBean.isResourceHasPermission(ResourceType.Type2)) {
                        imgMp.setVisibility(View.GONE);
                        initView();
                        adpter.setPalyIndex(playIndex);
                    } else {//试听一节
                        if (list.get(playIndex).getIsAudition() == 1) {
                            imgMp.setVisibility(View.GONE);
                            initView();
                            adpter.setPalyIndex(playIndex);
                        } else {
                            ToastUtils.showToastMsg(NewPlayMp4Activity.this, "" + getResources().getString(R.string.buy_vip));

                        }
                    }
                }

              break;
        }
    }

    /**
     * One listener serves both lists. The branch depends on whether the download panel is visible,
     * not on which AdapterView was tapped, so while the panel is open any row tap is handled as a
     * download request.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        if (downLaoyt.getVisibility() == View.VISIBLE) {
            downIndex = position;
            // The bean carries the name "bookName:recordName", the record id, its row index (which
            // onCompleteListener uses to find the row again), the local target path built as in
            // initView, and the remote URL.
            DownLoadBean loadBean = new DownLoadBean();
            loadBean.setName(bookBean.getBookName() + ":" + list.get(downIndex).getRecordName());
            loadBean.setFileID(list.get(downIndex).getRecordId());
            loadBean.setPlayIndex(downIndex);
            loadBean.setFilePath(ZalriNoFragment.vedioPath + "/" + list.get(downIndex).getRecordUrl().substring(list.get(downIndex).getRecordUrl().lastIndexOf("/") + 1));
            loadBean.setLoadPath(list.get(downIndex).getRecordUrl());
            loadBean.setBookID(bookBean.getBookId());
            // When checkDownStatus is false, the download is counted in the log the way plays are,
            // using downCount, and queued with status 3. The row is then marked downStart 1 and
            // the panel list is refreshed.
            if (!DownLoadFileUtil.getInstance().checkDownStatus(loadBean)) {
                //log上报
                LogBean entity = new LogBean();
                entity.setResId(list.get(downIndex).getRecordId());
                entity.setType(2);
                entity.setDownCount(1);
                entity.setDateNow(MyApplication.getDateNow());

                boolean isAdd = false;
                if (MyApplication.getInstance().getLogBeans() == null) {
                    ArrayList<LogBean> dataList = new ArrayList<>();
                    MyApplication.getInstance().setLogBeans(dataList);
                }
                for (LogBean model : MyApplication.getInstance().getLogBeans()) {
                    if (model.getResId().equals(list.get(downIndex).getRecordId())) {
                        //存在并且为同一天
                        if (!model.compareDateNow()) {
                            model.setDownCount(model.getDownCount() + 1);
                            isAdd = true;
                            break;
                        }
                    }
                }
                if (!isAdd) {
                    MyApplication.getInstance().getLogBeans().add(entity);
                }

                loadBean.setStatus(3);
                //添加到下载列表
                DownLoadFileUtil.getInstance().addTask(loadBean);
                ToastUtils.showToast(this, "已添加下载任务");
                list.get(position).setDownStart(1);
                downAdpter.setData(list);
            } else {
                // If a file already exists under the last URL segment, the row is marked downStart
                // 2. If only the temp file exists (for "lesson1.mp4" it is
                // "lesson1.mp4.mp4.temp"), a toast says the task already exists. With neither
                // file, nothing happens.
                String vedioPath = ZalriNoFragment.vedioPath + "/" + list.get(downIndex).getRecordUrl().substring(list.get(downIndex).getRecordUrl().lastIndexOf("/") + 1);

                String tempFile = ZalriNoFragment.vedioPath + "/" + list.get(downIndex).getRecordUrl().substring(list.get(downIndex).getRecordUrl().lastIndexOf("/") + 1) + ".mp4" + ".temp";
                if (new File(vedioPath).exists()) {
                    ToastUtils.showToast(this, "该视频已经下载过了");
                    list.get(position).setDownStart(2);
                    downAdpter.setData(list);
                } else if (new File(tempFile).exists()) {
                    ToastUtils.showToast(this, "下载任务已存在");
                }


            }

        } else {
            // Tapping the row that is already playing does nothing. A different row, or the same
            // row when not playing, plays if the book has Type2 permission or the row's
            // getIsAudition is 1.
            if (playIndex != position || !mnVideoplayer.isPlaying()) {
                if (bookBean.isResourceHasPermission(ResourceType.Type2)||list.get(position).getIsAudition()==1) {
                    // Hides the overlay on the first playable tap so it no longer covers the
                    // player.
                    if (imgMp != null) {
                        imgMp.setVisibility(View.GONE);
                    }
                    playIndex = position;
                    adpter.setPalyIndex(playIndex);
                    initView();
                } else {
                    ToastUtils.showToastMsg(NewPlayMp4Activity.this, "" + getResources().getString(R.string.buy_vip));

                }

            }

        }
    }

    /**
     * Toggles the download panel. visiable is set from the panel's current visibility before
     * animating, and the panel is made visible in both directions so the slide-out can be seen; it
     * is set to GONE only in onAnimationEnd when closing.
     */
    private void changView() {
        if (downLaoyt.getVisibility() != View.VISIBLE) {
            visiable = true;
        } else {
            visiable = false;
        }
        Animation alInAnimation = null;
        if (visiable) {//下面的变量决定出来的动画类型


            alInAnimation = AnimationUtils.loadAnimation(this, R.anim.linerlayout_in);
        } else {
            alInAnimation = AnimationUtils.loadAnimation(this, R.anim.linerlayout_out);
        }

        downLaoyt.setVisibility(View.VISIBLE);
        downLaoyt.startAnimation(alInAnimation);
        alInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!visiable) {
                    downLaoyt.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    @Override
    public void onCompleteListener(Intent result) {
        if (result != null) {
            DownLoadBean bean = (DownLoadBean) result.getSerializableExtra("bean");
            if (bean != null) {
                try {
                    // An index outside the list is ignored, and an item is marked only when its
                    // file exists in the video directory.
                    if (list!=null&&bean.getPlayIndex()>=0&&bean.getPlayIndex()<list.size()){
                        BookBean.recordBean record = list.get(bean.getPlayIndex());
                        String localPath = ZalriNoFragment.vedioPath + "/" + record.getRecordUrl().substring(record.getRecordUrl().lastIndexOf("/") + 1);
                        if (new File(localPath).exists()) {
                            record.setDownStart(2);
                            // Refreshing the panel adapter shows the row with downStart 2, the
                            // same mark set when a tapped row's file already exists.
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
