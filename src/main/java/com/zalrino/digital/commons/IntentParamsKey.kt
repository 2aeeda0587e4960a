/*
 * Shared constants for book, animation and courseware parameters: each string key's value equals
 * its own name, beside a few integer and test values.
 */
package com.zalrino.digital.commons

object IntentParamsKey {

    /**
     * 书本ID
     * **/
    const val BOOK_ID="BOOK_ID"

    /**
     * 书本封面图片地址
     * **/
    const val BOOK_COVER_URL="BOOK_COVER_URL"

    /**
     * 书本名称
     * **/
    const val BOOK_NAME="BOOK_NAME"

    /**
     * 书本简介
     * **/
    const val BOOK_DESC="BOOK_DESC"

    /**
     * 书本简介最大展示行数
     * **/
    const val BOOK_DESC_MIN_LINES=2

    /**
     * 书本权限
     * **/
    const val BOOK_PERMISSION="BOOK_PERMISSION"

    /**
     * 动画视频地址
     * **/
    const val ANIMATION_VIDEO_URL="ANIMATION_VIDEO_URL"

    /**
     * 课件地址
     * **/
    const val COURSEWARE_URL="COURSEWARE_URL"

    /**
     *  书本模块列表信息
     * **/
    const val BOOK_MODULE_INFO="BOOK_MODULE_INFO"

    //测试固定ID
    const val TEST_BOOK_ID=879

    /**
     * Held as a String rather than a number, so callers must parse it before any arithmetic.
     */
    const val TEST_BOOK_PRICE="0.01"//test 0.01

}
