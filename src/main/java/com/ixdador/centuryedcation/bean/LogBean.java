package com.ixdador.centuryedcation.bean;

import java.io.Serializable;

/**
 * A usage-log entry: plays and downloads of one resource on one day (uploaded by 11/2005).
 */
public class LogBean implements Serializable {

    private int type;
    private int bookType;
    private int bookId;
    private int ebookId;
    private String resId;
    private int playCount;
    private int downCount;
    private String dateNow;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getBookType() {
        return bookType;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public int getEbookId() {
        return ebookId;
    }

    public void setEbookId(int ebookId) {
        this.ebookId = ebookId;
    }

    public String getResId() {
        // book (BookInfoActivity) and e-book (WebViewActivity) entries set no resId and are matched by their id
        if (resId == null) {
            return String.valueOf(type == 4 ? ebookId : bookId);
        }
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public int getDownCount() {
        return downCount;
    }

    public void setDownCount(int downCount) {
        this.downCount = downCount;
    }

    public String getDateNow() {
        return dateNow;
    }

    public void setDateNow(String dateNow) {
        this.dateNow = dateNow;
    }

    /**
     * Whether the entry is of another day than today (then a new entry is started).
     */
    public boolean compareDateNow() {
        return dateNow == null || !dateNow.equals(com.ixdador.centuryedcation.application.MyApplication.getDateNow());
    }

}
