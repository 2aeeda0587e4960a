/*
 * Maps point-read catalogues and pages to display labels, list positions and free-trial ranges.
 * getMinusPageCount numbers the leading non-positive pages of the catalogue tree from 1, and
 * getDisplayPageNum labels a page from that list. getFreeCatalogs counts leaf catalogues in order
 * to pick the units named in a ModuleFreeInfo, and isPageInFreeRange tests the page at a list
 * position against their page ranges. The functions keep no state and accept null lists.
 */
package com.zalrino.digital.ebook.logic

import com.zalrino.digital.ebook.entity.ModuleFreeInfo
import com.zalrino.digital.ebook.entity.PointreadMODCatalogueInfor
import com.zalrino.digital.ebook.entity.PointreadPage

/**
 * 负页码集合
 */
fun getMinusPageCount(catalogueList: List<PointreadMODCatalogueInfor?>?): List<MinusPageInfo> {
    val mList: MutableList<MinusPageInfo> = ArrayList()
    // Zero doubles as "unset" for both bounds, so the first non-positive value seen replaces it.
    var minPage = 0 // 初始化为0
    var maxPage = 0 // 初始化为0
    if (catalogueList != null) { // 遍历每个目录下的所有页数，遇到正页码即停止
        // Catalogues without children are checked directly, otherwise each child is; the first
        // start page above zero ends the whole scan through the label.
        l@ for (catalog in catalogueList) {
            if (catalog != null) {
                val vCatalogs = catalog.v_MarketBookCatalogs
                if (vCatalogs.isNullOrEmpty()) {
                    if (catalog.startPage > 0) {
                        break@l
                    }
                    if (catalog.startPage <= 0) {
                        if (minPage == 0) {
                            minPage =  catalog.startPage
                        } else if(catalog.startPage < minPage){
                            minPage = catalog.startPage
                        }
                    }
                    // maxPage keeps the largest non-positive end page, so the range ends at the
                    // last non-positive page found before positive pages begin.
                    if (catalog.endPage <= 0) {
                        if (maxPage == 0) {
                            maxPage =  catalog.endPage
                        } else if(catalog.endPage > maxPage){
                            maxPage = catalog.endPage
                        }
                    }
                } else {
                    for (pageCatalogue in vCatalogs) {
                        if (pageCatalogue != null) {
                            if (pageCatalogue.startPage > 0) {
                                break@l
                            }
                            if (pageCatalogue.startPage <= 0) {
                                if (minPage == 0) {
                                    minPage =  pageCatalogue.startPage
                                } else if(pageCatalogue.startPage < minPage){
                                    minPage = pageCatalogue.startPage
                                }
                            }
                            if (pageCatalogue.endPage <= 0) {
                                if (maxPage == 0) {
                                    maxPage =  pageCatalogue.endPage
                                } else if(pageCatalogue.endPage > maxPage){
                                    maxPage = pageCatalogue.endPage
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    // Example: catalogues -3..-2, -1..0, then 1..5 give minPage -3 and maxPage 0, producing pages
    // -3, -2, -1, 0 labelled "1" to "4"; if no negative page was found both stay 0 and the list is
    // empty.
    if (maxPage > minPage) { // 如果最大页数大于最小页数
        var displayPage = 1
        if (minPage <= maxPage) { // 从最小页数开始遍历
            while (true) { // 创建一个页数对象并添加到列表中
                val pageInfo = MinusPageInfo()
                pageInfo.pageNum = minPage
                pageInfo.displayPageNum = displayPage.toString() + "" // 将页数转换为字符串
                mList.add(pageInfo)
                displayPage++
                if (minPage == maxPage) { // 如果当前页数已达到最大页数，则跳出循环
                    break
                }
                minPage++ // 移动到下一个页数
            }
        }
    }
    return mList
}
/**
 * 通过页数，查找对应的展示数字
 */
fun getDisplayPageNum(pageNum: Int, minusPageInfos: List<MinusPageInfo?>?): String? {
    // Positive pages are shown as they are; non-positive pages need a match in the list, otherwise
    // an empty string is returned.
    if (pageNum > 0) return pageNum.toString()
    val pageInfo = minusPageInfos?.firstOrNull { (it?.pageNum ?: 0) == pageNum } ?: return ""
    return pageInfo.displayPageNum
}
/**
 * 通过页数-在点读列表中的-获取对应position的位置
 */
fun findPositionByPageNumber(targetPageNumber: Int, pages: List<PointreadPage?>?): Int {
    pages?.let {
        // Returns the index of the first page with that number; a null list or no match also
        // yields 0, the same as a match at the first index.
        for ((index, page) in it.withIndex()) {//注意这里使用withIndex
            if (page?.pageNumber == targetPageNumber) return index
        }
    }
    return 0
}
/**
 * 获取主页和副页的目录，试听单元的目录信息
 * moduleFreeInfo 目录中的模块，在点读视频音频等等模块中，每个子模块都有自己对应主目录id
 */
fun getFreeCatalogs(moduleFreeInfo: ModuleFreeInfo?, catalogueInfors: List<PointreadMODCatalogueInfor?>?): List<PointreadMODCatalogueInfor> {
    val freeUnitArray = moduleFreeInfo?.freeUnitArray()?: emptyList()
    val freeCatalogs = mutableListOf<PointreadMODCatalogueInfor>()
    // Unit numbers are 1-based and count leaf catalogues in order across the whole tree, matching
    // the values parsed from freeUnitCount.
    var index = 0 // 创建一个索引来跟踪目录项的位置

    catalogueInfors?.let { catalogues ->
        for (catalog in catalogues) {
            if (catalog == null) continue
            val vCatalogs = catalog.v_MarketBookCatalogs

            if (vCatalogs.isNullOrEmpty()) {
                index += 1 // 增加索引
                // 如果 v_MarketBookCatalogs 为空，则说明当前目录项没有子目录
                if (freeUnitArray.contains(index)) {
                    freeCatalogs.add(catalog)
                }
            } else {
                // Null children are skipped without using up a unit number. Example: A (no
                // children) then B with B1, B2 and freeUnitCount "1,3" give A=1, B1=2, B2=3, so
                // [A, B2] is returned.
                for (pagenCatalog in vCatalogs) {
                    if (pagenCatalog != null) {
                        index += 1 // 增加索引
                        if (freeUnitArray.contains(index)) {
                            freeCatalogs.add(pagenCatalog)
                        }
                    }
                }
            }
        }
    }

    return freeCatalogs
}

/**
 * 当前页数，是否属于可点读的目录
 */
fun isPageInFreeRange(position: Int, pages: List<PointreadPage?>?, freeCatalogs: List<PointreadMODCatalogueInfor>?): Boolean {
    // An out-of-range position or null page falls back to -1, which is still tested against the
    // ranges; both bounds are inclusive.
    val pageNumber = pages?.getOrNull(position)?.pageNumber ?: -1
    return freeCatalogs?.any { pageNumber in it.startPage..it.endPage } ?: false
}
