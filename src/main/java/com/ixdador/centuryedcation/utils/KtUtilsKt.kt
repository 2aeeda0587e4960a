/*
 * Shared top-level helpers that screens call to start other activities (login, book detail, web,
 * pay, system settings, dialer), to build preselected filter option lists from enums, to check
 * login state from the application singleton's token, and to send analytics. Most
 * `Activity?`/`Fragment?` extensions do nothing when the receiver is null. Several functions that
 * take no context use `getTopActivity()` instead. Analytics calls and the real version name are
 * gated by the stored "policy" flag, so nothing reaches MobclickAgent before that flag is true.
 */
@file:JvmName("KtUtilsKt")

package com.ixdador.centuryedcation.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.fanda.mvi.utils.toJsonString
import com.ixdador.centuryedcation.R
import com.ixdador.centuryedcation.activity.BookInfoActivity
import com.ixdador.centuryedcation.activity.CompleteUserInfoActivity
import com.ixdador.centuryedcation.activity.WebViewActivity
import com.ixdador.centuryedcation.activity.WeiKeVedioInfoActivity
import com.ixdador.centuryedcation.activity.WeiXinPayActivity
import com.ixdador.centuryedcation.activity.upgrade.ActiveBookActivity
import com.ixdador.centuryedcation.activity.upgrade.FullscreenVideoPlayActivity
import com.ixdador.centuryedcation.activity.upgrade.MoreBookActivity
import com.ixdador.centuryedcation.activity.upgrade.PhoneLoginActivity
import com.ixdador.centuryedcation.activity.upgrade.WebActivity
import com.ixdador.centuryedcation.application.MyApplication
import com.ixdador.centuryedcation.bean.BookBean
import com.ixdador.centuryedcation.bean.BookClassify
import com.ixdador.centuryedcation.bean.BookOptionInfo
import com.ixdador.centuryedcation.bean.BookType
import com.ixdador.centuryedcation.bean.FiltrateBookRecType
import com.ixdador.centuryedcation.bean.Grade
import com.ixdador.centuryedcation.bean.PurchaseType
import com.ixdador.centuryedcation.bean.ResourceType
import com.ixdador.centuryedcation.bean.StudyPeriod
import com.ixdador.centuryedcation.bean.Term
import com.ixdador.centuryedcation.fragment.ZalriNoFragment
import com.zalrino.core.utils.clearUserInfo
import com.zalrino.core.utils.application
import com.zalrino.core.utils.getTopActivity
import com.zalrino.core.utils.KVHelper
import com.zalrino.digital.openDigitalBook
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent
import org.jsoup.Jsoup

/**
 * Catches only `Exception` and prints its message to standard output, so the failure is swallowed;
 * `Error`s still propagate. Being inline, a `return` inside the block returns from the caller.
 */
inline fun tryCatch(block: () -> Unit) {
    try {
        block()
    } catch (e:Exception) {
        print(e.message)
    }
}

/**
 * to login page
 */
fun Activity.toLoginPage() {
    val intent = Intent(this, PhoneLoginActivity::class.java)
    intent.putExtra("COME", 1)
    // Request code 1 with extra "COME" = 1, so the result comes back to this activity's
    // onActivityResult with requestCode 1.
    startActivityForResult(intent, 1)
}

fun Fragment.toLoginPage() {
    // Starts from the host activity, so the result is delivered to the activity's onActivityResult
    // rather than the fragment's; a detached fragment (null activity) does nothing.
    this.activity?.let {
        val intent = Intent(this.activity, PhoneLoginActivity::class.java)
        intent.putExtra("COME", 1)
        it.startActivityForResult(intent, 1)
    }
}

/**
 * to more book type page
 */
fun toMoreBookPage(bookType: BookType?) {
    // The top activity is the context, so callers need no context; a null bookType returns without
    // navigating.
    val context = getTopActivity()
    if (bookType == null) return
    val intent = Intent(context, MoreBookActivity::class.java)
    intent.putExtra("activity_page_title", bookType.recName)
    intent.putExtra("book_rec_id", bookType.recId)
    context.startActivity(intent)
}

/**
 * to book info page
 */
