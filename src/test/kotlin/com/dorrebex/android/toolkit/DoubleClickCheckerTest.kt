package com.dorrebex.android.toolkit

import com.dorrebex.android.toolkit.optionsmenu.MenuItemCreator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * Menu items' tap throttle (MenuItemCreator.clickListener): a tap passes when more than 700 ms have passed since the
 * last tap that passed; dropped taps do not move the window and still count as handled.
 */
@RunWith(RobolectricTestRunner::class)
class DoubleClickCheckerTest {

    private fun after(ms: Long) = ShadowSystemClock.advanceBy(Duration.ofMillis(ms))

    @Test
    fun aTapPassesOnlyMoreThan700msAfterTheLastOneThatPassed() {
        val opened = mutableListOf<Long>()
        val item = RoboMenuItem(7)
        val listener = MenuItemCreator.clickListener { opened += android.os.SystemClock.elapsedRealtime() }
        val start = android.os.SystemClock.elapsedRealtime()

        assertTrue(listener.onMenuItemClick(item))
        after(400)
        assertTrue(listener.onMenuItemClick(item))
        after(300)
        listener.onMenuItemClick(item)
        after(1)
        listener.onMenuItemClick(item)

        assertEquals(listOf(start, start + 701), opened)
    }
}
