package com.ixdador.centuryedcation.utils;

import com.ixdador.centuryedcation.BuildConfig;

/**
 * Addresses, keys and api codes. The service-11 api codes are looked up in the config with
 * getInterfaceUrl(11, code); page URLs hang off BuildConfig's webAddress.
 */
public class AppConfig {

    /* ---------- config ---------- */
    /** the config request (absolute; its answer names the service addresses) */
    public static final String getConfig = BuildConfig.apiAddress + "/config/getConfig";
    /** the config id sent with the config request */
    public static final String configID = "1";
    /** preference key of the cached config JSON */
    public static final String configInfo = "configInfo";

    /* ---------- web pages ---------- */
    /** the H5 pages' host */
    public static final String SHARE_IP = BuildConfig.webAddress;
    /** the H5 pages' folder, ends with "/" */
    public static final String WEB_URL = BuildConfig.webAddress + BuildConfig.webRouter;
    /** user agreement */
    public static final String APPUSERRULE = WEB_URL + "user-agreement.html";
    /** privacy policy */
    public static final String APPUSERRULE1 = WEB_URL + "privacy-policy.html";
    /** children's privacy rules */
    public static final String CHILD_PRIVACY = WEB_URL + "child-privacy.html";
    /** privacy policy summary */
    public static final String PRIVACY_POLICY_SUMMARY = WEB_URL + "privacy-summary.html";
    /** personal information: browse and export */
    public static final String PERSON_INFO_BROWSE_EXPORT = WEB_URL + "person-info-export.html";
    /** personal information collected */
    public static final String PERSON_INFO_COLLECT = WEB_URL + "person-info-collect.html";
    /** third-party sharing list */
    public static final String THIRD_PARTY_SHARE_INFO = WEB_URL + "third-party-share.html";
    /** forgotten password */
    public static final String FORGETPWD = WEB_URL + "forget-password.html";
    /** registration */
    public static final String REGISTERURL = WEB_URL + "register.html";
    /** book share page (?userId=&bookId=) */
    public static final String BOOK_SHAREURL = WEB_URL + "book-share.html";
    /** micro-course share page, the micro-course id is appended */
    public static final String SHAREURL = WEB_URL + "weike-share.html?weikeId=";

    /* ---------- WeChat ---------- */
    /** WeChat app id */
    public static final String APP_ID = "YOUR_WEIXIN_APP_ID";
    /** AES key (16 bytes) the order number is encrypted with when a payment is confirmed */
    public static final String APP_PWD = "ZalriNoAppPwd016";

    /* ---------- service 11 api codes ---------- */
    /** the e-book's info (ebookId) */
    public static final int EBOOK_INFO = 5002;
    /** whether the e-book is bought (ebookId): "true"/"false" */
    public static final int EBOOK_IS_BUY = 5003;
    /** banners and the splash ad (ver) */
    public static final int PROPAGANDA_CODE = 4001;
    /** the home page's recommendation sections */
    public static final int RECOMMEND_TYPE = 1115;
    /** all recommended content */
    public static final int RECOMMEND_ALL_CONTENT = 1116;
    /** one section's content; the address holds "{recId}" */
    public static final int RECOMMEND_CONTENT = 1117;
    /** notices, a page (pageIndex, pageSize) */
    public static final int NOTICE_CODE = 8001;
    /** mark a notice read (notId) */
    public static final int NOTICE_HAS_READ = 8002;
    /** number of unread notices */
    public static final int NOTICE_UN_READ_COUNT = 8003;
}
