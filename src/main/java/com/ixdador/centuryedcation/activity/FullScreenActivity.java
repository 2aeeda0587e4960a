/*
 * Plays the video from the "path" extra full screen, starting at the "time" extra. A tap shows a
 * bottom control bar and header; a second tap or a 2-second delay hides them. A Handler drives the
 * seek bar: each progress message updates the bar and the current-time text, then posts itself
 * again while playing and not dragged. Pausing and dragging remove that message. The position
 * survives onPause in myVideoPosition, and onResume reloads through initDate, after which
 * onPrepared seeks back to it. Leaving by the back key or either exit control returns the current
 * position as "time" in the result.
 */
package com.ixdador.centuryedcation.activity;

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
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.application.MyApplication;
import com.ixdador.centuryedcation.utils.StringHelper;
import com.ixdador.centuryedcation.widgets.MyVideoView;

public class FullScreenActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private ImageView mediacontroller_full;
    private Button mediacontroller_play_pause;
    private MyVideoView vv_play;
    private TextView mediacontroller_time_total;
    private TextView mediacontroller_time_current;
    private String path;
    private SeekBar seekBar;
    private ProgressBar pb_dub_story;
    private RelativeLayout backLayout;
    private ImageView imgPlay;
    private Intent intent;
    private PercentRelativeLayout head_layout;
    /**
     * The two message codes the Handler understands. The progress message reschedules itself,
     * while the hide message fires once per show.
     */
    private final static int HIDE_MEDIA_CONTROLLER = 1;
    private final static int CHANGE_SEKKBAR_PROGRESS = 2;

    private static final String TAG = "DubVideoViewLandActivity";
    private boolean mDragging;
    private PercentRelativeLayout mediacontroller_layout;
    private TextView home_search;
    private String name;
    private int myVideoPosition = -1;//记录videoView播放播放到哪里
    /**
     * Holds the start position from the intent, and gotoBack later overwrites it with the position
     * handed back to the caller.
     */
    int time = 0;

    /**
     * Created with the activity on the main thread, so its messages run there and may touch views
     * directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HIDE_MEDIA_CONTROLLER:
                    hide();
                    break;
                case CHANGE_SEKKBAR_PROGRESS:
                    int pos = setProgress();
                    //Keep Sending The ChANGE_SEKKBAR_PROGRESS
                    if (!mDragging && vv_play.isPlaying()) {
                        //Send Again After 1s
                        msg = obtainMessage(CHANGE_SEKKBAR_PROGRESS);
                        // Aims the next tick at the next whole second of playback. At 3450 ms the
                        // delay is 1000 - 450 = 550 ms, so the time text changes close to each
                        // second boundary.
                        sendMessageDelayed(msg, 1000 - (pos % 1000));
                    }
                    break;
            }
        }
    };
    /**
     * True from the touch that shows the controls until the hide that follows.
     */
    private boolean mShowing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags and the no-title feature are set before setContentView, because
        // requestWindowFeature must run before content is added.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.vedio_view);
        MyApplication.getInstance().pushActivity(this);
        initView();
        // initView must come first, because initDate uses the views it finds.
        initDate();
    }

    private void initDate() {
        intent = getIntent();
        time = intent.getIntExtra("time", 0);
        path = intent.getStringExtra("path");
        name = intent.getStringExtra("name");
        home_search.setText(name);
        vv_play.setVideoURI(Uri.parse(path));//设置视频路径
        vv_play.seekTo(time);
        vv_play.requestFocus();
        // Start is requested at once. onPrepared starts playback again and, when a position has
        // been saved, seeks to it first.
        vv_play.start();
        // Each call to initDate from onResume sets this listener again, replacing the earlier one.
        vv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click saves the current position and reloads the same path. onPrepared then
                // seeks back to myVideoPosition. Before the player is prepared the position reads
                // 0, so the one saved last is kept.
                if (vv_play.getDuration() > 0) {
                    myVideoPosition = vv_play.getCurrentPosition();
                }
                playVideo(path);
            }

            private void playVideo(String videoPath) {
                vv_play.setVideoURI(Uri.parse(videoPath));//设置视频路径
                vv_play.requestFocus();
                vv_play.start();
            }

        });
        vv_play.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN toggles. Returning false leaves the event unconsumed, so the
                // click listener above still fires on the same tap.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (mediacontroller_layout.getVisibility() == View.GONE) {
                        mediacontroller_layout.setVisibility(View.VISIBLE);
                        head_layout.setVisibility(View.VISIBLE);
                        mShowing = true;
                        if (vv_play != null) {
                            mediacontroller_play_pause.setVisibility(View.VISIBLE);
                        }
                        // A show schedules a hide after 2000 ms. A second tap removes the pending
                        // hide, so it cannot cut short a later show.
                        Message msg = mHandler.obtainMessage(HIDE_MEDIA_CONTROLLER);
                        mHandler.sendMessageDelayed(msg, 2000);
                    } else if (mediacontroller_layout.getVisibility() == View.VISIBLE) {
                        mediacontroller_layout.setVisibility(View.GONE);
                        head_layout.setVisibility(View.GONE);
                        if (vv_play != null) {
                            if (vv_play.isPlaying()) {
                                // While playing, the centre button hides with the bar; while
                                // paused, it stays visible so playback can be resumed.
                                mediacontroller_play_pause.setVisibility(View.GONE);
                            } else if (!vv_play.isPlaying()) {
                                mediacontroller_play_pause.setVisibility(View.VISIBLE);
                            }
                        }
                        mShowing = false;
                        if (mHandler.hasMessages(HIDE_MEDIA_CONTROLLER))
                            mHandler.removeMessages(HIDE_MEDIA_CONTROLLER);
                    }
                }
                return false;
            }
        });

        vv_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion the player rewinds to the start and the button shows the play
                // icon; nothing restarts playback.
                vv_play.seekTo(0);
                seekBar.setProgress(0);
                mediacontroller_play_pause.setBackgroundResource(R.drawable.dub_mediacontroller_play);
            }
        });

        vv_play.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                vv_play.seekTo(0);
                mediacontroller_play_pause.setBackgroundResource(R.drawable.dub_mediacontroller_play);
                // Returning false means the error is not treated as handled, so the player goes on
                // to call the completion listener.
                return false;
            }
        });

        vv_play.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                pb_dub_story.setVisibility(View.GONE);
                mediacontroller_time_total.setText(StringHelper.stringForTime(vv_play.getDuration()));
                // The bar counts in thousandths of the duration, so progress 250 means a quarter
                // of the way through.
                seekBar.setMax(1000);
                // Starts the progress loop, which posts itself again only while playing.
                mHandler.sendEmptyMessage(CHANGE_SEKKBAR_PROGRESS);
                mediacontroller_play_pause.setBackgroundResource(R.drawable.dub_mediacontroller_pause);
                // myVideoPosition stays -1 until onPause or a click saves a position. After that,
                // every prepare resumes from it.
                if (myVideoPosition != -1) {
                    vv_play.seekTo(myVideoPosition);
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
        mediacontroller_full.setImageResource(R.drawable.icon_canse);
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(this);
        pb_dub_story = (ProgressBar) findViewById(R.id.pb_dub_story);
        home_search = (TextView) findViewById(R.id.home_search);
        head_layout = (PercentRelativeLayout) findViewById(R.id.head_layout);
        backLayout = (RelativeLayout) findViewById(R.id.backLayout);
        backLayout.setOnClickListener(this);
        vv_play = (MyVideoView) findViewById(R.id.vv_dub_play);
        mediacontroller_time_total = (TextView) findViewById(R.id.mediacontroller_time_total);
        mediacontroller_time_current = (TextView) findViewById(R.id.mediacontroller_time_current);
        mediacontroller_layout = (PercentRelativeLayout) findViewById(R.id.mediacontroller_bottom_layout);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The exit icon and the back area both leave through gotoBack, so either one carries
            // the position back.
            case R.id.mediacontroller_full:
            case R.id.backLayout:
                gotoBack();//全屏/竖屏
                break;
            case R.id.mediacontroller_play_pause:
            case R.id.imgPlay:
                //播放/停止操作
                if(vv_play!=null) {
                    if (vv_play.isPlaying()) {
                        vv_play.pause();
                        // Removing the tick stops the loop while paused. Play sends it again.
                        mHandler.removeMessages(CHANGE_SEKKBAR_PROGRESS);
                        mediacontroller_play_pause.setBackgroundResource(R.drawable.dub_mediacontroller_play);
                        imgPlay.setBackgroundResource(R.drawable.dub_mediacontroller_play);
                    } else if (!vv_play.isPlaying()) {
                        vv_play.start();
                        mHandler.sendEmptyMessage(CHANGE_SEKKBAR_PROGRESS);
                        imgPlay.setBackgroundResource(R.drawable.dub_mediacontroller_pause);
                        mediacontroller_play_pause.setBackgroundResource(R.drawable.dub_mediacontroller_pause);
                        // Once playing, the centre button is hidden whether or not the control bar
                        // is showing.
                        mediacontroller_play_pause.setVisibility(View.GONE);
                    }
                }else {
                    Toast.makeText(getApplicationContext(),"视频加载中",Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is intercepted so the position is returned instead of the activity just finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            gotoBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        if (vv_play != null) {
            // True only after a pause or a click has saved a position. On the first resume after
            // onCreate the value is -1, so initDate, which has already run, is skipped.
            if (myVideoPosition >= 0) {
                initDate();
            }
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (vv_play != null) {
            // Saved before stopPlayback. The next onResume reloads the path, and onPrepared seeks
            // back here.
            myVideoPosition = vv_play.getCurrentPosition();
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
        MyApplication.getInstance().popActivity(this);
        super.onDestroy();
    }

    //滑动进度条时停止主动更新进度
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // The flag makes setProgress return 0 and stops the handler from posting again while the
        // thumb is held. Playback pauses for the drag.
        mDragging = true;
        mHandler.removeMessages(CHANGE_SEKKBAR_PROGRESS);
        if (vv_play != null) {
            if (vv_play.isPlaying()) {
                vv_play.pause();
            }
        }
    }

    //滑动进度条时更新时间文本
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Maps progress to a time: a 120000 ms video at progress 250 gives 120000 * 250 / 1000 =
        // 30000 ms. The long cast keeps the product from overflowing int. This runs for tick
        // updates too, so the text follows playback.
        long time = (long) vv_play.getDuration() * progress / 1000L;
        mediacontroller_time_current.setText(StringHelper.stringForTime((int) time));
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mDragging = false;
        //拖动完毕更新播放位置
        int progress = seekBar.getProgress();
        long duration = vv_play.getDuration();
        if (vv_play != null) {
            if (!vv_play.isPlaying()) {
                vv_play.start();
            }
            // Uses the same mapping as onProgressChanged: progress 500 of a 90000 ms video seeks
            // to 45000 ms. Playback restarts first if the drag paused it.
            long newposition = (duration * progress) / 1000;
            vv_play.seekTo((int) newposition);
        }
        //更新滑动条进度
        mHandler.sendEmptyMessage(CHANGE_SEKKBAR_PROGRESS);
    }


    /**
     * 隐藏VideoView控制器
     */
    public void hide() {
        // Hides only when the controls are shown. While paused, the centre button stays visible.
        if (mShowing) {
            mediacontroller_layout.setVisibility(View.GONE);
            head_layout.setVisibility(View.GONE);
            if (vv_play != null) {
                if (vv_play.isPlaying()) {
                    mediacontroller_play_pause.setVisibility(View.GONE);
                }
            }
        }
        mShowing = false;
    }

    /**
     * 设置进度条并且更新播放时间文本
     */
    private int setProgress() {
        //防止出现空指针
        if (vv_play == null || mDragging) {
            // Returning 0 while dragging keeps the ticks from overwriting the bar under the user's
            // finger.
            return 0;
        }
        //获取当前播放的位置
        int position = vv_play.getCurrentPosition();
        int duration = vv_play.getDuration();
        if (seekBar != null) {
            // Skipping a zero duration avoids dividing by zero before the player is prepared.
            if (duration > 0) {
                // Computed in long: position 30000 of duration 120000 gives 1000 * 30000 / 120000
                // = 250. In int, 1000 * position would overflow for positions beyond about 2147483
                // ms.
                long pos = 1000L * position / duration;
                seekBar.setProgress((int) pos);
            }
        }
        if (mediacontroller_time_current != null)
            mediacontroller_time_current.setText(StringHelper.stringForTime(position));
        // The raw position is returned so the handler can align its next delay to it.
        return position;
    }

    /**
     * 返回
     */
    public void gotoBack() {
        Intent localIntent = new Intent();
        if (vv_play != null) {
            // The position is captured whether playing or paused, once the player is prepared
            // (before that it reads 0 and "time" keeps its value).
            if (vv_play.getDuration() > 0) {
                time = vv_play.getCurrentPosition();
            }
            // Only a playing video is stopped here. onPause, onStop and onDestroy stop it again as
            // the activity finishes.
            if (vv_play.isPlaying()) {
                vv_play.pause();
                vv_play.stopPlayback();
            }
        }

        localIntent.putExtra("time", time);
        // -1 is the value of Activity.RESULT_OK, so the caller receives "time" as a successful
        // result.
        setResult(-1, localIntent);
        finish();
    }
}
