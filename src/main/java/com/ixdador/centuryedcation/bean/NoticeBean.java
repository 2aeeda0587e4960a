/*
 * Holds a notice with its read flag. compare gives the order used in lists, while equals and
 * hashCode identify a notice by notId alone. Two copies with different text therefore count as the
 * same notice in sets and maps.
 */
package com.ixdador.centuryedcation.bean;

import java.io.Serializable;

/**
 * A notice (11/NOTICE_CODE); flag is true once read.
 */
public class NoticeBean implements Serializable {

    private int notId;
    private String title;
    private String content;
    private String showTime;
    private boolean flag;

    public int getNotId() {
        return notId;
    }

    public void setNotId(int notId) {
        this.notId = notId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    /**
     * List order: unread before read, then newer notices (showTime "yyyy-MM-dd HH:mm") first, then
     * higher notId first.
     */
    public int compare(NoticeBean other) {
        if (flag != other.flag) {
            // An unread notice (flag false) returns -1 against a read one and so sorts first.
            return flag ? 1 : -1;
        }
        String mine = showTime == null ? "" : showTime;
        String theirs = other.showTime == null ? "" : other.showTime;
        // A string comparison matches time order only because the fixed-width pattern puts larger
        // units first. Putting theirs before mine makes later times sort first, and a null time,
        // taken as "", sorts after every non-empty one.
        int byTime = theirs.compareTo(mine);
        // Equal times fall back to notId, larger first, so 7 comes before 3.
        return byTime != 0 ? byTime : Integer.compare(other.notId, notId);
    }

    /**
     * The same notice (same notId).
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof NoticeBean && ((NoticeBean) o).notId == notId;
    }

    @Override
    public int hashCode() {
        // notId itself is the hash, consistent with equals.
        return notId;
    }

}
