/*
 * Finds the folder used as the video cache and measures or empties it. It prefers external cache
 * storage and falls back to internal storage. Sizes are summed recursively. Emptying deletes
 * bottom-up and throws at the first entry that cannot be listed or deleted, leaving the cache
 * folder itself in place.
 */
package com.ixdador.centuryedcation.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * Sizes of files and of the video cache.
 */
public class FileSizeUtil {

    /**
     * The media cache proxy's folder.
     */
    public static File getVideoCacheDir(Context context) {
        // getExternalCacheDir returns null when external storage is unavailable, and the internal
        // cache is used instead.
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        return new File(base, "video-cache");
    }

    /**
     * Bytes held by a file or, for a folder, by everything in it; 0 when absent.
     */
    public static long getFileLength(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // A folder that cannot be listed adds 0 instead of failing.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileLength(child);
            }
        }
        return size;
    }

    public static void cleanVideoCacheDir(Context context) throws IOException {
        cleanDirectory(getVideoCacheDir(context));
    }

    /**
     * Unlike getFileLength, this reports problems: a folder that cannot be listed or an entry that
     * cannot be deleted raises an IOException and stops the clean.
     */
    private static void cleanDirectory(File dir) throws IOException {
        if (!dir.exists()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            throw new IOException("Cannot list " + dir);
        }
        for (File child : children) {
            // Subfolders are emptied before the delete below, because a folder with entries cannot
            // be deleted.
            if (child.isDirectory()) {
                cleanDirectory(child);
            }
            if (!child.delete()) {
                throw new IOException("Cannot delete " + child);
            }
        }
    }
}
