/*
 * Holds shared string constants: data keys for passing values between screens, a WeChat
 * mini-program target, local scheme URLs, a digital book id and a video URL.
 */
package com.ixdador.centuryedcation.utils

object CommonConst {

    //跳转数据key
    const val ACTIVITY_RECIEVE_DATA = "activity_recieve_data"
    const val ACTIVITY_PAGE_TITLE = "activity_page_title"

    //Fragment界面随身学习单
    const val FRAGMENT_PAGE_TYPE = "fragment_page_type"

    //scheme 跳转 Activty
    const val BOOK_ID = "book_id"
    const val BOOK_REC_ID = "book_rec_id"

    //tabId
    const val ALREADY_PAGE_TYPE = "already_page_type"
    const val WEB_PAGE_URL = "web_page_url"

    // 线上交易：微信Program跳转地址
    const val ONLINE_TRADE_WECHAT_PROGRAM_USERNAME: String = "YOUR_WECHAT_MINI_PROGRAM_ID"
    const val ONLINE_TRADE_WECHAT_PROGRAM_PATH: String = "pages/home/feature/index?alias=3Sz2mwOoQB"

    /**
     * The book and weike URLs repeat this prefix followed by "://" and a path, so changing the
     * prefix means editing all three.
     */
    const val LOCAL_INTENT_URL_PREFIX = "sjyy"
    const val LOCAL_INTENT_URL_BOOK = "sjyy://book"
    const val LOCAL_INTENT_URL_WEIKE = "sjyy://weike"

    /**
     * The id is kept as a String, so any comparison against it must use string values, not
     * numbers.
     */
    const val DIGITAL_BOOK_ID = "360"

    const val DIGITAL_BOOK_VIDEO_URL = "https://media.videocdn.example/demo/digitalbook.mp4"


}
