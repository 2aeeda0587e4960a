/*
 * Carries one recommended entry as a serializable value object: ids, an order value, play count,
 * image URL, title, a type code, price, and grade and edition codes. Each field has one getter and
 * setter that store and return it unchanged, with no checks. Unset int and double fields read 0,
 * and unset String fields read null.
 */
package com.ixdador.centuryedcation.bean;

import java.io.Serializable;

/**
 * One recommended item (recCType 0 micro-course, otherwise book).
 */
public class RecommendBean implements Serializable {

    private int recId;
    private int seq;
    private int relatedId;
    private int playcount;
    private String imgurl;
    private String title;
    /**
     * The class comment names only 0 as the micro-course case, so every other value, negatives
     * included, falls into the book case; the bean itself neither checks nor limits the value.
     */
    private int recCType;
    /**
     * A double, so amounts carry binary floating-point rounding; format or compare prices with
     * that in mind rather than expecting exact decimal cents.
     */
    private double price;
    private int grade;
    private int gradeType;
    private int editionId;

    public int getRecId() {
        return recId;
    }

    public void setRecId(int recId) {
        this.recId = recId;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public int getRelatedId() {
        return relatedId;
    }

    public void setRelatedId(int relatedId) {
        this.relatedId = relatedId;
    }

    public int getPlaycount() {
        return playcount;
    }

    public void setPlaycount(int playcount) {
        this.playcount = playcount;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getRecCType() {
        return recCType;
    }

    public void setRecCType(int recCType) {
        this.recCType = recCType;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getGradeType() {
        return gradeType;
    }

    public void setGradeType(int gradeType) {
        this.gradeType = gradeType;
    }

    public int getEditionId() {
        return editionId;
    }

    public void setEditionId(int editionId) {
        this.editionId = editionId;
    }

}
