// Stand-in for PlayerBase (com.kk.taurus.playerbase 3.4, not on Maven Central): covers, receiver group and a video view playing through android.media.MediaPlayer.
package com.kk.taurus.playerbase.utils;

import java.util.Locale;

public class TimeUtil {
    public static final String TIME_FORMAT_01 = "%02d:%02d";
    public static final String TIME_FORMAT_02 = "%02d:%02d:%02d";

    /**
     * The format for a duration in ms: with hours when it is an hour or longer.
     */
    public static String getFormat(long duration) {
        return duration / 1000 >= 3600 ? TIME_FORMAT_02 : TIME_FORMAT_01;
    }

    /**
     * A time in ms written with the format (getFormat's), e.g. 83000 -> "01:23".
     */
    public static String getTime(String format, long time) {
        if (time <= 0) {
            time = 0;
        }
        long totalSeconds = time / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        if (TIME_FORMAT_02.equals(format)) {
            return String.format(Locale.getDefault(), format, hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), TIME_FORMAT_01, totalSeconds / 60, seconds);
    }
}
