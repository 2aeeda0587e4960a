/*
 * Records one file download's state in a mutable, serializable object. It holds ids, file paths, a
 * display name, a play index, and size, progress and status numbers. Each field is set and read
 * directly through its accessors, with no checks or derived values.
 */
package com.zalriNo.centuryEdcation.Bean;

import java.io.Serializable;

public class DownLoadBean implements Serializable {

    /**
     * status and isDown are stored separately; setting one does not update the other.
     */
    private int status;
    /**
     * fileSize, downSize and pro are plain ints. Nothing keeps downSize at or below fileSize or
     * recomputes pro from them, so callers must keep them consistent.
     */
    private int fileSize;
    private boolean isDown;
    private int downSize;
    private int pro;
    private String bookID;
    private String fileID;
    private String loadPath;
    private String filePath;
    private int playIndex;
    private String name;
    private int downType;

    public void setDownType(int downType) {
        this.downType = downType;
    }

    public String getBookID() {
        return bookID;
    }

    public void setBookID(String bookID) {
        this.bookID = bookID;
    }

    public String getFileID() {
        return fileID;
    }

    public void setFileID(String fileID) {
        this.fileID = fileID;
    }

    public int getPlayIndex() {
        return playIndex;
    }

    public void setPlayIndex(int playIndex) {
        this.playIndex = playIndex;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public int getDownSize() {
        return downSize;
    }

    public void setDownSize(int downSize) {
        this.downSize = downSize;
    }

    public int getPro() {
        return pro;
    }

    public void setPro(int pro) {
        this.pro = pro;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLoadPath() {
        return loadPath;
    }

    public void setLoadPath(String loadPath) {
        this.loadPath = loadPath;
    }

    public boolean isDown() {
        return isDown;
    }

    public void setDown(boolean down) {
        isDown = down;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
