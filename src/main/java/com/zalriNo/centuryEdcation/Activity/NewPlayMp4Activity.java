/*
 * Plays a book's companion videos and lets the user queue them for download. onCreate reads a
 * BookBean and a starting index from the Intent, loads the book's record list into two
 * RecordListAdpter instances (one for playback, one for downloads), and sets the cover button to
 * play, buy or trial depending on whether the book is bought or free. Tapping the cover or a list
 * item passes a purchase/audition check; initView then counts the play in the application-wide
 * LogBean list and plays a local copy if one exists, or else the remote URL when the network is
 * up. Download taps queue a task on the DownLoadFileUtil singleton, whose completion callback
 * marks the row as downloaded. The log list is written back to log.json only in onDestroy.
 */
package com.zalriNo.centuryEdcation.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.king.percent.support.PercentRelativeLayout;
import com.zalriNo.centuryEdcation.Adpter.RecordListAdpter;
import com.zalriNo.centuryEdcation.Application.MyApplication;
import com.zalriNo.centuryEdcation.Bean.BookBean;
import com.zalriNo.centuryEdcation.Bean.DownLoadBean;
import com.zalriNo.centuryEdcation.Bean.LogBean;
import com.zalriNo.centuryEdcation.Fragment.ZalriNoFragment;
import com.zalriNo.centuryEdcation.R;
import com.zalriNo.centuryEdcation.Utils.DownLoadFileUtil;
import com.zalriNo.centuryEdcation.Utils.KingSoftParasJson;
import com.zalriNo.centuryEdcation.Utils.NetUtils;
import com.zalriNo.centuryEdcation.Utils.ToastUtils;
import com.maning.mnvideoplayerlibrary.listener.OnCompletionListener;
import com.maning.mnvideoplayerlibrary.listener.OnNetChangeListener;
import com.maning.mnvideoplayerlibrary.listener.OnScreenOrientationListener;
import com.maning.mnvideoplayerlibrary.player.MNViderPlayer;

import java.io.File;
import java.util.ArrayList;

/**
 * 配套视频播放类
 */

public class NewPlayMp4Activity extends BaseActivity implements AdapterView.OnItemClickListener, DownLoadFileUtil.onFileCompleteListener {
    private String TAG = "PlayMp4Activity";
    private View palyLayout;                                    //视频view
    @BindView(R.id.mn_videoplayer)
    MNViderPlayer mnVideoplayer;
    @BindView(R.id.right_layout)
    RelativeLayout rightLayout;
    @BindView(R.id.backSign)
    ImageView backSign;
    @BindView(R.id.homeSearch)
    TextView homeSearch;
    @BindView(R.id.head_layout)
    RelativeLayout headLayout;
    @BindView(R.id.img_down_status)
    ImageView imgDownStatus;
    @BindView(R.id.goDowning)
    TextView goDowning;
    @BindView(R.id.line5)
    View line5;
    @BindView(R.id.line7)
    View line7;
    @BindView(R.id.imgDel)
    ImageView imgDel;
    @BindView(R.id.listRecord)
    ListView listRecord;
    @BindView(R.id.down_title)
    PercentRelativeLayout downTitle;
    @BindView(R.id.vedio_list)
    ListView vedioList;
    @BindView(R.id.line6)
    View line6;
    @BindView(R.id.down_laoyt)
    PercentRelativeLayout downLaoyt;
    @BindView(R.id.mnp4_layout)
    PercentRelativeLayout mnp4Layout;

    private boolean mDragging;
    @BindView(R.id.imgMp)
    ImageView imgMp;
    @BindView(R.id.layout_toast)
    PercentRelativeLayout layoutToast;
    @BindView(R.id.title_layout)
    PercentRelativeLayout titleLayout;
    @BindView(R.id.toast_layout)
    PercentRelativeLayout toastLayout;

    private RecordListAdpter adpter;
    private RecordListAdpter downAdpter;
    private BookBean bookBean;
    private int videoDration;                                   //视频播放时长
    private boolean mShowing = false;

