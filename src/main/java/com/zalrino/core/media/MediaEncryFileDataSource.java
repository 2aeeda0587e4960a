/*
 * Serves an encrypted local file to ExoPlayer. open reads the file whole and decrypts it into
 * memory; read then answers by copying slices of that array while tracking a read position and a
 * remaining count. open must come before read, since the array and both counters are set only
 * there. The two static helpers at the end, a buffered file reader and a null-tolerant closer,
 * stand apart from the DataSource path.
 */
package com.zalrino.core.media;

import android.net.Uri;

import com.facebook.common.internal.ByteStreams;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 文件解密
 */
public final class MediaEncryFileDataSource implements DataSource{

    private String secretKey;
    private byte[] data;
    private int readPosition, bytesRemaining;
    private Uri uri;

    public MediaEncryFileDataSource(String secretKey){
        this.secretKey = secretKey;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        FileInputStream fis = new FileInputStream(new File(dataSpec.uri.getPath()));
        byte[] fdata;
        try {
            fdata = ByteStreams.toByteArray(fis);
        } finally {
            fis.close();
        }
        // The whole decrypted file stays in memory for the life of this source.
        data = ObedienceEncryTools.desDecrypt(secretKey, fdata);
        uri = dataSpec.uri;
        readPosition = (int) dataSpec.position;
        // A length of -1 means read to the end. With 1000 decrypted bytes and position 200 this
        // gives 800, while a requested length of 900 from 200 overruns 1000 and fails the check
        // below.
        int bytesRemaining = (int) (dataSpec.length == -1 ? data.length - dataSpec.position : dataSpec.length);
        this.bytesRemaining = bytesRemaining;
        if (this.bytesRemaining <= 0
                || readPosition + this.bytesRemaining > data.length) {
            throw new IOException("Unsatisfiable range: [" + readPosition + ", " + dataSpec.length
                    + "], length: " + data.length);
        }
        return bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        // A zero-length request returns 0 before the end-of-input check, so it never reports end
        // of input.
        if (readLength == 0) {
            return 0;
        } else if (bytesRemaining == 0) {
            return C.RESULT_END_OF_INPUT;
        }

        // Copies at most what is left: with 800 remaining, a 512-byte read returns 512 and the
        // next returns 288.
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
    public void close() throws IOException {
        uri = null;

    }

    @Override
    public void addTransferListener(TransferListener transferListener) {

    }

    /**
     * BufferSize
     */
    private static int sBufferSize = 8192;

    /**
     * 读文件到byte数组 使用默认缓冲区大小8Kb
     *
     * @param file 文件
     * @return byte数组
     */
    public  static byte[] readFile2BytesByStream(final File file) {
        FileInputStream fis = null;
        ByteArrayOutputStream bos = null;
        try {
            fis = new FileInputStream(file);
            bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[sBufferSize];
            // Reads in 8 KB chunks until -1. Any IOException is printed and the method returns
            // null instead of throwing.
            for (int len; (len = fis.read(buffer, 0, sBufferSize)) != -1; ) {
                bos.write(buffer, 0, len);
            }
            return bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeIO(fis, bos);
        }
        return null;
    }
    /**
     * 传入输入输出流进行关闭 防止出现输入输出为null 从而报空指针
     *
     * @param closeables closeables
     */
    public static void closeIO(Closeable... closeables) {
        // Each non-null closeable is closed on its own and failures are printed, so one failing
        // close does not stop the rest.
        if (closeables == null) return;
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
