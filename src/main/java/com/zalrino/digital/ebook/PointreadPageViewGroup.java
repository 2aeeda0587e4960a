/*
 * Places transparent tap areas and optional hotspot outlines over a page image, sized from each
 * piece config's fractional x, y, width and height. Tapping an area or calling playModes plays
 * that piece's sound and highlights it. When the sound completes, the next play is chained
 * according to the mode in the shared PointreadManager config. In mode 3, taps instead record
 * repeat points in that shared config, and onDraw marks the range's start and end. playIndex and
 * runnablePlay are shared by the tap handlers, the completion chain and stop. setConfigs must run
 * before the view is measured.
 */
package com.zalrino.digital.ebook;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.core.media.MediaPlayer;
import com.zalrino.core.media.MediaUtil;
import com.zalrino.core.utils.EventBusUtils;
import com.zalrino.core.utils.EventMessage;
import com.zalrino.core.utils.LoggerUtilsKt;
import com.zalrino.core.utils.ToastUtilsKt;
import com.zalrino.digital.R;
import com.zalrino.digital.ebook.entity.PointreadButtonConfig;
import com.zalrino.digital.ebook.entity.PointreadModeConfig;
import com.zalrino.digital.ebook.entity.PointreadPage;
import com.zalrino.digital.ebook.entity.PointreadRepeatPoint;
import com.zalrino.digital.ebook.logic.PointreadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PointreadPageViewGroup extends ViewGroup {
    private final String TAG = "PageViewGroup";
    private final Context context;
    /**
     * One hotspot outline per piece config. These are added as children before the buttons, so
     * frame i is child i.
     */
    private TextView[] frames;
    /**
     * One click target per piece config, added after the frames. They stay invisible (alpha 0) and
     * unselected until zoomInArea highlights one.
     */
    private SimpleDraweeView[] buttons;
    private Uri imgUri;
    private PointreadPage page = new PointreadPage();
    private List<PointreadButtonConfig> configs = new ArrayList<>();
    /**
     * Filled from the measure spec in onMeasure and 0 before that. Every pixel position derived
     * from a config's fractions is scaled by these.
     */
    private double layoutWidth = 0d;
    private double layoutHeight = 0d;
    private boolean isZoomEffect;


    private MediaPlayer mediaPlayer;
    /**
     * Index into configs of the piece being played or to be played next. It is read and advanced
     * by playSound, the completion runnables, playModes and setPlayIndex.
     */
    private int playIndex = 0;
    private final Handler handler = new Handler();
    /**
     * Holds only the most recently scheduled delayed play, which is the one stop() can cancel.
     */
    private Runnable runnablePlay;
    /**
     * Page number of this view, compared against each repeat point's getPage().
     */
    private int position;
    String secretKey;
    private PageOperateListener pageOperateListener;

    public PointreadPageViewGroup(Context context) {
        super(context);
        this.context = context;
        setWillNotDraw(false);
    }

    public PointreadPageViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setWillNotDraw(false);
    }

    /**
     * A null page, or a page with no piece list, keeps the previous page and configs. Both child
     * arrays are sized from configs, and initialize rebuilds all children before the relayout
     * request.
     */
    public void setConfigs(Uri uri, PointreadPage page, int position, String secretKey, boolean isZoomEffect) {
        this.imgUri = uri;
        if (page != null) {
            this.page = page;
            if (page.getPiecesConfigs() != null) {
                // Copied into a new list, so the view keeps its own list separate from the page's.
                configs = new ArrayList<>(page.getPiecesConfigs());
            }
        }
        this.secretKey = secretKey;
        this.position = position;
        if (configs != null && configs.size() > 0) {
            buttons = new SimpleDraweeView[configs.size()];
        } else {
            buttons = new SimpleDraweeView[0];
        }
        if (configs != null && configs.size() > 0) {
            frames = new TextView[configs.size()];
        } else {
            frames = new TextView[0];
        }
        this.isZoomEffect = isZoomEffect;
        initialize();

        requestLayout();
    }

    /**
     * Frames are added before buttons, and this order is what lets onMeasure and onLayout map
     * child i to config i % n. setFuDuLocation here still uses the previous layout size, and
     * onMeasure recomputes it.
     */
    private void initialize() {
        removeAllViews();
        setFuDuLocation();
        for (int i = 0; i < frames.length; i++) {
            frames[i] = new TextView(context);
            frames[i].setBackgroundResource(R.drawable.pointread_bg_hotsopt_default);
            // Visibility follows the global hotspot flag, and refreshHotspotDisplay re-applies it
            // later.
            frames[i].setVisibility(PointreadManager.getInstance(context).getConfig().isHotspot() ? View.VISIBLE : View.GONE);
            addView(frames[i]);
        }

        for (int i = 0; i < buttons.length; i++) {
            final int finalI = i;
            buttons[i] = new SimpleDraweeView(context);
            // Any tap first interrupts the current operation. In mode 3 the tap records a repeat
            // point instead of playing anything.
            buttons[i].setOnClickListener(v -> {
                if (pageOperateListener != null) pageOperateListener.onInterrupt();
                PointreadModeConfig currentConfig = PointreadManager.getInstance(context).getConfig();
                if (currentConfig.getMode() == 3) {
                    if (currentConfig.getFuDuRange() != null) {
                        // A full range (two or more points) is cleared, so this tap starts a new
                        // range as its first point.
                        if (currentConfig.getFuDuRange().size() >= 2) {
                            currentConfig.getFuDuRange().clear();
                            PointreadManager.getInstance(context).setFuDuPositon(position, finalI);
                            setFuDuLocation();
                            invalidate();
                            if (pageOperateListener != null) {
                                pageOperateListener.setFuduTips("请选择结束句", View.VISIBLE);
                            }
                        } else if (currentConfig.getFuDuRange().size() == 1) {
                            PointreadManager.getInstance(context).setFuDuPositon(position, finalI);
                            setFuDuLocation();
                            invalidate();
                            if (pageOperateListener != null) {
                                if (currentConfig.getFuDuRange().size() >= 2) {
                                    pageOperateListener.setFuduTips("", View.INVISIBLE);
                                } else {
                                    pageOperateListener.setFuduTips("请选择结束句", View.VISIBLE);
                                }

                            }

                        } else if (currentConfig.getFuDuRange().size() == 0) {
                            PointreadManager.getInstance(context).setFuDuPositon(position, finalI);
                            setFuDuLocation();
                            invalidate();
                            if (pageOperateListener != null) {
                                pageOperateListener.setFuduTips("请选择结束句", View.VISIBLE);
                            }
                        }
                    }
                } else {
                    playSound(finalI);
                }
            });
            // Alpha 0 keeps the button clickable but unseen over the page image.
            buttons[i].setAlpha(0);
            addView(buttons[i]);
        }
    }

    /**
     * Example of mode-3 handling, with range start (page 2, index 3) and end (page 4, index 1): on
     * page 2, a request for index 1 is raised to index 3. On page 5, the flag is cleared and the
     * page is turned instead. Outside mode 3, the play button state is set to playing.
     */
    private void playSound(int playIndex) {
        this.playIndex = playIndex;
        PointreadModeConfig config = PointreadManager.getInstance(context).getConfig();
        if (config.getMode() == 3) {
            // With the repeat flag off, mode 3 only turns the page and plays nothing.
            if (!config.isFuduFlag()) {
                if (pageOperateListener != null) {
                    pageOperateListener.TurnPage();
                }
                return;
            }
            // Without both a start and an end point there is nothing to repeat, so the call
            // returns silently.
            if (config.getFuDuRange() == null || config.getFuDuRange().size() < 2) {
                return;
            }
            if (position < ((PointreadRepeatPoint) config.getFuDuRange().get(0)).getPage()) {
                config.setFuduFlag(false);
                if (pageOperateListener != null) {
                    pageOperateListener.TurnPage();
                }
                return;
            } else if (position > ((PointreadRepeatPoint) config.getFuDuRange().get(1)).getPage()) {
                config.setFuduFlag(false);
                if (pageOperateListener != null) {
                    pageOperateListener.TurnPage();
                }
                return;
            }
            if (position == ((PointreadRepeatPoint) config.getFuDuRange().get(0)).getPage()) {
                // The parameter is compared here, but the field may be raised and is what gets
                // played below.
                if (playIndex < ((PointreadRepeatPoint) config.getFuDuRange().get(0)).getIndex()) {
                    this.playIndex = ((PointreadRepeatPoint) config.getFuDuRange().get(0)).getIndex();
                }
            }

            //开启复读模式禁用滑动功能
            if (pageOperateListener != null) {
                // Swiping is disabled during repeat playback, and stop() re-enables it.
                pageOperateListener.setPageTouchable(false);
            }
        } else {
            if (pageOperateListener != null) {
                pageOperateListener.changePlayBtnState(true);
            }
        }


        // The permission check comes after playIndex and touchability were already updated, so a
        // refused page keeps those changes but plays nothing.
        if (pageOperateListener != null && !pageOperateListener.getCurrentPagePermission(position)) {
            pageOperateListener.setPurchaseTips();
            return;
        }


        PointreadButtonConfig bc = configs.get(this.playIndex);
        // The previous player is stopped before a new one is created, so only one piece sounds at
        // a time.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        // the local file uri is built but playback always uses the origin url
        Uri.parse("file://" + bc.getLocalSoundUrl() + File.separator + bc.getPieceId() + ".mp3");
        bc.setHasPlayed(true);
        String oss = bc.getOriginSoundUrl();
        Uri ossUri = Uri.parse(oss);
        try {
            // If creation throws, the player stays null and no completion listener is attached, so
            // the auto-advance chain ends here. The events, translation and highlight below still
            // run.
            mediaPlayer = MediaUtil.createAndStart(context, config.getSpeed(), ossUri);
        } catch (RuntimeException e) {
            e.printStackTrace();
            mediaPlayer = null;
        }
        EventBusUtils.post(new EventMessage<>(1059));
        EventBusUtils.post(new EventMessage<>(1109));

        if (mediaPlayer != null) {
            setCompletionListener(config);
        }
        if (pageOperateListener != null) {
            pageOperateListener.displayTranslate(bc.getPieceId());
        }
        // Uses the field, so the highlight follows any start-index adjustment made in mode 3.
        this.zoomInArea(this.playIndex);
    }

    /**
     * Schedules the next step once the current sound ends. Mode 1 replays the same piece after 300
     * ms. Modes 2 and 4 advance to the next piece after 1 s. Mode 3 advances the same way but, on
     * the end page, stops after the end index. Any other mode only clears the highlight.
     */
    void setCompletionListener(PointreadModeConfig config) {
        mediaPlayer.setOnCompletionListener(mp -> {
            EventBusUtils.post(new EventMessage<>(1111));
            // Detaching the listener makes each completion trigger its follow-up once.
            mediaPlayer.setOnCompletionListener(null);
            if (config.getMode() == 1) {
                runnablePlay = () -> playSound(this.playIndex);
                handler.postDelayed(runnablePlay, 300);
            } else if (config.getMode() == 2 || config.getMode() == 4) {
                resetArea();
                runnablePlay = () -> {
                    // Example: with 5 configs, finishing index 4 resets playIndex to 0 and asks
                    // the listener to turn the page, rather than playing index 5.
                    if (playIndex < configs.size() - 1) {
                        playSound(++playIndex);
                    } else {
                        playIndex = 0;
                        if (pageOperateListener != null) {
                            pageOperateListener.TurnPage();
                        }
                    }
                };
                handler.postDelayed(runnablePlay, 1000);
            } else if (config.getMode() == 3) {
                resetArea();
                runnablePlay = () -> {
                    // If the range was cleared or shrunk in the meantime, the runnable does
                    // nothing and the chain stops.
                    if (config.getFuDuRange() != null && config.getFuDuRange().size() > 1) {
                        if (position < ((PointreadRepeatPoint) config.getFuDuRange().get(1)).getPage()) {
                            if (playIndex < configs.size() - 1) {
                                playSound(++playIndex);
                            } else {
                                playIndex = 0;
                                if (pageOperateListener != null) {
                                    pageOperateListener.TurnPage();
                                }
                            }
                        } else {
                            // On the end page, playback stops at the end point's index. Example:
                            // end index 1 plays pieces through index 1, then turns the page.
                            if (playIndex < ((PointreadRepeatPoint) config.getFuDuRange().get(1)).getIndex()) {
                                playSound(++playIndex);
                            } else {
                                playIndex = 0;
                                if (pageOperateListener != null) {
                                    pageOperateListener.TurnPage();
                                }
                            }
                        }
                    }
                };
                handler.postDelayed(runnablePlay, 1000);
            } else {
                resetArea();
            }
        });
    }

    /**
     * Clears any previous highlight, then shows this piece either as a play-state image on the
     * button or as a cropped, zoomed part of the page image.
     */
    private void zoomInArea(int playIndex) {
        resetArea();
        PointreadButtonConfig bc = configs.get(playIndex);
        buttons[playIndex].setAlpha(1);
        if (!isZoomEffect) {
            buttons[playIndex].setAlpha(1);
            buttons[playIndex].setImageResource(R.drawable.pointread_bg_hotsopt_play);
            buttons[playIndex].setSelected(true);
        } else {
            //设置图片的背景
            PointreadImageUtils.setCropImg(buttons[playIndex], this.imgUri, bc, layoutWidth, layoutHeight);
            PointreadAnimationUtil.setDianduAreaZoomIn(buttons[playIndex], bc);
        }
    }

    /**
     * Only selected buttons are restored. Without the zoom effect they are hidden again and their
     * image is removed; with it they get the zoom-out animation.
     */
    private void resetArea() {
        for (int i = 0; i < buttons.length; i++) {
            if (buttons[i].isSelected()) {
                if (!isZoomEffect) {
                    buttons[i].setSelected(false);
                    buttons[i].setAlpha(0);
                    buttons[i].setImageResource(0);
                } else {
                    PointreadAnimationUtil.setDianduAreaZoomOut(buttons[i], configs.get(i));
                }
            }
        }
    }

    /**
     * Pages with no configs, or marked silent, turn the page automatically in auto mode. In manual
     * mode they show a toast and interrupt. Auto mode waits 500 ms before playing.
     */
    public void playModes(boolean isAuto) {
        if (configs == null || configs.size() == 0 || isNoSound()) {
            //如果是自动播放模式
            if (isAuto) {
                if (pageOperateListener != null) {
                    pageOperateListener.TurnPage();
                }
            } else {
                ToastUtilsKt.toast("当前页面暂无音频");
                if (pageOperateListener != null) {
                    pageOperateListener.onInterrupt();
                }
            }
            return;

        }

        if (isAuto) { //自动播放
            runnablePlay = () -> playSound(this.playIndex);
            handler.postDelayed(runnablePlay, 500);
        } else { //单击播放
            // Plays from the current playIndex, which setPlayIndex can preset.
            playSound(this.playIndex);
        }


    }

    //更新热区的显示
    public void refreshHotspotDisplay(){
        if(frames != null && frames.length > 0){
            for(TextView frame : frames){
                frame.setVisibility(PointreadManager.getInstance(context).getConfig().isHotspot() ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * A page counts as silent only when it has exactly one config and that config's height is 0.
     */
    public boolean isNoSound() {
        return configs.size() == 1 && configs.get(0).getHeight() == 0f;
    }

    /**
     * The listener is detached before stopping, so the completion chain cannot schedule another
     * play. The pending runnable is removed afterwards.
     */
    public void stop() {//退出之前停止
        resetArea();
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.stop();
            EventBusUtils.post(new EventMessage<>(1110));
        }

        handler.removeCallbacks(runnablePlay);
        //停止播放恢复滑动功能
        if (PointreadManager.getInstance(context).getConfig().getMode() == 3) {
            if (pageOperateListener != null) {
                pageOperateListener.setPageTouchable(true);
            }
        }

    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        LoggerUtilsKt.logError(TAG, "***** onMeasure funnydub_start *****");
        final int count = this.getChildCount();  //得到子view的个数
        LoggerUtilsKt.logError(TAG, "the size of this ViewGroup is ----> " + count);
        // The spec sizes are taken without checking the measure mode, so the view always claims
        // the full offered size.
        layoutWidth = (double) MeasureSpec.getSize(widthMeasureSpec); //得到父视图的宽度
        layoutHeight = (double) MeasureSpec.getSize(heightMeasureSpec);  //得到父视图的高度
        LoggerUtilsKt.logError(TAG, "**** specSize_Widht " + layoutWidth + " * specSize_Heigth   *****" + layoutHeight);
        //测量本ViewGroup的大小
        this.setMeasuredDimension((int) layoutWidth, (int) layoutHeight);
        // Repeat markers are recomputed here because their pixel positions depend on the new
        // layout size.
        setFuDuLocation();

        int confLen = 0;
        if (configs != null) {
            confLen = configs.size();
        }
        // There are 2n children for n configs, so i % n gives both frame i and button i config i.
        // Example: with config width 0.2 and height 0.05 on 1000 × 1400, both are sized 200 × 70.
        for (int i = 0; i < count; i++) {
            final View child = this.getChildAt(i);
            //设置子view的大小
            LayoutParams lp = new LayoutParams((int) (configs.get(i % confLen).getWidth() * layoutWidth),
                    (int) (configs.get(i % confLen).getHeight() * layoutHeight));
            child.setLayoutParams(lp);
            //测量子view的大小
            this.measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean arg0, int arg1, int arg2, int arg3, int arg4) {
        LoggerUtilsKt.logError(TAG, "**** onLayout funnydub_start ****");
        final int count = this.getChildCount();
        int confLen = 0;
        if (configs != null) {
            confLen = configs.size();
        }
        // Example: a config at x 0.1, y 0.25 on 1000 × 1400 with a 200 × 70 child is laid out from
        // (100, 350) to (300, 420). The frame and the button of the same piece overlap exactly.
        for (int i = 0; i < count; i++) {
            View child = this.getChildAt(i);
            //在这里给各个子view的left，top，right和bottom四个参数
            int left = (int) (configs.get(i % confLen).getX() * layoutWidth);
            int top = (int) (configs.get(i % confLen).getY() * layoutHeight);
            int right = left + child.getMeasuredWidth();
            int bottom = top + child.getMeasuredHeight();
            LoggerUtilsKt.logError(TAG, "**** MeasuredWidth ****" + child.getMeasuredWidth());
            LoggerUtilsKt.logError(TAG, "**** MeasuredHeight ****" + child.getMeasuredHeight());
            //进行子view的布局
            child.layout(left, top, right, bottom);
        }
    }




    /**
     * 回调接口
     */
    public interface PageOperateListener {
        void TurnPage();//自动翻页

        void onInterrupt();

        /**
         * Receives false when mode-3 playback starts and true from stop().
         */
        void setPageTouchable(boolean isTouchable);

        void setFuduTips(String tips, int visibility);

        void setPurchaseTips();

        /**
         * Checked before every playback. A false result shows the purchase tips instead of
         * playing.
         */
        boolean getCurrentPagePermission(int position);

        void changePlayBtnVisiable(int visiable);

        void changePlayBtnState(boolean isPlaying);

        /**
         * Receives the piece id of the piece that just started playing.
         */
        void displayTranslate(int pieceId);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PointreadModeConfig currentConfig = PointreadManager.getInstance(context).getConfig();
        // Draws only in mode 3 with a range present. Each marker icon is drawn at its holder
        // position, and a red outline is drawn around the matching piece. locations and rectFs are
        // paired by index.
        if (currentConfig.getMode() == 3) {
            if (currentConfig.getFuDuRange() != null) {

                Paint paint = new Paint();
                paint.setColor(Color.RED);// 画笔为红色
                paint.setStrokeWidth(3);//线宽
                paint.setStyle(Paint.Style.STROKE);//空心
                paint.setStrokeCap(Paint.Cap.SQUARE);//是设置笔的类型SQUARE为方形
                paint.setStrokeJoin(Paint.Join.ROUND);//结合处样式
                paint.setAntiAlias(true);
                paint.setDither(true);

                for (int i = 0; i < locations.size(); i++) {
                    PointreadShapeHolder currentHolder = locations.get(i);
                    canvas.save();
                    canvas.translate(currentHolder.getX(), currentHolder.getY());
                    currentHolder.getShape().draw(canvas);
                    canvas.restore();
                    canvas.drawRoundRect(rectFs.get(i), (float) (layoutWidth * 15), (float) (layoutHeight * 15), paint);
                }


            }
        }

    }

    /**
     * Parallel lists rebuilt by setFuDuLocation, holding one marker and one piece rectangle per
     * range point that falls on this page.
     */
    private final List<PointreadShapeHolder> locations = new ArrayList<>();
    private final List<RectF> rectFs = new ArrayList<>();

    /**
     * For each range point on this page, the piece rectangle is converted to pixels. The first
     * point gets the start icon and the second gets the end icon. Example: x 0.1, y 0.2, width
     * 0.3, height 0.05 on 1000 × 1400 gives RectF(100, 280, 400, 350).
     */
    private void setFuDuLocation() {

        clearFuDuLocation();

        PointreadModeConfig currentConfig = PointreadManager.getInstance(context).getConfig();
        if (currentConfig.getMode() == 3) {
            if (currentConfig.getFuDuRange() != null) {
                for (int i = 0; i < currentConfig.getFuDuRange().size(); i++) {
                    int currentPage = ((PointreadRepeatPoint) currentConfig.getFuDuRange().get(i)).getPage();
                    int currentIndex = ((PointreadRepeatPoint) currentConfig.getFuDuRange().get(i)).getIndex();
                    if (currentPage == position) {
                        // A point whose index falls outside this page's configs is skipped.
                        if (currentIndex < configs.size() && currentIndex >= 0) {
                            PointreadButtonConfig bc = configs.get(currentIndex);
                            RectF rect = new RectF((float) (bc.getX() * layoutWidth), (float) (bc.getY() * layoutHeight),
                                    (float) ((bc.getX() + bc.getWidth()) * layoutWidth), (float) ((bc.getY() + bc.getHeight()) * layoutHeight));
                            rectFs.add(rect);
                            if (i == 0) {

                                PointreadShapeHolder holder1 = addLocationIcon(bc, currentConfig.getStartIcon());
                                locations.add(holder1);
                            } else if (i == 1) {
                                PointreadShapeHolder holder2 = addLocationIcon(bc, currentConfig.getEndIcon());
                                locations.add(holder2);
                            }
                        }
                    }

                }


            }
        }
    }

    public void clearFuDuLocation() {
        if (rectFs != null) {
            rectFs.clear();
        }
        if (locations != null) {
            locations.clear();
        }
    }

    /**
     * Builds an icon-sized rectangle filled with the bitmap, centred horizontally over the piece
     * and placed above its top edge. Example: piece x 0.1, width 0.3 on width 1000, with a 40 × 40
     * icon, gives x = 250 − 20 = 230. At y 0.2 on height 1400 it gives y = 280 − 48 = 232.
     */
    private PointreadShapeHolder addLocationIcon(PointreadButtonConfig bc, Bitmap icon) {
        RectShape shape = new RectShape();//矩形状
        shape.resize(icon.getWidth(), icon.getHeight());
        BitmapShader iconShader = new BitmapShader(icon, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        ShapeDrawable drawable = new ShapeDrawable(shape);
        PointreadShapeHolder holder = new PointreadShapeHolder(drawable);
        holder.setX((float) (bc.getX() * layoutWidth + (bc.getWidth() / 2.0) * layoutWidth - icon.getWidth() / 2.0f));
        holder.setY((float) (bc.getY() * layoutHeight - icon.getHeight() * 1.2f));
        holder.setWidth(icon.getWidth());
        holder.setHeight(icon.getHeight());
        Paint paint = drawable.getPaint();
        paint.setShader(iconShader);
        holder.setPaint(paint);
        return holder;
    }




    /**
     * No bounds check is made. The value must be a valid configs index before playback starts, or
     * configs.get throws.
     */
    public void setPlayIndex(int playIndex) {
        this.playIndex = playIndex;
    }

    public int getPlayIndex() {
        return playIndex;
    }


    /**
     * May be null, and every use in this class checks for that.
     */
    public void setPageOperateListener(PageOperateListener pageOperateListener) {
        this.pageOperateListener = pageOperateListener;
    }
}