fun Activity.toBookInfoPage(recCType: Int, relatedId: Int) {
    // recCType 0 opens WeiKeVedioInfoActivity; any other value, e.g. 1 or -1, opens
    // BookInfoActivity with comType 0. The id goes as a string, e.g. 42 becomes "42".
    if (recCType == 0) {
        val intent = Intent(this,
            WeiKeVedioInfoActivity::class.java)
        intent.putExtra("bookID", relatedId.toString())
        startActivity(intent)
    } else {
        val intent = Intent(this,
            BookInfoActivity::class.java)
        intent.putExtra("bookID", relatedId.toString())
        intent.putExtra("comType", 0)
        startActivity(intent)
    }
}

fun Fragment.toBookInfoPage(recCType: Int, relatedId: Int) {
    // Same branching and extras as the Activity version, but started through the fragment's own
    // startActivity.
    if (recCType == 0) {
        val intent = Intent(context, WeiKeVedioInfoActivity::class.java)
        intent.putExtra("bookID", relatedId.toString())
        startActivity(intent)
    } else {
        val intent = Intent(context, BookInfoActivity::class.java)
        intent.putExtra("bookID", relatedId.toString())
        intent.putExtra("comType", 0)
        startActivity(intent)
    }
}

fun Activity.toBookActivePage() {
    // Uses the stricter isLogin check, so a "test" token also leads to the login page.
    if (isLogin()) {
        startActivity(Intent(this, ActiveBookActivity::class.java))
    } else {
        toLoginPage()
    }
}

fun openWechatProgram(context: Context?, userName: String, path: String) {
    // Until consent is stored, a two-button dialog is shown and the launch is skipped; confirming
    // saves the flag and calls this function again, which then passes this check. If the top
    // activity is not an AppCompatActivity, no dialog appears and the call just returns.
    if (!KVHelper.getBoolean("app_agreement_wechat_program")) {
        (getTopActivity() as? AppCompatActivity)?.showCommonTwoBtnDialog(
            content = getTopActivity().resources.getString(R.string.app_wechat_mini_program_permission_tips),
            leftBtnText = "暂不授权",
            rightBtnText ="确认授权", rightBtnCallback = {
                KVHelper.saveBoolean("app_agreement_wechat_program", true)
                openWechatProgram(context, userName, path)
            })
        return
    }
    // A null context skips the launch silently, even after consent.
    context?.let {
        val wxAPI = WXAPIFactory.createWXAPI(it, AppConfig.APP_ID)

        val req = WXLaunchMiniProgram.Req()
        req.userName = userName
        req.path = path
        // Always targets the release build of the mini program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE

        wxAPI.sendReq(req)
    }
}

fun Activity?.openApplicationInfo() {
    if (this != null) {
        val intent = Intent()
        // Opens the system "app details" screen for this package, where the user can change
        // permissions.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        intent.data = Uri.fromParts("package", packageName, null)
        startActivity(intent)
    }
}

fun Fragment?.openApplicationInfo() {
    if (this != null && context != null) {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        // `requireContext()` is reached only after the null check on `context` above.
        intent.data = Uri.fromParts("package", requireContext().packageName, null)
        requireContext().startActivity(intent)
    }
}

fun Activity?.callPhone(phoneNum: String) {
    if (this != null) {
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$phoneNum")
        intent.data = data
        // Devices with no dialer throw on start; the catch shows a toast instead of crashing.
        try {
            startActivity(intent)
        } catch (e: java.lang.Exception) {
            ToastUtils.showToast(this, "该设备暂时不支持拨打电话")
        }
    }
}

fun Activity?.openPrivacyAgreement(needCancel: Boolean = false) {
    if (this != null) {
        // With needCancel the url ends "?hideHeader=1&show=1"; openNewWeb then sees "?" and
        // appends "&hideHeader=1" as well.
        openNewWeb(
            AppConfig.APPUSERRULE1 + "?hideHeader=1" + (if (needCancel) "&show=1" else "")
        )
    }
}

fun Activity?.openUserAgreement() {
    if (this != null) {
        openNewWeb(AppConfig.APPUSERRULE)
    }
}

fun Activity?.openWeb(url: String) {
    if (this != null) {
        // Uses WebViewActivity and the "url" extra, while openNewWeb uses WebActivity and
        // "web_page_url".
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", url)
        startActivity(intent)
    }
}

/**
 * 打开新的web页面
 */
fun Activity?.openNewWeb(url: String, hideTopBar: Boolean = true) {
    if (this != null) {
        var tempUrl = url
        if (hideTopBar) {
            // Example: "/page" becomes "/page?hideHeader=1", and "/page?id=3" becomes
            // "/page?id=3&hideHeader=1".
            tempUrl += if (tempUrl.contains("?")) "&hideHeader=1" else "?hideHeader=1"
        }

        val intent = Intent(this, WebActivity::class.java)
        intent.putExtra("web_page_url", tempUrl)
        startActivity(intent)
    }
}

