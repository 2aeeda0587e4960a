/*
 * Plays a book's audio records, chosen from a list passed in the launch intent, through one
 * MediaPlayer that is reset and prepared asynchronously for each track. Each track plays from a
 * downloaded mp3 when one exists and is otherwise streamed from its URL when the network is up.
 * While a track plays, a main-thread Handler refreshes the seek bar and time text about once per
 * second; a seek-bar drag pauses this, and onDestroy clears it. A background thread downloads the
 * cover, then posts message 1 so the handler blurs it onto the backdrop. Download start/pause
 * requests for the current record go out as local broadcasts, and a local receiver is registered
 * in initView and unregistered in onDestroy.
 */
package com.ixdador.centuryedcation.activity;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.adpter.RecordListAdpter;
import com.ixdador.centuryedcation.application.MyApplication;
import com.ixdador.centuryedcation.bean.BookBean;
import com.ixdador.centuryedcation.bean.DownLoadBean;
import com.ixdador.centuryedcation.fragment.ZalriNoFragment;
import com.ixdador.centuryedcation.utils.LocalBroadcastUtil;
import com.ixdador.centuryedcation.utils.NetUtils;
import com.ixdador.centuryedcation.utils.StringHelper;
import com.ixdador.centuryedcation.utils.ToastUtils;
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
 * Acts as its own list item listener and seek bar listener; the shared state is playIndex, list,
 * mediaPlayer and the mDragging/isPrepared flags.
 */
