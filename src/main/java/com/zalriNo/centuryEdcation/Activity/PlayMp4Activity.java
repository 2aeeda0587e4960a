/*
 * Plays a book's video records in an embedded video view with a custom controller, and slides in a
 * second list of the same records for queuing downloads. onCreate reads the BookBean and start
 * index from the intent, fills both adapters and shows a cover button. Picking a record (cover or
 * list item) runs initView, which counts the play in the shared log list, then hands a local file
 * path or the remote URL to playVedio. playVedio starts a one-second Timer whose task posts
 * message 100 to mHandler to toggle the loading spinner, while self-rescheduling
 * CHANGE_SEKKBAR_PROGRESS messages drive the seek bar. onDestroy stops timers and playback and
 * writes the log list to log.json.
 */
package com.zalriNo.centuryEdcation.Activity;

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

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.king.percent.support.PercentLinearLayout;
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
import com.zalriNo.centuryEdcation.Utils.StringHelper;
import com.zalriNo.centuryEdcation.Utils.ToastUtils;
import com.zalriNo.centuryEdcation.Widgets.MyVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own seek-bar listener, as the item-click listener for both the record list and the
 * download list, and as the download-complete callback registered with DownLoadFileUtil.
 */
public class PlayMp4Activity extends BaseActivity implements SeekBar.OnSeekBarChangeListener, AdapterView.OnItemClickListener, DownLoadFileUtil.onFileCompleteListener {
    Button mediacontroller_play_pause;
    TextView mediacontroller_time_current;
    TextView mediacontroller_time_total;
    SeekBar seekBar;
    ImageView mediacontrollerFull;
    PercentRelativeLayout mediacontroller_layout;
    MyVideoView vv_play;
    ListView listRecord;
    ImageView imgPlay, imgMp;

    RelativeLayout headLayout, rightLayout;
    private View palyLayout;
    TextView homeSearch;
    ImageView backSign;

    private RecordListAdpter adpter;
    private RecordListAdpter downAdpter;

    PercentLinearLayout timeLayout;

    PercentRelativeLayout titleLayout, downTitle, toastLayout, downLaoyt, layoutToast;
    TextView goDowning;
    View line5, line6, line7;
    ImageView imgDel;
    ListView vedioList;

    private final String url2 = "http://bvideo.spriteapp.cn/video/2016/0704/577a4c29e1f14_wpd.mp4";

    ProgressBar pb_dub_story;

    /**
     * Message codes handled by mHandler; code 100, posted by the Timer task, is used as a literal
     * alongside these.
     */
    private static final int HIDE_MEDIA_CONTROLLER = 1;
    private static final int CHANGE_SEKKBAR_PROGRESS = 2;

    private Timer timer;
    private TimerTask task;
    /**
     * True while the user holds the seek-bar thumb; setProgress returns early and the progress
     * loop stops rescheduling while it is set.
     */
    private boolean mDragging;
    private int videoDration;

    /**
     * Tracks whether the controller overlay is shown, so hide() only acts after a touch has
     * revealed it.
     */
    private boolean mShowing = false;

    /**
     * Playback position in ms to resume at; -1 means start from the beginning in onPrepared, any
     * other value is sought to when the video becomes prepared.
     */
    private int myVideoPosition = -1;

    private BookBean bookBean;
    private ArrayList<BookBean.recordBean> list = new ArrayList<>();
    /**
     * Index into list of the record being played; read from the intent and reset to 0 by the cover
     * button.
     */
    private int playIndex = -1;
    private int isBuy;
    private int downIndex = 0;
    /**
     * Path or URL last passed to playVedio, reused when opening and returning from
     * FullScreenActivity.
     */
    private String currentUrl = "";
    private String name = "";
    private String TAG = "PlayMp4Activity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paly_vedio_layout);
        ButterKnife.bind(this);
        MyApplication.getInstance().pushActivity(this);
        // Registers this activity for download-complete callbacks; onDestroy clears the
        // registration so callbacks stop reaching a destroyed activity.
        DownLoadFileUtil.getInstance().setFileCompleteListener(this);
        // Creates the video directory up front so local-file lookups and downloads have a folder
        // to use.
        if (!new File(ZalriNoFragment.vedioPath).exists()) {
            new File(ZalriNoFragment.vedioPath).mkdirs();
        }
        homeSearch.setText("配套视频");
        palyLayout = findViewById(R.id.palyLayout);
        Intent intent = getIntent();
        bookBean = (BookBean) intent.getSerializableExtra("BookBean");
        playIndex = intent.getIntExtra("palyIndex", 0);
        adpter = new RecordListAdpter(this, 5);
        listRecord.setAdapter(adpter);
        listRecord.setOnItemClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        initLog();