fun Activity?.openBindPhone() {
    if (this != null) {
        val intent = Intent(this, CompleteUserInfoActivity::class.java)
        startActivity(intent)
    }
}

fun Activity?.openFullScreenVideo() {
    if (this != null) {
        val intent = Intent(this, FullscreenVideoPlayActivity::class.java)
        startActivity(intent)
    }
}

/**
 * login status
 */
fun isLogin(): Boolean {
    // Logged in only when the token passes the ZalriNoFragment.isEmty check and is not the literal
    // "test".
    return !(ZalriNoFragment.isEmty(MyApplication.getInstance().token)
            || "test" == MyApplication.getInstance().token)

}

/**
 * token exists
 */
fun isTokenExist(): Boolean {
    // Unlike isLogin, a "test" token counts as existing here.
    return !TextUtils.isEmpty(MyApplication.getInstance().token)
}

fun getToken() = MyApplication.getInstance().token

/**
 * create study period type list
 */
fun getStudyPeriods(): MutableList<BookOptionInfo> {
    // One option per StudyPeriod in enum order; the first one is marked selected so the filter
    // starts on it. An empty enum gives an empty list with nothing selected.
    val list = mutableListOf<BookOptionInfo>()
    StudyPeriod.values().forEach {
        list.add(
            BookOptionInfo(
                it.id,
                it.description
            )
        )
    }
    list.getOrNull(0)?.isSelected = true
    return list
}

/**
 * create grades list
 */
fun getGrades(period: Int = 0): MutableList<BookOptionInfo> {
    var list = mutableListOf<BookOptionInfo>()
    Grade.values().forEach {
        list.add(
            BookOptionInfo(it.id, it.description)
        )
    }

    // Each known period keeps Grade.All plus that stage's grades, in Grade enum order because
    // filter keeps order; a period matching none of the four ids keeps every grade.
    if (period == StudyPeriod.Preschool.id) { //学前
        val tempList = setOf(Grade.All.id, Grade.Grade0.id)
        list = list.filter { tempList.contains(it.id) }.toMutableList()
    } else if (period == StudyPeriod.Primary.id) { //小学
        val tempList = setOf(Grade.All.id, Grade.Grade1.id, Grade.Grade2.id, Grade.Grade3.id, Grade.Grade4.id, Grade.Grade5.id, Grade.Grade6.id, Grade.Grade6To7.id)
        list = list.filter { tempList.contains(it.id) }.toMutableList()
    } else if (period == StudyPeriod.JuniorHigh.id) { //初中
        val tempList = setOf(Grade.All.id, Grade.Grade7.id, Grade.Grade8.id, Grade.Grade9.id, Grade.Grade9To10.id)
        list = list.filter { tempList.contains(it.id) }.toMutableList()
    } else if (period == StudyPeriod.SeniorHigh.id) { //高中
        val tempList = setOf(Grade.All.id, Grade.Grade10.id, Grade.Grade11.id, Grade.Grade12.id, Grade.Grade12ToUp.id)
        list = list.filter { tempList.contains(it.id) }.toMutableList()
    }
    // Selection is set after filtering, so the first surviving grade is the selected one.
    list.getOrNull(0)?.isSelected = true
    return list
}

/**
 * create term list
 */
fun getTerms(gradeId: Int = 0): MutableList<BookOptionInfo> {
    val list = mutableListOf<BookOptionInfo>()
    Term.values().forEach {
        list.add(
            BookOptionInfo(
                it.id,
                it.description
            )
        )
    }
    // The three transitional grades drop the LastTerm and NextTerm options and keep any other Term
    // entries.
    if (gradeId == Grade.Grade6To7.id
        || gradeId == Grade.Grade9To10.id
        || gradeId == Grade.Grade12ToUp.id) {
        list.removeIf { it.id == Term.LastTerm.id || it.id == Term.NextTerm.id }
    }
    list.getOrNull(0)?.isSelected = true
    return list
}

/**
 * create already scanned optison list
 */
