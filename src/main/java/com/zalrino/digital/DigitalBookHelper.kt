/*
 * Top-level entry points of the digital book module. init sets up Fresco once given a usable
 * context. Each open function starts one screen through an explicit Intent, carrying the book data
 * as extras under fixed string keys that the target screen must read back under the same names.
 * Module free info travels as a JSON string from toJsonString, or as a null extra when absent.
 * Every open function does nothing when its activity is null.
 */
package com.zalrino.digital

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.fanda.mvi.utils.toJsonString
import com.zalrino.core.fresco.FrescoIniter
import com.zalrino.digital.ebook.entity.ModuleFreeInfo
import com.zalrino.digital.ebook.ui.PointreadMainActivity
import com.zalrino.digital.pages.AnimationActivity
import com.zalrino.digital.pages.AnimationPlayActivity
import com.zalrino.digital.pages.AudioPlayActivity
import com.zalrino.digital.pages.CoursewareActivity
import com.zalrino.digital.pages.CoursewarePlayActivity
import com.zalrino.digital.pages.MainActivity

/**
 * 初始化相关资源
 *
 * @param context 上下文
 */
fun init(context: Context?) {
    // Returns without initialising Fresco when no context or application context is available.
    if (context == null || context.applicationContext == null) {
        return
    }
    FrescoIniter.initFresco(context)
}

/**
 * 打开电子书功能
 * bookId 电子书ID
 * bookName 电子书名称
 * bookDesc 电子书描述
 * bookCoverUrl 电子书封面
 */
fun Activity?.openDigitalBook(
    bookId: Int,
    bookName: String?,
    bookDesc: String?,
    bookCoverUrl: String?,
    hasPermission: Boolean,
    moduleFreeInfo: List<ModuleFreeInfo>?
) {
    // The argument is only evaluated when the receiver is non-null, so the Intent never gets a
    // null context. Here the whole list is serialized into one string, while the other page
    // functions put a single ModuleFreeInfo under the same BOOK_MODULE_INFO key.
    this?.startActivity(Intent(this, MainActivity::class.java).putExtra("BOOK_ID", bookId)
        .putExtra("BOOK_NAME", bookName)
        .putExtra("BOOK_DESC", bookDesc)
        .putExtra("BOOK_PERMISSION", hasPermission)
        .putExtra("BOOK_MODULE_INFO", if (moduleFreeInfo != null) moduleFreeInfo.toJsonString() else null)
        .putExtra("BOOK_COVER_URL", bookCoverUrl))
}

/**
 * 跳转点读页面
 * bookId 书籍ID
 */
fun openEbookPage(activity: Activity?, bookId: Int, hasPermission: Boolean, moduleFreeInfo: ModuleFreeInfo?) {
    // Example: bookId 12, hasPermission true, moduleFreeInfo null gives extras BOOK_ID=12,
    // BOOK_PERMISSION=true, BOOK_MODULE_INFO=null.
    activity?.startActivity(Intent(activity, PointreadMainActivity::class.java)
            .putExtra("BOOK_ID", bookId)
        .putExtra("BOOK_PERMISSION", hasPermission)
        .putExtra("BOOK_MODULE_INFO", if (moduleFreeInfo != null) moduleFreeInfo.toJsonString() else null))
}

/**
 * 跳转音频页面
 * bookId 书籍ID
 * bookCoverUrl 封面URL
 */
fun openAudioPage(activity: Activity?, bookId: Int, bookCoverUrl: String?, hasPermission: Boolean, moduleFreeInfo: ModuleFreeInfo?) {
    // Same extras as the point-read page, plus the cover URL, which may be null.
    activity?.startActivity(Intent(activity, AudioPlayActivity::class.java)
            .putExtra("BOOK_ID", bookId)
            .putExtra("BOOK_COVER_URL", bookCoverUrl)
        .putExtra("BOOK_PERMISSION", hasPermission)
        .putExtra("BOOK_MODULE_INFO", if (moduleFreeInfo != null) moduleFreeInfo.toJsonString() else null))
}

/**
 * 跳转动画页面
 * bookId 书籍ID
 */
fun openAnimationPage(activity: Activity?, bookId: Int, hasPermission: Boolean, moduleFreeInfo: ModuleFreeInfo?) {
    activity?.startActivity(Intent(activity, AnimationActivity::class.java)
            .putExtra("BOOK_ID", bookId)
        .putExtra("BOOK_PERMISSION", hasPermission)
        .putExtra("BOOK_MODULE_INFO", if (moduleFreeInfo != null) moduleFreeInfo.toJsonString() else null))
}

/**
 * 播放动画页面
 * videoUrl 动画URL
 */
fun openAnimationPlayPage(activity: Activity?, videoUrl: String?) {
    // Carries only the video URL: no book ID, permission or module info.
    activity?.startActivity(Intent(activity, AnimationPlayActivity::class.java)
            .putExtra("ANIMATION_VIDEO_URL", videoUrl))
}

/**
 * 跳转PPT课件页面
 * bookId 书籍ID
 */
fun openCoursewarePage(activity: Activity?, bookId: Int, hasPermission: Boolean, moduleFreeInfo: ModuleFreeInfo?) {
    // Same extra set as openEbookPage, sent to the courseware list screen.
    activity?.startActivity(Intent(activity, CoursewareActivity::class.java)
            .putExtra("BOOK_ID", bookId)
        .putExtra("BOOK_PERMISSION", hasPermission)
        .putExtra("BOOK_MODULE_INFO", if (moduleFreeInfo != null) moduleFreeInfo.toJsonString() else null))
}

/**
 * 播放PPT课件页面
 * coursewareUrl PPT课件URL
 */
fun Activity?.openCoursewarePlayPage(coursewareUrl: String?) {
    // Extension on a nullable Activity, like openDigitalBook, and carries only the courseware URL.
    this?.startActivity(Intent(this, CoursewarePlayActivity::class.java)
            .putExtra("COURSEWARE_URL", coursewareUrl))
}
