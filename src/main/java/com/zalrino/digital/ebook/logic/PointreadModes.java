/*
 * Drives the mode and playback panel of the point-read screen: a play button, a speed slider, four
 * mode icons, translate and hotspot switches, and a sliding panel that covers the page when open.
 * Every handler reads or writes the shared PointreadManager config (mode, speed, hotspot, repeat
 * range) and calls back into the PointreadView. Handlers also post numeric EventBusUtils messages
 * so other code can react. Mode 0 means no mode is chosen, and modes 1 to 4 match the four icons.
 * Opening the panel always stops playback, and closing it may show repeat-range prompts when mode
 * 3 is active. Choosing an icon slides an indicator image to it, then stores the mode and closes
 * the panel.
 */
package com.zalrino.digital.ebook.logic;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.core.utils.EventBusUtils;
import com.zalrino.core.utils.EventMessage;
import com.zalrino.digital.R;
import com.zalrino.digital.ebook.entity.PointreadModeConfig;
import com.zalrino.digital.ebook.ui.PointreadMainActivity;
import com.zalrino.digital.ebook.ui.PointreadView;
import com.zalrino.digital.widget.BookReadWaveView;

/**
 * One instance controls the widgets inside rootView; all views are looked up and wired once, in
 * the constructor.
 */
public class PointreadModes {
    private PointreadView pointreadView;
    private ImageView play;
    private SeekBar seekBar;
    private TextView tv1, tv2, tv3, tv_close;
    private Activity context;
    private View rootView;

    private ImageView img_dy, img_fd, img_dj, img_zc, img_yun;
    private PercentRelativeLayout layout_h, layout_fanyi, layout_sudu;
    private TextView fanyi;
    private TextView hotspot;
    private ToggleButton toggleButton;
    private ToggleButton toggleButtonHotspot;

    private PercentRelativeLayout body_layout;
    private TextView tv_notic;
    private Button view_list, view_list1, btn_notic;
    private PercentRelativeLayout fd_notic_layout;
    private int width = 0, height = 0;
    private ImageView img_pz, img_yd;
    /**
     * Indexed by mode 0 to 4: entry 0 is the panel-button image with no mode, and entries 1 to 4
     * belong to the four modes.
     */
    private Integer[] img_PZ = new Integer[]{R.drawable.pointread_defalt_pingzi, R.drawable.pointread_danju_pz, R.drawable.pointread_danyuan_pz, R.drawable.pointread_fd_pz, R.drawable.pointread_zc_pz};
    /**
     * Indicator images indexed by mode minus one, so mode 1 uses entry 0.
     */
    private Integer[] cont_img = new Integer[]{R.drawable.pointread_img_dan_press, R.drawable.pointread_img_danyuan_prass, R.drawable.pointread_img_again_prass, R.drawable.pointread_img_lx_prass};
    /**
     * Filled in initWidget in mode order, so index k holds the icon for mode k+1.
     */
    private ImageView imgViewContor[] = new ImageView[4];
    private View view_bg;
    private BookReadWaveView brwv_before;
    /**
     * Mode number of the icon tapped before the current tap, since each click handler sets it only
     * after AnimatImgYD returns; starts at 0.
     */
    private int lastIndex = 0;
    /**
     * Looping pulse animation started in initWidget; the local set in AnimatImgYD is a separate
     * object.
     */
    private AnimatorSet set = new AnimatorSet();

    /**
     * The view must really be a PointreadMainActivity, because it is cast to one and used as the
     * Activity; rootView must already hold every widget id, because initWidget runs at once.
     */
    public PointreadModes(PointreadView pointreadView, View rootView) {
        this.pointreadView = pointreadView;
        this.context = (PointreadMainActivity) pointreadView;
        this.rootView = rootView;
        initWidget();
    }

    public ImageView getPlay() {
        return play;
    }

    public SeekBar getSeekBar() {
        return seekBar;
    }

    public TextView getTv_notic() {
        return tv_notic;
    }

