// Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, the 2.9 API is not on Maven Central): the data-source and media-source classes core media uses; playback hands on to android.media.MediaPlayer.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;

/**
 * Reads bytes of a resource: open, read until C.RESULT_END_OF_INPUT, close.
 */
public interface DataSource {
    interface Factory {
        DataSource createDataSource();
    }

    void addTransferListener(TransferListener transferListener);

    long open(DataSpec dataSpec) throws IOException;

    int read(byte[] buffer, int offset, int readLength) throws IOException;

    Uri getUri();

    void close() throws IOException;
}
