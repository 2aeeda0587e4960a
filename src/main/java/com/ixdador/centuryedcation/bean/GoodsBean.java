/*
 * Describes one purchased good: its ids, name, author, price, order number, time and cover file
 * id. The type field decides what kind of good it is. ebookId is kept alongside goodId, and both
 * are ints that read 0 when absent.
 */
package com.ixdador.centuryedcation.bean;

import java.io.Serializable;

/**
 * A purchased good (11/3005): type 1 book, 3 e-book, otherwise micro-course.
 */
public class GoodsBean implements Serializable {

    private int goodId;
    private String goodName;
    /**
     * Only 1 and 3 name specific kinds; every other value, including 0 when unset, counts as a
     * micro-course.
     */
    private int type;
    private int ebookId;
    /**
     * isPublish is an int flag that reads 0 when unset.
     */
    private int isPublish;
    private String author;
    /**
     * Kept as text, not a number, so callers must parse it before doing any arithmetic.
     */
    private String price;
    private String orderNo;
    /**
     * A plain string; any formatting or parsing is left to the caller.
     */
    private String time;
    /**
     * A file id rather than an image URL.
     */
    private String coverFileId;

    public int getGoodId() {
        return goodId;
    }

    public void setGoodId(int goodId) {
        this.goodId = goodId;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getEbookId() {
        return ebookId;
    }

    public void setEbookId(int ebookId) {
        this.ebookId = ebookId;
    }

    public int getIsPublish() {
        return isPublish;
    }

    public void setIsPublish(int isPublish) {
        this.isPublish = isPublish;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCoverFileId() {
        return coverFileId;
    }

    public void setCoverFileId(String coverFileId) {
        this.coverFileId = coverFileId;
    }

}
