/*
 * Plays the audio records of a book passed in the launching Intent, one at a time, showing the
 * cover and a blurred copy of it behind the controls. initView reads the start index and the
 * BookBean, fills the record list and calls PlayMp3. PlayMp3 uses a local mp3 if one exists,
 * otherwise it streams the record URL when the network is up. Play resets the single shared
 * MediaPlayer and prepares it asynchronously, and onPrepared starts playback and the handler's
 * progress loop, which the seek bar callbacks pause and restart. Download presses go out as local
 * broadcasts, and onDestroy clears pending messages, releases the player and unregisters the
 * receiver.
 */
package com.zalriNo.centuryEdcation.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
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

import butterknife.ButterKnife;

import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.zalriNo.centuryEdcation.Adpter.RecordListAdpter;
import com.zalriNo.centuryEdcation.Application.MyApplication;
import com.zalriNo.centuryEdcation.Bean.BookBean;
import com.zalriNo.centuryEdcation.Bean.DownLoadBean;
import com.zalriNo.centuryEdcation.Fragment.ZalriNoFragment;
import com.zalriNo.centuryEdcation.R;
import com.zalriNo.centuryEdcation.Utils.LocalBroadcastUtil;
import com.zalriNo.centuryEdcation.Utils.NetUtils;
import com.zalriNo.centuryEdcation.Utils.StringHelper;
import com.zalriNo.centuryEdcation.Utils.ToastUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

/**
 * List taps switch the record and seek bar drags move the playback position, while button clicks
 * arrive through onViewClicked.
 */
