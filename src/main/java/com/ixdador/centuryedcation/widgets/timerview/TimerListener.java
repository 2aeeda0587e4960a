/*
 * Callback contract for TimeTextView: the remaining milliseconds on each tick, then one finish
 * call.
 */
package com.ixdador.centuryedcation.widgets.timerview;

public interface TimerListener {
    void tick(long millisUntilFinished);

    void finish();
}
