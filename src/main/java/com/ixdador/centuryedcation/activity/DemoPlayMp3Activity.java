/*
 * Plays a fixed set of four remote audio records for one of two demo books, chosen by the "code"
 * intent extra, and shows a blurred cover image behind the player. onCreate builds the views and
 * the MediaPlayer in initView, then initData fills the record list and starts the record at
 * playIndex. PlayMp3 and Play reset and prepare the player asynchronously, and onPrepared starts
 * playback and a Handler loop that moves the seek bar once per second until it is paused or
 * dragged. playIndex is shared by the list adapter, the prev/next buttons, the download-status
 * icon and the download callback, and each change to it is followed by PlayMp3. A tap on the
 * download icon queues the current record with DownLoadFileUtil, or reports a finished or partial
 * local copy.
 */
package com.ixdador.centuryedcation.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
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

import com.bumptech.glide.Glide;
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
import com.ixdador.centuryedcation.utils.FastBlur;
import com.ixdador.centuryedcation.utils.StringHelper;
import com.ixdador.centuryedcation.utils.ToastUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity itself receives list-row taps, seek-bar events and download-complete callbacks.
 */
public class DemoPlayMp3Activity extends BaseActivity implements AdapterView.OnItemClickListener ,SeekBar.OnSeekBarChangeListener,DownLoadFileUtil.onFileCompleteListener{

    /**
     * List adapter for the record names; setPalyIndex tells it which row is current. It is created
     * in initView before initData uses it.
     */
    private RecordListAdpter adpter;

