// Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, the 2.9 API is not on Maven Central): the data-source and media-source classes core media uses; playback hands on to android.media.MediaPlayer.
package com.google.android.exoplayer2;

public final class C {
    public static final int RESULT_END_OF_INPUT = -1;
    public static final int LENGTH_UNSET = -1;
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private C() {
    }
}
