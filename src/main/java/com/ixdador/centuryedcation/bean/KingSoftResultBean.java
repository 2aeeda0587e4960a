/*
 * Holds an answer's code, success flag, message and data payload. The data stays a plain string,
 * so callers parse it separately into the bean they need.
 */
package com.ixdador.centuryedcation.bean;

/**
 * The server's answer envelope.
 */
public class KingSoftResultBean {

    private int code;
    /**
     * code and success are separate fields; neither is derived from the other here.
     */
    private boolean success;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
