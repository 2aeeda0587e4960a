/*
 * Creates decrypting data sources for one secret key. It picks the file variant when the uri
 * stored at construction is a local file, and the HTTP variant otherwise.
 */
package com.zalrino.core.media;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;

public class MediaEncryDataSourceFactory implements DataSource.Factory {

    private final String secretKey;
    private final Uri uri;
    public MediaEncryDataSourceFactory(Uri uri, String secretKey) {
        this.secretKey = secretKey;
        this.uri = uri;
    }

    @Override
    public DataSource createDataSource() {
        if (MediaUriUtil.isLocalFileUri(uri))
            return new MediaEncryFileDataSource(secretKey);
        else
            return new MediaEncryHttpDataSource(secretKey);
    }
}
