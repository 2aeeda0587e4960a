/*
 * ExoPlayer DataSource that fetches a whole encrypted file over HTTP in open and decrypts it with
 * ObedienceEncryTools.desDecrypt under the key given at construction, keeping the plain bytes in
 * memory. read then copies slices of that array, moving readPosition forward and bytesRemaining
 * down until the requested range is used up. open must come before read, and close drops the
 * buffer and the Uri.
 */
package com.zalrino.core.media;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads an encrypted media file and serves its decrypted bytes (from memory), like
 * MediaEncryFileDataSource does for local files.
 */
public final class MediaEncryHttpDataSource implements DataSource {
    /**
     * Shared by all instances and built lazily in the synchronized client() on the first open.
     */
    private static OkHttpClient client;
    private final String secretKey;
    private byte[] data;
    private int readPosition, bytesRemaining;
    private Uri uri;

    public MediaEncryHttpDataSource(String secretKey) {
        this.secretKey = secretKey;
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        Request request = new Request.Builder().url(dataSpec.uri.toString()).build();
        // The call blocks the caller's thread; try-with-resources closes the response even when
        // the status check throws.
        try (Response response = client().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + dataSpec.uri);
            }
            data = ObedienceEncryTools.desDecrypt(secretKey, body.bytes());
        } catch (IllegalArgumentException e) {
            throw new IOException(e.getMessage(), e);
        }
        uri = dataSpec.uri;
        readPosition = (int) dataSpec.position;
        // With no requested length, the range runs from position to the end: a 1000-byte plain
        // file opened at position 200 gives 800.
        bytesRemaining = (int) (dataSpec.length == C.LENGTH_UNSET ? data.length - dataSpec.position : dataSpec.length);
        // Rejects an empty range, or one that reaches past the decrypted bytes, before any read.
        if (bytesRemaining <= 0 || readPosition + bytesRemaining > data.length) {
            throw new IOException("Unsatisfiable range: [" + readPosition + ", " + dataSpec.length
                    + "], length: " + data.length);
        }
        return bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) {
        if (readLength == 0) {
            return 0;
        } else if (bytesRemaining == 0) {
            return C.RESULT_END_OF_INPUT;
        }
        int bytesRead = Math.min(readLength, bytesRemaining);
        System.arraycopy(data, readPosition, buffer, offset, bytesRead);
        readPosition += bytesRead;
        bytesRemaining -= bytesRead;
        return bytesRead;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() {
        uri = null;
        data = null;
    }
}