        downAdpter = new RecordListAdpter(this, 2);
        vedioList.setAdapter(downAdpter);
        vedioList.setOnItemClickListener(this);

        if (bookBean!=null){
            isBuy=bookBean.getIsBuy();
            list=bookBean.getWeikes();
            // Records are unlocked for the adapter when the book was bought or costs nothing.
            if (isBuy == 1||bookBean.getPrice()==0) {
                adpter.setVip(true);
            }else {
                adpter.setVip(false);
            }
            if (list!=null&&list.size()>0){
                adpter.setData(list);
                downAdpter.setData(list);
                // The cover image depends on whether the record at playIndex has getIsAudition()
                // == 1; every other value shows the buy image.
                if (list.get(playIndex).getIsAudition()==0){
                    imgMp.setBackgroundResource(R.drawable.buy);
                }else {
                    imgMp.setBackgroundResource(R.drawable.try_play);
                }
                // Gives the cover a fixed size centred in its parent and hides the spinner until
                // playback begins.
                RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(333, 115);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                pb_dub_story.setVisibility(View.GONE);
                imgMp.setScaleType(ImageView.ScaleType.FIT_XY);
                imgMp.setLayoutParams(params);
            }
        }
    }

    /**
     * Loads the play/download log into the application singleton only when it holds nothing yet,
     * so it is read from disk once and survives across activities; an empty file or an unparsable
     * or empty result leaves an empty list, so the shared list is non-null after this call.
     */
    private void initLog() {
        if (MyApplication.getInstance().getLogBeans() == null || MyApplication.getInstance().getLogBeans().size() == 0) {
            String jsonStr = ZalriNoFragment.readCacheDate(ZalriNoFragment.logPath + "/log.json");
            ArrayList<LogBean> list = new ArrayList<>();
            if (isEmty(jsonStr)) {
                MyApplication.getInstance().setLogBeans(list);
            } else {
                ArrayList<LogBean> logBeans = KingSoftParasJson.getListByJson(jsonStr, LogBean.class);
                if (logBeans != null && logBeans.size() > 0) {
                    MyApplication.getInstance().setLogBeans(logBeans);
                } else {
                    MyApplication.getInstance().setLogBeans(list);
                }
            }
        }
    }

    private void initView() {
        // Reset so onPrepared starts the newly chosen record from the beginning instead of a
        // position left over from full-screen mode.
        myVideoPosition = -1;
        if (list != null && list.get(playIndex) != null) {
            // The local copy is named after the URL's last path segment, e.g. a URL ending in
            // "/lesson1.mp4" maps to vedioPath + "/lesson1.mp4"; the download branch of
            // onItemClick builds the same path.
            String localPath = ZalriNoFragment.vedioPath + "/" + list.get(playIndex).getRecordUrl().substring(list.get(playIndex).getRecordUrl().lastIndexOf("/") + 1);
            name = list.get(playIndex).getRecordName();
            // Stops the previous record's timer and clears pending messages so only one timer
            // posts code 100 and no stale hide or progress message fires for the new record.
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

            // New log entry used only when no existing entry for this record can be updated.
            LogBean logBean = new LogBean();
            logBean.setResId(list.get(playIndex).getRecordId());
            logBean.setType(2);
            logBean.setPlayCount(1);
            logBean.setBookType(0);
            logBean.setDateNow(MyApplication.getDateNow());
            boolean isH = false;
            if (MyApplication.getInstance().getLogBeans() == null) {
                ArrayList<LogBean> list = new ArrayList<>();
                MyApplication.getInstance().setLogBeans(list);
            }
            // An existing entry with the same resource id whose compareDateNow() returns false
            // gets its play count raised by one; otherwise the new entry with count 1 is appended,
            // so repeated plays accumulate in one entry.
            for (LogBean log : MyApplication.getInstance().getLogBeans()) {
                if (log.getResId().equals(list.get(playIndex).getRecordId())) {
                    if (!log.compareDateNow()) {
                        log.setPlayCount(log.getPlayCount() + 1);
                        isH = true;
                        break;
                    }
                }
            }
            if (!isH) {
                MyApplication.getInstance().getLogBeans().add(logBean);
            }
            // A downloaded file takes priority, so playback works offline for downloaded records.
            if (new File(localPath).exists()) {
                playVedio(localPath);
            } else {
                if (NetUtils.netState(getApplicationContext())) {
                    // On a mobile connection a toast advises against streaming, but playback still
                    // goes ahead.
                    if (NetUtils.is3rd(this)) {
                        ToastUtils.showToastMsg(this,"视频较大，建议连接WIFI观看");
                    }
                    playVedio(list.get(playIndex).getRecordUrl());
                } else {
                    // Offline with no local copy: full screen is disabled because there is nothing
                    // to hand over, and any running video is paused.
                    mediacontrollerFull.setEnabled(false);
                    if (vv_play.isPlaying()) {
                        vv_play.pause();
                    }
                    ToastUtils.showToast(this,"网络未连接，请检查网络链接状态");
                }
            }
        }
    }

    private void playVedio(String path) {
        currentUrl = path;
        mediacontrollerFull.setEnabled(true);
        vv_play.setVideoPath(path);
        // The task runs on the Timer's own thread and only posts code 100, so the spinner is
        // changed on the main thread by mHandler; initView and the pause branch cancel this timer
        // before another is made.
        timer = new Timer();
        task = new TimerTask() {
            public void run() {
                mHandler.sendEmptyMessage(100);
            }
        };
        timer.schedule(task, 0, 1000);
        // Listeners are set again on each playVedio call, each time replacing the previous ones.
        initListener();
    }

    private void initListener() {
        vv_play.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                // A touch toggles the overlay: showing it schedules an automatic hide after 2000
                // ms, hiding it cancels that pending hide; the centre button stays visible
                // whenever the video is paused.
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
                    if (mHandler.hasMessages(HIDE_MEDIA_CONTROLLER)) {
                        mHandler.removeMessages(HIDE_MEDIA_CONTROLLER);
                    }
                }
                // Returning false leaves the touch unconsumed.
                return false;
            }
        });
        vv_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer arg0) {
                // Rewinds and shows the play icon; the timer is cancelled because code 100 would
                // otherwise show the loading spinner for a video that is merely finished.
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
            public boolean onError(MediaPlayer arg0, int arg1, int arg2) {
                vv_play.seekTo(0);
                mediacontroller_play_pause.setBackgroundResource(R.drawable.dub_mediacontroller_play);
                return false;
            }
        });
        vv_play.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer arg0) {
                pb_dub_story.setVisibility(View.GONE);
                // The seek bar works in thousandths of the duration, and message 2
                // (CHANGE_SEKKBAR_PROGRESS) starts the self-rescheduling progress loop.
                mediacontroller_time_total.setText(StringHelper.stringForTime(vv_play.getDuration()));
                seekBar.setMax(1000);
                mHandler.sendEmptyMessage(2);
                mediacontroller_play_pause.setBackgroundResource(R.drawable.dub_mediacontroller_pause);
                mediacontroller_play_pause.setVisibility(View.GONE);
                videoDration = arg0.getDuration();
                // A position carried back from full-screen mode is resumed here; otherwise
                // playback starts at 0.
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
        // Timers are cancelled before the handler is cleared so no further code 100 is posted by
        // them; the log list is then written to log.json for the next initLog.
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
        if (MyApplication.getInstance().getLogBeans() != null) {
            ZalriNoFragment.saveFile(new Gson().toJson(MyApplication.getInstance().getLogBeans()), ZalriNoFragment.logPath + "/log.json");
        }
        // Unregisters from download callbacks and removes this activity from the application's
        // activity stack.
        DownLoadFileUtil.getInstance().setFileCompleteListener(null);
        MyApplication.getInstance().popActivity(this);
        super.onDestroy();

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_layout:
                finish();
                CheckActivityOut();
                break;
            // The cover button always starts record 0, and only when that record has
            // getIsAudition() == 1; otherwise the buy-VIP toast is shown.
            case R.id.imgMp:
                if (list != null && list.size() > 0) {
                    playIndex = 0;
                    if (list.get(playIndex).getIsAudition() == 1) {

                        imgMp.setVisibility(View.GONE);
                        initView();
                        adpter.setPalyIndex(playIndex);
                        Message msg = mHandler.obtainMessage(HIDE_MEDIA_CONTROLLER);
                        mHandler.sendMessageDelayed(msg, 2000);
                    } else {
                        ToastUtils.showToastMsg(this, getResources().getString(R.string.buy_vip) + "");
                    }
                }
                break;
            case R.id.mediacontroller_full:
                // Pauses and passes the current path and position (ms) to FullScreenActivity;
                // request code 1 brings the final position back through onActivityResult.
                if (vv_play.isPlaying()) {
                    vv_play.pause();
                    videoDration = vv_play.getDuration();
                }
                Intent intent = new Intent(this, FullScreenActivity.class);
                intent.putExtra("path", currentUrl);
                myVideoPosition = vv_play.getCurrentPosition();
                intent.putExtra("time", myVideoPosition);
                intent.putExtra("name", name);
                startActivityForResult(intent, 1);
                CheckActivityIn();
                break;
            case R.id.mediacontroller_play_pause:
            case R.id.imgPlay:
                // Ignored while the loading spinner is visible, so a tap cannot toggle a video
                // that is still loading.
                if (pb_dub_story.getVisibility() != View.VISIBLE) {
                    // The timer is stopped on every toggle and recreated only when resuming, so a
                    // user pause does not make code 100 show the spinner.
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
                            mHandler.removeMessages(2);
                            mediacontroller_play_pause.setBackgroundResource(R.drawable.dub_mediacontroller_play);
                            imgPlay.setBackgroundResource(R.drawable.dub_mediacontroller_play);
                            mediacontroller_play_pause.setVisibility(View.VISIBLE);
                        } else {
                            vv_play.start();
                            // Restarts the progress loop, which stops itself when playback is
                            // paused.
                            mHandler.sendEmptyMessage(2);
                            mediacontroller_play_pause.setBackgroundResource(R.drawable.dub_mediacontroller_pause);
                            imgPlay.setBackgroundResource(R.drawable.dub_mediacontroller_pause);
                            mediacontroller_play_pause.setVisibility(View.GONE);
                            timer = new Timer();
                            task = new TimerTask() {
                                public void run() {
                                    mHandler.sendEmptyMessage(100);
                                }
                            };
                            timer.schedule(task, 0, 1000);
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "视频加载中", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.imgDel:
            case R.id.right_layout:
                // Both the delete icon and the right header area toggle the download panel.
                changView();
                break;
            case R.id.goDowning:
                // Opens MainActivity with "num" set to 1 and closes this screen.
                Intent i=new Intent(this,MainActivity.class);
                i.putExtra("num",1);
                startActivity(i);
                finish();
                CheckActivityOut();
                break;


        }
    }

    /**
     * Called for HIDE_MEDIA_CONTROLLER; does nothing unless the overlay was shown by a touch, and
     * keeps the centre button visible when the video is paused.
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
     * Returns the current position in ms, or 0 without touching the UI while the thumb is dragged;
     * progress is position scaled to 0..1000, e.g. 30000 ms of 120000 ms gives 250.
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
                long pos = (1000L * position / duration);
                seekBar.setProgress((int) pos);
            }
        }

        if (mediacontroller_time_current != null)
            mediacontroller_time_current.setText(StringHelper.stringForTime(position));

        return position;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        long duration = vv_play.getDuration();
        long newposition = (duration * progress) / 1000L;
        mediacontroller_time_current.setText(StringHelper.stringForTime((int) newposition));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mDragging = true;
        // By removing these pending progress messages we make sure
        // that a) we won't update the progress while the user adjusts
        // the seekbar and b) once the user is done dragging the thumb
        // we will post one of these messages to the queue again and
        // this ensures that there will be exactly one message queued up.
        mHandler.removeMessages(CHANGE_SEKKBAR_PROGRESS);

        // Check if we have a valid player.
        if (vv_play != null && vv_play.isPlaying()) {
            vv_play.pause();
        }

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Playback always resumes after a drag, even when paused beforehand, then seeks to
        // progress * duration / 1000; a single CHANGE_SEKKBAR_PROGRESS message restarts the loop
        // cleared in onStartTrackingTouch.
        mDragging = false;
        int progress = seekBar.getProgress();
        long duration = vv_play.getDuration();
        // Check if we have a valid player.
        if (vv_play != null) {
            if (!vv_play.isPlaying()) {
                vv_play.start();
            }
            long newposition = (duration * progress) / 1000L;
            vv_play.seekTo((int) newposition);
        }

        mHandler.sendEmptyMessage(CHANGE_SEKKBAR_PROGRESS);
    }

    /**
     * Runs on the thread that creates the activity, so the Timer task and delayed messages can
     * safely update views through it.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HIDE_MEDIA_CONTROLLER: {
                    hide();
                    break;
                }
                case CHANGE_SEKKBAR_PROGRESS: {
                    int pos = setProgress();
                    if (!mDragging && vv_play.isPlaying()) {
                        msg = obtainMessage(CHANGE_SEKKBAR_PROGRESS);
                        // Now that the dragging is done, we just update the
                        // progress bar
                        sendMessageDelayed(msg, (1000 - (pos % 1000)));
                    }
                    break;
                }
                case 100: {
                    // While the timer runs, any non-playing state counts as loading and shows the
                    // spinner.
                    if (!vv_play.isPlaying()) {
                        pb_dub_story.setVisibility(View.VISIBLE);
                    } else {
                        pb_dub_story.setVisibility(View.GONE);
                    }
                    break;
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result carrying data resumes playback; a negative "time" is clamped to 0.
        if (data != null) {
            myVideoPosition = data.getIntExtra("time", myVideoPosition);
            myVideoPosition = myVideoPosition < 0 ? 0 : myVideoPosition;
            if (vv_play != null) {
                // The video is reloaded from currentUrl because the full-screen screen played it
                // separately; since myVideoPosition is no longer -1, onPrepared will also seek
                // there and start.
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
        // Both lists share this handler, and the visibility of the download panel, not parent,
        // decides which one was tapped.
        if (downLaoyt.getVisibility()!=View.VISIBLE){
            // Tapping the record that is already playing does nothing; a paused record can be
            // restarted by tapping it again.
            if (playIndex != position || !vv_play.isPlaying()) {
                // Bought or free books play any record; otherwise only records with
                // getIsAudition() == 1 play, and the others show the buy-VIP toast and return.
                if (isBuy == 1 || bookBean.getPrice() == 0) {
                } else {
                    if (list.get(position).getIsAudition() == 1) {
                    } else {
                        ToastUtils.showToastMsg(this, getResources().getString(R.string.buy_vip) + "");
                        return;
                    }
                }
                if (imgMp != null) {
                    imgMp.setVisibility(View.GONE);
                }
                playIndex = position;
                adpter.setPalyIndex(playIndex);
                initView();
                Message msg = mHandler.obtainMessage(HIDE_MEDIA_CONTROLLER);
                mHandler.sendMessageDelayed(msg, 2000);
            }
        }else {
            // Download branch: builds a task whose file path matches the local path initView looks
            // for.
            downIndex=position;
            DownLoadBean bean=new DownLoadBean();
            bean.setName(bookBean.getBookName()+":"+list.get(downIndex).getRecordName());
            bean.setFileID(list.get(downIndex).getRecordId());
            bean.setPlayIndex(downIndex);
            bean.setFilePath(ZalriNoFragment.vedioPath+"/"+list.get(downIndex).getRecordUrl().substring(list.get(downIndex).getRecordUrl().lastIndexOf("/")+1));
            bean.setLoadPath(list.get(downIndex).getRecordUrl());
            bean.setBookID(bookBean.getBookId());
            // When checkDownStatus is false the download count is logged in the same way initView
            // logs plays, the task is queued, and the row is marked with setDownStart(1).
            if (!DownLoadFileUtil.getInstance().checkDownStatus(bean)){
                LogBean logBean = new LogBean();
                logBean.setResId(list.get(downIndex).getRecordId());
                logBean.setType(2);
                logBean.setDownCount(1);
                logBean.setDateNow(MyApplication.getDateNow());
                boolean isH = false;
                if (MyApplication.getInstance().getLogBeans() == null) {
                    ArrayList<LogBean> list = new ArrayList<>();
                    MyApplication.getInstance().setLogBeans(list);
                }
                for (LogBean log : MyApplication.getInstance().getLogBeans()) {
                    if (log.getResId().equals(list.get(downIndex).getRecordId())) {
                        if (!log.compareDateNow()) {
                            log.setDownCount(log.getDownCount() + 1);
                            isH = true;
                            break;
                        }
                    }
                }
                if (!isH) {
                    MyApplication.getInstance().getLogBeans().add(logBean);
                }
                bean.setStatus(3);
                DownLoadFileUtil.getInstance().addTask(bean);
                ToastUtils.showToast(this,"已添加下载任务");
                list.get(downIndex).setDownStart(1);
                downAdpter.setData(list);
            }else {
                String filePath = ZalriNoFragment.vedioPath+"/"+list.get(downIndex).getRecordUrl().substring(list.get(downIndex).getRecordUrl().lastIndexOf("/")+1);
                // The partial file name appends ".mp4.temp" to the full file name, e.g.
                // "lesson1.mp4" becomes "lesson1.mp4.mp4.temp".
                String tempPath = ZalriNoFragment.vedioPath+"/"+list.get(downIndex).getRecordUrl().substring(list.get(downIndex).getRecordUrl().lastIndexOf("/")+1)+".mp4.temp";
                // An existing finished file marks the row with setDownStart(2); a partial file
                // only shows a toast.
                if (new File(filePath).exists()){
                    ToastUtils.showToast(this,"该视频已经下载过了");
                    list.get(downIndex).setDownStart(2);
                    downAdpter.setData(list);
                }else if (new File(tempPath).exists()){
                    ToastUtils.showToast(this,"下载任务已存在");
                }
            }
        }
    }

    /**
     * Toggles the download panel: the panel is made visible before either animation so the
     * slide-out can be seen, and onAnimationEnd hides it only when closing.
     */
    private void changView() {
        if (downLaoyt.getVisibility() != View.VISIBLE) {
            visiable = true;
        } else {
            visiable = false;
        }
        Animation animation;
        if (visiable) {
            animation = AnimationUtils.loadAnimation(this, R.anim.linerlayout_in);
        } else {
            animation = AnimationUtils.loadAnimation(this, R.anim.linerlayout_out);
        }
        downLaoyt.setVisibility(View.VISIBLE);
        downLaoyt.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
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
    /**
     * Direction of the current panel animation, read by the animation-end listener set in
     * changView.
     */
    boolean visiable = false;
    @Override
    public void onCompleteListener(Intent intent) {
        if (intent != null) {
            DownLoadBean bean = (DownLoadBean) intent.getSerializableExtra("bean");
            if (bean != null) {
                try {
                    if (bookBean != null && list != null && list.size() > 0 && String.valueOf(bookBean.getBookId()).equals(String.valueOf(bean.getBookID()))) {
                        if (bean.getPlayIndex() >= 0) {
                            if (bean.getPlayIndex() >= list.size()) {
                                list.get(list.size() - 1).setDownStart(2);
                            } else {
                                list.get(bean.getPlayIndex()).setDownStart(2);
                            }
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
