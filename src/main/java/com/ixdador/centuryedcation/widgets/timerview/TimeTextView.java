/*
 * Runs a countdown on a java.util.Timer and reports it to a TimerListener. start() cancels any
 * running timer, zeroes the elapsed count and schedules a task. Each period, that task reports the
 * remaining milliseconds; once the total delay is reached it calls finish() and cancels itself.
 * Delay and period come from XML attributes, or default to 5000 and 1000 ms.
 */
package com.ixdador.centuryedcation.widgets.timerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixdador.centuryedcation.R;

import java.util.Timer;
import java.util.TimerTask;

public class TimeTextView extends AppCompatTextView {
    /**
     * Static, so attribute values read by any instance replace the delay and period for every
     * instance.
     */
    private static int TIMER_DELAY = 5000;
    private static int TIMER_PER = 1000;
    private Timer mTimer;
    private TimerTask mTimerTask;


    private TimerListener timerListener;

    /**
     * Milliseconds elapsed since start(); it is advanced on the timer thread and zeroed by
     * start().
     */
    private int timing = 0;

    public void setTimerListener(TimerListener timerListener) {
        this.timerListener = timerListener;
    }

    /**
     * Returns the total delay in whole seconds by integer division, e.g. 5000 gives 5 and 2500
     * gives 2.
     */
    public int maxDelay() {
        return TIMER_DELAY / 1000;
    }

    private TimerListener getTimerListener() {
        return this.timerListener;
    }

    public TimeTextView(Context context) {
        this(context, null);
    }

    /**
     * 通过 XML 实例化调用
     *
     * @param context
     * @param attrs
     */
    public TimeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * AppCompatTextView 支持 style 的属性样式，因此通过系统属性分析会更简单快捷，
     * 可以直接从当前 context 获取了 <code>TypedArray</code>
     *
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public TimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The two-argument XML constructor passes 0 here; the attributes are still read from attrs.
        if (attrs == null) {
            return;
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TimeTextView, defStyleAttr, 0);

        // index 0: total delay, index 1: tick period
        TIMER_DELAY = typedArray.getInteger(0, TIMER_DELAY);
        TIMER_PER = typedArray.getInteger(1, TIMER_PER);

        typedArray.recycle();
    }

    public void start() {

        // Cancels an earlier countdown first, so a repeated start() does not leave the old timer
        // running.
        resetDownTimer();
        timing = 0;
        startDownTimer();
    }

    private void startDownTimer() {
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (timerListener != null) {
                    // With 5000/1000 the ticks report 5000, 4000, 3000, 2000, 1000 and 0, then
                    // finish. With 5000/1500 they report 5000, 3500, 2000 and 500, then -1000
                    // before finish, because the test is >= and not an exact match.
                    if (timing >= TIMER_DELAY) {
                        timerListener.tick(TIMER_DELAY - timing);
                        timerListener.finish();
                        // Cancelling from inside run() still lets this run complete, so timing
                        // advances once more below.
                        resetDownTimer();
                    } else {
                        timerListener.tick(TIMER_DELAY - timing);
                    }
                }
                timing += TIMER_PER;
            }
        };
        // An initial delay of 0 makes the first tick report the full delay at once.
        mTimer.schedule(mTimerTask, 0, TIMER_PER);
    }

    public void resetDownTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    /**
     * True before the first start() and after a countdown finishes or is reset.
     */
    public boolean isReset() {
        return (mTimerTask == null || mTimer == null);
    }
}