fun getAlreadyScannedOptisons(type: Int): MutableList<FiltrateBookRecType> {
    val list = mutableListOf<FiltrateBookRecType>()
    BookClassify.values().forEach {
        list.add(
            FiltrateBookRecType(
                it.id, it.description, false
            )
        )
    }

    // Type 0 removes the Classify10 option. Entries start unselected, then the first remaining one
    // is selected.
    if (type == 0) {
        list.removeIf { it.recId == BookClassify.Classify10.id }
    }
    list.getOrNull(0)?.isSelected = true
    return list
}

fun getResourceDesById(id: Int): String {
    // Linear search over ResourceType; an unmatched id returns an empty string.
    ResourceType.values().forEach { type ->
        if (type.id == id) {
            return type.description
        }
    }
    return ""
}

/**
 * Matches one hyphen, em dash or underscore; a new Regex is built on every call.
 */
fun activeSpecialCharRegex() = Regex("[-—_]")

fun getFileType(url: String?): FileType {
    // The extension is the text after the last '.', case-sensitive. With no '.' the index is -1 +
    // 1 = 0, so the whole string is compared. "a.PDF", "a.pdf?x=1" and null all give UNKNOWN.
    when (url?.substring(url.lastIndexOf(".") + 1) ?: "") {
        "doc" -> {
            return FileType.DOC
        }
        "docx" -> {
            return FileType.DOCX
        }
        "pdf" -> {
            return FileType.PDF
        }
        "ppt" -> {
            return FileType.PPT
        }
        "pptx" -> {
            return FileType.PPTX
        }
        "xls" -> {
            return FileType.XLS
        }
        "xlsx" -> {
            return FileType.XLSX
        }
        "mp3" -> {
            return FileType.MP3
        }
        "mp4" -> {
            return FileType.MP4
        }
        "zip" -> {
            return FileType.ZIP
        }
        "rar" -> {
            return FileType.RAR
        }
        "txt" -> {
            return FileType.TXT
        }
        else -> {
            return FileType.UNKNOWN
        }
    }
}

/**
 * 隐藏手机号码中间4位数字
 *
 * @param phoneNumber 手机号码
 * @param newChar 需要替换的字符串
 */
fun hideMiddleDigits(phoneNumber: String, newChar: String = "*"): String {

    // For "13812345678" (length 11), 11 / 2 = 5, so indices 3 up to 7 (exclusive) are replaced,
    // giving "138****5678". Shorter strings are returned unchanged, and a multi-character newChar
    // is repeated four times.
    return if (phoneNumber.length >= 11) {
        phoneNumber.replaceRange((phoneNumber.length / 2 - 2), (phoneNumber.length / 2 + 2), newChar.repeat(4)).toString()
    } else {
        phoneNumber
    }
}

fun clearUserAllData() {
    // Clears the in-memory token, user id and info, the stored "token" preference, then the core
    // module's user info; afterwards isLogin and isTokenExist both return false.
    MyApplication.getInstance().token = ""
    MyApplication.getInstance().userID = ""
    MyApplication.getInstance().userInfo = null
    SharedPreferencesUtil.suveInfo("token", "")
    clearUserInfo()
}

fun restartApp(context: Context) {
    // Launch intent of this app's own package with FLAG_ACTIVITY_CLEAR_TASK, which clears the task
    // the launcher activity starts in.
    val intent = context
        .packageManager
        .getLaunchIntentForPackage(context.packageName)
        ?.apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    context.startActivity(intent)
}

fun toPayPage(context: Context, type: String, id: String, price: String, title: String) {
    // All four values are sent as String extras to WeiXinPayActivity.
    val intent = Intent(context, WeiXinPayActivity::class.java)
    intent.putExtra("id", id)
    intent.putExtra("type", type)
    intent.putExtra("price", price)
    intent.putExtra("title", title)
    context.startActivity(intent)
}

fun digitalBookToPayPage(bookBean: BookBean?) {
    // Only the first digital textbook is used; a null book or an empty textbook list shows a toast
    // and stops.
    val firstDigitalTextbook = bookBean?.digitalTextbooks?.getOrNull(0)
    if (bookBean == null || firstDigitalTextbook == null) {
        ToastUtils.showToast(getTopActivity(), "数据异常")
        return
    }
    digitalBookToPayPage(firstDigitalTextbook.bookId, bookBean.bookName, firstDigitalTextbook.price)
}

/**
 * 数字教材去付款
 */
