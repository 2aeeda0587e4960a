/*
 * Carries a created order's number together with the fields needed to start a WeChat payment
 * request, as a serializable value object whose JSON mapping uses Gson annotations. Each field has
 * one getter and setter that store and return the value unchanged.
 */
package com.ixdador.centuryedcation.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A created order with its WeChat pay request (11/3001).
 */
public class WXPayEntry implements Serializable {

    private String orderNo;
    private String partnerid;
    private String prepayid;
    /**
     * The JSON key is package, a Java reserved word, so the field is named packageX and this
     * annotation maps it back to that key whenever Gson reads or writes the object.
     */
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    /**
     * Kept as the String it arrives as, so no numeric parsing or time-zone conversion happens
     * here.
     */
    private String timestamp;
    private String sign;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

}
