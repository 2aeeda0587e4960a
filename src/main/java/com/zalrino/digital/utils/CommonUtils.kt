/*
 * Gathers small helpers for the digital module: click throttling per call site, token checks, time
 * formatting, list-row lookup, pruning and grouping of content lists, lifecycle-guarded calls,
 * audio free-unit checks and event-bus notices. Only the click throttle keeps state, a
 * process-wide map of last click times.
 */
package com.zalrino.digital.utils

import android.widget.ExpandableListView
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import com.fanda.mvi.utils.getFormatTime
import com.zalrino.core.utils.EventBusUtils
import com.zalrino.core.utils.EventMessage
import com.zalrino.core.utils.userToken
import com.zalrino.digital.commons.AnimationInfo
import com.zalrino.digital.commons.AudioCatalogueInfo
import com.zalrino.digital.commons.CoursewareEntity
import com.zalrino.digital.commons.CoursewareInfo

private var records: MutableMap<String, Long>? = hashMapOf()

/**
 * Keys on the direct caller's file and line from the stack, so each call site is throttled on its
 * own. It returns true when that site ran 1 to 999 ms before; for example, calls at 5000 and 5400
 * ms differ by 400, giving true. Every call stores the new time, and the map empties past 1000
 * keys.
 */
fun isFastDoubleClick(): Boolean {
    val records = records ?: mutableMapOf<String, Long>().also {
        records = it
    }
    if (records.size > 1000) records.clear()
    var isFast = false
    val traces = Throwable().stackTrace
    if (traces.size > 1) {
        val t = traces[1]
        val key = t.fileName + t.lineNumber
        val lastTime = records[key] ?: 0L
        val time = System.currentTimeMillis()
        records[key] = time
        isFast = 1 <= time - lastTime && time - lastTime < 1000
    }
    return isFast
}

fun isTokenExist(): Boolean {
    return !userToken.isNullOrEmpty()
}

/**
 * title: 异常捕捉
 */
inline fun tryCatch(block: () -> Unit) {
    try {
        block()
    } catch (ex: Exception) {
        print(ex.message)
    }
}


fun getAdaptFormatTime(mills: Long): String {
    return if (mills < 60 * 60 * 1000)
        // mm:ss
        mills.getFormatTime("mm:ss")
    else
        // HH:mm:ss
        mills.getFormatTime("HH:mm:ss")
}

fun ExpandableListView?.getItemBottomHeight(groupPosition: Int, childPosition: Int = -1): Int {
    // Child indexes count from the first visible row, so an off-screen row gives no view and 0;
    // otherwise the row's top is returned.
    val itemFirst = this?.getChildAt(
            if (childPosition == -1) this.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(groupPosition)) - firstVisiblePosition
            else this.getFlatListPosition(ExpandableListView.getPackedPositionForChild(groupPosition, childPosition)) - firstVisiblePosition
    )
    return itemFirst?.run {
        top
    } ?: return 0
}


/**
 * Prunes in place, deepest level first, and returns the same list. Children without dubbings are
 * dropped, and top-level items go only when they lack both dubbings and children.
 */
fun filterAnimationInfoList(list: MutableList<AnimationInfo>?): MutableList<AnimationInfo>? {
    if (list == null) return list
    for (i in list) {
        i?.childs?.run {
            filterAnimationInfoList(this)
        }
        //数组为空的对象移除
        i?.childs?.removeAll {
            it?.dubbings.isNullOrEmpty()
        }
    }
    //向下查找数组为空的对象移除
    list.removeAll {
        it?.dubbings.isNullOrEmpty() && it?.childs.isNullOrEmpty()
    }
    return list
}

/**
 * 课件库课件数据分类处理
 */
fun categorizeCoursewareInfos(coursewareInfos: List<CoursewareInfo>?): MutableList<CoursewareEntity>? {
    if (coursewareInfos == null) return null
    // groupBy keeps the first-seen order after sorting, so units appear by their lowest seq.
    return coursewareInfos.asSequence().filterNotNull().sortedBy { it.seq }
            .groupBy { it.unit }
            .map { CoursewareEntity(it.key, it.value.toMutableList()) }.toMutableList()
}

fun ComponentActivity?.safeLifecycle(
        block: () -> Unit, other: () -> Unit = {}
) {
    if (this?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true) block() else other()
}


/**
 * Builds a 1-based order: each earlier catalogue adds its child count or 1, then the target adds
 * childPosition + 1 or 1. With child counts 3, none and 2, group 2 child 1 gives 3 + 1 + 2 = 6.
 */
fun isAudioUnitPermission(hasPermission:Boolean=false,freeUnitArray: List<Int>?, audioCatalogues: List<AudioCatalogueInfo?>?, groupPosition: Int, childPosition: Int = -1): Boolean {
    if (hasPermission)return  true
    if (audioCatalogues.isNullOrEmpty()) return false
    if (freeUnitArray.isNullOrEmpty()) return false
    var order = 0
    var index = 0
    audioCatalogues.run {
        while (index < size) {
            val item = this[index]
            // 空的目录项不计数
            if (item != null) {
                if (groupPosition > index) {
                    order += if (!item.children.isNullOrEmpty()) item.children!!.size else 1//第二级大于0则取第二级否则取第一级
                } else if (groupPosition == index) {
                    if (item.children.isNullOrEmpty() || childPosition == -1)
                        order += 1
                    else order += childPosition + 1//第三级的时候是第一二层的总数加第三层的位置+1
                    break
                }
            }
            index++
        }
    }
    return freeUnitArray.contains( order)
}
/**
 * 通知支付成功刷新阅读书籍
 */
fun notifyPaySuccessForDigitalBook() {
    EventBusUtils.post(EventMessage(1015))
}
/**
 * 通知激活成功刷新阅读书籍
 */
fun notifyActiveSuccessForDigitalBook() {
    EventBusUtils.post(EventMessage(1112))
}
