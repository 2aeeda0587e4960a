/*
 * Stores the signed-in user's profile as a serializable value object: numeric id, account, display
 * name, phone, avatar, two social-account strings, a feedback flag and a role code. Each field has
 * one getter and setter with no validation, so fields never set stay null or 0.
 */
package com.ixdador.centuryedcation.bean;

import java.io.Serializable;

/**
 * The signed-in user's info (12/1207).
 */
public class UserInfo implements Serializable {

    private int userId;
    private String account;
    private String userName;
    private String phone;
    private String avatar;
    private String qq;
    private String wx;
    /**
     * Kept as an int rather than a boolean; no range is enforced, so whatever value arrives is
     * stored as is.
     */
    private int isFeedBack;
    /**
     * Raw role code; nothing in this class maps it to named roles.
     */
    private int role;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }

    public int getIsFeedBack() {
        return isFeedBack;
    }

    public void setIsFeedBack(int isFeedBack) {
        this.isFeedBack = isFeedBack;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

}
