// Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, the 2.9 API is not on Maven Central): the data-source and media-source classes core media uses; playback hands on to android.media.MediaPlayer.
package com.google.android.exoplayer2.upstream;

public interface TransferListener {
}
