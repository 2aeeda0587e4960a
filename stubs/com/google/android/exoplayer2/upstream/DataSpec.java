// Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, the 2.9 API is not on Maven Central): the data-source and media-source classes core media uses; playback hands on to android.media.MediaPlayer.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

/**
 * Which bytes of which resource to read: from position, length bytes (C.LENGTH_UNSET = to the end).
 */
public final class DataSpec {
    public final Uri uri;
    public final long absoluteStreamPosition;
    public final long position;
    public final long length;
    public final String key;

    public DataSpec(Uri uri) {
        this(uri, 0, -1, null);
    }

    public DataSpec(Uri uri, long absoluteStreamPosition, long length, String key) {
        this.uri = uri;
        this.absoluteStreamPosition = absoluteStreamPosition;
        this.position = absoluteStreamPosition;
        this.length = length;
        this.key = key;
    }
}