    /**
     * Target state of the download panel, chosen in changView; the animation-end callback reads it
     * to decide whether to hide the panel once the slide-out finishes.
     */
    boolean visiable = false;                                   //下载列表
    private int myVideoPosition = -1;

    /**
     * Both adapters share this list; onCreate replaces it with the book's weikes list, and the
     * null checks below cover a book that has none.
     */
    private ArrayList<BookBean.recordBean> list = new ArrayList<>();        //播放列表
    /**
     * Index into list of the video chosen for playback; it comes from the "palyIndex" extra (0 if
     * absent) and is reset to 0 when the cover button is tapped.
     */
    private int playIndex = -1;                                 //当前播放视频
    /**
     * Index of the row last tapped in the download list; used to build the DownLoadBean and the
     * usage entry.
     */
    private int downIndex = 0;                                 //当前点下载视频
    /**
     * Path or URL most recently handed to the player by playVedio.
     */
    private String currentUrl = "";
    private String name = "";
    /**
     * Copied from the book: a value of 1, or a price of 0, unlocks every video; otherwise only
     * records with isAudition 1 may play.
     */
    private int isBuy = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_paly_vedio_layout);
        ButterKnife.bind(this);
        MyApplication.getInstance().pushActivity(this);
        // Registers this screen for download-completion callbacks; onDestroy sets the listener
        // back to null.
        DownLoadFileUtil.getInstance().setFileCompleteListener(this);
        // The video directory is created up front because both the local-playback check and the
        // download target paths are built under it.
        if (!new File(ZalriNoFragment.vedioPath).exists()) {
            new File(ZalriNoFragment.vedioPath).mkdirs();
        }
        homeSearch.setText("配套视频");
        palyLayout = findViewById(R.id.palyLayout);
        Intent intent = getIntent();
        bookBean = (BookBean) intent.getSerializableExtra("BookBean");
        // The extra key is spelled "palyIndex", so a caller using another spelling gets index 0.
        playIndex = intent.getIntExtra("palyIndex", 0);
        // adpter backs the playback list and downAdpter the download list; both receive the same
        // record list below.
        adpter = new RecordListAdpter(this, 5);
        listRecord.setAdapter(adpter);
        listRecord.setOnItemClickListener(this);

        initLog();
        downAdpter = new RecordListAdpter(this, 2);
        vedioList.setAdapter(downAdpter);
        vedioList.setOnItemClickListener(this);

        if(bookBean!=null){
            isBuy = bookBean.getIsBuy();
            list = bookBean.getWeikes();
            // A bought or free book marks the whole playback list as unlocked.
            if (isBuy == 1 || bookBean.getPrice() == 0) {
                adpter.setVip(true);
            } else {
                adpter.setVip(false);
            }
            if (list != null && list.size() > 0) {
                adpter.setData(list);
                downAdpter.setData(list);
                // Unlocked books show a 150x150 play icon centred over the player; locked books
                // show a 333x115 button, which is the buy image when the starting video has
                // isAudition 0 and the trial image otherwise.
                if (isBuy == 1 || bookBean.getPrice() == 0) {
                    imgMp.setBackgroundResource(R.drawable.play_mp);
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(150, 150);
                    lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                    imgMp.setScaleType(ImageView.ScaleType.FIT_XY);
                    imgMp.setLayoutParams(lp);
                } else {
                    if (list.get(playIndex).getIsAudition() == 0) {
                        imgMp.setBackgroundResource(R.drawable.buy);
                    } else {
                        imgMp.setBackgroundResource(R.drawable.try_play);
                    }
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(333, 115);
                    lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                    imgMp.setScaleType(ImageView.ScaleType.FIT_XY);
                    imgMp.setLayoutParams(lp);
                }
            }
        }
        // initPlayer only configures the player; nothing plays until the user taps the cover or a
        // list item.
        initPlayer();
        requestPermission();
    }

    @Override
    public void onBackPressed() {
        // In full screen, Back returns the player to portrait instead of closing the screen.
        if (mnVideoplayer.isFullScreen()) {
            //返回键退出全屏播放
            mnVideoplayer.setOrientationPortrait();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 初始化播放器
     */
    private void initPlayer() {
        //设置视频的宽高比
        mnVideoplayer.setWidthAndHeightProportion(16, 9);
        // Enables the player's own battery and network listeners; the network callbacks are set
        // below.
        mnVideoplayer.setIsNeedBatteryListen(true);
        mnVideoplayer.setIsNeedNetChangeListen(true);

        //监听播放完成回调
        mnVideoplayer.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.i(TAG, "播放完成----");
            }
        });
        //监听全屏点击事件,你可以在这里处理点击后的其他逻辑
        mnVideoplayer.setOnScreenOrientationListener(new OnScreenOrientationListener() {
            @Override
            public void orientation_landscape() {
                //全屏时隐藏标题栏
                titleLayout.setVisibility(View.GONE);
            }

            @Override
            public void orientation_portrait() {
                //竖屏时显示标题栏
                titleLayout.setVisibility(View.VISIBLE);
            }
        });

        // Network changes only produce warnings; playback is not paused or resumed here.
        mnVideoplayer.setOnNetChangeListener(new OnNetChangeListener() {
            @Override
            public void onWifi(MediaPlayer mp) {
            }

            @Override
            public void onMobile(MediaPlayer mp) {
                Toast.makeText(NewPlayMp4Activity.this, "请注意,当前网络状态切换为3G/4G网络", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNoAvailable(MediaPlayer mp) {
                Toast.makeText(NewPlayMp4Activity.this, "当前网络不可用,检查网络设置", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void requestPermission() {
        // From API 23 (M) on, writing system settings such as brightness needs a separate grant,
        // so the dialog appears only there and only while canWrite is false; Cancel just closes
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(this)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("视频播放调节亮度需要申请权限");
                builder.setNegativeButton("取消",null);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the system write-settings page for this package, using request
                        // code 100.
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + NewPlayMp4Activity.this.getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        NewPlayMp4Activity.this.startActivityForResult(intent, 100);
                    }
                });
                builder.show();
            }
        }
    }

    /**
     * 读取本地log日志
     */
    private void initLog() {
        // The log file is read only when the in-memory list is null or empty, so a list already
        // loaded elsewhere is kept. An empty file or a parse with no entries still installs an
        // empty list that later code can add to.
        if (MyApplication.getInstance().getLogBeans() == null || MyApplication.getInstance().getLogBeans().size() == 0) {
            String logJson = ZalriNoFragment.readCacheDate(ZalriNoFragment.logPath + "/log.json");
            ArrayList<LogBean> logList = new ArrayList<>();
            if (isEmty(logJson)) {
                MyApplication.getInstance().setLogBeans(logList);
            } else {
                ArrayList<LogBean> list = KingSoftParasJson.getListByJson(logJson, LogBean.class);
                if (list != null && list.size() > 0) {
                    MyApplication.getInstance().setLogBeans(list);
                } else {
                    MyApplication.getInstance().setLogBeans(logList);
                }
            }
        }
    }

    /**
     * 视频播放
     */
    private void initView() {

        if (list != null && list.get(playIndex) != null) {
            String palyPath = "";
            // The local file name is the part of the record URL after the last '/', for example
            // a/b/ab.mp4 gives vedioPath/ab.mp4. Download targets use the same rule, so a finished
            // download is found here.
            palyPath = ZalriNoFragment.vedioPath + "/" + list.get(playIndex).getRecordUrl().substring(list.get(playIndex).getRecordUrl().lastIndexOf("/") + 1);
            name = list.get(playIndex).getRecordName();
            boolean flag = false;

            //记录使用率
            LogBean logBean = new LogBean();
            // Each play records a type-2 entry with play count 1, unless an entry for the same
            // record exists whose compareDateNow returns false; in that case that entry's play
            // count is incremented instead.
            logBean.setResId(list.get(playIndex).getRecordId());
            logBean.setType(2);
            logBean.setPlayCount(1);
            logBean.setBookType(0);
            logBean.setDateNow(MyApplication.getDateNow());
            // Guards against a cleared list before iterating and adding to it.
            if (MyApplication.getInstance().getLogBeans() == null) {
                ArrayList<LogBean> logList = new ArrayList<>();
                MyApplication.getInstance().setLogBeans(logList);
            }
            for (LogBean logBean1 : MyApplication.getInstance().getLogBeans()) {
                if (logBean1.getResId().equals(list.get(playIndex).getRecordId())) {
                    if (!logBean1.compareDateNow()) {
                        flag = true;
                        logBean1.setPlayCount(logBean1.getPlayCount() + 1);
                        break;
                    }
                }
            }
            if (!flag) {
                MyApplication.getInstance().getLogBeans().add(logBean);
            }

            //播放本地视频  or 播放在线视频
            if (new File(palyPath).exists()) {
                playVedio(palyPath, name);
            } else if (NetUtils.netState(getApplicationContext())) {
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
    }

    /**
     * Every playback path goes through here, so currentUrl always holds the last source given to
     * the player.
     */
    private void playVedio(String path, String name) {
        Elog(TAG, "URL " + path);
        currentUrl = path;
        mnVideoplayer.playVideo(path, name);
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
        // Releases the player, then saves the shared log list to log.json so counts from this
        // screen are kept; onPause saves nothing.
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
     * One handler serves the header, the download shortcut, the panel toggles and the cover
     * button.
     */
    @OnClick({R.id.head_layout, R.id.goDowning, R.id.right_layout, R.id.imgDel, R.id.imgMp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goDowning:
                // Opens MainActivity with extra num=1 and closes this screen.
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("num", 1);
                startActivity(intent);
                finish();
                break;
            case R.id.head_layout:
                finish();
                break;
            case R.id.right_layout:
            // Both the right header button and the delete icon toggle the download panel.
            case R.id.imgDel:
                changView();
                break;
            case R.id.imgMp:
                if (list != null && list.size() > 0) {
                    // The cover button always starts from the first video, whatever index came in
                    // the Intent, and applies the same lock check as list taps.
                    playIndex = 0;
                    if (isBuy != 1 && bookBean.getPrice() != 0 && list.get(playIndex).getIsAudition() != 1) {
                        ToastUtils.showToastMsg(this, "" + getResources().getString(R.string.buy_vip));
                    } else {
                        imgMp.setVisibility(View.GONE);
                        initView();
                        adpter.setPalyIndex(playIndex);
                    }
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // One listener serves both lists; which list was tapped is inferred from whether the
        // download panel is visible.
        if (downLaoyt.getVisibility() != View.VISIBLE) {              //配套视频列表
            // Tapping the video that is already playing does nothing. Any other item, or the same
            // one while it is not playing, goes through the lock check and then restarts playback
            // in initView.
            if (playIndex != position || !mnVideoplayer.isPlaying()) {
                if (isBuy != 1 && bookBean.getPrice() != 0 && list.get(position).getIsAudition() != 1) {
                    ToastUtils.showToastMsg(this, "" + getResources().getString(R.string.buy_vip));
                } else {
                    if (imgMp != null) {
                        imgMp.setVisibility(View.GONE);
                    }
                    playIndex = position;
                    adpter.setPalyIndex(position);
                    initView();
                }
            }
        } else {                                                        //下载详情列表
            downIndex = position;
            DownLoadBean downLoadBean = new DownLoadBean();
            downLoadBean.setName(bookBean.getBookName() + ":" + list.get(downIndex).getRecordName());
            downLoadBean.setFileID(list.get(downIndex).getRecordId());
            downLoadBean.setPlayIndex(downIndex);
            // The target path follows the same last-segment naming as initView, so a completed
            // download is played locally afterwards.
            downLoadBean.setFilePath(ZalriNoFragment.vedioPath + "/" + list.get(downIndex).getRecordUrl().substring(list.get(downIndex).getRecordUrl().lastIndexOf("/") + 1));
            downLoadBean.setLoadPath(list.get(downIndex).getRecordUrl());
            downLoadBean.setBookID(bookBean.getBookId());
            // When checkDownStatus returns false, a new task is logged and queued. Otherwise the
            // existing files decide which message is shown.
            if (!DownLoadFileUtil.getInstance().checkDownStatus(downLoadBean)) {
                //记录使用率
                boolean flag = false;
                LogBean logBean = new LogBean();
                logBean.setResId(list.get(downIndex).getRecordId());
                logBean.setType(2);
                logBean.setDownCount(1);
                logBean.setDateNow(MyApplication.getDateNow());
                if (MyApplication.getInstance().getLogBeans() == null) {
                    ArrayList<LogBean> logList = new ArrayList<>();
                    MyApplication.getInstance().setLogBeans(logList);
                }
                for (LogBean logBean1 : MyApplication.getInstance().getLogBeans()) {
                    if (logBean1.getResId().equals(list.get(downIndex).getRecordId())) {
                        if (!logBean1.compareDateNow()) {
                            flag = true;
                            logBean1.setDownCount(logBean1.getDownCount() + 1);
                            break;
                        }
                    }
                }
                if (!flag) {
                    MyApplication.getInstance().getLogBeans().add(logBean);
                }

                downLoadBean.setStatus(3);
                DownLoadFileUtil.getInstance().addTask(downLoadBean);
                ToastUtils.showToast(this, "已添加下载任务");
                // Marks the row with downStart 1 and refreshes the download list so the row shows
                // the new state.
                list.get(downIndex).setDownStart(1);
                downAdpter.setData(list);
            }else {
                // aa is the finished file and bb the partial one, named with ".mp4.temp" appended;
                // for example ab.mp4 gives ab.mp4.mp4.temp. A finished file sets downStart 2; if
                // neither file exists, no message is shown.
                String aa = ZalriNoFragment.vedioPath + "/" + list.get(downIndex).getRecordUrl().substring(list.get(downIndex).getRecordUrl().lastIndexOf("/") + 1);
                String bb = ZalriNoFragment.vedioPath + "/" + list.get(downIndex).getRecordUrl().substring(list.get(downIndex).getRecordUrl().lastIndexOf("/") + 1) + ".mp4" + ".temp";
                if (new File(aa).exists()) {
                    ToastUtils.showToast(this, "该视频已经下载过了");
                    list.get(downIndex).setDownStart(2);
                    downAdpter.setData(list);
                }else if(new File(bb).exists()){
                    ToastUtils.showToast(this, "下载任务已存在");
                }
            }
        }
    }

    /**
     * 切换视图
     */

    private void changView() {
        // Picks the next state from the current visibility and makes the panel visible so either
        // animation can run. The panel is hidden only after the out animation ends.
        if (downLaoyt.getVisibility() != View.VISIBLE) {
            visiable = true;
        } else {
            visiable = false;
        }
        final Animation loadAnimation;
        if (visiable) {
            loadAnimation = AnimationUtils.loadAnimation(this, R.anim.linerlayout_in);
        } else {
            loadAnimation = AnimationUtils.loadAnimation(this, R.anim.linerlayout_out);
        }
        downLaoyt.setVisibility(View.VISIBLE);
        downLaoyt.startAnimation(loadAnimation);
        loadAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Only the slide-out hides the panel; after a slide-in it stays visible.
                if (!visiable) {
                    downLaoyt.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onCompleteListener(Intent mIntent) {
        // Ignores completions that have no bean, fall outside the list's index range, or belong to
        // another book; book ids are compared through String.valueOf, so equal text matches even
        // across value types.
        if (mIntent != null) {
            DownLoadBean backItem = (DownLoadBean) mIntent.getSerializableExtra("bean");
            try {
                if (backItem != null && list != null && list.size() > 0 && backItem.getPlayIndex() >= 0 && backItem.getPlayIndex() < list.size()
                        && String.valueOf(backItem.getBookID()).equals(String.valueOf(bookBean.getBookId()))) {
                    list.get(backItem.getPlayIndex()).setDownStart(2);
                    downAdpter.setData(list);
                }
            } catch (Exception e) {
                // Exceptions are printed and swallowed, so a failing callback leaves the screen
                // running.
                e.printStackTrace();
            }
        }
    }
}
