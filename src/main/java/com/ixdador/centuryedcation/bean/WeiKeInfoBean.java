/*
 * Holds the full detail of one micro-course as a serializable value object: identity, play count,
 * images, purchase and collection flags, price, remark, author, and a list of its videos in the
 * nested DirectoryBean type. setDirectory stores the given list reference and getDirectory returns
 * that same reference, so changes made through either side show in both. Nothing here decides
 * whether a video may be played; callers combine isBuy with each entry's isView.
 */
package com.ixdador.centuryedcation.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A micro-course's detail (11/2002).
 */
public class WeiKeInfoBean implements Serializable {

    private String weikeId;
    private String weikeName;
    private int playCount;
    private String img;
    /**
     * Int flag, not boolean; stored unchecked, and this class never compares it with any entry's
     * isView.
     */
    private int isBuy;
    /**
     * A double, so amounts carry binary floating-point rounding.
     */
    private double price;
    private String coverFileUrl;
    private String remark;
    private String author;
    private int isCollect;
    /**
     * Null until setDirectory is called, and an empty list is distinct from null, so code
     * iterating it must handle both cases.
     */
    private List<DirectoryBean> directory;

    public String getWeikeId() {
        return weikeId;
    }

    public void setWeikeId(String weikeId) {
        this.weikeId = weikeId;
    }

    public String getWeikeName() {
        return weikeName;
    }

    public void setWeikeName(String weikeName) {
        this.weikeName = weikeName;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getCoverFileUrl() {
        return coverFileUrl;
    }

    public void setCoverFileUrl(String coverFileUrl) {
        this.coverFileUrl = coverFileUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public List<DirectoryBean> getDirectory() {
        return directory;
    }

    public void setDirectory(List<DirectoryBean> directory) {
        this.directory = directory;
    }

    /**
     * One video of the micro-course; isView 1 can be watched without buying.
     */
    public static class DirectoryBean implements Serializable {

        /**
         * Each entry pairs a resource id and name with the video URL and a viewing flag, with
         * plain accessors only.
         */
        private String resId;
        private String resName;
        private String videoUrl;
        /**
         * The class comment names only 1 as watchable without buying; any int is stored unchanged,
         * so other values are left for callers to interpret.
         */
        private int isView;

        public String getResId() {
            return resId;
        }

        public void setResId(String resId) {
            this.resId = resId;
        }

        public String getResName() {
            return resName;
        }

        public void setResName(String resName) {
            this.resName = resName;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public int getIsView() {
            return isView;
        }

        public void setIsView(int isView) {
            this.isView = isView;
        }
    }
}
