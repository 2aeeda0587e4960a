/*
 * Empties a folder on disk by deleting its files and recursively emptying and then deleting its
 * subfolders. It stops and returns false at the first failure, and anything already deleted stays
 * deleted.
 */
package com.ixdador.centuryedcation.utils;

import java.io.File;

/**
 * Folder helpers.
 */
public class FileDirUtils {

    /**
     * Deletes everything inside the folder; the folder itself stays.
     */
    public static boolean deleteFilesInDir(String dirPath) {
        if (dirPath == null) {
            return false;
        }
        File dir = new File(dirPath);
        // A folder that does not exist already has nothing in it, so it counts as success.
        if (!dir.exists()) {
            return true;
        }
        if (!dir.isDirectory()) {
            return false;
        }
        // When listFiles returns null (for example, the folder cannot be read), nothing is deleted
        // and the result is still true.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // File.delete fails on a non-empty folder, so the subfolder is emptied first
                    // and removed second.
                    if (!deleteFilesInDir(file.getPath()) || !file.delete()) {
                        return false;
                    }
                } else if (!file.delete()) {
                    return false;
                }
            }
        }
        return true;
    }
}
