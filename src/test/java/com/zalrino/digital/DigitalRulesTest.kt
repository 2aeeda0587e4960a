/*
 * Pure-logic checks of the ebook, audio, animation and courseware helpers, with no Android
 * runtime. The catalog, pages and module helpers build catalogues with page ranges and children,
 * page lists, and a ModuleFreeInfo whose second argument is the comma-separated free-unit string.
 * Free units are counted over leaf catalogues, skipping nulls, and gate pages by list position.
 * Pages numbered below 1 get display numbers from 1. Audio free units are numbered across groups
 * and their children. The file also checks free-unit parsing, the trial flag, pruning of undubbed
 * animation entries, and grouping of courseware by unit.
 */
package com.zalrino.digital

import com.zalrino.digital.commons.AnimationDubbing
import com.zalrino.digital.commons.AnimationInfo
import com.zalrino.digital.commons.AudioCatalogueInfo
import com.zalrino.digital.commons.CoursewareInfo
import com.zalrino.digital.ebook.entity.ModuleFreeInfo
import com.zalrino.digital.ebook.entity.PointreadMODCatalogueInfor
import com.zalrino.digital.ebook.entity.PointreadPage
import com.zalrino.digital.ebook.logic.findPositionByPageNumber
import com.zalrino.digital.ebook.logic.getDisplayPageNum
import com.zalrino.digital.ebook.logic.getFreeCatalogs
import com.zalrino.digital.ebook.logic.getMinusPageCount
import com.zalrino.digital.ebook.logic.isPageInFreeRange
import com.zalrino.digital.utils.categorizeCoursewareInfos
import com.zalrino.digital.utils.filterAnimationInfoList
import com.zalrino.digital.utils.isAudioUnitPermission
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the reader, audio, animation and courseware screens rest on. */
class DigitalRulesTest {

    private fun catalog(start: Int, end: Int, vararg children: PointreadMODCatalogueInfor) =
        PointreadMODCatalogueInfor().apply {
            startPage = start
            endPage = end
            setV_MarketBookCatalogs(children.toMutableList())
        }

    private fun pages(vararg numbers: Int) = numbers.map { n -> PointreadPage().apply { pageNumber = n } }

    private fun module(units: String?) = ModuleFreeInfo(1, units, 1, 1)

    @Test
    fun freeUnitsCountLeafCataloguesAndGateTheirPages() {
        val b2 = catalog(5, 6)
        val a = catalog(1, 2)
        // A null entry and a nested catalogue are included, so the count covers both skipping and
        // descent into children.
        val catalogs = listOf(a, catalog(3, 6, catalog(3, 4), b2), null, catalog(7, 8))
        // leaves are numbered A=1, b1=2, b2=3, C=4
        assertEquals(listOf(a, b2), getFreeCatalogs(module("1,3"), catalogs))
        // Unit "0" matches no leaf, so nothing is free.
        assertTrue(getFreeCatalogs(module("0"), catalogs).isEmpty())

        val free = getFreeCatalogs(module("1,3"), catalogs)
        val book = pages(1, 2, 3, 4, 5, 6, 7, 8)
        // The first argument is a list position: 4 is page 5, inside b2's 5–6; position 2 is page
        // 3 in b1, which is not free, and 99 is out of range.
        assertTrue(isPageInFreeRange(4, book, free)) // page 5
        assertFalse(isPageInFreeRange(2, book, free)) // page 3
        assertFalse(isPageInFreeRange(99, book, free))
    }

    @Test
    fun pagesBeforePageOneAreNumberedFromOne() {
        val catalogs = listOf(catalog(-3, -2), catalog(-1, 0), catalog(1, 5))
        val minus = getMinusPageCount(catalogs)
        // The ranges -3..-2 and -1..0 give four pages before page 1, in order.
        assertEquals(listOf(-3, -2, -1, 0), minus.map { it.pageNum })
        // -2 is the second such page, so it is shown as "2"; a page of 1 or above, such as 4, is
        // shown as it stands.
        assertEquals("2", getDisplayPageNum(-2, minus))
        assertEquals("4", getDisplayPageNum(4, minus))
        assertTrue(getMinusPageCount(listOf(catalog(1, 5))).isEmpty())

        val book = pages(-1, 0, 1, 2)
        // Page 1 sits at index 2 after pages -1 and 0; a missing page falls back to index 0.
        assertEquals(2, findPositionByPageNumber(1, book))
        assertEquals(0, findPositionByPageNumber(9, book))
    }

