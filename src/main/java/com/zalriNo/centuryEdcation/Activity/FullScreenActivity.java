/*
 * Plays one video full screen from the "path", "name" and "time" extras, with a header and bottom
 * controller that a touch toggles and that hides itself two seconds after being shown. A Handler
 * on the main looper drives the seek bar: each CHANGE_SEKKBAR_PROGRESS message updates the bar and
 * the current time, then schedules the next one while the video plays and the user is not
 * dragging. onPause saves the position and stops playback, and onResume calls initDate again so
 * that onPrepared seeks back to it. Leaving by the back key, the back layout or the full-screen
 * button returns the current position as the "time" extra with RESULT_OK.
 */
package com.zalriNo.centuryEdcation.Activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.king.percent.support.PercentRelativeLayout;
import com.zalriNo.centuryEdcation.Application.MyApplication;
import com.zalriNo.centuryEdcation.R;
import com.zalriNo.centuryEdcation.Utils.StringHelper;
import com.zalriNo.centuryEdcation.Widgets.MyVideoView;

public class FullScreenActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private static final String TAG = "DubVideoViewLandActivity";
    /**
     * Message codes for mHandler: one hides the controller after a delay, the other updates the
     * seek bar and reschedules itself.
     */
    private static final int HIDE_MEDIA_CONTROLLER = 1;
    private static final int CHANGE_SEKKBAR_PROGRESS = 2;
    private MyVideoView vv_play;
    private Intent intent;
    private PercentRelativeLayout mediacontroller_layout, head_layout;
    private ImageView mediacontroller_full, imgPlay;
    private TextView mediacontroller_time_total, mediacontroller_time_current, home_search;
    /**
     * 开始,暂停按钮
     */
    private Button mediacontroller_play_pause;
    /**
     * 进度条
     */
    private SeekBar seekBar;
    /**
     * 是否正在拖动
     */
    private boolean mDragging;
    /**
     * Start position in milliseconds, taken from the intent; gotoBack overwrites it with the
     * player's position before returning it to the caller.
     */
    int time = 0;
    private String path, name;
    private RelativeLayout backLayout;
    /**
     * 默认的视频位置
     */
    private int myVideoPosition = -1;
    /**
     * 准备工作
     */
    private ProgressBar pb_dub_story;


    /**
     * Built without a Looper argument, so it binds to the looper of the thread that creates the
     * activity, the main thread, and may touch views directly.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HIDE_MEDIA_CONTROLLER://隐藏布局
                    hide();     //发给自己的消息	看是显示还是隐藏
                    break;
                /**
                 * 2.setProgress返回当前的视频位置
                 * 正在播放且未拖动时,延时发送下一次更新消息
                 */
                case CHANGE_SEKKBAR_PROGRESS:
                    int pos = setProgress();
                    if (!mDragging && vv_play.isPlaying()) {
                        // The delay lines the next tick up with the next whole second: at pos 3250
                        // it waits 1000 - 250 = 750 ms and fires near 4000. The loop ends when
                        // playback stops and is restarted by onPrepared, the play branch of
                        // onClick and onStopTrackingTouch.
                        msg = obtainMessage(CHANGE_SEKKBAR_PROGRESS);
                        //延时发送
                        sendMessageDelayed(msg, 1000 - (pos % 1000));
                    }
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Translucent status bar
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // requestWindowFeature must come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//无标题栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//无状态栏模式

        setContentView(R.layout.vedio_view);

        // Paired with popActivity in onDestroy.
        MyApplication.getInstance().pushActivity(this);

        // initView must run first, because initDate uses the views it looks up.
        initView();
        initDate();
    }

    /**
     * Called from onCreate, and again from onResume once a position has been saved. It re-reads
     * the extras, loads the URI, seeks to the "time" extra, starts playback and attaches every
     * listener again.
     */
    private void initDate() {
        intent = getIntent();
        time = intent.getIntExtra("time", 0);
        path = intent.getStringExtra("path");
        name = intent.getStringExtra("name");
        home_search.setText(name);
        // Uri.parse needs a non-null string, so the "path" extra is required.
        vv_play.setVideoURI(Uri.parse(path));
        vv_play.seekTo(time);
        //获取焦点
        vv_play.requestFocus();
        //开始播放
        vv_play.start();

        // Not reached by a tap, since the touch listener consumes ACTION_DOWN.
        vv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playVideo(path);

            }

            //创建播放视频的方法
            private void playVideo(String path) {
                vv_play.setVideoURI(Uri.parse(path));

                vv_play.requestFocus();
                vv_play.start();
            }
        });
        //3.取到第一个手指按下的时间，我们将要控制媒体控制器的显示
        vv_play.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each ACTION_DOWN flips the controller. Showing it schedules a hide 2000 ms
                // later. Hiding it now cancels that pending hide, so the delayed message cannot
                // act on a later show.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //当前是否显示
                    if (mediacontroller_layout.getVisibility() == View.GONE) {
                        mediacontroller_layout.setVisibility(View.VISIBLE);
                        head_layout.setVisibility(View.VISIBLE);
                        mShowing = true;
                        if (vv_play != null) {
                            mediacontroller_play_pause.setVisibility(View.VISIBLE);
                        }
                        Message msg = mHandler.obtainMessage(HIDE_MEDIA_CONTROLLER);
                        //消息延时的处理
                        mHandler.sendMessageDelayed(msg, 2 * 1000);
                        //如果正显示则隐藏
                    } else if (mediacontroller_layout.getVisibility() == View.VISIBLE) {
                        mediacontroller_layout.setVisibility(View.GONE);
                        head_layout.setVisibility(View.GONE);
                        //判断视频是播放还是暂停
                        if (vv_play != null) {
                            if (vv_play.isPlaying()) {
                                mediacontroller_play_pause.setVisibility(View.GONE);
                            } else if (!vv_play.isPlaying()) {
                                mediacontroller_play_pause.setVisibility(View.VISIBLE);
                            }
                        }
                        // Keeps mShowing in step with the visibility so that hide() knows whether
                        // there is anything to hide.
                        mShowing = false;
                        //清除主线程中的消息
                        if (mHandler.hasMessages(HIDE_MEDIA_CONTROLLER)) {
                            //页面中有消息，则消息都清除
                            mHandler.removeMessages(HIDE_MEDIA_CONTROLLER);
                        }
                    }
                }
                // Consuming ACTION_DOWN keeps the view from turning the tap into a click, so the
                // video is not reloaded.
                return event.getAction() == MotionEvent.ACTION_DOWN;
            }

        });

        //播放完成监听
        vv_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Rewinds and resets the bar and icon. The progress loop stops on its own because
                // isPlaying() is false at its next tick.
                vv_play.seekTo(0);
                seekBar.setProgress(0);
                mediacontroller_play_pause.setBackgroundResource(R.drawable.dub_mediacontroller_play);
            }
        });
        //4.最后注册error事件
        vv_play.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer arg0, int arg1, int arg2) {
                vv_play.seekTo(0);//复位
                mediacontroller_play_pause.setBackgroundResource(R.drawable.dub_mediacontroller_play);
                // Returns false, so the error is reported as not handled.
                return false;
            }
        });
        //5.准备完成后开始播放
        vv_play.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            // After preparation the bar runs from 0 to 1000, in thousandths of the duration.
            // Preparation then starts the progress loop and playback. Playback resumes at
            // myVideoPosition when onPause has saved one; otherwise it starts where initDate's
            // seek put it.
            @Override
            public void onPrepared(MediaPlayer mp) {
                //隐藏加载进度
                pb_dub_story.setVisibility(View.GONE);
                //当视频准备完毕之时，设置视频的总时长-->mTotal
                mediacontroller_time_total.setText(StringHelper.stringForTime(vv_play.getDuration()));
                //将seekbar的最大值设为1000
                seekBar.setMax(1000);
                //使用消息机制
                mHandler.sendEmptyMessage(CHANGE_SEKKBAR_PROGRESS);
                //开始界面显示播放
                mediacontroller_play_pause.setBackgroundResource(R.drawable.dub_mediacontroller_pause);
                //恢复之前记录的播放位置
                if (myVideoPosition != -1) {
                    vv_play.seekTo(myVideoPosition);
                    //开始播放
                    vv_play.start();
                } else {
                    vv_play.start();
                }
            }
        });
    }

    private void initView() {
        imgPlay = (ImageView) findViewById(R.id.imgPlay);
        imgPlay.setOnClickListener(this);
        mediacontroller_play_pause = (Button) findViewById(R.id.mediacontroller_play_pause);
        mediacontroller_play_pause.setOnClickListener(this);

        mediacontroller_full = (ImageView) findViewById(R.id.mediacontroller_full);
        mediacontroller_full.setOnClickListener(this);
        // This button exits the screen, as onClick shows, so it gets a cancel icon.
        mediacontroller_full.setImageResource(R.drawable.icon_canse);

        seekBar = (SeekBar) findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(this);
        pb_dub_story = (ProgressBar) findViewById(R.id.pb_dub_story);
        home_search = (TextView) findViewById(R.id.home_search);
        head_layout = (PercentRelativeLayout) findViewById(R.id.head_layout);
        //返回
        backLayout = (RelativeLayout) findViewById(R.id.backLayout);
        backLayout.setOnClickListener(this);

        vv_play = (MyVideoView) findViewById(R.id.vv_dub_play);
        mediacontroller_time_total = (TextView) findViewById(R.id.mediacontroller_time_total);
        mediacontroller_time_current = (TextView) findViewById(R.id.mediacontroller_time_current);
        mediacontroller_layout = (PercentRelativeLayout) findViewById(R.id.mediacontroller_bottom_layout);
    }

    @Override
    public void onClick(View v) {
        // Play/pause and imgPlay share one toggle. Pausing removes pending progress messages so
        // the loop stops, and starting posts one to restart it. The centre button hides once
        // playback starts.
        switch (v.getId()) {
            //播放/暂停
            case R.id.mediacontroller_play_pause:
            case R.id.imgPlay:
                if (vv_play != null) {
                    if (vv_play.isPlaying()) {
                        vv_play.pause();
                        mHandler.removeMessages(CHANGE_SEKKBAR_PROGRESS);
                        mediacontroller_play_pause.setBackgroundResource(R.drawable.dub_mediacontroller_play);
                        imgPlay.setBackgroundResource(R.drawable.dub_mediacontroller_play);
                    } else if (!vv_play.isPlaying()) {
                        vv_play.start();
                        //更新进度条
                        mHandler.sendEmptyMessage(CHANGE_SEKKBAR_PROGRESS);
                        imgPlay.setBackgroundResource(R.drawable.dub_mediacontroller_pause);
                        mediacontroller_play_pause.setBackgroundResource(R.drawable.dub_mediacontroller_pause);
                        mediacontroller_play_pause.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "视频加载中", Toast.LENGTH_SHORT).show();
                }
                break;
            // Both controls leave through gotoBack, so the caller always receives the position.
            case R.id.backLayout:
            case R.id.mediacontroller_full:
                gotoBack();
                break;
        }
    }

    /**
     * 监听返回按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of Back is taken. Returning true skips the default finish, which would
        // leave the screen without the "time" result.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            gotoBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //当onresume返回时调用,用到的方法是：initDate
    @Override
    protected void onResume() {
        // myVideoPosition becomes non-negative only after onPause has run. It stays -1 at the
        // first onResume, so the video is not loaded twice on creation. After a pause the player
        // was released, so the URI must be loaded again.
        if (vv_play != null) {
            //已记录过播放位置时重新加载视频
            if (myVideoPosition >= 0) {
                initDate();
            }

        }
        super.onResume();
    }


    //在onpause中要完成的事件：
    @Override
    protected void onPause() {
        //当跳到其他activity时，记住当前视频的位置
        if (vv_play != null) {
            // The position is read before stopPlayback releases the player.
            myVideoPosition = vv_play.getCurrentPosition();
            //停止播放
            vv_play.stopPlayback();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        if (vv_play != null) {
            vv_play.stopPlayback();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (vv_play != null) {
            vv_play.stopPlayback();
        }
        // Removes this screen from the application's activity stack that onCreate pushed it onto.
        MyApplication.getInstance().popActivity(this);
        super.onDestroy();
    }

    //控制栏是否显示
    private boolean mShowing = false;

    /**
     * Runs for user drags and for setProgress updates alike, turning thousandths into milliseconds
     * for the time label. For example, duration 200000 and progress 250 give 50000. The product is
     * computed in long because a duration above about 2147483 ms times 1000 would overflow an int.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        long duration = vv_play.getDuration();
        long newposition = (duration * progress) / 1000L;
        mediacontroller_time_current.setText(StringHelper.stringForTime((int) newposition));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Marks the drag, stops the progress loop so it cannot move the thumb under the finger,
        // and pauses playback.
        mDragging = true;
        mHandler.removeMessages(CHANGE_SEKKBAR_PROGRESS);
        if (vv_play != null && vv_play.isPlaying()) {
            vv_play.pause();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // On release playback always restarts, even if it was paused before the drag, and seeks to
        // the chosen point. For example, progress 500 of a 180000 ms video seeks to 90000. The
        // progress loop is then posted again.
        mDragging = false;
        int progress = seekBar.getProgress();
        long duration = vv_play.getDuration();
        if (vv_play != null) {
            if (!vv_play.isPlaying()) {
                vv_play.start();
            }
            int newposition = (int) (duration * progress / 1000L);
            vv_play.seekTo(newposition);

        }
        mHandler.sendEmptyMessage(CHANGE_SEKKBAR_PROGRESS);
    }


    /**
     * Runs from the delayed HIDE_MEDIA_CONTROLLER message. It hides the header and controller only
     * if they are still marked as shown. The play/pause button goes only while playing; otherwise
     * it stays visible. mShowing ends false in every case.
     */
    public void hide() {
        if (mShowing) {
            mediacontroller_layout.setVisibility(View.GONE);
            head_layout.setVisibility(View.GONE);
            //正在播放时隐藏播放按钮
            if (vv_play != null) {
                if (vv_play.isPlaying()) {
                    mediacontroller_play_pause.setVisibility(View.GONE);
                } else if (vv_play.isPlaying()) {
                }
            }
        }
        mShowing = false;
    }

    /**
     * 更新进度条和当前时间
     *
     * @return 当前播放位置
     */
    private int setProgress() {
        // Returns 0 while dragging or without a player, leaving the bar and label untouched.
        if (vv_play == null || mDragging) {
            return 0;
        }
        int position = vv_play.getCurrentPosition();
        int duration = vv_play.getDuration();
        if (seekBar != null) {
            // The check skips a zero or negative duration, as before preparation. For example,
            // position 45000 of 180000 sets progress 1000 * 45000 / 180000 = 250.
            if (duration > 0) {
                long pos = 1000L * position / duration;
                seekBar.setProgress((int) pos);
            }
        }
        //当前时间
        if (mediacontroller_time_current != null) {
            mediacontroller_time_current.setText(StringHelper.stringForTime(position));
        }
        return position;
    }

    /**
     * time takes the player's current position, whether the video is playing or paused, once the
     * player is prepared.
     */
    public void gotoBack() {
        // A new result Intent that carries only the "time" extra.
        Intent intent = new Intent();
        if (vv_play != null) {
            // If the player has no positive duration, time keeps the value from the incoming
            // extra.
            if (vv_play.getDuration() > 0) {
                time = vv_play.getCurrentPosition();
            }
            // Only a playing video is paused and stopped here; onPause and onDestroy stop it in
            // every case.
            if (vv_play.isPlaying()) {
                vv_play.pause();
                vv_play.stopPlayback();
            }
        }
        intent.putExtra("time", time);
        setResult(RESULT_OK, intent);
        finish();
    }
}
