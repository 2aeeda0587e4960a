package com.zalrino.digital.cipher;

/**
 * 加密数据：Key 为 RSA 加密后的 DES 秘钥，Info 为 DES 加密后的内容（JSON 字段名 "Key"/"Info"）
 */
public class EncryptInfo {
    private String Key;
    private String Info;

    public EncryptInfo() {
    }

    public EncryptInfo(String key, String info) {
        this.Key = key;
        this.Info = info;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        this.Key = key;
    }

    public String getInfo() {
        return Info;
    }

    public void setInfo(String info) {
        this.Info = info;
    }
}