    @Test
    fun audioUnitsAreCountedAcrossGroupsAndChildren() {
        fun unit(children: Int) = AudioCatalogueInfo(null, 0,
            if (children == 0) null else List(children) { AudioCatalogueInfo(null, it, null, null, 0, "s$it") }, null, 0, "u")
        // running order: group0 = 1, group1 children = 2..4, group2 children = 5..6
        val catalogues = listOf(unit(0), unit(3), unit(2))
        val free = listOf(1, 4)
        // Group 0 has no children and counts as unit 1, which is free.
        assertTrue(isAudioUnitPermission(false, free, catalogues, 0))
        assertFalse(isAudioUnitPermission(false, free, catalogues, 1, 0))
        // Group 1, child 2 is running unit 4, which is free; group 1, child 0 is unit 2 and group
        // 2, child 0 is unit 5, both not free.
        assertTrue(isAudioUnitPermission(false, free, catalogues, 1, 2))
        assertFalse(isAudioUnitPermission(false, free, catalogues, 2, 0))
        // With the first argument true, access is granted even with no free units.
        assertTrue(isAudioUnitPermission(true, emptyList(), catalogues, 2, 1))
        assertFalse(isAudioUnitPermission(false, emptyList(), catalogues, 0))
    }

    @Test
    fun moduleFreeUnitsAndTrial() {
        // Spaces are trimmed and the non-numeric "x" is dropped, giving [1, 3].
        assertEquals(listOf(1, 3), module(" 1, x,3").freeUnitArray())
        assertFalse(module("0").hasTrialUsed())
        assertFalse(module(null).hasTrialUsed())
        // "0" alone or null counts as no trial; any other unit, alone or next to 0, counts as a
        // trial used.
        assertTrue(module("0,3").hasTrialUsed())
        assertTrue(module("2").hasTrialUsed())
    }

    @Test
    fun emptyAnimationCataloguesArePrunedBottomUp() {
        fun info(name: String, childs: List<AnimationInfo>? = null, dubbed: Boolean = false) =
            AnimationInfo(name, childs?.toMutableList(),
                if (dubbed) mutableListOf(AnimationDubbing("c", name, "v")) else null)
        val list = mutableListOf(
            info("u1", listOf(info("s1", dubbed = true), info("s2"))),
            info("u2"),
            info("u3", dubbed = true),
            info("u4", listOf(info("s3", listOf(info("t1"))))),
        )
        // Traced: s2 has neither dubbing nor children and goes; t1 goes, leaving s3 and then u4
        // empty; u2 goes; u3 stays because it is dubbed.
        val result = filterAnimationInfoList(list)!!
        assertEquals(listOf("u1", "u3"), result.map { it.catalogname })
        assertEquals(listOf("s1"), result[0].childs!!.map { it.catalogname })
        // An entry that keeps children gets itemType 1, and a leaf gets 0.
        assertEquals(1, result[0].itemType)
        assertEquals(0, result[1].itemType)
    }

    @Test
    fun coursewareIsGroupedByUnitInSeqOrder() {
        fun c(unit: String, seq: Int) = CoursewareInfo(1, "$unit-$seq", seq, null, seq, null, unit)
        // U1 comes out before U2 although U2 appears first in the input, and each group's courses
        // are sorted by seq.
        val groups = categorizeCoursewareInfos(listOf(c("U2", 3), c("U1", 1), c("U2", 2), c("U1", 4)))!!
        assertEquals(listOf("U1", "U2"), groups.map { it.unit })
        assertEquals(listOf(1, 4), groups[0].courses!!.map { it.seq })
        assertEquals(listOf(2, 3), groups[1].courses!!.map { it.seq })
        // A null input gives null, not an empty list.
        assertNull(categorizeCoursewareInfos(null))
    }
}
