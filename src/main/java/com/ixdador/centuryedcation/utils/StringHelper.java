/*
 * Formats a millisecond count as a clock-style play time, adding an hour field only when there is
 * at least one hour.
 */
package com.ixdador.centuryedcation.utils;

import java.util.Locale;

/**
 * Text forms of values.
 */
public class StringHelper {

    /**
     * A play time: 65000 ms gives "01:05", 3725000 ms gives "1:02:05".
     */
    public static String stringForTime(int timeMs) {
        // Negative times clamp to zero, so -5 ms gives "00:00"; division truncates partial
        // seconds.
        int totalSeconds = Math.max(timeMs, 0) / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        // Hours are not wrapped at 24, so 90000000 ms gives "25:00:00".
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
