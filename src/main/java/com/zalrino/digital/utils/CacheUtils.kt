/*
 * Stores and reads a book's reading page in KVHelper under a key built from the user id, the book
 * id and that suffix.
 */
package com.zalrino.digital.utils

import com.zalrino.core.utils.KVHelper
import com.zalrino.core.utils.userId

fun saveEbookPageNum(bookId: Int?, pageNum: Int) {
    KVHelper.run {
        saveInteger(userId + "_" + bookId + "_" + CacheConst.USER_EBOOK_PAGE_NUM, pageNum)
    }
}

fun getEbookPageNum(bookId: Int?): Int {
    return KVHelper.getInteger(userId + "_" + bookId + "_" + CacheConst.USER_EBOOK_PAGE_NUM)
}
