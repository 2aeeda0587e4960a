/*
 * Holds the newest published app version as a serializable value object: version string, update
 * flag, download address and change notes, each behind one getter and setter.
 */
package com.ixdador.centuryedcation.bean;

import java.io.Serializable;

/**
 * The latest app version (12/1218).
 */
public class VersionBean implements Serializable {

    private String androidVer;
    /**
     * An int, not a boolean; nothing here checks or converts it, so callers decide which values
     * call for an update.
     */
    private int isUpdate;
    private String androidAddr;
    private String updateContent;

    public String getAndroidVer() {
        return androidVer;
    }

    public void setAndroidVer(String androidVer) {
        this.androidVer = androidVer;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getAndroidAddr() {
        return androidAddr;
    }

    public void setAndroidAddr(String androidAddr) {
        this.androidAddr = androidAddr;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

}
