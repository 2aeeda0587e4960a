/*
 * Carries one feedback entry, its handling and read state, and the reply text as serializable
 * data.
 */
package com.ixdador.centuryedcation.bean;

import java.io.Serializable;

/**
 * One feedback and its answer (12/1210).
 */
public class FeedBackBean implements Serializable {

    private int feedId;
    private String content;
    /**
     * isHandle and isRead are int flags rather than booleans, and 0 when unset.
     */
    private int isHandle;
    private int isRead;
    private String handleResult;

    public int getFeedId() {
        return feedId;
    }

    public void setFeedId(int feedId) {
        this.feedId = feedId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the int isHandle despite the is- prefix; it pairs with setIsHandle.
     */
    public int isIsHandle() {
        return isHandle;
    }

    public void setIsHandle(int isHandle) {
        this.isHandle = isHandle;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getHandleResult() {
        return handleResult;
    }

    public void setHandleResult(String handleResult) {
        this.handleResult = handleResult;
    }

}