    /**
     * A single player is reused for every record: Play resets it rather than creating a new one,
     * and onDestroy releases it and sets it to null.
     */
    private MediaPlayer mediaPlayer;
    private String TAG = "PlayMp3Activity";
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.mediacontroller_time_current)
    TextView mediacontrollerTimeCurrent;
    @BindView(R.id.mediacontroller_time_total)
    TextView mediacontrollerTimeTotal;
    @BindView(R.id.imgDownStatus)
    ImageView imgDownStatus;
    @BindView(R.id.imgUp)
    ImageView imgUp;
    @BindView(R.id.imgPlay)
    ImageView imgPlay;
    @BindView(R.id.imgNext)
    ImageView imgNext;
    @BindView(R.id.imgDel)
    ImageView imgDel;
    @BindView(R.id.listRecord)
    ListView listRecord;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.timeLayout)
    PercentRelativeLayout timeLayout;
    @BindView(R.id.prantLayout)
    PercentRelativeLayout prantLayout;
    @BindView(R.id.bookImg)
    ImageView bookImg;
    @BindView(R.id.moreLayout)
    PercentLinearLayout moreLayout;
    @BindView(R.id.title_layout)
    PercentRelativeLayout titleLayout;
    @BindView(R.id.back_sign)
    ImageView backSign;
    @BindView(R.id.home_search)
    TextView homeSearch;
    @BindView(R.id.right_layout)
    RelativeLayout relativeLayout;
    @BindView(R.id.head_layout)
    RelativeLayout headLayout;
    @BindView(R.id.recordList)
    ImageView recordList;
    /**
     * Index into list of the record being played; read by PlayMp3, changeView and
     * onCompleteListener, and changed by the prev, next and list-row handlers.
     */
    private int playIndex = 0;

    /**
     * Handler message that refreshes the seek bar and re-posts itself while the player is playing
     * and the thumb is not being dragged.
     */
    private static final int CHANGE_SEKKBAR_PROGRESS  = 2;
    private BookBean bookBean;
    /**
     * initData always adds four records, so valid indexes run from 0 to 3.
     */
    private ArrayList<BookBean.recordBean> list=new ArrayList<>();
    private String imgPath="";
    /**
     * Local directory from which getLocBitMap and drawableToBitmap read demo5.jpg.
     */
    private String path= ZalriNoFragment.recordPath;

    /**
     * Timer and task used only by handler case 3; both are cancelled and replaced each time that
     * case runs, so that path keeps at most one delayed task pending.
     */
    private Timer myTimer;
    private TimerTask myTask;
    /**
     * True while the user holds the seek-bar thumb; while it is set, setProgress returns early and
     * the tick loop stops re-posting.
     */
    private boolean mDragging;

    /**
     * Base that each record's file name is appended to in initData.
     */
    private String recordPath="http://files.example/upload/record";
    private ImageLoader imageLoader;//加载图片
    private DisplayImageOptions options;//设置加载图片参数
    private Bitmap testMap;
    private boolean isComplete ;
    private int bookCode;
    private boolean isDowning ;
    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.play_mp3_layout);
        ButterKnife.bind(this);
        MyApplication.getInstance().pushActivity(this);
        // initView must run before initData, because initData calls adpter and PlayMp3 uses
        // mediaPlayer, and initView creates both.
        initView();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        // palyIndex picks the starting record (default 0), and code picks the book (default 111).
        playIndex = intent.getIntExtra("palyIndex",0);
        bookCode = intent.getIntExtra("code",111);
        // Code 111 shows demo1 and code 222 shows demo5 in imgPhoto; any other code leaves it
        // unset.
        if(bookCode==111){
            Glide.with(this)
                    .asBitmap()
                    .load(R.drawable.demo1)
                    .into(imgPhoto);
        }else if(bookCode==222){
            Glide.with(this)
                    .asBitmap()
                    .load(R.drawable.demo5)
                    .into(imgPhoto);
        }
        // The cover file is decoded off the UI thread; getBitMap then hands the result back to the
        // main thread twice, once plain and once through message 1 to be blurred.
        new Thread(){
            @Override
            public void run() {
                getBitMap();
            }
        }.start();



        // Indexes 0 to 3 map to a1, a2, b1 and b2 for code 111, and to a3, a4, b3 and b4 for code
        // 222. For example, index 2 with code 222 gives recordPath + "/b3.mp3". For any other
        // code, each record is added with no name or URL.
        for(int i=0;i<4;i++){
            BookBean.recordBean record=new BookBean.recordBean();
            if(i==0){
                if(bookCode==111){
                    record.setRecordName("Unit 1-Unit3 using l-using language");
                    record.setRecordUrl(recordPath+"/a1.mp3");
                }else if(bookCode==222){
                    record.setRecordName("阅读Unit1-Unit3 Reading");
                    record.setRecordUrl(recordPath+"/a3.mp3");
                }
            }else if(i==1){
                if(bookCode==111){
                    record.setRecordName("Unit3(workbook)-Unit5");
                    record.setRecordUrl(recordPath+"/a2.mp3");
                }else if(bookCode==222){
                    record.setRecordUrl(recordPath+"/a4.mp3");
                    record.setRecordName("阅读 Unit3 Using Language-Unit5");
                }
            }else if(i==2){
                if(bookCode==111){
                    record.setRecordName("听力Unit1-Unit5");
                    record.setRecordUrl(recordPath+"/b1.mp3");
                }else if(bookCode==222){
                    record.setRecordName("听力Unit1 Using Language listening and speaking");
                    record.setRecordUrl(recordPath+"/b3.mp3");
                }
            }else if(i==3){
                if(bookCode==111){
                    record.setRecordName("词汇Unit1-Unit5");
                    record.setRecordUrl(recordPath+"/b2.mp3");
                }else if(bookCode==222){
                    record.setRecordName("词汇WORDS AND ERPRESSIONS IN EACH UNIT");
                    record.setRecordUrl(recordPath+"/b4.mp3");
                }
            }

            list.add(record);
        }
        // list was just filled, so this block always runs: it sets the title, marks the adapter
        // row, sets the download icon for the current record and starts playback.
        if(list!=null&&list.size()>0){
            homeSearch.setText(list.get(playIndex).getRecordName());
            adpter.setPalyIndex(playIndex);
            adpter.setData(list);
            changeView();
            PlayMp3();
        }
    }

    private void initView() {
        // Created here once; Play later calls reset on it for each record.
        mediaPlayer=new MediaPlayer();
        imageLoader=MyApplication.initImageLoader(this);
        // Rounded, RGB_565, memory- and disc-cached options; they are used only when blurring the
        // cover throws in the handler.
        options =new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.img_default)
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
        relativeLayout.setVisibility(View.GONE);
        pdfList.setVisibility(View.GONE);
    }

    private void PlayMp3() {
        // Callers keep playIndex within the list's bounds: imgUp stops at 0, and imgNext clamps to
        // size - 1.
        if(list!=null&&list.get(playIndex)!=null){
            String url = list.get(playIndex).getRecordUrl();
            homeSearch.setText(list.get(playIndex).getRecordName());
            Play(url);
        }
    }

    @BindView(R.id.imgPhoto)
    ImageView imgPhoto;
    @BindView(R.id.pdfList)
    ImageView pdfList;
    /**
     * The handler is created on the main thread, so every message below runs there and may touch
     * views. Case 1 receives the decoded cover from getBitMap, CHANGE_SEKKBAR_PROGRESS drives the
     * seek bar, and case 3 pauses downloads.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    Elog(TAG,"图片解析完成");

                    Bitmap bitMap = (Bitmap) msg.obj;
                    if(bitMap!=null){
                        try {
                            // Shows a blurred copy of the decoded cover, produced by FastBlur with
                            // a parameter of 30. If that throws, the catch falls back to the image
                            // loader with options.
                            Bitmap bitmap = FastBlur.fastblur(bitMap, 30);
                            if(bitmap!=null){
                                bookImg.setImageBitmap(bitmap);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            imageLoader.displayImage(bookBean.getCoverUrl(),bookImg,options);
                        }

                    }

                    break;
                case CHANGE_SEKKBAR_PROGRESS:
                    // The message re-posts itself so the next tick lands on the next whole second
                    // of playback: at position 30400 ms the delay is 1000 - 400 = 600 ms. The loop
                    // stops once the player pauses or while the thumb is dragged, and imgPlay or
                    // onStopTrackingTouch restart it.
                    int position=setProgress();
                    if (!mDragging&&mediaPlayer.isPlaying()) {
                        msg = obtainMessage(CHANGE_SEKKBAR_PROGRESS);
                        sendMessageDelayed(msg, 1000 - (position % 1000));
                    }
                    break;
                case 3:
                    // pause downloads and post message 4 after five seconds
                    if(myTimer!=null){
                        myTimer.cancel();
                        myTimer=null;
                    }
                    if(myTask!=null){
                        myTask.cancel();
                        myTask=null;
                    }
                    DownLoadFileUtil.getInstance().pause();
                    if(myTimer==null){
                        myTimer=new Timer();
                    }
                    if(myTask==null){
                        myTask=new TimerTask() {
                            @Override
                            public void run() {
                                handler.sendEmptyMessage(4);
                            }
                        };
                    }
                    myTimer.schedule(myTask,5000);
                    break;

            }
        }
    };

    /**
     * Runs on the worker thread started in initData. Any exception while decoding is printed, and
     * then no message is sent.
     */
    private void getBitMap(){
        try {
            final Bitmap bitmap=getLocBitMap();
            if(bitmap!=null){
                // This runs on a background thread, and views may only be touched on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bookImg.setImageBitmap(bitmap);
                    }
                });
            }

            // Sent even when bitmap is null, in which case case 1 does nothing. Otherwise the
            // plain image queued above is shown first, and this message then replaces it with the
            // blurred version, since both run in posting order on the main thread.
            Message msg=new Message();
            msg.what=1;
            msg.obj=bitmap;
            handler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public Bitmap drawableToBitmap(Drawable drawable) {

        // inSampleSize 8 decodes at one eighth of each side, so an 800x1200 image becomes 100x150,
        // or 1/64 of the pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 8;
        Bitmap bm = BitmapFactory.decodeFile(path+"/demo5.jpg", options);
        return bm;
    }
    /**
     * Decodes path/demo5.jpg at full size (inSampleSize 1) in RGB_565, which uses two bytes per
     * pixel instead of four. BitmapFactory returns null when the file is missing or cannot be
     * decoded.
     */
    private Bitmap getLocBitMap(){
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inSampleSize = 1;
        Bitmap bm = BitmapFactory.decodeFile(path+"/demo5.jpg", options);
        return bm;
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending cover and progress messages so none run against a destroyed activity,
        // then drops the handler.
        if(handler!=null){
            handler.removeMessages(1);
            handler.removeMessages(CHANGE_SEKKBAR_PROGRESS);
            handler=null;
        }
        if (mediaPlayer!=null){
            if(mediaPlayer.isPlaying()){
                mediaPlayer.pause();
                mediaPlayer.stop();
            }
            // release frees the player's native resources, and the object cannot be used after
            // that, so the field is set to null.
            mediaPlayer.release();
            mediaPlayer=null;
        }
        MyApplication.getInstance().popActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.btn, R.id.imgDel, R.id.imgDownStatus, R.id.imgUp, R.id.imgPlay, R.id.imgNext, R.id.recordList, R.id.head_layout,R.id.right_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_layout://向上箭头

                finish();
                break;
            case R.id.recordList://录音列表
                // recordList slides the record panel in; btn and imgDel slide it out.
                changView(true);
                break;
            case R.id.btn://录音列表
            case R.id.imgDel://录音列表
                changView(false);
                break;
            case R.id.imgDownStatus://下载
            case R.id.right_layout:
                // The demo has no book (bookBean is never set) and its records no ids, so it
                // queues no download: the task and log entry would carry them as null.
                if(bookBean==null){
                    break;
                }
                // Builds the task for the current record. The local file name is the last path
                // segment of the URL under ZalriNoFragment.recordPath, so .../a1.mp3 becomes
                // recordPath/a1.mp3.
                DownLoadBean downLoadBean=new DownLoadBean();
                downLoadBean.setName(bookBean.getBookName()+":"+list.get(playIndex).getRecordName());
                downLoadBean.setFileID(list.get(playIndex).getRecordId());
                downLoadBean.setPlayIndex(playIndex);
                downLoadBean.setFilePath(ZalriNoFragment.recordPath+"/"+list.get(playIndex).getRecordUrl().substring(list.get(playIndex).getRecordUrl().lastIndexOf("/")+1));
                downLoadBean.setLoadPath(list.get(playIndex).getRecordUrl());
                downLoadBean.setBookID(bookBean.getBookId());
                Elog(TAG,"json = "+new Gson().toJson(downLoadBean));
                // When checkDownStatus returns false, the task is queued with status 3, the icon
                // switches to downloading and the download is logged. Otherwise the local files
                // decide which message is shown.
                boolean sp=DownLoadFileUtil.getInstance().checkDownStatus(downLoadBean);
                Elog(TAG,"sp = "+sp);
                if(!sp){
                    downLoadBean.setStatus(3);
                    DownLoadFileUtil.getInstance().addTask(downLoadBean);
                    imgDownStatus.setImageResource(R.drawable.icon_downloading);
                    LogBean logBean=new LogBean();
                    logBean.setResId(list.get(playIndex).getRecordId());
                    logBean.setType(1);
                    logBean.setDownCount(1);
                    logBean.setDateNow(MyApplication.getDateNow());
                    // Counts downloads per record. An existing log entry with the same record id
                    // whose compareDateNow() returns false has its count raised by one; if none
                    // matches, the new entry with count 1 is appended. The shared log list is
                    // created first if the application holds none.
                    boolean isFind=false;
                    if(MyApplication.getInstance().getLogBeans()==null){
                        ArrayList<LogBean> list1=new ArrayList<>();
                        MyApplication.getInstance().setLogBeans(list1);
                    }
                    for(LogBean logBeans:MyApplication.getInstance().getLogBeans()){
                        if(logBeans.getResId().equals(list.get(playIndex).getRecordId())){
                            if(!logBeans.compareDateNow()){
                                isFind=true;
                                logBeans.setDownCount(logBeans.getDownCount()+1);
                                break;
                            }
                        }
                    }
                    if(!isFind){
                        MyApplication.getInstance().getLogBeans().add(logBean);
                    }
                    Elog(TAG,"down1111 = ");

                }else {
                    // The partial file is the final name plus ".mp3.temp", e.g. a1.mp3.mp3.temp. A
                    // finished file takes priority over a partial one, and if neither exists
                    // nothing is shown.
                    String fileName=ZalriNoFragment.recordPath+"/"+list.get(playIndex).getRecordUrl().substring(list.get(playIndex).getRecordUrl().lastIndexOf("/")+1);
                    String fileTemp=ZalriNoFragment.recordPath+"/"+list.get(playIndex).getRecordUrl().substring(list.get(playIndex).getRecordUrl().lastIndexOf("/")+1)+".mp3.temp";
                    if(new File(fileName).exists()){
                        ToastUtils.showToast(this,"该音频已经下载过了");
                        imgDownStatus.setImageResource(R.drawable.icon_down_finish);
                        Elog(TAG,"down2222 = ");
                    }else if(new File(fileTemp).exists()){

                        imgDownStatus.setImageResource(R.drawable.icon_down_stop);
                        ToastUtils.showToast(this,"下载任务已存在");
                        Elog(TAG,"down333 = ");

                    }
                }
                break;
            case R.id.imgUp://上一首
                // Moves back only when the current record is not the first; at index 0 the tap
                // does nothing.
                if(playIndex>0){
                    playIndex--;
                    if(playIndex<0){
                        playIndex=0;
                    }
                    adpter.setPalyIndex(playIndex);
                    Elog(TAG,"上一首 "+playIndex);
                    if(list!=null&&list.size()>0){

                        PlayMp3();
                    }

                }
                break;
            case R.id.imgPlay:
                // Toggles playback. Pausing also drops the pending tick so the seek bar stops, and
                // starting sends a tick to resume the loop.
                if(mediaPlayer!=null){
                    if(mediaPlayer.isPlaying()){
                        mediaPlayer.pause();
                        handler.removeMessages(CHANGE_SEKKBAR_PROGRESS);
                        imgPlay.setBackgroundResource(R.drawable.play_stop);
                    }else if(!mediaPlayer.isPlaying()){
                        mediaPlayer.start();
                        handler.sendEmptyMessage(CHANGE_SEKKBAR_PROGRESS);
                        imgPlay.setBackgroundResource(R.drawable.play_start);

                    }
                }else {
                    Toast.makeText(getApplicationContext(),"音频加载中",Toast.LENGTH_SHORT).show();

                }
                break;
            case R.id.imgNext://下一首
                if(list!=null&&list.size()>0){
                    // Moves forward, clamping at the last record. With four records at index 3,
                    // playIndex becomes 4, is clamped back to 3, and PlayMp3 restarts that record
                    // from the beginning.
                    if(playIndex<list.size()){
                        playIndex++;
                        if(playIndex>=list.size()){
                            playIndex=list.size()-1;
                        }
                        adpter.setPalyIndex(playIndex);
                        Elog(TAG,"下一首 "+playIndex);
                        PlayMp3();
                    }
                }
                break;

        }
    }

    /**
     * Slides moreLayout in when showChild is true, or out when it is false. The layout is made
     * visible before either animation so it is drawn while moving. On hide, btn disappears at the
     * start and the layout becomes GONE only at the end; on show, btn appears once the slide
     * finishes.
     */
    private void changView(final boolean showChild) {

        Animation animation;
        if (showChild) {
            animation= AnimationUtils.loadAnimation(this, R.anim.linerlayout_in);
        }else{
            animation= AnimationUtils.loadAnimation(this, R.anim.linerlayout_out);
        }
        moreLayout.setVisibility(View.VISIBLE);
        moreLayout.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if(!showChild){
                    btn.setVisibility(View.GONE);
                }

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(showChild){
                    btn.setVisibility(View.VISIBLE);
                }else{
                    moreLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }



    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Closes the panel, makes the tapped row current, refreshes the download icon for it and
        // starts playing it.
        adpter.setPalyIndex(i);
        changView(false);
        playIndex=i;
        changeView();
        PlayMp3();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Converts the bar's 0..1000 scale back to milliseconds for the time label, so progress
        // 250 on a 120000 ms track shows 30000 ms. This runs both for user drags and for updates
        // from setProgress.
        long duration = mediaPlayer.getDuration();
        long newposition = (duration * i) / 1000L;
        mediacontrollerTimeCurrent.setText(StringHelper.stringForTime((int) newposition));

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the tick loop and pauses playback, so the thumb is not moved under the user's
        // finger while dragging.
        mDragging = true;
        handler.removeMessages(CHANGE_SEKKBAR_PROGRESS);
        if (mediaPlayer != null&&mediaPlayer.isPlaying()) {
            mediaPlayer.pause();

        }

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mDragging = false;
        // Maps the released thumb back to a position, so progress 500 on a 200000 ms track seeks
        // to 100000 ms, then restarts the tick loop. onSeekComplete also calls start.
        int progress=seekBar.getProgress();
        long duration = mediaPlayer.getDuration();
        if (mediaPlayer!=null){
            if(!mediaPlayer.isPlaying()){
                mediaPlayer.start();
            }
            long newposition = (duration * progress) / 1000L;
            mediaPlayer.seekTo( (int) newposition);
        }
        handler.sendEmptyMessage(CHANGE_SEKKBAR_PROGRESS);
    }

    /**
     * Stops any current record, loads url and returns at once; the listeners set below drive what
     * happens once preparation ends. An IOException from setDataSource is printed, and the player
     * is left without a source.
     */
    private void Play(String url){
        try {
            if(mediaPlayer.isPlaying()){
                mediaPlayer.pause();
                mediaPlayer.stop();
            }
            // reset() returns the player to its idle state, so a new data source can be set.
            // MediaPlayer rejects setDataSource on a player that already holds a source. The
            // remote source is prepared off the UI thread; playback begins in onPrepared.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                    Elog(TAG,"OnErrorListener come "+i);

                    // Returning false makes MediaPlayer call the completion listener after the
                    // error.
                    return false;
                }
            });

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    Elog(TAG,"setOnPreparedListener come ");
                    mediaPlayer.start();
                    mediacontrollerTimeTotal.setText(StringHelper.stringForTime(mediaPlayer.getDuration()));
                    // Puts the bar on a 0..1000 scale, so setProgress and the seek handlers work
                    // in thousandths of the track whatever its length. The line after it starts
                    // the tick loop.
                    seekBar.setMax(1000);
                    handler.sendEmptyMessage(CHANGE_SEKKBAR_PROGRESS);
                }
            });
            mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(MediaPlayer mediaPlayer) {
                    Elog(TAG,"onSeekComplete come ");
                            // Resumes playback after each seek, including seeks made while paused.
                            mediaPlayer.start();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    Elog(TAG,"setOnCompletionListener come ");

                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }




    /**
     * Sets the thumb to position as thousandths of duration, so 30000 of 120000 ms gives 250, and
     * updates the current-time label. Returns the position in ms for the tick delay, or 0 while
     * dragging or without a player. A zero or negative duration leaves the thumb where it is.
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
        if (mediacontrollerTimeCurrent != null)
            mediacontrollerTimeCurrent.setText(StringHelper.stringForTime(position));
        return position;
    }


    /**
     * Chooses the download icon for the current record: finished if the local file exists, stopped
     * if only its .mp3.temp partial file exists, and the plain download icon otherwise.
     */
    private void changeView() {
        Elog(TAG,"changeView "+playIndex);
        String fileName=ZalriNoFragment.recordPath+"/"+list.get(playIndex).getRecordUrl().substring(list.get(playIndex).getRecordUrl().lastIndexOf("/")+1);
        String fileTemp=ZalriNoFragment.recordPath+"/"+list.get(playIndex).getRecordUrl().substring(list.get(playIndex).getRecordUrl().lastIndexOf("/")+1)+".mp3.temp";
        if(new File(fileName).exists()){
            imgDownStatus.setImageResource(R.drawable.icon_down_finish);
            Elog(TAG,"文件下载完成 "+fileName);
        }else if(new File(fileTemp).exists()){
            imgDownStatus.setImageResource(R.drawable.icon_down_stop);
            Elog(TAG,"缓存文件存在 "+fileTemp);
        }else{
            imgDownStatus.setImageResource(R.drawable.icon_down_load);
        }
    }


    /**
     * Download-complete callback from DownLoadFileUtil. The intent carries the finished task under
     * "bean", and the icon changes only if that task's play index is the record now shown.
     */
    @Override
    public void onCompleteListener(Intent intent) {
        if(intent!=null){
            DownLoadBean downLoadBean= (DownLoadBean) intent.getSerializableExtra("bean");
            if(downLoadBean!=null){
                if(downLoadBean.getPlayIndex()==playIndex){
                    imgDownStatus.setImageResource(R.drawable.icon_down_finish);
                }
            }

        }
    }

}
