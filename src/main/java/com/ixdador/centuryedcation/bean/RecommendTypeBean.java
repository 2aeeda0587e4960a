/*
 * Describes one recommendation section as a serializable value object: id, name, text content,
 * picture URL and a type code that the class comment maps to the image kind. Each field has one
 * getter and setter with no checks, so fields never set stay 0 or null.
 */
package com.ixdador.centuryedcation.bean;

import java.io.Serializable;

/**
 * A recommendation section of the home page (type 1 topic image, 2 teacher image).
 */
public class RecommendTypeBean implements Serializable {

    private int recId;
    private String recName;
    private String recContent;
    private String recPicUrl;
    private int type;

    public int getRecId() {
        return recId;
    }

    public void setRecId(int recId) {
        this.recId = recId;
    }

    public String getRecName() {
        return recName;
    }

    public void setRecName(String recName) {
        this.recName = recName;
    }

    public String getRecContent() {
        return recContent;
    }

    public void setRecContent(String recContent) {
        this.recContent = recContent;
    }

    public String getRecPicUrl() {
        return recPicUrl;
    }

    public void setRecPicUrl(String recPicUrl) {
        this.recPicUrl = recPicUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
