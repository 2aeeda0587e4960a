/*
 * Carries one promotional image entry: an on/off status, a type, the image URL, the jump target
 * and proId, as serializable data.
 */
package com.ixdador.centuryedcation.bean;

import java.io.Serializable;

/**
 * A banner or the splash ad: typeId 0 is the splash; jumpCon is its link.
 */
public class PropagandaDataBean implements Serializable {

    private boolean status;
    /**
     * 0 is also the int default, so an entry whose type is absent from the data reads as the
     * splash.
     */
    private int typeId;
    private String imgUrl;
    /**
     * A plain string; how it is opened is left to the caller.
     */
    private String jumpCon;
    private int proId;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getJumpCon() {
        return jumpCon;
    }

    public void setJumpCon(String jumpCon) {
        this.jumpCon = jumpCon;
    }

    public int getProId() {
        return proId;
    }

    public void setProId(int proId) {
        this.proId = proId;
    }

}
