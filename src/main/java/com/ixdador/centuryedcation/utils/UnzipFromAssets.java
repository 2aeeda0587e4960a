/*
 * Unpacks a zip stored in the app's assets into a folder on disk, entry by entry. Every entry's
 * resolved path is checked against the target folder before anything is written. With isReWrite
 * false, files and folders that already exist are skipped. A missing asset or a read or write
 * error surfaces as an IOException.
 */
package com.ixdador.centuryedcation.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks a zip file of the app's assets.
 */
public class UnzipFromAssets {

    /**
     * Unpacks assets/assetName into outputDirectory. With isReWrite false, files already there are
     * kept.
     */
    public static void unZip(Context context, String assetName, String outputDirectory, boolean isReWrite) throws IOException {
        File outDir = new File(outputDirectory);
        if (!outDir.exists()) {
            // The mkdirs result is not checked; a folder that could not be made shows up later as
            // a write failure.
            outDir.mkdirs();
        }
        // The trailing separator keeps a sibling folder that shares the name as a prefix (out2
        // next to out) from passing the check below.
        String outCanonical = outDir.getCanonicalPath() + File.separator;
        InputStream inputStream = context.getAssets().open(assetName);
        ZipInputStream zipInputStream = new ZipInputStream(inputStream);
        try {
            // One 1 MiB buffer is reused for every entry.
            byte[] buffer = new byte[1024 * 1024];
            ZipEntry zipEntry;
            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                File file = new File(outDir, zipEntry.getName());
                // Any entry whose canonical path lands outside the target stops the whole unpack
                // with an IOException; files written before it stay.
                if (!file.getCanonicalPath().startsWith(outCanonical)) {
                    throw new IOException("Entry outside the target folder: " + zipEntry.getName());
                }
                if (zipEntry.isDirectory()) {
                    if (isReWrite || !file.exists()) {
                        file.mkdirs();
                    }
                    continue;
                }
                // For a skipped file, its data is left unread; the next getNextEntry call moves
                // past it.
                if (isReWrite || !file.exists()) {
                    File parent = file.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        int count;
                        // read returns -1 at the end of the current entry, not of the whole
                        // archive, which ends the copy for this file.
                        while ((count = zipInputStream.read(buffer)) > 0) {
                            fileOutputStream.write(buffer, 0, count);
                        }
                    } finally {
                        fileOutputStream.close();
                    }
                }
            }
        } finally {
            // Closing the zip stream also closes the asset stream it wraps.
            zipInputStream.close();
        }
    }
}