fun digitalBookToPayPage(bookId: Int, bookName: String?, price: Int) {
    // The purchase type and numbers are converted to strings, e.g. price 990 becomes "990"; a null
    // name becomes "".
    toPayPage(getTopActivity(), PurchaseType.DiditalBook.type.toString(), bookId.toString(),
        price.toString(), bookName ?: "")
}

/**
 * 打开数字教材页面
 */
fun Activity.openDiditalbookPage(bookBean: BookBean?, hasPermission: Boolean) {
    val firstDigitalTextbook = bookBean?.digitalTextbooks?.getOrNull(0)
    if (bookBean == null || firstDigitalTextbook == null) {
        ToastUtils.showToast(getTopActivity(), "数据异常")
        return
    }

    // The whole book is stored as JSON under "select_book_bean_info" before the digital book is
    // opened.
    KVHelper.saveString("select_book_bean_info", toJsonString(bookBean))
    openDigitalBook(firstDigitalTextbook.resourceId, bookBean.bookName,
        firstDigitalTextbook.resourceIntro,
        bookBean.coverUrl, hasPermission, firstDigitalTextbook.modules)
}

fun adaptHtml(html: String): String {
    // Jsoup builds a full html/head/body document even from a fragment, so head() is available
    // here.
    val document = Jsoup.parse(html)
    // 添加viewport meta标签
    val head = document.head()
    val viewportMeta = document.createElement("meta")
    viewportMeta.attr("name", "viewport")
    viewportMeta.attr("content", "width=device-width, initial-scale=1")
    // The viewport meta is appended even if the page already has one.
    head.appendChild(viewportMeta)

    // 设置img标签宽度为100%，高度自适应
    document.getElementsByTag("img").forEach { img ->
        img.attr("width", "100%")
        // Sets width and height as img attributes; any existing width or height attribute is
        // overwritten.
        img.attr("height", "auto")
    }

    // 返回适配后的HTML
    return document.toString()
}

fun getAppVersion(): String {
    // The real versionName is read only after the "policy" flag is set; otherwise the fixed
    // "1.0.0" is returned.
    if (SharedPreferencesUtil.getStatus("policy")){
        // 获取PackageManager
        val packageManager = application.packageManager

        // 应用的包名
        val packageName = application.packageName

        // 获取应用的PackageInfo
        val packageInfo = packageManager.getPackageInfo(packageName, 0)

        // 获取版本名称
        val versionName = packageInfo.versionName

        return versionName
    }
    return "1.0.0"
}

///////////////////////////////////////////////////////////////////////////
// umeng analytics
///////////////////////////////////////////////////////////////////////////
/**
 * 在activity onResume中调用
 */
fun umengPageOnResume(context: Context) {
    // Without the "policy" flag, page tracking is skipped entirely.
    if (SharedPreferencesUtil.getStatus("policy")){
        MobclickAgent.onResume(context)
    }
}

/**
 * 在activity onPause中调用
 */
fun umengPageOnPause(context: Context) {
    if (SharedPreferencesUtil.getStatus("policy")){
        MobclickAgent.onPause(context)
    }
}

/**
 * 发送事件统计
 */
fun umengEvent(context: Context, eventName: String) {
    if (SharedPreferencesUtil.getStatus("policy")){
        MobclickAgent.onEvent(context, eventName)
    }
}

/**
 * 发送事件统计
 */
fun umengEvent(context: Context, eventName: String, map: Map<String, String>?) {
    if (SharedPreferencesUtil.getStatus("policy")){
        // A null or empty map sends the plain event, the same call as the two-argument overload.
        if (map == null || map.isEmpty()) {
            MobclickAgent.onEvent(context, eventName)
        } else {
            MobclickAgent.onEvent(context, eventName, map)
        }
    }
}

fun Context?.getDimension(id: Int): Float {
    // A null context gives 0f instead of a dimension.
    return this?.resources?.getDimension(id) ?: 0f
}

/**
 * Charged only when the first digital textbook's price is above 0; a null book, empty list or null
 * price counts as 0, so the result is false.
 */
val BookBean?.isDigitalBookCharge: Boolean get() {
    //是否需要付费
    return (this?.digitalTextbooks?.getOrNull(0)?.price ?: 0) > 0
}

/**
 * True if any module of the first textbook reports hasTrialUsed; null modules count as false, and
 * missing data gives false.
 */
val BookBean?.isDigitalBookTrialUse: Boolean get() {
    //是否有可试用的
    return this?.digitalTextbooks?.getOrNull(0)?.modules?.any { it?.hasTrialUsed() == true } ?: false
}
