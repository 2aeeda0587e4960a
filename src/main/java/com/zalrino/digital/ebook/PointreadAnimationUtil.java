/*
 * Runs property animations on Android views through the NineOldAndroids animator API: looping
 * pulse and sway effects, one-shot rotate, slide and pop effects, and a paired zoom-in and
 * zoom-out for a point-read area. The zoom pair shares state through the view's tag. Each call
 * stores the AnimatorSet it starts there, and the next call cancels it first, so a zoom-out can
 * cut off a running zoom-in. Both read their scale and offsets from a PointreadButtonConfig, which
 * must already hold values such as those PointreadImageUtils.setCropImg writes.
 */
package com.zalrino.digital.ebook;

import android.view.View;

import com.zalrino.digital.ebook.entity.PointreadButtonConfig;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class PointreadAnimationUtil {

    /**
     * Pulses the view forever, scaling both axes through 1, 1.1, 1.2, 1.1 and back to 1 in each
     * 600 ms cycle, 150 ms per evenly spaced step. Repeat is set on each child animator, since the
     * set itself has no repeat setting. The set is neither returned nor kept in the view tag.
     */
    public static void setScale(View targetView) {
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(targetView, "scaleX", 1f, 1.1f, 1.2f, 1.1f, 1f);
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(targetView, "scaleY", 1f, 1.1f, 1.2f, 1.1f, 1f);
        animator3.setRepeatCount(ObjectAnimator.INFINITE);
        animator3.setDuration(600);
        animator3.setRepeatMode(ObjectAnimator.RESTART);
        animator4.setRepeatCount(ObjectAnimator.INFINITE);
        animator4.setDuration(600);
        animator4.setRepeatMode(ObjectAnimator.RESTART);
        AnimatorSet set = new AnimatorSet();
        set.setTarget(targetView);
        set.playTogether(animator3, animator4);
        set.start();


    }

    /**
     * Shrinks the view to 80% and back once. The set's 1200 ms duration overrides each child's, so
     * the dip takes 600 ms and the return 600 ms.
     */
    public static void setMinScale(View targetView) {
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(targetView, "scaleX", 1f, 0.8f, 1f);
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(targetView, "scaleY", 1f, 0.8f, 1f);
        AnimatorSet mSet = new AnimatorSet();
        mSet.setDuration(1200);
        mSet.playTogether(animator3, animator4);
        mSet.start();


    }


    /**
     * Rotates once from fromRotate to todegre degrees in 350 ms; for example, 0 and 180 turn the
     * view half over.
     */
    public static void setRotate(View targetView, int fromRotate, int todegre) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(targetView, "rotation", fromRotate, todegre);
        animator.setDuration(350);
        animator.start();
    }

    /**
     * Sways the view left forever. Six evenly spaced keyframes over 10 s give five 2 s segments:
     * it moves to -50 px and back twice in the first 8 s, then holds at 0 for the last 2 s before
     * restarting.
     */
    public static void setTranslationX(View targetView) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(targetView, "translationX", 0, -50, 0, -50, 0, 0);
        animator.setDuration(10000);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.RESTART);
        animator.start();

    }

    /**
     * Plays the given values as translationY keyframes over 800 ms; with a single value the
     * animator starts from the view's current translationY.
     */
    public static void setTranslationY(View targetView, float... y) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(targetView, "translationY", y);
        animator.setDuration(800);
        animator.start();

    }

    /**
     * Pops the view to double size, undershoots to 0.8 and settles at 1 over 2 s, in three
     * segments of about 667 ms each.
     */
    public static void setScaleAndTranXY(View targetView) {
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(targetView, "scaleX", 1, 2f, 0.8f, 1f);
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(targetView, "scaleY", 1, 2f, 0.8f, 1f);
        ObjectAnimator animator = ObjectAnimator.ofFloat(targetView, "translationX", -0, 0);
        ObjectAnimator animator5 = ObjectAnimator.ofFloat(targetView, "translationY", 0, 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(2000);
        animatorSet.setTarget(targetView);
        animatorSet.playTogether(animator3, animator4, animator, animator5);
        animatorSet.start();

    }


    public static void setDianduAreaZoomIn(View view, PointreadButtonConfig pointreadButtonConfig) {
        // The tag must hold null or the AnimatorSet stored by an earlier zoom call, since any
        // other type fails the cast. Cancelling it stops a zoom still running, so the old and new
        // sets don't drive the same properties at once.
        AnimatorSet mSet = (AnimatorSet) view.getTag();
        if (mSet != null)
            mSet.cancel();
        view.clearAnimation();
        view.setSelected(true);

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, (float) pointreadButtonConfig.getMulriple());
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, (float) pointreadButtonConfig.getMulriple());
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(view, "translationX", 0f, (float) pointreadButtonConfig.getOffsetX());
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(view, "translationY", 0f, (float) pointreadButtonConfig.getOffsetY());

        mSet = new AnimatorSet();
        mSet.setTarget(view);
        mSet.setDuration(500);
        mSet.playTogether(animator1, animator2, animator3, animator4);
        mSet.start();
        // Storing the set lets the next zoom call find and cancel it.
        view.setTag(mSet);

    }

    /**
     * Reverses the zoom-in, going from the multiple and offsets back to scale 1 and offset 0 and
     * clearing the selected state. The start values are fixed keyframes, so a zoom-in cancelled
     * halfway jumps to the full zoomed pose before shrinking.
     */
    public static void setDianduAreaZoomOut(View view, PointreadButtonConfig pointreadButtonConfig) {

        AnimatorSet mSet = (AnimatorSet) view.getTag();

        if (mSet != null)
            mSet.cancel();
        view.clearAnimation();
        view.setSelected(false);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "scaleX", (float) pointreadButtonConfig.getMulriple(), 1.0f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "scaleY", (float) pointreadButtonConfig.getMulriple(), 1.0f);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(view, "translationX", (float) pointreadButtonConfig.getOffsetX(), 0f);
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(view, "translationY", (float) pointreadButtonConfig.getOffsetY(), 0f);
        // Fades the view out; PointreadPageViewGroup.zoomInArea sets alpha back to 1 before zooming in.
        ObjectAnimator animator5 = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0f);

        mSet = new AnimatorSet();
        mSet.setTarget(view);
        mSet.setDuration(500);
        mSet.playTogether(animator1, animator2, animator3, animator4, animator5);
        mSet.start();
        view.setTag(mSet);

    }
}