public class CopyPlayMp3Activity extends BaseActivity implements AdapterView.OnItemClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Log tag passed to every Elog call in this class.
     */
    private String TAG = "PlayMp3Activity";

    //播放器
    private MediaPlayer mediaPlayer;
    //当前播放下标
    private int playIndex = 0;
    //录音的List
    private ArrayList<BookBean.recordBean> list = new ArrayList<BookBean.recordBean>();

    private DisplayImageOptions options;
    private ImageLoader imageLoader;
    /**
     * Cover bitmap decoded on the worker thread in getBitMap, then blurred on the main thread when
     * message 1 arrives.
     */
    private Bitmap testMap;
    private BookBean bookBean;

    ImageView pdfList;   //题目按钮
    ImageView imgUp;  //上一曲
    ImageView imgPlay;  //播放状态
    ImageView imgNext;  //下一曲
    ImageView imgDownStatus;  //下载状态
    SeekBar seekBar;  //进度条
    TextView mediacontrollerTimeCurrent, mediacontrollerTimeTotal;  //当前时间，总时间
    ListView listRecord;  //音频列表
    PercentLinearLayout moreLayout;
    Button btn;  //消失按钮
    ImageView recordList;  //显示音频列表
    ImageView imgPhoto;   //图片
    ImageView imgDel;
    PercentRelativeLayout titleLayout;
    PercentRelativeLayout timeLayout;
    RelativeLayout headLayout;
    /**
     * When isComplete is true the download button only shows a toast; isDowning flips on every
     * download press and decides whether a pause or a start broadcast is sent.
     */
    private boolean isComplete, isDowning;
    /**
     * False from the reset in Play until onPrepared runs; while false, the play button reloads the
     * track and releasing the seek bar does nothing.
     */
    private boolean isPrepared;
    private RecordListAdpter adpter;
    TextView homeSearch;
    /**
     * Cover URL copied from the BookBean before getBitMap starts, because the worker thread reads
     * this field.
     */
    private String imgPath = "";
    ImageView bookImg;
    ImageView backSign;  //返回键

    /**
     * Message code for the progress loop; code 1 carries the blur result.
     */
    private static final int CHANGE_SEKKBAR_PROGRESS = 2; //改变进度条状态
    /**
     * Created with the activity's main looper, so the bitmap and progress updates run on the UI
     * thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (testMap != null) {
                        // Blurs with radius 10; a null result leaves bookImg unchanged.
                        Bitmap bitmap = ZalriNoFragment.rsBlur(CopyPlayMp3Activity.this, testMap, 10);
                        if (bitmap != null) {
                            Elog(TAG, "图片模糊处理完毕");
                            bookImg.setImageBitmap(bitmap);
                        }
                    }
                    break;
                case CHANGE_SEKKBAR_PROGRESS:
                    int pos = setProgress();
                    // The loop stops while the user drags or once playback is paused, so any code
                    // that resumes playback must send CHANGE_SEKKBAR_PROGRESS again.
                    if (!mDragging && mediaPlayer.isPlaying()) {
                        msg = obtainMessage(CHANGE_SEKKBAR_PROGRESS);
                        // Aligns ticks to whole seconds: at position 3250 ms the delay is 1000 -
                        // 250 = 750 ms, so the next update lands at 4000 ms and the shown time
                        // changes with the audio.
                        sendMessageDelayed(msg, 1000 - (pos % 1000));
                    }
                    break;
            }
        }
    };
    /**
     * True while the thumb is held, so setProgress does not overwrite the position the user is
     * choosing.
     */
    private boolean mDragging;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_mp3_layout);
        // Must run before initView, which uses the bound views.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        // One MediaPlayer is reused for every track; Play resets it rather than creating a new
        // one.
        mediaPlayer = new MediaPlayer();
        imageLoader = MyApplication.initImageLoader(this);
        // Uses the default drawable while loading, for empty URIs and on failure, caches in memory
        // and on disk, rounds corners by 5, and decodes as RGB_565 (2 bytes per pixel instead of
        // 4).
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.img_default) // 设置图片在加载时显示的图片
                .showImageForEmptyUri(R.drawable.img_default)// 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.img_default)// 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory()// 设置图片可以缓存在内存
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT).displayer(new RoundedBitmapDisplayer(5))// 设置图片圆角角度
                .cacheOnDisc()
                .bitmapConfig(Bitmap.Config.RGB_565).build();// 设置图片的解码类型

        adpter = new RecordListAdpter(this, 1);
        listRecord.setAdapter(adpter);
        listRecord.setOnItemClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);


        // The receiver for the download-complete action stays registered until onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zalrino.downComplete"); // 只有持有相同的action的接受者才能接收此广播
        filter.setPriority(Integer.MAX_VALUE);
        LocalBroadcastUtil.registerLocalReceiver(myReceiver, filter);

        Intent intent = getIntent();
        playIndex = intent.getIntExtra("palyIndex", 0);
        bookBean = (BookBean) intent.getSerializableExtra("BookBean");
        if (bookBean != null) {
            imgPath = bookBean.getCoverUrl();
            imageLoader.displayImage(bookBean.getCoverUrl(), imgPhoto, options);
            getBitMap();
            // The list is replaced by the book's records; if it is null or empty, nothing is shown
            // or played.
            list = bookBean.getRecords();
            if (list != null && list.size() > 0) {
                homeSearch.setText(list.get(playIndex).getRecordName());
                adpter.setData(list);
                PlayMp3();
            }
        }
    }

    private void PlayMp3() {
        Elog(TAG, "PlayMp3 " + playIndex);
        // Chooses the source for the current index, preferring a downloaded copy.
        if (list != null && list.get(playIndex) != null) {
            // For example, record id 42 maps to fileDownPath/record/42.mp3.
            String path = ZalriNoFragment.fileDownPath + "/record/" + list.get(playIndex).getRecordId() + ".mp3";
            homeSearch.setText(list.get(playIndex).getRecordName());
            if (new File(path).exists()) {
                Play(path);
            } else {
                // Streams only when online; offline it shows a toast and leaves the player as it
                // was.
                if (NetUtils.netState(getApplicationContext())) {
                    Elog(TAG, "url ==> " + list.get(playIndex).getRecordUrl());
                    Play(list.get(playIndex).getRecordUrl());
                } else {
                    ToastUtils.showToast(this, "网络未连接，请检查网络链接状态");
                }
            }
        }
    }

    /**
     * 下子线程请求图片数据
     */
    private void getBitMap() {

        // The network read runs off the main thread, because Android throws
        // NetworkOnMainThreadException for network use on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL imgUrl = null;
                try {
                    imgUrl = new URL(imgPath);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                // A malformed or empty URL ends the thread without a bitmap.
                if (imgUrl == null) {
                    return;
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) imgUrl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    // decodeStream returns null for undecodable data; message 1 then skips the
                    // blur.
                    testMap = BitmapFactory.decodeStream(is);
                    is.close();
                    // Copies the handler into a local because onDestroy sets the field to null;
                    // when it is null the activity is gone and the bitmap is dropped.
                    Handler h = handler;
                    if (h != null) {
                        h.sendEmptyMessage(1);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes both kinds of pending message so no callback touches the released player or
        // views. Setting the field to null also tells the download thread to drop its result.
        if (handler != null) {
            handler.removeMessages(1);
            handler.removeMessages(2);
            handler = null;
        }
        // release frees the native player; the field is set to null so later checks see that it is
        // gone.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (myReceiver != null) {
            LocalBroadcastUtil.unregisterLocalReceiver(myReceiver);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Each bound view id maps to one action: the record panel, previous/next, the play toggle, the
     * text PDF, the download toggle, or back.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                changView(false);
                break;
            case R.id.recordList:
                changView(true);
                break;
            case R.id.imgDel:
                changView(false);
                break;
            case R.id.imgUp:
                // Does nothing on the first track, so the index never goes below 0.
                if (playIndex > 0) {
                    playIndex--;
                    if (playIndex < 0) {
                        playIndex = 0;
                    }
                    adpter.setPalyIndex(playIndex);
                    Elog(TAG, "上一首 " + playIndex);
                    if (list != null && list.size() > 0) {
                        PlayMp3();
                    }
                }
                break;
            // Three states: if playing, it pauses and stops the loop; if not prepared, it reloads
            // the current track; if prepared and paused, it resumes and restarts the loop.
            case R.id.imgPlay:
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        handler.removeMessages(CHANGE_SEKKBAR_PROGRESS);
                        imgPlay.setBackgroundResource(R.drawable.play_stop);
                    } else if (!isPrepared) {
                        if (list != null && list.size() > 0) {
                            PlayMp3();
                        }
                    } else {
                        if (!mediaPlayer.isPlaying()) {
                            mediaPlayer.start();
                            handler.sendEmptyMessage(CHANGE_SEKKBAR_PROGRESS);
                            imgPlay.setBackgroundResource(R.drawable.play_start);
                        }
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "音频加载中", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.imgNext:
                // Clamps at the last index: with 5 records at index 4, the index becomes 5 and is
                // clamped back to 4, so pressing next on the last track reloads it.
                if (list != null && list.size() > 0 && playIndex < list.size()) {
                    playIndex++;
                    if (playIndex >= list.size()) {
                        playIndex = list.size() - 1;
                    }
                    adpter.setPalyIndex(playIndex);
                    Elog(TAG, "下一首 " + playIndex);
                    PlayMp3();
                }
                break;
            case R.id.pdfList:
                if (bookBean != null) {
                    Intent i = new Intent(CopyPlayMp3Activity.this, PDFActivity.class);
                    i.putExtra("url", bookBean.getRecordTxtUrl());
                    startActivity(i);
                    CheckActivityIn();
                } else
                    ToastUtils.showToast(this, "缓存数据丢失");
                break;
            case R.id.imgDownStatus:
                if (isComplete) {
                    ToastUtils.showToast(this, "已经完成下载");
                    break;
                }
                // Describes the current record for the downloader: a "book:record" name, the id,
                // the list index, a target path under recordPath, and the source URL.
                DownLoadBean bean = new DownLoadBean();
                bean.setName(bookBean.getBookName() + ":" + list.get(playIndex).getRecordName());
                bean.setFileID(list.get(playIndex).getRecordId());
                bean.setPro(playIndex);
                bean.setFilePath(ZalriNoFragment.recordPath+"/" + list.get(playIndex).getRecordId() + ".mp3");
                bean.setLoadPath(list.get(playIndex).getRecordUrl());

                String action = "";
                // Each press alternates between a downStart and a downPause broadcast, with the
                // matching icon.
                if (isDowning) {
                    isDowning = false;
                    imgDownStatus.setImageResource(R.drawable.icon_down_stop);
                    action = "com.zalrino.downPause";
                } else {
                    isDowning = true;
                    imgDownStatus.setImageResource(R.drawable.icon_downloading);
                    action = "com.zalrino.downStart";
                }
                Intent intent1 = new Intent();
                intent1.setAction(action);
                intent1.putExtra("downBean", bean);
                LocalBroadcastUtil.sendLocalBroadcast(intent1);

                break;
            // The header acts as the back control.
            case R.id.head_layout:
                finish();
                CheckActivityOut();
                break;
        }
    }

    /**
     * Shows moreLayout before the animation so the slide-out is visible, and hides it only when
     * that animation ends. btn appears after the slide-in ends and hides as soon as the slide-out
     * starts.
     */
    private void changView(final boolean visiable) {
        Animation anim = null;
        if (visiable) {
            anim = AnimationUtils.loadAnimation(this, R.anim.linerlayout_in);
        } else
            anim = AnimationUtils.loadAnimation(this, R.anim.linerlayout_out);

        moreLayout.setVisibility(View.VISIBLE);
        moreLayout.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (!visiable)
                    btn.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (visiable)
                    btn.setVisibility(View.VISIBLE);
                else
                    moreLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Highlights the tapped row, closes the panel, then loads that record.
        adpter.setPalyIndex(position);
        changView(false);
        playIndex = position;
        PlayMp3();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is in thousandths of the duration: progress 250 on a 200000 ms track shows
        // 50000 ms. The cast to long keeps duration × progress from overflowing an int.
        long newposition = ((long) mediaPlayer.getDuration() * progress) / 1000;
        mediacontrollerTimeCurrent.setText(StringHelper.stringForTime((int) newposition));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the ticks and pauses playback so the thumb stays where the user drags it.
        mDragging = true;
        handler.removeMessages(CHANGE_SEKKBAR_PROGRESS);
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mDragging = false;
        // Before preparation, releasing the thumb only clears mDragging.
        if (mediaPlayer == null || !isPrepared) {
            return;
        }
        int progress = seekBar.getProgress();
        long duration = mediaPlayer.getDuration();
        // Uses the same thousandths mapping as onProgressChanged.
        long newposition = (duration * progress) / 1000;
        if (mediaPlayer != null) {
            if (!mediaPlayer.isPlaying()) {
                // Starts playback before seeking; onSeekComplete also calls start once the seek
                // finishes.
                mediaPlayer.start();
            }
            mediaPlayer.seekTo((int) newposition);
        }
        // Restarts the loop that onStartTrackingTouch stopped.
        handler.sendEmptyMessage(CHANGE_SEKKBAR_PROGRESS);

    }

    /**
     * path may be a local file path or a stream URL; both go to setDataSource.
     */
    private void Play(final String path) {
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                mediaPlayer.stop();
            }
            Elog(TAG, "mediaPlayer come 11 ");
            // reset returns the player to idle, so setDataSource is allowed whatever state it was
            // in. Clearing isPrepared makes the controls wait for onPrepared.
            mediaPlayer.reset();
            isPrepared = false;
            Elog(TAG, "mediaPlayer come 22 ");
            mediaPlayer.setDataSource(path);
            Elog(TAG, "mediaPlayer come 33 ");
            // Returns at once; playback begins only in onPrepared. The listeners below are set on
            // the same main thread before any callback can be delivered.
            mediaPlayer.prepareAsync();
            Elog(TAG, "mediaPlayer come 44 ");
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Elog(TAG, "OnErrorListener come " + what);

                    // Returning false makes MediaPlayer also call the completion listener.
                    return false;
                }
            });
            mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                    Elog(TAG, "setOnBufferingUpdateListener come " + percent);

                }
            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    Elog(TAG, "setOnPreparedListener come ");
                    isPrepared = true;
                    mp.start();
                    mediacontrollerTimeTotal.setText(StringHelper.stringForTime(mp.getDuration()));
                    // A range of 0 to 1000 matches the thousandths mapping used by setProgress and
                    // the seek callbacks.
                    seekBar.setMax(1000);
                    handler.sendEmptyMessage(CHANGE_SEKKBAR_PROGRESS);
                }
            });
            mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(MediaPlayer mp) {
                    Elog(TAG, "onSeekComplete come ");
                    // Resumes playback after every seek.
                    mp.start();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    Elog(TAG, "setOnCompletionListener come ");
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showToast(this, "音频加载失败");
        }
    }

    /**
     * Returns the position in ms, which the handler uses to align its next tick. It returns 0
     * without updating anything while dragging or after the player is released.
     */
    private int setProgress() {
        if (mediaPlayer == null || mDragging) {
            return 0;
        }
        int position = mediaPlayer.getCurrentPosition();
        int duration = mediaPlayer.getDuration();
        if (seekBar != null) {
            // The duration > 0 guard avoids dividing by zero when the length is not yet known.
            if (duration > 0) {
                long pos = 1000L * position / duration;
                seekBar.setProgress((int) pos);
            }
        }

        if (mediacontrollerTimeCurrent != null)
            mediacontrollerTimeCurrent.setText(StringHelper.stringForTime(position));

        return position;
    }

    /**
     * 广播接收者
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        // Logs and toasts every broadcast that matches the filter registered in initView.
        @Override
        public void onReceive(Context context, Intent intent) {
            Elog(TAG, "收到广播，" + intent.getAction());
            ToastUtils.showToast(CopyPlayMp3Activity.this, "收到广播 ");
            String action = intent.getAction();
            if (intent == null)
                return;
            switch (action) {
                case "com.zalrino.downComplete":
                    break;
            }

        }
    };

}
