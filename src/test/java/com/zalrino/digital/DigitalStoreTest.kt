/*
 * Checks what the reader stores, after configuring core with the application. A bookmark saved for
 * the current user and a book is read back for that pair, and reads 0 for another book or after
 * the user id changes. PointreadManager keeps the repeat range as ordered points, and setting an
 * existing point again removes it.
 */
package com.zalrino.digital

import android.app.Application
import com.zalrino.core.config.mviConfigure
import com.zalrino.core.utils.saveUserId
import com.zalrino.digital.ebook.entity.PointreadRepeatPoint
import com.zalrino.digital.ebook.logic.PointreadManager
import com.zalrino.digital.utils.getEbookPageNum
import com.zalrino.digital.utils.saveEbookPageNum
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** What the reader keeps: the bookmark per user and book, and the repeat (A-B) range. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DigitalStoreTest {
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        mviConfigure(app) {}
    }

    @Test
    fun bookmarkIsKeptPerUserAndBook() {
        saveUserId("u1")
        saveEbookPageNum(7, 12)
        assertEquals(12, getEbookPageNum(7))
        // A book with no saved bookmark reads 0.
        assertEquals(0, getEbookPageNum(8))
        saveUserId("u2")
        // The same book under another user reads 0, so the key includes the user id.
        assertEquals(0, getEbookPageNum(7))
    }

    @Test
    fun repeatRangeKeepsTwoOrderedPointsAndDropsAChosenOne() {
        val manager = PointreadManager.getInstance(app)
        // Cleared first so points left in the manager from earlier use do not count.
        manager.clearConfig()
        manager.setFuDuPositon(3, 5)
        manager.setFuDuPositon(2, 9)
        // Points are kept sorted by page, so (2, 9) comes before (3, 5) even though it was set
        // second.
        assertEquals(listOf(PointreadRepeatPoint(2, 9), PointreadRepeatPoint(3, 5)), manager.config.fuDuRange)
        // choosing an end again removes it (found by page and index)
        manager.setFuDuPositon(3, 5)
        assertEquals(listOf(PointreadRepeatPoint(2, 9)), manager.config.fuDuRange)
    }
}
