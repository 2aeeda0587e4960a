/*
 * Extends Fresco's SimpleDraweeView to load either a single image or a normal/pressed pair, and
 * reports when an image has had time to play. The one-URI setImageRes overrides an animation's
 * loop count through LoopCountModifyingBackend. Once the final image is set, it posts the complete
 * callback after one loop duration, never sooner than 100 ms. The two-URI form shows the normal
 * image looping and swaps to the pressed image on each click. After one pressed loop, or if the
 * pressed image fails to load, it notifies the display listener and restores the normal
 * controller. Listeners are read only when each posted task runs, so they may be set after
 * setImageRes.
 */
package com.zalrino.core.widgets;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.imagepipeline.image.ImageInfo;

public class ExtDraweeView extends SimpleDraweeView {

    /**
     * The largest int, used as the loop count wherever an animation should keep repeating.
     */
    private static final int maxLoopCount = Integer.MAX_VALUE;
    /**
     * Floor in milliseconds for every delayed callback. It is also the whole delay for still
     * images and for animations that are not AnimatedDrawable2, whose loop duration stays 0.
     */
    private static final long minInterval = 100;
    private ImageCompleteListener imageCompleteListener;
    private ImageDisplayListener imageDisplayListener;

    /**
     * Called from a task posted to this view, which runs on the UI thread, after the delay
     * computed in setImageRes.
     */
    public interface ImageCompleteListener {
        void onImageComplete();
    }

    /**
     * onClick fires on each tap before the pressed image loads. onPressedImageComplete fires when
     * the pressed image finishes one loop or fails to load.
     */
    public interface ImageDisplayListener {
        void onPressedImageComplete();

        void onClick();
    }

    public ExtDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public ExtDraweeView(Context context) {
        super(context);
    }

    public ExtDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ExtDraweeView setImageDisplayListener(ImageDisplayListener imageDisplayListener) {
        this.imageDisplayListener = imageDisplayListener;
        return this;
    }

    public ExtDraweeView setImageCompleteListener(ImageCompleteListener imageCompleteListener) {
        this.imageCompleteListener = imageCompleteListener;
        return this;
    }

    /**
     * When loop is true the loop count is set to Integer.MAX_VALUE, and when false it is set to 1.
     * Either way, the complete callback is timed on a single loop: a GIF with 40 ms loops calls
     * back at 100 ms, and one with 1200 ms loops calls back at 1200 ms.
     */
    public ExtDraweeView setImageRes(Uri imageRes, boolean loop) {
        ControllerListener<ImageInfo> listener = new BaseControllerListener<ImageInfo>() {

            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                if (null != anim) {
                    long loopDuration = 0;
                    if (anim instanceof AnimatedDrawable2) {
                        AnimatedDrawable2 animatedDrawable2 = (AnimatedDrawable2) anim;
                        loopDuration = animatedDrawable2.getLoopDurationMs();
                        int loop_count = loop ? Integer.MAX_VALUE : 1;
                        // Swaps in a backend whose getLoopCount returns loop_count, while frames
                        // and timing still come from the original backend.
                        animatedDrawable2.setAnimationBackend(new LoopCountModifyingBackend(animatedDrawable2.getAnimationBackend(), loop_count));
                    }
                    if (loopDuration < minInterval) {
                        loopDuration = minInterval;
                    }
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (imageCompleteListener != null) {
                                imageCompleteListener.onImageComplete();
                            }
                        }
                    }, loopDuration);
                } else {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (imageCompleteListener != null) {
                                imageCompleteListener.onImageComplete();
                            }
                        }
                    }, minInterval);
                }
            }
        };
        // Passing the current controller lets Fresco reuse it instead of allocating a new one, and
        // animations start on their own once they are ready.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(imageRes)
                .setControllerListener(listener)
                .setOldController(getController())
                .setAutoPlayAnimations(true)
                .build();
        setController(controller);
        return this;
    }

    /**
     * Plays an animation once.
     */
    public ExtDraweeView setImageRes(Uri imageRes) {
        return setImageRes(imageRes, false);
    }

    public ExtDraweeView setImageRes(Uri normalRes, Uri pressedRes) {
        ControllerListener<ImageInfo> normalListener = new BaseControllerListener<ImageInfo>() {

            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                // The normal image loops without limit and posts no callback.
                if (null != anim && anim instanceof AnimatedDrawable2) {
                    AnimatedDrawable2 animatedDrawable2 = (AnimatedDrawable2) anim;
                    animatedDrawable2.setAnimationBackend(new LoopCountModifyingBackend(animatedDrawable2.getAnimationBackend(), maxLoopCount));
                }
            }
        };
        // Built once and kept. The pressed callbacks set this same instance back on the view
        // instead of rebuilding it.
        DraweeController normalController = Fresco.newDraweeControllerBuilder()
                .setUri(normalRes)
                .setControllerListener(normalListener)
                .setOldController(getController())
                .setAutoPlayAnimations(true)
                .build();

        ControllerListener<ImageInfo> pressedListener = new BaseControllerListener<ImageInfo>() {

            // On load failure the listener is still told that the press is complete, and the
            // normal image is restored at once instead of after a delay.
            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
                if (imageDisplayListener != null) {
                    imageDisplayListener.onPressedImageComplete();
                }
                setController(normalController);
            }

            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                if (null != anim) {
                    long loopDuration = 0;
                    if (anim instanceof AnimatedDrawable2) {
                        AnimatedDrawable2 animatedDrawable2 = (AnimatedDrawable2) anim;
                        loopDuration = animatedDrawable2.getLoopDurationMs();
                        // The pressed image also loops without limit; the switch back after one
                        // loop duration is what ends it.
                        animatedDrawable2.setAnimationBackend(new LoopCountModifyingBackend(animatedDrawable2.getAnimationBackend(), maxLoopCount));
                    }
                    if (loopDuration < minInterval) {
                        loopDuration = minInterval;
                    }

                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (imageDisplayListener != null) {
                                imageDisplayListener.onPressedImageComplete();
                            }
                            setController(normalController);
                        }
                    }, loopDuration);
                } else {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (imageDisplayListener != null) {
                                imageDisplayListener.onPressedImageComplete();
                            }
                            setController(normalController);
                        }
                    }, minInterval);
                }
            }
        };
        // No old controller is passed, so this controller stays separate from normalController and
        // the two can be swapped in repeatedly.
        DraweeController pressedController = Fresco.newDraweeControllerBuilder()
                .setUri(pressedRes)
                .setControllerListener(pressedListener)
                .setAutoPlayAnimations(true)
                .build();

        this.setController(normalController);

        // This replaces any click listener set earlier on the view.
        this.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageDisplayListener != null) {
                    imageDisplayListener.onClick();
                }
                // Each tap sets the pressed controller, and that controller's listener later sets
                // the normal one back.
                setController(pressedController);
            }
        });
        return this;
    }
}