public class CopyPlayMp3Activity extends BaseActivity implements AdapterView
        .OnItemClickListener, SeekBar.OnSeekBarChangeListener {
    private String TAG = "PlayMp3Activity";
    @BindView(R.id.listRecord)
    ListView listRecord;
    @BindView(R.id.imgUp)
    ImageView imgUp;
    @BindView(R.id.imgPlay)
    ImageView imgPlay;
    @BindView(R.id.imgNext)
    ImageView imgNext;
    @BindView(R.id.bookImg)
    ImageView bookImg;
    @BindView(R.id.mediacontroller_time_total)
    TextView mediacontrollerTimeTotal;
    @BindView(R.id.timeLayout)
    PercentRelativeLayout timeLayout;
    @BindView(R.id.back_sign)
    ImageView backSign;
    @BindView(R.id.home_search)
    TextView homeSearch;
    @BindView(R.id.recordList)
    ImageView recordList;
    @BindView(R.id.imgDel)
    ImageView imgDel;
    @BindView(R.id.pdfList)
    ImageView pdfList;
    @BindView(R.id.mediacontroller_time_current)
    TextView mediacontrollerTimeCurrent;
    @BindView(R.id.imgPhoto)
    ImageView imgPhoto;
    @BindView(R.id.imgDownStatus)
    ImageView imgDownStatus;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.moreLayout)
    PercentLinearLayout moreLayout;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.title_layout)
    PercentRelativeLayout titleLayout;
    @BindView(R.id.prantLayout)
    PercentRelativeLayout prantLayout;
    @BindView(R.id.head_layout)
    RelativeLayout headLayout;
    /**
     * The handler also uses the literal 1 for the blur message, so this value must stay different
     * from 1.
     */
    private static final int CHANGE_SEKKBAR_PROGRESS = 2;
    private MediaPlayer mediaPlayer;
    private RecordListAdpter adpter;
    /**
     * Index into list of the record being shown or played. It starts from the "palyIndex" extra,
     * and the up/next buttons clamp it to 0..list.size()-1 before PlayMp3 reads it.
     */
    private int playIndex = 0;
    private ArrayList<BookBean.recordBean> list = new ArrayList<>();
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; while set, setProgress does
     * nothing and the handler stops rescheduling ticks.
     */
    private boolean mDragging;

    /**
     * isDowning picks which action the next download tap sends: false sends downStart, true sends
     * downPause.
     */
    private boolean isDowning, isComplete;
    /**
     * Cleared by Play before each new source and set in onPrepared. The play button uses it to
     * choose between loading a track and resuming one, and seek releases are ignored until it is
     * true.
     */
    private boolean isPrepared;


    /**
     * Cover URL read by the getBitMap thread, so it is assigned before that thread starts.
     */
    private String imgPath = "";
    /**
     * Written by the download thread and read by handler case 1 after that thread posts the
     * message.
     */
    private Bitmap testMap;
    private DisplayImageOptions options;
    private ImageLoader imageLoader;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_mp3_layout);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Runs after ButterKnife.bind, so all bound views exist. The player is created here, before
     * any click can reach it.
     */
    private void initView() {
        mediaPlayer = new MediaPlayer();
        imageLoader = MyApplication.initImageLoader(this);
        // RGB_565 stores 2 bytes per pixel instead of ARGB_8888's 4, which halves the memory of
        // each cached cover.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.img_default) // 设置图片下载期间显示的图片
                .showImageForEmptyUri(R.drawable.img_default) // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.img_default) // 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory() // 设置下载的图片是否缓存在内存中
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .displayer(new RoundedBitmapDisplayer(5)) // 是否设置为圆角，弧度为多少
                .cacheOnDisc()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build(); // 构建完成

        adpter = new RecordListAdpter(this, 1);
        listRecord.setAdapter(adpter);
        listRecord.setOnItemClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
//        添加下載廣播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zalrino.downComplete");
        // The filter takes only "com.zalrino.downComplete" and is registered through
        // LocalBroadcastUtil. onDestroy unregisters the same receiver.
        intentFilter.setPriority(Integer.MAX_VALUE);
        LocalBroadcastUtil.registerLocalReceiver(myReceiver, intentFilter);
        // Without a BookBean extra the list stays empty, so the up, next and play buttons find
        // nothing to play.
        Intent intent = getIntent();
        playIndex = intent.getIntExtra("palyIndex", 0);
        bookBean = (BookBean) intent.getSerializableExtra("BookBean");
        if (bookBean != null) {

            imgPath = bookBean.getCoverUrl();
            imageLoader.displayImage(bookBean.getCoverUrl(), imgPhoto, options);
            getBitMap();
            // Replaces the empty list with the book's records, which may be null; later code
            // checks for null before use.
            list = bookBean.getRecords();
            if (list != null && list.size() > 0) {
                // Only the title is shown here. Playback first starts on a play tap (isPrepared is
                // false, so PlayMp3 runs), a list item tap, or up/next.
                homeSearch.setText(list.get(playIndex).getRecordName());
                adpter.setData(list);
            }


        }

    }

    private BookBean bookBean;

    /**
     * Builds the local path as fileDownPath + "/record/" + id + ".mp3", so record id 42 gives
     * ".../record/42.mp3". An existing file wins; otherwise the record URL is streamed if the
     * network is up, else a toast is shown.
     */
    private void PlayMp3() {
        Elog(TAG, "PlayMp3 " + playIndex);
        if (list == null) {
            return;
        }
        if (list.get(playIndex) == null) {
            return;
        }
        String path = ZalriNoFragment.fileDownPath + "/record/" + list.get(playIndex).getRecordId() + ".mp3";
        homeSearch.setText(list.get(playIndex).getRecordName());
        if (new File(path).exists()) {
            Play(path);
        } else {
            if (NetUtils.netState(getApplicationContext())) {
                Elog(TAG, "url ==> " + list.get(playIndex).getRecordUrl());
                Play(list.get(playIndex).getRecordUrl());
            } else {
                ToastUtils.showToast(this, "网络未连接，请检查网络链接状态");
            }

        }

    }

    /**
     * Created as a field of the activity, so it is bound to the main looper and may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Updates the UI, then reschedules so the next tick lands on a whole second of
                // playback: at position 3400 ms the delay is 1000 - 400 = 600 ms, so the next tick
                // comes near 4000. Ticks stop when dragging or paused; onPrepared, resume and seek
                // release start them again.
                case CHANGE_SEKKBAR_PROGRESS:
                    int position = setProgress();
                    if (!mDragging && mediaPlayer.isPlaying()) {
                        msg = obtainMessage(CHANGE_SEKKBAR_PROGRESS);
                        sendMessageDelayed(msg, 1000 - position % 1000);
                    }
                    break;
                // Blurs the downloaded cover with radius 10 and shows it in bookImg; this is
                // posted from the download thread because views may only change on the main
                // thread.
                case 1:
                    if (testMap != null) {
                        Bitmap map = ZalriNoFragment.rsBlur(CopyPlayMp3Activity.this, testMap, 10);
                        if (map != null) {
                            Elog(TAG, "图片模糊处理完毕");
                            bookImg.setImageBitmap(map);
                        }

                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The download runs on its own thread because Android forbids network I/O on the main thread.
     * A malformed or empty imgPath leaves url null and the thread returns; I/O errors are only
     * printed, and the backdrop stays unchanged.
     */
    private void getBitMap() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL url = null;
                try {
                    url = new URL(imgPath);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                if (url == null) {
                    return;
                }
                try {
                    HttpURLConnection connection = (HttpURLConnection) url
                            .openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    InputStream input = connection.getInputStream();
                    testMap = BitmapFactory.decodeStream(input);
                    input.close();
                    // the activity may have been destroyed while downloading
                    Handler currentHandler = handler;
                    if (currentHandler != null) {
                        currentHandler.sendEmptyMessage(1);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * Logs and toasts every broadcast it receives; the matched downComplete action triggers
     * nothing further here.
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Elog(TAG, "收到广播，" + intent.getAction());
            ToastUtils.showToast(CopyPlayMp3Activity.this, "收到广播 ");
            if (intent != null) {
                if (intent.getAction().equals("com.zalrino.downComplete")) {

                }
            }

        }
    };

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Removes both message kinds and nulls handler, so the cover thread's null check skips
     * posting. It then stops and releases the player and unregisters the receiver added in
     * initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeMessages(CHANGE_SEKKBAR_PROGRESS);
            handler.removeMessages(1);
            handler = null;
        }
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

    @OnClick({R.id.head_layout, R.id.imgDownStatus, R.id.imgDel, R.id.imgUp, R.id
            .imgPlay, R.id.imgNext, R.id.recordList, R.id.pdfList, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_layout:
                finish();
                break;
            // Does nothing at the first record. From index 3 it moves to 2, moves the list
            // highlight and reloads that track.
            case R.id.imgUp:
                if (playIndex > 0) {
                    playIndex--;
                    if (playIndex < 0) {
                        playIndex = 0;
                    }

                    adpter.setPalyIndex(playIndex);
                    Elog(TAG, "上一首 " + playIndex);
                    if (list != null) {
                        if (list.size() > 0) {
                            PlayMp3();
                        }
                    }
                }
                break;
            // Three states: if playing, it pauses and stops ticks. If no source is prepared, it
            // loads the current track, and onPrepared starts it. If prepared but paused, it
            // resumes and restarts ticks.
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
                    Toast.makeText(getApplicationContext(), "音频加载中", Toast
                            .LENGTH_SHORT).show();
                }

                break;
            // Clamps to the last record: with 5 records, index 4 becomes 5 and then 4 again, so at
            // the end the last track reloads from the start.
            case R.id.imgNext:
                if (list != null) {
                    if (list.size() > 0) {
                        if (playIndex < list.size()) {
                            playIndex++;
                            if (playIndex >= list.size()) {
                                playIndex = list.size() - 1;
                            }

                            adpter.setPalyIndex(playIndex);
                            Elog(TAG, "下一首 " + playIndex);
                            PlayMp3();
                        }
                    }
                }
                break;
            // recordList slides the record panel in; btn and imgDel both slide it out.
            case R.id.recordList:
                changView(true);
                break;
            case R.id.btn:
                changView(false);
                break;
            // Hands the book's text URL to PDFActivity under the "url" extra.
            case R.id.pdfList:
                if (bookBean != null) {
                    Intent intent = new Intent(this, PDFActivity.class);
                    intent.putExtra("url", bookBean.getRecordTxtUrl());
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(this, "缓存数据丢失");
                }
                break;
            case R.id.imgDel:
                changView(false);
                break;
            // Describes the current record for the download side: name "book:record", source
            // recordUrl, target recordPath/id.mp3, pro set to playIndex. Each tap flips isDowning,
            // swaps the icon and broadcasts the bean under "downBean" with the chosen action.
            case R.id.imgDownStatus:
                if (isComplete) {
                    ToastUtils.showToast(CopyPlayMp3Activity.this, "已经完成下载");
                } else {
                    String actionName;
                    DownLoadBean downLoadBean = new DownLoadBean();
                    downLoadBean.setName(bookBean.getBookName() + ":" + list.get
                            (playIndex).getRecordName());
                    downLoadBean.setFileID(list.get(playIndex).getRecordId());
                    downLoadBean.setPro(playIndex);
                    downLoadBean.setFilePath(ZalriNoFragment.recordPath + "/" + list.get
                            (playIndex).getRecordId() + ".mp3");
                    downLoadBean.setLoadPath(list.get(playIndex).getRecordUrl());
                    if (isDowning) {
                        isDowning = false;
                        actionName = "com.zalrino.downPause";
                        imgDownStatus.setImageResource(R.drawable.icon_down_stop);
                    } else {
                        isDowning = true;
                        actionName = "com.zalrino.downStart";
                        imgDownStatus.setImageResource(R.drawable.icon_downloading);
                    }
                    Intent intent = new Intent();
                    intent.setAction(actionName);
                    intent.putExtra("downBean", downLoadBean);
                    LocalBroadcastUtil.sendLocalBroadcast(intent);

                }
                break;
        }
    }

    /**
     * moreLayout is made visible before either animation so the slide-out can also be seen. btn
     * hides as slide-out starts and shows when slide-in ends, and the panel goes GONE only after
     * slide-out finishes.
     */
    private void changView(final boolean visiable) {
        Animation animation;
        if (visiable) {
            animation = AnimationUtils.loadAnimation(this, R.anim
                    .linerlayout_in);
        } else {
            animation = AnimationUtils.loadAnimation(this, R.anim
                    .linerlayout_out);
        }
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

    /**
     * Moves the highlight, closes the panel and plays the tapped record, which replaces whatever
     * was loaded.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long
            id) {
        adpter.setPalyIndex(position);
        changView(false);
        playIndex = position;
        PlayMp3();
    }

    /**
     * Maps progress 0..1000 (max set in onPrepared) to milliseconds: duration 240000 and progress
     * 250 give 60000. The long cast matters because an int product overflows for tracks over
     * 2,147,483 ms, about 35.8 minutes. This also runs when setProgress moves the bar.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean
            fromUser) {
        long newPosition = ((long) mediaPlayer.getDuration() * progress) / 1000;
        mediacontrollerTimeCurrent.setText(StringHelper.stringForTime((int)
                newPosition));
    }

    /**
     * Stops ticks and pauses playback so the bar isn't moved under the finger.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mDragging = true;
        handler.removeMessages(CHANGE_SEKKBAR_PROGRESS);
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }

    }

    /**
     * Before the source is prepared, the release only clears mDragging. Otherwise playback
     * restarts and seeks to the mapped position, which onSeekComplete also restarts, and ticks
     * resume.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mDragging = false;
        if (mediaPlayer == null || !isPrepared) {
            return;
        }
        int progress = seekBar.getProgress();
        long duration = mediaPlayer.getDuration();
        if (mediaPlayer != null) {
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
            long newPosition = ((long) duration * progress) / 1000;
            mediaPlayer.seekTo((int) newPosition);
        }
        handler.sendEmptyMessage(CHANGE_SEKKBAR_PROGRESS);

    }

    /**
     * reset returns the player to its idle state, which setDataSource requires even after an
     * earlier track. prepareAsync returns at once, and onPrepared later starts playback, sets the
     * total time and seek max, and starts ticks.
     */
    private void Play(String path) {
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                mediaPlayer.stop();
            }
            Elog(TAG, "mediaPlayer come 11 ");
            mediaPlayer.reset();
            // Keeps the play button from resuming a source that is still loading.
            isPrepared = false;
            Elog(TAG, "mediaPlayer come 22 ");
            mediaPlayer.setDataSource(path);
            Elog(TAG, "mediaPlayer come 33 ");
            mediaPlayer.prepareAsync();
            Elog(TAG, "mediaPlayer come 44 ");
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Elog(TAG, "OnErrorListener come " + what);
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
                    mediacontrollerTimeTotal.setText(StringHelper.stringForTime(mp
                            .getDuration()));
                    seekBar.setMax(1000);
                    handler.sendEmptyMessage(CHANGE_SEKKBAR_PROGRESS);
                }
            });
            mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(MediaPlayer mp) {
                    Elog(TAG, "onSeekComplete come ");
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
     * Returns 0 without touching views when there is no player or the user is dragging. Otherwise
     * it scales position to 0..1000: 90000 of 360000 ms gives 250. A duration of 0 or less leaves
     * the bar alone but still updates the time text, and the returned position feeds the handler's
     * whole-second alignment.
     */
    private int setProgress() {
        if (mediaPlayer == null || mDragging) {
            return 0;
        }
        int position = mediaPlayer.getCurrentPosition();
        int duration = mediaPlayer.getDuration();
        if (seekBar != null) {
            if (duration > 0) {
                //这里将精度提高到1000
                long pos = 1000L * position / duration;
                seekBar.setProgress((int) pos);
            }
        }

        if (mediacontrollerTimeCurrent != null) {
            mediacontrollerTimeCurrent.setText(StringHelper.stringForTime(position));
        }

        return position;
    }

}
