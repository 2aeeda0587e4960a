/*
 * Carries one banner's cover image, link and proId as plain serializable data.
 */
package com.ixdador.centuryedcation.bean;

import java.io.Serializable;

/**
 * A home banner (12/1209).
 */
public class BannerBean implements Serializable {

    private String cover;
    private String url;
    /**
     * An int, so a value absent from the data reads as 0.
     */
    private int proId;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getProId() {
        return proId;
    }

    public void setProId(int proId) {
        this.proId = proId;
    }

}