    /**
     * 设置摇一摇布局是否隐藏
     *
     * @param visibility
     */
    public void setVisiable(int visibility) {
        rootView.setVisibility(visibility);
    }

    public ToggleButton getToggleButton() {
        return toggleButton;
    }

    private void initWidget() {
        // Screen width in pixels sizes the bottom image and sets how far the panel starts pushed
        // down.
        DisplayMetrics metric = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metric);
        width = metric.widthPixels;  // 屏幕宽度（像素）
        height = metric.heightPixels;  // 屏幕高度（像素）
        play = (ImageView) rootView.findViewById(R.id.img_px);
        play.setTag(false);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPlayOnClickEvent();
            }
        });
        seekBar = (SeekBar) rootView.findViewById(R.id.sb_detail_play_progress);
        tv1 = (TextView) rootView.findViewById(R.id.tv_1);
        tv2 = (TextView) rootView.findViewById(R.id.tv_2);
        tv3 = (TextView) rootView.findViewById(R.id.tv_3);
        img_dj = (ImageView) rootView.findViewById(R.id.imgview_dj);
        // AnimatImgYD runs before lastIndex changes, so inside it lastIndex still holds the
        // previous tap.
        img_dj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimatImgYD(v, 1);
                lastIndex = 1;
            }
        });
        // The array order (dj, dy, fd, zc) must match mode numbers 1 to 4 used by initControler
        // and upDateImgBG.
        imgViewContor[0] = img_dj;
        img_dy = (ImageView) rootView.findViewById(R.id.imgview_dy);
        img_dy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimatImgYD(v, 2);
                lastIndex = 2;
            }
        });
        imgViewContor[1] = img_dy;
        img_fd = (ImageView) rootView.findViewById(R.id.imgview_fd);
        img_fd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimatImgYD(v, 3);
                lastIndex = 3;
            }
        });
        imgViewContor[2] = img_fd;
        img_zc = (ImageView) rootView.findViewById(R.id.imgview_zc);
        img_zc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimatImgYD(v, 4);
                lastIndex = 4;
            }
        });
        imgViewContor[3] = img_zc;
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Snaps the thumb to one of three stops and maps each stop to a speed: 0 to 8
                // gives 0 and 0.8, 9 to 18 gives 15 and 1.0, above 18 gives 30 and 1.2. For
                // example, releasing at 12 moves the thumb to 15 and sets speed 1.0.
                int progress = seekBar.getProgress();
                int currentProgress = 0;
                float currentspeed = 0.8f;
                if (progress <= 8) {
                    currentProgress = 0;
                    currentspeed = 0.8f;
                } else if (progress > 8 && progress <= 18) {
                    currentProgress = 15;
                    currentspeed = 1.0f;
                } else if (progress > 18) {
                    currentProgress = 30;
                    currentspeed = 1.2f;
                }
                seekBar.setProgress(currentProgress);
                // The new speed is written to the shared config before event 1057 is posted, so
                // listeners of that event see the updated value.
                PointreadManager.getInstance(context).setSpeed(currentspeed);
                EventBusUtils.post(new EventMessage<>(1057));
            }
        });
        img_yun = (ImageView) rootView.findViewById(R.id.img_yun);

        // Keeps the 750:322 ratio of the bottom image; a 1080-pixel-wide screen gives 1080*322/750
        // = 463 after integer division.
        int imgYunHeight = width * 322 / 750;
        RelativeLayout.LayoutParams yunRelativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, imgYunHeight);
        yunRelativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        img_yun.setLayoutParams(yunRelativeParams);

        fanyi = (TextView) rootView.findViewById(R.id.tv_fanyi);

        toggleButton = rootView.findViewById(R.id.mTogBtn);
        hotspot = rootView.findViewById(R.id.tv_hotspot);
        toggleButtonHotspot = rootView.findViewById(R.id.mTogBtn_hotspot);
        fanyi.setVisibility(View.GONE);
        toggleButton.setVisibility(View.GONE);
        // The translate switch and its label stay hidden, but its state still comes from config in
        // initControler, and that check fires this listener.
        toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //用于修改switch按钮的状态
                pointreadView.translateOnCheckedChanged(isChecked);
                EventBusUtils.post(new EventMessage<>(1058));
            }
        });
        toggleButtonHotspot.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //用于修改switch按钮的状态
                PointreadManager.getInstance(context).getConfig().setHotspot(isChecked);
                pointreadView.hotspotOnCheckedChanged(isChecked);
            }
        });
        view_bg = (View) rootView.findViewById(R.id.view_bg);
        // Tapping the dimmed background closes the panel and clears the panel button's selected
        // state.
        view_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_pz.setSelected(false);
                closeWaveView();
            }
        });
        body_layout = rootView.findViewById(R.id.body_layout);
        layout_sudu = rootView.findViewById(R.id.layout_sudu);
        layout_fanyi = rootView.findViewById(R.id.layout_fanyi);
        layout_h = rootView.findViewById(R.id.layout_h);
        img_yd = (ImageView) rootView.findViewById(R.id.img_yd);
        fd_notic_layout = rootView.findViewById(R.id.fd_notic_layout);
        tv_notic = (TextView) rootView.findViewById(R.id.tv_notic);
        img_pz = (ImageView) rootView.findViewById(R.id.img_pz);
        // The selected state of img_pz records whether the panel is open; other methods test it
        // the same way.
        img_pz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!v.isSelected()) {
                    v.setSelected(true);
                    openWaveView();
                } else {//把波型隐藏掉
                    v.setSelected(false);
                    closeWaveView();
                }
            }
        });
        brwv_before = rootView.findViewById(R.id.brwv_before);


        // Starting state with the panel closed: the bottom image is fully transparent, and the
        // body is pushed down by 0.976 of the screen width (1054 pixels on a 1080-wide screen),
        // with zero-duration animators.
        ObjectAnimator objectAnimator_yun = ObjectAnimator.ofFloat(img_yun, "alpha", 0f);
        objectAnimator_yun.setDuration(0).start();
        ObjectAnimator objectAnimator_body = ObjectAnimator.ofFloat(body_layout, "TranslationY", 0f, (int) (0.976 * width));
        objectAnimator_body.setDuration(0).start();

        view_bg.setVisibility(View.GONE);
        // This runs after all listeners are set, so restoring switch states here fires their
        // change listeners.
        initControler();
        AnimationControal(play);
    }

    /**
     * The selected state of play stands for "playing". With a mode set, a tap starts or stops
     * playback; with mode 0 there is nothing to play, so a tap opens or closes the panel instead.
     */
    private void setPlayOnClickEvent() {
        PointreadModeConfig config = PointreadManager.getInstance(context).getConfig();
        if (!play.isSelected()) {
            if (config.getMode() != 0) {
                play.setSelected(true);
                pointreadView.playModes(false);
                // Starting playback while the panel is open also closes it.
                if (img_pz.isSelected()) {
                    img_pz.setSelected(false);
                    closeWaveView();
                }
            } else {
                if (img_pz.isSelected()) {
                    img_pz.setSelected(false);
                    closeWaveView();
                } else {
                    img_pz.setSelected(true);
                    openWaveView();
                }
            }
        } else {
            // Stops the current audio and returns the button to the idle state.
            if (config.getMode() != 0) {
                play.setSelected(false);
                pointreadView.stopCurrent();
            } else {
                if (img_pz.isSelected()) {
                    img_pz.setSelected(false);
                    closeWaveView();
                } else {
                    img_pz.setSelected(true);
                    openWaveView();
                }
            }
        }
    }

    /**
     * Opens the panel: stops any playback, hides the translation, hides the repeat prompt, slides
     * the body back to translation 0, and fades in the bottom image and dim background over 500
     * ms.
     */
    private void openWaveView() {
        //通知父页面 摇一摇布局已经显示
        EventBusUtils.post(new EventMessage<>(1060));
        play.setSelected(false);
        pointreadView.stopCurrent();
        if (pointreadView instanceof PointreadMainActivity) {
            ((PointreadMainActivity) pointreadView).hideTranslate();
        }
        fd_notic_layout.setVisibility(View.INVISIBLE);
        ObjectAnimator objectAnimator_body = ObjectAnimator.ofFloat(body_layout, "TranslationY", 0f);
        ObjectAnimator.ofFloat(img_yun, "alpha", 1f).setDuration(500).start();
        ObjectAnimator.ofFloat(view_bg, "alpha", 1f).setDuration(500).start();
        // The background is made visible so it can take the taps that close the panel.
        view_bg.setVisibility(View.VISIBLE);
        objectAnimator_body.setDuration(500).start();
        // Shakes the speed row with bounces that get smaller (35, 25, 15 pixels each way) over
        // 1000 ms; the translate row below does the same in 800 ms.
        final ObjectAnimator objectAnimator_s = ObjectAnimator.ofFloat(layout_sudu, "translationY", -35, 0, 35, 0, -25, 0, 25, 0, -15, 0, 15, 0);
        objectAnimator_s.setDuration(1000);
        objectAnimator_s.start();
        // The listener is added right after start, but the end callback still fires once the 1000
        // ms shake finishes.
        objectAnimator_s.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                //动画完成回调
                EventBusUtils.post(new EventMessage<>(1056));//通知点读模式动画结束
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        final ObjectAnimator objectAnimator_f = ObjectAnimator.ofFloat(layout_fanyi, "translationY", -35, 0, 35, 0, -25, 0, 25, 0, -15, 0, 15, 0);
        objectAnimator_f.setDuration(800);
        objectAnimator_f.start();
    }

    /**
     * Slides the body down by 80% of its own height and fades the bottom image and background out
     * over 500 ms; the remaining work waits for the slide to end.
     */
    private void closeWaveView() {
        final ObjectAnimator objectAnimator_body = ObjectAnimator.ofFloat(body_layout, "TranslationY", (int) (0.8 * body_layout.getHeight()));
        objectAnimator_body.setDuration(500).start();
        objectAnimator_body.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                //动画完成回调
                view_bg.setVisibility(View.GONE);
                img_pz.setVisibility(View.VISIBLE);
                PointreadModeConfig config = PointreadManager.getInstance(context).getConfig();
                // Only mode 3 with a range list shows prompts: with no sentences it asks for the
                // start sentence, with one it asks for the end sentence, and with two or more it
                // hides the prompt.
                if (config.getMode() == 3 && config.getFuDuRange() != null) {
                    if (config.getFuDuRange().size() == 0) {
                        setFuduTips("请选择开始句", View.VISIBLE);
                    } else if (config.getFuDuRange().size() == 1) {
                        setFuduTips("请选择结束句", View.VISIBLE);
                    } else if (config.getFuDuRange().size() >= 2) {
                        setFuduTips(null, View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        ObjectAnimator.ofFloat(img_yun, "alpha", 0f).setDuration(500).start();
        ObjectAnimator.ofFloat(view_bg, "alpha", 0f).setDuration(500).start();
    }

    /**
     *
     * @param message 播放模式时提示信息
     * @param visibility 提示层是否显示
     */
    public void setFuduTips(String message, int visibility) {
        // Sets the prompt text and shows or hides the prompt layer, which also hides or shows the
        // play button.
        tv_notic.setText("" + message);
        setDFModeHiden(visibility);
        // Playback starts only when the message equals the empty string; a null message does not
        // match, so the call in closeWaveView only hides the prompt.
        if ("".equals(message)) {
            play.setSelected(true);
            pointreadView.playModes(true);
        }
    }

    /**
     * 复读模式提示层是否隐藏
     *
     * @param visibility
     */
    public void setDFModeHiden(int visibility) {
        // The play button and the prompt layer take turns: play is hidden exactly when the prompt
        // is visible.
        if (visibility == View.VISIBLE) {
            play.setVisibility(View.INVISIBLE);
        } else {
            play.setVisibility(View.VISIBLE);
        }
        fd_notic_layout.setVisibility(visibility);
    }

    /**
     * Restores the widgets from the saved config. Mode 1 to 4 selects the icon at mode minus one,
     * and mode 0 clears all four icons.
     */
    private void initControler() {
        PointreadModeConfig config = PointreadManager.getInstance(context).getConfig();
        int modes = config.getMode();
        if (modes == 0) {
            // 5 is not an index of the four-icon array, so nothing is skipped and every icon is
            // deselected.
            upDateImgBG(5);
        } else {
            imgViewContor[modes - 1].setSelected(true);
        }
        setPlayBtnState(modes);
        float speed = config.getSpeed();
        int playSpeed = 0;
        // Reverses the slider mapping; a saved speed that is none of the three values leaves the
        // slider at 0.
        if (speed == 0.8f) {
            playSpeed = 0;
        } else if (speed == 1.0f) {
            playSpeed = 15;
        } else if (speed == 1.2f) {
            playSpeed = 30;
        }
        seekBar.setProgress(playSpeed);
        // The translate switch is only ever turned on here, while the hotspot switch is set either
        // way; each change runs the listener set earlier.
        if (config.isTranslate()) {
            toggleButton.setChecked(true);
        }
        toggleButtonHotspot.setChecked(config.isHotspot());
    }

    /**
     * Starts an endless pulse: play and the panel button bob 20 pixels up and down, and play and
     * the wave view fade between full and 0.8 alpha. The set-wide 10-second duration applies to
     * every child.
     */
    private void AnimationControal(View v) {
        ObjectAnimator playTran = ObjectAnimator.ofFloat(v, "translationY", 0f, -20f, 0f, 20f, 0f);
        ObjectAnimator pzTran = ObjectAnimator.ofFloat(img_pz, "translationY", 0f, -20f, 0f, 20f, 0f);
        ObjectAnimator brwv_beforeAlpha = ObjectAnimator.ofFloat(brwv_before, "alpha", 1.0f, 0.8f, 1.0f, 0.8f, 1.0f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(v, "alpha", 1.0f, 0.8f, 1.0f, 0.8f, 1.0f);
        playTran.setRepeatCount(ValueAnimator.INFINITE);
        pzTran.setRepeatCount(ValueAnimator.INFINITE);
        brwv_beforeAlpha.setRepeatCount(ValueAnimator.INFINITE);
        alpha.setRepeatCount(ValueAnimator.INFINITE);
        set.setDuration(10000);
        set.playTogether(playTran, pzTran, brwv_beforeAlpha, alpha);
        set.start();
    }

    /**
     * 刷新模式，取消除第i个以外的选中状态
     *
     * @param i
     */
    public void upDateImgBG(final int i) {
        // Deselects every icon except index i; an i outside 0 to 3 (callers pass 5 and 6) clears
        // all of them.
        for (int k = 0; k < imgViewContor.length; k++) {
            if (k != i) {
                imgViewContor[k].setSelected(false);
            }
        }
    }

    /**
     * Mode 0 uses the plain play image; every other mode uses the play-button background. Mode 3
     * also hides the button, because the repeat prompt takes its place.
     */
    private void setPlayBtnState(int i) {
        play.setVisibility(View.VISIBLE);
        if (i == 0) {
            play.setBackgroundResource(R.drawable.pointread_img_px);
        } else if (3 == i) {
            play.setBackgroundResource(R.drawable.pointread_bg_btn_diandu_play);
            play.setVisibility(View.INVISIBLE);
        } else {
            play.setBackgroundResource(R.drawable.pointread_bg_btn_diandu_play);
        }
    }

    /**
     * The pulse children repeat without end, so the set keeps running until it is cancelled here.
     */
    public void releaseAnimation() {
        if (set != null) {
            set.cancel();
            set.removeAllListeners();
        }
    }

    /**
     * Handles a tap on mode icon i (1 to 4). Any chosen repeat range is cleared and the page is
     * reset first. Then one of three things happens: the icon is turned off, it is selected at
     * once, or an indicator slides to it and commits the mode when the slide ends.
     */
    private void AnimatImgYD(View view, final int i) {
        img_pz.setSelected(false);
        PointreadManager.getInstance(context).clearFuDuPosition();
        pointreadView.resetPage();
        // Screen positions of the indicator and the tapped icon decide whether a vertical move is
        // needed and where the slide starts and ends.
        int xd[] = new int[2];
        img_yd.getLocationOnScreen(xd);
        int[] xdm = new int[2];
        view.getLocationOnScreen(xdm);
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator objectAnimatorX = null;
        ObjectAnimator objectAnimatorY = null;
        img_yd.setImageResource(cont_img[i - 1]);
        img_yd.setVisibility(View.VISIBLE);
        int currentModel = PointreadManager.getInstance(context).getConfig().getMode();//点读页模式
        // Equal y values mean the icon sits on the indicator's row, so only a horizontal slide, or
        // none, is needed.
        if (xdm[1] == xd[1]) {
            // Tapping the active mode turns it off: updateMode sets mode 0 and the panel closes
            // with no animation.
            if (i == currentModel) {
                img_yd.setVisibility(View.GONE);
                updateMode(view, i);
                closeWaveView();
                return;
            } else if (currentModel == 0 && i == this.lastIndex) {
                img_yd.setVisibility(View.GONE);
                view.setSelected(true);
                PointreadManager.getInstance(context).setMode(i);
                setPlayBtnState(i);
                img_pz.setImageResource(img_PZ[i]);
                closeWaveView();
                return;
            } else if ((currentModel == 0 && i < lastIndex) || (i < currentModel)) {
                objectAnimatorX = ObjectAnimator.ofFloat(img_yd, "translationX", xd[0] - img_yd.getWidth(), xdm[0]);
            } else if ((currentModel == 0 && i > lastIndex) || (i > currentModel)) {
                objectAnimatorX = ObjectAnimator.ofFloat(img_yd, "translationX", xd[0] + img_yd.getWidth(), xdm[0]);
            }
        } else {
            // On a different row, the indicator also moves vertically by the difference in screen
            // y.
            objectAnimatorY = ObjectAnimator.ofFloat(img_yd, "translationY", xdm[1] - xd[1]);
            objectAnimatorX = ObjectAnimator.ofFloat(img_yd, "translationX", xd[0] - img_yd.getWidth(), xdm[0]);
        }
        // All icons are deselected while the indicator moves; the tapped one is selected when the
        // slide ends.
        upDateImgBG(6);
        set.setDuration(500);
        set.setTarget(img_yd);
        if (objectAnimatorY == null) {
            set.playTogether(objectAnimatorX);
        } else {
            set.playTogether(objectAnimatorX, objectAnimatorY);
        }
        set.start();
        // Mode, play button, panel image and icon selection are committed only when the slide
        // ends, so the config keeps its old mode during the 500 ms animation.
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                view.setSelected(true);
                PointreadManager.getInstance(context).setMode(i);
                setPlayBtnState(i);
                img_pz.setImageResource(img_PZ[i]);
                closeWaveView();
                img_yd.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Turns off mode i: stops playback, clears every icon, stores mode 0, and returns the play
     * button and panel button to their default images.
     */
    private void updateMode(View view, int i) {
        play.setSelected(false);
        pointreadView.stopCurrent();
        // This clears every icon except index i-1, and the next line clears the tapped icon too,
        // so all four end deselected.
        upDateImgBG(i - 1);
        view.setSelected(false);
        PointreadManager.getInstance(context).setMode(0);
        setPlayBtnState(0);
        img_pz.setImageResource(img_PZ[0]);
    }
}
