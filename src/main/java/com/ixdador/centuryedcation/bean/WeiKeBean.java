/*
 * Represents either one micro-course entry in a list or one PDF attached to a course, as a
 * serializable value object. The same class covers both uses, so only the fields a given source
 * supplies get set and the rest stay null, 0 or false. Each field has one getter and setter that
 * store and return it unchanged.
 */
package com.ixdador.centuryedcation.bean;

import java.io.Serializable;

/**
 * A micro-course in lists (search, collections, micro-course tab) or one of its PDFs (11/2003).
 */
public class WeiKeBean implements Serializable {

    /**
     * Both id and weikeId exist, as do name and weikeName; which of each pair is filled depends on
     * the data that built the bean, so do not assume both are set.
     */
    private String id;
    private String weikeId;
    private String weikeName;
    private String name;
    private String author;
    /**
     * A double, so prices carry binary floating-point rounding.
     */
    private double price;
    /**
     * Two separate cover fields exist; each is stored independently and neither is derived from
     * the other.
     */
    private String coverFileUrl;
    private String coverUrl;
    private int playCount;
    private int isPublish;
    /**
     * The only boolean here; it starts false for each new instance and changes only through
     * setCheck.
     */
    private boolean check;
    /**
     * The pdf fields are filled only when the bean describes a PDF; for course entries they stay
     * null.
     */
    private String pdfId;
    private String pdfName;
    private String pdfUrl;
    /**
     * Int flag stored without range checks; the bean gives no meaning to particular values.
     */
    private int isAudition;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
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

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public int getIsPublish() {
        return isPublish;
    }

    public void setIsPublish(int isPublish) {
        this.isPublish = isPublish;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getPdfId() {
        return pdfId;
    }

    public void setPdfId(String pdfId) {
        this.pdfId = pdfId;
    }

    public String getPdfName() {
        return pdfName;
    }

    public void setPdfName(String pdfName) {
        this.pdfName = pdfName;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public int getIsAudition() {
        return isAudition;
    }

    public void setIsAudition(int isAudition) {
        this.isAudition = isAudition;
    }

}
