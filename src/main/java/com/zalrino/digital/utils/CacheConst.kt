/*
 * Holds the key suffix that every per-user, per-book reading page entry shares.
 */
package com.zalrino.digital.utils

object CacheConst {

    /**
     * 电子书阅读页码
     */
    const val USER_EBOOK_PAGE_NUM = "user_ebook_page_num"


}
